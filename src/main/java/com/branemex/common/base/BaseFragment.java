/*
 * Base fragment that mirrors the activity base for a fragment's view lifecycle. onCreateView
 * inflates getLayoutResource once into rootView and binds it. onViewCreated sets up the status
 * bar, creates presenter and model from the type arguments, then calls initPresenter and initView
 * and builds the shared main dialog. Pop-ups, toasts, progress dialog and navigation helpers work
 * through the host activity. onDestroyView tears down bindings, the bar, the dialog, the presenter
 * and Rx subscriptions, while initRecyclerViewEmpty and showEmpty configure and trigger state
 * displays on an EmptyStateRecyclerView.
 */
package com.branemex.common.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.branemex.common.R;
import com.branemex.common.baserx.RxManager;
import com.branemex.common.commonutils.DensityUtil;
import com.branemex.common.commonutils.TUtil;
import com.branemex.common.commonutils.ToastUitl;
import com.branemex.common.commonutils.UmengUtils;
import com.branemex.common.commonwidget.CustomImageTextStateDisplay;
import com.branemex.common.commonwidget.LoadingDialog;
import com.branemex.common.commonwidget.pop.EasyPopup;
import com.gyf.barlibrary.ImmersionBar;
import com.tylersuehr.esr.ContentItemLoadingStateFactory;
import com.tylersuehr.esr.EmptyStateRecyclerView;
import com.tylersuehr.esr.TextStateDisplay;

/**
 * TUtil.getT reads type argument 0 as the presenter and 1 as the model, so subclasses must declare
 * them in that order.
 */
public abstract class BaseFragment<T extends BasePresenter,E extends BaseModel> extends Fragment implements DialogInterface.OnDismissListener{
    /**
     * Kept after onDestroyView, so a recreated view reuses this same inflated View instead of
     * inflating again.
     */
    protected View rootView;
    public RxManager mRxManager;
    public T          mPresenter;
    //model基类
    public E mModel;
    private Unbinder       unbinder;
    public EasyPopup ordinaryPop;
    public EasyPopup mEasyPopup;

    private AlertDialog mainDialog;
    private Window mainWindow;
    private ImmersionBar mainImmersionBarDialog=null;
    protected ImmersionBar mImmersionBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(),
                    container, false);
        }
        // A new RxManager and new bindings are made for each view; both are released in
        // onDestroyView.
        mRxManager = new RxManager();
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set up per view, after the view exists. The presenter, model and dialog are then built
        // in the same order as in the activity base.
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        /*泛型T表示传入类的类型*/
        mPresenter=TUtil.getT(this,0);
        mModel = TUtil.getT(this, 1);
        // The presenter's context is the host activity, not the fragment.
        if (this.mPresenter!=null) {
            this.mPresenter.mContext=this.getActivity();
        }
        initPresenter();
        initView();
        // Builds a new dialog for each view; onDestroyView has already dismissed the previous one.
        initMainDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPauseToFragment and reported with the fragment's context.
        UmengUtils.onResumeToFragment(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengUtils.onPauseToFragment(getContext());
    }

    /**
     * page fullScreen
     */
    private void initMainDialog(){
        // Built with the fragment's context; its ImmersionBar is tied to both the host activity
        // and this dialog.
        mainDialog = new AlertDialog.Builder(getContext(),R.style.MyDialog).create();
        mainDialog.setOnDismissListener(this);
        mainWindow = mainDialog.getWindow();
        // Cleared so EditTexts in the content view can raise the soft keyboard.
        mainWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mainWindow.setGravity(Gravity.CENTER);
        mainWindow.setWindowAnimations(R.style.BottomDialog);
        mainWindow.setBackgroundDrawableResource(R.drawable.bg_transparent_view);
        mainImmersionBarDialog = ImmersionBar.with(getActivity(), mainDialog, "Full");
        mainImmersionBarDialog.navigationBarColor(R.color.transparent).keyboardEnable(true).fullScreen(false).init();
    }

    /**
     * 显示后立即隐藏主弹框一次
     */
    public void refreshInitDialog(){
        // show() followed by dismiss() fires onDismiss, which re-initialises this fragment's bar
        // if present and hides the keyboard.
        if (null!=mainDialog) {
            mainDialog.show();
            mainDialog.dismiss();
        }
    }

    /**
     * dialog, bottom
     * @param view
     */
    public void showMainDialog(View view) {
        // Unlike the activity version, this shows the dialog only for a non-null view and leaves
        // canceled-on-touch-outside unchanged.
        if (null!=mainDialog && null!=view) {
            mainDialog.setContentView(view);
            mainDialog.show();
            mainWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    /**
     * dialog, right
     * @param view
     */
    public void showMainRightDialog(View view) {
        if (null!=mainDialog && null!=view) {
            mainDialog.setContentView(view);
            mainDialog.show();
            // Set after show() and never reset, so RightDialog stays on this window for later
            // showMainDialog calls.
            mainWindow.setWindowAnimations(R.style.RightDialog);
            mainWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }


    public void dismissMainDialog(){
        if (null!=mainDialog) {
            // Dismissal also fires onDismiss; the dialog bar's keyboard handling is then switched
            // off.
            mainDialog.dismiss();
            hideKeyBoards();
            if (null!=mainImmersionBarDialog) mainImmersionBarDialog.keyboardEnable(false).init();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Checked for null because the bar is cleared in onDestroyView and is never built when
        // isImmersionBarEnabled() is false.
        if (mImmersionBar != null) mImmersionBar.keyboardEnable(true).init();
        hideKeyBoards();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bar is re-applied only when the fragment becomes visible again; hiding it does
        // nothing.
        if (!hidden) {
            if (mImmersionBar != null) {
                mImmersionBar.init();
            }
        }
    }
    /**
     * Override to return false to skip the bar; mImmersionBar then stays null.
     */
    protected boolean isImmersionBarEnabled() {
        return true;
    }
    protected void initImmersionBar() {
        // Built once per view; onDestroyView destroys it, and later calls keep the existing bar.
        if (mImmersionBar == null) {
            // Tied to the fragment. The status colour comes from the subclass, while the Flyme
            // font colour is passed as a resolved colour int rather than a resource id.
            mImmersionBar = ImmersionBar.with(this);
//在BaseFragment里初始化
            mImmersionBar.statusBarColor(getCustomStatusBarColor())
                    .navigationBarColor(R.color.black)
                    .flymeOSStatusBarFontColorInt(getResources().getColor(R.color.white))
                    .statusBarDarkFont(true)
                    .keyboardEnable(true)
                    .navigationBarWithKitkatEnable(false)
                    .init();
        }
    }




    /**
     * @param layoutId 自定义id
     */
    public void setOrdinaryPop(int layoutId){
        // Must run before showOrdinaryPop. It dims the background to 0.4 with focus and outside
        // touch disabled.
        ordinaryPop = EasyPopup.create()
                .setContentView(getContext(), layoutId)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
    }

    /**
     * @param view 在窗口中水平居中展示
     */
    public void showOrdinaryPop(View view){
        hideKeyBoards();
        // The keyboard is hidden first, then the pop-up is centred horizontally, offset by 1 in x
        // and y.
        ordinaryPop.showAtLocation(view, Gravity.CENTER_HORIZONTAL,1,1);
    }

    /**
     * 隐藏
     */
    public void dismissOrdinaryPop(){
        if (ordinaryPop!=null && ordinaryPop.isShowing())
            ordinaryPop.dismiss();
    }

    /**
     * 隐藏软件盘
     */
    public void hideKeyBoards(){
        // Uses the decor view's token, so the keyboard is hidden even when no view has focus. The
        // fragment must be attached, because this reads the host activity's window and service.
        View localView = getActivity().getWindow().peekDecorView();
        if (localView != null) {
            InputMethodManager localInputMethodManager = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
            localInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    /**
     * @param layoutId 自定义id
     */
    public void setmEasyPopup(int layoutId){
        // Enables focus and outside touch with no dim; call it before showmEasyPopup.
        mEasyPopup = EasyPopup.create()
                .setContext(getContext())
                .setContentView(layoutId)
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * @param view 锚点控件
     */
    public void showmEasyPopup(View view){
        // The x offset is 10dp minus half the anchor width; if 10dp converts to 30px, a 120px-wide
        // anchor gives -30.
        int xoffinpixels = DensityUtil.dip2px(getContext(),10) - view.getWidth() / 2;
        // The height minus itself, so the y offset is always 0.
        int yoffinpixels = (view.getHeight() - view.getHeight()) / 2 ;
        // 垂直方向 1, 水平方向 4
        mEasyPopup.showAtAnchorView(view, 1, 4, xoffinpixels, yoffinpixels);
    }

    /**
     * 隐藏
     */
    public void dismismEasyPopup(){
        // Does nothing before setmEasyPopup or when the pop-up is hidden.
        if (mEasyPopup!=null && mEasyPopup.isShowing())
            mEasyPopup.dismiss();

    }

    @Override
    public void onDestroyView() {
        // Everything built for this view is released here, so the next onCreateView and
        // onViewCreated start again from fresh bindings, bar, dialog and presenter.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
            // Set to null so initImmersionBar builds a new bar for the next view.
            mImmersionBar = null;
        }
        if (mainDialog != null) {
            // The listener is removed first, so dismissing here does not run onDismiss after the
            // view is gone.
            mainDialog.setOnDismissListener(null);
            mainDialog.dismiss();
        }
        if (mainImmersionBarDialog != null) {
            mainImmersionBarDialog.destroy();
        }
        //释放所有的presenter的绑定
        if (mPresenter != null) {
            // The presenter is released with the view, and a new one is created in the next
            // onViewCreated.
            mPresenter.onDestroy();
        }

        // Set in every onCreateView, which runs before this call.
        mRxManager.clear();
    }
    //获取标题栏颜色
    public abstract int getCustomStatusBarColor();
    //获取布局文件
    protected abstract int getLayoutResource();

    //初始化视图
    protected abstract void initView();
    //初始化
    public abstract void initPresenter();

    /**
     * 不带参数
     */
    public void startActivity(Class<?> tarActivityClass) {
        this.startActivity(tarActivityClass, null);
    }
    /**
     * 带请求码返回
     */
    public void startActivityForResult(Class<?> tarActivityClass, int requestCode) {
        this.startActivityForResult(tarActivityClass, null, requestCode);
    }
    /**
     * 带参数也带请求码返回
     * activity
     */
    public void startActivityForResult(Class<?> tarActivityClass, Bundle bundle, int requestCode) {
        Intent mIntent = new Intent();
        // The host activity is the package context for the explicit intent.
        mIntent.setClass(getActivity(), tarActivityClass);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        // Calls the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult.
        this.startActivityForResult(mIntent, requestCode);
    }
    /**
     * 带参数
     */
    public void startActivity(Class<?> tarActivityClass, Bundle bundle) {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), tarActivityClass);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        this.startActivity(mIntent);
    }

    /**
     * Startprogress dialog.
     */
    public void startProgressDialog(){
        // Shown on the host activity; stopProgressDialog cancels it through LoadingDialog without
        // a reference to it.
        LoadingDialog.showDialogForLoading(getActivity());
    }

    /**
     * Startprogress dialog.
     *
     * @param msg the msg
     */
    public void startProgressDialog(String msg){
        LoadingDialog.showDialogForLoading(getActivity(),msg,true);
    }

    /**
     * Stopprogress dialog.
     */
    public void stopProgressDialog(){
        LoadingDialog.cancelDialogForLoading();
    }


    /**
     * show short time msg toast
     * */
    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * show short time string id toast
     * */
    public void showShortToast(int strId) {
        ToastUitl.showShort(strId);
    }

    /**
     * show long time string id toast
     * */
    public void showLongToast(int strId) {
        ToastUitl.showLong(strId);
    }

    /**
     * show long time msg toast
     * */
    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    /**
     * show toast with a image
     * */
    public void showToastWithImg(String text,int res) {
        ToastUitl.showToastWithImg(text, res);
    }

    /**
     * 显示网络连接失败吐司
     */
    public void showNetErrorTip() {
        // Resolves net_error from the fragment's resources and shows it with the wifi-off icon.
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }
    public void showNetErrorTip(String text) {
        ToastUitl.showToastWithImg(text, R.drawable.ic_wifi_off);
    }

    // 状态: 0 加载中, 1 空, 2 错误
    public void initRecyclerViewEmpty(EmptyStateRecyclerView recyclerView,
                                      int res,String text){
        // Does nothing for a null view; otherwise it registers the loading, empty and error
        // displays. A positive res gives an image-and-text empty state, while a res of 0 or below
        // gives text only, with a #666666 title sized from 12dp through dip2px.
        if (recyclerView==null) return;
        recyclerView.setStateDisplay((byte) 0,
                ContentItemLoadingStateFactory.newListLoadingState(getActivity()));
        if (res>0) {
            recyclerView.setStateDisplay((byte) 1,
                    new CustomImageTextStateDisplay(getActivity(), res, text));
        }else {
            TextStateDisplay emptyStateDisplay = new TextStateDisplay(getActivity(), text, "");
            emptyStateDisplay.setTitleTextColor(Color.parseColor("#666666"));
            emptyStateDisplay.setTitleTextSize(DensityUtil.dip2px(getContext(), 12f));
            recyclerView.setStateDisplay((byte) 1,
                    emptyStateDisplay);
        }
        // The error state always shows fixed text, whatever res and text are passed.
        recyclerView.setStateDisplay((byte) 2,
                new TextStateDisplay(getActivity(), "SORRY...!", "Something went wrong :("));
    }

    /**
     * show empty view when the adapter has no items
     */
    public void showEmpty(EmptyStateRecyclerView recyclerView){
        // Needs an adapter to be set. It switches to the empty state only when the adapter has
        // zero items and never switches back.
        if (recyclerView==null) return;
        if (recyclerView.getAdapter().getItemCount() == 0) {
            recyclerView.invokeState((byte) 1);
        }
    }
}

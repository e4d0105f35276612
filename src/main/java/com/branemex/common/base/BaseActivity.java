/*
 * Base activity that builds each screen in a fixed order. onCreate writes a screen-ratio
 * design_height into the app meta-data, registers with AppManager and forces portrait without a
 * title. It then inflates getLayoutId, binds views and sets the status bar, creates presenter and
 * model from the two type arguments, and calls initPresenter, initView and initMainDialog. One
 * reusable AlertDialog and three EasyPopup fields serve as shared pop-up surfaces; each is filled
 * by its set method before its show method is called. onCreateView swaps three plain layout tags
 * for AutoLayout versions, and onDestroy releases presenter, subscriptions, bindings and both
 * immersion bars.
 */
package com.branemex.common.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.branemex.common.R;
import com.branemex.common.baseapp.AppManager;
import com.branemex.common.baserx.RxManager;
import com.branemex.common.commonutils.DensityUtil;
import com.branemex.common.commonutils.ScreenUtils;
import com.branemex.common.commonutils.TUtil;
import com.branemex.common.commonutils.ToastUitl;
import com.branemex.common.commonutils.UmengUtils;
import com.branemex.common.commonwidget.LoadingDialog;
import com.branemex.common.commonwidget.pop.EasyPopup;
import com.gyf.barlibrary.ImmersionBar;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * T and E are read by position: TUtil.getT is asked for type argument 0 for the presenter and 1
 * for the model, so subclasses must declare them in that order.
 */
public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity implements DialogInterface.OnDismissListener {
    /**
     * Built in initImmersionBar only when isImmersionBarEnabled() returns true. It is
     * re-initialised with keyboard handling each time mainDialog closes and is destroyed in
     * onDestroy.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * A fresh instance is made in each onCreate and cleared in onDestroy, after the presenter's
     * onDestroy.
     */
    public RxManager mRxManager;
    public T mPresenter;
    public E mModel;
    public Context mContext;
    public EasyPopup listPop;
    public EasyPopup ordinaryPop;
    public EasyPopup mEasyPopup;
    /**
     * Reset in onCreate and set by onConfigurationChanged or setConfigChange. It is read only in
     * onDestroy, to decide whether AppManager drops this activity.
     */
    private boolean isConfigChange = false;
    private Unbinder unbinder;
    /**
     * Fetched lazily by hideKeyBoards and set back to null in onDestroy.
     */
    private InputMethodManager imm;
    /**
     * onCreateView compares these with exact tag names, so only unqualified LinearLayout,
     * FrameLayout and RelativeLayout tags are swapped.
     */
    private static final String LAYOUT_LINEARLAYOUT = "LinearLayout";
    private static final String LAYOUT_FRAMELAYOUT = "FrameLayout";
    private static final String LAYOUT_RELATIVELAYOUT = "RelativeLayout";
    /**
     * Created once per onCreate by initMainDialog. The show methods swap its content view rather
     * than building new dialogs, and mainWindow caches its window so each show can clear the focus
     * flags again.
     */
    private AlertDialog mainDialog;
    private Window mainWindow;
    private ImmersionBar mainImmersionBarDialog = null;

    /**
     * Defaults to true and nothing here changes it; subclasses turn the bar off by overriding
     * isImmersionBarEnabled().
     */
    private boolean isImmersionBarEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so design_height is already written when the layout
        // inflates.
        initFMMap();
        isConfigChange = false;
        mRxManager = new RxManager();
        // Must come before setContentView, because Android only accepts requestWindowFeature
        // before any content is added.
        doBeforeSetcontentView();
        setContentView(getLayoutId());
        // Bound after setContentView so the annotated views exist; unbound in onDestroy.
        unbinder = ButterKnife.bind(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // mContext is assigned only here, after the layout and bar are set up. So it is still null
        // while getLayoutId and doBeforeSetcontentView run, but initPresenter, initView and
        // initMainDialog can use it.
        mContext = this;
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // The presenter gets this activity as its context before initPresenter runs; a null
        // presenter is skipped.
        if (this.mPresenter != null) {
            this.mPresenter.mContext = this;
        }
        this.initPresenter();
        this.initView();
        // Comes last because it builds the dialog with mContext and attaches an ImmersionBar to
        // this activity.
        initMainDialog();
    }

    /**
     * 根据屏幕宽高比写入 design_height 元数据
     */
    private void initFMMap() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Scales the screen height to a 750-unit width. A 1080x1920 screen gives 1920*750/1080 =
        // 1333 after integer division, and multiplying before dividing keeps that precision.
        appInfo.metaData.putInt("design_height", ScreenUtils.getScreenHeight(this) * 750 / ScreenUtils.getScreenWidth(this));
        Log.e("FMMap", "after: " + ScreenUtils.getScreenHeight(this));
    }


    /**
     * page fullScreen
     */
    private void initMainDialog() {
        mainDialog = new AlertDialog.Builder(mContext, R.style.MyDialog).create();
        mainDialog.setOnDismissListener(this);
        mainWindow = mainDialog.getWindow();
        // Cleared so that EditTexts placed in the content view can take focus and raise the soft
        // keyboard; the show methods clear these flags again after each content change.
        mainWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mainWindow.setGravity(Gravity.CENTER);
        // BottomDialog is the starting animation. showMainRightDialog replaces it with RightDialog
        // on this shared window and nothing sets it back, so later showMainDialog calls keep
        // RightDialog.
        mainWindow.setWindowAnimations(R.style.BottomDialog);
        mainWindow.setBackgroundDrawableResource(R.drawable.bg_transparent_view);
        // A separate ImmersionBar for the dialog window, with keyboard handling on; destroyed in
        // onDestroy.
        mainImmersionBarDialog = ImmersionBar.with(this, mainDialog, "Full");
        mainImmersionBarDialog.navigationBarColor(R.color.transparent).keyboardEnable(true).fullScreen(false).init();

    }

    /**
     * 显示后立即隐藏主弹框一次
     */
    public void refreshInitDialog() {
        // show() runs the dialog's first-time creation, and the immediate dismiss() fires
        // onDismiss, which re-initialises the activity bar and hides the keyboard.
        if (null != mainDialog) {
            mainDialog.show();
            mainDialog.dismiss();
        }
    }

    /**
     * dialog, bottom
     *
     * @param view
     */
    public void showMainDialog(View view) {
        if (null != mainDialog && null != view) {
            mainDialog.setContentView(view);
            mainDialog.setCanceledOnTouchOutside(true); // 从见 true 点击其他位置dialog消失
            mainWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // This step runs even for a null view, in which case the dialog shows its previous
        // content. If the dialog is already showing, only the content set above changes.
        if (!mainDialog.isShowing()) {
            mainDialog.show();
        }
    }

    /**
     * dialog, right
     *
     * @param view
     */
    public void showMainRightDialog(View view) {
        // Unlike showMainDialog, this does nothing for a null view and leaves
        // canceled-on-touch-outside as last set. The RightDialog style is applied after show() and
        // stays on the shared window.
        if (null != mainDialog && null != view) {
            mainDialog.setContentView(view);
            mainDialog.show();
            mainWindow.setWindowAnimations(R.style.RightDialog);
            mainWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }


    public void dismissMainDialog() {
        if (null != mainDialog) {
            // Closing the dialog also fires onDismiss, which restores keyboard handling on the
            // activity bar; the two lines below hide the keyboard and switch the dialog bar's
            // keyboard handling off.
            mainDialog.dismiss();
            hideKeyBoards();
            if (null != mainImmersionBarDialog) mainImmersionBarDialog.keyboardEnable(false).init();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every way mainDialog closes, including a touch outside or the back key, so the
        // activity bar's keyboard handling is restored each time.
        mImmersionBar.keyboardEnable(true).init();
        hideKeyBoards();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored first, so parseIntent reads the new intent.
        setIntent(intent);
        parseIntent();
    }

    /**
     * 启动七鱼
     */
    private void parseIntent() {
        // Called only from onNewIntent, so it sees notification intents that reach an existing
        // instance, not the intent that started onCreate.
        Intent intent = getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            consultService(this, null, null, null);//点击通知打开七鱼
            // Replaced with an empty intent so a later read of getIntent() does not open the
            // service again.
            setIntent(new Intent());
        }
    }

    // 咨询客服

    static private String staffName() {
        // The title passed to openServiceActivity for every consultation.
        return "七鱼客服";
    }

    /**
     * 打开客服
     *
     * @param context
     */
    public static void consultService(Context context, String sourceUrl, String sourceTitle, ProductDetail productDetail) {

        // The third ConsultSource argument is always null, and productDetail may be null, as
        // parseIntent passes null for everything. The method is static, so callers need only a
        // Context.
        ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, null);
        source.productDetail = productDetail;
        Unicorn.openServiceActivity(context, staffName(), source);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each matching name builds its AutoLayout counterpart with the same attributes; for
        // example, a LinearLayout tag becomes an AutoLinearLayout. The names are distinct, so at
        // most one branch matches, and any other name falls back to the default inflation.
        ViewGroup autoLayout = null;
        if (name.equals(LAYOUT_FRAMELAYOUT)) {
            autoLayout = new AutoFrameLayout(context, attrs);
        }
        if (name.equals(LAYOUT_LINEARLAYOUT)) {
            autoLayout = new AutoLinearLayout(context, attrs);
        }
        if (name.equals(LAYOUT_RELATIVELAYOUT)) {
            autoLayout = new AutoRelativeLayout(context, attrs);
        }
        if (autoLayout != null) {
            return autoLayout;
        }
        return super.onCreateView(name, context, attrs);
    }

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isImmersionBarEnabled() {
        // An override that returns false skips initImmersionBar and leaves mImmersionBar null.
        return isImmersionBarEnabled;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        //在BaseActivity里初始化
        mImmersionBar = ImmersionBar.with(this);
        // The status bar colour comes from the overridable getStatusBarColor. Dark status icons
        // and keyboard handling are on, and the layout is not full screen.
        mImmersionBar.statusBarColor(getStatusBarColor())
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .fullScreen(false)
                .init();
    }

    protected int getStatusBarColor() {
        // Returns a colour resource id, the same kind of value passed for the navigation bar;
        // subclasses override it to recolour the bar.
        return R.color.main_status_color;
    }


    /**
     * 判断是否销毁了
     * Is confing change boolean.
     *
     * @return the boolean
     */
    public boolean isConfigChange() {
        return isConfigChange;
    }

    /**
     * 设置是否销毁了
     * Sets confing change.
     *
     * @param confingChange the confing change
     */
    public void setConfigChange(final boolean confingChange) {
        // Lets a subclass mark a handled change itself; the flag matters only in onDestroy.
        isConfigChange = confingChange;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPauseToActivity in onPause, so each visible period is reported through
        // UmengUtils.
        UmengUtils.onResumeToActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengUtils.onPauseToActivity(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Marks this instance so a destroy that is not a finish keeps it registered in AppManager.
        isConfigChange = true;
    }

    //获取布局文件
    public abstract int getLayoutId();

    //简单页面无需逻辑代码,引入LogicActivity
    public abstract void initView();

    //初始化presenter
    public abstract void initPresenter();


    @Override
    protected void onDestroy() {
        // The presenter is released first, then the subscriptions, both before the views are
        // unbound below.
        if (null != mPresenter) mPresenter.onDestroy();
        if (null != mRxManager) mRxManager.clear();
        // Removed from the app stack when finishing, and otherwise only when no handled
        // configuration change has marked this instance.
        if (!isConfigChange || isFinishing()) {
            AppManager.getAppManager().finishActivity(this);
        }
        if (null != unbinder) unbinder.unbind();
        // Set to null so a later hideKeyBoards call fetches the service again.
        imm = null;
        if (null != mImmersionBar) mImmersionBar.destroy();
        if (null != mainImmersionBarDialog) mainImmersionBarDialog.destroy();
        // super.onDestroy runs last, after every helper tied to this activity has been released.
        super.onDestroy();

    }


    /**
     * @param layoutId 自定义id
     */
    public void setOrdinaryPop(int layoutId) {
        // Must run before showOrdinaryPop, which needs ordinaryPop set. The pop-up dims the
        // background to 0.4 and has focus and outside touch disabled.
        ordinaryPop = EasyPopup.create()
                .setContentView(mContext, layoutId)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
    }

    /**
     * @param view 在窗口中水平居中展示
     */
    public void showOrdinaryPop(View view) {
        hideKeyBoards();
        // The keyboard is hidden first, then the pop-up is placed horizontally centred in the
        // window of view, offset by 1 in x and y.
        ordinaryPop.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 1, 1);
    }

    /**
     * 隐藏
     */
    public void dismissOrdinaryPop() {
        // Can be called at any time; it does nothing before setOrdinaryPop or while the pop-up is
        // hidden.
        if (ordinaryPop != null && ordinaryPop.isShowing())
            ordinaryPop.dismiss();
    }

    /**
     * @param layoutId 自定义id
     */
    public void setListPop(int layoutId) {
        // Uses the same settings as ordinaryPop in a separate instance, so a screen can hold both.
        listPop = EasyPopup
                .create()
                .setContentView(mContext, layoutId)
                .setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
    }

    /**
     * @param view 在窗口中水平居中展示
     */
    public void showListPop(View view) {
        hideKeyBoards();
        listPop.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 1, 1);
    }

    /**
     * 隐藏
     */
    public void dismissListPop() {
        if (listPop != null && listPop.isShowing())
            listPop.dismiss();
    }

    /**
     * @param layoutId 自定义id
     */
    public void setmEasyPopup(int layoutId) {
        // Unlike the other two, this enables focus and outside touch and sets no background dim.
        // Call it before showmEasyPopup or showmBottomEasyPopup.
        mEasyPopup = EasyPopup.create()
                .setContext(mContext)
                .setContentView(layoutId)
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    /**
     * @param view 锚点控件
     */
    public void showmEasyPopup(View view) {
        // The x offset is 10dp minus half the anchor width; if 10dp converts to 30px, a 120px-wide
        // anchor gives 30 - 60 = -30.
        int xoffinpixels = DensityUtil.dip2px(mContext,10) - view.getWidth() / 2;
        // The height minus itself, so the y offset is always 0.
        int yoffinpixels = (view.getHeight() - view.getHeight()) / 2 ;
        // 垂直方向 1, 水平方向 4
        mEasyPopup.showAtAnchorView(view, 1, 4, xoffinpixels, yoffinpixels);
    }

    /**
     * @param view 展示在控件固定位置,位于控件垂直下方,水平居中
     */
    public void showmBottomEasyPopup(View view) {
        mEasyPopup.showAtAnchorView(view, 2, 0);
    }

    /**
     * 隐藏
     */
    public void dismismEasyPopup() {
        if (mEasyPopup != null && mEasyPopup.isShowing())
            mEasyPopup.dismiss();
    }


    /**
     * finish current activity
     */
    public void doFinish() {
        // Goes through the overridden finish, so the keyboard is hidden as well.
        finish();
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish, while the focused view still has its window
        // token.
        hideKeyBoards();
        super.finish();
    }

    /**
     * 隐藏软件盘
     */
    public void hideKeyBoards() {
        // Uses the focused view's window token; with no focused view, nothing is hidden.
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        if (localView != null && imm != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    /**
     * Runs before setContentView; the AppManager entry added here is the one onDestroy later
     * removes.
     */
    private void doBeforeSetcontentView() {
        initTheme();
// 把actvity放到application栈中管理
        AppManager.getAppManager().addActivity(this);
        // 无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void initTheme() {
    }


    public void startActivity(Class<?> tarActivityClass) {
        // Delegates with a null bundle, so no extras are added.
        this.startActivity(tarActivityClass, null);
    }


    public void startActivityForResult(Class<?> tarActivityClass, int requestCode) {
        this.startActivityForResult(tarActivityClass, null, requestCode);
    }


    public void startActivityForResult(Class<?> tarActivityClass, Bundle bundle, int requestCode) {
        Intent mIntent = new Intent();
        // Builds an explicit intent for the class and copies extras only from a non-null bundle.
        // The result returns to this activity's onActivityResult with requestCode.
        mIntent.setClass(this, tarActivityClass);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        this.startActivityForResult(mIntent, requestCode);
    }


    public void startActivity(Class<?> tarActivityClass, Bundle bundle) {
        Intent mIntent = new Intent();
        mIntent.setClass(this, tarActivityClass);
        if (bundle != null) {
            mIntent.putExtras(bundle);
        }
        this.startActivity(mIntent);
    }


    /**
     * Startprogress dialog.
     */
    public void startProgressDialog() {
        // LoadingDialog holds the dialog statically; stopProgressDialog cancels it without naming
        // this activity.
        LoadingDialog.showDialogForLoading(this);
    }

    /**
     * Startprogress dialog.
     *
     * @param msg the msg
     */
    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    /**
     * Stopprogress dialog.
     */
    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    /**
     * show short time msg toast
     */
    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * show short time string id toast
     */
    public void showShortToast(int strId) {
        ToastUitl.showShort(strId);
    }

    /**
     * show long time string id toast
     */
    public void showLongToast(int strId) {
        ToastUitl.showLong(strId);
    }

    /**
     * show long time msg toast
     */
    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    /**
     * show toast with a image
     */
    public void showToastWithImg(String text, int res) {
        ToastUitl.showToastWithImg(text, res);
    }


    public void showNetErrorTip() {
        // Uses the net_error string with the wifi-off icon; the overload below takes custom text
        // instead.
        ToastUitl.showToastWithImg(getText(R.string.net_error).toString(), R.drawable.ic_wifi_off);
    }

    public void showNetErrorTip(String str) {
        ToastUitl.showToastWithImg(str, R.drawable.ic_wifi_off);
    }

}

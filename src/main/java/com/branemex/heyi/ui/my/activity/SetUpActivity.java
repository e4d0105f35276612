/*
 * Settings page whose rows open the about, password, address and feedback pages, clear the cache,
 * check for an update, or log out. Pages that need an account open only when MyUtils.isLogin is
 * true; otherwise a login prompt dialog is shown. One reusable confirmation dialog serves four
 * purposes told apart by dialogType, which showOrdinaryDialog sets and the confirm button reads to
 * choose the presenter action. The update check runs through the presenter, and showPop receives
 * whether a newer version exists and opens the matching dialog.
 */
package com.branemex.heyi.ui.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.my.contract.SetUpContract;
import com.branemex.heyi.ui.my.model.SetUpModel;
import com.branemex.heyi.ui.my.presenter.SetUpPresenter;
import com.branemex.heyi.ui.shoppingcart.activity.ReceivingAddressActivity;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;
import com.branemex.heyi.utils.MyUtils;

/**
 * 设置页面
 */
public class SetUpActivity extends BaseActivity<SetUpPresenter, SetUpModel> implements
        SetUpContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    /**
     * Controls of the two dialog layouts, found by hand in initDialog because they are not part of
     * the activity's content view.
     */
    private TextView tvOrdinaryDialogTitle;
    private Button tvOrdinaryDialogBottomLeft;
    private Button tvOrdinaryDialogBottomRight;
    private FrameLayout flClose;
    private Button btnLogin;

    private View ordinaryDialogView;
    private View loginDialogView;
    /**
     * Records why the confirmation dialog was last opened: 1 clear cache, 2 latest-version notice,
     * 3 update available, 4 log out; it is -1 before any opening.
     */
    private int dialogType = -1;
    /**
     * Makes refreshInitDialog run on the first onResume only.
     */
    private boolean isDialogFist = false;//true弹框初始化

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SetUpActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDialogFist) {
            refreshInitDialog();
            isDialogFist = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The dialogs are inflated here so their views exist before any click reaches onClick or
     * showOrdinaryDialog.
     */
    @Override
    public void initView() {
        titlebar.setListener(this);
        //初始化弹框1.获取view;2.获取里面控件;3.设置弹框控件点击事件
        initDialog();
    }

    /**
     * 初始化弹框1.获取view;2.获取里面控件;3.设置弹框控件点击事件
     */
    private void initDialog() {
        //获取view
        ordinaryDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ordinary_layout, null);
        //获取里面控件
        tvOrdinaryDialogTitle = ButterKnife.findById(ordinaryDialogView, R.id.tv_ordinary_title);
        tvOrdinaryDialogBottomLeft = ButterKnife.findById(ordinaryDialogView, R.id.btn_ordinary_bottom_left);
        tvOrdinaryDialogBottomRight = ButterKnife.findById(ordinaryDialogView, R.id.btn_ordinary_bottom_right);

        //获取view
        loginDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_login_layout, null);
        //获取里面控件
        flClose = ButterKnife.findById(loginDialogView, R.id.fl_close);
        btnLogin = ButterKnife.findById(loginDialogView, R.id.btn_login);

        //3.设置弹框控件点击事件
        flClose.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvOrdinaryDialogBottomLeft.setOnClickListener(this);
        tvOrdinaryDialogBottomRight.setOnClickListener(this);

    }

    /**
     * 弹框显示普通提示框
     */
    private void showOrdinaryDialog(int type) {
        // The shared view keeps whatever the last opening set, so the cancel button is hidden and
        // both labels are reset before the type-specific changes; an unknown type shows the
        // previous title with no cancel button.
        dialogType = type;
        tvOrdinaryDialogBottomLeft.setVisibility(View.GONE);
        tvOrdinaryDialogBottomLeft.setText(R.string.cancel);
        tvOrdinaryDialogBottomRight.setText(R.string.determine);
        switch (type) {
            case 1:
                tvOrdinaryDialogBottomLeft.setVisibility(View.VISIBLE);
                tvOrdinaryDialogTitle.setText(R.string.confirm_clear_cache);
                break;
            case 2:
                tvOrdinaryDialogBottomLeft.setVisibility(View.VISIBLE);
                tvOrdinaryDialogTitle.setText(R.string.this_is_the_latest_version);
                break;
            case 3:
                // Type 3 keeps cancel hidden, so the update prompt offers no cancel button, and
                // its title is the presenter's update name.
                tvOrdinaryDialogTitle.setText(mPresenter.getUpDateName() + "");
                tvOrdinaryDialogBottomRight.setText(R.string.immediate_update);
                break;
            case 4:
                tvOrdinaryDialogBottomLeft.setVisibility(View.VISIBLE);
                tvOrdinaryDialogTitle.setText(R.string.confirm_exit_account);
                break;
        }
        showMainDialog(ordinaryDialogView);
    }

    @OnClick({R.id.ll_about_us, R.id.ll_change_password, R.id.ll_address, R.id.ll_wipe_cache, R.id.ll_complaints_box,
            R.id.ll_version_update, R.id.btn_exit_logon})
    @Override
    public void onClick(View view) {
        // One switch on view id handles the page rows bound through @OnClick and the dialog
        // buttons registered in initDialog.
        switch (view.getId()) {
            case R.id.ll_about_us:
                AboutUsActivity.startActivity(SetUpActivity.this);
                break;
            case R.id.ll_change_password:
                // A logged-out user gets the login prompt instead of the page; the same check
                // guards the address and feedback rows.
                if (MyUtils.isLogin()) {
                    ChangePasswordActivity.startActivity(SetUpActivity.this);
                } else {
                    showMainDialog(loginDialogView);
                }
                break;
            case R.id.ll_address:
                if (MyUtils.isLogin()) {
                    //从设置页面进入收货地址
                    ReceivingAddressActivity.startActivity(SetUpActivity.this, 2);
                } else {
                    showMainDialog(loginDialogView);
                }
                break;
            case R.id.ll_wipe_cache:
                showOrdinaryDialog(1);
                break;
            case R.id.ll_complaints_box:
                if (MyUtils.isLogin()) {
                    FeedbackFeedbackActivity.startActivity(SetUpActivity.this);
                } else {
                    showMainDialog(loginDialogView);
                }
                break;
            case R.id.ll_version_update:
                // This only starts the check; the result arrives later through showPop.
                mPresenter.versionVersionClient();
                break;
            case R.id.btn_exit_logon:
                // Logging out asks for confirmation first; when nobody is logged in, a toast is
                // shown instead.
                if (MyUtils.isLogin()) {
                    showOrdinaryDialog(4);
                } else {
                    showShortToast(R.string.logout);
                }
                break;
            case R.id.btn_login:
                dismissMainDialog();
                LoginSelectorActivity.startActivity(SetUpActivity.this);
                break;
            case R.id.btn_ordinary_bottom_left:
                dismissMainDialog();
                break;
            case R.id.btn_ordinary_bottom_right:
                // The dialog is closed first for every type; type 2 has no further action, so
                // confirming it only closes the dialog.
                dismissMainDialog();
                if (dialogType == 1) {
                    //清除缓存
                    mPresenter.clearCache();
                } else if (dialogType == 3) {
                    //用浏览器打开更新地址
                    Intent intent = new Intent();
                    // The action string is the same as Intent.ACTION_VIEW; the presenter supplies
                    // the update URL, which Uri.parse turns into the intent data.
                    intent.setAction("android.intent.action.VIEW");
                    Uri url = Uri.parse(mPresenter.getUpDateUrl());
                    intent.setData(url);
                    //每次弹出选择框，让用户选择要打开的浏览器
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else if (dialogType == 4) {
                    //退出账号
                    mPresenter.exit();
                }
                break;
        }
    }

    @Override
    public void onClicked(View v, int viewType, String data) {
        // Only view type 2 from the title bar is acted on, finishing the page; other types are
        // ignored.
        switch (viewType) {
            case 2:
                doFinish();
                break;
        }
    }

    @Override
    public void showPop(boolean isUpData) {
        // A newer version with a non-empty URL offers the update (type 3); a newer version without
        // a URL, or no newer version, shows the latest-version notice (type 2).
        if (isUpData) {//有新版本
            if (!StringUtils.isEmpty(mPresenter.getUpDateUrl())) {
                showOrdinaryDialog(3);
            } else {
                showOrdinaryDialog(2);
            }
        } else {
            showOrdinaryDialog(2);
        }
    }
}

/*
 * Runs the first sign-in chooser over a looping background video. Each option asks LoginPresenter
 * to start a WeChat or QQ login, opens the code or password sign-in screen, or goes straight to
 * MainActivity. The video starts in onStart and stops in onDestroy, and a pop-up menu built on
 * first use leads from the title bar to ForgetPasswordActivity. Like LoginActivity, the chooser
 * closes on resume when the BINDINGOBILE flag is set and forwards activity results to the Tencent
 * SDK.
 */
package com.branemex.heyi.ui.signin.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hl.popmenu.ActionItem;
import cn.hl.popmenu.PopMenu;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.signin.contract.LoginContract;
import com.branemex.heyi.ui.signin.model.LoginModel;
import com.branemex.heyi.ui.signin.presenter.LoginPresenter;
import com.branemex.heyi.widget.CustomVideoView;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆/注册 选择界面
 */
public class LoginSelectorActivity extends BaseActivity<LoginPresenter, LoginModel>
        implements LoginContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.bg_video)
    CustomVideoView bgVideo;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.fl_wechat_login)
    FrameLayout flWechatLogin;
    @BindView(R.id.tv_qq_login)
    TextView tvQqLogin;
    @BindView(R.id.tv_mobile_login)
    TextView tvMobileLogin;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    /**
     * Built on first use by initPopMenu and reused after that.
     */
    private PopMenu mPopMenu;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginSelectorActivity.class));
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
    public int getLayoutId() {
        return R.layout.activity_login_selector;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getStatusBarColor() {
        // Returns a transparent colour resource for the base class to use as the status bar
        // colour.
        return R.color.transparent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes this chooser once after another screen sets the flag, then clears the flag.
        if (SharedPreferences.getInstance().getBoolean(SharedPreferences.BINDINGOBILE, false)){
            doFinish();
            SharedPreferences.getInstance().putBoolean(SharedPreferences.BINDINGOBILE,false);
        }
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
    }

    @OnClick({R.id.fl_wechat_login, R.id.tv_qq_login, R.id.tv_mobile_login, R.id.tv_account_login, R.id.tv_to_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_wechat_login://微信登录
                mPresenter.wxLogin();
                break;
            case R.id.tv_qq_login://QQ登录
                mPresenter.qqLogin();
                break;
            case R.id.tv_mobile_login://手机号登录
                // The chooser stays open beneath the code and password screens; it closes only on
                // the paths below, through the callbacks, or on resume with the flag set.
                LoginActivity.startActivity(this);
                break;
            case R.id.tv_account_login://账号登录
                PasswordLoginActivity.startActivity(this);
                break;
            case R.id.tv_to_main://跳转首页
                // Passes 0 to MainActivity and finishes, so this chooser is not left in the back
                // stack.
                MainActivity.startActivity(this, 0);
                doFinish();
                break;
        }
    }

    @Override
    public void userRongcloud(String token) {

    }

    @Override
    public void loginSuccess() {
        // Unlike LoginActivity, this only closes the chooser and does not open MainActivity.
        doFinish();
    }

    @Override
    public void qqLogin() {
        doFinish();
    }


    @Override
    public void onClicked(View v, int action, String extra) {
        // Action 2 closes the screen and action 4 toggles the menu anchored to the title bar's
        // right image button; other actions are ignored.
        if (action == 2) {
            doFinish();
        }else if (action == 4){
            showPopMenu(titlebar.getRightImageButton(),"0");
        }
    }

    /**
     * 初始化
     */
    private void initPopMenu() {
        // Builds one menu with a single item whose id is 0.
        if (mPopMenu == null) {
            List<ActionItem> stringList = new ArrayList<>();
            stringList.add(new ActionItem(0, "忘记密码"));
            mPopMenu = new PopMenu.Builder(LoginSelectorActivity.this)
                    .addData(stringList)
                    .setShowImage(false)
                    .setLineSize(18)
                    .setCornerRadius(3)
                    .build();
        }
    }

    /**
     * 显示
     */
    private void showPopMenu(View v, String type) {
        initPopMenu();

        // A second title-bar tap while the menu is showing dismisses it instead of showing it
        // again.
        if (mPopMenu.isShowing()) {
            mPopMenu.dismiss();
        } else {
            mPopMenu.show(v);

            // The listener is set again on each show; since the menu has one item, any selection
            // opens ForgetPasswordActivity.
            mPopMenu.setOnItemClickListener(new PopMenu.OnItemClickListener() {
                @Override
                public void onItemClickListener(ActionItem item, int position) {
                    ForgetPasswordActivity.startActivity(LoginSelectorActivity.this); //忘记密码
                }
            });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in LoginActivity, every result reaches the Tencent SDK, and the pair 10100/11101 also
        // goes through handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, new LoginPresenter.BaseUiListener());
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, new LoginPresenter.BaseUiListener());
        }
    }

    public void initVideoView() {
        // Returns early if the video view is not bound.
        if (bgVideo == null) return;
        // Builds an android.resource URI that points at the raw login_bg video in this package.
        String path = "android.resource://" + getPackageName() + "/" + R.raw.login_bg;
        bgVideo.setVideoURI(Uri.parse(path));
        bgVideo.start();
        // Starting again on completion makes the video loop.
        bgVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                bgVideo.start();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Called on every start, so returning to the screen sets the URI again and restarts
        // playback.
        initVideoView();
    }

    @Override
    protected void onDestroy() {
        // Stops playback before super.onDestroy runs.
        if (bgVideo != null) bgVideo.stopPlayback();
        super.onDestroy();
    }
}

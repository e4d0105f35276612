/*
 * Runs the password sign-in screen. It prefills the last saved number and asks
 * PasswordLoginPresenter to check the number and password. It then saves both through MyUtils and
 * calls login, opening MainActivity when the presenter reports success. Its links either switch to
 * the code sign-in screen, replacing this one, or open ForgetPasswordActivity on top of it.
 */
package com.branemex.heyi.ui.signin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.signin.contract.PasswordLoginContract;
import com.branemex.heyi.ui.signin.model.PasswordLoginModel;
import com.branemex.heyi.ui.signin.presenter.PasswordLoginPresenter;
import com.branemex.heyi.utils.MyUtils;

/**
 * 密码登录
 */
public class PasswordLoginActivity extends BaseActivity<PasswordLoginPresenter, PasswordLoginModel>
        implements PasswordLoginContract.View, CommonTitleBar.OnTitleBarListener {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_verification_code_login)
    TextView tvVerificationCodeLogin;
    @BindView(R.id.tv_reset_password)
    TextView tvResetPassword;

    /**
     * Called by the chooser and by LoginActivity, which finishes itself right after.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PasswordLoginActivity.class));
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
        return R.layout.activity_password_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // Prefills the number saved by either sign-in screen.
        etNumber.setText(MyUtils.getLoginMobile());
        tvVerificationCodeLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置下划线
        tvResetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置下划线
    }

    @OnClick({R.id.tv_verification_code_login, R.id.tv_reset_password, R.id.btn_sign_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verification_code_login://验证码登录
                // Switches to code login and finishes this screen so the two do not stack.
                LoginActivity.startActivity(this);
                doFinish();
                break;
            case R.id.tv_reset_password://忘记密码
                // Opens on top of this screen, which stays open.
                ForgetPasswordActivity.startActivity(this);
                break;
            case R.id.btn_sign_in://登入
                // Only input that inspectLogin accepts is saved and sent; unlike the code screen,
                // the password is stored together with the number.
                if (mPresenter.inspectLogin(etNumber.getText().toString().trim(),
                        etPassword.getText().toString().trim())) {
                    MyUtils.preservationMobileAndPassword(etNumber.getText().toString().trim(), etPassword.getText().toString().trim());
                    mPresenter.login(etNumber.getText().toString().trim(),
                            etPassword.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Title-bar action 2 closes the screen; other actions are ignored.
        if (action == 2) {
            doFinish();
        }
    }

    /**
     * Required by the contract; nothing is done with the token here.
     */
    @Override
    public void userRongcloud(String token) {

    }

    @Override
    public void loginSuccess() {
        // After the presenter reports success, opens MainActivity and closes this screen.
        MainActivity.startActivity(this);
        doFinish();
    }
}

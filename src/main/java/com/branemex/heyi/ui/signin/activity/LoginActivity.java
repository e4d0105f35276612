/*
 * Runs the SMS-code sign-in screen. It prefills the last saved mobile number, checks the input,
 * asks LoginPresenter for a code, then signs in with the number and code, and opens MainActivity
 * when the presenter calls loginSuccess. A 60-second MyCountDownTimer locks the get-code button
 * and shows the seconds left, and onDestroy cancels the timer and restores the button. onResume
 * closes the screen once when the shared BINDINGOBILE flag is set. onActivityResult forwards
 * results to the Tencent SDK with LoginPresenter.BaseUiListener, and ButterKnife injects the views
 * through LoginActivity_ViewBinding.
 */
package com.branemex.heyi.ui.signin.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyBasicGetBean;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.shoppingcart.activity.RichTextActivity;
import com.branemex.heyi.ui.signin.contract.LoginContract;
import com.branemex.heyi.ui.signin.model.LoginModel;
import com.branemex.heyi.ui.signin.presenter.LoginPresenter;
import com.branemex.heyi.utils.MyUtils;
import com.tencent.tauth.Tencent;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel>
        implements LoginContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_verifyion_code)
    Button btnGetVerifyionCode;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_terms_of_agreement)
    TextView tvTermsOfAgreement;

    /**
     * Created once in initView; the same instance is restarted on each get-code click and is
     * cancelled in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Starts the screen without finishing the caller; PasswordLoginActivity calls this and then
     * finishes itself, so the two sign-in screens replace each other.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Hands topView to the immersion bar helper prepared by the base class, as the title bar
        // view.
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to the model from the base class; the presenter
        // answers through LoginContract.View methods such as loginSuccess.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read on every resume; when another screen has set it, this screen closes and
        // the flag is reset to false so it is acted on only once.
        if (SharedPreferences.getInstance().getBoolean(SharedPreferences.BINDINGOBILE,false)){
            doFinish();
            SharedPreferences.getInstance().putBoolean(SharedPreferences.BINDINGOBILE,false);
        }
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // Prefills the number that MyUtils.preservationMobileAndPassword stored on an earlier
        // attempt from either sign-in screen.
        etNumber.setText(MyUtils.getLoginMobile());
        // 60 000 ms with 1 000 ms ticks updates the seconds label about once a second until
        // onFinish re-enables the button.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        tvPasswordLogin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置下划线
        // Html.fromHtml renders the agreement words underlined and coloured; the whole TextView is
        // the click target for tv_terms_of_agreement.
        tvTermsOfAgreement.setText(Html.fromHtml("登录即代表阅读并同意<u><font color='#FF2741'>平台协议条款</font></u>"));
    }

    @OnClick({R.id.btn_get_verifyion_code, R.id.tv_terms_of_agreement, R.id.tv_password_login, R.id.btn_sign_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_password_login://密码登录
                // Switches to the password screen and finishes this one rather than stacking both.
                PasswordLoginActivity.startActivity(this);
                doFinish();
                break;
            case R.id.btn_get_verifyion_code://获取验证码
                // An invalid number stops here, before the timer starts or any request is sent.
                if (!MyUtils.inspectMobile(etNumber.getText().toString().trim())) {
                    showShortToast(R.string.please_check_the_number_of_the_input_cell_phone);
                    return;
                }
                // Saves the number with an empty password so that either sign-in screen prefills
                // it next time.
                MyUtils.preservationMobileAndPassword(etNumber.getText().toString().trim(), "");
                // The timer starts before the request, so the button stays locked for the full
                // countdown whether or not a code arrives.
                myCountDownTimer.start();
                mPresenter.getCodeLogin(etNumber.getText().toString().trim());
                // The grey background marks the button as waiting; onFinish sets it back.
                btnGetVerifyionCode.setBackgroundResource(R.drawable.bg_fillet_gray_bb);
                break;
            case R.id.tv_terms_of_agreement:
                // Opens the agreement article held by MyBasicGetBean, passing 6 as the second
                // argument.
                RichTextActivity.startActivity(this,
                        MyBasicGetBean.getInstance().getArticles_agreement(),
                        6);
                break;
            case R.id.btn_sign_in://登录
                // The presenter's inspectLogin decides whether the number and code are acceptable;
                // only then is the number saved and loginCode sent.
                if (mPresenter.inspectLogin(etNumber.getText().toString().trim(),
                        etVerificationCode.getText().toString().trim())) {
                    MyUtils.preservationMobileAndPassword(etNumber.getText().toString().trim(), "");
                    mPresenter.loginCode(etNumber.getText().toString().trim(),
                            etVerificationCode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // Only title-bar action 2 is handled, and it closes the screen.
        if (action == 2) {
            doFinish();
        }
    }

    /**
     * Required by LoginContract.View; this screen does nothing with the token.
     */
    @Override
    public void userRongcloud(String token) {

    }

    @Override
    public void loginSuccess() {
        // After the presenter reports a successful code login, opens MainActivity and closes this
        // screen.
        MainActivity.startActivity(this);
        doFinish();
    }

    @Override
    public void qqLogin() {
        // Closes the screen when the presenter reports through this callback.
        doFinish();
    }

    /**
     * 自定义计时器
     */
    private class MyCountDownTimer extends CountDownTimer {
        MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * The null check covers the button field having been cleared. Integer division truncates,
         * so 59 400 ms left shows "59秒". Clickability is switched off again on every tick.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (btnGetVerifyionCode != null) {
                btnGetVerifyionCode.setClickable(false);
                btnGetVerifyionCode.setText(millisUntilFinished / 1000 + "秒");
            }
        }

        /**
         * Restores the label, background and clickability; onDestroy also calls it directly after
         * cancel.
         */
        @Override
        public void onFinish() {
            if (btnGetVerifyionCode != null) {
                btnGetVerifyionCode.setText("重新获取");
                btnGetVerifyionCode.setBackgroundResource(R.drawable.btn_mian_pre_r3);
                btnGetVerifyionCode.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no later ticks arrive, then runs the reset directly.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer.onFinish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the Tencent SDK with a fresh LoginPresenter.BaseUiListener; the
        // pair 10100/11101 additionally goes through handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, new LoginPresenter.BaseUiListener());
        if (requestCode == 10100 && resultCode == 11101) {
            Tencent.handleResultData(data, new LoginPresenter.BaseUiListener());
        }
    }
}

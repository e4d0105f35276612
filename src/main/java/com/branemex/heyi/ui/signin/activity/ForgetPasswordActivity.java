/*
 * Resets a forgotten password by phone verification code. The code button checks the phone number,
 * starts a 60-second countdown that shows the remaining seconds on the button, and asks the
 * presenter for a code. The reset button passes number, new password, repeated password and code
 * to the presenter's check and, if it passes, to updateForgetPassword. resetSuccess closes the
 * screen, and onDestroy stops the countdown and restores the button.
 */
package com.branemex.heyi.ui.signin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.signin.contract.ForgetPasswordContract;
import com.branemex.heyi.ui.signin.model.ForgetPasswordModel;
import com.branemex.heyi.ui.signin.presenter.ForgetPasswordPresenter;
import com.branemex.heyi.utils.MyUtils;

/**
 * describe：忘记密码
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter, ForgetPasswordModel> implements ForgetPasswordContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.btn_get_verifyion_code)
    Button btnGetVerifyionCode;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_reconfirm_password)
    EditText etReconfirmPassword;
    /**
     * Created in initView and used by the code button and onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;


    /**
     * Needs no extras; every input is typed on the screen.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPasswordActivity.class));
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
        return R.layout.activity_forget_password;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // 60000 ms in total with a tick every 1000 ms, giving about one tick per second for a
        // minute.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
    }


    @OnClick({R.id.btn_get_verifyion_code, R.id.btn_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verifyion_code:
                // An invalid number only shows a toast; no timer starts and no code is requested.
                if (!MyUtils.inspectMobile(etNumber.getText().toString().trim())) {
                    showShortToast(R.string.please_check_the_number_of_the_input_cell_phone);
                } else {
                    // The countdown starts before the code request returns; the first onTick
                    // disables the button, and only its background changes here.
                    myCountDownTimer.start();
                    mPresenter.getForgetCode(etNumber.getText().toString().trim());
                    btnGetVerifyionCode.setBackgroundResource(R.drawable.bg_fillet_gray_bb);
                }
                break;
            case R.id.btn_reset:

                // The same four trimmed values go to both the check and the request, and the
                // request is sent only when the check returns true.
                if (mPresenter.inspectLogin(etNumber.getText().toString().trim(), etPassword.getText().toString().trim(), etReconfirmPassword.getText().toString().trim(), etVerificationCode.getText().toString().trim())) {
                    mPresenter.updateForgetPassword(etNumber.getText().toString().trim(), etPassword.getText().toString().trim(), etReconfirmPassword.getText().toString().trim(), etVerificationCode.getText().toString().trim());
                }

                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        switch (action) {
            // Only title-bar action 2 is handled, and it closes the screen.
            case 2:
                doFinish();
                break;
        }
    }

    //时间计数器
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //每间隔countDownInterval 毫秒 调用一次
        @Override
        public void onTick(long millisUntilFinished) {
            // The bound field is cleared when the view bindings are released, and a tick can still
            // arrive after that, so each update checks for null.
            if (btnGetVerifyionCode != null) {
                btnGetVerifyionCode.setClickable(false);
                // Integer division drops the fraction, e.g. 12900 ms remaining shows "12秒".
                btnGetVerifyionCode.setText(millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (btnGetVerifyionCode != null) {
                // Restores the button's label, background and clickability so a new code can be
                // requested.
                btnGetVerifyionCode.setText("重新获取");
                btnGetVerifyionCode.setBackgroundResource(R.drawable.btn_mian_pre_r3);
                btnGetVerifyionCode.setClickable(true);
            }
        }
    }

    /**
     * 重置成功
     */
    @Override
    public void resetSuccess() {
        // Called by the presenter side after a successful reset; it only closes the screen.
        doFinish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //页面销毁时重置获取验证码按钮
        if (myCountDownTimer != null) {
            // Calling onFinish only resets the button text, background and clickability. The
            // countdown itself is cancelled separately.
            myCountDownTimer.cancel();
            myCountDownTimer.onFinish();
        }

    }
}

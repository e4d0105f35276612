/*
 * Sets the wallet payment password after a verification code is sent. The screen shows the phone
 * number that MyUtils.getPhoneNum derives from the stored username, asks the presenter to send a
 * code, and on confirm hands the password, the confirmation and the code to the presenter. A
 * 60-second countdown, created in initView, disables the code button and shows the seconds left,
 * then enables it again. onDestroy cancels the countdown so no ticks arrive after the screen is
 * gone. The presenter judges the input through inspectData and can report back through
 * showPasswordError, which shows the error text that each confirm tap hides again.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.ui.wallet.contract.WalletPasswordContract;
import com.branemex.heyi.ui.wallet.model.WalletPasswordModel;
import com.branemex.heyi.ui.wallet.presenter.WalletPasswordPresenter;
import com.branemex.heyi.utils.MyUtils;

/**
 * @Description: 设置支付密码
 */
public class WalletPasswordActivity extends BaseActivity<WalletPasswordPresenter, WalletPasswordModel> implements WalletPasswordContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_verifyion_code)
    Button btnGetVerifyionCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_reconfirm_password)
    EditText etReconfirmPassword;
    @BindView(R.id.tv_password_error)
    TextView tvPasswordError;

    private MyCountDownTimer myCountDownTimer;

    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, WalletPasswordActivity.class));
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
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // The timer runs 60000 ms in total with a tick every 1000 ms. Each tick shows
        // millisUntilFinished / 1000, so 45300 ms left shows 45.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        tvPhone.setText("验证码将发送到" + MyUtils.getPhoneNum(MyUserBean.getInstance().getUsername()));
    }

    @OnClick({R.id.btn_get_verifyion_code, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verifyion_code://获取验证码
                // The timer starts before the request, so the button is locked from the first tick
                // whether or not the request succeeds. The gray background set here is replaced
                // only in onFinish.
                myCountDownTimer.start();
                btnGetVerifyionCode.setBackgroundResource(R.drawable.bg_fillet_gray_bb);
                mPresenter.passwordGetPaymentCode();
                break;
            case R.id.btn_confirm://设置支付密码
                // Hiding the error first means a message from an earlier attempt disappears unless
                // this attempt triggers it again.
                tvPasswordError.setVisibility(View.INVISIBLE);
                String password = etPassword.getText().toString().trim();
                String confirmPassword = etReconfirmPassword.getText().toString().trim();
                String code = etVerificationCode.getText().toString().trim();
                // The set-password request is sent only when inspectData accepts the three trimmed
                // values.
                if (mPresenter.inspectData(password, confirmPassword, code)) {
                    mPresenter.passwordSetPaymentPassword(password, confirmPassword, code);
                }
                break;
        }
    }

    /**
     * 显示密码错误
     */
    @Override
    public void showPasswordError() {
        tvPasswordError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        // Only title bar action 2 is handled, and it closes the screen.
        switch (action) {
            case 2:
                doFinish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_password;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks; the null check covers a timer that was never created.
        if (myCountDownTimer != null)
            myCountDownTimer.cancel();
    }

    //时间计数器
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The countdown runs on its own schedule, so the bound button may already be null
            // here; the check skips the update in that case.
            if (btnGetVerifyionCode != null) {
                btnGetVerifyionCode.setClickable(false);
                btnGetVerifyionCode.setText(millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (btnGetVerifyionCode != null) {
                btnGetVerifyionCode.setText("重新获取");
                btnGetVerifyionCode.setBackgroundResource(R.drawable.btn_mian_pre_r3);
                btnGetVerifyionCode.setClickable(true);
            }
        }
    }
}

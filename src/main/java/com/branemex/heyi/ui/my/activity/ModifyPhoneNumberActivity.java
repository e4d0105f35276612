/*
 * Phone-number change screen: the user enters a new number, requests a verification code, then
 * confirms with the code. The code button checks the number with MyUtils.inspectMobile, starts a
 * 60-second MyCountDownTimer and asks the presenter to send a code. The confirm button lets the
 * presenter validate the number and code with inspectLogin before calling changePhone. The timer
 * relabels the code button on each tick and restores it when it finishes or when the screen is
 * destroyed.
 */
package com.branemex.heyi.ui.my.activity;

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
import com.branemex.heyi.ui.my.contract.ModifyPhoneNumberContract;
import com.branemex.heyi.ui.my.model.ModifyPhoneNumberModel;
import com.branemex.heyi.ui.my.presenter.ModifyPhoneNumberPresenter;
import com.branemex.heyi.utils.MyUtils;

/**
 * 修改手机号
 */
public class ModifyPhoneNumberActivity extends BaseActivity<ModifyPhoneNumberPresenter, ModifyPhoneNumberModel> implements ModifyPhoneNumberContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_verifyion_code)
    Button btnGetVerifyionCode;

    /**
     * Created once in initView and reused for each code request.
     */
    private MyCountDownTimer myCountDownTimer;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ModifyPhoneNumberActivity.class));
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
        return R.layout.activity_modify_phone_number;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // 60000 ms in total with a 1000 ms interval gives about one tick per second for a minute.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
    }

    @OnClick({R.id.btn_get_verifyion_code, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verifyion_code://获取验证码
                // An invalid number only shows a toast; the timer, the background change and the
                // request happen only after the check passes.
                if (!MyUtils.inspectMobile(etPhone.getText().toString().trim())) {
                    showShortToast(R.string.please_check_the_number_of_the_input_cell_phone);
                } else {
                    // The countdown starts before the presenter is asked for the code and does not
                    // depend on that request's outcome here.
                    myCountDownTimer.start();
                    // The gray background marks the wait; the button is made unclickable in
                    // onTick, and onFinish puts the normal background back.
                    btnGetVerifyionCode.setBackgroundResource(R.drawable.bg_fillet_gray_bb);
                    mPresenter.getBindingPhoneCode(etPhone.getText().toString().trim());
                }
                break;
            case R.id.btn_confirm://确认修改
                // changePhone runs only when inspectLogin returns true; both receive the same
                // trimmed number and code.
                if (mPresenter.inspectLogin(etPhone.getText().toString().trim(), etVerificationCode.getText().toString().trim())) {
                    mPresenter.changePhone(etPhone.getText().toString().trim(), etVerificationCode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        if (action == 2)
            doFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel() stops further ticks, and the direct onFinish() call resets the button; if
        // unbind() has already nulled the button field, that call does nothing.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer.onFinish();
        }
    }

    //时间计数器
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The null guard skips ticks that arrive after unbind() has cleared
            // btnGetVerifyionCode.
            if (btnGetVerifyionCode != null) {
                btnGetVerifyionCode.setClickable(false);
                // Integer division truncates: with 42,600 ms left, the label reads 42 followed by
                // the seconds suffix. Clickable is set to false again on every tick.
                btnGetVerifyionCode.setText(millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (btnGetVerifyionCode != null) {
                btnGetVerifyionCode.setText("重新获取");
                // Restores the normal background and makes the button clickable again so that a
                // new code can be requested.
                btnGetVerifyionCode.setBackgroundResource(R.drawable.btn_mian_pre_r3);
                btnGetVerifyionCode.setClickable(true);
            }
        }
    }
}

/*
 * Binds an Alipay account from a real name, an account number and an SMS code. Requesting a code
 * needs a non-empty account. It starts a 60-second countdown that locks the button and asks the
 * presenter to send the code. Confirming needs all three fields non-empty and passes them to the
 * presenter. The screen closes when the presenter calls alipaySaveSuccess.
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
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.ui.wallet.contract.BindingAlipayContract;
import com.branemex.heyi.ui.wallet.model.BindingAlipayModel;
import com.branemex.heyi.ui.wallet.presenter.BindingAlipayPresenter;
import com.branemex.heyi.utils.MyUtils;

public class BindingAlipayActivity extends BaseActivity<BindingAlipayPresenter, BindingAlipayModel> implements BindingAlipayContract.View, CommonTitleBar.OnTitleBarListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_verifyion_code)
    Button btnGetVerifyionCode;
    @BindView(R.id.tv_tips_code)
    TextView tvTipsCode;
    /**
     * Created in initView and reused for every code request. Calling start again restarts the
     * countdown.
     */
    private MyCountDownTimer myCountDownTimer;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BindingAlipayActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_alipay;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter. Its calls must come after this point.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // Runs 60000 ms in total, ticking every 1000 ms. Each tick shows the whole seconds left,
        // so 42500 ms shows 42秒.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        // The hint shows the phone number taken from the logged-in user's username, formatted by
        // MyUtils.getPhoneNum.
        tvTipsCode.setText("验证码将发送到" + MyUtils.getPhoneNum(MyUserBean.getInstance().getUsername()));
    }

    @OnClick({R.id.btn_get_verifyion_code, R.id.btn_determine_binding})
    public void ocClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verifyion_code:
                // The text is trimmed, so an account made only of spaces counts as empty and only
                // shows a toast.
                if (!StringUtils.isEmpty(etNumber.getText().toString().trim())) {
                    // The countdown and the grey background begin before the request is sent. They
                    // do not depend on whether the request succeeds.
                    myCountDownTimer.start();
                    btnGetVerifyionCode.setBackgroundResource(R.drawable.bg_fillet_gray_bb);
                    mPresenter.alipayGetAlipayCode(etNumber.getText().toString().trim());
                } else {
                    showShortToast(R.string.please_enter_alipay_account_number);
                }
                break;
            case R.id.btn_determine_binding:
                // All three fields are trimmed before checking, and any empty one stops the save.
                if (StringUtils.isEmpty(etRealName.getText().toString().trim()) || StringUtils.isEmpty(etNumber.getText().toString().trim())
                        || StringUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    showShortToast(R.string.please_perfect_the_information);
                    return;
                }
                // Arguments are passed to the presenter as code, real name, account number.
                mPresenter.alipaySave(etVerificationCode.getText().toString().trim(), etRealName.getText().toString().trim(), etNumber.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        if (action == 2)
            doFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks. Calling onFinish directly then puts the button back to its
        // idle text, background and clickable state.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer.onFinish();
        }
    }

    @Override
    public void alipaySaveSuccess() {
        doFinish();
    }

    /**
     * Inner class so it can reach btnGetVerifyionCode. Both callbacks skip their work once that
     * field has been cleared.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (btnGetVerifyionCode != null) {
                btnGetVerifyionCode.setClickable(false);
                // Clickability is turned off again on every tick, so the button stays disabled for
                // the whole countdown.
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

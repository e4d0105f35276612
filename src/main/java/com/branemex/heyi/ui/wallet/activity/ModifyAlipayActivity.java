/*
 * Lets the user change or unbind the Alipay account shown on screen, which arrives as the NAME
 * extra. Requesting a verification code starts a 60-second countdown that disables the code
 * button. The confirm button sends the code, the real name and the new account to the presenter.
 * The unbind button reuses a nickname dialog layout, retitled, to ask for the login password
 * before calling alipayUnbind. Clicks from the layout buttons and from the dialog buttons all go
 * through the single onClick switch.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.ui.wallet.contract.ModifyAlipayContract;
import com.branemex.heyi.ui.wallet.model.ModifyAlipayModel;
import com.branemex.heyi.ui.wallet.presenter.ModifyAlipayPresenter;
import com.branemex.heyi.utils.MyUtils;

public class ModifyAlipayActivity extends BaseActivity<ModifyAlipayPresenter, ModifyAlipayModel> implements ModifyAlipayContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_number)
    TextView tvNumber;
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

    //解绑Dialog
    private View setNicknameDialogView;
    TextView tvSetNicknameTitle;
    EditText etSetNicknameNickname;
    Button btnSetNicknameBottomLeft;
    Button btnSetNicknameBottomRight;

    //倒计时
    private MyCountDownTimer myCountDownTimer;

    //支付宝账号
    private String alipay;
    /**
     * Limits refreshInitDialog to the first onResume; every later resume skips it.
     */
    private boolean isDialogFist = false;


    public static void startActivity(Activity context, String name) {
        Intent intent = new Intent(context, ModifyAlipayActivity.class);
        // The key NAME must match the getStringExtra call in initView; if the extra is missing,
        // alipay is null.
        intent.putExtra("NAME", name);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        alipay = getIntent().getStringExtra("NAME");
        // The timer runs 60000 ms with 1000 ms ticks, and each tick shows the whole seconds left.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        titlebar.setListener(this);
        initDialog();
        // The tip text is the fixed prefix followed by MyUtils.getPhoneNum applied to the
        // logged-in username.
        tvTipsCode.setText("验证码将发送到" + MyUtils.getPhoneNum(MyUserBean.getInstance().getUsername()));
    }

    private void initDialog() {
        tvNumber.setText(alipay);
        // Inflated with no parent view, so it can later be handed to showMainDialog as dialog
        // content.
        setNicknameDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_nickname_layout, null);
        tvSetNicknameTitle = (TextView) ButterKnife.findById(setNicknameDialogView, R.id.tv_set_nickname_title);
        etSetNicknameNickname = (EditText) ButterKnife.findById(setNicknameDialogView, R.id.et_set_nickname_nickname);
        btnSetNicknameBottomLeft = (Button) ButterKnife.findById(setNicknameDialogView, R.id.btn_set_nickname_bottom_left);
        btnSetNicknameBottomRight = (Button) ButterKnife.findById(setNicknameDialogView, R.id.btn_set_nickname_bottom_right);
        // Both dialog buttons use this activity as their listener, so their ids reach the same
        // onClick switch as the @OnClick buttons.
        btnSetNicknameBottomLeft.setOnClickListener(this);
        btnSetNicknameBottomRight.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.btn_untie, R.id.btn_get_verifyion_code, R.id.btn_confirmation_of_modification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_untie:
                // The shared dialog's title and hint are reset each time before it is shown.
                tvSetNicknameTitle.setText(R.string.unbind);
                etSetNicknameNickname.setHint(R.string.please_enter_login_password);
                showMainDialog(setNicknameDialogView);
                break;
            case R.id.btn_set_nickname_bottom_left:
                dismissMainDialog();
                break;
            case R.id.btn_set_nickname_bottom_right:
                // The dialog closes before the input is checked, so an empty password shows only a
                // toast and the user has to press unbind again.
                dismissMainDialog();
                if (StringUtils.isEmpty(etSetNicknameNickname.getText().toString().trim())) {
                    showShortToast(R.string.please_enter_login_password);
                } else {
                    mPresenter.alipayUnbind(etSetNicknameNickname.getText().toString().trim());
                }
                break;
            case R.id.btn_get_verifyion_code:
                if (StringUtils.isEmpty(etNumber.getText().toString().trim())) {
                    showShortToast(R.string.please_enter_alipay_account_number);
                } else {
                    // The countdown starts and the button turns grey before the request is sent,
                    // whatever its outcome. The button stops being clickable at the first tick,
                    // and onFinish restores its background.
                    myCountDownTimer.start();
                    btnGetVerifyionCode.setBackgroundResource(R.drawable.bg_fillet_gray_bb);
                    mPresenter.alipayGetAlipayCode(etNumber.getText().toString().trim());
                }
                break;
            case R.id.btn_confirmation_of_modification:
                // All three fields must be non-blank after trimming; otherwise only a toast
                // appears and nothing is sent.
                if (StringUtils.isEmpty(etRealName.getText().toString().trim()) || StringUtils.isEmpty(etNumber.getText().toString().trim()) || StringUtils.isEmpty(etVerificationCode.getText().toString().trim()))
                    showShortToast(R.string.please_perfect_the_information);
                else
                    mPresenter.alipayUpdate(etVerificationCode.getText().toString().trim(),etRealName.getText().toString().trim(),etNumber.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        // Action 2 closes the screen; the switch ignores every other action.
        switch (action) {
            case 2:
                doFinish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops further ticks, and the direct onFinish call then resets the button's text,
        // background and clickability if the field is still set.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer.onFinish();
        }
    }


    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Makes ticks that arrive after the bound button field was nulled do nothing.
            if (btnGetVerifyionCode != null) {
                btnGetVerifyionCode.setClickable(false);
                // Integer division truncates, so 4500 ms left shows 4 followed by the seconds
                // suffix.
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_alipay;
    }
}

/*
 * Binds a phone number to a third-party sign-in. The screen receives the avatar, nickname,
 * third-party id and an entry mode through its intent. The code button checks the number, starts a
 * 60-second countdown and asks the presenter for a code. The bind button checks number and code,
 * then sends the binding with login type "0" or "1" depending on the entry mode. If the screen is
 * destroyed before loginSuccess sets isLogin, onDestroy calls MyUtils.exitLogon.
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
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.signin.contract.BindCellPhoneNumberContract;
import com.branemex.heyi.ui.signin.model.BindCellPhoneNumberModel;
import com.branemex.heyi.ui.signin.presenter.BindCellPhoneNumberPresenter;
import com.branemex.heyi.utils.MyUtils;

/**
 * describe：绑定手机号页面
 */
public class BindCellPhoneNumberActivity extends BaseActivity<BindCellPhoneNumberPresenter, BindCellPhoneNumberModel> implements BindCellPhoneNumberContract.View, CommonTitleBar.OnTitleBarListener {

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
    /**
     * Created in initView; it drives the code button's countdown text and re-enables the button
     * when it finishes.
     */
    private MyCountDownTimer myCountDownTimer;
    private String head = "";
    private String nick = "";
    private String openid = "";
    /**
     * Entry mode read from the intent: 0 sends the id as wxId with login type "0", and any other
     * value sends it as wbId with login type "1".
     */
    private  int into=-1;

    /**
     * Becomes true only in loginSuccess; onDestroy calls MyUtils.exitLogon while it is still
     * false.
     */
    boolean isLogin=false;

    /**
     * The OPEN_ID extra comes from the stored SharedPreferences OPENID value, and the openId
     * argument goes under ID, which initView reads only when OPEN_ID is empty.
     */
    public static void startActivity(Activity activity,int into,String head,String nick,String openId) {
        Intent intent=new Intent(activity,BindCellPhoneNumberActivity.class);
        intent.putExtra("OPEN_ID",SharedPreferences.getInstance().getString(SharedPreferences.OPENID,""));
        intent.putExtra("INTO",into);
        intent.putExtra("HEAD",head);
        intent.putExtra("NICK",nick);
        intent.putExtra("ID",openId);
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
    public int getLayoutId() {
        return R.layout.activity_bind_cell_phone_number;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        head = getIntent().getStringExtra("HEAD");
        nick = getIntent().getStringExtra("NICK");
        openid = getIntent().getStringExtra("OPEN_ID");
        // A missing INTO extra defaults to 0, which takes the wxId path in onClick.
        into=getIntent().getIntExtra("INTO",0);
        //信任登陆 id
        if (StringUtils.isEmpty(openid)){
            // Falls back to the id passed to startActivity when no stored open id is present.
            openid = getIntent().getStringExtra("ID");
        }
        titlebar.setListener(this);
        // 60000 ms in total with a tick every 1000 ms, giving about one tick per second for a
        // minute.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
    }


    @OnClick({R.id.btn_get_verifyion_code, R.id.btn_binding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verifyion_code:
                // An invalid number only shows a toast; no timer starts and no code is requested.
                if (!MyUtils.inspectMobile(etNumber.getText().toString().trim())) {
                    showShortToast(R.string.please_check_the_number_of_the_input_cell_phone);
                } else {
                    // The countdown starts before the code request returns; the button is made
                    // unclickable by the first onTick, and only its background changes here.
                    myCountDownTimer.start();
                    mPresenter.getBindingCode(etNumber.getText().toString().trim());
                    btnGetVerifyionCode.setBackgroundResource(R.drawable.bg_fillet_gray_bb);
                }
                break;
            case R.id.btn_binding:
                // The binding is sent only when the presenter's check of number and code returns
                // true.
                if (mPresenter.inspectLogin(etNumber.getText().toString().trim(), etVerificationCode.getText().toString().trim())) {
                    String wxId = "";
                    String loginType = "0";
                    String wbId = "";
                    // Only one of wxId and wbId is filled; the other is sent as an empty string.
                    if (into==0){
                        wxId = openid;
                        loginType = "0";
                    }else {
                        wbId = openid;
                        loginType = "1";
                    }
                    mPresenter.userThirdPartyLoginBindings(etNumber.getText().toString().trim(), etVerificationCode.getText().toString().trim(), head, nick, loginType, wbId, wxId);
                }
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
                // Integer division drops the fraction, e.g. 45600 ms remaining shows "45秒".
                btnGetVerifyionCode.setText(millisUntilFinished / 1000 + "秒");
            }
        }

        @Override
        public void onFinish() {
            if (btnGetVerifyionCode != null) {
                // Restores the button's label, background and clickability so another code can be
                // requested.
                btnGetVerifyionCode.setText("重新获取");
                btnGetVerifyionCode.setBackgroundResource(R.drawable.btn_mian_pre_r3);
                btnGetVerifyionCode.setClickable(true);
            }
        }
    }


    @Override
    public void onClicked(View v, int action, String extra) {
        switch (action) {
            // Only title-bar action 2 is handled, and it closes the screen; other actions are
            // ignored.
            case 2:
                doFinish();
                break;
        }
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
        // Leaving without a successful bind signs the user out through MyUtils.exitLogon.
        if (!isLogin){
            MyUtils.exitLogon();
        }

    }


    //绑定成功
    @Override
    public void loginSuccess() {
        // Set before doFinish so the onDestroy that follows sees a successful bind and skips the
        // sign-out.
        isLogin=true;
        doFinish();
    }

    /**
     * Left empty, so this screen does nothing with the url it receives.
     */
    @Override
    public void userRongcloud(String url) {

    }
}

/*
 * Lets the user enter a top-up amount, pick one of two payment options and submit both through the
 * presenter. The chosen option lives in payType, which setPayType keeps in step with the selected
 * state of the two option icons. initView applies the default of 0 once the views are bound, and
 * getPayType exposes the value to the presenter side. On submit, payType 0 goes to payTopUp and
 * any other value goes to wxPayTopUp, each with the trimmed amount text and payType as a string.
 * The outcome comes back through payTopUpType, which opens a results screen.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.shoppingcart.activity.ResultsActivity;
import com.branemex.heyi.ui.wallet.contract.RechargeContract;
import com.branemex.heyi.ui.wallet.model.RechargeModel;
import com.branemex.heyi.ui.wallet.presenter.RechargePresenter;

/**
 * @Description: 充值
 */
public class RechargeActivity extends BaseActivity<RechargePresenter, RechargeModel> implements RechargeContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_we_chat)
    ImageView ivWeChat;

    private int payType = 0;//0:支付宝 1:微信

    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, RechargeActivity.class));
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
        // Applies the initial payType of 0 so that exactly one icon shows as selected before any
        // tap.
        setPayType(payType);
    }

    /**
     * 选中支付方式
     */
    private void setPayType(int type) {
        payType = type;
        ivAlipay.setSelected(type == 0);
        ivWeChat.setSelected(type == 1);
    }

    @OnClick({R.id.ll_alipay, R.id.ll_we_chat, R.id.btn_recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay:
                setPayType(0);
                break;
            case R.id.ll_we_chat:
                setPayType(1);
                break;
            case R.id.btn_recharge://充值
                // The trimmed text is sent as it is, so an empty field reaches the presenter as an
                // empty string; payType is sent as "0" or "1".
                if (payType == 0) {
                    mPresenter.payTopUp(etPrice.getText().toString().trim(), payType + "");
                } else {
                    mPresenter.wxPayTopUp(etPrice.getText().toString().trim(), payType + "");
                }
                break;
        }
    }

    @Override
    public int getPayType() {
        return payType;
    }

    @Override
    public void payTopUpType(boolean isSuccess) {
        // The results screen opens for both outcomes, but only a success also closes this screen,
        // so after a failure this screen stays beneath the results screen with the amount still
        // entered.
        ResultsActivity.startActivity(this, ResultsActivity.RECHARGE, isSuccess);
        if (isSuccess) doFinish();
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        // Only title bar action 2 is handled, and it closes the screen; every other action does
        // nothing.
        switch (action) {
            case 2:
                doFinish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }
}

/*
 * Withdraws balance to the user's bound Alipay account. On each onResume the presenter looks up
 * the bound account and either fills the name and account through setAlipayData or calls
 * startBindingAlipay, which opens the binding page and closes this one. The withdraw button passes
 * the trimmed amount and payment password to withdrawalSave. Its result opens the results page
 * and, on success, closes this page and posts a USER_INFORMATION event.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.baserx.RxBus;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.event.UserInformationEvent;
import com.branemex.heyi.ui.shoppingcart.activity.ResultsActivity;
import com.branemex.heyi.ui.wallet.contract.PutForwardContract;
import com.branemex.heyi.ui.wallet.model.PutForwardModel;
import com.branemex.heyi.ui.wallet.presenter.PutForwardPresenter;

/**
 * @Description: 提现到支付宝
 */
public class PutForwardActivity extends BaseActivity<PutForwardPresenter, PutForwardModel> implements PutForwardContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_alipay_name)
    TextView tvAlipayName;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_pay_password)
    EditText etPayPassword;

    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, PutForwardActivity.class));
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
    protected void onResume() {
        super.onResume();
        //每次回到本页重新查询绑定的支付宝（修改或解绑后返回）
        mPresenter.alipayGet();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
    }

    @OnClick({R.id.tv_modify_alipay, R.id.btn_put_forward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_alipay://修改支付宝
                // Passes whatever account the presenter last loaded; the next onResume reloads it
                // after the edit.
                ModifyAlipayActivity.startActivity(this, mPresenter.getAlipay());
                break;
            case R.id.btn_put_forward://提现
                // Both inputs go as raw trimmed text, e.g. " 50 " becomes "50"; any validation
                // happens in the presenter.
                mPresenter.withdrawalSave(etPrice.getText().toString().trim(), etPayPassword.getText().toString().trim());
                break;
        }
    }

    /**
     * 未绑定支付宝：去绑定，本页关闭
     */
    @Override
    public void startBindingAlipay() {
        // This page is finished right after the binding page starts, so it is not left underneath
        // it.
        BindingAlipayActivity.startActivity(this);
        doFinish();
    }

    @Override
    public void withdrawalSaveType(boolean isSuccess) {
        // The results page opens for both outcomes; after a failure this page stays open with the
        // inputs still filled.
        ResultsActivity.startActivity(this, ResultsActivity.PUT_FORWARD, isSuccess);
        if (isSuccess) {
            doFinish();
            // 余额已变：重新获取用户信息，返回钱包时显示新余额
            RxBus.getInstance().post("USER_INFORMATION", new UserInformationEvent(true));
        }
    }

    @Override
    public void setAlipayData(String alipayAccount, String alipayName) {
        tvAlipayName.setText(alipayName);
        tvAlipayAccount.setText(alipayAccount);
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        // Only action 2 closes the page; other actions match no case and do nothing.
        switch (action) {
            case 2:
                doFinish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_put_forward;
    }
}

/*
 * Shows the wallet balance and opens the related screens: the fine balance list, recharge,
 * put-forward and the payment password. The balance is read from the MyUserBean singleton on every
 * onResume, so a value changed on another screen appears when the user returns. Title bar action 2
 * finishes the activity.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.ui.wallet.contract.MyWalletContract;
import com.branemex.heyi.ui.wallet.model.MyWalletModel;
import com.branemex.heyi.ui.wallet.presenter.MyWalletPresenter;
import com.branemex.heyi.utils.MyUtils;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter, MyWalletModel> implements MyWalletContract.View, CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_price)
    TextView tvPrice;


    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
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
        // Any balance at or below zero, negatives included, shows as the literal 0.00; only
        // positive values are formatted by MyUtils.formatTow.
        tvPrice.setText(MyUserBean.getInstance().getUserExtend().getBalance()>0?
                MyUtils.formatTow(MyUserBean.getInstance().getUserExtend().getBalance()):"0.00" );
    }

    @Override
    public void initPresenter() {
         mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The title bar reports its actions back to onClicked.
        titlebar.setListener(this);
    }


    /**
     * Each of the four ids opens a screen and leaves this one on the back stack; any other id
     * matches no case and does nothing.
     */
    @OnClick({R.id.ll_fine_balance, R.id.ll_modify_payment_password,R.id.btn_recharge,R.id.btn_put_forward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fine_balance:
                FineBalanceActivity.startActivity(this);
                break;
            case R.id.btn_recharge:
                RechargeActivity.startActivity(this);
                break;
            case R.id.btn_put_forward:
                PutForwardActivity.startActivity(this);
                break;
            case R.id.ll_modify_payment_password:
                WalletPasswordActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String tag) {
        // Only action 2 is handled; the switch ignores every other action.
        switch (action) {
            case 2:
                doFinish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }
}

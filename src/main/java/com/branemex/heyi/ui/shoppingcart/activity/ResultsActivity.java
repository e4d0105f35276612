/*
 * Shows the outcome screen after a payment, a points-item order, a recharge or a withdrawal. The
 * launcher passes a scenario code and a success flag as intent extras. initView reads them, and
 * initData first hides all the optional buttons and then sets the title, icon, message and visible
 * buttons for that scenario. onClick routes each button, and what a button does again depends on
 * the scenario code. No presenter is used, so initPresenter is empty.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.order.activity.MyOrderActivity;
import com.branemex.heyi.utils.MyUtils;

public class ResultsActivity extends BaseActivity implements CommonTitleBar.OnTitleBarListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_image_type)
    ImageView ivImageType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_customer_service)
    Button btnCustomerService;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.btn_view_left)
    Button btnViewLeft;
    @BindView(R.id.btn_view_right)
    Button btnViewRight;
    @BindView(R.id.btn_back_to_my_wallet)
    Button btnBackToMyWallet;

    private TextView centerTextView;

    private boolean isState = false;
    private int into = -1;
    /**
     * These codes are passed as the INTO extra, and both initData and onClick switch on them.
     */
    public final static int PAY = 1;
    public final static int INTEGRAL_COMMODITY = 2;
    public final static int RECHARGE = 3;
    public final static int PUT_FORWARD = 4;

    /**
     * isState true selects the success layout and false selects the failure layout, except for
     * INTEGRAL_COMMODITY, which ignores the flag.
     */
    public static void startActivity(Activity activity, int into, boolean isState) {
        Intent intent = new Intent(activity, ResultsActivity.class);
        intent.putExtra("INTO", into);
        intent.putExtra("TYPE", isState);
        activity.startActivity(intent);
    }

    @Override
    public void initPresenter() {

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
    public void initView() {
        // A missing extra keeps the field's starting value. A missing TYPE means failure. A
        // missing INTO leaves -1, which matches no case, so only the three hide calls apply and
        // the title stays unset.
        isState = getIntent().getBooleanExtra("TYPE", isState);
        into = getIntent().getIntExtra("INTO", into);
        titlebar.setListener(this);
        centerTextView = titlebar.getCenterTextView();
        initData();
    }

    private void initData() {
        // Everything starts hidden so that each case turns on only the views it needs.
        btnCustomerService.setVisibility(View.GONE);
        btnBackToMyWallet.setVisibility(View.GONE);
        llSuccess.setVisibility(View.GONE);
        switch (into) {
            case PAY:
                centerTextView.setText(mContext.getString(R.string.payment_results));
                // A successful payment shows the llSuccess row with its two buttons, and a failed
                // one shows the customer service button instead.
                if (isState) {
                    llSuccess.setVisibility(View.VISIBLE);
                    ivImageType.setImageResource(R.mipmap.n01);
                    tvType.setText(mContext.getString(R.string.payment_successful));
                } else {
                    btnCustomerService.setVisibility(View.VISIBLE);
                    ivImageType.setImageResource(R.mipmap.n02);
                    tvType.setText(mContext.getString(R.string.payment_failed));
                }
                break;
            case PUT_FORWARD:
                centerTextView.setText(mContext.getString(R.string.results_of_withdrawals));
                // A successful withdrawal or recharge shows only the back-to-wallet button, and a
                // failure shows customer service.
                if (isState) {
                    btnBackToMyWallet.setVisibility(View.VISIBLE);
                    ivImageType.setImageResource(R.mipmap.n01);
                    tvType.setText(mContext.getString(R.string.successful_application_for_withdrawals));
                } else {
                    btnCustomerService.setVisibility(View.VISIBLE);
                    ivImageType.setImageResource(R.mipmap.n02);
                    tvType.setText(mContext.getString(R.string.withdrawals_failed));
                }
                break;
            case RECHARGE:
                centerTextView.setText(mContext.getString(R.string.recharge_results));
                if (isState) {
                    btnBackToMyWallet.setVisibility(View.VISIBLE);
                    ivImageType.setImageResource(R.mipmap.n01);
                    tvType.setText(mContext.getString(R.string.recharge_success));
                } else {
                    btnCustomerService.setVisibility(View.VISIBLE);
                    ivImageType.setImageResource(R.mipmap.n02);
                    tvType.setText(mContext.getString(R.string.failed_to_recharge));
                }
                break;
            // This case has no success check. It always shows the success row and relabels its two
            // buttons as view-order and back-to-points-mall.
            case INTEGRAL_COMMODITY:
                centerTextView.setText(mContext.getString(R.string.submission_of_success));
                llSuccess.setVisibility(View.VISIBLE);
                ivImageType.setImageResource(R.mipmap.n01);
                tvType.setText("订单提交成功，\n我们将在1-3天内为您发货！");
                btnViewLeft.setText(mContext.getString(R.string.view_the_order));
                btnViewRight.setText(mContext.getString(R.string.return_to_integral_mall));
                break;
        }
    }

    @OnClick({R.id.btn_customer_service, R.id.btn_view_left, R.id.btn_view_right, R.id.btn_back_to_my_wallet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_customer_service:
                // The screen closes before the hand-off to customer service.
                doFinish();
                MyUtils.sendCustomService(mContext);
                break;
            case R.id.btn_view_left:
                // PAY and INTEGRAL_COMMODITY both close this screen and open the order list with
                // 0.
                if (into == PAY) {
                    doFinish();
                    MyOrderActivity.startActivity(this, 0);
                } else if (into == INTEGRAL_COMMODITY) {
                    doFinish();
                    MyOrderActivity.startActivity(this, 0);
                }
                break;
            case R.id.btn_view_right:
                // For PAY this opens MainActivity without finishing this screen. For
                // INTEGRAL_COMMODITY it only closes.
                if (into == PAY) {
                    MainActivity.startActivity(this);
                } else if (into == INTEGRAL_COMMODITY) {
                    doFinish();
                }
                break;
            case R.id.btn_back_to_my_wallet:
                // The button is visible only for these two codes, and the check keeps any other
                // code from closing the screen.
                if (into == RECHARGE || into == PUT_FORWARD) {
                    doFinish();
                }
                break;
        }
    }

    @Override
    public void onClicked(View v, int type, String texts) {
        // 2: back button of the title bar
        if (type == 2) {
            doFinish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_results;
    }
}

/*
 * Lets the user request a refund for one order. The screen shows the order's products through the
 * presenter's list, the amount to be refunded, the chosen refund account and a reason field. The
 * order arrives as a serializable intent extra and is read in initView before the presenter and
 * the price display use it. A bottom popup offers two refund accounts: picking one updates the
 * label and sends the presenter a type. Submitting passes the trimmed reason to
 * mPresenter.orderRefund, and the bound views and the popup entries share one onClick.
 */
package com.branemex.heyi.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.OrderPageUserBean.ListBean.GoodsOrderBean;
import com.branemex.heyi.ui.order.contract.ApplicationRefundContract;
import com.branemex.heyi.ui.order.model.ApplicationRefundModel;
import com.branemex.heyi.ui.order.presenter.ApplicationRefundPresenter;
import com.branemex.heyi.utils.MyUtils;

/**
 * 申请退款
 */
public class ApplicationRefundActivity extends BaseActivity<ApplicationRefundPresenter, ApplicationRefundModel> implements ApplicationRefundContract.View, CommonTitleBar.OnTitleBarListener, View.OnClickListener {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R.id.et_reason_refund)
    EditText etReasonRefund;
    /**
     * These are entries of the refund-account popup. They are found in initPopup because they live
     * in the popup layout, not the activity layout.
     */
    private TextView tvPopAccountBalance;
    private TextView tvPopOriginalPathReturn;

    private GoodsOrderBean orderBean;

    public static void startActivity(Activity mContext, GoodsOrderBean orderBean) {
        Intent intent = new Intent(mContext, ApplicationRefundActivity.class);
        // The bean travels as a Serializable extra and is read back under the same "BEAN" key in
        // initView.
        intent.putExtra("BEAN",orderBean);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        orderBean = (GoodsOrderBean) getIntent().getSerializableExtra("BEAN");
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));
        // The popup is built before the presenter starts, so its entries already route clicks to
        // onClick.
        initPopup();
        mPresenter.init(recyclerView,orderBean);
        initData();
    }
    /**
     * 初始化
     */
    private void initPopup() {
        setmEasyPopup(R.layout.refund_account_pop);
        tvPopAccountBalance = (TextView) mEasyPopup.findViewById(R.id.tv_pop_account_balance);
        tvPopOriginalPathReturn = (TextView) mEasyPopup.findViewById(R.id.tv_pop_original_path_return);
        tvPopAccountBalance.setOnClickListener(this);
        tvPopOriginalPathReturn.setOnClickListener(this);
    }

    /**
     * Computes the displayed refund total: number times price for every product whose refund flag
     * is 0, plus the order freight once. For example, take one product with refund 0, number 2 and
     * price 10.5, a second product already flagged, and freight 5. That gives 2*10.5 + 5 = 26,
     * which goes through MyUtils.formatTow with a ¥ sign in front. With no order, the price text
     * keeps whatever the layout sets.
     */
    private void initData() {
        if (orderBean!=null){
            double money = 0;
            if (orderBean.getListOrderProduct()!=null&&orderBean.getListOrderProduct().size()>0){
                for (int i =0 ;i<orderBean.getListOrderProduct().size();i++){
                    if (orderBean.getListOrderProduct().get(i).getRefund() == 0){
                        money += orderBean.getListOrderProduct().get(i).getNumber() * orderBean.getListOrderProduct().get(i).getPrice();
                    }
                }
            }
            // Freight is added even when no product qualifies, so an order whose products are all
            // flagged still shows its freight.
            money += orderBean.getFreight_price();
            tvPrice.setText("\u00a5"+MyUtils.formatTow(money));
        }

        // The label starts as original-path return without calling mPresenter.setType. Until the
        // user picks an entry, the type is whatever the presenter holds.
        tvRefundAccount.setText(R.string.original_path_return);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_application_refund;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    @OnClick({R.id.fl_refund_account, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        // Handles both the ButterKnife-bound views and the popup TextViews registered in
        // initPopup, which is why the class also implements View.OnClickListener.
        switch (view.getId()) {
            case R.id.fl_refund_account:
                showmBottomEasyPopup(view);
                break;
            case R.id.tv_pop_account_balance:
                dismismEasyPopup();
                tvRefundAccount.setText(R.string.account_balance);
                // Types sent to the presenter are 1 for account balance and 2 for original-path
                // return, each matching the label set just above it.
                mPresenter.setType(1);
                break;
            case R.id.tv_pop_original_path_return:
                dismismEasyPopup();
                tvRefundAccount.setText(R.string.original_path_return);
                mPresenter.setType(2);
                break;
            case R.id.btn_submit:
                // A reason that is only whitespace counts as empty and gets a toast; nothing
                // reaches the presenter.
                if (!StringUtils.isEmpty(etReasonRefund.getText().toString().trim())){
                    mPresenter.orderRefund(etReasonRefund.getText().toString().trim());
                }else {
                    showShortToast(R.string.please_fill_in_the_reason_for_refund);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        switch (action) {
            case 2:
                doFinish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows one order's details, either a goods order (TYPE 0) or a points order (TYPE 1), chosen by
 * the intent extras that startActivity writes and initView reads. initView hands the recycler
 * view, type and id to OrderDetailsPresenter, which keeps the loaded order bean; setData then
 * reads that bean back to fill the state label, consignee, address, prices and order-info text.
 * The order state decides which rows and bottom buttons become visible. Taps on buttons, the
 * refund-rule popup and the confirm dialog all go through the single onClick, which opens other
 * screens or calls presenter actions. The dialog remembers which action it was opened for.
 */
package com.branemex.heyi.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.branemex.common.base.BaseActivity;
import com.branemex.common.commonutils.StringUtils;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyGridLayoutManager;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.bean.MyBasicGetBean;
import com.branemex.heyi.bean.OrderGetIntegralDetailBean;
import com.branemex.heyi.bean.OrderPageUserBean;
import com.branemex.heyi.ui.home.activity.ShoppingCartActivity;
import com.branemex.heyi.ui.order.contract.OrderDetailsContract;
import com.branemex.heyi.ui.order.model.OrderDetailsModel;
import com.branemex.heyi.ui.order.presenter.OrderDetailsPresenter;
import com.branemex.heyi.ui.shoppingcart.activity.PayActivity;
import com.branemex.heyi.ui.shoppingcart.activity.RichTextActivity;
import com.branemex.heyi.utils.MyUtils;

/**
 * 类描述：订单详情
 */

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter, OrderDetailsModel> implements OrderDetailsContract.View,
        CommonTitleBar.OnTitleBarListener,
        View.OnClickListener {

    /**
     * Header view that initImmersionBar passes to the immersion bar as its title bar.
     */
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.myRecyclerView)
    MyRecyclerView recyclerView;
    /**
     * Countdown text, written only by setTime.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.fl_time)
    FrameLayout flTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_collect_goods_name)
    TextView tvCollectGoodsName;
    @BindView(R.id.tv_collect_goods_phone)
    TextView tvCollectGoodsPhone;
    @BindView(R.id.tv_collect_goods_address)
    TextView tvCollectGoodsAddress;
    @BindView(R.id.fl_collect_goods_address)
    FrameLayout flCollectGoodsAddress;
    @BindView(R.id.tv_coupon_deduction)
    TextView tvCouponDeduction;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_total_colon)
    TextView tvTotalColon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_commodity_amount)
    TextView tvCommodityAmount;
    @BindView(R.id.ll_cost_information)
    LinearLayout llCostInformation;
    @BindView(R.id.tv_order_information)
    TextView tvOrderInformation;
    @BindView(R.id.btn_quick_replenishment)
    Button btnQuickReplenishment;
    @BindView(R.id.btn_confirmation_of_receipt)
    Button btnConfirmationOfReceipt;
    @BindView(R.id.btn_look_at_the_logistics)
    Button btnLookAtTheLogistics;
    @BindView(R.id.btn_apply_for_after_sale)
    Button btnApplyForAfterSale;
    @BindView(R.id.ll_bottom_btn_layout)
    LinearLayout llBottomBtnLayout;
    /**
     * Second bottom button row, made visible only for goods state 5 and points state 2.
     */
    @BindView(R.id.ll_bottom_btn_layout_two)
    LinearLayout llBottomBtnLayoutTwo;
    @BindView(R.id.btn_cancellation_of_order)
    Button btnCancellationOfOrder;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Refund-application row, shown in goods states 1 to 4 only when MyUtils.isTodayRefund accepts
     * the order's create time.
     */
    @BindView(R.id.ll_application_for_refund)
    LinearLayout llApplicationForRefund;
    /**
     * State label: the mapped order state, plus the partial-refund suffix for goods orders with a
     * positive refund price.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    /**
     * Refund details (amount and reason) in goods states 8 and 9, or the bare cause text in the
     * goods default state.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Set on the first onResume so that refreshInitDialog runs once per activity instance, not on
     * every return to the screen.
     */
    private boolean isDialogFist = false;

    ///////////////////////////////////////////////////////////////////////////
    /*退款说明弹窗*/
    private FrameLayout flRefundClose;

    ///////////////////////////////////////////////////////////////////////////
    /*普通弹窗*/
    private View ordinaryDialogView;
    /**
     * Views inside the shared confirm dialog, looked up once in initDialog and reused by every
     * showMyDialog call.
     */
    private TextView tvOrdinaryDialogTitle;
    /**
     * Left dialog button; its click goes to onClick and only closes the dialog.
     */
    private Button tvOrdinaryDialogBottomLeft;
    /**
     * Right dialog button; its click goes to onClick, which closes the dialog and then runs the
     * action picked by dialogType.
     */
    private Button tvOrdinaryDialogBottomRight;

    /**
     * Action the confirm dialog was last opened for: 1 deletes the order and 2 confirms receipt.
     * It stays -1 until showMyDialog runs, and with -1 the right button only closes the dialog.
     */
    private int dialogType = -1;

    ///////////////////////////////////////////////////////////////////////////
    private int commodityType = 0;
    /**
     * Fallback used when the "ID" extra is missing. The unnumbered commodityType field above it
     * works the same way for "TYPE", falling back to 0, the goods-order branch.
     */
    private int orderId = -1;

    /**
     * The "TYPE" and "ID" keys written here must match the ones initView reads. type picks the
     * goods (0) or points (1) branch, and any other value makes setData show no order data.
     */
    public static void startActivity(Activity context, int type, int orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("ID", orderId);
        context.startActivity(intent);
    }

    /**
     * Only calls the base class. Layout, binding and the init calls shown below are left to
     * BaseActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Resource id of the colour used for the status bar.
     */
    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * After the base setup, registers topView as the title bar so the immersion bar can make room
     * for the status bar above it.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(topView).init();
    }

    /**
     * The flag is set after the call, so a second resume skips refreshInitDialog even though the
     * activity was never recreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isDialogFist) {
            refreshInitDialog();
            isDialogFist = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * Gives the presenter this activity as its contract view, together with the model instance, so
     * it can call back setData, setTime, setCommodityAmount and the navigation callbacks.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The extras must be read before mPresenter.init, because init receives commodityType and
     * orderId. The popup and dialog listeners are attached before init, so their views already
     * exist by the time the presenter starts.
     */
    @Override
    public void initView() {

        commodityType = getIntent().getIntExtra("TYPE", commodityType);
        orderId = getIntent().getIntExtra("ID", orderId);

        titlebar.setListener(this);
        // A one-column grid, which lays the order's item rows out one per line.
        recyclerView.setLayoutManager(new MyGridLayoutManager(mContext, 1));

        initPopup();
        initDialog();
        mPresenter.init(recyclerView, commodityType, orderId);
    }

    private void initPopup() {

        setmEasyPopup(R.layout.refund_layout_right_pop);

        // Needs the popup created by the line above, otherwise there is no view to search for the
        // close area.
        flRefundClose = (FrameLayout) mEasyPopup.findViewById(R.id.fl_refund_close);

        //设置监听
        flRefundClose.setOnClickListener(this);
    }

    private void initDialog() {

        // Inflated with no parent, so the layout's root layout params are not applied here; the
        // dialog host that shows it attaches it later.
        ordinaryDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ordinary_layout, null);

        tvOrdinaryDialogTitle = ButterKnife.findById(ordinaryDialogView, R.id.tv_ordinary_title);
        tvOrdinaryDialogBottomLeft = ButterKnife.findById(ordinaryDialogView, R.id.btn_ordinary_bottom_left);
        tvOrdinaryDialogBottomRight = ButterKnife.findById(ordinaryDialogView, R.id.btn_ordinary_bottom_right);

        //设置监听
        tvOrdinaryDialogBottomLeft.setOnClickListener(this);
        tvOrdinaryDialogBottomRight.setOnClickListener(this);

    }

    /**
     * Stores the action type first, so that the right button in onClick knows which presenter call
     * to make. Types 1 and 2 set their own title. Any other type keeps the previous title text and
     * still shows the dialog.
     */
    public void showMyDialog(int type) {
        dialogType = type;
        switch (type) {
            case 1:
                tvOrdinaryDialogTitle.setText("确认取消订单？");
                break;
            case 2:
                tvOrdinaryDialogTitle.setText("请确认已经收到宝贝，\n否则可能财务两空！");
                break;
        }

        showMainDialog(ordinaryDialogView);
    }

    /**
     * Fills the screen from the bean the presenter currently holds. It does nothing when the bean
     * for commodityType is null or when commodityType is neither 0 nor 1. Each state branch only
     * ever makes views VISIBLE, so any view a branch does not touch keeps its visibility from the
     * layout.
     */
    @Override
    public void setData() {

        //商品订单
        if (commodityType == 0 && mPresenter.getGoodsOrderBean() != null) {

            // Goods-order branch. The bean is read once here and used for every field below.
            OrderPageUserBean.ListBean.GoodsOrderBean goodsOrderBean = mPresenter.getGoodsOrderBean();

            // Builds the state label. isRefund also controls, in states 8 and 9, whether freight
            // is added to the refund amount.
            StringBuilder stateStringBuilder = new StringBuilder();
            stateStringBuilder.append(MyUtils.setOrderState(goodsOrderBean.getState()));
            boolean isRefund = false;
            if (goodsOrderBean.getRefund_price() > 0) {
                stateStringBuilder.append("(部分退款)");
                isRefund = true;
            } else {
                stateStringBuilder.append("");
            }
            tvType.setText(stateStringBuilder.toString());

            // Name and phone are written only when present; when empty, the view keeps its layout
            // text.
            if (!StringUtils.isEmpty(goodsOrderBean.getRec_name())) {
                tvCollectGoodsName.setText(mContext.getString(R.string.consignee) + goodsOrderBean.getRec_name());
            }
            if (!StringUtils.isEmpty(goodsOrderBean.getRec_mobile())) {
                tvCollectGoodsPhone.setText(goodsOrderBean.getRec_mobile());
            }

            // The address parts are joined with no separators after the label, in the order
            // province, city, region, detail. Empty parts are skipped, so province "A" with an
            // empty city and region "B" gives label + "AB".
            StringBuilder addressStringBuilder = new StringBuilder();
            addressStringBuilder.append(mContext.getString(R.string.receiving_address_colon));
            if (!StringUtils.isEmpty(goodsOrderBean.getProvince())) {
                addressStringBuilder.append(goodsOrderBean.getProvince());
            }
            if (!StringUtils.isEmpty(goodsOrderBean.getCity())) {
                addressStringBuilder.append(goodsOrderBean.getCity());
            }
            if (!StringUtils.isEmpty(goodsOrderBean.getRegion())) {
                addressStringBuilder.append(goodsOrderBean.getRegion());
            }
            if (!StringUtils.isEmpty(goodsOrderBean.getDetailed_address())) {
                addressStringBuilder.append(goodsOrderBean.getDetailed_address());
            }
            tvCollectGoodsAddress.setText(addressStringBuilder.toString());
            // Each amount goes through MyUtils.formatTow. The coupon deduction is shown with a
            // leading minus, and the weight is printed raw with a gram suffix.
            tvCouponDeduction.setText("-¥" + MyUtils.formatTow(goodsOrderBean.getDiscount_coupon_price()));
            tvFreight.setText("¥" + MyUtils.formatTow(goodsOrderBean.getFreight_price()));
            tvWeight.setText("(预估重量：" + goodsOrderBean.getTotal_weight() + "g)");
            tvPrice.setText("¥" + MyUtils.formatTow(goodsOrderBean.getTotal_price()));

            StringBuilder orderInfoStringBuilder = new StringBuilder();
            StringBuilder tvContentStringBuilder = new StringBuilder();

            // Sum of number times price over all products. This amount is displayed only as the
            // refund amount in states 8 and 9. For example, 2 × 10.5 plus 1 × 3 gives 24.0, and an
            // empty or null product list gives 0.
            double goodsAmount = 0;
            if (goodsOrderBean.getListOrderProduct() != null && goodsOrderBean.getListOrderProduct().size() > 0) {
                for (int i = 0; i < goodsOrderBean.getListOrderProduct().size(); i++) {
                    goodsAmount += goodsOrderBean.getListOrderProduct().get(i).getNumber() * goodsOrderBean.getListOrderProduct().get(i).getPrice();
                }
            }

            // Every branch builds the same order-number and create-time lines. They differ in
            // which optional time lines are appended after them and which rows and buttons are
            // shown.
            switch (goodsOrderBean.getState()) {
                case 0:
                    // State 0 is the only one that shows the time row and the cancel and pay
                    // buttons. Its order info has only the number and create time.
                    llTime.setVisibility(View.VISIBLE);
                    llCostInformation.setVisibility(View.VISIBLE);
                    llBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvTotalColon.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    btnCancellationOfOrder.setVisibility(View.VISIBLE);
                    btnPay.setVisibility(View.VISIBLE);

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getOrder_number())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getOrder_number());
                    }
                    orderInfoStringBuilder.append("\r\n");
                    orderInfoStringBuilder.append(mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCreate_time())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getCreate_time());
                    }
                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;

                // States 1 to 4 share one layout: cost rows, total, and the optional pay-finished
                // and delivery-time lines. None of them shows an action button here.
                case 1:
                case 2:
                case 3:
                case 4:
                    llCostInformation.setVisibility(View.VISIBLE);
                    llBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvTotalColon.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);

                    if (MyUtils.isTodayRefund(goodsOrderBean.getCreate_time())) {
                        llApplicationForRefund.setVisibility(View.VISIBLE);
                    }

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getOrder_number())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getOrder_number());
                    }
                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCreate_time())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getCreate_time());
                    }

                    // Each optional time line is appended with its own "\r\n" prefix, so a missing
                    // time leaves no blank line.
                    if (!StringUtils.isEmpty(goodsOrderBean.getPay_finished_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.pay_finished_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getPay_finished_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getDelivery_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;

                // State 5 shows both bottom rows with the after-sale, logistics and
                // confirm-receipt buttons. Its text is built the same way as in states 1 to 4.
                case 5:
                    llCostInformation.setVisibility(View.VISIBLE);
                    llBottomBtnLayout.setVisibility(View.VISIBLE);
                    llBottomBtnLayoutTwo.setVisibility(View.VISIBLE);
                    tvTotalColon.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    btnApplyForAfterSale.setVisibility(View.VISIBLE);
                    btnLookAtTheLogistics.setVisibility(View.VISIBLE);
                    btnConfirmationOfReceipt.setVisibility(View.VISIBLE);

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getOrder_number())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getOrder_number());
                    }

                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCreate_time())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getCreate_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getPay_finished_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.pay_finished_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getPay_finished_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getDelivery_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;

                // States 6 and 7 render identically: cost rows, total and the quick-replenishment
                // button.
                case 6:
                    llCostInformation.setVisibility(View.VISIBLE);
                    llBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvTotalColon.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    btnQuickReplenishment.setVisibility(View.VISIBLE);

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getOrder_number())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getOrder_number());
                    }

                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCreate_time())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getCreate_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getPay_finished_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.pay_finished_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getPay_finished_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getDelivery_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;

                case 7:
                    llCostInformation.setVisibility(View.VISIBLE);
                    llBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvTotalColon.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    btnQuickReplenishment.setVisibility(View.VISIBLE);

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getOrder_number())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getOrder_number());
                    }

                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCreate_time())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getCreate_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getPay_finished_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.pay_finished_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getPay_finished_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getDelivery_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;

                // States 8 and 9 render identically. They add the refund block in tvContent and a
                // refund-time line to the order info.
                case 8:
                    llCostInformation.setVisibility(View.VISIBLE);
                    llBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvTotalColon.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.VISIBLE);

                    tvContentStringBuilder.append(mContext.getString(R.string.refund_amount_colon));
                    tvContentStringBuilder.append("¥");
                    // Freight is added only when there was no partial refund. For example, with
                    // products summing to 24.0 and freight 5, the refund amount shows
                    // formatTow(29.0); with refund_price > 0 it shows formatTow(24.0).
                    if (!isRefund) {
                        goodsAmount += goodsOrderBean.getFreight_price();
                    }
                    tvContentStringBuilder.append(MyUtils.formatTow(goodsAmount) + "\r\n");
                    tvContentStringBuilder.append(mContext.getString(R.string.reasons_for_refunds_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCause())) {
                        tvContentStringBuilder.append(goodsOrderBean.getCause());
                    }
                    tvContent.setText(tvContentStringBuilder.toString());

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getOrder_number())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getOrder_number());
                    }

                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCreate_time())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getCreate_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getPay_finished_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.pay_finished_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getPay_finished_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getDelivery_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getRefund_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.refund_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getRefund_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;

                case 9:
                    llCostInformation.setVisibility(View.VISIBLE);
                    llBottomBtnLayout.setVisibility(View.VISIBLE);
                    tvTotalColon.setVisibility(View.VISIBLE);
                    tvPrice.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.VISIBLE);

                    tvContentStringBuilder.append(mContext.getString(R.string.refund_amount_colon));
                    tvContentStringBuilder.append("¥");
                    if (!isRefund) {
                        goodsAmount += goodsOrderBean.getFreight_price();
                    }
                    tvContentStringBuilder.append(MyUtils.formatTow(goodsAmount) + "\r\n");
                    tvContentStringBuilder.append(mContext.getString(R.string.reasons_for_refunds_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCause())) {
                        tvContentStringBuilder.append(goodsOrderBean.getCause());
                    }
                    tvContent.setText(tvContentStringBuilder.toString());

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getOrder_number())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getOrder_number());
                    }

                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCreate_time())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getCreate_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getPay_finished_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.pay_finished_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getPay_finished_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getDelivery_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getRefund_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.refund_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getRefund_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;

                // Any other state changes no visibility. tvContent gets the cause text alone, with
                // no label, or an empty string when there is no cause.
                default:

                    if (!StringUtils.isEmpty(goodsOrderBean.getCause())) {
                        tvContentStringBuilder.append(goodsOrderBean.getCause());
                    }
                    tvContent.setText(tvContentStringBuilder.toString());

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getOrder_number())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getOrder_number());
                    }

                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(goodsOrderBean.getCreate_time())) {
                        orderInfoStringBuilder.append(goodsOrderBean.getCreate_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getPay_finished_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.pay_finished_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getPay_finished_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getDelivery_time());
                    }

                    if (!StringUtils.isEmpty(goodsOrderBean.getRefund_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.refund_time_colon));
                        orderInfoStringBuilder.append(goodsOrderBean.getRefund_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;
            }

        } else if (commodityType == 1 && mPresenter.getOrderGetIntegralDetailBean() != null) {
            // Points-order branch. It uses setIntegralOrderState for the label and has no
            // partial-refund check, no price fields and no pay-finished time.
            OrderGetIntegralDetailBean orderGetIntegralDetailBean = mPresenter.getOrderGetIntegralDetailBean();

            tvType.setText(MyUtils.setIntegralOrderState(orderGetIntegralDetailBean.getState()));
            if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getRec_name())) {
                tvCollectGoodsName.setText(mContext.getString(R.string.consignee) + orderGetIntegralDetailBean.getRec_name());
            }
            if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getRec_mobile())) {
                tvCollectGoodsPhone.setText(orderGetIntegralDetailBean.getRec_mobile());
            }

            // Same address joining as in the goods branch: no separators, and empty parts are
            // skipped.
            StringBuilder addressStringBuilder = new StringBuilder();
            addressStringBuilder.append(mContext.getString(R.string.receiving_address_colon));
            if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getProvince())) {
                addressStringBuilder.append(orderGetIntegralDetailBean.getProvince());
            }
            if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getCity())) {
                addressStringBuilder.append(orderGetIntegralDetailBean.getCity());
            }
            if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getRegion())) {
                addressStringBuilder.append(orderGetIntegralDetailBean.getRegion());
            }
            if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getDetailed_address())) {
                addressStringBuilder.append(orderGetIntegralDetailBean.getDetailed_address());
            }
            tvCollectGoodsAddress.setText(addressStringBuilder.toString());

            StringBuilder orderInfoStringBuilder = new StringBuilder();
            // States 0, 1, 3 and 4 only fill the order info. State 2 also shows the logistics and
            // confirm buttons. Any other state leaves tvOrderInformation unchanged.
            switch (orderGetIntegralDetailBean.getState()) {
                case 0:
                case 1:
                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getOrder_number())) {
                        orderInfoStringBuilder.append(orderGetIntegralDetailBean.getOrder_number());
                    }
                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getCreate_time())) {
                        orderInfoStringBuilder.append(orderGetIntegralDetailBean.getCreate_time());
                    }

                    if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(orderGetIntegralDetailBean.getDelivery_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;

                case 2:
                    llBottomBtnLayoutTwo.setVisibility(View.VISIBLE);
                    btnLookAtTheLogistics.setVisibility(View.VISIBLE);
                    btnConfirmationOfReceipt.setVisibility(View.VISIBLE);

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getOrder_number())) {
                        orderInfoStringBuilder.append(orderGetIntegralDetailBean.getOrder_number());
                    }

                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getCreate_time())) {
                        orderInfoStringBuilder.append(orderGetIntegralDetailBean.getCreate_time());
                    }

                    if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(orderGetIntegralDetailBean.getDelivery_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;

                case 3:
                case 4:

                    orderInfoStringBuilder.append(mContext.getString(R.string.order_number_colon));
                    if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getOrder_number())) {
                        orderInfoStringBuilder.append(orderGetIntegralDetailBean.getOrder_number());
                    }

                    orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.create_time_colon));
                    if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getCreate_time())) {
                        orderInfoStringBuilder.append(orderGetIntegralDetailBean.getCreate_time());
                    }

                    if (!StringUtils.isEmpty(orderGetIntegralDetailBean.getDelivery_time())) {
                        orderInfoStringBuilder.append("\r\n" + mContext.getString(R.string.deliver_goods_time_colon));
                        orderInfoStringBuilder.append(orderGetIntegralDetailBean.getDelivery_time());
                    }

                    tvOrderInformation.setText(orderInfoStringBuilder.toString());
                    break;
            }

        }
    }

    /**
     * Contract callback that opens the shopping cart.
     */
    @Override
    public void startShoppingCart() {
        ShoppingCartActivity.startActivity(this);
    }

    /**
     * Contract callback that closes this screen once the order has been deleted.
     */
    @Override
    public void orderDeleteSuccess() {
        doFinish();
    }

    /**
     * Handles both the ButterKnife-bound ids listed here and the popup and dialog buttons that
     * were given this listener by hand.
     */
    @OnClick({R.id.iv_freight_rule, R.id.iv_refund_rule, R.id.btn_look_at_the_logistics, R.id.btn_apply_for_after_sale, R.id.btn_quick_replenishment, R.id.btn_confirmation_of_receipt, R.id.btn_pay, R.id.btn_cancellation_of_order, R.id.btn_application_for_refund})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Opens a rich-text screen with the freight rules taken from the MyBasicGetBean
            // singleton.
            case R.id.iv_freight_rule:
                //运费规则
                RichTextActivity.startActivity(this, MyBasicGetBean.getInstance().getRules_freight(), 1);
                break;

            //退款说明
            case R.id.iv_refund_rule:
                // Passes the tapped icon to the base popup helper. It is closed by the
                // fl_refund_close case below.
                showmEasyPopup(view);
                break;

            //查看物流
            case R.id.btn_look_at_the_logistics:

                //商品订单
                if (commodityType == 0 && mPresenter.getGoodsOrderBean() != null) {

                    // The logistics screen takes the first product's image, and does not open at
                    // all if the goods order has no products.
                    OrderPageUserBean.ListBean.GoodsOrderBean goodsOrderBean = mPresenter.getGoodsOrderBean();

                    if (goodsOrderBean != null) {
                        if (goodsOrderBean.getListOrderProduct() != null && goodsOrderBean.getListOrderProduct().size() > 0) {
                            OrderPageUserBean.ListBean.GoodsOrderBean.ListOrderProductBean listOrderProductBean = goodsOrderBean.getListOrderProduct().get(0);
                            LookLogisticsActivity.startActivity(this, goodsOrderBean.getSum_order_id(), listOrderProductBean.getImage(), goodsOrderBean.getDelivery_status(), goodsOrderBean.getExpress_id(), goodsOrderBean.getPhone(), goodsOrderBean.getLogistics());
                        }
                    }

                } else if (commodityType == 1 && mPresenter.getOrderGetIntegralDetailBean() != null) {
                    // Points orders carry the image on the order bean itself, so no product list
                    // is needed.
                    OrderGetIntegralDetailBean orderGetIntegralDetailBean = mPresenter.getOrderGetIntegralDetailBean();

                    LookLogisticsActivity.startActivity(this, orderGetIntegralDetailBean.getSum_order_id(), orderGetIntegralDetailBean.getImage(), orderGetIntegralDetailBean.getDelivery_status(), orderGetIntegralDetailBean.getExpress_id(), orderGetIntegralDetailBean.getPhone(), orderGetIntegralDetailBean.getLogistics());
                }
                break;

            //申请售后
            case R.id.btn_apply_for_after_sale:
                // Opens the after-sale screen without passing any order data.
                AfterSaleActivity.startActivity(this);
                break;

            //申请退款
            case R.id.btn_application_for_refund:
                // Works only from the goods-order bean, whatever commodityType is. If the
                // presenter holds no goods bean, nothing happens.
                if (mPresenter.getGoodsOrderBean() != null) {
                    ApplicationRefundActivity.startActivity(this, mPresenter.getGoodsOrderBean());
                }
                break;

            //快速补充
            case R.id.btn_quick_replenishment:
                // Replenishment is requested only for goods orders whose goods_variation is 0. Any
                // other value makes the tap do nothing.
                if (commodityType == 0 && mPresenter.getGoodsOrderBean() != null) {
                    if (mPresenter.getGoodsOrderBean().getGoods_variation() == 0) {
                        mPresenter.orderSaveReplenishment();
                    }
                }
                break;

            //取消订单
            case R.id.btn_cancellation_of_order:
                // Neither action is run here: the dialog opens with the type, and the presenter
                // call happens only if the right button is pressed.
                showMyDialog(1);
                break;

            //确认收货
            case R.id.btn_confirmation_of_receipt:
                showMyDialog(2);
                break;

            //支付
            case R.id.btn_pay:
                // Sends the goods order's total, formatted by MyUtils.formatTow, and its id to
                // PayActivity, with the other arguments fixed. Nothing happens without a goods
                // bean.
                if (mPresenter.getGoodsOrderBean() != null) {
                    PayActivity.startActivity(this, -1, -1, "", "", "", -1, MyUtils.formatTow(mPresenter.getGoodsOrderBean().getTotal_price()), 1, mPresenter.getGoodsOrderBean().getId());
                }
                break;

            //退款说明弹窗右侧关闭按钮
            case R.id.fl_refund_close:
                dismismEasyPopup();
                break;
            //普通弹窗左侧按钮
            case R.id.btn_ordinary_bottom_left:
                dismissMainDialog();
                break;

            //普通弹窗右侧按钮
            case R.id.btn_ordinary_bottom_right:
                // The dialog is closed before the presenter call, so it is gone even if the call
                // later reports an error. dialogType is not reset, so it stays the same until the
                // next showMyDialog.
                dismissMainDialog();
                switch (dialogType) {
                    case 1:
                        mPresenter.orderDelete();
                        break;
                    case 2:
                        mPresenter.orderReceiving();
                        break;
                }
                break;

        }
    }

    /**
     * Contract callback. The commodity amount comes formatted from its caller, not from the
     * goodsAmount sum in setData.
     */
    @Override
    public void setCommodityAmount(String price) {
        tvCommodityAmount.setText("¥" + price);
    }

    /**
     * Title-bar callback. Only action 2 is handled; every other action is ignored.
     */
    @Override
    public void onClicked(View v, int action, String tag) {

        //返回
        if (action == 2) {
            doFinish();
        }
    }

    /**
     * Contract callback that shows the remaining-time text as given.
     */
    @Override
    public void setTime(String remainTime) {
        tvTime.setText(remainTime);
    }

    /**
     * Calls the presenter's cancelAllTimers after the base teardown, so countdown work does not
     * keep running after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.cancelAllTimers();
    }
}

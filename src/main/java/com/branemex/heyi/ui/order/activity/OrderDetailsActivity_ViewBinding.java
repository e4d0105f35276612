/*
 * Fills OrderDetailsActivity's view fields from a root view: the order list, the countdown area,
 * the consignee details, the cost lines, the order text, the refund area and two bottom button
 * rows. It registers a debounced click listener on nine views. Six of the nine are also exposed as
 * Button fields. The two rule icons and the refund-application button are click-only and are kept
 * solely in the private view fields here. unbind() nulls every activity field and then detaches
 * all nine listeners, and it may run only once.
 */
package com.branemex.heyi.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;

/**
 * ButterKnife binder for OrderDetailsActivity. The rule icons and the order buttons all go to the
 * one onClick(View), which tells them apart by view id.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * These nine fields hold the click sources only so unbind() can remove their listeners; the
   * activity reaches six of the same views through its own Button fields.
   */
  private View viewIvFreightRule;

  private View viewIvRefundRule;

  private View viewBtnLookAtTheLogistics;

  private View viewBtnApplyForAfterSale;

  private View viewBtnQuickReplenishment;

  private View viewBtnConfirmationOfReceipt;

  private View viewBtnPay;

  private View viewBtnCancellationOfOrder;

  private View viewBtnApplicationForRefund;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form lets the caller choose the root; every lookup below is scoped to it, and
   * the activity reference is final so the listeners can capture it.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields use findRequiredViewAsType, which looks up and casts in one step and throws
    // with the quoted field name if the id is missing or the class differs.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // The list is cast to MyRecyclerView, so the layout must declare that class, or a subclass of
    // it, at this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tvTime, flTime and llTime are three separate ids; the binder does not check how they nest.
    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FrameLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvCollectGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_name, "field 'tvCollectGoodsName'", TextView.class);
    target.tvCollectGoodsPhone = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_phone, "field 'tvCollectGoodsPhone'", TextView.class);
    target.tvCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_address, "field 'tvCollectGoodsAddress'", TextView.class);
    target.flCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.fl_collect_goods_address, "field 'flCollectGoodsAddress'", FrameLayout.class);
    target.tvCouponDeduction = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deduction, "field 'tvCouponDeduction'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvTotalColon = Utils.findRequiredViewAsType(source, R.id.tv_total_colon, "field 'tvTotalColon'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCommodityAmount = Utils.findRequiredViewAsType(source, R.id.tv_commodity_amount, "field 'tvCommodityAmount'", TextView.class);
    target.llCostInformation = Utils.findRequiredViewAsType(source, R.id.ll_cost_information, "field 'llCostInformation'", LinearLayout.class);
    target.tvOrderInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_information, "field 'tvOrderInformation'", TextView.class);
    // For a view that is both a field and a click source, findRequiredView fetches it once,
    // castView casts it for the field, and the same object gets the listener; the description
    // names both uses so that an error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.btn_quick_replenishment, "field 'btnQuickReplenishment' and method 'onClick'");
    target.btnQuickReplenishment = Utils.castView(view, R.id.btn_quick_replenishment, "field 'btnQuickReplenishment'", Button.class);
    viewBtnQuickReplenishment = view;
    // Every listener here forwards to the same target.onClick, which has to branch on p0's id; a
    // new button id needs a case there too. The debounce flag in ButterKnife is shared by all such
    // listeners, so a tap on a second button before the reset runs is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmation_of_receipt, "field 'btnConfirmationOfReceipt' and method 'onClick'");
    target.btnConfirmationOfReceipt = Utils.castView(view, R.id.btn_confirmation_of_receipt, "field 'btnConfirmationOfReceipt'", Button.class);
    viewBtnConfirmationOfReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_at_the_logistics, "field 'btnLookAtTheLogistics' and method 'onClick'");
    target.btnLookAtTheLogistics = Utils.castView(view, R.id.btn_look_at_the_logistics, "field 'btnLookAtTheLogistics'", Button.class);
    viewBtnLookAtTheLogistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_for_after_sale, "field 'btnApplyForAfterSale' and method 'onClick'");
    target.btnApplyForAfterSale = Utils.castView(view, R.id.btn_apply_for_after_sale, "field 'btnApplyForAfterSale'", Button.class);
    viewBtnApplyForAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two bottom rows are bound as containers only and get no listener.
    target.llBottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_layout, "field 'llBottomBtnLayout'", LinearLayout.class);
    target.llBottomBtnLayoutTwo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_layout_two, "field 'llBottomBtnLayoutTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cancellation_of_order, "field 'btnCancellationOfOrder' and method 'onClick'");
    target.btnCancellationOfOrder = Utils.castView(view, R.id.btn_cancellation_of_order, "field 'btnCancellationOfOrder'", Button.class);
    viewBtnCancellationOfOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refund-application container and its type and content texts are plain fields; the button
    // that opens the application gets a listener below but no field.
    target.llApplicationForRefund = Utils.findRequiredViewAsType(source, R.id.ll_application_for_refund, "field 'llApplicationForRefund'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The rule icons get listeners but no activity field, so the activity cannot reach them
    // through a bound reference.
    view = Utils.findRequiredView(source, R.id.iv_freight_rule, "method 'onClick'");
    viewIvFreightRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refund_rule, "method 'onClick'");
    viewIvRefundRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the rule icons, this button has no field, unlike the six order buttons bound above.
    view = Utils.findRequiredView(source, R.id.btn_application_for_refund, "method 'onClick'");
    viewBtnApplicationForRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding the views after unbind(); any
    // later use of these fields throws NullPointerException.
    target.topView = null;
    target.titlebar = null;
    target.recyclerView = null;
    target.tvTime = null;
    target.flTime = null;
    target.llTime = null;
    target.tvCollectGoodsName = null;
    target.tvCollectGoodsPhone = null;
    target.tvCollectGoodsAddress = null;
    target.flCollectGoodsAddress = null;
    target.tvCouponDeduction = null;
    target.tvFreight = null;
    target.tvWeight = null;
    target.tvTotalColon = null;
    target.tvPrice = null;
    target.tvCommodityAmount = null;
    target.llCostInformation = null;
    target.tvOrderInformation = null;
    target.btnQuickReplenishment = null;
    target.btnConfirmationOfReceipt = null;
    target.btnLookAtTheLogistics = null;
    target.btnApplyForAfterSale = null;
    target.llBottomBtnLayout = null;
    target.llBottomBtnLayoutTwo = null;
    target.btnCancellationOfOrder = null;
    target.btnPay = null;
    target.llApplicationForRefund = null;
    target.tvType = null;
    target.tvContent = null;

    // The listeners capture the activity, so they are cleared to stop the views from keeping it
    // reachable.
    viewIvFreightRule.setOnClickListener(null);
    viewIvFreightRule = null;
    viewIvRefundRule.setOnClickListener(null);
    viewIvRefundRule = null;
    viewBtnLookAtTheLogistics.setOnClickListener(null);
    viewBtnLookAtTheLogistics = null;
    viewBtnApplyForAfterSale.setOnClickListener(null);
    viewBtnApplyForAfterSale = null;
    viewBtnQuickReplenishment.setOnClickListener(null);
    viewBtnQuickReplenishment = null;
    viewBtnConfirmationOfReceipt.setOnClickListener(null);
    viewBtnConfirmationOfReceipt = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnCancellationOfOrder.setOnClickListener(null);
    viewBtnCancellationOfOrder = null;
    // Each pair clears one listener and its reference independently, so the order of the pairs
    // does not matter; missing a pair would leave that view holding the activity.
    viewBtnApplicationForRefund.setOnClickListener(null);
    viewBtnApplicationForRefund = null;
  }
}

/*
 * Assigns each annotated field of ConfirmationOrderActivity from views looked up in a root view,
 * and routes clicks on five views to the activity's onClick through debouncing listeners. The
 * single-argument constructor uses the window's decor view as that root. The view objects that
 * received listeners are kept in fields so that unbind can detach them, and unbind also nulls
 * every bound field on the activity. The described names such as "field 'titlebar'" are text for
 * the error raised when a required view is not found.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;

public class ConfirmationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected and rejected.
   */
  private ConfirmationOrderActivity target;

  /**
   * Holds the view given a click listener, so unbind can clear that listener later.
   */
  private View view2131296522;

  private View view2131296762;

  private View view2131296758;

  private View view2131296954;

  private View view2131296365;

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(ConfirmationOrderActivity target) {
    // Binds against the whole window content, so every id must be present somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(final ConfirmationOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed; a missing view or one of the wrong class fails here
    // instead of producing a null field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
    target.tvCollectGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_name, "field 'tvCollectGoodsName'", TextView.class);
    target.tvCollectGoodsPhone = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_phone, "field 'tvCollectGoodsPhone'", TextView.class);
    target.tvCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_address, "field 'tvCollectGoodsAddress'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvCommodityAmount = Utils.findRequiredViewAsType(source, R.id.tv_commodity_amount, "field 'tvCommodityAmount'", TextView.class);
    target.tvDistributionMode = Utils.findRequiredViewAsType(source, R.id.tv_distribution_mode, "field 'tvDistributionMode'", TextView.class);
    target.tvCouponDeduction = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deduction, "field 'tvCouponDeduction'", TextView.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The local view variable is reused for each clickable view, and each one is also copied into
    // its own field for unbind.
    view = Utils.findRequiredView(source, R.id.fl_collect_goods_address, "method 'onClick'");
    view2131296522 = view;
    // The debouncing listener ignores another click that arrives before the first has been
    // handled, which prevents double navigation from a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distribution_mode, "method 'onClick'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_deduction, "method 'onClick'");
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freight, "method 'onClick'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is routed to the same onClick as the other four, and onClick tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view2131296365 = view;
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
    ConfirmationOrderActivity target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are cleared so that the activity no longer holds its views after unbinding.
    target.titlebar = null;
    target.topView = null;
    target.myRecyclerView = null;
    target.tvCollectGoodsName = null;
    target.tvCollectGoodsPhone = null;
    target.tvCollectGoodsAddress = null;
    target.etNote = null;
    target.tvCommodityAmount = null;
    target.tvDistributionMode = null;
    target.tvCouponDeduction = null;
    target.tvFreightPrice = null;
    target.tvWeight = null;
    target.tvPrice = null;

    // Detaches each click listener before dropping the view reference, so the listeners no longer
    // call into the activity.
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}

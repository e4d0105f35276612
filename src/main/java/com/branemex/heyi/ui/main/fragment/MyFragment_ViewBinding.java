/*
 * Connects MyFragment to its layout. The constructor finds each view by id and casts it into the
 * matching fragment field, and each tappable view gets a debouncing listener that forwards to the
 * fragment's one onClick(View). The tappable views are also stored privately so unbind can remove
 * their listeners after nulling the fragment's fields. The four fl_* order-status tiles are
 * click-only and are held only in these private fields. Binding happens on the UI thread on an
 * inflated layout, and unbind may run exactly once afterwards.
 */
package com.branemex.heyi.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.common.commonwidget.RCImageView;
import com.branemex.heyi.R;
import com.branemex.heyi.widget.MyScrollView;
import com.branemex.heyi.widget.my.MyItemView;

/**
 * ButterKnife binder for MyFragment (fragment_my). Each required lookup throws if its id is missing
 * from the layout, naming the field or method in the message.
 *
 * MyFragment's @OnClick lists three ids by number: 2131297141 (R.id.tv_invite), 2131297143
 * (R.id.tv_join_us) and 2131297144 (R.id.tv_name), pinned in res/values/public.xml. 2131297144 is
 * the same id as R.id.tv_name, which the annotation also names, so tv_name gets one listener.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind and is null afterwards, which is how unbind
   * rejects a second call.
   */
  private MyFragment target;

  /**
   * One private View per clickable id, sixteen in all, each kept only so unbind can detach its
   * listener.
   */
  private View viewIvIcon;

  private View viewTvName;

  private View viewTvOrder;

  private View viewLlMyOrder;

  private View viewMvCollect;

  private View viewMvCoupon;

  private View viewMvStep;

  private View viewMvWallet;

  private View viewTvCustomerService;

  private View viewTvJoinUs;

  private View viewTvReplan;

  private View viewTvInvite;

  private View viewFlPendingPayment;

  private View viewFlPendingDelivery;

  private View viewFlGoodsToBeReceived;

  private View viewFlRefund;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // titlebar only needs a field, so it is fetched and cast in one call, and nothing beyond the
    // fragment field is kept for unbind.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // Views with both a field and a listener are found untyped first, so the same View can be cast
    // into the field, given a listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    // RCImageView is the app's own widget; if the layout puts another class at iv_icon, castView
    // throws an IllegalStateException that names ivIcon.
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", RCImageView.class);
    viewIvIcon = view;
    // Debouncing drops any further click on a debounced view until a re-enable posted to the main
    // thread runs, so a double tap on the avatar reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call this same method with the tapped view, which is the
        // fragment's only way to tell which one was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvIntegral, like the other labels bound without a listener, only gets a field that unbind
    // later nulls.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    viewTvOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    viewLlMyOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgMemberTag = Utils.findRequiredViewAsType(source, R.id.img_member_tag, "field 'imgMemberTag'", ImageView.class);
    // rvTable and rvRecomm are typed as the app's MyRecyclerView, so a plain RecyclerView at these
    // ids would fail the cast.
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", MyRecyclerView.class);
    target.rvRecomm = Utils.findRequiredViewAsType(source, R.id.rv_recomm, "field 'rvRecomm'", MyRecyclerView.class);
    // Each of the four MyItemView rows (collect, coupon, step, wallet) gets a field and a
    // listener, so each also has a private View kept for unbind.
    view = Utils.findRequiredView(source, R.id.mv_collect, "field 'mvCollect' and method 'onClick'");
    target.mvCollect = Utils.castView(view, R.id.mv_collect, "field 'mvCollect'", MyItemView.class);
    viewMvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_coupon, "field 'mvCoupon' and method 'onClick'");
    target.mvCoupon = Utils.castView(view, R.id.mv_coupon, "field 'mvCoupon'", MyItemView.class);
    viewMvCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_step, "field 'mvStep' and method 'onClick'");
    target.mvStep = Utils.castView(view, R.id.mv_step, "field 'mvStep'", MyItemView.class);
    viewMvStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv_wallet, "field 'mvWallet' and method 'onClick'");
    target.mvWallet = Utils.castView(view, R.id.mv_wallet, "field 'mvWallet'", MyItemView.class);
    viewMvWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topView is a plain View field, so any widget type at top_view is accepted.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService' and method 'onClick'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'", TextView.class);
    viewTvCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_us, "field 'tvJoinUs' and method 'onClick'");
    target.tvJoinUs = Utils.castView(view, R.id.tv_join_us, "field 'tvJoinUs'", TextView.class);
    viewTvJoinUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replan, "field 'tvReplan' and method 'onClick'");
    target.tvReplan = Utils.castView(view, R.id.tv_replan, "field 'tvReplan'", TextView.class);
    viewTvReplan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onClick'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    viewTvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four count labels get fields only, while the fl_* tiles bound below get listeners
    // only.
    target.tvPendingPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_pending_payment_count, "field 'tvPendingPaymentCount'", TextView.class);
    target.tvPendingDeliveryCount = Utils.findRequiredViewAsType(source, R.id.tv_pending_delivery_count, "field 'tvPendingDeliveryCount'", TextView.class);
    target.tvReceivedCount = Utils.findRequiredViewAsType(source, R.id.tv_received_count, "field 'tvReceivedCount'", TextView.class);
    target.tvRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
    // The field type requires the app's MyScrollView at my_sroll.
    target.mySroll = Utils.findRequiredViewAsType(source, R.id.my_sroll, "field 'mySroll'", MyScrollView.class);
    // Click-only binding with no cast and no fragment field, so viewFlPendingPayment is the only
    // reference that lets unbind clear this listener.
    view = Utils.findRequiredView(source, R.id.fl_pending_payment, "method 'onClick'");
    viewFlPendingPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_pending_delivery, "method 'onClick'");
    viewFlPendingDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_goods_to_be_received, "method 'onClick'");
    viewFlGoodsToBeReceived = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_refund, "method 'onClick'");
    viewFlRefund = view;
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
    MyFragment target = this.target;
    // this.target is nulled just below, so a second call to unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first; after this the fragment must not use its bound views until
    // a new binding is made.
    target.titlebar = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvIntegral = null;
    target.tvOrder = null;
    target.llMember = null;
    target.llMyOrder = null;
    target.imgMemberTag = null;
    target.rvTable = null;
    target.rvRecomm = null;
    target.mvCollect = null;
    target.mvCoupon = null;
    target.mvStep = null;
    target.mvWallet = null;
    target.topView = null;
    target.tvCustomerService = null;
    target.tvJoinUs = null;
    target.tvReplan = null;
    target.tvInvite = null;
    target.tvPendingPaymentCount = null;
    target.tvPendingDeliveryCount = null;
    target.tvReceivedCount = null;
    target.tvRefundCount = null;
    target.mySroll = null;

    // Each stored view loses its listener before the reference is dropped, which also frees the
    // anonymous listener's hold on the fragment; the fl_* tiles can only be cleared this way
    // because they have no fragment field.
    viewIvIcon.setOnClickListener(null);
    viewIvIcon = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvOrder.setOnClickListener(null);
    viewTvOrder = null;
    viewLlMyOrder.setOnClickListener(null);
    viewLlMyOrder = null;
    viewMvCollect.setOnClickListener(null);
    viewMvCollect = null;
    viewMvCoupon.setOnClickListener(null);
    viewMvCoupon = null;
    viewMvStep.setOnClickListener(null);
    viewMvStep = null;
    viewMvWallet.setOnClickListener(null);
    viewMvWallet = null;
    viewTvCustomerService.setOnClickListener(null);
    viewTvCustomerService = null;
    viewTvJoinUs.setOnClickListener(null);
    viewTvJoinUs = null;
    viewTvReplan.setOnClickListener(null);
    viewTvReplan = null;
    viewTvInvite.setOnClickListener(null);
    viewTvInvite = null;
    viewFlPendingPayment.setOnClickListener(null);
    viewFlPendingPayment = null;
    viewFlPendingDelivery.setOnClickListener(null);
    viewFlPendingDelivery = null;
    viewFlGoodsToBeReceived.setOnClickListener(null);
    viewFlGoodsToBeReceived = null;
    viewFlRefund.setOnClickListener(null);
    viewFlRefund = null;
  }
}

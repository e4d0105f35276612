/*
 * Finds the views of IntegralCommodityDetailsActivity's layout, stores them in its fields, routes
 * clicks to its onClick, and clears all of it again in unbind. Built with only the activity, it
 * searches the window's decor view. Each lookup fails with an error naming the field when the view
 * is missing. The redeem button and address row get debouncing listeners that call target.onClick,
 * and their views are kept so unbind can detach those listeners.
 */
package com.branemex.heyi.ui.points.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class IntegralCommodityDetailsActivity_ViewBinding implements Unbinder {
  private IntegralCommodityDetailsActivity target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewCollectGoodsAddress;

  private View viewConvertibilityOnce;

  @UiThread
  public IntegralCommodityDetailsActivity_ViewBinding(IntegralCommodityDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralCommodityDetailsActivity_ViewBinding(final IntegralCommodityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvCollectGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_name, "field 'tvCollectGoodsName'", TextView.class);
    target.tvCollectGoodsPhone = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_phone, "field 'tvCollectGoodsPhone'", TextView.class);
    target.tvCollectGoodsAddress = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_address, "field 'tvCollectGoodsAddress'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // One lookup serves both the field and the click handler, so an error for a missing view names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_convertibility_once, "field 'tvConvertibilityOnce' and method 'onClick'");
    target.tvConvertibilityOnce = Utils.castView(view, R.id.tv_convertibility_once, "field 'tvConvertibilityOnce'", TextView.class);
    viewConvertibilityOnce = view;
    // Filters taps that arrive in quick succession before forwarding them to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collect_goods_address, "method 'onClick'");
    viewCollectGoodsAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralCommodityDetailsActivity target = this.target;
    // Because target is cleared just below, a second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.tvCollectGoodsName = null;
    target.tvCollectGoodsPhone = null;
    target.tvCollectGoodsAddress = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.webView = null;
    target.tvConvertibilityOnce = null;

    // Detaching the listeners drops their references to the activity.
    viewConvertibilityOnce.setOnClickListener(null);
    viewConvertibilityOnce = null;
    viewCollectGoodsAddress.setOnClickListener(null);
    viewCollectGoodsAddress = null;
  }
}

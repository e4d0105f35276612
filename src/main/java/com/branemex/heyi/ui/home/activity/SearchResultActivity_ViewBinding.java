/*
 * Binds a SearchResultActivity's view fields to views found under a root view, and sends clicks on
 * four frame views to the activity's one onClick method through debouncing listeners. The
 * constructor does all lookups and listener wiring, and unbind undoes it. Each lookup throws if
 * its id is missing, so the one-argument constructor has to run after the activity's content view
 * is set. After unbind the binding is spent, and calling unbind again throws.
 */
package com.branemex.heyi.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private SearchResultActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners later.
   */
  private View viewFlSalesZh;

  private View viewFlSalesVolume;

  private View viewFlTradePrice;

  private View viewFlScreen;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the field in that error
    // message.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_price, "field 'tvTradePrice'", TextView.class);
    target.imgPriceSort = Utils.findRequiredViewAsType(source, R.id.img_price_sort, "field 'imgPriceSort'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.tvSalesZh = Utils.findRequiredViewAsType(source, R.id.tv_sales_zh, "field 'tvSalesZh'", TextView.class);
    // One local is reused for each clickable view; the matching field keeps the reference after
    // the local is overwritten.
    view = Utils.findRequiredView(source, R.id.fl_sales_zh, "method 'onClick'");
    viewFlSalesZh = view;
    // All four listeners call the same target.onClick, so the activity must tell the sources apart
    // by view id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sales_volume, "method 'onClick'");
    viewFlSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_trade_price, "method 'onClick'");
    viewFlTradePrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_screen, "method 'onClick'");
    viewFlScreen = view;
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
    SearchResultActivity target = this.target;
    // A second unbind fails here instead of silently nulling an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvNoResult = null;
    target.tvSalesVolume = null;
    target.tvTradePrice = null;
    target.imgPriceSort = null;
    target.tvScreen = null;
    target.ivScreen = null;
    target.tvSalesZh = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reach the activity.
    viewFlSalesZh.setOnClickListener(null);
    viewFlSalesZh = null;
    viewFlSalesVolume.setOnClickListener(null);
    viewFlSalesVolume = null;
    viewFlTradePrice.setOnClickListener(null);
    viewFlTradePrice = null;
    viewFlScreen.setOnClickListener(null);
    viewFlScreen = null;
  }
}

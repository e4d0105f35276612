/*
 * Binds SpecialFieldActivity's view fields to views found under a root view, and wires four frame
 * views so their clicks reach the activity's single onClick through debouncing listeners. The
 * constructor performs every lookup, and each lookup throws if its id is missing from the layout.
 * unbind clears all bound fields, detaches the four listeners and marks the binding spent, so a
 * second call throws. The one-argument constructor searches the window's decor view, so the
 * content view must be set before it runs.
 */
package com.branemex.heyi.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;
import com.branemex.heyi.widget.MyScrollView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SpecialFieldActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value means the bindings are already released.
   */
  private SpecialFieldActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View viewFlSalesZh;

  private View viewFlSalesVolume;

  private View viewFlTradePrice;

  private View viewFlScreen;

  @UiThread
  public SpecialFieldActivity_ViewBinding(SpecialFieldActivity target) {
    // Delegates with the decor view as root, so the whole activity layout is searchable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialFieldActivity_ViewBinding(final SpecialFieldActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent, and the quoted text names the field in the
    // error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.llNotExist = Utils.findRequiredViewAsType(source, R.id.ll_not_exist, "field 'llNotExist'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", MyScrollView.class);
    target.flTitleImage = Utils.findRequiredViewAsType(source, R.id.fl_title_image, "field 'flTitleImage'", FrameLayout.class);
    target.ivTitleImage = Utils.findRequiredViewAsType(source, R.id.iv_title_image, "field 'ivTitleImage'", ImageView.class);
    // The field name ll_main is used exactly as declared in the activity, so the assignment must
    // match that spelling.
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.llScreenLayout = Utils.findRequiredViewAsType(source, R.id.ll_screen_layout, "field 'llScreenLayout'", LinearLayout.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvTradePrice = Utils.findRequiredViewAsType(source, R.id.tv_trade_price, "field 'tvTradePrice'", TextView.class);
    target.imgPriceSort = Utils.findRequiredViewAsType(source, R.id.img_price_sort, "field 'imgPriceSort'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.tvSalesZh = Utils.findRequiredViewAsType(source, R.id.tv_sales_zh, "field 'tvSalesZh'", TextView.class);
    // The local view is reused for each clickable; its field copy survives for unbind.
    view = Utils.findRequiredView(source, R.id.fl_sales_zh, "method 'onClick'");
    viewFlSalesZh = view;
    // All four listeners forward to the same target.onClick, so the activity must switch on view
    // id; the debouncing base suppresses rapid repeat clicks.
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
    SpecialFieldActivity target = this.target;
    // Calling unbind twice throws here rather than nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the binding is marked spent even while the field clearing
    // below runs.
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNotExist = null;
    target.mScrollView = null;
    target.flTitleImage = null;
    target.ivTitleImage = null;
    target.ll_main = null;
    target.llScreenLayout = null;
    target.tvSalesVolume = null;
    target.tvTradePrice = null;
    target.imgPriceSort = null;
    target.tvScreen = null;
    target.ivScreen = null;
    target.tvSalesZh = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views
    // stop referencing the activity.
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

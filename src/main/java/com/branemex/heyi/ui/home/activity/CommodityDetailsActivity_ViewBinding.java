/*
 * Looks up each widget of the goods details screen by id, casts it to its field's type and stores
 * it on the activity. Clickable views get debounced listeners that all forward to the single
 * target.onClick(View), which must tell them apart by view id. The constructor fills the
 * activity's fields and the eleven view* fields. unbind clears both groups in the same order, so a
 * view added to one half must be added to the other.
 */
package com.branemex.heyi.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;

/**
 * Wires the goods details screen's views into the activity and sends the clicks of its own title
 * bar, the bottom buttons, the collect, share, shop, group-process and customer-service areas to
 * the activity's onClick; unbind undoes both.
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks a binder that is already
   * unbound.
   */
  private CommodityDetailsActivity target;

  /**
   * Each view* field keeps a clickable view only so that unbind can remove its listener later.
   */
  private View viewTvBottomLeft;

  private View viewTvBottomRight;

  private View viewIvTitlebarBack;

  private View viewIvTitlebarShoppingCart;

  private View viewIvTitlebarCustomerService;

  private View viewTvTitlebarShoppingCartCount;

  /**
   * From here on the views are bound only for clicks. The activity has no fields for ll_share,
   * ll_love, fl_shop, fl_collage_process or fl_custom_service.
   */
  private View viewLlShare;

  private View viewLlLove;

  private View viewFlShop;

  private View viewFlCollageProcess;

  private View viewFlCustomService;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // The decor view is the root, so every id below must exist somewhere in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for ids. ButterKnife's Utils.findRequiredView throws
   * IllegalStateException when an id is missing, and the quoted description names the field or
   * method in the message. A layout that lacks any of these ids therefore fails here, not with a
   * NullPointerException later.
   */
  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    // Scratch holder for each clickable view. It is reused between the lookup, the cast and the
    // listener setup, then copied into the matching view* field.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. A view of another class fails at
    // once, with the field named in the exception.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'tvBuyNumber'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", TextView.class);
    target.tvColorValue = Utils.findRequiredViewAsType(source, R.id.tv_color_value, "field 'tvColorValue'", TextView.class);
    target.tvSizeValue = Utils.findRequiredViewAsType(source, R.id.tv_size_value, "field 'tvSizeValue'", TextView.class);
    target.tvClassiValue = Utils.findRequiredViewAsType(source, R.id.tv_classi_value, "field 'tvClassiValue'", TextView.class);
    target.tvFabricValue = Utils.findRequiredViewAsType(source, R.id.tv_fabric_value, "field 'tvFabricValue'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    // Views that are both fields and click targets are looked up once as a raw View. castView then
    // produces the typed field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onClick'");
    target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    viewTvBottomLeft = view;
    // ButterKnife's DebouncingOnClickListener ignores any click on a debounced view until the main
    // thread runs the re-enable step that the previous click posted. So a fast double tap on a
    // bottom button calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and target.onClick picks the action from its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onClick'");
    target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
    viewTvBottomRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.pbNumber = Utils.findRequiredViewAsType(source, R.id.pb_number, "field 'pbNumber'", ProgressBar.class);
    target.flowlayoutLabel = Utils.findRequiredViewAsType(source, R.id.flowlayout_label, "field 'flowlayoutLabel'", TagFlowLayout.class);
    target.tvGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tvGroupNumber'", TextView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.nsvLayoutView = Utils.findRequiredViewAsType(source, R.id.nsv_layout_view, "field 'nsvLayoutView'", NestedScrollView.class);
    target.ivBannerPlay = Utils.findRequiredViewAsType(source, R.id.iv_banner_play, "field 'ivBannerPlay'", ImageView.class);
    target.llNotExist = Utils.findRequiredViewAsType(source, R.id.ll_not_exist, "field 'llNotExist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_titlebar_back, "field 'ivTitlebarBack' and method 'onClick'");
    target.ivTitlebarBack = Utils.castView(view, R.id.iv_titlebar_back, "field 'ivTitlebarBack'", ImageView.class);
    viewIvTitlebarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titlebar_shopping_cart, "field 'ivTitlebarShoppingCart' and method 'onClick'");
    target.ivTitlebarShoppingCart = Utils.castView(view, R.id.iv_titlebar_shopping_cart, "field 'ivTitlebarShoppingCart'", ImageView.class);
    viewIvTitlebarShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titlebar_customer_service, "field 'ivTitlebarCustomerService' and method 'onClick'");
    target.ivTitlebarCustomerService = Utils.castView(view, R.id.iv_titlebar_customer_service, "field 'ivTitlebarCustomerService'", ImageView.class);
    viewIvTitlebarCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
    // The cart count text is a click target too, so taps on it reach the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_shopping_cart_count, "field 'tvTitlebarShoppingCartCount' and method 'onClick'");
    target.tvTitlebarShoppingCartCount = Utils.castView(view, R.id.tv_titlebar_shopping_cart_count, "field 'tvTitlebarShoppingCartCount'", TextView.class);
    viewTvTitlebarShoppingCartCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topView and llTitlebar are plain View fields. No cast check is done, so any widget class
    // fits these ids.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.llTitlebar = Utils.findRequiredView(source, R.id.ll_titlebar, "field 'llTitlebar'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
    // The description names only the method because no field receives this view. It is kept in
    // viewLlShare solely for unbind.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love, "method 'onClick'");
    viewLlLove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shop, "method 'onClick'");
    viewFlShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_collage_process, "method 'onClick'");
    viewFlCollageProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_custom_service, "method 'onClick'");
    viewFlCustomService = view;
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
    CommodityDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views. Code that reads them after
    // unbind sees null.
    target.titlebar = null;
    target.banner = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvBuyNumber = null;
    target.tvIntegral = null;
    target.ivLove = null;
    target.tvLove = null;
    target.tvColorValue = null;
    target.tvSizeValue = null;
    target.tvClassiValue = null;
    target.tvFabricValue = null;
    target.ivShop = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.webView = null;
    target.pbNumber = null;
    target.flowlayoutLabel = null;
    target.tvGroupNumber = null;
    target.llBottomView = null;
    target.nsvLayoutView = null;
    target.ivBannerPlay = null;
    target.llNotExist = null;
    target.ivTitlebarBack = null;
    target.ivTitlebarShoppingCart = null;
    target.ivTitlebarCustomerService = null;
    target.tvBarTitle = null;
    target.tvTitlebarShoppingCartCount = null;
    target.topView = null;
    target.llTitlebar = null;
    target.tvContent = null;
    target.myRecyclerView = null;

    // Each anonymous listener captures target. Removing it before dropping the reference stops the
    // view from keeping a path back to the activity.
    viewTvBottomLeft.setOnClickListener(null);
    viewTvBottomLeft = null;
    viewTvBottomRight.setOnClickListener(null);
    viewTvBottomRight = null;
    viewIvTitlebarBack.setOnClickListener(null);
    viewIvTitlebarBack = null;
    viewIvTitlebarShoppingCart.setOnClickListener(null);
    viewIvTitlebarShoppingCart = null;
    viewIvTitlebarCustomerService.setOnClickListener(null);
    viewIvTitlebarCustomerService = null;
    viewTvTitlebarShoppingCartCount.setOnClickListener(null);
    viewTvTitlebarShoppingCartCount = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlLove.setOnClickListener(null);
    viewLlLove = null;
    viewFlShop.setOnClickListener(null);
    viewFlShop = null;
    viewFlCollageProcess.setOnClickListener(null);
    viewFlCollageProcess = null;
    viewFlCustomService.setOnClickListener(null);
    viewFlCustomService = null;
  }
}

/*
 * Wires HomeFragment to its layout. The constructor looks up each view by id and casts it into the
 * fragment's field, and each clickable view gets a debouncing listener that forwards to the
 * fragment's single onClick(View). The clickable views are also kept in private fields, because
 * unbind removes their listeners after it has nulled the fragment's fields, and three of them
 * (tv_right, fl_right, fl_left) have no fragment field at all. Construction happens on the UI
 * thread on an inflated layout, and unbind may then run exactly once.
 */
package com.branemex.heyi.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;
import com.branemex.heyi.widget.MyCoordinatorLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ButterKnife binder for HomeFragment (fragment_home). Each required lookup throws if its id is
 * missing from the layout, naming the field or method in the message.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a repeated call and
   * throws.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can clear the click listener on img_style_left; each private View field
   * below serves the same purpose for its id.
   */
  private View viewImgStyleLeft;

  private View viewImgStyleCenter;

  private View viewImgStyleRight;

  private View viewImgBannerSub;

  private View viewTvNewSpell;

  private View viewBtnTop;

  private View viewTvLeft;

  private View viewTvRight;

  private View viewFlRight;

  private View viewFlLeft;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener: it is found once as a plain
    // View, cast into the field, then stored for unbind.
    View view;
    // The message names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.img_style_left, "field 'imgStyleLeft' and method 'onClick'");
    // castView throws if the view at this id is not an ImageView, so a changed widget type fails
    // at bind time rather than later.
    target.imgStyleLeft = Utils.castView(view, R.id.img_style_left, "field 'imgStyleLeft'", ImageView.class);
    viewImgStyleLeft = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any debounced view until a
    // re-enable posted to the main thread runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, and the clicked view passed in is the
        // only thing that tells them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_style_center, "field 'imgStyleCenter' and method 'onClick'");
    target.imgStyleCenter = Utils.castView(view, R.id.img_style_center, "field 'imgStyleCenter'", ImageView.class);
    viewImgStyleCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_style_right, "field 'imgStyleRight' and method 'onClick'");
    target.imgStyleRight = Utils.castView(view, R.id.img_style_right, "field 'imgStyleRight'", ImageView.class);
    viewImgStyleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_banner_sub, "field 'imgBannerSub' and method 'onClick'");
    target.imgBannerSub = Utils.castView(view, R.id.img_banner_sub, "field 'imgBannerSub'", ImageView.class);
    viewImgBannerSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_spell, "field 'tvNewSpell' and method 'onClick'");
    target.tvNewSpell = Utils.castView(view, R.id.tv_new_spell, "field 'tvNewSpell'", TextView.class);
    viewTvNewSpell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain bindings like this one attach no listener and keep no extra reference; unbind only
    // nulls the field.
    target.ryRecomm = Utils.findRequiredViewAsType(source, R.id.ry_recomm, "field 'ryRecomm'", RecyclerView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivSearchRight = Utils.findRequiredViewAsType(source, R.id.iv_search_right, "field 'ivSearchRight'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.miSpecialFieldType = Utils.findRequiredViewAsType(source, R.id.mi_special_field_type, "field 'miSpecialFieldType'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.llSearchLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_layout, "field 'llSearchLayout'", LinearLayout.class);
    target.llSarchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSarchView'", LinearLayout.class);
    // The field is a plain View, so no type check is made and any widget at view_line is accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvMarket = Utils.findRequiredViewAsType(source, R.id.rv_market, "field 'rvMarket'", RecyclerView.class);
    // btn_top is bound with a listener in the middle of the plain lookups; the order within the
    // constructor does not matter as long as each id exists.
    view = Utils.findRequiredView(source, R.id.btn_top, "field 'btnTop' and method 'onClick'");
    target.btnTop = Utils.castView(view, R.id.btn_top, "field 'btnTop'", Button.class);
    viewBtnTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // The field type is the app's MyCoordinatorLayout, so the layout must hold that class at
    // coordinator_Layout or the cast throws.
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_Layout, "field 'coordinatorLayout'", MyCoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvInformationCount = Utils.findRequiredViewAsType(source, R.id.tv_information_count, "field 'tvInformationCount'", TextView.class);
    // tv_right, fl_right and fl_left only need clicks, so they are found without a cast and kept
    // only in private fields for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_right, "method 'onClick'");
    viewFlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_left, "method 'onClick'");
    viewFlLeft = view;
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
    HomeFragment target = this.target;
    // The first unbind nulls this.target just below, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy; the fragment must
    // not use them again until it is bound anew.
    target.imgStyleLeft = null;
    target.imgStyleCenter = null;
    target.imgStyleRight = null;
    target.imgBannerSub = null;
    target.tvNewSpell = null;
    target.ryRecomm = null;
    target.flowlayout = null;
    target.tvSearch = null;
    target.ivSearchRight = null;
    target.viewPager = null;
    target.miSpecialFieldType = null;
    target.banner = null;
    target.llSearchLayout = null;
    target.llSarchView = null;
    target.viewLine = null;
    target.rvMarket = null;
    target.btnTop = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.tvLeft = null;
    target.topView = null;
    target.swipeLayout = null;
    target.tvInformationCount = null;

    // Listeners are removed through the stored views because the fragment fields were just nulled
    // and three of these views have no field; this also drops each listener's reference to the
    // fragment.
    viewImgStyleLeft.setOnClickListener(null);
    viewImgStyleLeft = null;
    viewImgStyleCenter.setOnClickListener(null);
    viewImgStyleCenter = null;
    viewImgStyleRight.setOnClickListener(null);
    viewImgStyleRight = null;
    viewImgBannerSub.setOnClickListener(null);
    viewImgBannerSub = null;
    viewTvNewSpell.setOnClickListener(null);
    viewTvNewSpell = null;
    viewBtnTop.setOnClickListener(null);
    viewBtnTop = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewFlRight.setOnClickListener(null);
    viewFlRight = null;
    viewFlLeft.setOnClickListener(null);
    viewFlLeft = null;
  }
}

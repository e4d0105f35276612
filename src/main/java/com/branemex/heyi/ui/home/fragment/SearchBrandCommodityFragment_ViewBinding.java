/*
 * Butter Knife binder for SearchBrandCommodityFragment. The constructor assigns the three required
 * views and wires the delete button to the fragment's onClick through a DebouncingOnClickListener.
 * It keeps that button in view2131296524 so that unbind can detach the listener later.
 */
package com.branemex.heyi.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;

public class SearchBrandCommodityFragment_ViewBinding implements Unbinder {
  private SearchBrandCommodityFragment target;

  /**
   * Held only so unbind can remove the click listener, which captures target.
   */
  private View view2131296524;

  @UiThread
  public SearchBrandCommodityFragment_ViewBinding(final SearchBrandCommodityFragment target,
      View source) {
    this.target = target;

    View view;
    target.llPopularBrand = Utils.findRequiredViewAsType(source, R.id.ll_popular_brand, "field 'llPopularBrand'", LinearLayout.class);
    target.flowlayoutPopularBrand = Utils.findRequiredViewAsType(source, R.id.flowlayout_popular_brand, "field 'flowlayoutPopularBrand'", TagFlowLayout.class);
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_delete, "method 'onClick'");
    view2131296524 = view;
    // Clicks go through DebouncingOnClickListener, which ignores clicks that arrive too close
    // together, before reaching target.onClick.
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
    SearchBrandCommodityFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPopularBrand = null;
    target.flowlayoutPopularBrand = null;
    target.flowlayoutHistory = null;

    // Removing the listener drops the anonymous class that captures target, so the button no
    // longer keeps the fragment reachable.
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
  }
}

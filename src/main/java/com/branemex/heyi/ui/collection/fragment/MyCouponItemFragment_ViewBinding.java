/*
 * Fills the coupon fragment's refresh layout and list fields from views looked up by id in the
 * source view, and clears them on unbind.
 */
package com.branemex.heyi.ui.collection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.heyi.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tylersuehr.esr.EmptyStateRecyclerView;

public class MyCouponItemFragment_ViewBinding implements Unbinder {
  private MyCouponItemFragment target;

  @UiThread
  public MyCouponItemFragment_ViewBinding(MyCouponItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is absent or of the wrong type, naming the field
    // in its message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyStateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponItemFragment target = this.target;
    // A repeated unbind throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the fragment's null checks skip refresh calls after unbind.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

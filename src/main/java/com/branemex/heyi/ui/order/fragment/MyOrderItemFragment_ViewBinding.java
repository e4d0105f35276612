/*
 * Binds MyOrderItemFragment's four annotated view fields to views found by id in the given root,
 * and clears them on unbind. The constructor looks up refreshLayout, recyclerView, flTime and
 * tvTime, and requires each to exist with the given type. unbind nulls the same fields and may run
 * only once.
 */
package com.branemex.heyi.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.heyi.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tylersuehr.esr.EmptyStateRecyclerView;

public class MyOrderItemFragment_ViewBinding implements Unbinder {
  private MyOrderItemFragment target;

  @UiThread
  public MyOrderItemFragment_ViewBinding(MyOrderItemFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyStateRecyclerView.class);
    target.flTime = Utils.findRequiredViewAsType(source, R.id.fl_time, "field 'flTime'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderItemFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks on refreshLayout rely on these fields becoming null here.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.flTime = null;
    target.tvTime = null;
  }
}

/*
 * Binds MyRefundItemFragment's refreshLayout and recyclerView by id from the root view. Clicks on
 * that root view go to the fragment's onClick through a debouncing listener. viewSource keeps the
 * root so unbind can remove the listener; unbind also nulls both fields and may run only once.
 */
package com.branemex.heyi.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.heyi.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tylersuehr.esr.EmptyStateRecyclerView;

public class MyRefundItemFragment_ViewBinding implements Unbinder {
  private MyRefundItemFragment target;

  private View viewSource;

  @UiThread
  public MyRefundItemFragment_ViewBinding(final MyRefundItemFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyStateRecyclerView.class);
    viewSource = source;
    // DebouncingOnClickListener filters rapid repeat taps, so they do not all reach onClick.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRefundItemFragment target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener stops clicks from reaching a fragment that has already been released.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}

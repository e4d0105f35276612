/*
 * Butter Knife binder for MyNewsItemFragment. The constructor looks up the refresh layout and the
 * list in the source view and assigns them to the fragment, failing if either is missing or has
 * the wrong type. unbind clears both fields so the fragment stops holding the views.
 */
package com.branemex.heyi.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.heyi.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tylersuehr.esr.EmptyStateRecyclerView;

public class MyNewsItemFragment_ViewBinding implements Unbinder {
  private MyNewsItemFragment target;

  @UiThread
  public MyNewsItemFragment_ViewBinding(MyNewsItemFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyStateRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsItemFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}

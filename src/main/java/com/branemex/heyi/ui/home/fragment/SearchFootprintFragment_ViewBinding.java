/*
 * Fragment binders have no decor-view constructor. The caller passes the fragment's inflated root
 * as source, and the list and the refresh layout are found inside it. unbind drops both references
 * so the fragment stops holding its views.
 */
package com.branemex.heyi.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.heyi.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * Binds the footprint list and its refresh layout into SearchFootprintFragment.
 */
public class SearchFootprintFragment_ViewBinding implements Unbinder {
  private SearchFootprintFragment target;

  /**
   * source must be the fragment's own layout root. Ids outside it are not found, and the lookup
   * throws.
   */
  @UiThread
  public SearchFootprintFragment_ViewBinding(SearchFootprintFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFootprintFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's recyclerView and refreshLayout read null.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

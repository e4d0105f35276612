/*
 * Looks up four views of ClassificationItemFragment's layout by id when constructed and stores
 * them in the fragment's fields, then clears those fields again on unbind. Each lookup throws if
 * the id is missing or the view has another type, and the message names the field. No click
 * listeners are attached, so unbind only has fields to null.
 */
package com.branemex.heyi.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.heyi.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ClassificationItemFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the bindings are already
   * cleared.
   */
  private ClassificationItemFragment target;

  @UiThread
  public ClassificationItemFragment_ViewBinding(ClassificationItemFragment target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationItemFragment target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rvTitle = null;
  }
}

/*
 * Binds WebImageActivity's title bar, status bar spacer and image list from the activity's window,
 * and clears the three fields in unbind. No click listeners are attached here, because the
 * activity registers itself with the title bar. A missing id or a wrong view class throws during
 * construction, and a second unbind throws IllegalStateException.
 */
package com.branemex.heyi.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class WebImageActivity_ViewBinding implements Unbinder {
  private WebImageActivity target;

  @UiThread
  public WebImageActivity_ViewBinding(WebImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebImageActivity_ViewBinding(WebImageActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // topView is a plain View, so no cast check is done for it.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.recyclerView = null;
  }
}

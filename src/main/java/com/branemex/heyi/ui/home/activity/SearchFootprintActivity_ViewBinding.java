/*
 * Binds SearchFootprintActivity's three view fields and routes clicks on tv_reset and tv_del to
 * the activity's onClick; unbind undoes both. The clicked views are kept in view2131297195 and
 * view2131297112 so that unbind can remove their listeners. The one-argument constructor binds
 * against the window's decor view, so the activity's content must already be set.
 */
package com.branemex.heyi.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class SearchFootprintActivity_ViewBinding implements Unbinder {
  private SearchFootprintActivity target;

  private View view2131297195;

  private View view2131297112;

  @UiThread
  public SearchFootprintActivity_ViewBinding(SearchFootprintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFootprintActivity_ViewBinding(final SearchFootprintActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    // Click views are required as well; a missing id fails at bind time, and the message names the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    view2131297195 = view;
    // DebouncingOnClickListener ignores a click that comes directly after one it has handled, so a
    // fast double tap on reset or delete reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    view2131297112 = view;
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
    SearchFootprintActivity target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.rlBottom = null;

    // The listeners are removed from the stored views so they no longer hold a reference to the
    // activity.
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
  }
}

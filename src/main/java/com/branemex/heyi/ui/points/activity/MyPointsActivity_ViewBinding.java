/*
 * Binds the points screen's views into fields of MyPointsActivity and routes clicks on the convert
 * button to its onClick; unbind undoes both. The one-argument constructor searches the window's
 * decor view, and the other searches any given root. Each lookup fails with a message naming the
 * field when the view is missing or of the wrong type. unbind works once per binding, and a second
 * call throws.
 */
package com.branemex.heyi.ui.points.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyPointsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null means the bindings have already been released.
   */
  private MyPointsActivity target;

  /**
   * Holds the convert button so unbind can detach its click listener.
   */
  private View view2131296339;

  @UiThread
  public MyPointsActivity_ViewBinding(MyPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPointsActivity_ViewBinding(final MyPointsActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_convertibility, "method 'onClick'");
    view2131296339 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before forwarding the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPointsActivity target = this.target;
    // A repeated unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.tvPoints = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}

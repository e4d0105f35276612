/*
 * Looks up the title bar, the top view and the history flow layout under a root view, stores them
 * in the activity, and routes debounced clicks on the delete frame to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls those fields,
 * removes the delete frame's listener, and throws if called a second time.
 */
package com.branemex.heyi.ui.classification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.flowlayout.TagFlowLayout;
import com.branemex.heyi.R;

public class SpecialFieldSearchActivity_ViewBinding implements Unbinder {
  private SpecialFieldSearchActivity target;

  private View flDeleteView;

  @UiThread
  public SpecialFieldSearchActivity_ViewBinding(SpecialFieldSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialFieldSearchActivity_ViewBinding(final SpecialFieldSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, with the field named in
    // the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_delete, "method 'onClick'");
    // Kept so unbind can remove its listener later.
    flDeleteView = view;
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
    SpecialFieldSearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.flowlayoutHistory = null;

    // Removing the listener drops the anonymous class that holds a reference to the activity.
    flDeleteView.setOnClickListener(null);
    flDeleteView = null;
  }
}

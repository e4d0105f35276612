/*
 * Connects the activity's fields and click handlers to views found under a root view, and undoes
 * those links in unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup throws if a required id is missing. Clicks on the search frame and the back view go
 * through a debouncing listener to the activity's onClick.
 */
package com.branemex.heyi.ui.classification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.heyi.R;

public class ClassificationActivity_ViewBinding implements Unbinder {
  private ClassificationActivity target;

  private View flSearchView;

  private View tvLeftView;

  @UiThread
  public ClassificationActivity_ViewBinding(ClassificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassificationActivity_ViewBinding(final ClassificationActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // findRequiredViewAsType also checks that the view has the expected class, and names the field
    // in the error if it does not.
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    // The views that get listeners are kept so unbind can clear their listeners later.
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    tvLeftView = view;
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
    ClassificationActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rvLeft = null;
    target.tvSearch = null;

    // Clearing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    flSearchView.setOnClickListener(null);
    flSearchView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}

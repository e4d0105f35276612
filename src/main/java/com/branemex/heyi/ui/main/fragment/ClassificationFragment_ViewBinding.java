/*
 * Binds ClassificationFragment's annotated fields to views in its inflated layout, and sends
 * fl_search and tv_left clicks to its onClick through debouncing listeners. unbind undoes this
 * exactly once.
 */
package com.branemex.heyi.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.heyi.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  /**
   * Holds the fl_search view so unbind can detach its listener.
   */
  private View view2131296544;

  /**
   * Holds the tv_left view so unbind can detach its listener.
   */
  private View view2131297145;

  @UiThread
  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain top_view,
    // rv_left, tv_search, fl_search and tv_left.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    view2131296544 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a posted task,
    // so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_left is bound only for its click; this fragment has no field for it, so nothing is
    // assigned or cleared.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rvLeft = null;
    target.tvSearch = null;

    // Clearing the listeners stops the views from keeping the fragment reachable after unbind.
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
  }
}

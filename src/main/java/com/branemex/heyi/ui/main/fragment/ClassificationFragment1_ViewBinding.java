/*
 * Binds ClassificationFragment1's annotated fields to views in its inflated layout, and sends
 * tv_left and fl_search clicks to its onClick through debouncing listeners. unbind undoes this
 * exactly once by clearing the fields and listeners.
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

public class ClassificationFragment1_ViewBinding implements Unbinder {
  private ClassificationFragment1 target;

  /**
   * Holds the tv_left view so unbind can detach its listener.
   */
  private View view2131297145;

  /**
   * Holds the fl_search view so unbind can detach its listener.
   */
  private View view2131296544;

  @UiThread
  public ClassificationFragment1_ViewBinding(final ClassificationFragment1 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain top_view,
    // rv_left, tv_search, tv_left and fl_search.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // tv_left is looked up once, then used for both the tvLeft field and the click listener;
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view2131297145 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a posted
    // task, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    view2131296544 = view;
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
    ClassificationFragment1 target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rvLeft = null;
    target.tvSearch = null;
    target.tvLeft = null;

    // Removing the listeners stops the views from referring to the fragment after unbind.
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}

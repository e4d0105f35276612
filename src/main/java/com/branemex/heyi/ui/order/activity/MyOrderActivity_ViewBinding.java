/*
 * Links MyOrderActivity's spacer view, title bar, tab indicator and ViewPager to views found under
 * a root view, then releases them in unbind(). Each lookup is required: a missing id or a view of
 * the wrong class throws IllegalStateException naming the field. Both construction and unbinding
 * are marked for the UI thread.
 */
package com.branemex.heyi.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * ButterKnife binder for MyOrderActivity (the four @BindView fields; no click bindings).
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // The lookups run in this order; the first one that fails stops the constructor, and the
    // fields set before it stay set.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view tree be collected even while the activity object is still
    // referenced.
    target.topView = null;
    target.titlebar = null;
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}

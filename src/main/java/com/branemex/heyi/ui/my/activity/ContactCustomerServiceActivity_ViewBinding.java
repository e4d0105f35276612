/*
 * Connects ContactCustomerServiceActivity's ButterKnife fields and click handlers to views found
 * under a root view, and undoes that in unbind(). The constructor fills four view fields on the
 * activity. It routes taps on the call button and the online-service button to the activity's
 * single onClick(View), which must tell them apart by view id. The two button views are kept here
 * only so unbind() can detach their listeners, because the activity has no fields for them.
 */
package com.branemex.heyi.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class ContactCustomerServiceActivity_ViewBinding implements Unbinder {
  private ContactCustomerServiceActivity target;

  /**
   * Kept only so unbind() can remove this button's listener.
   */
  private View viewBtnCall;

  private View viewBtnOnlineService;

  @UiThread
  public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target) {
    // The one-argument form searches the activity's whole window, so the content view must be set
    // before the binder is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactCustomerServiceActivity_ViewBinding(final ContactCustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has a different class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    viewBtnCall = view;
    // The debouncing listener drops a click that arrives before the main thread has run its posted
    // reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_online_service, "method 'onClick'");
    viewBtnOnlineService = view;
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
    ContactCustomerServiceActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail at once instead of running a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.tvPhone = null;
    target.tvTime = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners capture.
    viewBtnCall.setOnClickListener(null);
    viewBtnCall = null;
    viewBtnOnlineService.setOnClickListener(null);
    viewBtnOnlineService = null;
  }
}

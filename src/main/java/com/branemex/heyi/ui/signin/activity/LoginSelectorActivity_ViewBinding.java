/*
 * Binds LoginSelectorActivity's views and clicks for ButterKnife. Each required view is looked up
 * in the source view and stored in the activity, and five views get a DebouncingOnClickListener
 * that forwards to the activity's onClick. The binder keeps its own reference to each clickable
 * view so unbind can detach the listeners after clearing the activity's fields. A second call to
 * unbind throws.
 */
package com.branemex.heyi.ui.signin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.widget.CustomVideoView;

public class LoginSelectorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private LoginSelectorActivity target;

  /**
   * This reference and the four after it exist only so unbind can remove the click listeners.
   */
  private View flWechatLoginView;

  private View tvQqLoginView;

  private View tvMobileLoginView;

  private View tvAccountLoginView;

  private View tvToMainView;

  @UiThread
  public LoginSelectorActivity_ViewBinding(LoginSelectorActivity target) {
    // Searches every id from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSelectorActivity_ViewBinding(final LoginSelectorActivity target, View source) {
    this.target = target;

    View view;
    // bgVideo must exist as a CustomVideoView; a missing id or a wrong type fails here with a
    // message naming the field.
    target.bgVideo = Utils.findRequiredViewAsType(source, R.id.bg_video, "field 'bgVideo'", CustomVideoView.class);
    view = Utils.findRequiredView(source, R.id.fl_wechat_login, "field 'flWechatLogin' and method 'onClick'");
    target.flWechatLogin = Utils.castView(view, R.id.fl_wechat_login, "field 'flWechatLogin'", FrameLayout.class);
    flWechatLoginView = view;
    // Debouncing keeps a quick double tap from starting the WeChat flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "field 'tvQqLogin' and method 'onClick'");
    target.tvQqLogin = Utils.castView(view, R.id.tv_qq_login, "field 'tvQqLogin'", TextView.class);
    tvQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile_login, "field 'tvMobileLogin' and method 'onClick'");
    target.tvMobileLogin = Utils.castView(view, R.id.tv_mobile_login, "field 'tvMobileLogin'", TextView.class);
    tvMobileLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tvAccountLogin' and method 'onClick'");
    target.tvAccountLogin = Utils.castView(view, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
    tvAccountLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titlebar and topView are bound without listeners; the activity registers its own title-bar
    // listener in initView.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // tv_to_main has no field in the activity, so it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_to_main, "method 'onClick'");
    tvToMainView = view;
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
    LoginSelectorActivity target = this.target;
    // Nulling target before anything else means a second unbind throws rather than running on
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgVideo = null;
    target.flWechatLogin = null;
    target.tvQqLogin = null;
    target.tvMobileLogin = null;
    target.tvAccountLogin = null;
    target.titlebar = null;
    target.topView = null;

    // Listeners are removed through the stored references, which remain set after the activity's
    // fields are nulled.
    flWechatLoginView.setOnClickListener(null);
    flWechatLoginView = null;
    tvQqLoginView.setOnClickListener(null);
    tvQqLoginView = null;
    tvMobileLoginView.setOnClickListener(null);
    tvMobileLoginView = null;
    tvAccountLoginView.setOnClickListener(null);
    tvAccountLoginView = null;
    tvToMainView.setOnClickListener(null);
    tvToMainView = null;
  }
}

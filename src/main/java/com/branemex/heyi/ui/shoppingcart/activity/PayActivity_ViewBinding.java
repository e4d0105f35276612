/*
 * Connects a PayActivity to its layout. The constructor looks up the title bar, the top spacer
 * view and the three payment-method icons and stores them in the activity's fields. It then
 * attaches a debounced click listener to the pay button and to each of the three payment rows, and
 * every listener forwards to the activity's single onClick method. Those four views are also kept
 * in this object's own fields so that unbind can detach their listeners later. unbind works once,
 * and after it runs the activity's view fields are null.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View view91f;

  private View view91d;

  private View view920;

  private View view91a;

  /**
   * The window's decor view becomes the lookup root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each description string appears only in the exception Utils throws when the id is missing
    // from the layout or the view has the wrong class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.ivBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'ivBalance'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.iv_we_chat, "field 'ivWeChat'", ImageView.class);
    // The pay button and the three rows share one handler, so PayActivity.onClick has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
    view91f = view;
    // The debounced listener ignores a rapid second tap, so a double tap on the pay button reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onClick'");
    view91d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    view920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_we_chat, "method 'onClick'");
    view91a = view;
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
    PayActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call fails fast instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.ivBalance = null;
    target.ivAlipay = null;
    target.ivWeChat = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep the activity reachable.
    view91f.setOnClickListener(null);
    view91f = null;
    view91d.setOnClickListener(null);
    view91d = null;
    view920.setOnClickListener(null);
    view920 = null;
    view91a.setOnClickListener(null);
    view91a = null;
  }
}

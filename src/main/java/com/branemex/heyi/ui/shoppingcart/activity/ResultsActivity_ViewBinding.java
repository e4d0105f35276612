/*
 * Binds ResultsActivity's views under the given root into its fields. For each of the four action
 * buttons it stores the button in the activity's field and attaches a debounced listener that
 * forwards to the activity's onClick. The same buttons are also kept in this object's own fields,
 * so unbind can still remove their listeners after it has nulled the activity's fields. unbind
 * clears target first, so a second call throws before it touches any view.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class ResultsActivity_ViewBinding implements Unbinder {
  private ResultsActivity target;

  private View view96f;

  private View view9b8;

  private View view9b9;

  private View view962;

  /**
   * The decor view is the lookup root, so the activity's content view must already be set.
   */
  @UiThread
  public ResultsActivity_ViewBinding(ResultsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultsActivity_ViewBinding(final ResultsActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.ivImageType = Utils.findRequiredViewAsType(source, R.id.iv_image_type, "field 'ivImageType'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The view is found once and reused for both the field and the listener. castView then checks
    // that the view is a Button, and its description names the field and the method in the error
    // if a check fails.
    view = Utils.findRequiredView(source, R.id.btn_customer_service, "field 'btnCustomerService' and method 'onClick'");
    target.btnCustomerService = Utils.castView(view, R.id.btn_customer_service, "field 'btnCustomerService'", Button.class);
    view96f = view;
    // The debounced listener ignores an immediate repeat tap, so a double tap does not run onClick
    // twice, which would finish the screen or start an activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSuccess only holds two of the buttons. The buttons are bound by their own ids, not through
    // this layout.
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_view_left, "field 'btnViewLeft' and method 'onClick'");
    target.btnViewLeft = Utils.castView(view, R.id.btn_view_left, "field 'btnViewLeft'", Button.class);
    view9b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_right, "field 'btnViewRight' and method 'onClick'");
    target.btnViewRight = Utils.castView(view, R.id.btn_view_right, "field 'btnViewRight'", Button.class);
    view9b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_my_wallet, "field 'btnBackToMyWallet' and method 'onClick'");
    target.btnBackToMyWallet = Utils.castView(view, R.id.btn_back_to_my_wallet, "field 'btnBackToMyWallet'", Button.class);
    view962 = view;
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
    // A local copy is taken so the field can be cleared before the views are released.
    ResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.ivImageType = null;
    target.tvType = null;
    target.btnCustomerService = null;
    target.llSuccess = null;
    target.btnViewLeft = null;
    target.btnViewRight = null;
    target.btnBackToMyWallet = null;

    // The listeners are removed from the kept views, not through the activity's fields, which are
    // already null at this point.
    view96f.setOnClickListener(null);
    view96f = null;
    view9b8.setOnClickListener(null);
    view9b8 = null;
    view9b9.setOnClickListener(null);
    view9b9 = null;
    view962.setOnClickListener(null);
    view962 = null;
  }
}

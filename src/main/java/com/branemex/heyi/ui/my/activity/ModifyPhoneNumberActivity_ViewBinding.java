/*
 * Binds ModifyPhoneNumberActivity's title bar, spacer view, phone and code inputs and code button.
 * Taps on the code button and the confirm button go to the activity's onClick(View), which tells
 * them apart by id. The two tapped views are also kept here so unbind() can detach their listeners
 * after nulling the activity's fields.
 */
package com.branemex.heyi.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumberActivity target;

  /**
   * Holds the same object as the activity's btnGetVerifyionCode field, so the listener can still
   * be removed after that field is nulled.
   */
  private View viewBtnGetVerifyionCode;

  private View viewBtnConfirm;

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target) {
    // Uses the activity's decor view as root; the layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNumberActivity_ViewBinding(final ModifyPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // The code button is both a field and a click source, so one lookup serves both, and the cast
    // to Button below throws if the view is another class.
    view = Utils.findRequiredView(source, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode' and method 'onClick'");
    target.btnGetVerifyionCode = Utils.castView(view, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode'", Button.class);
    viewBtnGetVerifyionCode = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // quick double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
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
    ModifyPhoneNumberActivity target = this.target;
    // Clearing target first means a second unbind() throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.btnGetVerifyionCode = null;

    // Removing the listeners drops the views' references to the activity.
    viewBtnGetVerifyionCode.setOnClickListener(null);
    viewBtnGetVerifyionCode = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}

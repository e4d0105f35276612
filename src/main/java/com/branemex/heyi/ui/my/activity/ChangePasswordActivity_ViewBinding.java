/*
 * Binds ChangePasswordActivity's seven view fields from a source view. Clicks on the code button
 * and on the confirm button both go to the same onClick, which tells them apart by view id. Both
 * clicked views are kept so that unbind can remove their listeners. The confirm button has a click
 * handler only and no field in the activity.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Kept so that unbind can detach the code button's listener.
   */
  private View viewBtnGetVerifyionCode;

  /**
   * Kept so that unbind can detach the confirm button's listener; the activity holds no field for
   * this view.
   */
  private View viewBtnConfirm;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // The same found view becomes both the activity's field and the source of the click handler.
    view = Utils.findRequiredView(source, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode' and method 'onClick'");
    target.btnGetVerifyionCode = Utils.castView(view, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode'", Button.class);
    viewBtnGetVerifyionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etReconfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_reconfirm_password, "field 'etReconfirmPassword'", EditText.class);
    // Looked up only for its click handler; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    // Debounced like the code button, so repeated fast taps on confirm give one onClick and thus
    // one validation and request.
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
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.btnGetVerifyionCode = null;
    target.etPassword = null;
    target.etReconfirmPassword = null;

    // Both saved views were set by the constructor, so they are non-null here on the first and
    // only permitted unbind.
    viewBtnGetVerifyionCode.setOnClickListener(null);
    viewBtnGetVerifyionCode = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}

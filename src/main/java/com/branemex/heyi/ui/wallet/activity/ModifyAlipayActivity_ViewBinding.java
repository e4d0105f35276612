/*
 * Fills ModifyAlipayActivity's view fields from the given root and sends clicks on the code,
 * unbind and confirm buttons to its onClick. unbind clears the fields and detaches those
 * listeners. Of the three clickable views, only the code button is also stored in an activity
 * field; the other two are looked up just for their clicks. The dialog buttons are not wired here,
 * because the activity sets their listener itself. A second unbind throws IllegalStateException.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class ModifyAlipayActivity_ViewBinding implements Unbinder {
  private ModifyAlipayActivity target;

  /**
   * These three references let unbind remove listeners, including from buttons the activity keeps
   * no field for.
   */
  private View btnGetVerifyionCodeView;

  private View btnUntieView;

  private View btnConfirmationOfModificationView;

  @UiThread
  public ModifyAlipayActivity_ViewBinding(ModifyAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyAlipayActivity_ViewBinding(final ModifyAlipayActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // The description names both the field and the method, so a missing id reports both uses in
    // the exception message.
    View view = Utils.findRequiredView(source, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode' and method 'onClick'");
    target.btnGetVerifyionCode = Utils.castView(view, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode'", Button.class);
    btnGetVerifyionCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTipsCode = Utils.findRequiredViewAsType(source, R.id.tv_tips_code, "field 'tvTipsCode'", TextView.class);
    // The local view is reused for each lookup; each button's View is saved before the next lookup
    // overwrites it.
    view = Utils.findRequiredView(source, R.id.btn_untie, "method 'onClick'");
    btnUntieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirmation_of_modification, "method 'onClick'");
    btnConfirmationOfModificationView = view;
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
    ModifyAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.tvNumber = null;
    target.etRealName = null;
    target.etNumber = null;
    target.etVerificationCode = null;
    target.btnGetVerifyionCode = null;
    target.tvTipsCode = null;

    // Listeners are removed through the saved Views, because the activity's btnGetVerifyionCode
    // field was already nulled above.
    btnGetVerifyionCodeView.setOnClickListener(null);
    btnGetVerifyionCodeView = null;
    btnUntieView.setOnClickListener(null);
    btnUntieView = null;
    btnConfirmationOfModificationView.setOnClickListener(null);
    btnConfirmationOfModificationView = null;
  }
}

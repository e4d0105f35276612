/*
 * Binds LoginActivity's views and clicks for ButterKnife. The constructor looks up each required
 * view in the source view and writes it into the activity's fields. It gives four of those views a
 * DebouncingOnClickListener that forwards to LoginActivity.onClick, which dispatches on the view
 * id. The binder keeps its own references to the clickable views so that unbind can remove their
 * listeners after it nulls the activity's fields, and unbind works only once.
 */
package com.branemex.heyi.ui.signin.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View btnGetVerifyionCodeView;

  private View tvTermsOfAgreementView;

  private View tvPasswordLoginView;

  private View btnSignInView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails here with an exception naming the field, so a
    // layout change shows up at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode' and method 'onClick'");
    target.btnGetVerifyionCode = Utils.castView(view, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode'", Button.class);
    btnGetVerifyionCodeView = view;
    // Debouncing drops a second click that arrives in quick succession, so a double tap does not
    // send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_of_agreement, "field 'tvTermsOfAgreement' and method 'onClick'");
    target.tvTermsOfAgreement = Utils.castView(view, R.id.tv_terms_of_agreement, "field 'tvTermsOfAgreement'", TextView.class);
    tvTermsOfAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password_login, "field 'tvPasswordLogin' and method 'onClick'");
    target.tvPasswordLogin = Utils.castView(view, R.id.tv_password_login, "field 'tvPasswordLogin'", TextView.class);
    tvPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_sign_in has no field in the activity, so only the local reference and the listener are
    // set.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onClick'");
    btnSignInView = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.etNumber = null;
    target.etVerificationCode = null;
    target.btnGetVerifyionCode = null;
    target.tvTermsOfAgreement = null;
    target.tvPasswordLogin = null;

    // Listeners are removed through the stored references, because the activity's fields were
    // already nulled above.
    btnGetVerifyionCodeView.setOnClickListener(null);
    btnGetVerifyionCodeView = null;
    tvTermsOfAgreementView.setOnClickListener(null);
    tvTermsOfAgreementView = null;
    tvPasswordLoginView.setOnClickListener(null);
    tvPasswordLoginView = null;
    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}

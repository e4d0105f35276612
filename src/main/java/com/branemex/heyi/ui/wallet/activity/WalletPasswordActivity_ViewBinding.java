/*
 * Binds the wallet password screen's views to fields on the activity and sends taps on the
 * verification code and confirm buttons to the activity's onClick. unbind undoes all of this. The
 * constructor wires everything at once. Each lookup goes through ButterKnife's required-view
 * helpers, which throw if a view ID is absent from the given root or has the wrong type. The two
 * button views are held here only so unbind can detach their listeners. unbind may run only once
 * per binding.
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

public class WalletPasswordActivity_ViewBinding implements Unbinder {
  private WalletPasswordActivity target;

  /**
   * Kept so unbind can remove the listener it set on this view.
   */
  private View btnGetVerifyionCodeView;

  private View btnConfirmView;

  @UiThread
  public WalletPasswordActivity_ViewBinding(WalletPasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPasswordActivity_ViewBinding(final WalletPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode' and method 'onClick'");
    target.btnGetVerifyionCode = Utils.castView(view, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode'", Button.class);
    btnGetVerifyionCodeView = view;
    // ButterKnife's debouncing listener drops another tap that arrives before the previous one has
    // finished dispatching, so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etReconfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_reconfirm_password, "field 'etReconfirmPassword'", EditText.class);
    target.tvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'tvPasswordError'", TextView.class);
    // The confirm button gets only a click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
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
    WalletPasswordActivity target = this.target;
    // Clearing target before the fields are nulled means a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.tvPhone = null;
    target.etVerificationCode = null;
    target.btnGetVerifyionCode = null;
    target.etPassword = null;
    target.etReconfirmPassword = null;
    target.tvPasswordError = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so the
    // views no longer keep it reachable.
    btnGetVerifyionCodeView.setOnClickListener(null);
    btnGetVerifyionCodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}

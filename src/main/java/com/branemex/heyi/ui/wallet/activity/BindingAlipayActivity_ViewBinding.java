/*
 * Fills BindingAlipayActivity's view fields from a view tree and sends clicks on the get-code and
 * confirm buttons to ocClick. Both click listeners are DebouncingOnClickListener, which ignores
 * rapid repeated clicks. The button views are kept in fields so that unbind can remove their
 * listeners as well as clear the activity's fields.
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

public class BindingAlipayActivity_ViewBinding implements Unbinder {
  private BindingAlipayActivity target;

  private View getVerifyionCodeView;

  private View determineBindingView;

  @UiThread
  public BindingAlipayActivity_ViewBinding(BindingAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingAlipayActivity_ViewBinding(final BindingAlipayActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    // Looked up once as a plain view so it can serve as both the Button field and the click
    // target. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode' and method 'ocClick'");
    target.btnGetVerifyionCode = Utils.castView(view, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode'", Button.class);
    getVerifyionCodeView = view;
    // Both buttons go to the same ocClick, which decides what to do from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ocClick(p0);
      }
    });
    target.tvTipsCode = Utils.findRequiredViewAsType(source, R.id.tv_tips_code, "field 'tvTipsCode'", TextView.class);
    // The confirm button only has a method binding and no field, so the reference kept here exists
    // only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_determine_binding, "method 'ocClick'");
    determineBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ocClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingAlipayActivity target = this.target;
    // Runs only once. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.etRealName = null;
    target.etNumber = null;
    target.etVerificationCode = null;
    target.btnGetVerifyionCode = null;
    target.tvTipsCode = null;

    // Removes the listeners so the button views no longer call into the activity after unbinding.
    getVerifyionCodeView.setOnClickListener(null);
    getVerifyionCodeView = null;
    determineBindingView.setOnClickListener(null);
    determineBindingView = null;
  }
}

/*
 * Connects an EditBankCardActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and sends clicks on the preservation button to the
 * activity's onClick. unbind reverses all of this. The one-argument constructor searches from the
 * window's decor view, so it must run after the content view is set. unbind may be called only
 * once; a second call throws IllegalStateException.
 */
package com.branemex.heyi.ui.wallet.activity;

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

public class EditBankCardActivity_ViewBinding implements Unbinder {
  private EditBankCardActivity target;

  /**
   * Holds the button's View so unbind can still detach its click listener after the activity's
   * btnPreservation field has been nulled.
   */
  private View btnPreservationView;

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankCardActivity_ViewBinding(final EditBankCardActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.etCardholder = Utils.findRequiredViewAsType(source, R.id.et_cardholder, "field 'etCardholder'", EditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etNameOfSubBranch = Utils.findRequiredViewAsType(source, R.id.et_name_of_sub_branch, "field 'etNameOfSubBranch'", EditText.class);
    // The button is found once as a plain View and then cast to Button for the field, so the field
    // and the listener share the same instance.
    View view = Utils.findRequiredView(source, R.id.btn_preservation, "field 'btnPreservation' and method 'onClick'");
    target.btnPreservation = Utils.castView(view, R.id.btn_preservation, "field 'btnPreservation'", Button.class);
    btnPreservationView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
    // activity's onClick.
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
    EditBankCardActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.etCardholder = null;
    target.etCardNumber = null;
    target.etBankName = null;
    target.etNameOfSubBranch = null;
    target.btnPreservation = null;

    btnPreservationView.setOnClickListener(null);
    btnPreservationView = null;
  }
}

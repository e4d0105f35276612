/*
 * Butter Knife binding for the address form. The constructor looks up each view by ID under the
 * given root, which defaults to the decor view, and writes it into the activity's fields. It keeps
 * the save button so unbind() can detach its listener. unbind() may run once: it nulls every field
 * it set and the stored button.
 */
package com.branemex.heyi.ui.shoppingcart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

/**
 * Binds the address form of EditAndAddReceivingAddressActivity and sends the save button to
 * onClick.
 */
public class EditAndAddReceivingAddressActivity_ViewBinding implements Unbinder {
  private EditAndAddReceivingAddressActivity target;

  /**
   * Kept only so unbind() can remove the click listener set in the constructor; the activity never
   * sees it.
   */
  private View viewBtnSave;

  @UiThread
  public EditAndAddReceivingAddressActivity_ViewBinding(EditAndAddReceivingAddressActivity target) {
    // The decor view holds the whole content, so the layout must already be set or the lookups
    // below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAndAddReceivingAddressActivity_ViewBinding(final EditAndAddReceivingAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted description if the ID is missing or the view
    // is not of the given class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etCounty = Utils.findRequiredViewAsType(source, R.id.et_county, "field 'etCounty'", EditText.class);
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'etDetail'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    // The description names the method rather than a field, because this view is only wired for
    // clicks.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
    // Butter Knife's debouncer drops a click that arrives before it re-enables clicks on the main
    // thread, so a fast double tap on save calls onClick once.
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
    EditAndAddReceivingAddressActivity target = this.target;
    // target acts as the bound flag; a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.etName = null;
    target.etPhone = null;
    target.etProvince = null;
    target.etCity = null;
    target.etCounty = null;
    target.etDetail = null;
    target.cbDefault = null;

    // Removing the listener drops the anonymous class's hold on target before the reference itself
    // is cleared.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}

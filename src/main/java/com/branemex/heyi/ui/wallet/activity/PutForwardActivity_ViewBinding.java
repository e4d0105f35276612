/*
 * Butter Knife binding for the withdraw page. It looks up the title bar, spacer, Alipay labels and
 * both input fields by ID and stores them on the activity. It also attaches debouncing click
 * listeners that forward to onClick on the modify-Alipay link and the withdraw button. unbind()
 * may run once; it nulls every field it set and detaches both listeners.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
  private PutForwardActivity target;

  /**
   * This and viewBtnPutForward are held only so unbind() can detach the listeners; the activity
   * never reads them.
   */
  private View viewTvModifyAlipay;

  private View viewBtnPutForward;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // Searches the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed ID throws here with the quoted description, before the activity
    // can use the field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvAlipayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'tvAlipayName'", TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_alipay, "method 'onClick'");
    viewTvModifyAlipay = view;
    // Debounced: a second tap before clicks are re-enabled on the main thread is dropped, so a
    // quick double tap on withdraw calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field lookups and listener setup are interleaved, but all finish before the constructor
    // returns, so the order has no effect on the activity.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_pay_password, "field 'etPayPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_put_forward, "method 'onClick'");
    viewBtnPutForward = view;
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
    PutForwardActivity target = this.target;
    // target is the bound flag; a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.tvAlipayName = null;
    target.tvAlipayAccount = null;
    target.etPrice = null;
    target.etPayPassword = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    viewTvModifyAlipay.setOnClickListener(null);
    viewTvModifyAlipay = null;
    viewBtnPutForward.setOnClickListener(null);
    viewBtnPutForward = null;
  }
}

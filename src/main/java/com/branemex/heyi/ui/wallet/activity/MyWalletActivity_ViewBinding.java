/*
 * Butter Knife binding for the wallet screen. Three views are assigned directly into the
 * activity's fields. Four clickable views are looked up, given debouncing listeners that all call
 * the same onClick, and kept in private fields for cleanup. The IDs must already be in the view
 * tree, or the lookups throw; the one-argument constructor searches the window's decor view.
 */
package com.branemex.heyi.ui.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

/**
 * Binds the views of MyWalletActivity by ID and routes the clicks of the balance detail row, the
 * payment password row and the recharge and withdraw buttons to its onClick; unbind() undoes both.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * This and the next three fields exist only so unbind() can detach listeners; the activity never
   * reads them.
   */
  private View viewLlFineBalance;

  private View viewLlModifyPaymentPassword;

  private View viewBtnRecharge;

  private View viewBtnPutForward;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    // One local variable is reused for each click target in turn; the private fields keep the
    // individual references.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The description names onClick, so a missing ID is reported as a method binding failure.
    view = Utils.findRequiredView(source, R.id.ll_fine_balance, "method 'onClick'");
    viewLlFineBalance = view;
    // Each anonymous listener captures target, which is why unbind() must remove all four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four targets share one handler, which tells them apart by view ID.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_payment_password, "method 'onClick'");
    viewLlModifyPaymentPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    viewBtnRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    MyWalletActivity target = this.target;
    // target serves as the bound flag; a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field views are only nulled, because no listener was set on them.
    target.titlebar = null;
    target.topView = null;
    target.tvPrice = null;

    // Each listener is detached before its reference is cleared, so no click can reach the
    // activity after unbinding.
    viewLlFineBalance.setOnClickListener(null);
    viewLlFineBalance = null;
    viewLlModifyPaymentPassword.setOnClickListener(null);
    viewLlModifyPaymentPassword = null;
    viewBtnRecharge.setOnClickListener(null);
    viewBtnRecharge = null;
    viewBtnPutForward.setOnClickListener(null);
    viewBtnPutForward = null;
  }
}

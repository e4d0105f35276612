/*
 * Connects ApplicationRefundActivity's annotated fields to views in its layout. Clicks on the
 * refund-account row and the submit button go to the activity's shared onClick. The popup entries
 * that onClick also handles are not wired here; the activity attaches them itself in initPopup.
 * unbind clears the fields and both listeners, and may be called only once.
 */
package com.branemex.heyi.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.MyRecyclerView;
import com.branemex.heyi.R;

public class ApplicationRefundActivity_ViewBinding implements Unbinder {
  private ApplicationRefundActivity target;

  /**
   * Kept only so unbind can detach its listener; view2131296381 does the same for the submit
   * button.
   */
  private View view2131296536;

  private View view2131296381;

  @UiThread
  public ApplicationRefundActivity_ViewBinding(ApplicationRefundActivity target) {
    // Uses the decor view as the lookup root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationRefundActivity_ViewBinding(final ApplicationRefundActivity target, View source
  ) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout, and the typed lookups also
    // throw on a class mismatch.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
    target.etReasonRefund = Utils.findRequiredViewAsType(source, R.id.et_reason_refund, "field 'etReasonRefund'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fl_refund_account, "method 'onClick'");
    view2131296536 = view;
    // The debouncing listener ignores a tap that comes before the previous one has been processed,
    // which guards against a double submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296381 = view;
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
    ApplicationRefundActivity target = this.target;
    // Calling unbind twice throws rather than clearing state a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.recyclerView = null;
    target.tvPrice = null;
    target.tvRefundAccount = null;
    target.etReasonRefund = null;

    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}

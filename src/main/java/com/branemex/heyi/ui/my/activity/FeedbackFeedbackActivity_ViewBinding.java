/*
 * Binds FeedbackFeedbackActivity's title bar, spacer view and three text inputs from a root view,
 * and sends taps on the submit button to the activity's onClick(View). A missing view id or a view
 * of the wrong type makes the constructor throw, naming the field in the message. unbind()
 * reverses the work by nulling the activity's fields and removing the submit listener, and it
 * accepts only one call.
 */
package com.branemex.heyi.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class FeedbackFeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackFeedbackActivity target;

  /**
   * Held only so unbind() can remove the listener; the activity has no field for the submit
   * button.
   */
  private View viewBtnSubmit;

  @UiThread
  public FeedbackFeedbackActivity_ViewBinding(FeedbackFeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackFeedbackActivity_ViewBinding(final FeedbackFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewBtnSubmit = view;
    // The listener captures the activity, so the button keeps it reachable until unbind() clears
    // the listener.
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
    FeedbackFeedbackActivity target = this.target;
    // Because target is cleared just below, a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.etContent = null;
    target.etQq = null;
    target.etEmail = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}

/*
 * Connects SetUpActivity to its layout through ButterKnife. The constructor looks up the title bar
 * and top view into the activity's fields and wires seven clickable views to the activity's single
 * onClick, and unbind reverses this. Each clickable view is kept in its own field only so that
 * unbind can detach its listener later. Binding must happen on the UI thread after the layout is
 * set, and unbind may run once, since a second call throws.
 */
package com.branemex.heyi.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is null after unbind, which is how a
   * repeated unbind is detected.
   */
  private SetUpActivity target;

  private View view2131296740;

  private View view2131296752;

  private View view2131296738;

  private View view2131296753;

  private View view2131296804;

  private View view2131296802;

  private View view2131296351;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a CommonTitleBar, and
    // the quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // All seven views share target.onClick, so the activity must tell them apart by the clicked
    // view's id. DebouncingOnClickListener drops further clicks that arrive before a pending one
    // has been handled.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    view2131296740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onClick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClick'");
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaints_box, "method 'onClick'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wipe_cache, "method 'onClick'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'onClick'");
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit_logon, "method 'onClick'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that capture the activity.
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}

/*
 * Connects the three @BindView fields of a TramsMittedListAdapter to views found in a source view,
 * and unbind sets them back to null. The constructor must run before unbind, and unbind succeeds
 * only once.
 */
package com.branemex.heyi.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.RCImageView;
import com.branemex.heyi.R;

public class TramsMittedListAdapter_ViewBinding implements Unbinder {
  private TramsMittedListAdapter target;

  @UiThread
  public TramsMittedListAdapter_ViewBinding(TramsMittedListAdapter target, View source) {
    this.target = target;

    // ButterKnife's lookup throws if a required view is missing or of another type, naming the
    // field in its message.
    target.btnRemind = Utils.findRequiredViewAsType(source, R.id.btn_remind, "field 'btnRemind'", TextView.class);
    target.imgProConver = Utils.findRequiredViewAsType(source, R.id.img_pro_conver, "field 'imgProConver'", RCImageView.class);
    target.imgPlayer = Utils.findRequiredViewAsType(source, R.id.img_player, "field 'imgPlayer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TramsMittedListAdapter target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRemind = null;
    target.imgProConver = null;
    target.imgPlayer = null;
  }
}

/*
 * Binds the profile activity's views and click handlers from a root view, and unbind undoes that
 * binding. The constructor looks up each required view and stores it on the target's fields. For
 * the five clickable views it also keeps a reference in a field here, so unbind can remove the
 * listener later. Every click listener is debounced and forwards to the activity's single onClick,
 * which dispatches on view id.
 */
package com.branemex.heyi.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.common.commonwidget.RCImageView;
import com.branemex.heyi.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View view2131296688;

  private View view2131296778;

  private View view2131296775;

  private View view2131296791;

  private View view2131296745;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Binding from the activity's decor view lets the lookups reach every view in the window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants fail when a view is missing or of the wrong type,
    // and the quoted description names the field or method in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // The avatar view is both a field and a click target, so it is fetched once as a plain View,
    // then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait' and method 'onClick'");
    target.ivHeadPortrait = Utils.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'", RCImageView.class);
    view2131296688 = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so rapid taps do not
    // open a dialog or a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // Rows bound only for clicks are not stored on the activity; the reference kept here exists
    // just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClick'");
    view2131296775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    view2131296745 = view;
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
    PersonalInformationActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields and every listener drops the references between the views,
    // the activity and this binder.
    target.titlebar = null;
    target.topView = null;
    target.ivHeadPortrait = null;
    target.tvPhone = null;
    target.tvNickname = null;
    target.tvSex = null;
    target.tvBirthday = null;

    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296775.setOnClickListener(null);
    view2131296775 = null;
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
  }
}

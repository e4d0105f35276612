/*
 * Butter Knife binding for the bind-phone screen. The constructor looks up each view in the given
 * root, writes it into the activity's fields and attaches debounced click listeners that forward
 * to the activity's onClick. unbind reverses that by clearing the fields and listeners, and it can
 * succeed only once.
 */
package com.branemex.heyi.ui.signin.activity;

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

/**
 * describe：绑定手机号页面
 */
public class BindCellPhoneNumberActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings have already been cleared.
     */
    private BindCellPhoneNumberActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View view2131296353;

    private View view2131296327;

    @UiThread
    public BindCellPhoneNumberActivity_ViewBinding(BindCellPhoneNumberActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindCellPhoneNumberActivity_ViewBinding(final BindCellPhoneNumberActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout or the view has the
        // wrong type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        // The same view is both stored in the field and given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode' and method 'onClick'");
        target.btnGetVerifyionCode = Utils.castView(view, R.id.btn_get_verifyion_code, "field 'btnGetVerifyionCode'", Button.class);
        view2131296353 = view;
        // The debouncing listener drops clicks that arrive in quick succession before forwarding
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The bind button has only a listener and no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_binding, "method 'onClick'");
        view2131296327 = view;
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
        BindCellPhoneNumberActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is what the countdown's null checks in the activity rely on.
        target.titlebar = null;
        target.topView = null;
        target.etNumber = null;
        target.etVerificationCode = null;
        target.btnGetVerifyionCode = null;

        // Detaching the listeners stops late clicks from reaching an unbound activity.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131296327.setOnClickListener(null);
        view2131296327 = null;
    }
}

/*
 * Butter Knife binding for the forgot-password screen. The constructor looks up the title bar, the
 * header view, four text fields and two buttons in the given root, fills the activity's fields and
 * attaches debounced click listeners that forward to onClick. unbind clears all of them, and it
 * can succeed only once.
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
 * describe：忘记密码
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings have already been cleared.
     */
    private ForgetPasswordActivity target;

    /**
     * Both button views are kept only so unbind can detach their listeners.
     */
    private View view2131296353;

    private View view2131296374;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from the layout or the view has the
        // wrong type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        // The code button is both stored in a field and given a listener.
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
        // These three fields supply the code and both passwords that the reset button sends.
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etReconfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_reconfirm_password, "field 'etReconfirmPassword'", EditText.class);
        // The reset button has only a listener and no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
        view2131296374 = view;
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
        ForgetPasswordActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields is what the countdown's null checks in the activity rely on.
        target.titlebar = null;
        target.topView = null;
        target.etNumber = null;
        target.btnGetVerifyionCode = null;
        target.etVerificationCode = null;
        target.etPassword = null;
        target.etReconfirmPassword = null;

        // Detaching the listeners stops late clicks from reaching an unbound activity.
        view2131296353.setOnClickListener(null);
        view2131296353 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
    }
}

/*
 * Connects a PasswordLoginActivity to its views: the constructor finds the title bar, top view,
 * number and password fields and two text links, stores them in the activity's fields, and routes
 * clicks on both links and the sign-in button to the activity's onClick. The three clickable views
 * are kept here so unbind can detach their listeners; call unbind once, on the UI thread.
 */
package com.branemex.heyi.ui.signin.activity;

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

public class PasswordLoginActivity_ViewBinding implements Unbinder {
    private PasswordLoginActivity target;

    private View view2131297241;

    private View view2131297196;

    private View view2131296380;

    @UiThread
    public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
        // Searches from the window's decor view, so ids resolve anywhere in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if its id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verification_code_login, "field 'tvVerificationCodeLogin' and method 'onClick'");
        target.tvVerificationCodeLogin = Utils.castView(view, R.id.tv_verification_code_login, "field 'tvVerificationCodeLogin'", TextView.class);
        view2131297241 = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // first, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tvResetPassword' and method 'onClick'");
        target.tvResetPassword = Utils.castView(view, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
        view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The sign-in button has no activity field, only the listener.
        view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onClick'");
        view2131296380 = view;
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
        PasswordLoginActivity target = this.target;
        // Clearing target first makes a second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.topView = null;
        target.etNumber = null;
        target.etPassword = null;
        target.tvVerificationCodeLogin = null;
        target.tvResetPassword = null;

        // The anonymous listeners hold the activity, so removing them lets it be released.
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
        view2131296380.setOnClickListener(null);
        view2131296380 = null;
    }
}

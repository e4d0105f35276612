/*
 * These tests drive every sign-in route in Robolectric against the stub server and check both the
 * screens and the resulting login state. Each test types into the form fields, clicks, and waits
 * for the server's asynchronous answer. Login is then checked through `MyUtils.isLogin`,
 * `MyUserBean` and the server's user record, and `server.lastCode` supplies the verification code
 * the server issued. WeChat answers and push messages arrive from outside the app, so
 * `wechatAnswers` sends them through the WeChat SDK's channel and `runStartedPushService` runs the
 * started service by hand. `tab` and `text` find views by tab position or exact text.
 */
package com.branemex.heyi.ui.signin;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.push.IntentService;
import com.branemex.heyi.ui.home.activity.MyNewsActivity;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.main.activity.SplashActivity;
import com.branemex.heyi.ui.signin.activity.BindCellPhoneNumberActivity;
import com.branemex.heyi.ui.signin.activity.ForgetPasswordActivity;
import com.branemex.heyi.ui.signin.activity.LoginActivity;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;
import com.branemex.heyi.ui.signin.activity.PasswordLoginActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.wxapi.WXEntryActivity;
import com.branemex.stubserver.ShopState;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs L1–L8: sign-in routes, code / password login, forgotten password, WeChat, QQ, phone binding, push. */
public class SignInJobsTest extends ShopTest {

    /** L1: the My tab's guest prompt opens the selector, which offers each route. */
    @Test
    public void guestPromptOpensSelectorWithEachRoute() {
        // `selectorFromStart` reaches the selector the way a guest would, from the splash screen.
        LoginSelectorActivity selector = selectorFromStart();
        click(selector.findViewById(R.id.tv_mobile_login));
        // `assertStarted` consumes each started intent, so each click is checked against the
        // activity it launched, one after another.
        assertStarted(selector, LoginActivity.class);
        click(selector.findViewById(R.id.tv_account_login));
        assertStarted(selector, PasswordLoginActivity.class);
        click(((CommonTitleBar) selector.findViewById(R.id.titlebar)).getRightImageButton());
        // The title bar's right button opens a popup window, and its "忘记密码" entry is found by text
        // inside that popup's content view.
        click(text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "忘记密码"));
        assertStarted(selector, ForgetPasswordActivity.class);
        click(selector.findViewById(R.id.tv_to_main));
        // Going to main passes INTO 0 and finishes the selector.
        assertEquals(0, assertStarted(selector, MainActivity.class).getIntExtra("INTO", -1));
        assertTrue(selector.isFinishing());
    }

    /** L2: from the app's start: an empty number and a wrong code are refused; the code the server issued logs in and the My tab shows the account. */
    @Test
    public void codeLoginFromStartShowsLoggedInMyTab() {
        String mobile = newMobile();
        LoginSelectorActivity selector = selectorFromStart();
        click(selector.findViewById(R.id.tv_mobile_login));
        LoginActivity login = follow(selector, LoginActivity.class);
        // With an empty number both requesting a code and signing in are refused by the same
        // toast, before any request is sent.
        type(login, R.id.et_number, "");
        click(login.findViewById(R.id.btn_get_verifyion_code));
        assertEquals(string(R.string.please_check_the_number_of_the_input_cell_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_verification_code, "123456");
        click(login.findViewById(R.id.btn_sign_in));
        assertEquals(string(R.string.please_check_the_number_of_the_input_cell_phone), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_number, mobile);
        click(login.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code issued", () -> server.lastCode(mobile) != null);
        String code = server.lastCode(mobile);
        // The wrong code always differs from the issued one: it is "000000" unless the server
        // issued exactly that, and then "111111".
        type(login, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.btn_sign_in));
        waitUntil("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyUtils.isLogin());

        type(login, R.id.et_verification_code, code);
        click(login.findViewById(R.id.btn_sign_in));
        // A successful login finishes the login screen, which is the signal the test waits on.
        waitUntil("main opened", () -> login.isFinishing());
        assertEquals(mobile, MyUserBean.getInstance().getUsername());
        MainActivity main = follow(login, MainActivity.class);
        // The My tab sits at index 3 of the tab strip.
        click(tab(main, 3));
        // "普通会员" appears only once the My tab shows a logged-in account, and "未登录" must be gone.
        waitUntil("logged-in My tab", () -> onScreen(main, "普通会员"));
        assertFalse(onScreen(main, "未登录"));
        assertNotNull(server.user(mobile));
    }

    /** L3: a password shorter than 6 is refused before any request; the right one logs in and opens main. */
    @Test
    public void passwordLoginOpensMain() {
        // Launched directly; the test expects the server to accept 13800138000 with the password
        // "123456".
        PasswordLoginActivity login = launch(PasswordLoginActivity.class);
        type(login, R.id.et_number, "13800138000");
        // A five-character password is refused by toast before any request is sent.
        type(login, R.id.et_password, "12345");
        click(login.findViewById(R.id.btn_sign_in));
        assertEquals(string(R.string.please_check_the_input_password), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.btn_sign_in));
        waitUntil("logged in", () -> login.isFinishing());
        assertTrue(MyUtils.isLogin());
        assertEquals("13800138000", MyUserBean.getInstance().getUsername());
        assertStarted(login, MainActivity.class);
    }

    /** L4: from the app's start: passwords that differ are refused; the one set through "forgot password" logs in, the old one no longer. */
    @Test
    public void forgottenPasswordResetReplacesOldPassword() {
        // The account is created, logged out, and given a known old password hash, so both the old
        // and new passwords can be tried later.
        String mobile = newMobile();
        login(mobile);
        MyUtils.exitLogon();
        server.user(mobile).password = ShopState.md5("old111");
        LoginSelectorActivity selector = selectorFromStart();
        click(selector.findViewById(R.id.tv_account_login));
        PasswordLoginActivity login = follow(selector, PasswordLoginActivity.class);
        click(login.findViewById(R.id.tv_reset_password));
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_number, mobile);
        click(forget.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code issued", () -> server.lastCode(mobile) != null);
        settle(); // the answer's toast lands before the checks below
        type(forget, R.id.et_verification_code, server.lastCode(mobile));
        type(forget, R.id.et_password, "new222");
        // A confirmation that does not match is refused locally, with no request.
        type(forget, R.id.et_reconfirm_password, "new333");
        click(forget.findViewById(R.id.btn_reset));
        assertEquals(string(R.string.two_input_password_inconsistencies), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.et_reconfirm_password, "new222");
        click(forget.findViewById(R.id.btn_reset));
        waitUntil("reset", () -> forget.isFinishing());
        // The server now stores the MD5 of the new password.
        assertEquals(ShopState.md5("new222"), server.user(mobile).password);

        // The reset screen has finished, so the password login screen underneath is used again.
        type(login, R.id.et_number, mobile);
        type(login, R.id.et_password, "old111");
        click(login.findViewById(R.id.btn_sign_in));
        waitUntil("old refused", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyUtils.isLogin());
        type(login, R.id.et_password, "new222");
        click(login.findViewById(R.id.btn_sign_in));
        waitUntil("new accepted", () -> login.isFinishing());
        assertTrue(MyUtils.isLogin());
        assertEquals(mobile, MyUserBean.getInstance().getUsername());
    }

    /** L5: without WeChat the selector says so; WeChat's answer runs the OAuth paths: unknown -> bind, bound -> logged in. */
    @Test
    public void wechatAnswerAsksToBindThenLogsInOnceBound() {
        // The controller is kept so that the selector's pause and resume can be driven later.
        ActivityController<LoginSelectorActivity> shown = Robolectric.buildActivity(LoginSelectorActivity.class).setup();
        LoginSelectorActivity selector = shown.get();
        click(selector.findViewById(R.id.fl_wechat_login));
        // No WeChat app is present in this environment, so the selector shows this toast.
        assertEquals("请下载或者登陆微信", ShadowToast.getTextOfLatestToast());

        // `newMobile` makes the code unique, so the server treats this openid as unknown.
        String code = "wx-code-" + newMobile();
        WXEntryActivity entry = wechatAnswers(code);
        // The WeChat entry screen finishes after it hands an unknown account off to binding.
        waitUntil("bind screen", () -> entry.isFinishing());
        Intent bind = shadowOf(entry).getNextStartedActivity();
        assertEquals(BindCellPhoneNumberActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(0, bind.getIntExtra("INTO", -1));
        String openid = bind.getStringExtra("OPEN_ID");
        assertTrue(openid, openid.startsWith("wx-openid-"));
        assertTrue(bind.getStringExtra("NICK").startsWith("微信用户"));
        // Reaching the bind screen does not log in.
        assertFalse(MyUtils.isLogin());

        String mobile = newMobile();
        login(mobile);
        MyUtils.exitLogon();
        // The openid from the first answer is tied to a fresh logged-out account, and the same
        // code is answered again; the test expects it to resolve to the same openid and log that
        // account in.
        server.user(mobile).weChatId = openid;
        WXEntryActivity again = wechatAnswers(code);
        waitUntil("logged in", () -> MyUtils.isLogin());
        assertEquals(mobile, MyUserBean.getInstance().getUsername());
        assertTrue(again.isFinishing());
        shown.pause().resume(); // back on the selector, which closes after a WeChat login
        assertTrue(selector.isFinishing());
    }

    /** L6: QQ is not installed: the QQ stand-in cancels and the selector stays, logged out. */
    @Test
    public void qqLoginWithoutQqIsCancelled() {
        // The QQ row is tapped with no QQ app present.
        LoginSelectorActivity selector = launch(LoginSelectorActivity.class);
        click(selector.findViewById(R.id.tv_qq_login));
        settle();
        assertFalse(selector.isFinishing());
        // No screen was started and the selector did not close.
        assertNull(shadowOf(selector).getNextStartedActivity());
        assertFalse(MyUtils.isLogin());
    }

    /** L7: binding a phone to a WeChat login logs in and ties the openid to the account; a wrong code is refused. */
    @Test
    public void bindPhoneToWechatLogin() {
        LoginSelectorActivity selector = launch(LoginSelectorActivity.class);
        // The openid is made unique with `newMobile`, so no account is tied to it before binding.
        String openid = "wx-openid-bind" + newMobile();
        BindCellPhoneNumberActivity.startActivity(selector, 0, "", "微信用户", openid);
        BindCellPhoneNumberActivity bind = follow(selector, BindCellPhoneNumberActivity.class);
        String mobile = newMobile();
        type(bind, R.id.et_number, mobile);
        click(bind.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code issued", () -> server.lastCode(mobile) != null);
        // The wrong code is picked so that it can never equal the issued one.
        String wrong = server.lastCode(mobile).equals("000000") ? "111111" : "000000";
        type(bind, R.id.et_verification_code, wrong);
        click(bind.findViewById(R.id.btn_binding));
        waitUntil("refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyUtils.isLogin());

        type(bind, R.id.et_verification_code, server.lastCode(mobile));
        click(bind.findViewById(R.id.btn_binding));
        waitUntil("bound", () -> bind.isFinishing());
        assertEquals(openid, server.user(mobile).weChatId);
        assertTrue(MyUtils.isLogin());
        // A successful bind also sets the local `BINDINGOBILE` flag.
        assertTrue(SharedPreferences.getInstance().getBoolean(SharedPreferences.BINDINGOBILE, false));
    }

    /** L8: the Getui client id goes to the server at login; a pushed message shows a notification that opens main with INTO 1001. */
    @Test
    public void pushClientIdRegisteredAtLoginAndMessageOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // The push service started at app launch must run first; only after it has run does the
        // client id checked below match `MyUtils`.
        runStartedPushService(app);
        String clientId = PushManager.getInstance().getClientid(app);
        assertEquals(clientId, MyUtils.getClientId());

        String mobile = newMobile();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_number, mobile);
        click(login.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code issued", () -> server.lastCode(mobile) != null);
        type(login, R.id.et_verification_code, server.lastCode(mobile));
        click(login.findViewById(R.id.btn_sign_in));
        // Logging in sends the client id, and the test waits until the server's user record holds
        // it.
        waitUntil("device registered", () -> clientId.equals(server.user(mobile).clientId));

        // The message is JSON with a title and content, sent as UTF-8 bytes through the push SDK.
        assertTrue(PushManager.getInstance().sendMessage(app,
                "{\"title\":\"物流通知\",\"content\":\"您的订单已发货\"}".getBytes(StandardCharsets.UTF_8)));
        // The service is run again so that it handles the message just sent.
        runStartedPushService(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The test expects the message to be posted as notification id 0.
        Notification n = shadowOf(nm).getNotification(0);
        assertNotNull("notification", n);
        assertEquals("物流通知", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("您的订单已发货", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent targets main with INTO set to `MainActivity.PUSH`.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(MainActivity.PUSH, open.getIntExtra("INTO", -1));
        // Launching main with that intent goes straight on to the news screen.
        MainActivity main = launch(MainActivity.class, open);
        assertStarted(main, MyNewsActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** Launcher -> main -> My tab -> guest prompt -> "立即登录". */
    private LoginSelectorActivity selectorFromStart() {
        SplashActivity splash = launch(SplashActivity.class);
        // The splash screen moves to main only after a delay, so the main looper is advanced by 2
        // seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        MainActivity main = follow(splash, MainActivity.class);
        click(tab(main, 3));
        settle();
        // For a guest, the My tab shows a prompt dialog, taken here as the latest dialog.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull("guest prompt", prompt);
        assertTrue(prompt.isShowing());
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("您还未登录"));
        // Pressing login closes the prompt and starts the selector from main.
        click(prompt.findViewById(R.id.btn_login));
        assertFalse(prompt.isShowing());
        return follow(main, LoginSelectorActivity.class);
    }

    /** WeChat hands its SendAuth answer to the app's WXEntryActivity through the SDK's own channel. */
    private WXEntryActivity wechatAnswers(String code) {
        Application app = RuntimeEnvironment.getApplication();
        // errCode 0 marks a successful WeChat authorization that carries the given code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // This token key is added to the bundle sent over the SDK's channel.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // `send` must report success; the SDK's intent then shows up as the application's next
        // started activity.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return launch(WXEntryActivity.class, intent);
    }

    /** Runs the push IntentService the app (or the Getui stand-in) started, as the system would. */
    private static void runStartedPushService(Application app) {
        // Takes started services one by one, passing over any that are not the push
        // `IntentService`, and fails if none is found.
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (IntentService.class.getName().equals(started.getComponent().getClassName())) {
                // The service is created and given one start command with flags 0 and start id 1,
                // as the system would.
                Robolectric.buildService(IntentService.class, started).create().startCommand(0, 1);
                // Idling the main looper runs whatever the service posted there.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("push IntentService not started");
    }

    /**
     * Consumes the next intent started from `from`, fails if there is none or it names a different
     * class, and returns it for checks on its extras.
     */
    private static Intent assertStarted(Activity from, Class<? extends Activity> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Descends from the indicator through wrappers that have exactly one child, down to the group
     * whose children are the tabs, then picks the tab at `index`.
     */
    private static View tab(MainActivity main, int index) {
        View v = main.findViewById(R.id.magic_indicator);
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        return ((ViewGroup) v).getChildAt(index);
    }

    /**
     * Depth-first search for the first `TextView` whose text equals `text` exactly; it returns
     * null when there is no match.
     */
    private static View text(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Resolves a string resource so that toast checks compare against the app's own text.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}

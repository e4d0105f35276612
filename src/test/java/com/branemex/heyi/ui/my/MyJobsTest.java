/*
 * Robolectric tests for the My tab and the screens it leads to: profile, phone number, settings,
 * password, feedback, check-in and info pages. Each test logs in a fresh mobile number and drives
 * the real views by clicks. It follows the intents each screen starts, then checks both what the
 * screen shows and the stub server's state, reading that state while holding a lock on
 * server.state(). openMyTab walks from the launcher to the My tab and keeps the main screen's
 * controller for later lifecycle calls. The small helpers scope view lookups, read dialogs and
 * toasts, and resolve string resources.
 */
package com.branemex.heyi.ui.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.main.activity.SplashActivity;
import com.branemex.heyi.ui.main.fragment.MyFragment;
import com.branemex.heyi.ui.my.activity.AboutUsActivity;
import com.branemex.heyi.ui.my.activity.AttendanceActivity;
import com.branemex.heyi.ui.my.activity.ChangePasswordActivity;
import com.branemex.heyi.ui.my.activity.CommonProblemActivity;
import com.branemex.heyi.ui.my.activity.ContactCustomerServiceActivity;
import com.branemex.heyi.ui.my.activity.FeedbackFeedbackActivity;
import com.branemex.heyi.ui.my.activity.InvitationDownloadActivity;
import com.branemex.heyi.ui.my.activity.JoinUsActivity;
import com.branemex.heyi.ui.my.activity.ModifyPhoneNumberActivity;
import com.branemex.heyi.ui.my.activity.PersonalInformationActivity;
import com.branemex.heyi.ui.my.activity.SetUpActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ReceivingAddressActivity;
import com.branemex.heyi.ui.wallet.activity.MyWalletActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.stubserver.ShopState;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs M1–M8: the My tab, profile, phone number, settings, password, feedback, check-in and info pages. */
public class MyJobsTest extends ShopTest {
    /**
     * Set only by openMyTab, so it stays null until a test has opened the tab directly or through
     * openSettings. Tests that reuse the main screen later (pause/resume, clicks on the My tab)
     * depend on that earlier call.
     */
    private ActivityController<MainActivity> mainController;

    /** From the launcher through the splash to the main screen, then the My tab. */
    private MainActivity openMyTab() {
        // Uses the package manager's launch intent, so the splash starts the way the launcher
        // starts it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = launch(SplashActivity.class, launch);
        // Runs main-looper work due within the next two seconds, so the splash has started its
        // next activity before that intent is read below.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // setup() takes the main screen through create, start, resume and visible. Its controller
        // is stored so tests can pause and resume it later.
        mainController = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        settle();
        MainActivity main = mainController.get();
        // Descends through wrappers that have exactly one child until it reaches the group holding
        // the tab titles. If a non-group is reached instead, the cast on the next line fails.
        View v = main.findViewById(R.id.magic_indicator);
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        // Child 3 is the fourth tab title, the My tab.
        click(((ViewGroup) v).getChildAt(3));
        settle();
        return main;
    }

    private static MyFragment myFragment(MainActivity main) {
        // Searches the support manager's current fragments. Several fragments live there at once
        // because each tab has its own.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MyFragment) return (MyFragment) f;
        // A failed lookup gives a named assertion failure rather than a null pointer later.
        throw new AssertionError("no MyFragment");
    }

    /** A view of the My tab (the other tabs hold views with the same ids). */
    private static <T extends View> T my(MainActivity main, int id) {
        // Searching only MyFragment's view avoids matching a same-id view on another tab;
        // getView() is null if the fragment's view has not been created.
        return myFragment(main).getView().findViewById(id);
    }

    private static String text(View v) {
        // Throws ClassCastException on a view that is not a TextView.
        return ((TextView) v).getText().toString();
    }

    private static <T extends View> T inDialog(int id) {
        // Only the most recently created dialog is checked. An older dialog still on screen is not
        // seen.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("dialog showing", d != null && d.isShowing());
        return d.findViewById(id);
    }

    /** The text of a view in the dialog now showing, or null (e.g. while the loading dialog shows). */
    private static String dialogText(int id) {
        // Unlike inDialog, this does not assert, so waitUntil can poll it while no dialog, or one
        // without the id, is showing.
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null || !d.isShowing() ? null : d.findViewById(id);
        return v == null ? null : text(v);
    }

    /**
     * Sets the text directly, so only text watchers see the change; no key events are sent.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String toast() {
        // Null when no toast has been shown yet.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String str(int id) {
        // Resolves through the app's resources, so the assertions follow the configuration the
        // test runs in.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Logged in, from the app's start: the settings screen opened from the My tab's title bar. */
    private SetUpActivity openSettings(String mobile) {
        // Logging in first means the My tab loads as a logged-in user.
        login(mobile);
        MainActivity main = openMyTab();
        click(myFragment(main).getView().findViewById(R.id.img_setting));
        // follow picks up the SetUpActivity that main started from the settings icon.
        return follow(main, SetUpActivity.class);
    }

    /** M1: header, badges, tiles and recommended goods come from the server; rows and links open their screens. */
    @Test
    public void myTabShowsServerDataAndOpensItsScreens() {
        String mobile = newMobile();
        login(mobile);
        // Both mutations happen under the state lock so server threads never see the nick set
        // without the order, or a half-built order.
        synchronized (server.state()) {
            ShopState st = server.state();
            ShopState.User u = server.user(mobile);
            u.nick = "服务器昵称";
            // Creates one order with one line. The unpaid badge check below expects this to
            // produce exactly one unpaid order.
            st.createOrders(u, Collections.singletonList(st.line(3, Collections.singletonMap(311, 1))), null, 0, "", null);
        }
        MainActivity main = openMyTab();
        // Data arrives asynchronously, so each header and tile check polls instead of reading
        // once.
        waitUntil("server's nick on the My tab", () -> text(my(main, R.id.tv_name)).equals("服务器昵称"));
        waitUntil("unpaid badge", () -> text(my(main, R.id.tv_pending_payment_count)).equals("1"));
        waitUntil("recommended goods", () -> texts(my(main, R.id.rv_recomm)).contains("纯棉圆领T恤"));
        waitUntil("coupon tile", () -> texts(my(main, R.id.mv_coupon)).contains("2"));

        RecyclerView rows = my(main, R.id.rv_table);
        // Counts adapter items, not laid-out children, so rows below the visible area are counted
        // too.
        assertEquals(9, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).toString(), texts(rows).contains("我的钱包"));
        click(rows.getChildAt(0));
        // getNextStartedActivity consumes the intent, so each later assertion sees the next
        // activity started.
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The raw ids of MyFragment's @OnClick reach tv_invite, tv_join_us and tv_name.
        click(my(main, R.id.tv_invite));
        assertEquals(InvitationDownloadActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(my(main, R.id.tv_join_us));
        assertEquals(JoinUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(my(main, R.id.tv_name));
        assertEquals(PersonalInformationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** M2: nickname, birthday and avatar (through the ImagePicker stand-in) are saved on the server. */
    @Test
    public void editProfileSavesOnServer() throws Exception {
        String mobile = newMobile();
        login(mobile);
        MainActivity main = openMyTab();
        click(my(main, R.id.tv_name));
        // Follows the start caused by clicking the name, so the info screen is the one the app
        // itself opened.
        PersonalInformationActivity info = follow(main, PersonalInformationActivity.class);
        assertEquals(mobile, text(info.findViewById(R.id.tv_phone)));

        click(info.findViewById(R.id.ll_nickname));
        ((EditText) inDialog(R.id.et_set_nickname_nickname)).setText(" 新昵称 ");
        // The nickname was typed with spaces around it; the server check below expects the trimmed
        // value.
        click(inDialog(R.id.btn_set_nickname_bottom_right));
        waitUntil("nick saved", () -> "新昵称".equals(server.user(mobile).nick));
        assertEquals("新昵称", text(info.findViewById(R.id.tv_nickname)));

        // The birthday picker is confirmed without changing it, so the date saved is the picker's
        // initial value, which the test expects to be 2010-01-01.
        click(info.findViewById(R.id.ll_birthday));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("birthday saved", () -> "2010-01-01".equals(server.user(mobile).birthday));

        // A temporary file with five known bytes lets the upload be compared byte for byte on the
        // server.
        File picked = File.createTempFile("head", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(picked.toPath(), bytes);
        click(info.findViewById(R.id.iv_head_portrait));
        click(inDialog(R.id.tv_head_portrait_album));
        // Pops the request the album option started, keeping its intent so the result can be
        // matched to it.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Copies the request and adds the chosen path as EXTRA_PATHS, which the picker screen is
        // expected to hand back as its result.
        Intent withFile = new Intent(pick.intent).putStringArrayListExtra(ImageGridActivity.EXTRA_PATHS, new ArrayList<>(Arrays.asList(picked.getPath())));
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, withFile).create().get();
        // Delivers the picker's result code and intent to the info screen. Passing the original
        // request intent lets Robolectric find its request code.
        shadowOf(info).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil("avatar uploaded", () -> server.user(mobile).head.contains("upload/head-"));
        // The stored head is a full URL; removing the server's base URL leaves the key the uploads
        // map is indexed by.
        String key = server.user(mobile).head.substring(server.url().length());
        synchronized (server.state()) {
            assertArrayEquals(bytes, server.state().uploads.get(key));
        }
    }

    /** M2 rule: a blank nickname is refused by the screen and nothing is sent. */
    @Test
    public void blankNicknameIsRefused() {
        String mobile = newMobile();
        login(mobile);
        MainActivity main = openMyTab();
        // The avatar icon is a second way into the info screen, alongside the name.
        click(my(main, R.id.iv_icon));
        PersonalInformationActivity info = follow(main, PersonalInformationActivity.class);
        String before = server.user(mobile).nick;
        click(info.findViewById(R.id.ll_nickname));
        ((EditText) inDialog(R.id.et_set_nickname_nickname)).setText("   ");
        // The nickname is whitespace only, so it is blank after trimming.
        click(inDialog(R.id.btn_set_nickname_bottom_right));
        // Lets any request the click might have sent run, so the unchanged nick below means
        // nothing was sent.
        settle();
        assertEquals(str(R.string.please_input_content), toast());
        // The dialog stays open after the refusal so the user can retype.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(before, server.user(mobile).nick);
    }

    /** M3: a new number with the server's code replaces the old one and logs in to the same account. */
    @Test
    public void changedPhoneNumberBecomesTheLogin() {
        String mobile = newMobile(), newNumber = newMobile();
        // Keeps the account id to show that the new number logs in to the same user.
        int id = login(mobile).getId();
        MainActivity main = openMyTab();
        click(my(main, R.id.tv_name));
        PersonalInformationActivity info = follow(main, PersonalInformationActivity.class);
        click(info.findViewById(R.id.ll_phone));
        ModifyPhoneNumberActivity modify = follow(info, ModifyPhoneNumberActivity.class);

        type(modify, R.id.et_phone, newNumber);
        click(modify.findViewById(R.id.btn_get_verifyion_code));
        // lastCode becomes non-null once the server has issued a code for that number.
        waitUntil("code sent", () -> server.lastCode(newNumber) != null);
        type(modify, R.id.et_verification_code, server.lastCode(newNumber));
        click(modify.findViewById(R.id.btn_confirm));
        waitUntil("number changed", () -> "手机号修改成功".equals(toast()));
        assertNotNull(server.user(newNumber));
        // The old number no longer finds a user: the account was moved, not copied.
        assertNull(server.user(mobile));
        assertEquals(id, login(newNumber).getId());
    }

    /** M3 rules: a malformed number asks for no code; a wrong code is refused with the server's message. */
    @Test
    public void phoneChangeRefusesBadNumberAndWrongCode() {
        String mobile = newMobile(), newNumber = newMobile();
        login(mobile);
        // Opens the screen directly; the My tab is not needed for these checks.
        ModifyPhoneNumberActivity modify = launch(ModifyPhoneNumberActivity.class);
        // Four digits fail the screen's own number check, so the toast is read at once with no
        // wait for the server.
        type(modify, R.id.et_phone, "1234");
        click(modify.findViewById(R.id.btn_get_verifyion_code));
        assertEquals(str(R.string.please_check_the_number_of_the_input_cell_phone), toast());

        type(modify, R.id.et_phone, newNumber);
        click(modify.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code sent", () -> server.lastCode(newNumber) != null);
        // Picks a code that surely differs from the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(modify, R.id.et_verification_code, "000000".equals(server.lastCode(newNumber)) ? "111111" : "000000");
        click(modify.findViewById(R.id.btn_confirm));
        waitUntil("refused", () -> "验证码错误".equals(toast()));
        assertNotNull(server.user(mobile));
        assertNull(server.user(newNumber));
    }

    /** M4: version check, clear cache, addresses and log out back to the guest state. */
    @Test
    public void settingsCheckVersionClearCacheAndLogOut() throws Exception {
        String mobile = newMobile();
        SetUpActivity setUp = openSettings(mobile);
        // Read before logging out, so the check below can show the server dropped this exact
        // session.
        String sid = MyUtils.getSessionId();

        click(setUp.findViewById(R.id.ll_version_update));
        // Polls through dialogText because the loading dialog may be the latest dialog until the
        // answer comes.
        waitUntil("version answer", () -> str(R.string.this_is_the_latest_version).equals(dialogText(R.id.tv_ordinary_title)));
        click(inDialog(R.id.btn_ordinary_bottom_left));

        // A file placed in the cache directory shows whether clear cache really deletes files.
        File cached = new File(setUp.getCacheDir(), "old.tmp");
        Files.write(cached.toPath(), new byte[]{1});
        click(setUp.findViewById(R.id.ll_wipe_cache));
        assertEquals(str(R.string.confirm_clear_cache), text(inDialog(R.id.tv_ordinary_title)));
        click(inDialog(R.id.btn_ordinary_bottom_right));
        assertEquals(str(R.string.clean_up_success), toast());
        assertFalse(cached.exists());

        click(setUp.findViewById(R.id.ll_address));
        Intent address = shadowOf(setUp).getNextStartedActivity();
        assertEquals(ReceivingAddressActivity.class.getName(), address.getComponent().getClassName());

        click(setUp.findViewById(R.id.btn_exit_logon));
        assertEquals(str(R.string.confirm_exit_account), text(inDialog(R.id.tv_ordinary_title)));
        click(inDialog(R.id.btn_ordinary_bottom_right));
        // Logging out finishes the settings screen, which is the signal that the log-out has
        // completed.
        waitUntil("logged out", setUp::isFinishing);
        assertFalse(MyUtils.isLogin());
        synchronized (server.state()) {
            assertFalse(server.state().sessions.containsKey(sid));
        }
        // Pausing and resuming the main screen kept from openSettings makes the My tab show the
        // guest header again.
        MainActivity main = mainController.pause().resume().get();
        waitUntil("guest header", () -> "未登录".equals(text(my(main, R.id.tv_name))));
        assertEquals(View.GONE, my(main, R.id.ll_member).getVisibility());
    }

    /** M4 branches: a newer version offers the browser; a guest gets the login prompt and no log out. */
    @Test
    public void settingsNewerVersionAndGuestRows() {
        SetUpActivity setUp = openSettings(newMobile());
        // The seed object is fetched outside the lock, but every change to it is made inside.
        JsonObject version = server.state().seed.getAsJsonObject("version");
        synchronized (server.state()) {
            version.addProperty("version", 2);
        }
        // The finally block puts version 1 back even if the wait fails, so the shared seed is not
        // left changed.
        try {
            click(setUp.findViewById(R.id.ll_version_update));
            waitUntil("update offered", () -> str(R.string.immediate_update).equals(dialogText(R.id.btn_ordinary_bottom_right)));
        } finally {
            synchronized (server.state()) {
                version.addProperty("version", 1);
            }
        }
        click(inDialog(R.id.btn_ordinary_bottom_right));
        // The update button starts a chooser; EXTRA_INTENT holds the view intent carrying the
        // download URL.
        Intent chooser = shadowOf(setUp).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MyUtils.splicingUpDataUrl("app/heyi-1.0.apk"), view.getData().toString());

        // Logs out on the client only, so the rows below take their guest branches.
        MyUtils.exitLogon();
        click(setUp.findViewById(R.id.ll_change_password));
        assertNotNull(inDialog(R.id.btn_login));
        // No screen was started: a guest gets the login dialog instead of the password screen.
        assertNull(shadowOf(setUp).getNextStartedActivity());
        click(inDialog(R.id.fl_close));
        click(setUp.findViewById(R.id.btn_exit_logon));
        // As a guest, the log-out button only shows a toast.
        assertEquals(str(R.string.logout), toast());
    }

    /** M5: the login password is changed with the server's code. */
    @Test
    public void changePasswordWithCode() {
        String mobile = newMobile();
        SetUpActivity setUp = openSettings(mobile);
        click(setUp.findViewById(R.id.ll_change_password));
        ChangePasswordActivity change = follow(setUp, ChangePasswordActivity.class);
        type(change, R.id.et_phone, mobile);
        click(change.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code sent", () -> server.lastCode(mobile) != null);
        type(change, R.id.et_verification_code, server.lastCode(mobile));
        type(change, R.id.et_password, "abc123");
        type(change, R.id.et_reconfirm_password, "abc123");
        click(change.findViewById(R.id.btn_confirm));
        waitUntil("closed", change::isFinishing);
        assertEquals("密码修改成功", toast());
        // The server keeps the MD5 of the password, so the same hash of the typed text is
        // compared.
        assertEquals(ShopState.md5("abc123"), server.user(mobile).password);
    }

    /** M5 rules: two different entries and a short password are refused by the screen; a wrong code by the server. */
    @Test
    public void changePasswordRefusals() {
        String mobile = newMobile();
        login(mobile);
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        type(change, R.id.et_phone, mobile);
        click(change.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code sent", () -> server.lastCode(mobile) != null);
        settle(); // the answer's toast lands before the checks below
        String code = server.lastCode(mobile);
        type(change, R.id.et_verification_code, code);

        type(change, R.id.et_password, "abc123");
        type(change, R.id.et_reconfirm_password, "abc124");
        click(change.findViewById(R.id.btn_confirm));
        // Read at once: the mismatch is refused by the screen before any request.
        assertEquals(str(R.string.two_input_password_inconsistencies), toast());
        // Five characters is too short for the screen's password check.
        type(change, R.id.et_password, "abc12");
        type(change, R.id.et_reconfirm_password, "abc12");
        click(change.findViewById(R.id.btn_confirm));
        assertEquals(str(R.string.please_check_the_input_password), toast());
        // Lets any request the clicks might have made run, so an unchanged code proves none
        // reached the server.
        settle();
        assertEquals("nothing sent: the code is unused", code, server.lastCode(mobile));

        // Same wrong-code choice as in the phone test, so only the code can cause the refusal.
        type(change, R.id.et_verification_code, "000000".equals(code) ? "111111" : "000000");
        type(change, R.id.et_password, "abc123");
        type(change, R.id.et_reconfirm_password, "abc123");
        click(change.findViewById(R.id.btn_confirm));
        waitUntil("refused", () -> "验证码错误".equals(toast()));
        assertFalse(change.isFinishing());
        // The password stays null on the server: the refused request changed nothing.
        assertNull(server.user(mobile).password);
    }

    /** M6: feedback with its QQ and e-mail is stored; empty content gets the server's refusal. */
    @Test
    public void feedbackIsStored() {
        String mobile = newMobile();
        SetUpActivity setUp = openSettings(mobile);
        click(setUp.findViewById(R.id.ll_complaints_box));
        FeedbackFeedbackActivity feedback = follow(setUp, FeedbackFeedbackActivity.class);
        // Submitted with all fields empty; the refusal is the server's answer, so it is waited
        // for.
        click(feedback.findViewById(R.id.btn_submit));
        waitUntil("refused", () -> "请输入反馈内容".equals(toast()));

        type(feedback, R.id.et_content, "希望增加夜间模式");
        type(feedback, R.id.et_qq, "12345");
        type(feedback, R.id.et_email, "a@b.cn");
        click(feedback.findViewById(R.id.btn_submit));
        waitUntil("stored", () -> "提交成功，感谢您的反馈".equals(toast()));
        int id = server.user(mobile).id;
        synchronized (server.state()) {
            // Takes the last stored opinion, which is the one just submitted.
            ShopState.Opinion o = server.state().opinions.get(server.state().opinions.size() - 1);
            assertEquals(id, o.userId);
            assertEquals("希望增加夜间模式", o.content);
            assertEquals("12345", o.qq);
            assertEquals("a@b.cn", o.email);
        }
    }

    /** M7: checking in adds today and the points, on the server and on the screen. */
    @Test
    public void checkInAddsDayAndPoints() {
        String mobile = newMobile();
        login(mobile);
        MainActivity main = openMyTab();
        // Check-in opens from the right image button of the My tab's title bar.
        click(((CommonTitleBar) myFragment(main).getView().findViewById(R.id.titlebar)).getRightImageButton());
        AttendanceActivity attendance = follow(main, AttendanceActivity.class);
        // The month label must equal the first seven characters of the server's today string.
        waitUntil("month shown", () -> text(attendance.findViewById(R.id.tv_month)).equals(ShopState.today().substring(0, 7)));
        assertEquals("0", text(attendance.findViewById(R.id.tv_days)));

        click(attendance.findViewById(R.id.btn_sign_in));
        waitUntil("signed on the server", () -> server.user(mobile).signDates.contains(ShopState.today()));
        // The points a check-in gives come from the seed, so the test does not fix the number.
        int points = server.state().seed.get("signPoints").getAsInt();
        assertEquals(points, server.user(mobile).integral);
        waitUntil("screen updated", () -> text(attendance.findViewById(R.id.tv_days)).equals("1")
                && text(attendance.findViewById(R.id.tv_integral)).equals(points + ""));
        // After checking in today, the button is disabled.
        assertFalse(attendance.findViewById(R.id.btn_sign_in).isEnabled());
        assertTrue(texts(attendance.findViewById(R.id.rv_attendance)).contains("+" + points));
    }

    /** M8: about us, customer service, invite, join us and the FAQ show what the server holds. */
    @Test
    public void infoPagesShowServerContent() {
        // openSettings also sets mainController, so the My tab can be reused below without opening
        // it again.
        SetUpActivity setUp = openSettings(newMobile());
        click(setUp.findViewById(R.id.ll_about_us));
        AboutUsActivity about = follow(setUp, AboutUsActivity.class);
        assertTrue(text(about.findViewById(R.id.tv_content)).contains("服装批发拼单平台"));

        MainActivity main = mainController.get();
        click(my(main, R.id.tv_customer_service));
        ContactCustomerServiceActivity service = follow(main, ContactCustomerServiceActivity.class);
        // The customer-service number shown comes from the server and is reused in the dial
        // intent.
        assertEquals("400-800-1234", text(service.findViewById(R.id.tv_phone)));
        click(service.findViewById(R.id.btn_call));
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // A dial intent starts no call; it carries the number as a tel URI.
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(my(main, R.id.tv_invite));
        InvitationDownloadActivity invite = follow(main, InvitationDownloadActivity.class);
        assertTrue(text(invite.findViewById(R.id.tv_content)).contains("邀请好友下载并注册"));
        click(my(main, R.id.tv_join_us));
        JoinUsActivity join = follow(main, JoinUsActivity.class);
        assertTrue(text(join.findViewById(R.id.tv_content)).contains("欢迎档口"));

        // The FAQ screen is started through its static starter, not from a row.
        CommonProblemActivity.startActivity(main);
        CommonProblemActivity faq = follow(main, CommonProblemActivity.class);
        // Polls until the server's questions have loaded into the list; then checks that an answer
        // is shown too.
        waitUntil("FAQ from the server", () -> texts(faq.findViewById(R.id.recycler_view)).contains("几点截单？"));
        String all = texts(faq.findViewById(R.id.recycler_view)).toString();
        assertTrue(all, all.contains("每天22:00截单，截单后的订单次日处理。"));
    }
}

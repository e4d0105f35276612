package com.branemex.heyi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.User;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.stubserver.ShopServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one stand-in shop server for the whole run, the app's base URLs pointed at it, a
 * logged-out app at the start of each test, and waiting for the app's requests to come back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    protected static ShopServer server;
    private static final int RUN = (int) Math.abs(System.nanoTime() % 10000);
    private static int nextMobile = 0;

    @Before
    public void startServer() throws Exception {
        settle(); // answers still on their way from the test before land before this one starts
        if (server == null) server = ShopServer.start(0);
        Api.setBaseUrl(Api.HOST_SHOP, server.url());
        Api.setBaseUrl(Api.HOST_WX, server.url());
        MyUtils.exitLogon();
    }

    /** A phone number no test has used yet in this run. */
    protected static String newMobile() {
        return String.format("139%04d%04d", RUN, ++nextMobile);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        Exception last = null;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                if (Boolean.TRUE.equals(condition.call())) return;
            } catch (Exception e) {
                last = e; // e.g. the server has no such user yet
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }

    /** Lets pending requests finish and their answers reach the screen. */
    protected static void settle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException ignored) {
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Logs in with an SMS code the way the app's code login does and saves the session as the app does. */
    protected static User login(String mobile) {
        Api.getDefault(Api.HOST_SHOP).getCodeLogin(mobile).toBlocking().first();
        User user = Api.getDefault(Api.HOST_SHOP).codeLogin(mobile, server.lastCode(mobile)).toBlocking().first().data;
        assertNotNull("login of " + mobile, user);
        MyUtils.preservationUserBean(user);
        return user;
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls));
    }

    /** Starts the activity the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertTrue("expected " + expected.getSimpleName() + " but got " + next.getComponent(),
                next.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, next);
    }

    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Every text shown under the view. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static boolean onScreen(Activity activity, String text) {
        for (String t : texts(activity.getWindow().getDecorView())) if (t.contains(text)) return true;
        return false;
    }
}

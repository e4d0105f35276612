/*
 * Checks start-up and the main shell under Robolectric: the splash restoring or dropping a saved
 * login, INTO extras choosing the main screen's tab, the cart badge, and the app's page stack.
 * Tests first seed state through login, SharedPreferences or the server's cart list, then launch
 * activities and wait for asynchronous results with waitUntil. goesHome drives an open main screen
 * back to its home fragment by handing it the intent that another page started.
 */
package com.branemex.heyi.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.branemex.common.baseapp.AppManager;
import com.branemex.common.commonutils.SharedPreferences;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.main.activity.SplashActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ResultsActivity;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.stubserver.ShopState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs S1 (launch) and S2 (main shell). */
public class StartJobsTest extends ShopTest {

    /** S1: the splash caches the basic settings, restores a saved login, then opens the main screen. */
    @Test
    public void splashRestoresSavedLoginThenOpensMain() {
        String mobile = newMobile();
        login(mobile);
        MyUserBean.getInstance().cleanAll(); // a new process: only the saved session is left
        SplashActivity splash = launch(SplashActivity.class);
        waitUntil("user restored", () -> mobile.equals(MyUserBean.getInstance().getUsername()));
        // A positive cached value shows that the basic settings response has arrived.
        waitUntil("basic settings cached", () -> MyUtils.getTimeRubbing() > 0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        follow(splash, MainActivity.class);
        assertTrue(MyUtils.isLogin());
    }

    /** S1: a saved session the server no longer knows is logged out. */
    @Test
    public void splashLogsOutAnUnknownSession() {
        // Fakes a saved login whose session id the server never issued.
        SharedPreferences.getInstance().putBoolean(SharedPreferences.IS_LOGIN, true);
        SharedPreferences.getInstance().putString(SharedPreferences.SESSION_ID, "gone");
        launch(SplashActivity.class);
        // The main activity is launched directly after the splash, without following it.
        MainActivity main = launch(MainActivity.class);
        waitUntil("logged out", () -> !MyUtils.isLogin());
        // The My tab fragment, found by its tag, must show the guest name once the logout reaches
        // it.
        View my = main.getSupportFragmentManager().findFragmentByTag("myFragment").getView();
        waitUntil("guest My tab", () -> "未登录".equals(((TextView) my.findViewById(R.id.tv_name)).getText().toString()));
    }

    /** S2: INTO picks the tab, also home on an open main screen; the cart tab's badge counts the server's cart lines. */
    @Test
    public void intoOpensTabAndCartBadgeCounts() {
        String mobile = newMobile();
        login(mobile);
        ShopState.CartLine line = new ShopState.CartLine();
        // The id is 90000 plus nanoTime modulo 10000; for example, 90000 + 4321 = 94321.
        line.id = 90000 + (int) (System.nanoTime() % 10000);
        line.userId = server.user(mobile).id;
        line.goodsId = 1;
        // The badge counts cart lines, so this single line must show 1 whatever its sizes hold.
        line.sizes.put(1, 2);
        synchronized (server.state()) {
            server.state().carts.add(line);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTO", 2);
        // setup takes the activity through create, start and resume, with INTO 2 selecting the
        // cart tab.
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity main = shown.get();
        Fragment cart = main.getSupportFragmentManager().findFragmentByTag("shoppingCartFragment");
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        assertFalse(cart.isHidden());
        assertTrue(home.isHidden());
        waitUntil("cart badge", () -> {
            TextView badge = badge(main);
            return badge != null && badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString());
        });

        // INTO 0 brings the open main screen back home: 返回首页 after paying, 跳转首页 on the login selector
        ResultsActivity.startActivity(main, ResultsActivity.PAY, true);
        goesHome(shown, follow(main, ResultsActivity.class), R.id.btn_view_right);
        // Puts the open main screen back on the cart tab, because goesHome first requires home to
        // be hidden.
        shown.newIntent(intent);
        goesHome(shown, launch(LoginSelectorActivity.class), R.id.tv_to_main);
    }

    /** S2: a page closed after a configuration change it handled leaves the app's page stack. */
    @Test
    public void closedPageLeavesPageStack() throws Exception {
        ActivityController<LoginSelectorActivity> page = Robolectric.buildActivity(LoginSelectorActivity.class).setup();
        page.get().onConfigurationChanged(new Configuration(page.get().getResources().getConfiguration()));
        page.get().finish();
        page.pause().stop().destroy();
        // The stack is a private static field, read by reflection; get(null) works because the
        // field is static.
        Field stack = AppManager.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        assertFalse(((List<?>) stack.get(null)).contains(page.get()));
    }

    /**
     * The button on the other page starts an intent, which is handed to the open main screen
     * through newIntent as if it had been brought to the front. Home must then show and cart must
     * be hidden.
     */
    private static void goesHome(ActivityController<MainActivity> shown, Activity from, int button) {
        FragmentManager fm = shown.get().getSupportFragmentManager();
        // Idling commits pending fragment transactions before the hidden state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(fm.findFragmentByTag("homeFragment").isHidden());
        click(from.findViewById(button));
        shown.newIntent(shadowOf(from).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertFalse(fm.findFragmentByTag("homeFragment").isHidden());
        assertTrue(fm.findFragmentByTag("shoppingCartFragment").isHidden());
    }

    private static TextView badge(MainActivity main) {
        // Scans the indicator's touchable views for a visible count label and returns the first
        // one found. It returns null while none is shown, which the waiting check treats as not
        // ready yet.
        for (View v : main.findViewById(R.id.magic_indicator).getTouchables()) {
            TextView count = v.findViewById(R.id.tv_tab_count);
            if (count != null && count.getVisibility() == View.VISIBLE) return count;
        }
        return null;
    }
}

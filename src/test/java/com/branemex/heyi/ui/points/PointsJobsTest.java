/*
 * Robolectric tests that drive the points screens against the stub server. Each test seeds a fresh
 * account's points straight into `server.state()` and logs in. It then walks from the My tab
 * through MyPointsActivity, IntegralMallActivity and IntegralCommodityDetailsActivity by clicking
 * views and following the started activities. Assertions cover both what the screens show and what
 * the server holds afterwards: the user's integral and their orders.
 */
package com.branemex.heyi.ui.points;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.points.activity.IntegralCommodityDetailsActivity;
import com.branemex.heyi.ui.points.activity.IntegralMallActivity;
import com.branemex.heyi.ui.points.activity.MyPointsActivity;
import com.branemex.heyi.ui.shoppingcart.activity.RichTextActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ResultsActivity;
import com.branemex.stubserver.ShopState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K5–K6: my points with their history, the points mall and exchanging an item for points. */
public class PointsJobsTest extends ShopTest {

    /** The main screen as MainActivity.startActivity builds it, switched to the My tab. */
    private static MainActivity myTab() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTO", 0));
        // Descends through every ViewGroup with exactly one child, so v stops at the first level
        // with several children, the row of tab titles; child 3 there is the fourth tab.
        View v = main.findViewById(R.id.magic_indicator);
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        click(((ViewGroup) v).getChildAt(3));
        // Lets the tab switch finish before the caller starts reading views of the My tab.
        settle();
        return main;
    }

    /** A fresh account holding the given points, logged in, on the My tab. */
    private static MainActivity userWithPoints(String mobile, int points) {
        login(mobile);
        // A last argument of 0 is booked as a gain. The history test reads such an entry back as
        // "+300", and one written with 1 as "-100".
        server.state().points(server.user(mobile), "签到奖励", points, 0);
        return myTab();
    }

    private static void addAddress() {
        // Saves an address for the logged-in session through the app's own Api and blocks on the
        // first answer, so the details screen has one to show. The refusal test skips this on
        // purpose.
        Api.getDefault(1).addressSave(MyUtils.getSessionId(), "广东省", "广州市", "天河区", "体育西路1号", "张三", "13800000001", 1)
                .toBlocking().first();
    }

    /** The mall row showing that title. */
    private static View mallRow(IntegralMallActivity mall, String title) {
        RecyclerView list = mall.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so it waits before scanning; only laid-out children are
        // checked, and a missing title fails with that title as the message.
        waitUntil("mall listed", () -> texts(list).contains(title));
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(title)) return list.getChildAt(i);
        throw new AssertionError(title);
    }

    private static String button(IntegralCommodityDetailsActivity details) {
        return ((TextView) details.findViewById(R.id.tv_convertibility_once)).getText().toString();
    }

    /** The exchange confirmation (dialog_ordinary_layout) is up. */
    private static boolean confirmShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may be some other dialog, so only one holding the confirm button
        // counts as the exchange confirmation.
        return d != null && d.isShowing() && d.findViewById(R.id.btn_ordinary_bottom_right) != null;
    }

    /**
     * History with one gain of 300 and one spend of 100: the balance must read 300 − 100 = 200.
     */
    @Test
    public void myPointsShowBalanceAndHistory() {
        String mobile = newMobile();
        login(mobile);
        server.state().points(server.user(mobile), "签到奖励", 300, 0);
        server.state().points(server.user(mobile), "积分兑换：禾衣帆布袋", 100, 1);
        MainActivity main = myTab();
        // no screen of the app opens my points: its own start, from the My tab
        MyPointsActivity.startActivity(main);
        MyPointsActivity points = follow(main, MyPointsActivity.class);
        waitUntil("history listed", () -> onScreen(points, "积分兑换：禾衣帆布袋") && onScreen(points, "-100")
                && onScreen(points, "签到奖励") && onScreen(points, "+300"));
        assertEquals("200", ((TextView) points.findViewById(R.id.tv_points)).getText().toString());

        // The title bar's right text opens RichTextActivity.
        click(((CommonTitleBar) points.findViewById(R.id.titlebar)).getRightTextView());
        assertEquals(RichTextActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
        click(points.findViewById(R.id.btn_convertibility));
        assertEquals(IntegralMallActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * 150 points against an item costing 100 leaves 50, which is then too few for a second
     * exchange.
     */
    @Test
    public void exchangeWithEnoughPointsLowersThemOnServerAndScreen() {
        String mobile = newMobile();
        MainActivity main = userWithPoints(mobile, 150);
        addAddress();
        MyPointsActivity.startActivity(main);
        // Built with its own controller rather than followed, so it can be paused and resumed
        // further down to make it reload the user.
        Intent toPoints = shadowOf(main).getNextStartedActivity();
        ActivityController<MyPointsActivity> pointsScreen = Robolectric.buildActivity(MyPointsActivity.class, toPoints).setup();
        MyPointsActivity points = pointsScreen.get();
        assertEquals("150", ((TextView) points.findViewById(R.id.tv_points)).getText().toString());

        click(points.findViewById(R.id.btn_convertibility));
        IntegralMallActivity mall = follow(points, IntegralMallActivity.class);
        click(mallRow(mall, "禾衣帆布袋"));
        IntegralCommodityDetailsActivity details = follow(mall, IntegralCommodityDetailsActivity.class);
        // Both the price and the saved address must be loaded before the button label is
        // meaningful.
        waitUntil("item and address shown", () -> onScreen(details, "100积分") && onScreen(details, "体育西路1号"));
        assertEquals("立即兑换", button(details));
        click(details.findViewById(R.id.tv_convertibility_once));
        assertTrue(confirmShown());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ordinary_bottom_right));
        // 150 − 100 = 50 on the server once the confirm button's request is done.
        waitUntil("points spent on the server", () -> server.user(mobile).integral == 50);
        ShopState.Order order = server.orders(mobile).get(0);
        assertEquals(1, order.orderType);
        assertEquals("禾衣帆布袋", order.title);
        waitUntil("the answer reaches the screen", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success the details screen finishes itself and starts ResultsActivity.
        assertTrue(details.isFinishing());
        assertEquals(ResultsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // back on my points: the balance shown follows the server
        waitUntil("user refreshed", () -> {
            // Each poll cycles the lifecycle again, so the check passes once a resume has picked
            // up the server's new balance.
            pointsScreen.pause().resume();
            return "50".equals(((TextView) points.findViewById(R.id.tv_points)).getText().toString());
        });
        // the same item again is now out of reach
        click(mallRow(mall, "禾衣帆布袋"));
        IntegralCommodityDetailsActivity again = follow(mall, IntegralCommodityDetailsActivity.class);
        waitUntil("item shown", () -> onScreen(again, "100积分"));
        assertEquals("积分不足", button(again));
    }

    /**
     * With 100 points: the 800-point item is too dear, the 50-point item is sold out, and the
     * 100-point item is affordable (equal is enough) but there is no address.
     */
    @Test
    public void exchangeIsRefusedWithTooFewPointsNoStockOrNoAddress() {
        String mobile = newMobile();
        MainActivity main = userWithPoints(mobile, 100);
        IntegralMallActivity.startActivity(main);
        IntegralMallActivity mall = follow(main, IntegralMallActivity.class);

        click(mallRow(mall, "保温杯"));
        IntegralCommodityDetailsActivity tooDear = follow(mall, IntegralCommodityDetailsActivity.class);
        waitUntil("item shown", () -> onScreen(tooDear, "800积分"));
        assertEquals("积分不足", button(tooDear));
        click(tooDear.findViewById(R.id.tv_convertibility_once));
        // The too-dear and sold-out buttons do nothing when tapped: no confirmation comes up.
        assertFalse(confirmShown());

        click(mallRow(mall, "10元运费券（已兑完）"));
        IntegralCommodityDetailsActivity noStock = follow(mall, IntegralCommodityDetailsActivity.class);
        waitUntil("item shown", () -> onScreen(noStock, "50积分"));
        assertEquals("库存不足", button(noStock));
        click(noStock.findViewById(R.id.tv_convertibility_once));
        assertFalse(confirmShown());

        click(mallRow(mall, "禾衣帆布袋"));
        IntegralCommodityDetailsActivity noAddress = follow(mall, IntegralCommodityDetailsActivity.class);
        waitUntil("item shown", () -> onScreen(noAddress, "100积分"));
        // Lets the address lookup finish so the label and the tap below see its result.
        settle();
        assertEquals("立即兑换", button(noAddress));
        click(noAddress.findViewById(R.id.tv_convertibility_once));
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(confirmShown());

        // No refused case may spend points, create an order or start another screen.
        assertEquals(100, server.user(mobile).integral);
        assertTrue(server.orders(mobile).isEmpty());
        assertNull(shadowOf(noAddress).getNextStartedActivity());
    }
}

/*
 * Runs the message centre and footprint screens under Robolectric against the stub server. Data is
 * seeded straight into server state and through the app's own Api calls with the logged-in
 * session, then screens are reached from the My tab of the main screen. Helpers find tab titles
 * inside the MagicIndicator, take the list of the pager's current page, and tap a row by its text,
 * scrolling until it shows and returning the intent the tap started. Footprint checks read the
 * server's footprint list filtered to the user.
 */
package com.branemex.heyi.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.home.activity.MyNewsActivity;
import com.branemex.heyi.ui.home.activity.SearchFootprintActivity;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.order.activity.LookLogisticsActivity;
import com.branemex.heyi.ui.order.activity.OrderDetailsActivity;
import com.branemex.heyi.ui.points.activity.IntegralCommodityDetailsActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.stubserver.ShopState;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K7–K8: the message centre's three tabs and where their rows lead; footprints by date, edited and deleted. */
public class NewsFootprintJobsTest extends ShopTest {

    /** The main screen as MainActivity.startActivity builds it, switched to the My tab. */
    private static MainActivity myTab() {
        // Tab 3 is tapped after launch, and settle lets the switch finish before the screen is
        // returned.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTO", 0));
        click(tab(main, 3));
        settle();
        return main;
    }

    /** The index-th title of the screen's MagicIndicator. */
    private static View tab(Activity activity, int index) {
        // Single-child wrappers are skipped until a group with several children is reached, which
        // holds the titles or their container.
        View v = activity.findViewById(R.id.magic_indicator);
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        ViewGroup g = (ViewGroup) v;
        // titles, then the indicator line when the screen has one
        if (g.getChildAt(g.getChildCount() - 1) instanceof IPagerIndicator) g = (ViewGroup) g.getChildAt(0);
        return g.getChildAt(index);
    }

    /** The list of the pager's current page. */
    private static RecyclerView page(MyNewsActivity activity) {
        int current = ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem();
        // Takes the fragment at the pager's current index and the recyclerView in its view.
        return activity.getSupportFragmentManager().getFragments().get(current).getView().findViewById(R.id.recyclerView);
    }

    /** Taps the row of the current page that shows the text and returns the screen it asked for. */
    private static Intent tapRow(MyNewsActivity news, String text) {
        RecyclerView list = page(news);
        waitUntil(text + " listed", () -> {
            // Each poll scrolls by half the list's height while the text is missing, so rows
            // further down are brought in before the next check.
            if (!texts(list).contains(text)) list.scrollBy(0, list.getHeight() / 2);
            return texts(list).contains(text);
        });
        // Every laid-out row containing the text is tapped on its ll_root; the next queued intent
        // is then returned and removed.
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text)) click(list.getChildAt(i).findViewById(R.id.ll_root));
        return shadowOf(news).getNextStartedActivity();
    }

    @Test
    public void messageTabsListNoticesAndRowsOpenTheirTargets() {
        String mobile = newMobile();
        login(mobile);
        ShopState.User u = server.user(mobile);
        // The user gets 100 points in server state before the mall order is placed.
        server.state().points(u, "签到奖励", 100, 0);
        // Address and mall order go through the app's Api with the current session, blocking on
        // the first reply, so the server holds both before any screen opens.
        Api.getDefault(1).addressSave(MyUtils.getSessionId(), "广东省", "广州市", "天河区", "体育西路1号", "张三", "13800000001", 1)
                .toBlocking().first();
        Api.getDefault(1).integralMallOrderSave(MyUtils.getSessionId(), server.addresses(mobile).get(0).id, 1).toBlocking().first();
        // Shipping the user's first order gives the order whose id and express id the shipped row
        // must carry; a refund notice of type 1 for it is added next.
        ShopState.Order order = server.shipOrder(server.orders(mobile).get(0).id);
        server.state().notice(u.id, 1, "退款成功", "订单" + order.orderNumber + "已退款", order);

        MainActivity main = myTab();
        click(main.findViewById(R.id.img_msg));
        MyNewsActivity news = follow(main, MyNewsActivity.class);
        // dots on the unread refund and notice tabs
        assertEquals(View.VISIBLE, tab(news, 1).findViewById(R.id.iv_tab_count).getVisibility());
        assertEquals(View.VISIBLE, tab(news, 2).findViewById(R.id.iv_tab_count).getVisibility());

        // The first tab is current, so the shipped row is sought there; it opens logistics with
        // the order id and express number.
        Intent logistics = tapRow(news, "订单已发货");
        assertEquals(LookLogisticsActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(order.id, logistics.getIntExtra("ID", -1));
        assertEquals(order.expressId, logistics.getStringExtra("NUMBER"));

        // Switching tabs changes the pager's current item, so page() now returns the refund list.
        click(tab(news, 1));
        Intent refund = tapRow(news, "退款成功");
        assertEquals(OrderDetailsActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(order.id, refund.getIntExtra("ID", -1));

        // Notice-tab rows are not seeded in this test; each opens its own target, the welcome row
        // the main screen with INTO 1.
        click(tab(news, 2));
        Intent home = tapRow(news, "欢迎使用禾衣");
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("INTO", -1));
        assertEquals(SpecialFieldActivity.class.getName(), tapRow(news, "夏日连衣裙专场上新").getComponent().getClassName());
        Intent mallItem = tapRow(news, "积分商城上新");
        assertEquals(IntegralCommodityDetailsActivity.class.getName(), mallItem.getComponent().getClassName());
        assertEquals(1, mallItem.getIntExtra("ID", -1));
    }

    private static List<Integer> footprints(String mobile) {
        List<Integer> goods = new ArrayList<>();
        // Goods ids of the user's footprints, in the order the server list holds them.
        for (ShopState.Footprint f : server.state().footprints)
            if (f.userId == server.user(mobile).id) goods.add(f.goodsId);
        return goods;
    }

    @Test
    public void viewedGoodsShowInFootprintsByDateAndCanBeDeleted() {
        String mobile = newMobile();
        login(mobile);
        MainActivity main = myTab();
        // Each details screen is opened directly with ID, INTO and INTO_ID extras, and the test
        // waits until the server records the view before opening the next.
        for (int id : new int[]{1, 3}) {
            CommodityDetailsActivity details = launch(CommodityDetailsActivity.class, new Intent(main, CommodityDetailsActivity.class)
                    .putExtra("ID", id).putExtra("INTO", 0).putExtra("INTO_ID", ""));
            waitUntil("goods " + id + " viewed", () -> footprints(mobile).contains(id));
        }
        click(main.findViewById(R.id.mv_step));
        // The footprint screen groups views by day; today's group is found by the date text
        // ShopState.today() gives.
        SearchFootprintActivity steps = follow(main, SearchFootprintActivity.class);
        RecyclerView days = steps.findViewById(R.id.recyclerView);
        waitUntil("today's footprints", () -> texts(days).contains(ShopState.today()));
        // Child 0 is today's group, whose inner list holds both viewed goods.
        RecyclerView today = days.getChildAt(0).findViewById(R.id.myRecyclerView);
        assertEquals(2, today.getAdapter().getItemCount());

        // edit mode: nothing selected is refused, then goods 3 (the newest) is selected and deleted
        click(((CommonTitleBar) steps.findViewById(R.id.titlebar)).getRightTextView());
        assertEquals(View.VISIBLE, steps.findViewById(R.id.rl_bottom).getVisibility());
        click(steps.findViewById(R.id.tv_del));
        assertEquals("请选择要删除的足迹", ShadowToast.getTextOfLatestToast());
        // The inner list is looked up again once edit mode is on instead of reusing the earlier
        // reference; its first child is goods 3.
        RecyclerView todayEditing = days.getChildAt(0).findViewById(R.id.myRecyclerView);
        click(todayEditing.getChildAt(0).findViewById(R.id.cb_item));
        click(steps.findViewById(R.id.tv_del));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the delete, after which the server keeps only goods 1.
        click(confirm.findViewById(R.id.btn_commom_submit));
        waitUntil("footprint deleted on the server", () -> footprints(mobile).size() == 1);
        assertEquals(1, (int) footprints(mobile).get(0));
        // The inner list is looked up on every poll, so the wait sees the list as reloaded after
        // the delete.
        waitUntil("list reloaded", () -> ((RecyclerView) days.getChildAt(0).findViewById(R.id.myRecyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}

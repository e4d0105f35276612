/*
 * Checks the collection and coupon screens against the server's recorded state. Each test logs in
 * a fresh phone number and sets up collections or coupons, either through the app's own buttons or
 * directly through the Api or server state. It then opens MainActivity on its My tab, follows the
 * tapped entry to MyCollectionActivity or MyCouponActivity, and waits until the lists and the
 * server state agree. The helpers tab and page find a MagicIndicator title and the RecyclerView of
 * the pager's current fragment. goodsCollects and shopCollects read a user's collected ids
 * straight from server.state().
 */
package com.branemex.heyi.ui.collection;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.ui.collection.activity.MyCollectionActivity;
import com.branemex.heyi.ui.collection.activity.MyCouponActivity;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.home.activity.ShopDetailsActivity;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.stubserver.ShopState;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** K1–K4: collected goods and shops (listed, un-collected) and my coupons by tab, opened from the My tab. */
public class CollectionJobsTest extends ShopTest {

    /** The main screen as MainActivity.startActivity builds it, switched to the My tab. */
    private static MainActivity myTab() {
        // Tab index 3 is the last of the four bottom tabs, where the tests click the mv_collect
        // and mv_coupon entries.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTO", 0);
        MainActivity main = launch(MainActivity.class, intent);
        click(tab(main, 3));
        settle();
        return main;
    }

    /** The index-th title of the screen's MagicIndicator. */
    private static View tab(android.app.Activity activity, int index) {
        View v = activity.findViewById(R.id.magic_indicator);
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        ViewGroup g = (ViewGroup) v;
        // titles, then the indicator line when the screen has one
        if (g.getChildAt(g.getChildCount() - 1) instanceof IPagerIndicator) g = (ViewGroup) g.getChildAt(0);
        return g.getChildAt(index);
    }

    /** The list of the pager's current page. */
    private static RecyclerView page(android.app.Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Picks the fragment whose position in the manager's list equals the pager's current item,
        // which relies on the fragments being added in page order.
        View page = ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager()
                .getFragments().get(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.recyclerView);
    }

    private static Set<Integer> goodsCollects(String mobile) {
        // Reads the set of ids this user has collected, looked up by the server-side user id of
        // the phone number.
        return server.state().collects(server.state().goodsCollects, server.user(mobile).id);
    }

    private static Set<Integer> shopCollects(String mobile) {
        return server.state().collects(server.state().shopCollects, server.user(mobile).id);
    }

    @Test
    public void goodsAndShopCollectedInTheAppAreListedByTab() {
        String mobile = newMobile();
        login(mobile);
        MainActivity main = myTab();
        // Opens goods 1 directly; waiting for its title means the details request has answered
        // before ll_love is clicked.
        CommodityDetailsActivity details = launch(CommodityDetailsActivity.class, new Intent(main, CommodityDetailsActivity.class)
                .putExtra("ID", 1).putExtra("INTO", 0).putExtra("INTO_ID", ""));
        waitUntil("goods details", () -> onScreen(details, "碎花雪纺连衣裙"));
        click(details.findViewById(R.id.ll_love));
        // Success of the collect click is judged from the server state, not from the screen.
        waitUntil("goods 1 collected", () -> goodsCollects(mobile).contains(1));
        click(details.findViewById(R.id.fl_shop));
        // The shop entry on the details screen starts ShopDetailsActivity, which follow launches
        // as the system would.
        ShopDetailsActivity shop = follow(details, ShopDetailsActivity.class);
        click(shop.findViewById(R.id.tv_collection));
        waitUntil("shop 1 collected", () -> shopCollects(mobile).contains(1));

        // The collection screen is opened from main, which stayed on the My tab while the details
        // screens ran.
        click(main.findViewById(R.id.mv_collect));
        MyCollectionActivity collection = follow(main, MyCollectionActivity.class);
        waitUntil("collected goods listed", () -> onScreen(collection, "碎花雪纺连衣裙") && onScreen(collection, "¥89.0"));
        click(tab(collection, 1));
        // texts(page(...)) limits the check to the page that tab 1 selected.
        waitUntil("collected shop listed", () -> texts(page(collection)).contains("花漾女装档口"));
    }

    @Test
    public void uncollectingGoodsRemovesItFromListAndServer() {
        String mobile = newMobile();
        String session = login(mobile).getSessionId();
        // Goods 1 and 3 are collected through the Api before any screen opens, so the list shows
        // both on its first load.
        Api.getDefault(1).goodsIsCollect(session, 1).toBlocking().first();
        Api.getDefault(1).goodsIsCollect(session, 3).toBlocking().first();
        MainActivity main = myTab();
        click(main.findViewById(R.id.mv_collect));
        MyCollectionActivity collection = follow(main, MyCollectionActivity.class);
        RecyclerView list = page(collection);
        waitUntil("two goods listed", () -> list.getAdapter().getItemCount() == 2);
        // The assertion expects goods 3, the one collected second, to be the first row.
        View row = list.getChildAt(0);
        assertTrue(texts(row).contains("纯棉圆领T恤"));
        click(row.findViewById(R.id.iv_fabulous));
        // The server's set and the adapter are awaited separately because they update at different
        // times; goods 1 must stay collected.
        waitUntil("goods 3 un-collected", () -> !goodsCollects(mobile).contains(3));
        waitUntil("row removed", () -> list.getAdapter().getItemCount() == 1);
        // ShadowToast returns the latest toast shown, which here must be the un-collect message.
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(list).contains("纯棉圆领T恤"));
        assertTrue(goodsCollects(mobile).contains(1));
    }

    @Test
    public void uncollectingShopRemovesItFromListAndServer() {
        String mobile = newMobile();
        String session = login(mobile).getSessionId();
        // Shop 2 ends up in this user's collection through this Api call, since the wait below
        // expects its name listed under tab 1.
        Api.getDefault(1).shopCollectCollectCancel(session, 2).toBlocking().first();
        MainActivity main = myTab();
        click(main.findViewById(R.id.mv_collect));
        MyCollectionActivity collection = follow(main, MyCollectionActivity.class);
        click(tab(collection, 1));
        RecyclerView list = page(collection);
        waitUntil("shop listed", () -> texts(list).contains("简派男装档口"));
        click(list.getChildAt(0).findViewById(R.id.btn_cancel_the_collection));
        // isEmpty can only hold because a fresh number starts with no collected shops, so shop 2
        // was the only one.
        waitUntil("shop 2 un-collected", () -> shopCollects(mobile).isEmpty());
        waitUntil("row removed", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponsShowByTab() {
        String mobile = newMobile();
        login(mobile);
        // Sets state 1 directly on the server for this user's coupons priced 10.0. The test
        // expects those coupons under tab 1 and the others under tab 0.
        for (ShopState.Coupon c : server.state().coupons)
            if (c.userId == server.user(mobile).id && c.price == 10.0) c.state = 1;
        MainActivity main = myTab();
        click(main.findViewById(R.id.mv_coupon));
        MyCouponActivity coupons = follow(main, MyCouponActivity.class);
        // Tab 0 shows first, so only the coupons left untouched by the loop above should appear.
        waitUntil("unused coupon listed", () -> texts(page(coupons)).contains("新人运费券"));
        assertTrue(texts(page(coupons)).contains("未使用"));
        assertFalse(texts(page(coupons)).contains("满100减运费10元"));
        click(tab(coupons, 1));
        waitUntil("used coupon listed", () -> texts(page(coupons)).contains("满100减运费10元"));
        assertTrue(texts(page(coupons)).contains("已使用"));
        assertFalse(texts(page(coupons)).contains("新人运费券"));
    }
}

/*
 * Drives the shop app's goods screens under Robolectric against a stub server whose state each
 * test reads, and at times edits, to seed data and check what the app sent. A test logs in a fresh
 * mobile when it needs a user. It reaches a details screen through the loaded or details helpers,
 * or by walking from home. It taps views by id or by visible text and waits on toasts, badges or
 * server state before asserting. Screens are followed from the intent the current activity
 * started, so getNextStartedActivity removes that intent while peekNextStartedActivity leaves it
 * queued.
 */
package com.branemex.heyi.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.ui.home.activity.CommodityDetailsActivity;
import com.branemex.heyi.ui.home.activity.MyNewsActivity;
import com.branemex.heyi.ui.home.activity.ShopDetailsActivity;
import com.branemex.heyi.ui.home.activity.ShoppingCartActivity;
import com.branemex.heyi.ui.home.activity.SpecialFieldActivity;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.photo.PhotoViewActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ConfirmationOrderActivity;
import com.branemex.heyi.ui.signin.activity.LoginSelectorActivity;
import com.branemex.heyi.ui.video.VideoViewActivity;
import com.branemex.stubserver.ShopState;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs G1–G7: goods details, collecting, add to cart, buy now, media, shop page, customer service. */
public class GoodsJobsTest extends ShopTest {

    /** G1: home → a zone card → a goods tile opens its details with the server's data and the cart badge. */
    @Test
    public void goodsTileOpensDetailsWithServerData() {
        String mobile = newMobile();
        login(mobile);
        ShopState.CartLine line = new ShopState.CartLine();
        // The line id is 80000 plus nanoTime modulo 10000, so it changes from run to run; a
        // nanoTime ending in 1234 gives 81234.
        line.id = 80000 + (int) (System.nanoTime() % 10000);
        line.userId = server.user(mobile).id;
        line.goodsId = 3;
        // One unit under size key 311 of goods 3; the badge counts cart lines, so this single line
        // is what makes it read 1 at the end.
        line.sizes.put(311, 1);
        // Shared server state is changed only while holding its lock, as every edit to it in this
        // file is.
        synchronized (server.state()) {
            server.state().carts.add(line);
        }
        MainActivity main = launch(MainActivity.class);
        // Home fills asynchronously, so the test polls for the visible title before searching the
        // view tree for it.
        waitUntil("home filled", () -> onScreen(main, "碎花雪纺连衣裙"));
        click(clickable(find(main.getWindow().getDecorView(), "碎花雪纺连衣裙"))); // its zone's card
        SpecialFieldActivity zone = follow(main, SpecialFieldActivity.class);
        RecyclerView grid = zone.findViewById(R.id.recyclerView);
        // The zone grid fills after its request returns; the first laid-out tile is then tapped
        // through its root frame.
        waitUntil("zone goods", () -> grid.getChildCount() > 0);
        click(grid.getChildAt(0).findViewById(R.id.fl_root));
        CommodityDetailsActivity details = follow(zone, CommodityDetailsActivity.class);
        waitUntil("details", () -> onScreen(details, "碎花雪纺连衣裙"));
        // The expected count label is built from goods 1's todayNumber in server state, so it
        // follows the stub's value rather than a fixed number.
        String together = "已拼" + server.state().goods(1).get("todayNumber").getAsInt() + "件";
        // Each expected string is also the assertion message, so a failure names the missing text.
        for (String s : new String[]{"¥89.0", together, "购买可得5积分", "白色 粉色", "S M L", "雪纺", "7天无理由", "档口直发", "甜美"})
            assertTrue(s, onScreen(details, s));
        TextView badge = details.findViewById(R.id.tv_titlebar_shopping_cart_count);
        // The badge is polled on its own, apart from the details text, since it may become visible
        // later.
        waitUntil("badge", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        // A goods the server knows keeps the not-exist view hidden, the reverse of the next test.
        assertEquals(View.GONE, details.findViewById(R.id.ll_not_exist).getVisibility());
    }

    /** G1: a goods id the server does not know, or goods taken off the shelf, show the "not exist" view. */
    @Test
    public void unknownOrOffShelfGoodsShowNotExist() {
        // Each id gets its own details screen, opened with into 0 and an empty zone id.
        for (int id : new int[]{9999, 10}) {
            CommodityDetailsActivity details = details(id, 0, "");
            View notExist = details.findViewById(R.id.ll_not_exist);
            // The loaded helper cannot be used here because it waits for the bottom bar, which
            // stays gone in this case.
            waitUntil("not exist view for " + id, () -> notExist.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, details.findViewById(R.id.nsv_layout_view).getVisibility());
            assertEquals(View.GONE, details.findViewById(R.id.ll_bottom_view).getVisibility());
        }
    }

    /** G2: the heart collects, a second tap un-collects; a grid heart collects too. */
    @Test
    public void heartCollectsThenUnCollects() {
        String mobile = newMobile();
        login(mobile);
        int user = server.user(mobile).id;
        // Opened with into 1 and zone id "1"; the cart test shows that zone id ending up on the
        // cart line.
        CommodityDetailsActivity details = loaded(1, 1, "1");
        TextView label = details.findViewById(R.id.tv_love);
        click(details.findViewById(R.id.ll_love));
        // The toast marks the server's reply; only after it are the user's collects and the label
        // read.
        waitUntil("collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(goodsCollects(user).contains(1));
        assertEquals("取消收藏", label.getText().toString());
        // The same control toggles: with goods 1 now collected, a second tap removes it and the
        // label goes back.
        click(details.findViewById(R.id.ll_love));
        waitUntil("un-collected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(goodsCollects(user).contains(1));
        assertEquals("收藏", label.getText().toString());

        // zone() waits for at least two tiles, so child 1 exists; the check below shows that tile
        // is goods 2.
        SpecialFieldActivity zone = zone();
        RecyclerView grid = zone.findViewById(R.id.recyclerView);
        View heart = grid.getChildAt(1).findViewById(R.id.iv_fabulous);
        click(heart);
        waitUntil("grid heart collects", () -> goodsCollects(user).contains(2));
        // The grid heart shows the collected state through its selected flag rather than a label.
        assertTrue(heart.isSelected());
    }

    /** G3: two sizes of one colour go into the server's cart, the badge counts the line and the cart opens. */
    @Test
    public void addTwoSizesOfOneColourToCart() {
        String mobile = newMobile();
        login(mobile);
        CommodityDetailsActivity details = loaded(1, 1, "1");
        click(details.findViewById(R.id.tv_bottom_left));
        // The dialog opened by the left bottom button is the latest one Robolectric has recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // White is already the chosen colour, so only sizes are tapped: 2 of S plus 1 of M gives
        // the summary below and 3 on the confirm button.
        plus(dialog, "S", 2);
        plus(dialog, "M", 1);
        assertEquals("白色：S/2件;M/1件;", ((TextView) dialog.findViewById(R.id.tv_dialog_selected_content)).getText().toString().trim());
        TextView confirm = dialog.findViewById(R.id.btn_dialog_confirm);
        assertEquals("确定（3）", confirm.getText().toString());
        click(confirm);
        waitUntil("added", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both sizes land on one cart line keyed by size id, S as 111 and M as 112, with the zone
        // id taken from the details screen's intoId.
        List<ShopState.CartLine> cart = server.cart(mobile);
        assertEquals(1, cart.size());
        assertEquals(1, cart.get(0).goodsId);
        assertEquals("1", cart.get(0).specialZoneId);
        assertEquals(Integer.valueOf(2), cart.get(0).sizes.get(111));
        assertEquals(Integer.valueOf(1), cart.get(0).sizes.get(112));
        TextView badge = details.findViewById(R.id.tv_titlebar_shopping_cart_count);
        waitUntil("badge", () -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString()));
        // Adding also opens the cart screen; the intent is removed from the queue as it is
        // checked.
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    /** G3: confirming with no size chosen is refused by the app; more than the stock is refused by the server. */
    @Test
    public void addWithoutSizeOrOverStockIsRefused() {
        String mobile = newMobile();
        login(mobile);
        CommodityDetailsActivity details = loaded(1, 1, "1");
        click(details.findViewById(R.id.tv_bottom_left));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no size counts the app refuses locally: the toast is already there without waiting,
        // and the dialog stays open.
        click(dialog.findViewById(R.id.btn_dialog_confirm));
        assertEquals("请先选择颜色和数量", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Pink is picked by its visible label inside the colour area, then L is raised to 6, one
        // more than the noted stock.
        click(clickable(find(dialog.findViewById(R.id.fl_dialog_color_size), "粉色")));
        plus(dialog, "L", 6); // stock 5
        click(dialog.findViewById(R.id.btn_dialog_confirm));
        // This refusal comes from the server, so its toast is awaited, then pending work settles
        // before checking that the cart is empty and no screen opened.
        waitUntil("server refuses", () -> "库存不足：粉色 L".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertTrue(server.cart(mobile).isEmpty());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** G4: buy now hands the goods, count, zone, remark and sizes to order confirmation. */
    @Test
    public void buyNowOpensOrderConfirmation() {
        String mobile = newMobile();
        login(mobile);
        CommodityDetailsActivity details = loaded(1, 1, "1");
        click(details.findViewById(R.id.tv_bottom_right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        plus(dialog, "M", 2);
        click(dialog.findViewById(R.id.btn_dialog_confirm));
        // In buy-now mode confirming closes the dialog, and the final check shows the server cart
        // stays empty.
        assertFalse(dialog.isShowing());
        // peek leaves the intent queued so the follow call below can still open confirmation from
        // it.
        Intent next = shadowOf(details).peekNextStartedActivity();
        assertEquals(2, next.getIntExtra(ConfirmationOrderActivity.GOODS_NUMBER_KEY, 0));
        assertEquals(1, ((GoodsDetailBean) next.getSerializableExtra(ConfirmationOrderActivity.GOODS_DETAIL_KEY)).getId());
        assertEquals("1", next.getStringExtra(ConfirmationOrderActivity.SPECIAL_ZONE_ID_KEY));
        // Two of M in white give this remark and a spec array with specification 11, size id 112
        // and number 2, while the count 2 travels in its own extra.
        assertEquals("白色：M/2件;", next.getStringExtra(ConfirmationOrderActivity.BUY_REMARK_KEY));
        assertEquals("[{\"specificationId\":11,\"sizeArray\":\"112\",\"numberArray\":\"2\"}]",
                next.getStringExtra(ConfirmationOrderActivity.ARR_KEY));
        ConfirmationOrderActivity confirm = follow(details, ConfirmationOrderActivity.class);
        waitUntil("confirmation shows the goods", () -> onScreen(confirm, "碎花雪纺连衣裙"));
        assertTrue(server.cart(mobile).isEmpty());
    }

    /** G5: a banner image opens the gallery full screen at that image; with a video, page 0 plays it. */
    @Test
    public void bannerOpensImagesAndVideo() {
        // No login is needed for the banner; the details open with into 0 and an empty zone id.
        CommodityDetailsActivity details = loaded(1, 0, "");
        // Page 1 of goods 1's banner is its second image: the gallery receives both image URLs and
        // opens at index 1.
        click(bannerPage(details, 1));
        Intent photos = shadowOf(details).peekNextStartedActivity();
        assertEquals(2, photos.getStringArrayListExtra("URLS").size());
        assertTrue(photos.getStringArrayListExtra("URLS").get(1).endsWith("img/goods-1b.png"));
        PhotoViewActivity photo = follow(details, PhotoViewActivity.class);
        ViewPager pager = photo.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // Goods 4 gets a video and cover in server state before its screen opens; the finally
        // block removes both so later tests see the record unchanged.
        JsonObject goods = server.state().goods.get(4);
        synchronized (server.state()) {
            goods.addProperty("video_url", "video/goods-4.mp4");
            goods.addProperty("video_image", "img/goods-4.png");
        }
        try {
            CommodityDetailsActivity withVideo = loaded(4, 0, "");
            // With a video, page 0 opens the player loaded with the video URL.
            click(bannerPage(withVideo, 0));
            VideoViewActivity video = follow(withVideo, VideoViewActivity.class);
            assertTrue(((StandardGSYVideoPlayer) video.findViewById(R.id.detail_player)).getUrl().endsWith("video/goods-4.mp4"));
            // Page 1 is then the first image: the gallery gets one URL and position 0, so the
            // video page is not counted in the image index.
            click(bannerPage(withVideo, 1));
            Intent one = shadowOf(withVideo).peekNextStartedActivity();
            assertEquals(PhotoViewActivity.class.getName(), one.getComponent().getClassName());
            assertEquals(1, one.getStringArrayListExtra("URLS").size());
            assertEquals(0, one.getIntExtra("POSITION", -1));
        } finally {
            synchronized (server.state()) {
                goods.remove("video_url");
                goods.remove("video_image");
            }
        }
    }

    /** G6: the shop entry opens the shop page with that shop's goods; its button collects and un-collects the shop. */
    @Test
    public void shopPageListsItsGoodsAndCollects() {
        String mobile = newMobile();
        login(mobile);
        int user = server.user(mobile).id;
        CommodityDetailsActivity details = loaded(1, 1, "1");
        click(details.findViewById(R.id.fl_shop));
        ShopDetailsActivity shop = follow(details, ShopDetailsActivity.class);
        assertTrue(onScreen(shop, "花漾女装档口"));
        RecyclerView grid = shop.findViewById(R.id.recyclerView);
        waitUntil("shop goods", () -> grid.getAdapter().getItemCount() > 0);
        // Expected titles are every goods in server state with shop_id 1 and putaway 1; both lists
        // are sorted below so display order does not matter.
        List<String> shown = new ArrayList<>(), expected = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        for (JsonObject g : server.state().goods.values())
            if (g.get("shop_id").getAsInt() == 1 && g.get("putaway").getAsInt() == 1) expected.add(g.get("title").getAsString());
        // Requiring every adapter item to be laid out as a child makes the comparison of children
        // cover the whole list.
        assertEquals(grid.getAdapter().getItemCount(), grid.getChildCount());
        Collections.sort(shown);
        Collections.sort(expected);
        assertEquals(expected, shown);

        TextView collect = shop.findViewById(R.id.tv_collection);
        assertEquals("收藏", collect.getText().toString());
        click(collect);
        waitUntil("shop collected", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Shop collects are read straight from the per-user map in server state.
        assertTrue(server.state().shopCollects.get(user).contains(1));
        assertEquals("已收藏", collect.getText().toString());
        click(collect);
        waitUntil("shop un-collected", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.state().shopCollects.get(user).contains(1));
        assertEquals("收藏", collect.getText().toString());
    }

    /** G7: customer service opens the Qiyu chat from details and from the message centre reached from details. */
    @Test
    public void customServiceOpensQiyu() {
        login(newMobile());
        CommodityDetailsActivity details = loaded(1, 0, "");
        // Logs are cleared so qiyuOpened counts only the chat openings made by the taps below.
        ShadowLog.clear();
        click(details.findViewById(R.id.fl_custom_service));
        assertEquals(1, qiyuOpened());
        click(details.findViewById(R.id.iv_titlebar_customer_service));
        MyNewsActivity news = follow(details, MyNewsActivity.class);
        // Logs are not cleared between the two entry points, so this tap in the message centre
        // brings the count to 2.
        click(news.findViewById(R.id.iv_customer_service));
        assertEquals(2, qiyuOpened());

        // a Qiyu notification reaching an open page opens the chat too
        ShadowLog.clear();
        // A new message centre is built and then receives an intent carrying the notification
        // extra; here every Unicorn log is counted, not only those qiyuOpened filters for.
        Robolectric.buildActivity(MyNewsActivity.class).setup().newIntent(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN", ""));
        assertEquals(1, ShadowLog.getLogsForTag("Unicorn").size());
    }

    /** G2–G4, G7: logged out, the heart, add, buy now and customer service go to the login page and send nothing. */
    @Test
    public void loggedOutActionsGoToLogin() {
        CommodityDetailsActivity details = loaded(1, 0, "");
        // Clearing logs lets the last checks show that no chat was opened.
        ShadowLog.clear();
        // Each control is tapped in turn; reading the login intent also removes it, so each tap is
        // checked against its own intent.
        for (int id : new int[]{R.id.ll_love, R.id.tv_bottom_left, R.id.tv_bottom_right, R.id.fl_custom_service}) {
            click(details.findViewById(id));
            assertEquals(LoginSelectorActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, qiyuOpened());
        assertEquals("收藏", ((TextView) details.findViewById(R.id.tv_love)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    private static CommodityDetailsActivity details(int id, int into, String intoId) {
        // A plain host activity calls the details screen's own startActivity so the extras are
        // built as the app builds them, then the started screen is followed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommodityDetailsActivity.startActivity(host, id, into, intoId);
        return follow(host, CommodityDetailsActivity.class);
    }

    private static CommodityDetailsActivity loaded(int id, int into, String intoId) {
        CommodityDetailsActivity details = details(id, into, intoId);
        // The bottom action bar turning visible marks loaded details; for unknown or off-shelf
        // goods it stays gone and this wait would not finish.
        waitUntil("details of " + id, () -> details.findViewById(R.id.ll_bottom_view).getVisibility() == View.VISIBLE);
        return details;
    }

    private static SpecialFieldActivity zone() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens zone 1 through the zone screen's own startActivity.
        SpecialFieldActivity.startActivity(host, 1, "女装专区", "1", "");
        SpecialFieldActivity zone = follow(host, SpecialFieldActivity.class);
        RecyclerView grid = zone.findViewById(R.id.recyclerView);
        // At least two tiles must be laid out because the heart test taps child 1.
        waitUntil("zone goods", () -> grid.getChildCount() > 1);
        return zone;
    }

    /** Taps + on the dialog's row of that size the given number of times. */
    private static void plus(Dialog dialog, String size, int times) {
        // Only rows already laid out as children are searched, so a size row outside the laid-out
        // set is not found.
        RecyclerView rows = dialog.findViewById(R.id.rv_dialog_size);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (size.equals(((TextView) row.findViewById(R.id.tv_size)).getText().toString())) {
                // Each tap raises that size's count by one, so 2 on S leads to S/2 in the summary;
                // the method stops at the first matching row.
                for (int k = 0; k < times; k++) click(row.findViewById(R.id.fl_plus));
                return;
            }
        }
        throw new AssertionError("no size row " + size);
    }

    private static View bannerPage(CommodityDetailsActivity details, int position) {
        // The banner view's first child is taken as its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) details.findViewById(R.id.banner)).getChildAt(0);
        // the pager adds the current page first, then the next one
        return pager.getChildAt(position);
    }

    private static java.util.Set<Integer> goodsCollects(int user) {
        Map<Integer, java.util.Set<Integer>> all = server.state().goodsCollects;
        // A user with no collects has no map entry, so an empty set is returned instead of null
        // and contains checks work before any collect.
        return all.containsKey(user) ? all.get(user) : Collections.<Integer>emptySet();
    }

    private static int qiyuOpened() {
        int n = 0;
        // Only Unicorn-tagged log lines containing 联系客服 count; other Unicorn logs are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unicorn")) if (item.msg.contains("联系客服")) n++;
        return n;
    }

    private static TextView find(View root, String text) {
        // Depth-first search for the first visible TextView with exactly this text; visibility is
        // checked only on the matching view, so children of hidden groups are still searched.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString()))
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        // null when nothing in the tree matches; clickable turns that into a "not found" failure.
        return null;
    }

    private static View clickable(View v) {
        // Climbs from the found text to the nearest ancestor with a click listener, so the tap
        // reaches the view that handles it, such as a zone card around its title.
        assertTrue("not found", v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }
}

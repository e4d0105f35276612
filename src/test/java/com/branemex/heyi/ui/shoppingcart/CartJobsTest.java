/*
 * Robolectric tests of the cart tab, the line-editing dialog, deleting lines and quick supply, all
 * run against the stub server. Each test writes cart lines or a paid order straight into ShopState
 * while holding its lock, then opens MainActivity on the cart tab. Views are located by their
 * visible text with find and near, which climbs to the nearest view with a given id. Assertions
 * read button labels, totals and selection state, and also the server's cart lines with their
 * size-to-count maps.
 */
package com.branemex.heyi.ui.shoppingcart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.ui.home.activity.ShoppingCartActivity;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.order.activity.QuickSupplyActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ConfirmationOrderActivity;
import com.branemex.stubserver.ShopState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C1–C4: the cart tab (ticks, totals, settle), editing a line, deleting lines, quick supply. */
@Config(qualifiers = "w360dp-h1600dp") // tall enough for every cart row to be laid out
public class CartJobsTest extends ShopTest {

    /** C1: the cart tab shows what the server holds; ticking lines and select-all update the totals; settling opens the confirmation. */
    @Test
    public void cartTabShowsServerCartTicksUpdateTotalsAndSettles() {
        String mobile = newMobile();
        login(mobile);
        // Worked totals: 2 × 89.0 + 1 × 69.0 = 247.00 over 3 pieces. Every line starts ticked, so
        // the settle button counts all 3.
        putInCart(mobile, 1, 111, 2); // 碎花雪纺连衣裙 89.0, zone 1
        putInCart(mobile, 6, 611, 1); // 高腰A字半身裙 69.0, shop 1
        MainActivity main = openCart();
        View cart = cartView(main);

        assertNotNull(find(cart, "夏日连衣裙专场"));
        assertTrue("guess-you-like", ((RecyclerView) cart.findViewById(R.id.recyclerView_like)).getAdapter().getItemCount() > 0);
        assertEquals("去结算（3）", text(cart, R.id.btn_settlement));
        assertEquals("¥247.00", text(cart.findViewById(R.id.fl_bottom_view), R.id.tv_price));

        // Unticking the 69.0 skirt leaves 2 pieces at 2 × 89.0 = 178.00 and clears select-all.
        click(near(rows(cart), "高腰A字半身裙", R.id.fl_select));
        assertEquals("去结算（2）", text(cart, R.id.btn_settlement));
        assertEquals("¥178.00", text(cart.findViewById(R.id.fl_bottom_view), R.id.tv_price));
        assertFalse(cart.findViewById(R.id.iv_total_selection).isSelected());

        // The first select-all tap ticks everything back (3); the second clears all. An empty
        // total is shown as "¥0", without decimals.
        click(cart.findViewById(R.id.fl_total_selection));
        assertEquals("去结算（3）", text(cart, R.id.btn_settlement));
        click(cart.findViewById(R.id.fl_total_selection));
        assertEquals("去结算（0）", text(cart, R.id.btn_settlement));
        assertEquals("¥0", text(cart.findViewById(R.id.fl_bottom_view), R.id.tv_price));

        // Only the dress ticked: settling carries "1" as NAME and the server's cart line id as ID.
        click(near(rows(cart), "碎花雪纺连衣裙", R.id.fl_select));
        click(cart.findViewById(R.id.btn_settlement));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmationOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("NAME"));
        assertEquals(String.valueOf(server.cart(mobile).get(0).id), next.getStringExtra("ID"));
    }

    /** C1 rules: a shop group is ticked only while all its lines are; an empty cart's "go shopping" goes back to the home tab. */
    @Test
    public void groupTickFollowsItsLinesAndEmptyCartGoesShopping() {
        String mobile = newMobile();
        login(mobile);
        putInCart(mobile, 5, 511, 1); // 修身直筒牛仔裤, shop 2
        putInCart(mobile, 7, 711, 1); // 亚麻休闲衬衫, shop 2
        MainActivity main = openCart();
        View cart = cartView(main);
        // Both lines start ticked. The taps untick the jeans, untick the shirt, then tick the
        // jeans again, leaving the shirt as the one unticked line of the shop-2 group.
        click(near(rows(cart), "修身直筒牛仔裤", R.id.fl_select));
        click(near(rows(cart), "亚麻休闲衬衫", R.id.fl_select));
        click(near(rows(cart), "修身直筒牛仔裤", R.id.fl_select));
        assertFalse("group stays unticked while a line is unticked", near(rows(cart), "简派男装档口", R.id.iv_select_icon).isSelected());
        assertFalse(cart.findViewById(R.id.iv_total_selection).isSelected());
        click(near(rows(cart), "亚麻休闲衬衫", R.id.fl_select));
        assertTrue(near(rows(cart), "简派男装档口", R.id.iv_select_icon).isSelected());
        assertTrue(cart.findViewById(R.id.iv_total_selection).isSelected());

        // Takes the same ShopState lock that the other direct state writes in these tests hold.
        synchronized (server.state()) {
            server.state().carts.removeAll(server.cart(mobile));
        }
        // Leaving the cart tab and coming back makes it ask the server again, which now returns
        // the emptied cart.
        click(tab(main, 0));
        click(tab(main, 2));
        waitUntil("empty cart", () -> cart.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);
        click(cart.findViewById(R.id.img_get_shop));
        settle();
        // "Go shopping" must both swap the visible fragment and move the tab highlight to home.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("shoppingCartFragment").isHidden());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("homeFragment").isHidden());
        assertTrue("home tab highlighted", tab(main, 0).findViewById(R.id.iv_tab_icon).isSelected());
        assertFalse(tab(main, 2).findViewById(R.id.iv_tab_icon).isSelected());
    }

    /** C1 rule: a group row's total is an amount of money, without the noise of adding doubles. */
    @Test
    public void groupRowTotalIsMoney() {
        String mobile = newMobile();
        login(mobile);
        putInCart(mobile, 3, 311, 3); // 纯棉圆领T恤 29.9
        View cart = cartView(openCart());
        // 3 × 29.9 must read as 89.70 with two decimals.
        assertEquals("共1款，3件，合计¥89.70", text(near(rows(cart), "纯棉圆领T恤", R.id.tv_total_price)));
    }

    /** C3 rule: once every line is deleted, settling the empty cart starts nothing. */
    @Test
    public void emptiedCartSettlesNothing() {
        String mobile = newMobile();
        login(mobile);
        putInCart(mobile, 1, 111, 1);
        MainActivity main = openCart();
        View cart = cartView(main);
        // The title bar's right text switches the cart into manage mode, where the bottom button
        // deletes.
        click(((CommonTitleBar) cart.findViewById(R.id.titlebar)).getRightTextView());
        click(near(rows(cart), "碎花雪纺连衣裙", R.id.fl_select));
        click(cart.findViewById(R.id.btn_delete));
        waitUntil("cart empty", () -> cart.findViewById(R.id.fl_empty).getVisibility() == View.VISIBLE);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(cart.findViewById(R.id.btn_settlement));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** C2: editing a line shows its sizes; the changed counts reach the server and the row. */
    @Test
    public void editLineChangesItsSizesOnServer() {
        String mobile = newMobile();
        login(mobile);
        putInCart(mobile, 1, 111, 2);
        View cart = cartView(openCart());

        // The dialog opens on the line's own sizes: 111 × 2 from putInCart, shown as white S, 2
        // pieces.
        click(near(rows(cart), "碎花雪纺连衣裙", R.id.btn_edit));
        Dialog dialog = dialogWith(R.id.tv_dialog_selected_content);
        waitUntil("sizes of the line", () -> "白色：S/2件;".equals(text(dialog.getWindow().getDecorView(), R.id.tv_dialog_selected_content).trim()));
        View sizes = dialog.findViewById(R.id.rv_dialog_size);
        // White M + 1, then pink L + 1; the total becomes 2 + 1 + 1 = 4. The server map below
        // lists these as 112 and 123.
        click(near(sizes, "M", R.id.fl_plus));
        click(find(dialog.getWindow().getDecorView(), "粉色"));
        settle();
        click(near(dialog.findViewById(R.id.rv_dialog_size), "L", R.id.fl_plus));
        assertEquals("确定（4）", text(dialog.getWindow().getDecorView(), R.id.btn_dialog_confirm));
        click(dialog.findViewById(R.id.btn_dialog_confirm));

        Map<Integer, Integer> want = new HashMap<>();
        want.put(111, 2);
        want.put(112, 1);
        want.put(123, 1);
        waitUntil("line changed on the server", () -> want.equals(server.cart(mobile).get(0).sizes));
        // The row shows the line's piece count after an "X".
        waitUntil("row shows the new count", () -> "X4".equals(text(near(rows(cart), "碎花雪纺连衣裙", R.id.tv_number))));
    }

    /** C3: manage mode deletes the ticked lines; the invalid group is cleared with its own button. */
    @Test
    public void deleteTickedLinesAndClearInvalidGoods() {
        String mobile = newMobile();
        login(mobile);
        putInCart(mobile, 1, 111, 1);
        putInCart(mobile, 3, 311, 1); // 纯棉圆领T恤
        // An invalid line is listed apart and is left out of the settle count, so the count is 2
        // of 3 lines.
        putInCart(mobile, 9, 911, 1); // its zone has ended: invalid
        MainActivity main = openCart();
        View cart = cartView(main);
        assertNotNull(find(cart, "失效商品"));
        assertEquals("去结算（2）", text(cart, R.id.btn_settlement));

        click(((CommonTitleBar) cart.findViewById(R.id.titlebar)).getRightTextView());
        // In manage mode the delete count starts at 0 until a line is ticked.
        assertEquals("删除（0）", text(cart, R.id.btn_delete));
        click(near(rows(cart), "纯棉圆领T恤", R.id.fl_select));
        assertEquals("删除（1）", text(cart, R.id.btn_delete));
        click(cart.findViewById(R.id.btn_delete));
        waitUntil("line deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Of the three lines, the dress and the invalid one remain.
        assertEquals(2, server.cart(mobile).size());
        for (ShopState.CartLine c : server.cart(mobile)) assertTrue(c.goodsId != 3);

        waitUntil("list reloaded", () -> find(rows(cart), "纯棉圆领T恤") == null);
        click(find(cart, "清空失效商品"));
        // Clearing the invalid group leaves the dress (goods 1) alone.
        waitUntil("invalid goods cleared", () -> server.cart(mobile).size() == 1);
        assertEquals(1, server.cart(mobile).get(0).goodsId);
        waitUntil("invalid group gone", () -> find(cart, "失效商品") == null);
    }

    /** C4: quick supply lists the goods bought before; sizes picked in its dialog go into the cart. */
    @Test
    public void quickSupplyAddsPickedSizesToCart() {
        String mobile = newMobile();
        login(mobile);
        boughtBefore(mobile);
        // Opens MainActivity with INTO set to 3; the My fragment's tv_replan button opens quick
        // supply.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTO", 3));
        click(main.getSupportFragmentManager().findFragmentByTag("myFragment").getView().findViewById(R.id.tv_replan));
        QuickSupplyActivity quick = follow(main, QuickSupplyActivity.class);
        View list = quick.findViewById(R.id.recyclerView);
        waitUntil("re-supply list", () -> find(list, "碎花雪纺连衣裙") != null);

        click(near(list, "碎花雪纺连衣裙", R.id.btn_confirmation_pay));
        waitUntil("size dialog", () -> dialogWith(R.id.tv_dialog_selected_content) != null
                && find(dialogWith(R.id.tv_dialog_selected_content).getWindow().getDecorView(), "粉色") != null);
        View shown = dialogWith(R.id.tv_dialog_selected_content).getWindow().getDecorView();
        // White S + 1, then pink. Tapping white again resets the counts, so the total falls back
        // to 0 before the real picks.
        click(near(shown.findViewById(R.id.rv_dialog_size), "S", R.id.fl_plus));
        click(find(shown, "粉色"));
        settle();
        click(find(shown, "白色")); // tapping a specification again resets its counts, and the summary with them
        settle();
        assertEquals("确定（0）", text(shown, R.id.btn_dialog_confirm));
        // White S twice plus pink M once gives 3 pieces, stored on the server as {111: 2, 122: 1}.
        click(near(shown.findViewById(R.id.rv_dialog_size), "S", R.id.fl_plus));
        click(near(shown.findViewById(R.id.rv_dialog_size), "S", R.id.fl_plus));
        assertEquals("白色：S/2件;", text(shown, R.id.tv_dialog_selected_content).trim());
        click(find(shown, "粉色"));
        settle();
        click(near(shown.findViewById(R.id.rv_dialog_size), "M", R.id.fl_plus));
        assertEquals("确定（3）", text(shown, R.id.btn_dialog_confirm));
        click(shown.findViewById(R.id.btn_dialog_confirm));

        Map<Integer, Integer> want = new HashMap<>();
        want.put(111, 2);
        want.put(122, 1);
        waitUntil("added to the cart", () -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.cart(mobile).size());
        assertEquals(want, server.cart(mobile).get(0).sizes);
        // A successful add closes the size dialog.
        assertEquals(null, dialogWith(R.id.tv_dialog_selected_content));

        // Quick supply goes on to the cart screen, whose back button finishes it.
        ShoppingCartActivity cartScreen = follow(quick, ShoppingCartActivity.class);
        waitUntil("the cart screen lists the line", () -> find(rows(cartScreen.findViewById(R.id.fragment_container)), "碎花雪纺连衣裙") != null);
        click(((CommonTitleBar) cartScreen.findViewById(R.id.titlebar)).getLeftImageButton());
        assertTrue(cartScreen.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    static MainActivity openCart() {
        // Launched without an INTO extra, then switched to tab 2, the cart.
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(tab(main, 2));
        View cart = cartView(main);
        // Waits until the list has rows and the empty view is hidden, so a caller must put at
        // least one line in the cart first; an empty cart would never satisfy this wait.
        waitUntil("cart from the server", () -> cart.findViewById(R.id.fl_empty).getVisibility() != View.VISIBLE
                && ((RecyclerView) cart.findViewById(R.id.recyclerView)).getChildCount() > 0);
        return main;
    }

    /** The cart's own list (the guess-you-like grid below shows goods titles too). */
    private static View rows(View cart) {
        return cart.findViewById(R.id.recyclerView);
    }

    /** The showing dialog that holds a view with this id, or null (request loading dialogs come and go on top). */
    static Dialog dialogWith(int id) {
        // Searches from the newest shown dialog back to the oldest, skipping dismissed ones, so
        // the topmost matching dialog wins.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    static View cartView(MainActivity main) {
        // The cart fragment is looked up by its tag in MainActivity's fragment manager.
        return main.getSupportFragmentManager().findFragmentByTag("shoppingCartFragment").getView();
    }

    /** The bottom bar's title view at index (MagicIndicator > CommonNavigator > row of titles). */
    private static View tab(MainActivity main, int index) {
        // Same single-child descent as in the points tests, ending on the row of tab titles.
        View v = main.findViewById(R.id.magic_indicator);
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        return ((ViewGroup) v).getChildAt(index);
    }

    /** Puts a line into the user's cart on the server, as an earlier add-to-cart would have. */
    static void putInCart(String mobile, int goodsId, int sizeId, int number) {
        // Holds the state's lock while writing, like the other direct writes here, so the line
        // appears all at once. Each line gets a fresh id from the "cart" counter.
        ShopState st = server.state();
        synchronized (st) {
            ShopState.CartLine c = new ShopState.CartLine();
            c.id = st.next("cart");
            c.userId = server.user(mobile).id;
            c.goodsId = goodsId;
            // One size with one count; the remark is then derived from the goods and that map.
            c.sizes.put(sizeId, number);
            c.buyRemark = st.remark(goodsId, c.sizes);
            c.createTime = ShopState.now();
            st.carts.add(c);
        }
    }

    /** A paid order of 碎花雪纺连衣裙 on the server (what quick supply offers again). */
    private static void boughtBefore(String mobile) {
        // Gives the user an address with is_choice set to 1, then creates an order of goods 1,
        // size 111 × 1, against it and pays it, all under one lock.
        ShopState st = server.state();
        synchronized (st) {
            ShopState.User u = server.user(mobile);
            ShopState.Address a = new ShopState.Address();
            a.id = st.next("address");
            a.userId = u.id;
            a.name = "张三";
            a.mobile = mobile;
            a.province = "广东省";
            a.city = "广州市";
            a.region = "天河区";
            a.detailed_address = "天河路1号";
            a.is_choice = 1;
            st.addresses.add(a);
            Map<Integer, Integer> sizes = Collections.singletonMap(111, 1);
            List<ShopState.Order> os = st.createOrders(u, Collections.singletonList(st.line(1, sizes)), a, 1, "", null);
            st.payOrders(u, os, 2, false);
        }
    }

    /** The visible TextView showing exactly this text, or null. */
    static TextView find(View root, String text) {
        // Hidden subtrees are skipped whole, so texts in hidden fragments never match. The search
        // is depth-first and the first match in child order wins.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The view with this id closest around the text (the row of that text). */
    static View near(View root, String text, int id) {
        // Fails the test if the text is not visible anywhere under root.
        TextView t = find(root, text);
        assertNotNull("no '" + text + "' on screen", t);
        // Walks up from the text view through its parents, searching each ancestor's subtree for
        // the id. The first ancestor holding one is the closest enclosing row, so a row's own
        // fl_select is found before any other row's.
        for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = v.findViewById(id);
            if (found != null) return found;
        }
        throw new AssertionError("nothing with that id near '" + text + "'");
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    /**
     * Casts to TextView, so an id naming any other kind of view throws ClassCastException.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}

/*
 * These Robolectric tests drive the checkout screens end to end against the stub shop server in
 * `server` and check both what the screens show and what the server recorded. Each test first
 * builds its account through `buyer()` or `login`, which write straight into `ShopState` under its
 * lock. Then it puts goods in the cart, settles it through `confirmCart`, and moves screen to
 * screen with `click`, `follow` and `waitUntil`. The checks cover orders, balance, cart and
 * addresses on the server side. Cart opening, dialog lookup and row search come from
 * `CartJobsTest`'s static helpers, so these tests depend on that class's view ids and text
 * formats.
 */
package com.branemex.heyi.ui.shoppingcart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.CartAddBean;
import com.branemex.heyi.bean.GoodsDetailBean;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.order.activity.MyOrderActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ConfirmationOrderActivity;
import com.branemex.heyi.ui.shoppingcart.activity.EditAndAddReceivingAddressActivity;
import com.branemex.heyi.ui.shoppingcart.activity.PayActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ReceivingAddressActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ResultsActivity;
import com.branemex.heyi.ui.shoppingcart.activity.RichTextActivity;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.stubserver.ShopState;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.branemex.heyi.ui.shoppingcart.CartJobsTest.dialogWith;
import static com.branemex.heyi.ui.shoppingcart.CartJobsTest.find;
import static com.branemex.heyi.ui.shoppingcart.CartJobsTest.near;
import static com.branemex.heyi.ui.shoppingcart.CartJobsTest.putInCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs C5–C12: order confirmation (cart, buy-now), pay, result page, addresses and rich-text pages. */
@Config(qualifiers = "w360dp-h1600dp")
public class CheckoutJobsTest extends ShopTest {

    /**
     * `buyer()` stores this as every buyer's payment password and `enterPassword` types it to pay;
     * the tests use "000000" as the refused value.
     */
    private static final String PAY_PASSWORD = "123456";

    /** C5: settling the cart shows the confirmation with the default address; delivery mode and coupon change the total. */
    @Test
    public void cartConfirmationShowsDefaultAddressDeliveryCouponAndTotal() {
        // The buyer starts with balance 1000 and the default address 张三 in Guangzhou, which the
        // confirmation checks below expect.
        String mobile = buyer();
        putInCart(mobile, 6, 611, 1); // 高腰A字半身裙 69.0, 300 g: freight 8
        ConfirmationOrderActivity confirm = confirmCart();

        assertEquals("收货人：张三", text(confirm, R.id.tv_collect_goods_name));
        assertEquals("收货地址：广东省广州市天河区天河路1号", text(confirm, R.id.tv_collect_goods_address));
        assertNotNull(find(confirm.findViewById(R.id.myRecyclerView), "高腰A字半身裙"));
        assertEquals("¥69.00", text(confirm, R.id.tv_commodity_amount));
        assertEquals("¥8.00", text(confirm, R.id.tv_freight_price));
        assertEquals("(预估重量：300.0g)", text(confirm, R.id.tv_weight));
        assertEquals("快递配送", text(confirm, R.id.tv_distribution_mode));
        // The total 77.00 is the goods amount 69.00 plus the freight 8.00 under the default
        // express delivery with no coupon.
        assertEquals("¥77.00", text(confirm, R.id.tv_price));

        choose(confirm, R.id.ll_distribution_mode, "到店自提");
        assertEquals("到店自提", text(confirm, R.id.tv_distribution_mode));
        choose(confirm, R.id.ll_coupon_deduction, "新人运费券");
        assertEquals("新人运费券", text(confirm, R.id.tv_coupon_deduction));
        // Self-pickup plus the freight coupon bring the total back to the bare goods amount,
        // 69.00; the test does not separate which of the two removed the freight.
        assertEquals("¥69.00", text(confirm, R.id.tv_price));

        click(confirm.findViewById(R.id.btn_pay));
        PayActivity pay = follow(confirm, PayActivity.class);
        // The pay screen shows the reduced total, so the delivery and coupon choices travel with
        // the order into payment.
        assertEquals("¥69.00", text(pay, R.id.tv_price));
    }

    /** C7 + C8: paying a cart order by balance: a wrong payment password is refused, the right one pays it; the result page leads to the orders. */
    @Test
    public void payCartOrderByBalanceAndSeeResult() {
        String mobile = buyer();
        putInCart(mobile, 6, 611, 1);
        ConfirmationOrderActivity confirm = confirmCart();
        ((EditText) confirm.findViewById(R.id.et_note)).setText("请尽快发货");
        click(confirm.findViewById(R.id.btn_pay));
        PayActivity pay = follow(confirm, PayActivity.class);

        // The wrong password goes first, so the refused attempt can be checked to leave the server
        // untouched before the right one is tried.
        enterPassword(pay, "000000");
        waitUntil("refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal no order is recorded and the cart still holds its one line.
        assertTrue(server.orders(mobile).isEmpty());
        assertEquals(1, server.cart(mobile).size());
        // A failure result page is started, but the pay screen is checked below to stay open so
        // the buyer can try again.
        ResultsActivity failed = follow(pay, ResultsActivity.class);
        assertEquals("支付失败", text(failed, R.id.tv_type));
        assertFalse(pay.isFinishing());

        // The retry runs on the same `PayActivity` instance that the refusal left open.
        enterPassword(pay, PAY_PASSWORD);
        // `peekNextStartedActivity` waits for the result page without consuming its intent, so
        // `follow` below can still take it.
        waitUntil("result page", () -> shadowOf(pay).peekNextStartedActivity() != null);
        ShopState.Order order = server.orders(mobile).get(0);
        assertEquals(1, order.state);
        assertEquals(2, order.payType);
        // The order total is 69 goods plus 8 freight, because this order kept express delivery and
        // used no coupon.
        assertEquals(77.0, order.total, 0.001);
        assertEquals("请尽快发货", order.remark);
        // The balance drops from the 1000 that `buyer()` set by exactly the total: 1000 - 77 =
        // 923.
        assertEquals(1000 - 77.0, server.user(mobile).balance, 0.001);
        // The cart is emptied only by the successful payment; the refused one left it at size 1.
        assertTrue(server.cart(mobile).isEmpty());

        ResultsActivity result = follow(pay, ResultsActivity.class);
        // After success the pay screen finishes, unlike after the refused password above.
        assertTrue(pay.isFinishing());
        assertEquals("支付成功", text(result, R.id.tv_type));
        click(result.findViewById(R.id.btn_view_left));
        // The left result button starts the order list with INTO 0; `getNextStartedActivity`
        // consumes that intent.
        Intent orders = shadowOf(result).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(0, orders.getIntExtra("INTO", -1));
    }

    /** C7: Alipay and WeChat go through their stand-ins: the orders are made but stay unpaid and the money stays. */
    @Test
    public void alipayAndWeChatLeaveOrderUnpaid() {
        String mobile = buyer();
        putInCart(mobile, 6, 611, 1);
        ConfirmationOrderActivity confirm = confirmCart();
        click(confirm.findViewById(R.id.btn_pay));
        PayActivity pay = follow(confirm, PayActivity.class);

        // Choosing the Alipay row must mark its icon selected before paying.
        click(pay.findViewById(R.id.ll_alipay));
        assertTrue(pay.findViewById(R.id.iv_alipay).isSelected());
        click(pay.findViewById(R.id.btn_pay));
        // This path reports failure by toast, so the test waits for that toast before reading
        // server state.
        waitUntil("Alipay answered", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order exists on the server but keeps state 0, and the balance stays at the full
        // 1000.
        assertEquals(1, server.orders(mobile).size());
        assertEquals(0, server.orders(mobile).get(0).state);
        assertEquals(1000.0, server.user(mobile).balance, 0.001);
        ResultsActivity result = follow(pay, ResultsActivity.class);
        assertEquals("支付失败", text(result, R.id.tv_type));

        // Goods go into the cart again so that a fresh confirmation can be settled for the WeChat
        // attempt.
        putInCart(mobile, 6, 611, 1);
        confirm = confirmCart();
        click(confirm.findViewById(R.id.btn_pay));
        PayActivity wx = follow(confirm, PayActivity.class);
        click(wx.findViewById(R.id.ll_we_chat));
        click(wx.findViewById(R.id.btn_pay));
        // The WeChat attempt is checked through the server's order count, which must reach 2.
        waitUntil("WeChat order made", () -> server.orders(mobile).size() == 2);
        // `settle` lets any pending answers finish before every order is checked to have stayed at
        // state 0.
        settle();
        for (ShopState.Order o : server.orders(mobile)) assertEquals(0, o.state);
        assertEquals(1000.0, server.user(mobile).balance, 0.001);
    }

    /** C6 + C7: buy-now confirmation for one goods, paid by balance; the order keeps the sizes remark sent with it. */
    @Test
    public void buyNowConfirmationAndBalancePay() {
        String mobile = buyer();
        // The goods detail is fetched with a blocking API call under the current session, giving
        // the same bean a details screen would pass on.
        GoodsDetailBean goods = Api.getDefault(Api.HOST_SHOP).goodsDetail(MyUtils.getSessionId(), 1).toBlocking().first().data;
        // The JSON array holds one `CartAddBean` and is passed as the order lines of the buy-now
        // request.
        String arr = new Gson().toJson(Collections.singletonList(new CartAddBean(11, "111", "2")));
        // A bare Activity only serves as the context whose started intent `follow` picks up.
        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmationOrderActivity.startActivity(details, 2, goods, "1", "", "1", "白色：S/2件;", arr);
        ConfirmationOrderActivity confirm = follow(details, ConfirmationOrderActivity.class);
        // The buy-now detail loads asynchronously, so the test waits for the final total 186.00
        // before reading the screen.
        waitUntil("buy-now detail", () -> "¥186.00".equals(text(confirm, R.id.tv_price)));
        assertNotNull(find(confirm.findViewById(R.id.myRecyclerView), "碎花雪纺连衣裙"));
        // The goods amount 178.00 plus freight 8.00 gives the 186.00 total that was awaited.
        assertEquals("¥178.00", text(confirm, R.id.tv_commodity_amount));
        assertEquals("收货人：张三", text(confirm, R.id.tv_collect_goods_name));

        click(confirm.findViewById(R.id.btn_pay));
        PayActivity pay = follow(confirm, PayActivity.class);
        enterPassword(pay, PAY_PASSWORD);
        waitUntil("result page", () -> shadowOf(pay).peekNextStartedActivity() != null);
        ShopState.Order order = server.orders(mobile).get(0);
        assertEquals(1, order.state);
        assertEquals(186.0, order.total, 0.001);
        // The order line keeps the count 2 and the sizes remark given to `startActivity`.
        assertEquals(2, order.lines.get(0).number);
        assertEquals("白色：S/2件;", order.lines.get(0).buyRemark);
        assertEquals("支付成功", text(follow(pay, ResultsActivity.class), R.id.tv_type));
    }

    /** C9: managing addresses: the default moves on the server, a confirmed delete takes the address away. */
    @Test
    public void manageAddressesSetDefaultAndDelete() {
        String mobile = buyer();
        // A second, non-default address 李四 is added beside the buyer's default 张三.
        address(mobile, "李四", 0);
        ReceivingAddressActivity list = addresses(ReceivingAddressActivity.EDIT_TYPE);
        View rows = list.findViewById(R.id.recyclerView);
        // The list fills asynchronously; once 李四's row appears, both rows are present.
        waitUntil("both addresses", () -> find(rows, "收货人：李四") != null);
        // `near` finds the default indicator inside 张三's row, which starts selected.
        assertTrue(near(rows, "收货人：张三", R.id.iv_set_default).isSelected());

        click(near(rows, "收货人：李四", R.id.fl_set_default));
        // The indicators flip only after the server answers, so the test waits for 李四's to become
        // selected.
        waitUntil("default moved", () -> near(rows, "收货人：李四", R.id.iv_set_default).isSelected());
        assertFalse(near(rows, "收货人：张三", R.id.iv_set_default).isSelected());
        // On the server `is_choice` moves to 1 for 李四 and to 0 for 张三.
        assertEquals(1, addressOf(mobile, "李四").is_choice);
        assertEquals(0, addressOf(mobile, "张三").is_choice);

        click(near(rows, "收货人：张三", R.id.tv_delete));
        // Deleting needs a confirmation dialog, found by its right-hand button.
        Dialog sure = dialogWith(R.id.btn_ordinary_bottom_right);
        assertEquals("确定要删除吗？", text(sure.findViewById(R.id.tv_ordinary_title)));
        click(sure.findViewById(R.id.btn_ordinary_bottom_right));
        // The row disappears once the server answers, and then only 李四 is left on the server.
        waitUntil("row deleted", () -> find(rows, "收货人：张三") == null);
        assertEquals(1, server.addresses(mobile).size());
        assertEquals("李四", server.addresses(mobile).get(0).name);
    }

    /** C10: an address picked from the list comes back to the confirmation and the order goes there. */
    @Test
    public void pickAddressForOrder() {
        String mobile = buyer();
        address(mobile, "李四", 0);
        putInCart(mobile, 6, 611, 1);
        ConfirmationOrderActivity confirm = confirmCart();

        click(confirm.findViewById(R.id.fl_collect_goods_address));
        // The confirmation opens the list for a result; the test takes that intent and launches
        // the list itself.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        ReceivingAddressActivity list = launch(ReceivingAddressActivity.class, pick);
        View rows = list.findViewById(R.id.recyclerView);
        waitUntil("addresses", () -> find(rows, "收货人：李四") != null);
        // When opened this way for picking, the list hides each row's delete button.
        assertEquals(View.GONE, near(rows, "收货人：李四", R.id.tv_delete).getVisibility());
        // Tapping a row picks it, so the list finishes with RESULT_OK and the chosen address in
        // its result intent.
        click(near(rows, "收货人：李四", R.id.ll_root));
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // Robolectric does not deliver results by itself, so the list's result is handed back to
        // the confirmation by hand.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        settle();
        assertEquals("收货人：李四", text(confirm, R.id.tv_collect_goods_name));

        click(confirm.findViewById(R.id.btn_pay));
        enterPassword(follow(confirm, PayActivity.class), PAY_PASSWORD);
        waitUntil("paid", () -> server.orders(mobile).size() == 1);
        // The paid order carries the picked receiver 李四, not the default 张三.
        assertEquals("李四", server.orders(mobile).get(0).recName);
    }

    /** C11: a new address saved with name, phone and region lands in those fields; an empty name is refused; editing changes it. */
    @Test
    public void addAndEditAddress() {
        // A plain new account without `buyer()`, so the server holds no addresses for it.
        String mobile = newMobile();
        login(mobile);
        ReceivingAddressActivity list = addresses(ReceivingAddressActivity.EDIT_TYPE);
        // The title bar's right button opens the add-address screen.
        click(((CommonTitleBar) list.findViewById(R.id.titlebar)).getRightImageButton());
        EditAndAddReceivingAddressActivity add = follow(list, EditAndAddReceivingAddressActivity.class);

        fill(add, "", "13912345678", "浙江省", "杭州市", "西湖区", "文三路2号");
        click(add.findViewById(R.id.btn_save));
        // The empty name is refused by toast right away, on the same call as the click.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        // `settle` lets any pending work finish, so an empty server list proves that no save
        // request went through.
        settle();
        assertTrue(server.addresses(mobile).isEmpty());

        fill(add, "王五", "13912345678", "浙江省", "杭州市", "西湖区", "文三路2号");
        click(add.findViewById(R.id.btn_save));
        waitUntil("saved", () -> server.addresses(mobile).size() == 1);
        ShopState.Address a = server.addresses(mobile).get(0);
        assertEquals("王五", a.name);
        assertEquals("13912345678", a.mobile);
        assertEquals("浙江省", a.province);
        assertEquals("杭州市", a.city);
        assertEquals("西湖区", a.region);
        assertEquals("文三路2号", a.detailed_address);
        // The add screen closes on its own after a successful save.
        waitUntil("add screen closed", add::isFinishing);

        // The list is opened again so that it loads the newly saved address.
        list = addresses(ReceivingAddressActivity.EDIT_TYPE);
        View rows = list.findViewById(R.id.recyclerView);
        waitUntil("new address listed", () -> find(rows, "收货人：王五") != null);
        click(near(rows, "收货人：王五", R.id.tv_edit));
        EditAndAddReceivingAddressActivity edit = follow(list, EditAndAddReceivingAddressActivity.class);
        // The edit screen comes up filled with the stored city.
        assertEquals("杭州市", ((EditText) edit.findViewById(R.id.et_city)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_city)).setText("宁波市");
        click(edit.findViewById(R.id.btn_save));
        waitUntil("updated", () -> "宁波市".equals(server.addresses(mobile).get(0).city));
        // The same id after the edit shows the address was updated, not added as a second one.
        assertEquals(a.id, server.addresses(mobile).get(0).id);
        assertEquals("王五", server.addresses(mobile).get(0).name);
    }

    /** C12: the confirmation's freight hint opens the freight rules cached from the server's basic settings. */
    @Test
    public void freightRulesPage() {
        String mobile = buyer();
        putInCart(mobile, 6, 611, 1);
        ConfirmationOrderActivity confirm = confirmCart();
        click(confirm.findViewById(R.id.rl_freight));
        RichTextActivity rules = follow(confirm, RichTextActivity.class);
        assertEquals("运费规则", ((CommonTitleBar) rules.findViewById(R.id.titlebar)).getCenterTextView().getText().toString());
        // The rules page loads its HTML through `loadDataWithBaseURL`, and the test reads that
        // data from the WebView shadow.
        String html = shadowOf((WebView) rules.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("首重1公斤8元"));
    }

    // ---------------------------------------------------------------- helpers

    /** A logged-in account with balance, payment password and a default address 张三. */
    private static String buyer() {
        // The account is created and logged in before its server record is changed, so that
        // `server.user(mobile)` finds it.
        String mobile = newMobile();
        login(mobile);
        // The writes happen while holding the `ShopState` monitor, the same lock `address` takes,
        // so other code that synchronizes on the state never sees them half done.
        synchronized (server.state()) {
            ShopState.User u = server.user(mobile);
            u.balance = 1000;
            u.payPassword = PAY_PASSWORD;
        }
        // `isDefault` 1 makes 张三 the default address that the confirmation shows.
        address(mobile, "张三", 1);
        return mobile;
    }

    /**
     * Inserts an address straight into the server state with a fixed Guangzhou location; that
     * location is the text the C5 confirmation checks.
     */
    private static void address(String mobile, String name, int isDefault) {
        ShopState st = server.state();
        synchronized (st) {
            ShopState.Address a = new ShopState.Address();
            // `st.next("address")` hands out the id, done inside the lock so that two inserts
            // cannot get the same one.
            a.id = st.next("address");
            a.userId = server.user(mobile).id;
            a.name = name;
            a.mobile = mobile;
            a.province = "广东省";
            a.city = "广州市";
            a.region = "天河区";
            a.detailed_address = "天河路1号";
            a.is_choice = isDefault;
            st.addresses.add(a);
        }
    }

    /**
     * Returns the first of the account's addresses with this name; if none matches it throws
     * `AssertionError`, so the test fails with the missing name.
     */
    private static ShopState.Address addressOf(String mobile, String name) {
        for (ShopState.Address a : server.addresses(mobile)) if (name.equals(a.name)) return a;
        throw new AssertionError("no address " + name);
    }

    /** From the main screen: the cart tab, everything ticked, settle. */
    private static ConfirmationOrderActivity confirmCart() {
        // Opens the cart tab on a fresh main screen through `CartJobsTest`, with the cart's lines
        // ticked, and presses settle.
        MainActivity main = CartJobsTest.openCart();
        click(CartJobsTest.cartView(main).findViewById(R.id.btn_settlement));
        ConfirmationOrderActivity confirm = follow(main, ConfirmationOrderActivity.class);
        // The total, the address and the delivery mode fill in separately, so the wait lasts until
        // all three have left their empty states.
        waitUntil("confirmation filled", () -> !"¥0.00".equals(text(confirm, R.id.tv_price))
                && text(confirm, R.id.tv_collect_goods_name).startsWith("收货人")
                && !text(confirm, R.id.tv_distribution_mode).isEmpty());
        return confirm;
    }

    /** Opens the delivery-mode or coupon list, taps the entry and confirms. */
    private static void choose(ConfirmationOrderActivity confirm, int opener, String entry) {
        // Opens a bottom dialog list, taps the row whose text matches `entry`, and confirms the
        // choice.
        click(confirm.findViewById(opener));
        Dialog dialog = dialogWith(R.id.btn_dialog_complete);
        // `settle` lets the dialog's list load before its rows are searched.
        settle();
        click(near(dialog.findViewById(R.id.rv_dialog_list), entry, R.id.ll_root));
        click(dialog.findViewById(R.id.btn_dialog_complete));
        // This second `settle` lets the confirmation recompute its total before the caller checks
        // it.
        settle();
    }

    /**
     * Presses pay, types the password into the dialog that appears and confirms; it does not wait
     * for the answer, so each caller waits on its own condition.
     */
    private static void enterPassword(PayActivity pay, String password) {
        click(pay.findViewById(R.id.btn_pay));
        Dialog dialog = dialogWith(R.id.et_pay_password);
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText(password);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    /** The address list the way SetUpActivity (manage) or the confirmation (pick) opens it. */
    private static ReceivingAddressActivity addresses(int into) {
        // The `INTO` extra selects the list's mode; `EDIT_TYPE` gives the management view with
        // edit and delete buttons.
        return launch(ReceivingAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReceivingAddressActivity.class).putExtra("INTO", into));
    }

    /**
     * Sets each field of the add/edit form directly, with no key events; `county` goes into
     * `et_county`, which the server stores as `region`.
     */
    private static void fill(Activity screen, String name, String phone, String province, String city, String county, String detail) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_province)).setText(province);
        ((EditText) screen.findViewById(R.id.et_city)).setText(city);
        ((EditText) screen.findViewById(R.id.et_county)).setText(county);
        ((EditText) screen.findViewById(R.id.et_detail)).setText(detail);
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    /**
     * Every text read goes through `CartJobsTest.text`, so both test classes read views the same
     * way.
     */
    private static String text(View view) {
        return CartJobsTest.text(view);
    }
}

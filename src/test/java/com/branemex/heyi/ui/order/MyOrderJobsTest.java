package com.branemex.heyi.ui.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.branemex.common.base.BaseFragment;
import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.CartAddBean;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.home.activity.ShoppingCartActivity;
import com.branemex.heyi.ui.order.activity.AfterSaleActivity;
import com.branemex.heyi.ui.order.activity.ApplicationRefundActivity;
import com.branemex.heyi.ui.order.activity.LookLogisticsActivity;
import com.branemex.heyi.ui.order.activity.MyOrderActivity;
import com.branemex.heyi.ui.order.activity.MyRefundActivity;
import com.branemex.heyi.ui.order.activity.OrderDetailsActivity;
import com.branemex.heyi.ui.order.model.ApplicationRefundModel;
import com.branemex.heyi.ui.shoppingcart.activity.PayActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ResultsActivity;
import com.branemex.heyi.ui.shoppingcart.activity.RichTextActivity;
import com.branemex.heyi.ui.shoppingcart.model.PayModel;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.stubserver.ShopState;
import com.google.gson.Gson;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs O1–O13: my orders by status tab and what each order row, the details and the refunds offer. */
@Config(qualifiers = "w360dp-h1600dp") // tall enough for every row of a short list to be laid out
public class MyOrderJobsTest extends ShopTest {

    private static final String PAY_PASSWORD = "123456";

    // ---------------------------------------------------------------- O1 – O4

    /** O1: from the My tab, 待发货 opens that tab; every tab lists the orders in its state. */
    @Test
    public void statusTabsListOrdersByState() {
        String mobile = newMobile();
        login(mobile);
        buy(mobile, false);
        buy(mobile, true);
        server.shipOrder(buy(mobile, true));
        finish(buy(mobile, true));

        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTO", 3));
        View my = main.getSupportFragmentManager().findFragmentByTag("myFragment").getView();
        click(my.findViewById(R.id.fl_pending_delivery));
        MyOrderActivity orders = follow(main, MyOrderActivity.class);

        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewpager)).getCurrentItem());
        showsStates(orders, "等待向档口报单");
        tab(orders, 0);
        showsStates(orders, "已完成", "已发货", "等待向档口报单", "等待买家付款");
        tab(orders, 1);
        showsStates(orders, "等待买家付款");
        tab(orders, 3);
        showsStates(orders, "已发货");
        tab(orders, 4);
        showsStates(orders, "已完成");
    }

    /** O2: cancelling an unpaid order in the 待付款 tab closes it on the server and takes its row away. */
    @Test
    public void cancelUnpaidOrder() {
        String mobile = newMobile();
        login(mobile);
        int id = buy(mobile, false);
        MyOrderActivity orders = openOrders(MyOrderActivity.SUBSTITUTE_PAYMENT);
        waitUntil("unpaid row", () -> rows(orders).size() == 1);

        press(rows(orders).get(0), R.id.btn_cancellation_of_order);
        confirm("确认取消订单？");
        waitUntil("row gone", () -> rows(orders).isEmpty());
        assertEquals(7, order(mobile, id).state);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    /** O3: deleting a finished order hides it on the server and takes its row away. */
    @Test
    public void deleteFinishedOrder() {
        String mobile = newMobile();
        login(mobile);
        int id = buy(mobile, true);
        finish(id);
        MyOrderActivity orders = openOrders(MyOrderActivity.WHOLE);
        waitUntil("finished row", () -> rows(orders).size() == 1);

        press(rows(orders).get(0), R.id.btn_delete);
        confirm("确认删除订单？");
        waitUntil("row gone", () -> rows(orders).isEmpty());
        assertTrue(order(mobile, id).hidden);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** O4: receipt of a shipped goods order is confirmed in the 待收货 list, of a shipped points order in its details. */
    @Test
    public void confirmReceiptOfShippedOrders() {
        String mobile = newMobile();
        login(mobile);
        int goods = buy(mobile, true);
        server.shipOrder(goods);
        int points = pointsOrder(mobile);
        server.shipOrder(points);
        MyOrderActivity orders = openOrders(MyOrderActivity.GOODS_RECEIVED);
        showsStates(orders, "已发货", "已发货");

        press(rows(orders).get(1), R.id.btn_confirmation_of_receipt); // the goods order, made first
        confirm("提示：请确认已经收到宝贝！");
        waitUntil("goods row gone", () -> rows(orders).size() == 1);
        assertEquals(6, order(mobile, goods).state);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());

        press(rows(orders).get(0), R.id.ll_root);
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        press(details.getWindow().getDecorView(), R.id.btn_confirmation_of_receipt);
        int toasts = ShadowToast.shownToastCount();
        confirm("请确认已经收到宝贝，\n否则可能财务两空！");
        waitUntil("answer", () -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, order(mobile, points).state);
    }

    // ---------------------------------------------------------------- O5 – O7

    /** O5: an unpaid order is paid from its row with the balance; a wrong payment password is refused. */
    @Test
    public void payUnpaidOrderWithBalance() {
        String mobile = newMobile();
        login(mobile);
        int id = buy(mobile, false);
        givePayPasswordAndBalance(mobile);
        MyOrderActivity orders = openOrders(MyOrderActivity.SUBSTITUTE_PAYMENT);
        waitUntil("unpaid row", () -> rows(orders).size() == 1);
        press(rows(orders).get(0), R.id.btn_pay);
        PayActivity pay = follow(orders, PayActivity.class);
        double total = order(mobile, id).total;
        assertTrue(onScreen(pay, "¥" + MyUtils.formatTow(total)));

        payWith(pay, "000000");
        waitUntil("refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order(mobile, id).state);
        assertFalse(shadowOf(pay).getNextStartedActivity().getBooleanExtra("TYPE", true)); // the failed result page

        payWith(pay, PAY_PASSWORD);
        waitUntil("paid", pay::isFinishing);
        assertEquals(1, order(mobile, id).state);
        assertEquals(10000 - total, server.user(mobile).balance, 0.001);
        Intent result = shadowOf(pay).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("TYPE", false));
    }

    /** O6: details of a goods order and of a points order, opened from their rows, show the server's data. */
    @Test
    public void detailsOfGoodsAndPointsOrders() {
        String mobile = newMobile();
        login(mobile);
        ShopState.Order goods = order(mobile, buy(mobile, true));
        pointsOrder(mobile);
        MyOrderActivity orders = openOrders(MyOrderActivity.CONSIGNMENT);
        waitUntil("two rows to ship", () -> rows(orders).size() == 2);

        press(rows(orders).get(1), R.id.ll_root);
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        waitUntil("goods details", () -> onScreen(details, goods.orderNumber));
        assertTrue(onScreen(details, "等待向档口报单"));
        assertTrue(onScreen(details, "收货人：张三"));
        assertTrue(onScreen(details, "收货地址：广东省广州市天河区天河路1号"));
        assertTrue(onScreen(details, "碎花雪纺连衣裙"));
        assertTrue(onScreen(details, "¥" + MyUtils.formatTow(goods.total)));

        press(rows(orders).get(0), R.id.ll_root);
        OrderDetailsActivity points = follow(orders, OrderDetailsActivity.class);
        waitUntil("points details", () -> onScreen(points, "禾衣帆布袋"));
        assertTrue(onScreen(points, "待发货"));
        assertTrue(onScreen(points, "收货人：张三"));
    }

    /** O7: logistics of a shipped order show the server's waybill and traces; the waybill number is copied. */
    @Test
    public void logisticsAndCopyWaybill() {
        String mobile = newMobile();
        login(mobile);
        ShopState.Order shipped = server.shipOrder(buy(mobile, true));
        MyOrderActivity orders = openOrders(MyOrderActivity.GOODS_RECEIVED);
        waitUntil("shipped row", () -> rows(orders).size() == 1);

        press(rows(orders).get(0), R.id.btn_look_at_the_logistics);
        LookLogisticsActivity logistics = follow(orders, LookLogisticsActivity.class);
        waitUntil("traces", () -> onScreen(logistics, "已发货，圆通速递运单号" + shipped.expressId));
        assertTrue(onScreen(logistics, "物流单号：" + shipped.expressId));
        assertTrue(onScreen(logistics, "物流公司：圆通速递"));
        assertTrue(onScreen(logistics, "订单已提交"));

        press(logistics.getWindow().getDecorView(), R.id.btn_copy);
        ClipboardManager clipboard = (ClipboardManager) logistics.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shipped.expressId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- O8 – O11

    /** O8: a refund with a reason and the balance account moves the order to refunding; no reason is refused. */
    @Test
    public void applyForRefund() {
        duringRefundHours(() -> {
            String mobile = newMobile();
            login(mobile);
            int id = buy(mobile, true);
            MyOrderActivity orders = openOrders(MyOrderActivity.CONSIGNMENT);
            waitUntil("row to ship", () -> rows(orders).size() == 1);
            press(rows(orders).get(0), R.id.btn_application_for_refund);
            ApplicationRefundActivity refund = follow(orders, ApplicationRefundActivity.class);
            ShopState.Order o = order(mobile, id);
            assertTrue(onScreen(refund, "¥" + MyUtils.formatTow(o.goodsPrice + o.freight)));

            press(refund.getWindow().getDecorView(), R.id.btn_submit);
            assertEquals("请填写退款原因", ShadowToast.getTextOfLatestToast());
            settle();
            assertEquals(1, order(mobile, id).state);

            press(refund.getWindow().getDecorView(), R.id.fl_refund_account);
            assertTrue(refund.mEasyPopup.isShowing());
            click(refund.mEasyPopup.findViewById(R.id.tv_pop_account_balance));
            assertTrue(onScreen(refund, "账户余额"));
            ((EditText) refund.findViewById(R.id.et_reason_refund)).setText("  拍错了  ");
            press(refund.getWindow().getDecorView(), R.id.btn_submit);
            waitUntil("sent", refund::isFinishing);
            assertEquals(8, o.state);
            assertEquals("拍错了", o.cause);
            assertEquals(1, o.refundType);
            assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
            Intent details = shadowOf(refund).getNextStartedActivity();
            assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
            assertEquals(id, details.getIntExtra("ID", -1));
        });
    }

    /** O9: after-sale from a shipped order's row opens the customer-service screen, whose button calls the service. */
    @Test
    public void afterSaleContactsCustomerService() {
        String mobile = newMobile();
        login(mobile);
        server.shipOrder(buy(mobile, true));
        MyOrderActivity orders = openOrders(MyOrderActivity.GOODS_RECEIVED);
        waitUntil("shipped row", () -> rows(orders).size() == 1);

        press(rows(orders).get(0), R.id.btn_apply_for_after_sale);
        AfterSaleActivity afterSale = follow(orders, AfterSaleActivity.class);
        press(afterSale.getWindow().getDecorView(), R.id.btn_contact_customer_service);
        assertTrue(ShadowLog.getLogsForTag("Unicorn").get(0).msg.contains("联系客服"));
    }

    /** O10: the refund rules pop up from a row; the freight rules open from the details with the server's text. */
    @Test
    public void refundAndFreightRules() {
        duringRefundHours(() -> {
            String mobile = newMobile();
            login(mobile);
            buy(mobile, true);
            MyUtils.preservationMyBasicGet(answer(Api.getDefault(Api.HOST_SHOP).basicGet()).data); // as the start does
            MyOrderActivity orders = openOrders(MyOrderActivity.CONSIGNMENT);
            waitUntil("row to ship", () -> rows(orders).size() == 1);

            press(rows(orders).get(0), R.id.iv_refund_rule);
            assertTrue(((BaseFragment) page(orders)).mEasyPopup.isShowing());

            press(rows(orders).get(0), R.id.ll_root);
            OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
            waitUntil("details", () -> onScreen(details, "等待向档口报单"));
            press(details.getWindow().getDecorView(), R.id.iv_freight_rule);
            RichTextActivity rules = follow(details, RichTextActivity.class);
            assertTrue(onScreen(rules, "运费规则"));
            assertEquals(server.state().seed.getAsJsonObject("basic").get("rules_freight").getAsString(),
                    rules.getIntent().getStringExtra("CONTENT"));
        });
    }

    /** O11: quick replenishment of a finished order puts its goods back in the cart and opens the cart. */
    @Test
    public void quickReplenishmentOfFinishedOrder() {
        String mobile = newMobile();
        login(mobile);
        finish(buy(mobile, true));
        MyOrderActivity orders = openOrders(MyOrderActivity.WHOLE);
        waitUntil("finished row", () -> rows(orders).size() == 1);
        press(rows(orders).get(0), R.id.ll_root);
        OrderDetailsActivity details = follow(orders, OrderDetailsActivity.class);
        waitUntil("details", () -> onScreen(details, "已完成"));

        press(details.getWindow().getDecorView(), R.id.btn_quick_replenishment);
        waitUntil("cart opened", () -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, server.cart(mobile).size());
        assertEquals(1, server.cart(mobile).get(0).goodsId);
        assertEquals(Integer.valueOf(1), server.cart(mobile).get(0).sizes.get(111));
    }

    // ---------------------------------------------------------------- O12 – O13

    /** O12: from the My tab, 退款 lists refunds being handled under 待退款 and finished ones under 已退款. */
    @Test
    public void refundsByTab() {
        String mobile = newMobile();
        login(mobile);
        int refunding = buy(mobile, true);
        int refunded = buy(mobile, true);
        refund(refunding, "尺码不合适");
        refund(refunded, "不想要了");
        server.finishRefund(refunded);

        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTO", 3));
        click(main.getSupportFragmentManager().findFragmentByTag("myFragment").getView().findViewById(R.id.fl_refund));
        MyRefundActivity refunds = follow(main, MyRefundActivity.class);
        waitUntil("refunding row", () -> rows(refunds).size() == 1);
        assertTrue(texts(rows(refunds).get(0)).containsAll(Arrays.asList("退款中", "退款原因：尺码不合适")));

        tab(refunds, 1);
        waitUntil("refunded row", () -> rows(refunds).size() == 1);
        assertTrue(texts(rows(refunds).get(0)).containsAll(Arrays.asList("已退款", "退款原因：不想要了")));

        // a full refund: no "partial" mark, and the amount refunded includes the freight
        press(rows(refunds).get(0), R.id.btn_view_the_details);
        OrderDetailsActivity details = follow(refunds, OrderDetailsActivity.class);
        String amount = "退款金额：¥" + MyUtils.formatTow(order(mobile, refunded).total);
        waitUntil("refund details", () -> onScreen(details, amount));
        assertTrue(onScreen(details, "已退款"));
        assertFalse(onScreen(details, "部分退款"));
    }

    /** O13: deleting a refund record hides it on the server and takes its row away. */
    @Test
    public void deleteRefundRecord() {
        String mobile = newMobile();
        login(mobile);
        int id = buy(mobile, true);
        refund(id, "不想要了");
        MyRefundActivity refunds = launch(MyRefundActivity.class);
        waitUntil("refund row", () -> rows(refunds).size() == 1);

        press(rows(refunds).get(0), R.id.btn_delete);
        confirm("确认删除订单？");
        waitUntil("row gone", () -> rows(refunds).isEmpty());
        assertTrue(order(mobile, id).refundHidden);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** The 我的订单 screen as MyFragment opens it. */
    private static MyOrderActivity openOrders(int into) {
        return launch(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("INTO", into));
    }

    /** Taps the title of tab index and waits for its list to come back. */
    private static void tab(Activity screen, int index) {
        View v = screen.findViewById(R.id.magic_indicator);
        // MagicIndicator > CommonNavigator > … > the row of title views
        while (!(((ViewGroup) v).getChildAt(0) instanceof IPagerTitleView)) v = ((ViewGroup) v).getChildAt(0);
        click(((ViewGroup) v).getChildAt(index));
        settle();
    }

    /** The page on show. */
    private static Fragment page(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The row views of the tab on show. */
    private static List<View> rows(Activity screen) {
        RecyclerView list = page(screen).getView().findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The state label of each row on show. */
    private static List<String> states(Activity screen) {
        List<String> out = new ArrayList<>();
        for (View row : rows(screen)) out.add(texts(row.findViewById(R.id.tv_type)).get(0));
        return out;
    }

    private static void showsStates(Activity screen, String... states) {
        waitUntil("rows " + Arrays.toString(states), () -> states(screen).equals(Arrays.asList(states)));
    }

    /** Clicks the view with the id under root, which must be on show. */
    private static void press(View root, int id) {
        View v = root.findViewById(id);
        assertTrue(root.getResources().getResourceEntryName(id) + " on show", v.isShown());
        click(v);
    }

    /** Presses the right-hand button of the confirmation dialog that shows the title. */
    private static void confirm(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(title));
        click(dialog.findViewById(R.id.btn_ordinary_bottom_right));
    }

    private static ShopState.Order order(String mobile, int id) {
        for (ShopState.Order o : server.orders(mobile)) if (o.id == id) return o;
        throw new AssertionError("no order " + id);
    }

    private static int addressId(String mobile) {
        if (server.addresses(mobile).isEmpty())
            assertTrue(answer(Api.getDefault(Api.HOST_SHOP).addressSave(MyUtils.getSessionId(), "广东省", "广州市", "天河区", "天河路1号", "张三", mobile, 1)).success());
        return server.addresses(mobile).get(0).id;
    }

    private static void givePayPasswordAndBalance(String mobile) {
        synchronized (server.state()) {
            ShopState.User u = server.user(mobile);
            u.payPassword = PAY_PASSWORD;
            u.balance = 10000;
        }
    }

    private static int lastOrderId(String mobile) {
        int last = 0;
        for (ShopState.Order o : server.orders(mobile)) last = Math.max(last, o.id);
        return last;
    }

    /** Buys one of goods 1 (白色 S) the way the app's buy-now pay does: by balance (paid) or Alipay (left unpaid). */
    private static int buy(String mobile, boolean paid) {
        String sid = MyUtils.getSessionId();
        int addressId = addressId(mobile);
        String arr = new Gson().toJson(Collections.singletonList(new CartAddBean(11, "111", "1")));
        BaseRespose answer;
        if (paid) {
            givePayPasswordAndBalance(mobile);
            answer = answer(new PayModel().payOneGoods(sid, addressId, 1, 2, PAY_PASSWORD, "", 1, 1, -1, arr, "白色:S*1"));
        } else {
            answer = answer(new PayModel().payOneGoodsByAli(sid, addressId, 1, 0, null, "", 1, 1, -1, arr, "白色:S*1"));
        }
        assertTrue(answer.desc, answer.success());
        return lastOrderId(mobile);
    }

    /** Exchanges points-mall item 1 (禾衣帆布袋) as the points mall does. */
    private static int pointsOrder(String mobile) {
        synchronized (server.state()) {
            server.user(mobile).integral = 1000;
        }
        BaseRespose answer = answer(Api.getDefault(Api.HOST_SHOP).integralMallOrderSave(MyUtils.getSessionId(), addressId(mobile), 1));
        assertTrue(answer.desc, answer.success());
        return lastOrderId(mobile);
    }

    /** Applies for a refund to the original account through the app's refund model. */
    private static void refund(int id, String cause) {
        BaseRespose answer = answer(new ApplicationRefundModel().orderRefund(MyUtils.getSessionId(), 2, id, cause));
        assertTrue(answer.desc, answer.success());
    }

    /** Presses 去支付 with the balance and enters the payment password in its dialog. */
    private static void payWith(PayActivity pay, String password) {
        press(pay.getWindow().getDecorView(), R.id.btn_pay);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull("the payment password dialog shows its fields", dialog.findViewById(R.id.et_pay_password));
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText(password);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    /**
     * A refund may be asked for on the day of the order between 08:00 and 22:00 (MyUtils.isTodayRefund): runs the
     * job in a time zone where it is now about noon, so that the app and the server agree on a day inside those hours.
     */
    private static void duringRefundHours(Runnable job) {
        TimeZone saved = TimeZone.getDefault();
        long utcMinutes = System.currentTimeMillis() / 60000 % (24 * 60);
        TimeZone.setDefault(new SimpleTimeZone((int) ((12 * 60 - utcMinutes) * 60000), "noon"));
        try {
            job.run();
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    /** Ships the order and has it received (server side, as the warehouse and the buyer would). */
    private static void finish(int id) {
        ShopState.Order o = server.shipOrder(id);
        synchronized (server.state()) {
            server.state().receive(o);
        }
    }

    private static <T> T answer(Observable<T> call) {
        AtomicReference<T> out = new AtomicReference<>();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        call.subscribe(out::set, failed::set);
        waitUntil("answer", () -> out.get() != null || failed.get() != null);
        if (failed.get() != null) throw new AssertionError(failed.get());
        return out.get();
    }
}

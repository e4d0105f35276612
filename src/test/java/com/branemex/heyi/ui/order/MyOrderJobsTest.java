package com.branemex.heyi.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.branemex.common.basebean.BaseRespose;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.api.Api;
import com.branemex.heyi.bean.CartAddBean;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.order.activity.MyOrderActivity;
import com.branemex.heyi.ui.shoppingcart.model.PayModel;
import com.branemex.heyi.utils.MyUtils;
import com.branemex.stubserver.ShopState;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs O1–O13: my orders by status tab and what each order row, the details and the refunds offer. */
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
        assertEquals(Collections.singletonList("等待向档口报单"), states(orders));
        tab(orders, 0);
        assertEquals(4, states(orders).size());
        tab(orders, 1);
        assertEquals(Collections.singletonList("等待买家付款"), states(orders));
        tab(orders, 3);
        assertEquals(Collections.singletonList("已发货"), states(orders));
        tab(orders, 4);
        assertEquals(Collections.singletonList("已完成"), states(orders));
    }

    /** O2: cancelling an unpaid order in the 待付款 tab closes it on the server and takes its row away. */
    @Test
    public void cancelUnpaidOrder() {
        String mobile = newMobile();
        login(mobile);
        int id = buy(mobile, false);
        MyOrderActivity orders = openOrders(MyOrderActivity.SUBSTITUTE_PAYMENT);
        waitUntil("unpaid row", () -> rows(orders).size() == 1);

        click(rows(orders).get(0).findViewById(R.id.btn_cancellation_of_order));
        confirm("确认取消订单？");
        waitUntil("row gone", () -> rows(orders).isEmpty());
        assertEquals(7, order(mobile, id).state);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** The 我的订单 screen as MyFragment opens it. */
    private static MyOrderActivity openOrders(int into) {
        return launch(MyOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("INTO", into));
    }

    /** Taps the title of tab index and waits for its list to come back. */
    private static void tab(MyOrderActivity orders, int index) {
        View v = orders.findViewById(R.id.magic_indicator);
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() == 1) v = ((ViewGroup) v).getChildAt(0);
        click(((ViewGroup) v).getChildAt(index));
        settle();
    }

    /** The row views of the tab on show. */
    private static List<View> rows(MyOrderActivity orders) {
        ViewPager pager = orders.findViewById(R.id.viewpager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView list = page.getView().findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** The state label of each row on show. */
    private static List<String> states(MyOrderActivity orders) {
        List<String> out = new ArrayList<>();
        for (View row : rows(orders)) out.add(texts(row.findViewById(R.id.tv_type)).get(0));
        return out;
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

    /** Buys one of goods 1 (白色 S) the way the app's buy-now pay does: by balance (paid) or Alipay (left unpaid). */
    private static int buy(String mobile, boolean paid) {
        String sid = MyUtils.getSessionId();
        if (server.addresses(mobile).isEmpty())
            assertTrue(answer(Api.getDefault(Api.HOST_SHOP).addressSave(sid, "广东省", "广州市", "天河区", "天河路1号", "张三", mobile, 1)).success());
        int addressId = server.addresses(mobile).get(0).id;
        String arr = new Gson().toJson(Collections.singletonList(new CartAddBean(11, "111", "1")));
        BaseRespose answer;
        if (paid) {
            synchronized (server.state()) {
                ShopState.User u = server.user(mobile);
                u.payPassword = PAY_PASSWORD;
                u.balance = 10000;
            }
            answer = answer(new PayModel().payOneGoods(sid, addressId, 1, 2, PAY_PASSWORD, "", 1, 1, -1, arr, "白色:S*1"));
        } else {
            answer = answer(new PayModel().payOneGoodsByAli(sid, addressId, 1, 0, null, "", 1, 1, -1, arr, "白色:S*1"));
        }
        assertTrue(answer.desc, answer.success());
        int last = 0;
        for (ShopState.Order o : server.orders(mobile)) last = Math.max(last, o.id);
        return last;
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

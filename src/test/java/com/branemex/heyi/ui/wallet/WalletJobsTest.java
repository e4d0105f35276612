/*
 * Drives the wallet screens under Robolectric and checks each outcome against the stub server's
 * state. Each test logs in a user from newMobile and seeds that user's server data directly with
 * credit or bindOnServer. It then clicks through the screens and polls with waitUntil for the
 * asynchronous replies. Every read or write of the server's data in these tests holds the lock on
 * server.state(), including in the helpers lastTopUp and records. walletScreen is the shared way
 * in: it reaches the wallet through the main screen's My tab only after the app has fetched the
 * user's balance.
 */
package com.branemex.heyi.ui.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.branemex.common.commonwidget.CommonTitleBar;
import com.branemex.heyi.R;
import com.branemex.heyi.ShopTest;
import com.branemex.heyi.bean.MyUserBean;
import com.branemex.heyi.ui.main.activity.MainActivity;
import com.branemex.heyi.ui.shoppingcart.activity.ResultsActivity;
import com.branemex.heyi.ui.wallet.activity.BindingAlipayActivity;
import com.branemex.heyi.ui.wallet.activity.ChooseBankCardActivity;
import com.branemex.heyi.ui.wallet.activity.EditBankCardActivity;
import com.branemex.heyi.ui.wallet.activity.FineBalanceActivity;
import com.branemex.heyi.ui.wallet.activity.ModifyAlipayActivity;
import com.branemex.heyi.ui.wallet.activity.MyWalletActivity;
import com.branemex.heyi.ui.wallet.activity.PutForwardActivity;
import com.branemex.heyi.ui.wallet.activity.RechargeActivity;
import com.branemex.heyi.ui.wallet.activity.WalletPasswordActivity;
import com.branemex.stubserver.ShopState;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs W1–W8: the wallet reached from the My tab, its history, recharge, withdrawal, Alipay account, payment password and bank cards. */
public class WalletJobsTest extends ShopTest {

    /** W1: the wallet opened from the My tab shows the balance the server holds. */
    @Test
    public void walletShowsServerBalance() {
        String mobile = newMobile();
        login(mobile);
        // The credit is written on the server before the wallet opens, so the wallet's fetch shows
        // 88.5 formatted to two decimals as "88.50".
        credit(mobile, 88.5);
        MyWalletActivity wallet = openWallet();
        assertEquals("88.50", text(wallet, R.id.tv_price));
    }

    /** W2: 余额明细 lists the server's records, income with "+", spending with "-". */
    @Test
    public void historyListsServerRecords() {
        String mobile = newMobile();
        login(mobile);
        credit(mobile, 20);
        // The same lock as the helpers, so this second record is added without another thread
        // touching the server's state mid-write.
        synchronized (server.state()) {
            // The expected list puts this later record above the earlier "后台充值" credit, so the
            // history runs newest first, and it shows this 5 as "-5.00" where the credit shows
            // "+20.00".
            server.state().balance(server.user(mobile), "订单支付", 5, 1);
        }
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.ll_fine_balance));
        FineBalanceActivity history = follow(wallet, FineBalanceActivity.class);
        // rows reads only the rows the RecyclerView has laid out, so the comparison waits until
        // both are bound.
        waitUntil("two records", () -> rows(history).size() == 2);
        assertEquals(Arrays.asList(Arrays.asList("订单支付", "-5.00"), Arrays.asList("后台充值", "+20.00")), rows(history));
    }

    /** W2: loading more past ten records adds the next page, not the first one again. */
    @Test
    public void historyLoadsNextPage() {
        String mobile = newMobile();
        login(mobile);
        // Twelve credits, of 1 through 12, are more than the first page of ten, so loading more
        // should add exactly the remaining two.
        for (int i = 1; i <= 12; i++) credit(mobile, i);
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.ll_fine_balance));
        FineBalanceActivity history = follow(wallet, FineBalanceActivity.class);
        RecyclerView.Adapter<?> rows = ((RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter();
        // Load more starts only once the first page of ten is in, so the next request follows that
        // page.
        waitUntil("first page", () -> rows.getItemCount() == 10);
        ((TwinklingRefreshLayout) history.findViewById(R.id.refreshLayout)).startLoadMore();
        // This wait passes as soon as the count exceeds ten; settle then lets pending work finish,
        // so a repeated first page (20 rows) would fail the exact check of 12 instead of slipping
        // through.
        waitUntil("next page", () -> rows.getItemCount() > 10);
        settle();
        assertEquals(12, rows.getItemCount());
    }

    /** W3: a recharge through the Alipay stand-in ends unpaid: failure page, balance and records unchanged. */
    @Test
    public void alipayRechargeEndsUnpaid() {
        String mobile = newMobile();
        login(mobile);
        credit(mobile, 10);
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.btn_recharge));
        RechargeActivity recharge = follow(wallet, RechargeActivity.class);
        // Alipay is preselected, so no payment choice is clicked before paying.
        assertTrue(recharge.findViewById(R.id.iv_alipay).isSelected());
        type(recharge, R.id.et_price, "50");
        click(recharge.findViewById(R.id.btn_recharge));

        // The result page starts only after the server replies; peek leaves the started intent in
        // place for follow to pick up.
        waitUntil("result page", () -> shadowOf(recharge).peekNextStartedActivity() != null);
        ResultsActivity result = follow(recharge, ResultsActivity.class);
        assertTrue(onScreen(result, "充值失败"));
        // The recharge screen stays open under the failure page.
        assertFalse(recharge.isFinishing());
        // On the server the top-up exists with type 0 and price 50 but is unpaid, so the balance
        // stays at the seeded 10 and the only record is the seeded credit.
        ShopState.TopUp topUp = lastTopUp(mobile);
        assertEquals(0, topUp.type);
        assertEquals(50, topUp.price, 0);
        assertFalse(topUp.paid);
        assertEquals(10, server.user(mobile).balance, 0);
        assertEquals(1, records(mobile));
    }

    /** W3: WeChat makes an unpaid top-up and no result comes back; an empty amount is refused with the server's message. */
    @Test
    public void wechatRechargeAndEmptyAmount() {
        String mobile = newMobile();
        login(mobile);
        // Launched directly, without the wallet; nothing is credited, so the balance checked at
        // the end is 0.
        RechargeActivity recharge = launch(RechargeActivity.class);
        click(recharge.findViewById(R.id.btn_recharge));
        // The empty amount is not refused locally: the test waits for the server's message to
        // appear as a toast.
        waitUntil("server refusal", () -> "请输入正确的充值金额".equals(ShadowToast.getTextOfLatestToast()));

        click(recharge.findViewById(R.id.ll_we_chat));
        assertTrue(recharge.findViewById(R.id.iv_we_chat).isSelected());
        type(recharge, R.id.et_price, "30");
        click(recharge.findViewById(R.id.btn_recharge));
        // lastTopUp returns null until the server has stored a top-up for this user, which makes
        // it the signal to poll.
        waitUntil("wechat top-up", () -> lastTopUp(mobile) != null);
        // Lets any late reply run, so the null next-activity check below really means no result
        // page was started.
        settle();
        // WeChat top-ups are stored with type 1, against 0 for Alipay in the test above.
        assertEquals(1, lastTopUp(mobile).type);
        assertFalse(lastTopUp(mobile).paid);
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals(0, server.user(mobile).balance, 0);
    }

    /** W4: withdrawing to the bound Alipay with the right payment password lowers the server balance, shown back on the wallet; the record shows in the history. */
    @Test
    public void withdrawToBoundAlipay() {
        String mobile = newMobile();
        login(mobile);
        credit(mobile, 100);
        bindOnServer(mobile, "pay@example.com", "张三", "123456");
        // The controller is kept, not just the activity, so the wallet can be paused and resumed
        // later to see the new balance.
        ActivityController<MyWalletActivity> walletScreen = walletScreen();
        MyWalletActivity wallet = walletScreen.get();
        click(wallet.findViewById(R.id.btn_put_forward));
        PutForwardActivity withdraw = follow(wallet, PutForwardActivity.class);
        // The bound account arrives from the server after the screen opens, so the test polls
        // before reading it.
        waitUntil("bound account", () -> "pay@example.com".equals(text(withdraw, R.id.tv_alipay_account)));
        assertEquals("张三", text(withdraw, R.id.tv_alipay_name));

        type(withdraw, R.id.et_price, "30");
        type(withdraw, R.id.et_pay_password, "123456");
        click(withdraw.findViewById(R.id.btn_put_forward));
        // The withdraw screen finishing is the sign of the server's success reply.
        waitUntil("withdrawal", withdraw::isFinishing);
        // 100 seeded minus 30 withdrawn leaves 70.
        assertEquals(70, server.user(mobile).balance, 0);
        ResultsActivity result = follow(withdraw, ResultsActivity.class);
        assertTrue(onScreen(result, "提现申请成功"));
        // back on the wallet: it shows the server's new balance
        waitUntil("new balance on the wallet", () -> {
            // Each poll cycles the wallet through pause and resume, as returning to it would,
            // until the server's 70 shows as "70.00".
            walletScreen.pause().resume();
            return "70.00".equals(text(wallet, R.id.tv_price));
        });

        click(wallet.findViewById(R.id.ll_fine_balance));
        FineBalanceActivity history = follow(wallet, FineBalanceActivity.class);
        // Two rows: the seeded credit and the withdrawal, with the withdrawal on top as the newer
        // record.
        waitUntil("withdrawal record", () -> rows(history).size() == 2);
        assertEquals(Arrays.asList("提现到支付宝", "-30.00"), rows(history).get(0));
    }

    /** W4: a wrong payment password is refused with the server's message and the failure page; no account sends the user to bind one. */
    @Test
    public void withdrawRefusals() {
        String mobile = newMobile();
        login(mobile);
        credit(mobile, 100);
        // With no account bound, the screen finishes itself on launch and starts the binding
        // screen instead.
        PutForwardActivity unbound = launch(PutForwardActivity.class);
        assertTrue(unbound.isFinishing());
        assertEquals(BindingAlipayActivity.class.getName(), shadowOf(unbound).getNextStartedActivity().getComponent().getClassName());

        bindOnServer(mobile, "pay@example.com", "张三", "123456");
        PutForwardActivity withdraw = launch(PutForwardActivity.class);
        type(withdraw, R.id.et_price, "30");
        // 654321 differs from the 123456 bound above, so the server refuses it.
        type(withdraw, R.id.et_pay_password, "654321");
        click(withdraw.findViewById(R.id.btn_put_forward));
        waitUntil("refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        // The failure page opens while the withdraw screen stays open for another try.
        assertTrue(onScreen(follow(withdraw, ResultsActivity.class), "提现失败"));
        assertEquals(100, server.user(mobile).balance, 0);
    }

    /** W5: with no account, 提现 leads to binding; the account is bound on the server with the code it sent. */
    @Test
    public void bindAlipayFromWithdraw() {
        String mobile = newMobile();
        login(mobile);
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.btn_put_forward));
        PutForwardActivity withdraw = follow(wallet, PutForwardActivity.class);
        // Without an account, the withdraw screen forwards straight to binding, so the binding
        // screen is followed from it.
        BindingAlipayActivity bind = follow(withdraw, BindingAlipayActivity.class);

        click(bind.findViewById(R.id.btn_determine_binding));
        // The empty form is refused locally: the toast is checked right after the click with no
        // waiting.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.et_number, "me@example.com");
        click(bind.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code sent", () -> server.lastCode(mobile) != null);
        type(bind, R.id.et_real_name, "李四");
        String code = server.lastCode(mobile);
        // A code sure to differ from the one sent: 111111 if the server sent 000000, otherwise
        // 000000.
        type(bind, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(bind.findViewById(R.id.btn_determine_binding));
        waitUntil("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused code leaves the user with no account bound.
        assertNull(server.user(mobile).alipay);

        type(bind, R.id.et_verification_code, code);
        click(bind.findViewById(R.id.btn_determine_binding));
        // The binding screen finishing marks the server's success.
        waitUntil("bound", bind::isFinishing);
        assertEquals("me@example.com", server.user(mobile).alipay);
        assertEquals("李四", server.user(mobile).alipayName);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /** W6: 修改 on the withdraw screen changes the account with a code, and unbinds it with the login password. */
    @Test
    public void modifyAndUnbindAlipay() {
        String mobile = newMobile();
        login(mobile);
        bindOnServer(mobile, "old@example.com", "张三", "123456");
        synchronized (server.state()) {
            // The server compares the unbinding password against ShopState.md5 of "login1", so
            // only that login password unbinds.
            server.user(mobile).password = ShopState.md5("login1");
        }
        PutForwardActivity withdraw = launch(PutForwardActivity.class);
        click(withdraw.findViewById(R.id.tv_modify_alipay));
        ModifyAlipayActivity modify = follow(withdraw, ModifyAlipayActivity.class);
        assertEquals("old@example.com", text(modify, R.id.tv_number));

        type(modify, R.id.et_real_name, "王五");
        type(modify, R.id.et_number, "new@example.com");
        click(modify.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code sent", () -> server.lastCode(mobile) != null);
        type(modify, R.id.et_verification_code, server.lastCode(mobile));
        click(modify.findViewById(R.id.btn_confirmation_of_modification));
        waitUntil("changed", modify::isFinishing);
        assertEquals("new@example.com", server.user(mobile).alipay);
        assertEquals("王五", server.user(mobile).alipayName);

        // A fresh modify screen, launched with the current account under the "NAME" extra, is used
        // for unbinding.
        ModifyAlipayActivity unbind = launch(ModifyAlipayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyAlipayActivity.class).putExtra("NAME", "new@example.com"));
        // "wrong1" does not match the stored hash; the account must still be bound afterwards.
        unbindWith(unbind, "wrong1");
        waitUntil("wrong password refused", () -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new@example.com", server.user(mobile).alipay);
        unbindWith(unbind, "login1");
        waitUntil("unbound", unbind::isFinishing);
        assertNull(server.user(mobile).alipay);
    }

    /** W7: the payment password is set with the server's code; the screen closes and the app marks it set. */
    @Test
    public void setPaymentPassword() {
        String mobile = newMobile();
        login(mobile);
        MyWalletActivity wallet = openWallet();
        click(wallet.findViewById(R.id.ll_modify_payment_password));
        WalletPasswordActivity password = follow(wallet, WalletPasswordActivity.class);
        // The phone shows masked: the first three digits, four stars, then the digits from index 7
        // on; e.g. 13800001111 shows as 138****1111.
        assertTrue(text(password, R.id.tv_phone).endsWith(mobile.substring(0, 3) + "****" + mobile.substring(7)));

        click(password.findViewById(R.id.btn_get_verifyion_code));
        waitUntil("code sent", () -> server.lastCode(mobile) != null);
        type(password, R.id.et_verification_code, server.lastCode(mobile));
        type(password, R.id.et_password, "246810");
        type(password, R.id.et_reconfirm_password, "246810");
        click(password.findViewById(R.id.btn_confirm));
        waitUntil("set", password::isFinishing);
        assertEquals("246810", server.user(mobile).payPassword);
        // Besides the server's copy, the app's cached user is marked as having a payment password.
        assertEquals(1, MyUserBean.getInstance().getIsPayPassword());
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** W7: no code, a short password and a mismatched repeat are refused before sending; a wrong code by the server. */
    @Test
    public void paymentPasswordRefusals() {
        String mobile = newMobile();
        login(mobile);
        WalletPasswordActivity password = launch(WalletPasswordActivity.class);
        type(password, R.id.et_password, "246810");
        type(password, R.id.et_reconfirm_password, "246810");
        click(password.findViewById(R.id.btn_confirm));
        // The missing code is refused locally, before any request, so the toast is checked at
        // once.
        assertEquals("请检查输入的验证码", ShadowToast.getTextOfLatestToast());

        type(password, R.id.et_verification_code, "000000");
        // A four-digit password is too short; the error label appears as well as the toast.
        type(password, R.id.et_password, "2468");
        click(password.findViewById(R.id.btn_confirm));
        assertEquals("请检查输入的密码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, password.findViewById(R.id.tv_password_error).getVisibility());

        type(password, R.id.et_password, "246810");
        type(password, R.id.et_reconfirm_password, "246811");
        click(password.findViewById(R.id.btn_confirm));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The length check now passes, so the error label is hidden again while the mismatch is
        // refused.
        assertEquals(View.INVISIBLE, password.findViewById(R.id.tv_password_error).getVisibility());
        // After settling, the toast is still the local mismatch message, so no request went out
        // whose reply could replace it.
        settle();
        assertEquals("nothing sent", "两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(password, R.id.et_reconfirm_password, "246810");
        click(password.findViewById(R.id.btn_confirm));
        // All local checks pass now, so this toast is the server's refusal of the code, and no
        // payment password is stored.
        waitUntil("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(password.isFinishing());
        assertNull(server.user(mobile).payPassword);
    }

    /** W8: the bank-card list (opened as the My tab's bank-card row would) shows its fixed rows; add and edit open the form, which only toasts. */
    @Test
    public void bankCardsAsCoded() {
        // The "INTO" extra set to ADMINISTRATION puts the list in management mode: the title
        // "银行卡管理" and delete buttons on the rows.
        ChooseBankCardActivity cards = launch(ChooseBankCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseBankCardActivity.class).putExtra("INTO", ChooseBankCardActivity.ADMINISTRATION));
        RecyclerView list = cards.findViewById(R.id.recyclerView);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); // the presenter fills its fixed rows 500 ms later
        assertEquals(2, list.getChildCount());
        assertEquals("银行卡管理", ((CommonTitleBar) cards.findViewById(R.id.titlebar)).getCenterTextView().getText().toString());
        assertTrue(texts(list.getChildAt(0)).contains("工商银行卡（增城荔枝支行）"));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.btn_delete).getVisibility());

        click(list.getChildAt(1).findViewById(R.id.ll_default));
        // The list is looked up again after the click, and the second row's default marker is read
        // from it.
        assertTrue(((RecyclerView) cards.findViewById(R.id.recyclerView)).getChildAt(1).findViewById(R.id.iv_default).isSelected());

        click(((CommonTitleBar) cards.findViewById(R.id.titlebar)).getRightImageButton());
        EditBankCardActivity add = follow(cards, EditBankCardActivity.class);
        assertEquals("新增", ((TextView) add.findViewById(R.id.btn_preservation)).getText().toString());

        // The first row's edit button on the same list opens the form in edit mode, with its own
        // title.
        click(list.getChildAt(0).findViewById(R.id.btn_edit));
        EditBankCardActivity edit = follow(cards, EditBankCardActivity.class);
        assertEquals("编辑银行卡", ((CommonTitleBar) edit.findViewById(R.id.titlebar)).getCenterTextView().getText().toString());
        click(edit.findViewById(R.id.btn_preservation));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    /** The My tab of the main screen, then 钱包, after the main screen has fetched the user from the server. */
    private MyWalletActivity openWallet() {
        // The controller is dropped; tests that need to pause and resume the wallet call
        // walletScreen instead.
        return walletScreen().get();
    }

    private ActivityController<MyWalletActivity> walletScreen() {
        // "INTO" of 3 opens the main screen on the My tab, found below by its fragment tag
        // "myFragment".
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("INTO", 3));
        View my = main.getSupportFragmentManager().findFragmentByTag("myFragment").getView();
        // The wallet is opened only after the app's cached balance equals the server's, so it
        // starts from the fetched user rather than an empty one.
        double balance = server.user(MyUserBean.getInstance().getUsername()).balance;
        waitUntil("user fetched", () -> MyUserBean.getInstance().getUserExtend().getBalance() == balance);
        click(my.findViewById(R.id.mv_wallet));
        // Under Robolectric the click only records the intent; the wallet is then built from that
        // intent, and setup takes it through create, start and resume.
        Intent toWallet = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), toWallet.getComponent().getClassName());
        return Robolectric.buildActivity(MyWalletActivity.class, toWallet).setup();
    }

    /**
     * Records made with the last argument 0 show in the history with a "+" sign, e.g. 20 as
     * "+20.00".
     */
    private static void credit(String mobile, double amount) {
        synchronized (server.state()) {
            server.state().balance(server.user(mobile), "后台充值", amount, 0);
        }
    }

    /**
     * Writes the account, name and payment password straight into the server's user, skipping the
     * binding screens.
     */
    private static void bindOnServer(String mobile, String alipay, String name, String payPassword) {
        synchronized (server.state()) {
            ShopState.User u = server.user(mobile);
            u.alipay = alipay;
            u.alipayName = name;
            u.payPassword = payPassword;
        }
    }

    /**
     * Scans every top-up in stored order and keeps the last one of this user, so the latest wins;
     * it returns null if the user has none.
     */
    private static ShopState.TopUp lastTopUp(String mobile) {
        synchronized (server.state()) {
            ShopState.TopUp last = null;
            for (ShopState.TopUp t : server.state().topUps) if (t.userId == server.user(mobile).id) last = t;
            return last;
        }
    }

    /**
     * Counts this user's balance records across all users' records, under the same lock.
     */
    private static int records(String mobile) {
        synchronized (server.state()) {
            int n = 0;
            for (ShopState.Record r : server.state().balanceRecords) if (r.userId == server.user(mobile).id) n++;
            return n;
        }
    }

    /**
     * Untie opens a dialog; the login password goes into its text field and its bottom-right
     * button confirms.
     */
    private static void unbindWith(ModifyAlipayActivity modify, String loginPassword) {
        click(modify.findViewById(R.id.btn_untie));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_set_nickname_nickname)).setText(loginPassword);
        click(dialog.findViewById(R.id.btn_set_nickname_bottom_right));
    }

    /** Each history row as [title, signed amount]. */
    private static List<List<String>> rows(FineBalanceActivity history) {
        RecyclerView list = history.findViewById(R.id.recyclerView);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(Arrays.asList(((TextView) row.findViewById(R.id.tv_title)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tv_integral)).getText().toString()));
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}

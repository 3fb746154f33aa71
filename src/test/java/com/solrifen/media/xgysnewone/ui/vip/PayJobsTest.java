/*
 * Drives the VIP, recharge, paying, order, exchange-code and bill screens under Robolectric
 * against the local server, and checks both what each screen shows and what the server's state
 * holds afterwards. Each test signs in user "1", launches a screen, waits for its loaded text,
 * clicks views, then reads the intent that screen started through started() and inspects orders,
 * users and log lines through server.state and PayApi. Orders stay unpaid until a test calls
 * PayApi.markPaid, so several tests assert that placing an order alone grants nothing. clickRow
 * and started poll with runUntil because the row or the started intent may not exist yet when they
 * are called.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrifen.media.xgysnewone.MyApp;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.StandInTest;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.ui.wallet.BillActivity;
import com.solrifen.media.xgysnewone.ui.wallet.OrderActivity;
import com.solrifen.media.xgysnewone.ui.wallet.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.PayApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** VIP, coins, the paying and order screens, exchange codes, the funds log. */
public class PayJobsTest extends StandInTest {

    /** Groups, privileges and payments load; "pay" orders the chosen group, unpaid. */
    @Test
    public void vipOrdersTheChosenGroupAndGrantsNothing() {
        // signIn hands back the server's own record for user "1"; later asserts read is_vip and
        // point from it directly, so they see server-side changes without another request.
        JSONObject user = signIn("1");
        VipActivity vip = launch(VipActivity.class);
        // The first group is selected by default, so its name and price show before any click.
        assertTrue(waitForText(vip, "月卡 实付: ¥30", 8000));
        assertTrue(shows(vip, "无限观看"));
        assertTrue(shows(vip, "后结束"));
        RecyclerView payments = vip.findViewById(R.id.rv_payments);
        // Three payment methods for the default group; choosing row 1 below drops this to two, so
        // the payment list follows the chosen group.
        assertEquals(3, payments.getAdapter().getItemCount());

        // Row 1 is the second group, whose ¥78 price and 90 days reappear in the extras asserted
        // below.
        clickRow(vip.findViewById(R.id.rv_group), 1);
        assertTrue(shows(vip, "季卡 实付: ¥78"));
        assertEquals(2, payments.getAdapter().getItemCount());
        vip.findViewById(R.id.ll_pay).performClick();
        Intent paying = started(vip);
        assertEquals(PayingActivity.class.getName(), paying.getComponent().getClassName());
        assertEquals("user/vipOrderList", paying.getStringExtra("url"));
        assertEquals("季卡", paying.getStringExtra("name"));
        assertEquals("90", paying.getStringExtra("days"));

        // Only one order exists here, so entry 0 is the order just placed; status "0" and is_vip
        // "n" show that placing it granted nothing.
        JSONObject order = PayApi.ordersOf(server.state, "1").get(0);
        assertEquals(order.getString("order_sn"), paying.getStringExtra("orderSn"));
        assertEquals("0", order.getString("status"));
        assertEquals("n", user.getString("is_vip"));

        // The title's right-hand button opens the coin order list ("user/balanceOrderList"), not
        // the VIP one.
        vip.findViewById(R.id.tv_titleRight).performClick();
        Intent orders = started(vip);
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("user/balanceOrderList", orders.getStringExtra("url"));
    }

    /** pay_type "url" opens the paying screen and the browser; "alipay" pays through PayTask (unpaid). */
    @Test
    public void urlAndAlipayPaymentsLeaveTheOrderUnpaid() {
        JSONObject user = signIn("1");
        VipActivity vip = launch(VipActivity.class);
        // Waiting for the web-payment label makes sure payments have loaded before row 1 is
        // clicked.
        assertTrue(waitForText(vip, "网页支付", 8000));
        clickRow(vip.findViewById(R.id.rv_payments), 1);
        vip.findViewById(R.id.ll_pay).performClick();
        // the paying screen first, then the browser (the shadow hands the latest start out first)
        Intent browser = started(vip);
        assertEquals(PayingActivity.class.getName(), started(vip).getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        String sn = PayApi.ordersOf(server.state, "1").get(0).getString("order_sn");
        // The browser URL ends with the new order's number, tying the opened page to the order the
        // server just created.
        assertTrue(browser.getDataString().endsWith("order_sn=" + sn));

        RechargeActivity recharge = launch(RechargeActivity.class);
        assertTrue(waitForText(recharge, "实付:￥10", 8000));
        clickRow(recharge.findViewById(R.id.rvPay), 2);
        recharge.findViewById(R.id.btnPay).performClick();
        Intent paying = started(recharge);
        assertEquals(PayingActivity.class.getName(), paying.getComponent().getClassName());
        assertEquals("user/balanceOrderList", paying.getStringExtra("url"));

        // Two orders now exist, and entry 0 matches the recharge order placed last, so ordersOf
        // lists the newest first.
        List<JSONObject> orders = PayApi.ordersOf(server.state, "1");
        assertEquals(2, orders.size());
        assertEquals(paying.getStringExtra("orderSn"), orders.get(0).getString("order_sn"));
        // Neither payment path marks an order paid: both stay awaiting payment, and the user's VIP
        // flag and 120 points are unchanged.
        for (JSONObject order : orders) {
            assertEquals("待支付", order.getString("status_text"));
        }
        assertEquals("n", user.getString("is_vip"));
        assertEquals("120", user.getString("point"));
    }

    /** Products and payments load; "buy" orders coins, which arrive only once the order is paid. */
    @Test
    public void rechargeGrantsCoinsOnlyOncePaid() {
        JSONObject user = signIn("1");
        RechargeActivity recharge = launch(RechargeActivity.class);
        assertTrue(waitForText(recharge, "实付:￥10", 8000));
        assertTrue(shows(recharge, "1200"));
        // tvBalance shows the signed-in user's points, 120 before any purchase.
        assertEquals("120", ((TextView) recharge.findViewById(R.id.tvBalance)).getText().toString());

        // No row is clicked, so the first product, "100钻石", is the one ordered.
        recharge.findViewById(R.id.btnPay).performClick();
        Intent paying = started(recharge);
        String sn = paying.getStringExtra("orderSn");
        assertEquals("100钻石", paying.getStringExtra("name"));
        assertEquals("120", user.getString("point"));

        // markPaid credits the product to the server's user record: 120 + 100 = 220, while the app
        // has not yet asked for the change.
        PayApi.markPaid(server.state, sn);
        assertEquals("220", user.getString("point"));
        PayingActivity screen = launch(PayingActivity.class, paying);
        assertTrue(waitForText(screen, "订单状态：已支付", 8000));
        // The app's cached user info is polled until it reads 220; the fresh recharge screen below
        // then shows that balance.
        assertTrue(runUntil(() -> "220".equals(MyApp.getUserInfo().point), 8000));
        RechargeActivity again = launch(RechargeActivity.class);
        assertTrue(waitForText(again, "实付:￥10", 8000));
        assertEquals("220", ((TextView) again.findViewById(R.id.tvBalance)).getText().toString());

        again.findViewById(R.id.btnRechargeBill).performClick();
        assertEquals(BillActivity.class.getName(), started(again).getComponent().getClassName());
    }

    /** The paying screen follows the order; once paid the user is VIP; orders list it; service gets the number. */
    @Test
    public void payingScreenFollowsTheOrderUntilPaid() {
        signIn("1");
        VipActivity vip = launch(VipActivity.class);
        assertTrue(waitForText(vip, "月卡 实付: ¥30", 8000));
        // The VIP flag is hidden while the user is not VIP.
        assertEquals(View.GONE, vip.findViewById(R.id.tv_vipFlag).getVisibility());
        vip.findViewById(R.id.ll_pay).performClick();
        Intent intent = started(vip);
        String sn = intent.getStringExtra("orderSn");

        // Built through a controller rather than launch so the test can pause and resume this same
        // screen later.
        ActivityController<PayingActivity> controller = Robolectric.buildActivity(PayingActivity.class, intent).setup();
        PayingActivity paying = controller.get();
        assertTrue(waitForText(paying, "订单状态：待支付", 8000));
        assertTrue(shows(paying, "订单号：" + sn));
        assertTrue(shows(paying, "会员天数：30天"));

        PayApi.markPaid(server.state, sn);
        // Pausing and resuming makes the screen query the order again, which is how it picks up
        // the paid status set on the server.
        controller.pause().resume();
        assertTrue(waitForText(paying, "订单状态：已支付", 8000));
        // Paying the monthly card makes the user VIP on the server; the app's user info is polled
        // until it agrees.
        assertTrue(runUntil(() -> MyApp.getUserInfo().getIsVipUser(), 8000));
        VipActivity member = launch(VipActivity.class);
        assertTrue(waitForText(member, "月卡 实付: ¥30", 8000));
        TextView flag = member.findViewById(R.id.tv_vipFlag);
        assertEquals(View.VISIBLE, flag.getVisibility());
        assertEquals("月卡", flag.getText().toString());
        assertTrue(shows(member, "到期"));
        // once its end time has passed the user info says no VIP any more
        server.state.userById("1").put("group_end_time", "2024-01-01 00:00:00");
        // Another resume reloads user info; with an end time in the past getIsVipUser turns false,
        // though is_vip itself was not changed.
        controller.pause().resume();
        assertTrue(runUntil(() -> !MyApp.getUserInfo().getIsVipUser(), 8000));

        // The service link opens chat with the order number under KEY_ORDER_SN.
        paying.findViewById(R.id.tv_pay_service).performClick();
        Intent chat = started(paying);
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(sn, chat.getStringExtra("KEY_ORDER_SN"));
        // The orders link carries the VIP list path that the paying intent was given.
        paying.findViewById(R.id.tv_pay_orders).performClick();
        Intent list = started(paying);
        assertEquals("user/vipOrderList", list.getStringExtra("url"));
        OrderActivity orders = launch(OrderActivity.class, list);
        assertTrue(waitForText(orders, "订单号：" + sn, 8000));
        assertTrue(shows(orders, "已支付"));

        // The coin order list is opened by hand; it shows no records and not the VIP order's
        // number, so the two lists are kept apart.
        Intent coins = new Intent(context, OrderActivity.class).putExtra("url", "user/balanceOrderList");
        OrderActivity coinOrders = launch(OrderActivity.class, coins);
        assertTrue(waitForText(coinOrders, "暂无记录", 8000));
        assertFalse(shows(coinOrders, sn));
    }

    /** A code the test added checks as unused, redeems once, shows in the log, then reports used. */
    @Test
    public void codeRedeemsOnceThenReportsUsed() {
        JSONObject user = signIn("1");
        // Registers VIP7DAYS in the server state as a seven-day VIP code.
        PayApi.addCode(server.state, "VIP7DAYS", "vip", 7);
        ExchangeActivity exchange = launch(ExchangeActivity.class);
        EditText input = exchange.findViewById(R.id.et_content);
        input.setText("VIP7DAYS");
        // Checking the code shows its reward (seven days' membership) and its unused status.
        exchange.findViewById(R.id.tv_vefCode).performClick();
        assertTrue(waitForText(exchange, "请勿频繁兑换", 8000));
        assertTrue(shows(exchange, "会员7天"));
        assertTrue(shows(exchange, "未使用"));

        exchange.findViewById(R.id.submit).performClick();
        // Success shows only as a toast, so the latest toast text is polled.
        assertTrue(runUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("y", user.getString("is_vip"));
        // Kept so the rejected second redemption can be shown not to extend the end time.
        String end = user.getString("group_end_time");
        RecyclerView log = exchange.findViewById(R.id.rv);
        // The exchange log fills after redeeming; exactly one row, naming the code.
        assertTrue(runUntil(() -> ((BaseQuickAdapter<?, ?>) log.getAdapter()).getData().size() == 1
                && shows(exchange, "VIP7DAYS"), 8000));

        runFor(650);
        input.setText("VIP7DAYS");
        exchange.findViewById(R.id.tv_vefCode).performClick();
        // A used code reports that it is already used and shows the used status.
        assertTrue(waitForText(exchange, "兑换码已被使用", 8000));
        assertTrue(shows(exchange, "已使用"));
        exchange.findViewById(R.id.submit).performClick();
        // Submitting it anyway is answered with error 1001 on user/code, seen in the server log,
        // and the end time stays as it was.
        assertTrue(runUntil(() -> server.state.logLines().contains("user/code 1001"), 8000));
        assertEquals(end, user.getString("group_end_time"));
    }

    /** An empty code is not sent; an unknown one is reported wrong and redeems nothing. */
    @Test
    public void emptyOrUnknownCodeSaysSo() {
        JSONObject user = signIn("1");
        ExchangeActivity exchange = launch(ExchangeActivity.class);
        exchange.findViewById(R.id.tv_vefCode).performClick();
        // With the field empty a toast asks for a code; after 650 no user/codeInfo line is logged,
        // so nothing reached the server.
        assertEquals("请输入兑换吗", ShadowToast.getTextOfLatestToast());
        runFor(650);
        assertFalse(server.state.logLines().stream().anyMatch(line -> line.startsWith("user/codeInfo")));
        ((EditText) exchange.findViewById(R.id.et_content)).setText("NOSUCHCODE");
        exchange.findViewById(R.id.tv_vefCode).performClick();
        // An unknown code reports a wrong code; both the check and the later submit are logged
        // with 1001.
        assertTrue(waitForText(exchange, "兑换码错误，请重新输入", 8000));
        exchange.findViewById(R.id.submit).performClick();
        assertTrue(runUntil(() -> server.state.logLines().contains("user/code 1001"), 8000));
        assertTrue(server.state.logLines().contains("user/codeInfo 1001"));
        assertEquals("n", user.getString("is_vip"));
        // Nothing was granted: still not VIP, still 120 points.
        assertEquals("120", user.getString("point"));
    }

    /** The funds log lists the user's own entries, newest first, from the recharge screen's bill button. */
    @Test
    public void billListsTheFundsLog() {
        JSONObject user = signIn("1");
        // A second user with entries of their own lets the test check that the bill filters by
        // user.
        JSONObject other = server.state.newGuest("other-device");
        PayApi.logFunds(server.state, user, "充值", "+100", "100钻石 订单号 P1", "point");
        PayApi.logFunds(server.state, other, "充值", "+500", "别人的订单", "point");
        // Logged after the +100 entry, so this is the newer one.
        PayApi.logFunds(server.state, user, "购买视频", "-30", "购买视频 海边", "buy");

        RechargeActivity recharge = launch(RechargeActivity.class);
        assertTrue(waitForText(recharge, "实付:￥10", 8000));
        recharge.findViewById(R.id.btnRechargeBill).performClick();
        BillActivity bill = launch(BillActivity.class, started(recharge));
        assertTrue(waitForText(bill, "购买视频 海边", 8000));
        assertFalse(bill.getLoadingDialog().isShowing());   // the list's load closes the screen's loading
        RecyclerView rows = bill.findViewById(R.id.rv);
        // Two rows: the other user's +500 entry is left out.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        // Row 0 is the entry logged last, so the list runs newest first.
        assertEquals("-30", ((TextView) rows.getChildAt(0).findViewById(R.id.tvNum)).getText().toString());
        assertEquals("+100", ((TextView) rows.getChildAt(1).findViewById(R.id.tvNum)).getText().toString());
        assertFalse(shows(bill, "别人的订单"));
    }

    /**
     * Scrolls so the row gets a view holder, waits up to 5000 for it to bind, clicks it, then
     * idle() lets the click's effects run before the caller asserts.
     */
    private static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        assertTrue(runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The next activity the given one starts, waiting for it. */
    private static Intent started(Activity activity) {
        // A one-element array lets the lambda store the found intent, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // runUntil's result is ignored; the assertNotNull below turns a timeout into a failure
        // with a message.
        runUntil(() -> (next[0] = nextStarted(activity)) != null, 8000);
        assertNotNull("nothing started", next[0]);
        return next[0];
    }
}

/*
 * Shows a created order from string extras: name, price, payment method, order number, an optional
 * day count and a notice. Each time the screen resumes, it asks the order-list endpoint from the
 * "url" extra for page 1 and looks for the entry with this order number. When that entry is found,
 * its status text is shown, and status "1" triggers a fresh user info request saved through
 * SaveUserInfoAction. Two buttons leave the screen: one opens that order list, and one opens a
 * chat about the order.
 */
package com.solrifen.media.xgysnewone.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qunidayede.supportlibrary.core.view.BaseActivity;
import com.solrifen.media.xgysnewone.R;
import com.solrifen.media.xgysnewone.bean.response.UserInfoBean;
import com.solrifen.media.xgysnewone.bean.response.VipBillBean;
import com.solrifen.media.xgysnewone.ui.chat.ChatDetailActivity;
import com.solrifen.media.xgysnewone.ui.wallet.OrderActivity;

import app.mine.task.SaveUserInfoAction;
import app.net.ApiClient;
import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * Shown after an order was created (VIP or coins): the order and how it is being paid. The user
 * can open the order list (its url is the list endpoint) or ask the service about the order.
 * The order's state is read from that list each time the screen shows (back from paying); once
 * it is paid the user info is fetched again, so VIP and coins show everywhere.
 */
public final class PayingActivity extends BaseActivity {
    /**
     * At most one status lookup runs at a time: onResume cancels the previous one, and onDestroy
     * cancels the last.
     */
    private Job statusJob;

    /**
     * orderListUrl serves two uses: it is the status lookup endpoint and the endpoint
     * OrderActivity pages through.
     */
    public static void start(Context context, String orderListUrl, String payImg, String price, String name,
                             String paymentName, String days, String orderSn, String payNotice) {
        Intent intent = new Intent(context, PayingActivity.class);
        intent.putExtra("url", orderListUrl);
        intent.putExtra("payImg", payImg);
        intent.putExtra("price", price);
        intent.putExtra("name", name);
        intent.putExtra("paymentName", paymentName);
        intent.putExtra("days", days);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("payNotice", payNotice);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paying;
    }

    @Override
    public String getPageTitle() {
        return "订单支付";
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String price = intent.getStringExtra("price");
        String orderSn = intent.getStringExtra("orderSn");
        String days = intent.getStringExtra("days");
        AppUtils.glideWith(this).load(intent.getStringExtra("payImg")).applyDefaultOptions().into((ImageView) findViewById(R.id.iv_pay_icon));
        ((TextView) findViewById(R.id.tv_pay_name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_pay_price)).setText("¥" + (price == null ? "" : price));
        ((TextView) findViewById(R.id.tv_pay_method)).setText("支付方式：" + nonNull(intent.getStringExtra("paymentName")));
        ((TextView) findViewById(R.id.tv_pay_order)).setText("订单号：" + nonNull(orderSn));
        TextView daysView = findViewById(R.id.tv_pay_days);
        // The day row is hidden when the extra is null or empty, but its text is still set.
        daysView.setVisibility(TextUtils.isEmpty(days) ? View.GONE : View.VISIBLE);
        daysView.setText("会员天数：" + nonNull(days) + "天");
        ((TextView) findViewById(R.id.tv_pay_notice)).setText(nonNull(intent.getStringExtra("payNotice")));
        findViewById(R.id.tv_pay_orders).setOnClickListener(v -> {
            Intent orders = new Intent(this, OrderActivity.class);
            // The same list endpoint is passed on; finish removes this screen, so back from the
            // list does not return here.
            orders.putExtra("url", getIntent().getStringExtra("url"));
            startActivity(orders);
            finish();
        });
        // The chat screen gets the order number and price of this order.
        findViewById(R.id.tv_pay_service).setOnClickListener(v -> ChatDetailActivity.Companion.launch(
                ChatDetailActivity.launcher, this, null, null, orderSn, price, 6));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first show and again on return from paying, so the status is read at
        // both points.
        cancelJob(statusJob);
        String orderSn = getIntent().getStringExtra("orderSn");
        HashMap<String, Object> params = new HashMap<>();
        // Only the first page is fetched; an order that is not on it never gets a status line.
        params.put("page", "1");
        // A null url becomes an empty path.
        statusJob = ApiClient.RequestHelper.launchRequest(ApiClient.companion, nonNull(getIntent().getStringExtra("url")),
                VipBillBean.class, params, list -> {
                    for (VipBillBean order : (List<VipBillBean>) list) {
                        // A null orderSn matches nothing, because equals(null) is false.
                        if (order.order_sn != null && order.order_sn.equals(orderSn)) {
                            showStatus(order);
                        }
                    }
                    // Failures are ignored and leave the status row as it was.
                    return Unit.INSTANCE;
                }, e -> Unit.INSTANCE, false, false, null, 224);
    }

    private void showStatus(VipBillBean order) {
        ((TextView) findViewById(R.id.tv_pay_status)).setText("订单状态：" + nonNull(order.status_text));
        // Each resume that finds status "1" requests the user info again; the request has no error
        // handler.
        if ("1".equals(order.status)) {
            ApiClient.RequestHelper.doPostDefaults(ApiClient.companion, "user/info", UserInfoBean.class, null,
                    SaveUserInfoAction.INSTANCE, null, false, false, null, false, 500);
        }
    }

    @Override
    public void onDestroy() {
        cancelJob(statusJob);
        super.onDestroy();
    }

    /**
     * Maps null extras to "" so the text labels never show "null".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}

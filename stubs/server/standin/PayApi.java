// Stands in for: the server's endpoints of VIP, coins, orders, exchange codes, bills; orders stay unpaid.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * VIP groups and coin products with their payments (seed standin/pay.json), orders, exchange codes
 * and each user's funds log. Nothing a request does grants VIP or coins: an order is created
 * unpaid and only {@link #markPaid} (called by tests, reached by no path) pays it; the stand-in
 * ships no exchange code, only {@link #addCode} (tests) adds one.
 * Runtime data lives in the area object: "orders", "codes", "code_logs", "account_log".
 */
public final class PayApi {
    private PayApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // VIP groups with their payments and privileges.
        server.on("user/vipGroupList", call -> {
            synchronized (state) {
                JSONObject area = state.area("pay");
                List<JSONObject> out = new ArrayList<>();
                JSONArray groups = State.array(area, "groups");
                for (int i = 0; i < groups.size(); i++) {
                    out.add(offer(area, groups.getJSONObject(i)));
                }
                return out;
            }
        });

        // Coin products of one type ("point"), with their payments.
        server.on("user/balanceGroupList", call -> {
            String type = call.str("type");
            synchronized (state) {
                JSONObject area = state.area("pay");
                List<JSONObject> out = new ArrayList<>();
                JSONArray products = State.array(area, "products");
                for (int i = 0; i < products.size(); i++) {
                    JSONObject product = products.getJSONObject(i);
                    if (type.isEmpty() || type.equals(product.getString("type"))) {
                        out.add(offer(area, product));
                    }
                }
                return out;
            }
        });

        server.on("user/buyVip", call -> buy(state, call, "vip", "groups", "会员套餐不存在"));
        server.on("user/buyPoint", call -> buy(state, call, "point", "products", "充值套餐不存在"));
        server.on("user/vipOrderList", call -> orders(state, call, "vip"));
        server.on("user/balanceOrderList", call -> orders(state, call, "point"));

        // What a code is worth and whether it was used.
        server.on("user/codeInfo", call -> {
            synchronized (state) {
                return codeBean(findCode(state, call.str("code")));
            }
        });

        // Redeems an unused code once: its days or coins go to the user.
        server.on("user/code", call -> {
            synchronized (state) {
                JSONObject code = findCode(state, call.str("code"));
                if ("y".equals(code.getString("used"))) {
                    throw new ApiError(ApiError.BAD_REQUEST, "兑换码已被使用");
                }
                code.put("used", "y");
                code.put("used_by", call.user.getString("id"));
                code.put("used_at", State.now());
                JSONObject entry = new JSONObject(true);
                entry.put("user_id", call.user.getString("id"));
                entry.put("code", code.getString("code"));
                entry.put("num", worth(code));
                entry.put("time_label", code.getString("used_at"));
                State.array(state.area("pay"), "code_logs").add(0, entry);
                int num = code.getIntValue("num");
                if ("vip".equals(code.getString("type"))) {
                    grantVip(call.user, code.getString("name"), num);
                    logFunds(state, call.user, "兑换码", "+" + num + "天", "兑换码 " + code.getString("code") + " 兑换会员", "code");
                } else {
                    addPoint(call.user, num);
                    logFunds(state, call.user, "兑换码", "+" + num, "兑换码 " + code.getString("code") + " 兑换钻石", "code");
                }
                return "兑换成功";
            }
        });

        // The user's redeemed codes, newest first.
        server.on("user/codeLogs", call -> {
            synchronized (state) {
                return mine(State.array(state.area("pay"), "code_logs"), call, entry -> {
                    JSONObject bean = new JSONObject(true);
                    bean.put("code", entry.getString("code"));
                    bean.put("num", entry.getString("num"));
                    bean.put("time_label", entry.getString("time_label"));
                    return bean;
                });
            }
        });

        // The user's funds log (BillBean), newest first.
        server.on("user/accountLog", call -> {
            synchronized (state) {
                return mine(State.array(state.area("pay"), "account_log"), call, entry -> {
                    JSONObject bean = (JSONObject) entry.clone();
                    bean.remove("user_id");
                    return bean;
                });
            }
        });
    }

    // ---- called by tests only: no request path reaches these ----

    /** Marks an order paid (the billing service's answer) and grants its VIP days or coins once. */
    public static JSONObject markPaid(State state, String orderSn) {
        synchronized (state) {
            JSONObject order = State.find(State.array(state.area("pay"), "orders"), "order_sn", orderSn);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderSn);
            }
            if ("1".equals(order.getString("status"))) {
                return order;
            }
            order.put("status", "1");
            order.put("status_text", "已支付");
            order.put("paid_at", State.now());
            JSONObject user = state.userById(order.getString("user_id"));
            if ("vip".equals(order.getString("kind"))) {
                int days = order.getIntValue("days");
                grantVip(user, order.getString("title"), days);
                logFunds(state, user, "开通会员", "+" + days + "天", order.getString("title") + " 订单号 " + orderSn, "vip");
            } else {
                int num = order.getIntValue("num") + order.getIntValue("gift_num");
                addPoint(user, num);
                logFunds(state, user, "充值", "+" + num, order.getString("title") + " 订单号 " + orderSn, "point");
            }
            return order;
        }
    }

    /** Adds an exchange code worth num VIP days (type "vip") or num coins (type "point"). */
    public static void addCode(State state, String code, String type, int num) {
        synchronized (state) {
            JSONObject entry = new JSONObject(true);
            entry.put("code", code);
            entry.put("type", type);
            entry.put("num", String.valueOf(num));
            entry.put("name", "兑换会员");
            entry.put("used", "n");
            entry.put("expired_at", after(State.now(), 30));
            State.array(state.area("pay"), "codes").add(entry);
        }
    }

    /** The orders of a user, newest first (any kind). */
    public static List<JSONObject> ordersOf(State state, String userId) {
        synchronized (state) {
            List<JSONObject> out = new ArrayList<>();
            JSONArray orders = State.array(state.area("pay"), "orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (userId.equals(orders.getJSONObject(i).getString("user_id"))) {
                    out.add(orders.getJSONObject(i));
                }
            }
            return out;
        }
    }

    /** Writes one line of the user's funds log (other areas may call it when coins move). */
    public static void logFunds(State state, JSONObject user, String typeText, String num, String remark, String recordType) {
        synchronized (state) {
            JSONArray log = State.array(state.area("pay"), "account_log");
            JSONObject entry = new JSONObject(true);
            entry.put("id", String.valueOf(log.size() + 1));
            entry.put("user_id", user.getString("id"));
            entry.put("type_text", typeText);
            entry.put("num", num);
            entry.put("remark", remark);
            entry.put("record_type", recordType);
            entry.put("created_at", State.now());
            log.add(0, entry);
        }
    }

    // ---- helpers, with the State locked ----

    private static Object buy(State state, Call call, String kind, String key, String missing) throws ApiError {
        synchronized (state) {
            JSONObject area = state.area("pay");
            JSONObject item = State.find(State.array(area, key), "id", call.str("group_id"));
            if (item == null) {
                throw new ApiError(ApiError.BAD_REQUEST, missing);
            }
            String paymentId = call.str("payment_id");
            JSONObject payment = State.find(State.array(area, "payments"), "id", paymentId);
            if (payment == null || !State.array(item, "payment_ids").contains(paymentId)) {
                throw new ApiError(ApiError.BAD_REQUEST, "支付方式不可用");
            }
            JSONArray orders = State.array(area, "orders");
            String sn = (kind.equals("vip") ? "V" : "P")
                    + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                    + State.randomText(4, "0123456789");
            JSONObject order = new JSONObject(true);
            order.put("id", String.valueOf(orders.size() + 1));
            order.put("order_sn", sn);
            order.put("user_id", call.user.getString("id"));
            order.put("kind", kind);
            order.put("group_id", item.getString("id"));
            order.put("title", item.getString("name"));
            order.put("price", item.getString("price"));
            order.put("days", item.getString("days"));
            order.put("num", item.getString("num"));
            order.put("gift_num", item.getString("gift_num"));
            order.put("payment_id", paymentId);
            order.put("status", "0");
            order.put("status_text", "待支付");
            order.put("created_at", State.now());
            orders.add(order);
            String payType = payment.getString("pay_type");
            JSONObject bean = new JSONObject(true);
            bean.put("pay_type", payType);
            bean.put("is_jump", "url".equals(payType) ? "y" : "n");
            bean.put("order_sn", sn);
            if ("url".equals(payType)) {
                bean.put("pay_url", "http://" + StandInServer.HOST + ":" + StandInServer.PORT + "/pay?order_sn=" + sn);
            } else if ("alipay".equals(payType)) {
                // An Alipay app-payment order string also carries the app id, the method and a
                // signature; this one holds only the trade number, amount and subject, unsigned,
                // so it cannot open a real Alipay payment.
                bean.put("pay_url", "out_trade_no=" + sn + "&total_amount=" + item.getString("price")
                        + "&subject=" + item.getString("name"));
            } else {
                bean.put("pay_url", "");
            }
            return bean;
        }
    }

    /** One kind of the user's orders as VipBillBean, newest first, paged. */
    private static Object orders(State state, Call call, String kind) {
        synchronized (state) {
            List<JSONObject> out = new ArrayList<>();
            List<JSONObject> all = ordersOf(state, call.user.getString("id"));
            List<JSONObject> ofKind = new ArrayList<>();
            for (JSONObject order : all) {
                if (kind.equals(order.getString("kind"))) {
                    ofKind.add(order);
                }
            }
            for (JSONObject order : Catalog.pageOf(ofKind, call.page())) {
                JSONObject bean = new JSONObject(true);
                for (String k : new String[]{"id", "order_sn", "title", "price", "status", "created_at", "status_text"}) {
                    bean.put(k, order.getString(k));
                }
                out.add(bean);
            }
            return out;
        }
    }

    private interface Shape {
        JSONObject of(JSONObject entry);
    }

    /** The signed-in user's entries of a newest-first log, paged. */
    private static List<JSONObject> mine(JSONArray log, Call call, Shape shape) {
        List<JSONObject> own = new ArrayList<>();
        for (int i = 0; i < log.size(); i++) {
            if (call.user.getString("id").equals(log.getJSONObject(i).getString("user_id"))) {
                own.add(log.getJSONObject(i));
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject entry : Catalog.pageOf(own, call.page())) {
            out.add(shape.of(entry));
        }
        return out;
    }

    /** A group or product as the app reads it: payments and privileges resolved from their ids. */
    private static JSONObject offer(JSONObject area, JSONObject item) {
        JSONObject out = new JSONObject(true);
        for (String key : item.keySet()) {
            if (!"payment_ids".equals(key) && !"right_ids".equals(key)) {
                out.put(key, item.get(key));
            }
        }
        out.put("payments", resolve(State.array(area, "payments"), State.array(item, "payment_ids")));
        if (item.containsKey("right_ids")) {
            out.put("rights_arr", resolve(State.array(area, "rights"), State.array(item, "right_ids")));
        }
        return out;
    }

    private static JSONArray resolve(JSONArray all, JSONArray ids) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject found = State.find(all, "id", ids.getString(i));
            if (found != null) {
                out.add(found);
            }
        }
        return out;
    }

    private static JSONObject findCode(State state, String code) throws ApiError {
        if (code.trim().isEmpty()) {
            throw new ApiError(ApiError.BAD_REQUEST, "请输入兑换码");
        }
        JSONObject found = State.find(State.array(state.area("pay"), "codes"), "code", code.trim());
        if (found == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "兑换码不存在");
        }
        return found;
    }

    /** ExchangeCodeBean: status "未使用"/"已使用", what it is worth. */
    private static JSONObject codeBean(JSONObject code) {
        boolean vip = "vip".equals(code.getString("type"));
        JSONObject bean = new JSONObject(true);
        bean.put("status", "y".equals(code.getString("used")) ? "已使用" : "未使用");
        bean.put("code", code.getString("code"));
        bean.put("day_num", vip ? code.getString("num") : "0");
        bean.put("point_num", vip ? "0" : code.getString("num"));
        bean.put("num", worth(code));
        bean.put("expired_at", code.getString("expired_at"));
        return bean;
    }

    private static String worth(JSONObject code) {
        return "vip".equals(code.getString("type")) ? "会员" + code.getString("num") + "天" : code.getString("num") + "钻石";
    }

    /** VIP for days more: from the current end when still VIP, else from now. */
    private static void grantVip(JSONObject user, String groupName, int days) {
        String now = State.now();
        String from = Catalog.isVip(user) && user.getString("group_end_time") != null
                && user.getString("group_end_time").compareTo(now) > 0 ? user.getString("group_end_time") : now;
        if (!Catalog.isVip(user)) {
            user.put("group_start_time", now);
        }
        String end = after(from, days);
        user.put("is_vip", "y");
        user.put("group_name", groupName);
        user.put("group_end_time", end);
        user.put("vip_tips", groupName + " " + end + "到期");
    }

    private static void addPoint(JSONObject user, int num) {
        user.put("point", String.valueOf(user.getIntValue("point") + num));
    }

    private static String after(String time, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(time));
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format.format(calendar.getTime());
    }

}

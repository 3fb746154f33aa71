// Stands in for: the server's endpoints of invite and share, messages, FAQ, app centre.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Invites are the users whose "parent_id" is the user (user/bindCode sets it). Messages are kept in
 * the message area's "messages" (seeded from message.json): {id, from, to, type, content, ext, at,
 * read}; "-1" is the customer service, which answers each message, and "-2" the system notice,
 * whose messages go to everyone ("to" "*") and which takes none. The app-centre path, which the
 * files don't name, is system/appList here and in AppListFragment.
 */
final class MessageApi {
    static final String SERVICE = "-1";
    static final String NOTICE = "-2";

    private MessageApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // Share links with the user's code, the invite count and the share texts.
        server.on("user/shareInfo", call -> {
            synchronized (state) {
                JSONObject area = state.area("message");
                JSONObject user = call.user;
                String code = user.getString("share_code");
                JSONArray links = new JSONArray();
                JSONArray templates = area.getJSONArray("share_links");
                for (int i = 0; templates != null && i < templates.size(); i++) {
                    links.add(templates.getString(i) + code);
                }
                JSONObject info = new JSONObject(true);
                info.put("share_link", links);
                info.put("share_num", String.valueOf(invitees(state, user).size()));
                info.put("share_code", code);
                info.put("share_qrcode", links.isEmpty() ? "" : links.getString(0));
                info.put("share_point", area.getString("share_point"));
                info.put("vip_day", area.getString("vip_day"));
                info.put("share_user_id", user.getString("id"));
                info.put("encrypt_str", user.getString("encrypt_str"));
                info.put("share_img", area.getString("share_img"));
                info.put("share_tips", area.getString("share_tips"));
                return info;
            }
        });

        // The users who registered with the user's code, latest first, paged.
        server.on("user/shareUser", call -> {
            synchronized (state) {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject invitee : Catalog.pageOf(invitees(state, call.user), call.page())) {
                    JSONObject log = new JSONObject(true);
                    log.put("user_id", invitee.getString("id"));
                    log.put("username", invitee.getString("username"));
                    log.put("nickname", invitee.getString("nickname"));
                    log.put("created_at", invitee.getString("register_at"));
                    out.add(log);
                }
                return out;
            }
        });

        // The friends page: the share ad and every invitee.
        server.on("user/share", call -> {
            synchronized (state) {
                JSONObject answer = new JSONObject(true);
                answer.put("ad", State.find(state.ads, "position_code", state.area("message").getString("share_ad")));
                JSONArray items = new JSONArray();
                for (JSONObject invitee : invitees(state, call.user)) {
                    JSONObject item = new JSONObject(true);
                    item.put("img", invitee.getString("img"));
                    item.put("username", invitee.getString("nickname"));
                    item.put("register_at", invitee.getString("register_at"));
                    items.add(item);
                }
                answer.put("items", items);
                return answer;
            }
        });

        // The conversations: service and notice first, then the others, latest message first.
        server.on("message/list", call -> {
            synchronized (state) {
                String me = call.user.getString("id");
                Map<String, JSONObject> last = new LinkedHashMap<>();
                last.put(SERVICE, null);
                last.put(NOTICE, null);
                JSONArray messages = messages(state);
                for (int i = messages.size() - 1; i >= 0; i--) {
                    JSONObject message = messages.getJSONObject(i);
                    String peer = peer(message, me);
                    if (peer != null && last.get(peer) == null) {
                        last.put(peer, message);
                    }
                }
                List<JSONObject> rows = new ArrayList<>();
                for (Map.Entry<String, JSONObject> entry : last.entrySet()) {
                    rows.add(conversation(state, me, entry.getKey(), entry.getValue()));
                }
                return Catalog.pageOf(rows, call.page());
            }
        });

        // One conversation, newest message first (the chat lays it out reversed); marks it read.
        server.on("message/feedback", call -> {
            String peer = call.str("to_user_id");
            if (peer.isEmpty()) {
                throw new ApiError(ApiError.BAD_REQUEST, "缺少对方");
            }
            synchronized (state) {
                String me = call.user.getString("id");
                List<JSONObject> talk = new ArrayList<>();
                JSONArray messages = messages(state);
                for (int i = messages.size() - 1; i >= 0; i--) {
                    JSONObject message = messages.getJSONObject(i);
                    if (peer.equals(peer(message, me))) {
                        talk.add(message);
                    }
                }
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject message : Catalog.pageOf(talk, call.page())) {
                    if (me.equals(message.getString("to"))) {
                        message.put("read", true);
                    }
                    out.add(chatMessage(state, me, message));
                }
                return out;
            }
        });

        // Sends a text, an image (its uploaded path, ext "W*H") or a FAQ question; the service answers.
        server.on("message/send", call -> {
            String to = call.str("to_user_id");
            String type = call.str("type");
            String content = call.str("content").trim();
            if (content.isEmpty()) {
                throw new ApiError(ApiError.BAD_REQUEST, "内容不能为空");
            }
            if (!"txt".equals(type) && !"img".equals(type) && !"faq".equals(type)) {
                throw new ApiError(ApiError.BAD_REQUEST, "消息类型错误");
            }
            synchronized (state) {
                String me = call.user.getString("id");
                if (NOTICE.equals(to)) {
                    throw new ApiError(ApiError.BAD_REQUEST, "系统通知不能回复");
                }
                if (!SERVICE.equals(to) && state.userById(to) == null
                        && State.find(state.bloggers, "user_id", to) == null) {
                    throw new ApiError(ApiError.BAD_REQUEST, "用户不存在");
                }
                if (me.equals(to)) {
                    throw new ApiError(ApiError.BAD_REQUEST, "不能给自己发消息");
                }
                add(state, me, to, type, content, call.str("ext"));
                if (SERVICE.equals(to)) {
                    add(state, SERVICE, me, "txt", serviceAnswer(state, content), "");
                }
                return "发送成功";
            }
        });

        // The questions and answers of the service.
        server.onOpen("system/faq", call -> {
            synchronized (state) {
                JSONObject area = state.area("message");
                JSONObject faq = new JSONObject(true);
                faq.put("system_head_img", area.getString("service_head_img"));
                faq.put("faq_items", area.getJSONArray("faq_items"));
                return faq;
            }
        });

        // The app centre's promoted apps, paged.
        server.onOpen("system/appList", call -> {
            synchronized (state) {
                return Catalog.pageOf(state.area("message").getJSONArray("apps"), call.page());
            }
        });
    }

    /** Users whose inviter is the user, latest registration first. */
    private static List<JSONObject> invitees(State state, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = state.users.size() - 1; i >= 0; i--) {
            JSONObject other = state.users.getJSONObject(i);
            if (user.getString("id").equals(other.getString("parent_id"))) {
                out.add(other);
            }
        }
        return out;
    }

    /** The kept messages, in the order sent (created from the seed on first use). */
    static JSONArray messages(State state) {
        return State.array(state.area("message"), "messages");
    }

    /** The other side of a message of the user's, or null when the message isn't the user's. */
    private static String peer(JSONObject message, String me) {
        String from = message.getString("from");
        String to = message.getString("to");
        if (me.equals(from)) {
            return to;
        }
        if (me.equals(to) || "*".equals(to)) {
            return from;
        }
        return null;
    }

    private static void add(State state, String from, String to, String type, String content, String ext) {
        JSONArray messages = messages(state);
        JSONObject message = new JSONObject(true);
        message.put("id", String.valueOf(messages.size() + 1));
        message.put("from", from);
        message.put("to", to);
        message.put("type", type);
        message.put("content", content);
        message.put("ext", ext);
        message.put("at", State.now());
        message.put("read", false);
        messages.add(message);
    }

    /** The service's answer: a FAQ's answer when the text is its question, else the standing reply. */
    private static String serviceAnswer(State state, String content) {
        JSONObject area = state.area("message");
        JSONArray faq = area.getJSONArray("faq_items");
        for (int i = 0; faq != null && i < faq.size(); i++) {
            if (content.equals(faq.getJSONObject(i).getString("title"))) {
                return faq.getJSONObject(i).getString("content");
            }
        }
        return area.getString("service_reply");
    }

    /** Name and head image of a conversation's other side. */
    private static String[] who(State state, String id) {
        JSONObject area = state.area("message");
        if (SERVICE.equals(id)) {
            return new String[]{"在线客服", area.getString("service_head_img")};
        }
        if (NOTICE.equals(id)) {
            return new String[]{"系统通知", area.getString("notice_head_img")};
        }
        JSONObject blogger = State.find(state.bloggers, "user_id", id);
        if (blogger != null) {
            return new String[]{blogger.getString("nickname"), blogger.getString("avatar")};
        }
        JSONObject user = state.userById(id);
        return user == null ? new String[]{"", ""} : new String[]{user.getString("nickname"), user.getString("img")};
    }

    /** A conversation row as MsgListBean. */
    private static JSONObject conversation(State state, String me, String peer, JSONObject last) {
        boolean read = true;
        JSONArray messages = messages(state);
        for (int i = 0; i < messages.size(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (peer.equals(message.getString("from")) && me.equals(message.getString("to"))
                    && !message.getBooleanValue("read")) {
                read = false;
            }
        }
        String[] who = who(state, peer);
        JSONObject row = new JSONObject(true);
        row.put("id", peer);
        row.put("user_id", peer);
        row.put("classify", SERVICE.equals(peer) ? "service" : NOTICE.equals(peer) ? "notice" : "user");
        row.put("content", last == null ? "" : "img".equals(last.getString("type")) ? "[图片]" : last.getString("content"));
        row.put("headico", who[1]);
        row.put("nickname", who[0]);
        row.put("is_read", read ? "y" : "n");
        row.put("updated_at", last == null ? "" : last.getString("at"));
        return row;
    }

    /** A message as ChatMsgBean. */
    private static JSONObject chatMessage(State state, String me, JSONObject message) {
        String from = message.getString("from");
        String[] who = who(state, from);
        JSONObject bean = new JSONObject(true);
        bean.put("user_id", from);
        bean.put("headico", who[1]);
        bean.put("is_my", me.equals(from) ? "y" : "n");
        bean.put("nickname", who[0]);
        bean.put("type", message.getString("type"));
        bean.put("content", message.getString("content"));
        bean.put("time_label", message.getString("at"));
        bean.put("link", "");
        return bean;
    }
}

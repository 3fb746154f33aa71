// Stands in for: the server's video search and blogger follow endpoints that several areas share
// (video/search, video/favoriteAnchor, video/favoriteAnchorList). Bloggers include the
// library area's AV actresses; the categories filter reads the library area's categories.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class VideoApi {
    private VideoApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // Videos filtered by author, keyword (name or tag), canvas, tag, payment type; sorted; paged.
        server.on("video/search", call -> {
            synchronized (state) {
                return Catalog.page(state, search(state, call), call.user, call.page());
            }
        });

        // Follows or unfollows a blogger; the blogger's fan count follows.
        server.on("video/favoriteAnchor", call -> {
            String homeId = call.str("home_id");
            synchronized (state) {
                JSONObject blogger = LibraryApi.blogger(state, homeId);
                JSONObject account = state.userById(homeId);
                if (blogger == null && account == null) {
                    throw new ApiError(ApiError.BAD_REQUEST, "博主不存在");
                }
                boolean following = Catalog.toggle(call.user, "follow_ids", homeId);
                for (JSONObject who : new JSONObject[]{blogger, account}) {
                    if (who != null) {
                        who.put("fans", String.valueOf(Math.max(0, who.getIntValue("fans") + (following ? 1 : -1))));
                    }
                }
                JSONObject answer = new JSONObject(true);
                answer.put("status", following ? "y" : "n");
                return answer;
            }
        });

        // The bloggers the user follows, latest first.
        server.on("video/favoriteAnchorList", call -> {
            synchronized (state) {
                List<JSONObject> out = new ArrayList<>();
                for (Object bloggerId : Catalog.pageOf(Catalog.ids(call.user, "follow_ids"), call.page())) {
                    JSONObject actor = actor(state, String.valueOf(bloggerId), call.user);
                    if (actor != null) {
                        out.add(actor);
                    }
                }
                return out;
            }
        });
    }

    /** A blogger as ActorBean {user_id, nickname, avatar, fans, resource_num, is_follow, type_name}. */
    static JSONObject actor(State state, String userId, JSONObject viewer) {
        JSONObject blogger = LibraryApi.blogger(state, userId);
        JSONObject actor = new JSONObject(true);
        if (blogger != null) {
            actor.putAll(blogger);
        } else {
            JSONObject account = state.userById(userId);
            if (account == null) {
                return null;
            }
            actor.put("user_id", userId);
            actor.put("nickname", account.getString("nickname"));
            actor.put("avatar", account.getString("img"));
            actor.put("fans", account.getString("fans"));
        }
        int works = 0;
        for (int i = 0; i < state.videos.size(); i++) {
            if (userId.equals(state.videos.getJSONObject(i).getString("user_id"))) {
                works++;
            }
        }
        actor.put("resource_num", String.valueOf(works));
        actor.put("is_follow", viewer != null && Catalog.ids(viewer, "follow_ids").contains(userId) ? "y" : "n");
        return actor;
    }

    static List<JSONObject> search(State state, Call call) {
        String userId = call.str("user_id");
        String keywords = call.str("keywords").trim();
        String tags = call.str("tags");
        String payment = call.str("payment_type");
        String videoId = call.str("video_id");
        JSONObject category = call.str("categories").isEmpty() ? null : LibraryApi.category(state, call.str("categories"));
        String order = call.str("order_by");
        String month = "month_new".equals(order) ? latestMonth(state, 0)
                : "last_month_new".equals(order) ? latestMonth(state, 1) : null;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject video : Catalog.videos(state, call.str("canvas"))) {
            // user_id "-1": the videos of every blogger the user follows (the subscription tab)
            if ("-1".equals(userId) && !Catalog.ids(call.user, "follow_ids").contains(video.getString("user_id"))
                    || !userId.isEmpty() && !"-1".equals(userId) && !userId.equals(video.getString("user_id"))
                    || !tags.isEmpty() && !video.getJSONArray("tag_ids").contains(tags)
                    || !keywords.isEmpty() && !matches(state, video, keywords)
                    || !payment.isEmpty() && !payment.equals(payType(video))
                    || !call.str("categories").isEmpty() && (category == null || !category.getJSONArray("video_ids").contains(video.getString("id")))
                    || month != null && !String.valueOf(video.getString("published_at")).startsWith(month)) {
                continue;
            }
            out.add(video);
        }
        if ("play_num".equals(order) || "head".equals(order) || "sort".equals(order) || month != null) {
            out.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("play_num")).reversed());
        } else if ("favorite".equals(order)) {
            out.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("love")).reversed());
        }
        // video_id (a shortMovie:// link, a short tap in a list): that video comes first
        for (int i = 0; i < out.size() && !videoId.isEmpty(); i++) {
            if (videoId.equals(out.get(i).getString("id"))) {
                out.add(0, out.remove(i));
            }
        }
        return out;
    }

    /**
     * The month ("yyyy-MM") of the catalogue's latest video, or the one before it (back = 1): the
     * "this month" and "last month" of the search page's hot rankings (month_new, last_month_new).
     */
    static String latestMonth(State state, int back) {
        String latest = "";
        for (int i = 0; i < state.videos.size(); i++) {
            String published = state.videos.getJSONObject(i).getString("published_at");
            if (published != null && published.length() >= 7 && published.compareTo(latest) > 0) {
                latest = published;
            }
        }
        if (latest.isEmpty()) {
            return "";
        }
        java.time.YearMonth month = java.time.YearMonth.parse(latest.substring(0, 7)).minusMonths(back);
        return month.toString();
    }

    /** "point" for a coin price, "vip" for a VIP video, else "free" (VideoItemBean.getPayType). */
    static String payType(JSONObject video) {
        if (video.getDoubleValue("point") > 0) {
            return "point";
        }
        return "y".equals(video.getString("is_vip")) ? "vip" : "free";
    }

    private static boolean matches(State state, JSONObject video, String keywords) {
        if (video.getString("name").contains(keywords)) {
            return true;
        }
        JSONArray tagIds = video.getJSONArray("tag_ids");
        for (int i = 0; tagIds != null && i < tagIds.size(); i++) {
            JSONObject tag = State.find(state.tags, "id", tagIds.getString(i));
            if (tag != null && tag.getString("name").contains(keywords)) {
                return true;
            }
        }
        return false;
    }
}

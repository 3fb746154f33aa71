// Stands in for: the server's endpoints of my library: loved, bought, history, collected tags.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the user's lists that other areas write: "love_ids" (video/love), "buy_ids" (video/buy),
 * "history" (video/addHistory, newest first) and "tag_ids" (the tag collect of the tag page).
 * Paths the files don't name, chosen here and in the client: video/historyList (HistoryVideoFragment)
 * and video/collectTagList (CollectedTagsActivity).
 */
final class MediaLibApi {
    private MediaLibApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // The loved videos, latest love first, with the search filters (canvas, keywords, ...).
        server.on("video/loveList", call -> {
            synchronized (state) {
                return Catalog.page(state, userList(state, call, Catalog.ids(call.user, "love_ids")),
                        call.user, call.page());
            }
        });

        // The bought (unlocked) videos, latest purchase first, filtered alike.
        server.on("video/buyList", call -> {
            synchronized (state) {
                return Catalog.page(state, userList(state, call, Catalog.ids(call.user, "buy_ids")),
                        call.user, call.page());
            }
        });

        // The watch history, each video once at its latest watch, of one canvas or all.
        server.on("video/historyList", call -> {
            synchronized (state) {
                JSONArray history = call.user.getJSONArray("history");
                List<String> ids = new ArrayList<>();
                Set<String> seen = new HashSet<>();
                int max = state.area("medialib").getIntValue("history_max");
                for (int i = 0; history != null && i < history.size() && (max <= 0 || ids.size() < max); i++) {
                    String id = history.getJSONObject(i).getString("id");
                    if (seen.add(id)) {
                        ids.add(id);
                    }
                }
                return Catalog.page(state, userList(state, call, ids), call.user, call.page());
            }
        });

        // The tags the user collected, latest first, as TagInfoBean.
        server.on("video/collectTagList", call -> {
            synchronized (state) {
                List<JSONObject> out = new ArrayList<>();
                for (Object tagId : Catalog.pageOf(Catalog.ids(call.user, "tag_ids"), call.page())) {
                    JSONObject tag = State.find(state.tags, "id", String.valueOf(tagId));
                    if (tag != null) {
                        out.add(Catalog.tagInfo(state, tag, call.user));
                    }
                }
                return out;
            }
        });
    }

    /** The user's videos in the list's order, kept when video/search's filters let them through. */
    private static List<JSONObject> userList(State state, Call call, List<?> ids) {
        Set<String> wanted = new LinkedHashSet<>();
        String first = call.str("video_id");
        if (ids.stream().anyMatch(id -> first.equals(String.valueOf(id)))) {
            wanted.add(first);   // the tapped video of a play list from this list comes first
        }
        for (Object id : ids) {
            wanted.add(String.valueOf(id));
        }
        List<JSONObject> matching = VideoApi.search(state, call);
        List<JSONObject> out = new ArrayList<>();
        if (call.str("order_by").isEmpty()) {
            for (String id : wanted) {
                for (JSONObject video : matching) {
                    if (id.equals(video.getString("id"))) {
                        out.add(video);
                    }
                }
            }
        } else {
            for (JSONObject video : matching) {
                if (wanted.contains(video.getString("id"))) {
                    out.add(video);
                }
            }
        }
        return out;
    }
}

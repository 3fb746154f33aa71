// Stands in for: the server's endpoints of the library tab, bloggers, search, blogger/tag/category pages:
// video/library, video/anchorClassifyList, video/searchAnchor, video/anchorInfo, video/tagInfo,
// video/collectTag, video/categoryInfo (the last four are the paths the page models chose).
// Its seed, standin/library.json: the filter options, blogger types, AV actresses, categories.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class LibraryApi {
    private LibraryApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // The library's filter rows: orders, payment types, canvases, and the catalogue's tags.
        server.on("video/library", call -> {
            synchronized (state) {
                JSONObject filters = state.area("library").getJSONObject("filters");
                JSONObject info = new JSONObject(true);
                for (String key : new String[]{"order_by", "payment_type", "canvas"}) {
                    info.put(key, filters == null ? new JSONArray() : filters.getJSONArray(key));
                }
                info.put("tags", state.tags);
                return info;
            }
        });

        // The blogger types of the type popup (BloggerTypeBean {id, name}).
        server.on("video/anchorClassifyList", call -> {
            synchronized (state) {
                JSONArray types = state.area("library").getJSONArray("classifies");
                return types == null ? new JSONArray() : types;
            }
        });

        // Bloggers (is_av "") or AV actresses (is_av "1") by nickname keyword and type; ordered
        // head (the catalogue's order), fans (most first) or new (latest account first); paged.
        server.on("video/searchAnchor", call -> {
            boolean av = "1".equals(call.str("is_av"));
            String keywords = call.str("keywords").trim();
            String classify = call.str("classify_id");
            String order = call.str("order_by");
            synchronized (state) {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject blogger : bloggers(state)) {
                    if (av != "y".equals(blogger.getString("is_av"))
                            || !keywords.isEmpty() && !blogger.getString("nickname").contains(keywords)
                            || !classify.isEmpty() && !classify.equals(blogger.getString("classify_id"))) {
                        continue;
                    }
                    found.add(blogger);
                }
                if ("fans".equals(order)) {
                    found.sort(Comparator.comparingInt((JSONObject b) -> b.getIntValue("fans")).reversed());
                } else if ("new".equals(order)) {
                    found.sort(Comparator.comparingInt((JSONObject b) -> b.getIntValue("user_id")).reversed());
                }
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject blogger : Catalog.pageOf(found, call.page())) {
                    out.add(VideoApi.actor(state, blogger.getString("user_id"), call.user));
                }
                return out;
            }
        });

        // One blogger's profile header (ActorBean), with the viewer's follow.
        server.on("video/anchorInfo", call -> {
            synchronized (state) {
                JSONObject actor = VideoApi.actor(state, call.str("home_id"), call.user);
                if (actor == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "博主不存在");
                }
                return actor;
            }
        });

        // A tag's header (TagInfoBean): collectors count and faces, plays of its videos, the viewer's collect.
        server.on("video/tagInfo", call -> {
            String id = call.str("id");
            synchronized (state) {
                JSONObject tag = State.find(state.tags, "id", id);
                if (tag == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "标签不存在");
                }
                return Catalog.tagInfo(state, tag, call.user);
            }
        });

        // Collects or un-collects a tag (the user's "tag_ids").
        server.on("video/collectTag", call -> {
            String id = call.str("id");
            synchronized (state) {
                if (State.find(state.tags, "id", id) == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "标签不存在");
                }
                JSONObject answer = new JSONObject(true);
                answer.put("status", Catalog.toggle(call.user, "tag_ids", id) ? "y" : "n");
                return answer;
            }
        });

        // A category's header (CateInfoBean {id, name, desc}).
        server.on("video/categoryInfo", call -> {
            synchronized (state) {
                JSONObject category = category(state, call.str("id"));
                if (category == null) {
                    throw new ApiError(ApiError.NOT_FOUND, "分类不存在");
                }
                JSONObject info = new JSONObject(true);
                info.put("id", category.getString("id"));
                info.put("name", category.getString("name"));
                info.put("desc", category.getString("desc"));
                return info;
            }
        });
    }

    /** Every blogger: the shared seed's, then this area's AV actresses. Call with the State locked. */
    static List<JSONObject> bloggers(State state) {
        List<JSONObject> all = new ArrayList<>();
        for (int i = 0; i < state.bloggers.size(); i++) {
            all.add(state.bloggers.getJSONObject(i));
        }
        JSONArray actresses = state.area("library").getJSONArray("actresses");
        for (int i = 0; actresses != null && i < actresses.size(); i++) {
            all.add(actresses.getJSONObject(i));
        }
        return all;
    }

    /** The blogger (or AV actress) with that user id, or null. */
    static JSONObject blogger(State state, String userId) {
        for (JSONObject blogger : bloggers(state)) {
            if (blogger.getString("user_id").equals(userId)) {
                return blogger;
            }
        }
        return null;
    }

    /** The category {id, name, desc, video_ids} of this area's seed, or null. */
    static JSONObject category(State state, String id) {
        JSONArray categories = state.area("library").getJSONArray("categories");
        return categories == null ? null : State.find(categories, "id", id);
    }
}

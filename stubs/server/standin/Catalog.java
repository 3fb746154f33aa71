// Stands in for: the server's video catalogue as the app reads it: one
// place that turns a seed video into the item a user sees, and pages lists.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Shared by every area's handlers; call with the State locked. */
public final class Catalog {
    public static final int PAGE_SIZE = 10;

    private Catalog() {
    }

    /** The ids a user keeps under key (love_ids, buy_ids, follow_ids, tag_ids), created empty. */
    public static JSONArray ids(JSONObject user, String key) {
        return State.array(user, key);
    }

    /** Adds or removes id in the user's list; true when it is in the list afterwards. */
    public static boolean toggle(JSONObject user, String key, String id) {
        JSONArray ids = ids(user, key);
        if (ids.remove(id)) {
            return false;
        }
        ids.add(0, id);
        return true;
    }

    public static boolean isVip(JSONObject user) {
        // a VIP lasts until group_end_time
        String end = user == null ? null : user.getString("group_end_time");
        return user != null && "y".equals(user.getString("is_vip")) && end != null && end.compareTo(State.now()) > 0;
    }

    public static JSONObject video(State state, String id) {
        return State.find(state.videos, "id", id);
    }

    /** Whether the user may play the whole video: free, VIP for a VIP video, or bought. */
    public static boolean canPlay(JSONObject video, JSONObject user) {
        String type = video.getString("btn_type");
        if (type == null || "0".equals(type)) {
            return true;
        }
        if (user == null) {
            return false;
        }
        if (ids(user, "buy_ids").contains(video.getString("id"))) {
            return true;
        }
        return isVip(user) && ("1".equals(type) || "2".equals(type));
    }

    /** The video as VideoItemBean: author, tags, the user's love/follow, btn_type and links by rights. */
    public static JSONObject item(State state, JSONObject video, JSONObject user) {
        JSONObject item = new JSONObject(true);
        for (String key : video.keySet()) {
            if (!"tag_ids".equals(key) && !"link".equals(key)) {
                item.put(key, video.get(key));
            }
        }
        String authorId = video.getString("user_id");
        JSONObject blogger = State.find(state.bloggers, "user_id", authorId);
        JSONObject author = blogger != null ? blogger : state.userById(authorId);
        if (author != null) {
            item.put("nickname", author.getString("nickname"));
            item.put("avatar", blogger != null ? blogger.getString("avatar") : author.getString("img"));
            item.put("fans", author.getString("fans"));
        }
        JSONArray tags = new JSONArray();
        JSONArray tagIds = video.getJSONArray("tag_ids");
        for (int i = 0; tagIds != null && i < tagIds.size(); i++) {
            JSONObject tag = State.find(state.tags, "id", tagIds.getString(i));
            if (tag != null) {
                tags.add(tag);
            }
        }
        item.put("tags", tags);
        boolean playable = canPlay(video, user);
        item.put("btn_type", playable ? "0" : video.getString("btn_type"));
        String link = video.getString("link");
        item.put("link", playable ? link : "");
        // the play area's lines, none when the user may not play it (then only preview_links play)
        JSONArray links = new JSONArray();
        JSONArray lines = state.area("play").getJSONArray("lines");
        for (int i = 0; playable && lines != null && i < lines.size(); i++) {
            JSONObject line = new JSONObject(true);
            line.put("id", String.valueOf(i + 1));
            line.put("name", lines.getString(i));
            line.put("link", link + (i == 0 ? "" : "?line=" + (i + 1)));
            line.put("is_vip", i == 0 ? "n" : "y");
            links.add(line);
        }
        item.put("links", links);
        JSONObject preview = new JSONObject(true);
        preview.put("id", "1");
        preview.put("name", "预览");
        preview.put("link", link);
        preview.put("is_vip", "n");
        JSONArray previews = new JSONArray();
        previews.add(preview);
        item.put("preview_links", previews);
        item.put("preview_link", link);
        item.put("is_love", user != null && ids(user, "love_ids").contains(video.getString("id")) ? "y" : "n");
        item.put("is_follow", user != null && ids(user, "follow_ids").contains(authorId) ? "y" : "n");
        return item;
    }

    /** Items of the given videos, page by page (page 1 first). */
    public static List<JSONObject> page(State state, List<JSONObject> videos, JSONObject user, int page) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject video : pageOf(videos, page)) {
            out.add(item(state, video, user));
        }
        return out;
    }

    /** One page (page 1 first) of a list; none past its end or of a missing list. */
    static <T> List<T> pageOf(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return all == null ? new ArrayList<>()
                : new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }

    /** All seed videos, newest first, optionally only of one canvas ("" or null = all). */
    public static List<JSONObject> videos(State state, String canvas) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = state.videos.size() - 1; i >= 0; i--) {
            JSONObject video = state.videos.getJSONObject(i);
            if (canvas == null || canvas.isEmpty() || canvas.equals(video.getString("canvas"))) {
                out.add(video);
            }
        }
        return out;
    }

    /** A tag as TagInfoBean: collectors (count and up to 5 faces), plays of its videos, the viewer's collect. */
    public static JSONObject tagInfo(State state, JSONObject tag, JSONObject viewer) {
        String id = tag.getString("id");
        JSONArray users = new JSONArray();
        int fans = 0;
        for (int i = 0; i < state.users.size(); i++) {
            JSONObject user = state.users.getJSONObject(i);
            JSONArray collected = user.getJSONArray("tag_ids");
            if (collected == null || !collected.contains(id)) {
                continue;
            }
            fans++;
            if (users.size() < 5) {
                JSONObject face = new JSONObject(true);
                face.put("id", user.getString("id"));
                face.put("nickname", user.getString("nickname"));
                face.put("avatar", user.getString("img"));
                users.add(face);
            }
        }
        long plays = 0;
        for (int i = 0; i < state.videos.size(); i++) {
            JSONObject video = state.videos.getJSONObject(i);
            JSONArray tagIds = video.getJSONArray("tag_ids");
            if (tagIds != null && tagIds.contains(id)) {
                plays += video.getLongValue("play_num");
            }
        }
        JSONObject info = new JSONObject(true);
        info.put("id", id);
        info.put("name", tag.getString("name"));
        info.put("desc", tag.getString("description"));
        info.put("fans", String.valueOf(fans));
        info.put("play_num", String.valueOf(plays));
        info.put("is_follow", viewer != null && ids(viewer, "tag_ids").contains(id) ? "y" : "n");
        info.put("users", users);
        return info;
    }
}

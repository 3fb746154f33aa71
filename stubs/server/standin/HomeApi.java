// Stands in for: the server's endpoints of the home tab: video/index, video/moduleDetail.
// The tabs' module blocks come from standin/home.json: each block names its style (1-10), its ads
// (ad ids of home.json or seed.json) and where its videos come from (canvas, order, batch size).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    /** Blocks of a tab per video/index page. */
    static final int MODULES_PER_PAGE = 10;
    /** Block keys that only the stand-in reads (not sent to the app). */
    private static final List<String> SOURCE_KEYS = java.util.Arrays.asList("ad_ids", "canvas", "size", "hot_words_at");

    private HomeApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // A tab's blocks, each with its first batch of videos; the waterfall block on page 1.
        server.on("video/index", call -> {
            JSONObject tab = tabs(state).getJSONObject(call.str("tab_id"));
            if (tab == null) {
                throw new ApiError(ApiError.BAD_REQUEST, "分类不存在");
            }
            synchronized (state) {
                JSONObject answer = new JSONObject(true);
                JSONArray modules = new JSONArray();
                JSONArray blocks = tab.getJSONArray("modules");
                int from = (call.page() - 1) * MODULES_PER_PAGE;
                for (int i = Math.max(0, from); blocks != null && i < blocks.size() && i < from + MODULES_PER_PAGE; i++) {
                    modules.add(block(state, blocks.getJSONObject(i), call.user));
                }
                answer.put("modules", modules);
                JSONObject waterfall = tab.getJSONObject("waterfall");
                if (waterfall != null && call.page() == 1) {
                    answer.put("waterfall", block(state, waterfall, call.user));
                }
                return answer;
            }
        });

        // One page ("batch") of a block's videos; with video_id (a play list) that video comes first.
        server.on("video/moduleDetail", call -> {
            JSONObject block = blockById(state, call.str("id"));
            if (block == null) {
                throw new ApiError(ApiError.BAD_REQUEST, "模块不存在");
            }
            synchronized (state) {
                List<JSONObject> videos = videos(state, block, call.str("canvas"));
                String first = call.str("video_id");
                for (int i = 0; i < videos.size() && !first.isEmpty(); i++) {
                    if (first.equals(videos.get(i).getString("id"))) {
                        videos.add(0, videos.remove(i));
                    }
                }
                return batch(state, block, videos, call.user, call.page());
            }
        });
    }

    private static JSONObject tabs(State state) {
        JSONObject tabs = state.area("home").getJSONObject("tabs");
        return tabs == null ? new JSONObject() : tabs;
    }

    /** The block of that id in any tab (a module or a waterfall), or null. */
    static JSONObject blockById(State state, String id) {
        JSONObject tabs = tabs(state);
        for (String tabId : tabs.keySet()) {
            JSONObject tab = tabs.getJSONObject(tabId);
            JSONArray blocks = tab.getJSONArray("modules");
            for (int i = 0; blocks != null && i < blocks.size(); i++) {
                if (id.equals(blocks.getJSONObject(i).getString("id"))) {
                    return blocks.getJSONObject(i);
                }
            }
            JSONObject waterfall = tab.getJSONObject("waterfall");
            if (waterfall != null && id.equals(waterfall.getString("id"))) {
                return waterfall;
            }
        }
        return null;
    }

    /** The block as HomeBlockBean: its ads, and for a video block its first batch. */
    private static JSONObject block(State state, JSONObject source, JSONObject user) {
        JSONObject block = new JSONObject(true);
        for (String key : source.keySet()) {
            if (!SOURCE_KEYS.contains(key)) {
                block.put(key, source.get(key));
            }
        }
        JSONArray ads = ads(state, source);
        block.put("ads", ads);
        if (!ads.isEmpty()) {
            block.put("ad", ads.get(0));
        }
        block.put("items", source.containsKey("canvas")
                ? batch(state, source, videos(state, source, ""), user, 1) : new ArrayList<>());
        return block;
    }

    private static JSONArray ads(State state, JSONObject source) {
        JSONArray out = new JSONArray();
        JSONArray ids = source.getJSONArray("ad_ids");
        JSONArray own = state.area("home").getJSONArray("ads");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject ad = own == null ? null : State.find(own, "id", ids.getString(i));
            if (ad == null) {
                ad = State.find(state.ads, "id", ids.getString(i));
            }
            if (ad != null) {
                out.add(ad);
            }
        }
        return out;
    }

    /** The block's videos: its canvas (narrowed by the request's, if any), in its order. */
    private static List<JSONObject> videos(State state, JSONObject block, String canvas) {
        String own = block.getString("canvas");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject video : Catalog.videos(state, own)) {
            if (canvas.isEmpty() || canvas.equals(video.getString("canvas"))) {
                out.add(video);
            }
        }
        String order = block.getString("order");
        if ("play_num".equals(order)) {
            out.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("play_num")).reversed());
        } else if ("favorite".equals(order)) {
            out.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("love")).reversed());
        }
        return out;
    }

    /** Page of the block's batch size; a waterfall's page 1 carries the hot-word card. */
    private static List<JSONObject> batch(State state, JSONObject block, List<JSONObject> videos,
                                          JSONObject user, int page) {
        int size = block.getIntValue("size") > 0 ? block.getIntValue("size") : Catalog.PAGE_SIZE;
        List<JSONObject> out = new ArrayList<>();
        int from = Math.max(0, (page - 1) * size);
        for (int i = from; i < videos.size() && i < from + size; i++) {
            out.add(Catalog.item(state, videos.get(i), user));
        }
        Integer at = block.getInteger("hot_words_at");
        JSONArray words = state.systemInfo.getJSONArray("hot_words");
        if (at != null && page == 1 && words != null && !out.isEmpty()) {
            List<Object> shuffled = new ArrayList<>(words);
            Collections.shuffle(shuffled);
            JSONObject card = new JSONObject(true);
            card.put("id", "");
            card.put("hotKeyWords", shuffled.subList(0, Math.min(6, shuffled.size())));
            out.add(Math.min(at, out.size()), card);
        }
        return out;
    }
}

// Stands in for: the server's endpoints of playing a video and its actions: detail, buy, love, history, download, stills,
// and the HLS files (m3u8 and segments) a download fetches, under base + "hls/".
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class PlayApi {
    /** Where the segments of a video live: base + "hls/<video id>/<name>". */
    static final String HLS = "http://" + StandInServer.HOST + ":" + StandInServer.PORT + StandInServer.BASE_PATH + "hls/";

    private PlayApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;
        JSONObject play = state.area("play");

        // A video as VideoDetailBean: the item, its lines (none when the user may not play it: then
        // only preview_links play), where the user left off, stills, share links, ads, promotion.
        server.on("video/detail", call -> {
            synchronized (state) {
                JSONObject video = existing(state, call.str("id"));
                JSONObject detail = Catalog.item(state, video, call.user);
                detail.put("duration_time", String.valueOf(seconds(video.getString("duration")) * 1000L));
                JSONObject seen = historyEntry(call.user, video.getString("id"));
                detail.put("watch_duration", seen == null ? "0" : seen.getString("time"));
                int works = 0;
                for (int i = 0; i < state.videos.size(); i++) {
                    if (video.getString("user_id").equals(state.videos.getJSONObject(i).getString("user_id"))) {
                        works++;
                    }
                }
                detail.put("resource_num", String.valueOf(works));
                detail.put("categories", detail.getJSONArray("tags"));
                JSONArray stills = play.getJSONObject("stills") == null ? null
                        : play.getJSONObject("stills").getJSONArray(video.getString("id"));
                detail.put("images", stills == null ? new JSONArray() : stills);
                JSONArray share = new JSONArray();
                JSONArray shareLinks = play.getJSONArray("share_links");
                for (int i = 0; shareLinks != null && i < shareLinks.size(); i++) {
                    share.add(shareLinks.getString(i).replace("{id}", video.getString("id"))
                            .replace("{code}", call.user.getString("share_code") == null ? "" : call.user.getString("share_code")));
                }
                detail.put("share_links", share);
                detail.put("share_tips", play.getString("share_tips"));
                JSONArray ads = new JSONArray();
                JSONArray adCodes = play.getJSONArray("detail_ad_codes");
                for (int i = 0; i < state.ads.size(); i++) {
                    JSONObject ad = state.ads.getJSONObject(i);
                    if (adCodes != null && adCodes.contains(ad.getString("position_code"))) {
                        ads.add(ad);
                    }
                }
                detail.put("ads", ads);
                JSONObject promotion = play.getJSONObject("promotions") == null ? null
                        : play.getJSONObject("promotions").getJSONObject(video.getString("id"));
                if (promotion != null) {
                    detail.putAll(promotion);
                }
                return detail;
            }
        });

        // Buys the video with coins: the price (the VIP price for a VIP user on a buy-only video) is
        // taken from the user's "point" and the id added to "buy_ids". VIP-only videos and a balance
        // below the price are refused.
        server.on("video/buy", call -> {
            synchronized (state) {
                JSONObject video = existing(state, call.str("id"));
                String type = video.getString("btn_type");
                if (Catalog.canPlay(video, call.user)) {
                    throw new ApiError(ApiError.BAD_REQUEST, "已解锁该视频");
                }
                if (!"2".equals(type) && !"3".equals(type)) {
                    throw new ApiError(ApiError.BAD_REQUEST, "该视频仅限VIP观看");
                }
                int price = Catalog.isVip(call.user) && "3".equals(type)
                        ? video.getIntValue("rate_point") : video.getIntValue("point");
                int balance = call.user.getIntValue("point");
                if (balance < price) {
                    throw new ApiError(ApiError.BAD_REQUEST, "钻石不足，请先充值");
                }
                call.user.put("point", String.valueOf(balance - price));
                Catalog.ids(call.user, "buy_ids").add(0, video.getString("id"));
                JSONObject answer = new JSONObject(true);
                answer.put("point", call.user.getString("point"));
                return answer;
            }
        });

        // Loves or unloves the video; its love count follows.
        server.on("video/love", call -> {
            synchronized (state) {
                JSONObject video = existing(state, call.str("id"));
                boolean loving = Catalog.toggle(call.user, "love_ids", video.getString("id"));
                video.put("love", String.valueOf(Math.max(0, video.getIntValue("love") + (loving ? 1 : -1))));
                JSONObject answer = new JSONObject(true);
                answer.put("status", loving ? "y" : "n");
                answer.put("love", video.getString("love"));
                return answer;
            }
        });

        // Watch history: one entry per video {id, type, time (seconds watched), at}, newest first.
        server.on("video/addHistory", call -> {
            synchronized (state) {
                JSONObject video = existing(state, call.str("id"));
                JSONArray history = call.user.getJSONArray("history");
                if (history == null) {
                    history = new JSONArray();
                    call.user.put("history", history);
                }
                JSONObject old = historyEntry(call.user, video.getString("id"));
                if (old != null) {
                    history.remove(old);
                }
                JSONObject entry = new JSONObject(true);
                entry.put("id", video.getString("id"));
                entry.put("type", call.str("type").isEmpty() ? VideoApi.payType(video) : call.str("type"));
                entry.put("time", call.str("time").isEmpty() ? "0" : call.str("time"));
                entry.put("at", State.now());
                history.add(0, entry);
                return "ok";
            }
        });

        // An offline download of a video the user may play: its segment URLs and the m3u8 text
        // (DownloadVideoInfo). Videos over five minutes are refused, as the app's save button is.
        server.on("video/download", call -> {
            synchronized (state) {
                JSONObject video = existing(state, call.str("movie_id"));
                if (!Catalog.canPlay(video, call.user)) {
                    throw new ApiError(ApiError.BAD_REQUEST, Catalog.isVip(call.user) || !"1".equals(video.getString("btn_type"))
                            ? "需解锁该视频" : "需开通VIP会员");
                }
                if (seconds(video.getString("duration")) > 300) {
                    throw new ApiError(ApiError.BAD_REQUEST, "限时长5分钟内");
                }
                JSONObject info = new JSONObject(true);
                info.put("task_id", "v" + video.getString("id") + "_u" + call.user.getString("id"));
                info.put("files", segments(play, video));
                info.put("content", m3u8(play, video));
                info.put("status", "wait");
                info.put("successIndex", 0);
                info.put("successCount", 0);
                return info;
            }
        });

        // Stills for the pictures screen, page by page.
        server.on("actor/photo", call -> {
            synchronized (state) {
                return Catalog.pageOf(play.getJSONArray("photos"), call.page());
            }
        });

        // The HLS files: "<id>/index.m3u8" and "<id>/seg<n>.ts" (a few bytes naming the segment).
        server.onRaw("hls/", (exchange, rest) -> {
            String[] parts = rest.split("/");
            JSONObject video;
            synchronized (state) {
                video = parts.length == 2 ? Catalog.video(state, parts[0]) : null;
            }
            byte[] body = null;
            if (video != null && "index.m3u8".equals(parts[1])) {
                body = m3u8(play, video).getBytes(StandardCharsets.UTF_8);
            } else if (video != null && parts[1].matches("seg\\d+\\.ts")
                    && Integer.parseInt(parts[1].replaceAll("\\D", "")) < segmentCount(play)) {
                // HLS .ts segments normally hold MPEG-2 transport stream data, but this body is
                // only UTF-8 text naming the path, so a download gets every file without any
                // playable media.
                body = ("segment " + rest).getBytes(StandardCharsets.UTF_8);
            }
            state.log("hls/" + rest + (body == null ? " 404" : " ok"));
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            StandInServer.send(exchange, body);
        });
    }

    static JSONObject existing(State state, String id) throws ApiError {
        JSONObject video = Catalog.video(state, id);
        if (video == null) {
            throw new ApiError(ApiError.BAD_REQUEST, "视频不存在");
        }
        return video;
    }

    static JSONObject historyEntry(JSONObject user, String videoId) {
        JSONArray history = user == null ? null : user.getJSONArray("history");
        for (int i = 0; history != null && i < history.size(); i++) {
            if (videoId.equals(history.getJSONObject(i).getString("id"))) {
                return history.getJSONObject(i);
            }
        }
        return null;
    }

    /** "hh:mm:ss" (or "mm:ss") in seconds. */
    static int seconds(String duration) {
        int total = 0;
        for (String part : (duration == null || duration.isEmpty() ? "0" : duration).split(":")) {
            total = total * 60 + Integer.parseInt(part.trim());
        }
        return total;
    }

    static int segmentCount(JSONObject play) {
        return play.getIntValue("segments") > 0 ? play.getIntValue("segments") : 3;
    }

    static List<String> segments(JSONObject play, JSONObject video) {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < segmentCount(play); i++) {
            files.add(HLS + video.getString("id") + "/seg" + i + ".ts");
        }
        return files;
    }

    static String m3u8(JSONObject play, JSONObject video) {
        List<String> files = segments(play, video);
        int length = Math.max(1, (seconds(video.getString("duration")) + files.size() - 1) / files.size());
        StringBuilder text = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + length
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n");
        for (String file : files) {
            text.append("#EXTINF:").append(length).append(".0,\n").append(file).append('\n');
        }
        return text.append("#EXT-X-ENDLIST\n").toString();
    }
}

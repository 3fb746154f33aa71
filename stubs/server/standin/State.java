// Stands in for: the API server's data (users, sessions, system info, catalogue), kept in memory
// and seeded from src/test/resources/standin/seed.json.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Everything the stand-in server knows. Methods are synchronized: requests run on a pool. */
public final class State {
    private static final SecureRandom RANDOM = new SecureRandom();

    public final JSONObject systemInfo;
    public final JSONArray users;
    public final JSONArray videos;
    public final JSONArray bloggers;
    public final JSONArray tags;
    public final JSONArray ads;
    /** token -> user id */
    private final Map<String, String> sessions = new HashMap<>();
    /** user/doWhat reports: {user_id, event, event_data} */
    public final List<JSONObject> events = new ArrayList<>();
    /** one line per request: "path outcome" (outcome "ok" or the error code) */
    public final List<String> log = new ArrayList<>();
    private int nextUserId;
    /** each area's own seed file, standin/<area>.json, read once */
    private final Map<String, JSONObject> areas = new HashMap<>();

    public State(JSONObject seed) {
        systemInfo = seed.getJSONObject("system_info");
        users = seed.getJSONArray("users");
        videos = seed.getJSONArray("videos");
        bloggers = seed.getJSONArray("bloggers");
        tags = seed.getJSONArray("tags");
        ads = seed.getJSONArray("ads");
        for (int i = 0; i < users.size(); i++) {
            nextUserId = Math.max(nextUserId, Integer.parseInt(users.getJSONObject(i).getString("id")));
        }
        nextUserId++;
    }

    /** The state of the seed file on the class path. */
    public static State fromSeed() {
        try (InputStream in = State.class.getClassLoader().getResourceAsStream("standin/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/seed.json is not on the class path");
            }
            return new State(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An area's own data: standin/<name>.json on the class path ({} when there is none). */
    public synchronized JSONObject area(String name) {
        return areas.computeIfAbsent(name, n -> {
            try (InputStream in = State.class.getClassLoader().getResourceAsStream("standin/" + n + ".json")) {
                return in == null ? new JSONObject(true)
                        : JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String randomText(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    public synchronized void log(String line) {
        log.add(line);
    }

    public synchronized List<String> logLines() {
        return new ArrayList<>(log);
    }

    public synchronized JSONObject userById(String id) {
        return find(users, "id", id);
    }

    public synchronized JSONObject userByDevice(String deviceId) {
        return deviceId == null || deviceId.isEmpty() ? null : find(users, "device_id", deviceId);
    }

    public synchronized JSONObject userByShareCode(String code) {
        return find(users, "share_code", code);
    }

    /** The array under key, created empty. */
    static JSONArray array(JSONObject owner, String key) {
        JSONArray array = owner.getJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            owner.put(key, array);
        }
        return array;
    }

    /** The object under key, created empty. */
    static JSONObject object(JSONObject owner, String key) {
        JSONObject object = owner.getJSONObject(key);
        if (object == null) {
            object = new JSONObject(true);
            owner.put(key, object);
        }
        return object;
    }

    static JSONObject find(JSONArray array, String key, String value) {
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            if (value != null && value.equals(item.getString(key))) {
                return item;
            }
        }
        return null;
    }

    /** A new guest account for this device. */
    public synchronized JSONObject newGuest(String deviceId) {
        String id = String.valueOf(nextUserId++);
        JSONObject user = new JSONObject(true);
        user.put("id", id);
        user.put("username", "u" + (10000 + Integer.parseInt(id)));
        user.put("nickname", "游客" + id);
        user.put("device_id", deviceId);
        user.put("device_type", "android");
        user.put("is_disabled", "n");
        user.put("point", "0");
        user.put("level", "0");
        user.put("is_vip", "n");
        user.put("is_anchor", "n");
        user.put("anchor_type", "");
        user.put("fans", "0");
        user.put("not_read", "0");
        user.put("share_num", "0");
        user.put("share_point", "0");
        user.put("is_password", "n");
        user.put("img", "");
        user.put("desc", "");
        user.put("share_code", randomText(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"));
        user.put("encrypt_str", randomText(24, "abcdefghijklmnopqrstuvwxyz0123456789"));
        user.put("register_at", now());
        users.add(user);
        return user;
    }

    /** Opens a session for the user; the app sends it back as "token_userId". */
    public synchronized JSONObject newToken(JSONObject user) {
        String token = randomText(32, "0123456789abcdef");
        sessions.put(token, user.getString("id"));
        JSONObject bean = new JSONObject(true);
        bean.put("token", token);
        bean.put("user_id", user.getString("id"));
        bean.put("username", user.getString("username"));
        return bean;
    }

    /** The user of a "token_userId" text, or null when the token is unknown or not that user's. */
    public synchronized JSONObject userByToken(String tokenField) {
        if (tokenField == null) {
            return null;
        }
        int cut = tokenField.lastIndexOf('_');
        if (cut <= 0) {
            return null;
        }
        String userId = sessions.get(tokenField.substring(0, cut));
        if (userId == null || !userId.equals(tokenField.substring(cut + 1))) {
            return null;
        }
        return userById(userId);
    }

    public synchronized boolean hasSession(String token) {
        return sessions.containsKey(token);
    }
}

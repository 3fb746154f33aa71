// Stands in for: the server's endpoints of the account: login by credential, phone, password, avatars, profile.
// Paths the first-commit files do not name are the ones MineViewModel chose: user/loginByCode,
// user/captcha, user/sendSms, user/bindPhone, user/updateInfo; and the upload_url's "upload".
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

final class MineApi {
    /** Seconds before another SMS code may be sent to the same phone (the app counts down 60). */
    static final int SMS_INTERVAL_SECONDS = 60;


    private MineApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // Switches to the account whose credential QR (encrypt_str) was read: a new session for
        // that user, and this device now belongs to it (a later guest login finds it).
        server.on("user/loginByCode", call -> {
            String code = call.str("code");
            synchronized (state) {
                JSONObject owner = State.find(state.users, "encrypt_str", code);
                if (code.isEmpty() || owner == null) {
                    throw new ApiError(ApiError.BAD_REQUEST, "账号凭证无效");
                }
                if (owner != call.user && call.deviceId != null && !call.deviceId.isEmpty()) {
                    if (call.deviceId.equals(call.user.getString("device_id"))) {
                        call.user.put("device_id", "");
                    }
                    owner.put("device_id", call.deviceId);
                }
                return state.newToken(owner);
            }
        });

        // A picture captcha: four characters drawn in a PNG (base64 data URI) and its token.
        server.onOpen("user/captcha", call -> {
            String text = State.randomText(4, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
            String token = State.randomText(16, "0123456789abcdef");
            synchronized (state) {
                captchas(state).put(token, text);
            }
            JSONObject bean = new JSONObject(true);
            bean.put("codeContent", "data:image/png;base64," + Base64.getEncoder().encodeToString(captchaPng(text)));
            bean.put("token", token);
            return bean;
        });

        // An SMS code for a phone, after the picture captcha (used once, right or wrong).
        server.on("user/sendSms", call -> {
            String phone = call.str("phone");
            synchronized (state) {
                String expected = captchas(state).getString(call.str("token"));
                captchas(state).remove(call.str("token"));
                if (expected == null || !expected.equalsIgnoreCase(call.str("pic_code"))) {
                    throw new ApiError(ApiError.BAD_REQUEST, "图片验证码错误");
                }
                checkPhone(state, phone, call.user);
                JSONObject sent = sms(state).getJSONObject(phone);
                long now = System.currentTimeMillis() / 1000;
                if (sent != null && now - sent.getLongValue("at") < SMS_INTERVAL_SECONDS) {
                    throw new ApiError(ApiError.BAD_REQUEST, "验证码已发送，请稍后再试");
                }
                JSONObject record = new JSONObject(true);
                record.put("code", State.randomText(6, "0123456789"));
                record.put("user_id", call.user.getString("id"));
                record.put("at", now);
                sms(state).put(phone, record);
                return "发送成功";
            }
        });

        // Binds the phone to this account with the SMS code sent to it for this account.
        server.on("user/bindPhone", call -> {
            String phone = call.str("phone");
            synchronized (state) {
                checkPhone(state, phone, call.user);
                JSONObject sent = sms(state).getJSONObject(phone);
                if (sent == null || !sent.getString("code").equals(call.str("code"))
                        || !sent.getString("user_id").equals(call.user.getString("id"))) {
                    throw new ApiError(ApiError.BAD_REQUEST, "短信验证码错误");
                }
                sms(state).remove(phone);
                call.user.put("phone", phone);
                return new JSONObject();
            }
        });

        server.on("user/setPassword", call -> {
            String password = call.str("password");
            if (password.length() < 6 || password.length() > 16) {
                throw new ApiError(ApiError.BAD_REQUEST, "密码长度为6-16位");
            }
            synchronized (state) {
                call.user.put("password", password);
                call.user.put("is_password", "y");
                return new JSONObject();
            }
        });

        // The preset avatars (standin/mine.json "head_images": {img, value}).
        server.on("user/headImages", call -> {
            synchronized (state) {
                JSONArray images = state.area("mine").getJSONArray("head_images");
                return images == null ? new JSONArray() : images;
            }
        });

        // One profile field per request: img (a preset's value, or an uploaded path for VIP
        // users), nickname or desc (VIP users only).
        server.on("user/updateInfo", call -> {
            synchronized (state) {
                JSONObject user = call.user;
                if (call.data.containsKey("img")) {
                    String value = call.str("img");
                    JSONObject preset = State.find(headImages(state), "value", value);
                    if (preset != null) {
                        user.put("img", preset.getString("img"));
                    } else if (!uploads(state).contains(value)) {
                        throw new ApiError(ApiError.BAD_REQUEST, "头像不存在");
                    } else if (!Catalog.isVip(user)) {
                        throw new ApiError(ApiError.BAD_REQUEST, "VIP用户才能上传头像");
                    } else {
                        user.put("img", value);
                    }
                } else if (call.data.containsKey("nickname") || call.data.containsKey("desc")) {
                    if (!Catalog.isVip(user)) {
                        throw new ApiError(ApiError.BAD_REQUEST, "VIP用户才能修改昵称和简介");
                    }
                    if (call.data.containsKey("nickname")) {
                        String nickname = call.str("nickname").trim();
                        if (nickname.isEmpty() || nickname.length() > 12) {
                            throw new ApiError(ApiError.BAD_REQUEST, "昵称为1-12个字");
                        }
                        user.put("nickname", nickname);
                    }
                    if (call.data.containsKey("desc")) {
                        String desc = call.str("desc");
                        if (desc.length() > 100) {
                            throw new ApiError(ApiError.BAD_REQUEST, "简介最多100字");
                        }
                        user.put("desc", desc);
                    }
                } else {
                    throw new ApiError(ApiError.BAD_REQUEST, "没有要修改的资料");
                }
                return "修改成功";
            }
        });
    }

    /** 11 digits starting with 1, not bound to another account. */
    private static void checkPhone(State state, String phone, JSONObject user) throws ApiError {
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(ApiError.BAD_REQUEST, "手机号格式错误");
        }
        JSONObject holder = State.find(state.users, "phone", phone);
        if (holder != null && holder != user) {
            throw new ApiError(ApiError.BAD_REQUEST, "该手机号已绑定其他账号");
        }
    }

    private static JSONArray headImages(State state) {
        JSONArray images = state.area("mine").getJSONArray("head_images");
        return images == null ? new JSONArray() : images;
    }

    /** captcha token -> text */
    static JSONObject captchas(State state) {
        return State.object(state.area("mine"), "captchas");
    }

    /** phone -> {code, user_id, at}: the SMS codes sent (a test reads the code here). */
    static JSONObject sms(State state) {
        return State.object(state.area("mine"), "sms");
    }

    /** The uploaded files' URLs (the creator's upload route adds them). */
    static JSONArray uploads(State state) {
        return State.array(state.area("mine"), "uploads");
    }

    private static byte[] captchaPng(String text) {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        // One bar pattern per character (no fonts needed on a headless host).
        for (int i = 0; i < text.length(); i++) {
            int c = text.charAt(i);
            g.setColor(new Color(0x202020 + (c * 0x10305 & 0x7f7f7f)));
            for (int bit = 0; bit < 6; bit++) {
                if ((c >> bit & 1) != 0) {
                    g.fillRect(8 + i * 22 + bit * 3, 8, 2, 24);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }
}

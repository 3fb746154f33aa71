// Stands in for: the server's account endpoints user/*.
package standin;

import com.alibaba.fastjson.JSONObject;

final class UserApi {
    private UserApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        // Guest login by device id: the device's account, created on first login.
        server.onOpen("user/login", call -> {
            String deviceId = call.str("device_id");
            if (deviceId.isEmpty()) {
                throw new ApiError(ApiError.BAD_REQUEST, "缺少设备号");
            }
            synchronized (state) {
                JSONObject user = state.userByDevice(deviceId);
                if (user == null) {
                    user = state.newGuest(deviceId);
                }
                return state.newToken(user);
            }
        });

        server.on("user/info", call -> {
            synchronized (state) {
                JSONObject info = (JSONObject) call.user.clone();
                info.put("is_vip", Catalog.isVip(call.user) ? "y" : "n");
                info.put("site_url", state.systemInfo.getString("site_url"));
                info.put("service_link", state.systemInfo.getString("service_link"));
                info.put("service_email", state.systemInfo.getString("service_email"));
                return info;
            }
        });

        // Binds this account to the inviter whose share code it is, once.
        server.on("user/bindCode", call -> {
            String code = call.str("code");
            synchronized (state) {
                JSONObject inviter = state.userByShareCode(code);
                if (inviter == null) {
                    throw new ApiError(ApiError.BAD_REQUEST, "邀请码无效");
                }
                if (inviter == call.user) {
                    throw new ApiError(ApiError.BAD_REQUEST, "不能绑定自己的邀请码");
                }
                String parent = call.user.getString("parent_id");
                if (parent != null && !parent.isEmpty()) {
                    throw new ApiError(ApiError.BAD_REQUEST, "已绑定过邀请码");
                }
                call.user.put("parent_id", inviter.getString("id"));
                call.user.put("parent_name", inviter.getString("nickname"));
                inviter.put("share_num", String.valueOf(inviter.getIntValue("share_num") + 1));
                return "绑定成功";
            }
        });

        // Reports of the app (ad clicks, shares, play errors, saved credentials).
        server.on("user/doWhat", call -> {
            String event = call.str("event");
            if (event.isEmpty()) {
                throw new ApiError(ApiError.BAD_REQUEST, "缺少事件");
            }
            JSONObject record = new JSONObject(true);
            record.put("user_id", call.user.getString("id"));
            record.put("event", event);
            record.put("event_data", call.str("event_data"));
            record.put("time", State.now());
            synchronized (state) {
                state.events.add(record);
            }
            return new JSONObject();
        });
    }
}

// Stands in for: the server's start-up configuration endpoint "system/info" (the path is named by
// ui.splash.SplashViewMode.SYSTEM_INFO_PATH).
package standin;

import com.alibaba.fastjson.JSONObject;

final class SystemApi {
    private SystemApi() {
    }

    static void register(StandInServer server) {
        State state = server.state;
        // The configuration; a device that already has an account gets a token for it too.
        server.onOpen("system/info", call -> {
            JSONObject info = (JSONObject) state.systemInfo.clone();
            JSONObject user = call.user != null ? call.user : state.userByDevice(call.deviceId);
            if (user != null) {
                info.put("token", state.newToken(user));
            }
            return info;
        });
    }
}

// Stands in for: the server's start-up configuration endpoint "system/info" (the path is named by
// ui.splash.SplashViewMode.SYSTEM_INFO_PATH).
package standin;

import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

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

        // The pictures the system info and the catalogue name (ads, covers): a plain solid image each;
        // any other file (the update's download_url): a few bytes naming it.
        server.onRaw("static/", (exchange, name) -> {
            if (!name.matches("[\\w.-]+")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (!name.matches(".+\\.(jpg|jpeg|png|gif)")) {
                StandInServer.send(exchange, ("file " + name).getBytes(StandardCharsets.UTF_8));
                return;
            }
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int colour = 0x406080 + (name.hashCode() & 0x3f3f3f);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            StandInServer.send(exchange, png.toByteArray());
        });
    }
}

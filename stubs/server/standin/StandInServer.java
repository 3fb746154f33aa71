// Stands in for: the app's API server, which no registry serves. JDK HttpServer
// on 127.0.0.1:18090 under /cxapi/ (the manifest's LINK); one handler per path.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests: POST base + path, body = AES({deviceId, token, data}). Answers: AES({status "y",
 * errorCode 0, error "", data: JSON text}), or a plain JSON {errorCode, error} for an error;
 * 2002 when a path that needs a user gets an unknown token.
 */
public final class StandInServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18090;
    public static final String BASE_PATH = "/cxapi/";

    public final State state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Set<String> openPaths = new HashSet<>();
    private final Map<String, RawHandler> rawHandlers = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer(State state) {
        this.state = state;
        SystemApi.register(this);
        UserApi.register(this);
        VideoApi.register(this);
        HomeApi.register(this);
        LibraryApi.register(this);
        PlayApi.register(this);
        MediaLibApi.register(this);
        PayApi.register(this);
        CreatorApi.register(this);
        MineApi.register(this);
        MessageApi.register(this);
    }

    /** A server over the seed data, started. */
    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer(State.fromSeed());
        s.listen();
        return s;
    }

    /** A path that needs a signed-in user. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** A path that answers without a user (the handler sees call.user == null then). */
    void onOpen(String path, Handler handler) {
        handlers.put(path, handler);
        openPaths.add(path);
    }

    /** Plain HTTP (no envelope) under base + prefix: files the app fetches, uploads. */
    void onRaw(String prefix, RawHandler handler) {
        rawHandlers.put(prefix, handler);
    }

    /** Answers a plain HTTP request; rest is the path after the prefix. */
    interface RawHandler {
        void handle(HttpExchange exchange, String rest) throws IOException;
    }

    public void listen() throws IOException {
        // Several test runs on one machine share the port: wait for it rather than fail.
        for (long end = System.currentTimeMillis() + 20 * 60_000; server == null; ) {
            try {
                server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext(BASE_PATH, this::serve);
        for (Map.Entry<String, RawHandler> raw : rawHandlers.entrySet()) {
            String prefix = BASE_PATH + raw.getKey();
            server.createContext(prefix, exchange -> {
                raw.getValue().handle(exchange, exchange.getRequestURI().getPath().substring(prefix.length()));
            });
        }
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            Object result = dispatch(path, body);
            JSONObject answer = new JSONObject(true);
            answer.put("status", "y");
            answer.put("errorCode", 0);
            answer.put("error", "");
            answer.put("data", JSON.toJSONString(result));
            state.log(path + " ok");
            send(exchange, Crypto.encrypt(answer.toJSONString()));
        } catch (ApiError e) {
            state.log(path + " " + e.code);
            JSONObject error = new JSONObject(true);
            error.put("errorCode", e.code);
            error.put("error", e.getMessage());
            send(exchange, error.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            state.log(path + " 500");
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        }
    }

    private Object dispatch(String path, byte[] body) throws Exception {
        Handler handler = handlers.get(path);
        if (handler == null) {
            throw new ApiError(ApiError.NOT_FOUND, "接口不存在: " + path);
        }
        JSONObject request;
        try {
            request = JSON.parseObject(new String(Crypto.decrypt(body), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new ApiError(ApiError.BAD_REQUEST, "请求无法解密");
        }
        JSONObject user = state.userByToken(request.getString("token"));
        if (user == null && !openPaths.contains(path)) {
            throw new ApiError(ApiError.TOKEN_INVALID, "登录已失效");
        }
        Object data = request.get("data");
        return handler.handle(new Call(path, request.getString("deviceId"), user,
                data instanceof JSONObject ? (JSONObject) data : null));
    }

    static void send(HttpExchange exchange, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

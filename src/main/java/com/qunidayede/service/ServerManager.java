/*
 * Runs a minimal HTTP file server on a loopback socket for downloaded video files. The socket and
 * worker pool are static and guarded by the class lock, so all ServerManager instances share one
 * server. registerReceiver and unregisterReceiver pair the connectivity receiver with start and
 * stop. One pool thread runs the accept loop and hands each connection to another pool thread.
 * That thread reads the request, resolves the path under the download root and streams the file,
 * honouring an optional Range, then closes the connection after one response.
 */
package com.qunidayede.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.media.transfer.DefaultPort;
import app.util.AppUtils;

/**
 * Serves the downloaded videos (AppUtils.cacheDir/&lt;task_id&gt;/index.m3u8 and its segments) to
 * the player over HTTP on 127.0.0.1 (port DefaultPort, 54322), with Range support. The server
 * runs while the receiver is registered; a connectivity change restarts it if it stopped.
 */
public class ServerManager {
    /**
     * The field is static so that another ServerManager sees the running server and does not bind
     * the port again.
     */
    private static ServerSocket serverSocket;
    private static ExecutorService workers;

    private final Activity activity;
    /**
     * This flag prevents a double register or unregister; unregisterReceiver throws for a receiver
     * that is not registered.
     */
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast only restarts a stopped server, because a running one
            // returns at once.
            startService();
        }
    };

    public ServerManager(Activity activity) {
        this.activity = activity;
    }

    public void registerReceiver() {
        if (!registered) {
            activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            registered = true;
        }
        startService();
    }

    public void unregisterReceiver() {
        if (registered) {
            activity.unregisterReceiver(receiver);
            registered = false;
        }
        stopService();
    }

    /** Starts the local server unless it is already running. */
    public void startService() {
        synchronized (ServerManager.class) {
            if (serverSocket != null && !serverSocket.isClosed()) {
                return;
            }
            try {
                ServerSocket socket = new ServerSocket();
                // SO_REUSEADDR must be set before bind so a restart can rebind the port while an
                // earlier connection lingers in TIME_WAIT.
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), DefaultPort.INSTANCE.invoke()));
                serverSocket = socket;
                workers = Executors.newCachedThreadPool();
                File root = new File(AppUtils.cacheDir);
                // The accept loop holds one pool thread for the server's whole life. A bind
                // failure leaves serverSocket null, so the next start tries again.
                workers.execute(() -> acceptLoop(socket, root));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopService() {
        synchronized (ServerManager.class) {
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException ignored) {
                    // already closed
                }
                serverSocket = null;
            }
            if (workers != null) {
                // Closing the socket first makes the blocked accept throw SocketException, which
                // ends the loop; shutdownNow then interrupts the workers.
                workers.shutdownNow();
                workers = null;
            }
        }
    }

    private static void acceptLoop(ServerSocket socket, File root) {
        ExecutorService pool = workers;
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> serve(client, root));
            } catch (SocketException closed) {
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void serve(Socket client, File root) {
        // Try-with-resources closes the socket and its streams after the single response, matching
        // the Connection: close header.
        try (Socket c = client; InputStream in = c.getInputStream();
             OutputStream out = new BufferedOutputStream(c.getOutputStream())) {
            String requestLine = readLine(in);
            if (requestLine == null) {
                return;
            }
            String range = null;
            String line;
            // Headers are read up to the blank line. Only Range is kept, matched without regard to
            // case, and a later Range line replaces an earlier one.
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Range")) {
                    range = line.substring(colon + 1).trim();
                }
            }
            String[] parts = requestLine.split(" ");
            // Only GET and HEAD are served; a request line with fewer than two parts also gets
            // 405.
            if (parts.length < 2 || !(parts[0].equals("GET") || parts[0].equals("HEAD"))) {
                status(out, "405 Method Not Allowed");
                return;
            }
            String path = parts[1];
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            // Percent escapes are decoded as UTF-8, and URLDecoder also turns "+" into a space.
            path = URLDecoder.decode(path, "UTF-8");
            // DownloadWork writes each segment's absolute path into index.m3u8: such a path is served as it is
            File file = new File(path).getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)
                    ? new File(path) : new File(root, path);
            // A file counts as inside root only if its canonical path starts with root plus a
            // separator. With root /d, "/t1/index.m3u8" resolves to /d/t1/index.m3u8 and is
            // served. "/t1/../../etc" resolves to /etc and gets 404, as do directories and missing
            // files.
            if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator) || !file.isFile()) {
                status(out, "404 Not Found");
                return;
            }
            sendFile(out, file, range, parts[0].equals("HEAD"));
        } catch (IOException ignored) {
            // the player closed the connection
        }
    }

    private static void sendFile(OutputStream out, File file, String range, boolean headOnly) throws IOException {
        long length = file.length();
        long start = 0;
        long end = length - 1;
        boolean partial = false;
        // Only the first range of a "bytes=" header is honoured; any other unit is ignored and the
        // whole file is sent with 200.
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split(",")[0].trim().split("-", -1);
            try {
                if (bounds[0].isEmpty()) {
                    // The suffix form "-N" means the last N bytes: on a 1000-byte file,
                    // "bytes=-200" gives start 800 and end 999, and an N larger than the file
                    // starts at 0.
                    start = Math.max(0, length - Long.parseLong(bounds[1]));
                } else {
                    start = Long.parseLong(bounds[0]);
                    if (bounds.length > 1 && !bounds[1].isEmpty()) {
                        // An end past the file is clamped: "bytes=500-5000" on 1000 bytes gives
                        // 500 to 999, and an open end such as "500-" keeps 999.
                        end = Math.min(end, Long.parseLong(bounds[1]));
                    }
                }
                partial = true;
            } catch (NumberFormatException ignored) {
                // A malformed number leaves partial false, so the whole file is sent with 200.
                start = 0;
            }
            // A start past the last byte gets 416 with the total length. Examples are
            // "bytes=1000-" on a 1000-byte file, or any range on an empty file, where end is -1.
            if (start > end) {
                out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + length
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
                return;
            }
        }
        long count = end - start + 1;
        StringBuilder head = new StringBuilder();
        head.append(partial ? "HTTP/1.1 206 Partial Content\r\n" : "HTTP/1.1 200 OK\r\n");
        head.append("Content-Type: ").append(contentType(file.getName())).append("\r\n");
        head.append("Accept-Ranges: bytes\r\n");
        head.append("Content-Length: ").append(count).append("\r\n");
        if (partial) {
            head.append("Content-Range: bytes ").append(start).append('-').append(end).append('/').append(length).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.US_ASCII));
        if (!headOnly) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
                raf.seek(start);
                // The file is streamed in 16 KB chunks and never read past count, so exactly
                // Content-Length bytes are sent unless the file ends early, in which case the loop
                // stops.
                byte[] buffer = new byte[16384];
                long left = count;
                while (left > 0) {
                    int n = raf.read(buffer, 0, (int) Math.min(buffer.length, left));
                    if (n < 0) {
                        break;
                    }
                    out.write(buffer, 0, n);
                    left -= n;
                }
            }
        }
        out.flush();
    }

    private static void status(OutputStream out, String status) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        }
        if (lower.endsWith(".ts")) {
            return "video/mp2t";
        }
        if (lower.endsWith(".mp4")) {
            return "video/mp4";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    /**
     * Reads byte by byte and maps each byte to one char, so raw header bytes above 0x7F are not
     * decoded. A trailing CR is removed, and null means the stream ended before any byte arrived.
     */
    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                int len = sb.length();
                return len > 0 && sb.charAt(len - 1) == '\r' ? sb.substring(0, len - 1) : sb.toString();
            }
            sb.append((char) b);
        }
        return sb.length() > 0 ? sb.toString() : null;
    }
}

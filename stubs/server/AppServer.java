// Stand-in for the app's servers (remote config, FPS feature config and files, campaign feed,
// previews and assets): a small HTTP server on 127.0.0.1 that serves what a test or try publishes
// to it. Point the app at it with the "dradefen.server" setting (see ServerOverride).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AppServer implements AutoCloseable {
    private final HttpServer http;
    /** Documents served by path, with an ETag made from their bytes (config, feature config, feed). */
    public final Map<String, byte[]> documents = new ConcurrentHashMap<>();
    /** Preview drafts by preview code. */
    public final Map<String, String> previews = new ConcurrentHashMap<>();
    /** How many requests each path got. */
    public final Map<String, Integer> hits = new ConcurrentHashMap<>();

    public AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server and points the app's setting at it. */
    public static AppServer start() throws IOException {
        AppServer server = new AppServer();
        System.setProperty("dradefen.server", server.url(""));
        return server;
    }

    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    public void publish(String path, String body) {
        documents.put(path, body.getBytes(StandardCharsets.UTF_8));
    }

    public void publish(String path, byte[] body) {
        documents.put(path, body);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String key = query == null || !path.endsWith("engagement-asset.php") ? path : path + "?" + query;
        hits.merge(path, 1, Integer::sum);
        try (InputStream ignored = exchange.getRequestBody()) {
            if (path.endsWith("engagement-preview.php") && "POST".equals(exchange.getRequestMethod())) {
                String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
                String draft = previews.get(auth.replaceFirst("^Bearer ", ""));
                if (draft == null) {
                    send(exchange, 204, null, null);
                } else {
                    send(exchange, 200, ("{\"campaign\":" + draft + "}").getBytes(StandardCharsets.UTF_8), null);
                }
                return;
            }
            byte[] body = documents.get(key);
            if (body == null) {
                send(exchange, 404, null, null);
                return;
            }
            String etag = "\"" + digest(body) + "\"";
            if (etag.equals(exchange.getRequestHeaders().getFirst("If-None-Match"))) {
                send(exchange, 304, null, etag);
            } else {
                send(exchange, 200, body, etag);
            }
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String etag) throws IOException {
        if (etag != null) {
            exchange.getResponseHeaders().set("ETag", etag);
        }
        exchange.getResponseHeaders().set("Date", java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME
                .format(java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC)));
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String digest(byte[] body) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(body);
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                hex.append(String.format("%02x", hash[i]));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        http.stop(0);
        System.clearProperty("dradefen.server");
    }
}

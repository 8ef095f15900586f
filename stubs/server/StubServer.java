// Stand-in for the app's two servers, the catalog feed and the more-apps service, which cannot be reached from here.
// It answers from its data files on this machine's loopback address:
//   GET /catalog/feed?app=&offset=&limit=  {"status":"200","data":[the catalog's videos from offset on, at most limit]}
//   GET /app/video/moreApps?app=PKG        {"data":[every app of the apps file whose package is not PKG]}
// Run: java -cp <gson jar> stubs/server/StubServer.java PORT CATALOG_FILE APPS_FILE
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public final HttpServer server;
    public final List<String> requests = new ArrayList<>();

    public StubServer(int port, final Path catalog, final Path apps) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/catalog/feed", exchange -> {
            Map<String, String> query = query(exchange);
            JsonArray videos = read(catalog);
            int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
            int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(videos.size())));
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(videos.size(), offset + limit); i++) {
                page.add(videos.get(i));
            }
            JsonObject body = new JsonObject();
            body.addProperty("status", "200");
            body.add("data", page);
            send(exchange, body);
        });
        server.createContext("/app/video/moreApps", exchange -> {
            String app = query(exchange).get("app");
            JsonArray others = new JsonArray();
            for (JsonElement other : read(apps)) {
                if (!other.getAsJsonObject().get("package").getAsString().equals(app)) {
                    others.add(other);
                }
            }
            JsonObject body = new JsonObject();
            body.add("data", others);
            send(exchange, body);
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    private static JsonArray read(Path file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private Map<String, String> query(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        synchronized (requests) {
            requests.add(exchange.getRequestURI().toString());
        }
        System.out.println("stub server: GET " + exchange.getRequestURI());
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(URLDecoder.decode(nameValue[0], "UTF-8"), nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        return query;
    }

    private static void send(HttpExchange exchange, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
        System.out.println("stub server: listening on http://127.0.0.1:" + stub.port());
    }
}

/*
 * Stand-in for the wallpaper API, which can't be had here: a small HTTP server on 127.0.0.1 that
 * serves ApiService's four POST routes and the image folders of Share.url_cat and Share.url_wall
 * from stubs/data, paging and filtering the data file for real.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WallpaperServer {
    private static final Gson GSON = new Gson();
    private final File data = new File("stubs/data");
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> wallpapers = new ArrayList<>();
    private final HttpServer server;

    /** Starts the server on 127.0.0.1 at the port given, or a free one for 0. */
    public WallpaperServer(int port) throws IOException {
        try (FileReader reader = new FileReader(new File(data, "wallpapers.json"))) {
            JsonObject json = GSON.fromJson(reader, JsonObject.class);
            for (JsonElement e : json.getAsJsonArray("categories")) categories.add(e.getAsJsonObject());
            for (JsonElement e : json.getAsJsonArray("wallpapers")) wallpapers.add(e.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/getCat", api("cat", null));
        server.createContext("/api/getWallpaper", api("wall", null));
        server.createContext("/api/getLattestWallpaper", api("latest", "id"));
        server.createContext("/api/getPopularWallpaper", api("latest", "views"));
        server.createContext("/category/catimg/", image("catimg"));
        server.createContext("/wallpaper/wallimg/", image("wallimg"));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** A page of categories ("cat") or wallpapers, highest `order` first where one is given. */
    private HttpHandler api(final String key, final String order) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "text/plain", new byte[0]);
                    return;
                }
                String text = new String(read(exchange.getRequestBody()), "UTF-8");
                JsonObject body = text.trim().isEmpty() ? new JsonObject() : GSON.fromJson(text, JsonObject.class);
                int pagination = body.has("pagination") ? body.get("pagination").getAsInt() : 10;
                int page = body.has("page") ? body.get("page").getAsInt() : 1;

                List<JsonObject> items = new ArrayList<>();
                for (JsonObject item : key.equals("cat") ? categories : wallpapers) {
                    if (!body.has("catId") || item.get("catId").getAsString().equals(body.get("catId").getAsString())) {
                        items.add(item);
                    }
                }
                if (order != null) {
                    Collections.sort(items, new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return Integer.compare(b.get(order).getAsInt(), a.get(order).getAsInt());
                        }
                    });
                }
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * pagination; i >= 0 && i < Math.min(items.size(), page * pagination); i++) {
                    JsonObject item = new JsonObject();
                    item.add("id", items.get(i).get("id"));
                    if (key.equals("cat")) item.add("name", items.get(i).get("name"));
                    item.add("image", items.get(i).get("image"));
                    list.add(item);
                }
                JsonObject pageObject = new JsonObject();
                pageObject.addProperty("last_page", (items.size() + pagination - 1) / pagination);
                pageObject.add("data", list);
                JsonObject data = new JsonObject();
                data.add(key, pageObject);
                JsonObject answer = new JsonObject();
                answer.add("data", data);
                send(exchange, 200, "application/json", GSON.toJson(answer).getBytes("UTF-8"));
            }
        };
    }

    /** The image file named by the rest of the path, or 404. */
    private HttpHandler image(final String folder) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                File file = new File(new File(data, folder), name);
                if (name.isEmpty() || !path.equals(exchange.getHttpContext().getPath() + name) || !file.isFile()) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                }
            }
        };
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}

/*
 * Stand-in for the maker's food server, which cannot be had: a small working HTTP server that
 * answers the calls of app.network.FoodApi over the food list it ships (foods.json next to this
 * file). It issues tokens, serves each country's menu of food groups, pages the foods of a group
 * and searches the list by keyword; image analysis (which no served package can do) answers
 * every JPEG data URI with one fixed stand-in food, shaped as the app parses it. Bodies and replies use
 * the payload crypto of com.android.amg.AMGUtil (PayloadCipher here). Start it with
 * FoodServer.start(port) (0: a free port) or from the command line: java foodserver.FoodServer [port].
 */
package foodserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class FoodServer {

    private final HttpServer server;
    private final JsonArray groups;
    private final JsonArray foods;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Gson gson = new Gson();

    private FoodServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.groups = data.getAsJsonArray("groups");
        this.foods = data.getAsJsonArray("foods");
    }

    /** Starts the server on the loopback interface; port 0 takes a free port. */
    public static FoodServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = FoodServer.class.getResourceAsStream("foods.json")) {
            if (in == null) throw new IOException("foods.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        FoodServer food = new FoodServer(http, data);
        http.createContext("/", food::handle);
        http.start();
        return food;
    }

    /** The base URL FoodApi's paths are relative to, e.g. http://127.0.0.1:PORT/. */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            JsonObject body = readBody(exchange);
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, null);
                return;
            }
            if (path.equals("/account/get-token")) {
                String proof = body == null || !body.has("data") ? null : PayloadCipher.decrypt(body.get("data").getAsString());
                if (proof == null || !proof.startsWith("token:")) {
                    send(exchange, 401, null);
                    return;
                }
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                JsonObject reply = new JsonObject();
                reply.addProperty("token", token);
                reply.addProperty("time", System.currentTimeMillis());
                send(exchange, 200, reply);
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                send(exchange, 401, null);
                return;
            }
            if (body == null || !body.has("data") || PayloadCipher.decrypt(body.get("data").getAsString()) == null) {
                send(exchange, 400, null);
                return;
            }
            switch (path) {
                case "/food/get-menu":
                    send(exchange, 200, menu(query.get("country")));
                    break;
                case "/food/get-food":
                    send(exchange, 200, foodsOfGroup(intOf(query.get("id"), -1), intOf(query.get("page"), 1), intOf(query.get("limit"), 20)));
                    break;
                case "/food/search-food":
                    send(exchange, 200, search(query.get("keyword"), intOf(query.get("page"), 1), intOf(query.get("limit"), 20)));
                    break;
                case "/food/detail-image-food":
                    JsonObject image = JsonParser.parseString(PayloadCipher.decrypt(body.get("data").getAsString())).getAsJsonObject();
                    if (!image.has("image") || !image.get("image").getAsString().startsWith("data:image/jpeg;base64,")) {
                        send(exchange, 400, null);
                        break;
                    }
                    send(exchange, 200, imageAnswer());
                    break;
                default:
                    send(exchange, 404, null);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, null);
        } finally {
            exchange.close();
        }
    }

    /**
     * The fixed stand-in answer of image analysis: output[0].content[0].text holds one food as the
     * JSON the app reads into FoodAi (name, estimated weight in g, ingredients and nutrients).
     */
    static JsonObject imageAnswer() {
        JsonObject food = new JsonObject();
        food.addProperty("name_food", "Stand-in salad");
        food.addProperty("estimated_weight", 250);
        JsonArray ingredients = new JsonArray();
        ingredients.add("lettuce");
        ingredients.add("tomato");
        food.add("ingredients", ingredients);
        String[] keys = {"calories", "fat", "protein", "carbohydrate", "fiber", "cholesterol", "calcium",
                "iron", "potassium", "vitamin_a", "vitamin_c", "vitamin_e", "sodium", "zinc"};
        float[] values = {120f, 7f, 3f, 12f, 4f, 0f, 60f, 1.5f, 450f, 300f, 25f, 1.2f, 180f, 0.6f};
        for (int i = 0; i < keys.length; i++) food.addProperty(keys[i], values[i]);
        JsonObject content = new JsonObject();
        content.addProperty("type", "output_text");
        content.addProperty("text", food.toString());
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject output = new JsonObject();
        output.addProperty("type", "message");
        output.addProperty("role", "assistant");
        output.add("content", contents);
        JsonArray outputs = new JsonArray();
        outputs.add(output);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "completed");
        answer.add("output", outputs);
        return answer;
    }

    /** The groups of the country; an unknown or missing country gets every group. */
    private JsonObject menu(String country) {
        JsonArray menu = new JsonArray();
        for (JsonElement group : groups) {
            if (country == null || group.getAsJsonObject().get("country").getAsString().equalsIgnoreCase(country)) {
                menu.add(group);
            }
        }
        if (menu.isEmpty()) menu = groups.deepCopy();
        JsonObject reply = new JsonObject();
        reply.add("foodMenu", menu);
        return reply;
    }

    private JsonObject foodsOfGroup(int groupId, int page, int limit) {
        List<JsonElement> matches = new ArrayList<>();
        for (JsonElement food : foods) {
            if (food.getAsJsonObject().get("group_id").getAsInt() == groupId) matches.add(food);
        }
        return page("food", matches, page, limit);
    }

    /** Foods whose name holds every word of the keyword, ignoring case. */
    private JsonObject search(String keyword, int page, int limit) {
        String[] words = (keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT)).split("\\s+");
        List<JsonElement> matches = new ArrayList<>();
        for (JsonElement food : foods) {
            String name = food.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                if (!name.contains(word)) {
                    all = false;
                    break;
                }
            }
            if (all) matches.add(food);
        }
        return page("results", matches, page, limit);
    }

    private static JsonObject page(String field, List<JsonElement> items, int page, int limit) {
        int size = Math.max(1, limit);
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        JsonArray slice = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) slice.add(items.get(i));
        JsonObject reply = new JsonObject();
        reply.addProperty("totalPage", (items.size() + size - 1) / size);
        reply.addProperty("page", page);
        reply.addProperty("limit", size);
        reply.add(field, slice);
        return reply;
    }

    private JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if (bytes.length == 0) return null;
        JsonElement element = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /** A reply body is the encrypted JSON as a JSON string literal. */
    private void send(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        byte[] bytes = reply == null ? new byte[0]
                : gson.toJson(PayloadCipher.encrypt(gson.toJson(reply))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static int intOf(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static void main(String[] args) throws IOException {
        FoodServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("food server at " + server.baseUrl());
    }
}

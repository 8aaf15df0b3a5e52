/*
 * Stand-in for the app's backend server (Constants.BASE_SERVER_URL) and for the ad SDK's report
 * endpoint: a small in-memory HTTP server on 127.0.0.1, started by the tests and by the start
 * command. It keeps users, their tokens and rooms, and answers the REST paths of
 * chat.friendsapp.qtalk.network.ApiService that start-up, sign-up, log-in, the profile and the room
 * lookup call, with the status codes the callers test. Seeded only with what the app must find on
 * first start.
 */
package chat.friendsapp.qtalk.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class BackendServer {
    private final Gson gson = new Gson();
    private HttpServer server;

    /** Version the app compares with its own; androidMin above the app's forces the update dialog. */
    public volatile String androidVersion = "1.0.44";
    public volatile String androidMin = "1.0.0";
    public final List<String> tags = new CopyOnWriteArrayList<>(List.of("#일상", "#여행", "#음악"));
    public final List<JsonObject> ads = new CopyOnWriteArrayList<>();
    public final List<JsonObject> externalLinks = new CopyOnWriteArrayList<>();
    /** Every request as "METHOD path?query", in arrival order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final Map<String, JsonObject> usersById = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> userIdByToken = new ConcurrentHashMap<>();
    private final Map<String, Boolean> runsReported = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> roomsById = new ConcurrentHashMap<>();

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The socket.io stand-in that pushes to this backend's users; set by whoever starts both. */
    public volatile SocketServer socket;

    /** The id of the user a token was issued to, or null for an unknown token. */
    public String userIdForToken(String token) {
        return userIdByToken.get(token);
    }

    /** Registers a user as POST api/users does and returns a token as POST api/login does. */
    public String createUser(String email, String password, String name) {
        JsonObject user = addUser(email, password);
        if (name != null) user.addProperty("name", name);
        return login(email, password);
    }

    /** Registers a room owned by the token's user as POST api/rooms does and returns its id. */
    public String createRoom(String token, String name) {
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        JsonObject room = new JsonObject();
        room.addProperty("_id", id);
        room.addProperty("name", name);
        room.addProperty("image", "");
        room.add("tags", new JsonArray());
        JsonObject owner = new JsonObject();
        owner.add("user", usersById.get(userIdByToken.get(token)));
        room.add("owner", owner);
        room.addProperty("memberCount", 1);
        room.add("permissions", new JsonArray());
        room.add("restrictions", new JsonArray());
        room.addProperty("private", false);
        room.add("freezingHours", new JsonArray());
        roomsById.put(id, room);
        return id;
    }

    private JsonObject addUser(String email, String password) {
        for (JsonObject u : usersById.values()) {
            if (email.equals(str(u, "email"))) return null;
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        JsonObject user = new JsonObject();
        user.addProperty("_id", id);
        user.addProperty("email", email);
        user.addProperty("username", email);
        user.addProperty("name", "");
        user.addProperty("image", "");
        user.addProperty("emailVerified", false);
        user.add("devices", new JsonArray());
        user.add("permissions", new JsonArray());
        JsonObject influence = new JsonObject();
        influence.addProperty("roomCount", 0);
        influence.addProperty("memberCount", 0);
        user.add("influence", influence);
        usersById.put(id, user);
        passwords.put(id, password);
        return user;
    }

    private String login(String email, String password) {
        for (JsonObject u : usersById.values()) {
            String id = str(u, "_id");
            if ((email.equals(str(u, "email")) || email.equals(str(u, "username"))) && password.equals(passwords.get(id))) {
                String token = UUID.randomUUID().toString();
                userIdByToken.put(token, id);
                return token;
            }
        }
        return null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, List<String>> query = parse(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            requests.add(method + " " + path + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery()));
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, List<String>> form = ct != null && ct.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(raw, StandardCharsets.UTF_8)) : Map.of();
            String userId = token(ex) == null ? null : userIdByToken.get(token(ex));
            JsonObject me = userId == null ? null : usersById.get(userId);
            route(ex, method, path, query, form, me);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(e.toString()));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, List<String>> query,
                       Map<String, List<String>> form, JsonObject me) throws IOException {
        String key = method + " " + path;
        switch (key) {
            case "GET /api/app-version": {
                JsonObject v = new JsonObject();
                v.addProperty("android", androidVersion);
                v.addProperty("androidMin", androidMin);
                v.addProperty("ios", androidVersion);
                v.addProperty("iosMin", androidMin);
                send(ex, 200, v);
                return;
            }
            case "GET /api/ads":
                send(ex, 200, array(ads));
                return;
            case "GET /api/external-links":
                send(ex, 200, array(externalLinks));
                return;
            case "GET /api/tags":
                send(ex, 200, gson.toJsonTree(tags));
                return;
            case "GET /api/configurations/app": {
                JsonObject value = new JsonObject();
                value.addProperty("adId", "");
                value.add("tags", gson.toJsonTree(tags));
                JsonObject setting = new JsonObject();
                setting.addProperty("_id", "app");
                setting.add("value", value);
                send(ex, 200, setting);
                return;
            }
            case "GET /api/ads_complete_run": {
                String apiKey = first(query, "ai");
                JsonObject answer = new JsonObject();
                if (apiKey == null || apiKey.isEmpty()) {
                    answer.addProperty("status", "-100");
                    answer.addProperty("message", "missing ai");
                } else if (runsReported.putIfAbsent(apiKey, true) == null) {
                    answer.addProperty("status", "S");
                } else {
                    answer.addProperty("status", "-104");
                    answer.addProperty("message", "already reported");
                }
                send(ex, 200, answer);
                return;
            }
            case "POST /api/users": {
                String email = first(form, "email");
                String password = first(form, "password");
                JsonObject user = email == null || password == null ? null : addUser(email, password);
                if (user == null) {
                    send(ex, 400, error("이미 가입된 이메일입니다."));
                    return;
                }
                JsonObject created = new JsonObject();
                created.addProperty("_id", str(user, "_id"));
                send(ex, 201, created);
                return;
            }
            case "POST /api/login": {
                String token = login(String.valueOf(first(form, "username")), String.valueOf(first(form, "password")));
                if (token == null) {
                    send(ex, 401, error("invalid credentials"));
                    return;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                send(ex, 200, answer);
                return;
            }
            case "GET /api/me":
                if (me == null) {
                    send(ex, 403, error("forbidden"));
                } else {
                    send(ex, 200, me);
                }
                return;
            case "PUT /api/me":
                if (me == null) {
                    send(ex, 403, error("forbidden"));
                    return;
                }
                if (form.containsKey("name")) me.addProperty("name", first(form, "name"));
                if (form.containsKey("image")) me.addProperty("image", first(form, "image"));
                if (form.containsKey("devices")) me.add("devices", gson.toJsonTree(form.get("devices")));
                send(ex, 204, null);
                return;
            default:
                if (method.equals("GET") && path.matches("/api/rooms/[^/]+") && roomsById.containsKey(path.substring(11))) {
                    send(ex, 200, roomsById.get(path.substring(11)));
                    return;
                }
                send(ex, 404, error("not found: " + key));
        }
    }

    private JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    private static JsonObject error(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        return e;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static String first(Map<String, List<String>> map, String name) {
        List<String> values = map.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) return auth.startsWith("Bearer ") ? auth.substring(7) : auth;
        Map<String, List<String>> q = parse(ex.getRequestURI().getRawQuery());
        return first(q, "token");
    }

    private static Map<String, List<String>> parse(String s) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            k = k.endsWith("[]") ? k.substring(0, k.length() - 2) : k;
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    private void send(HttpExchange ex, int code, Object body) throws IOException {
        if (body == null || code == 204) {
            ex.sendResponseHeaders(code, -1);
            return;
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}

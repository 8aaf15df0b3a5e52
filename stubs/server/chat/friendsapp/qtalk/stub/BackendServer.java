/*
 * Stand-in for the app's backend server (Constants.BASE_SERVER_URL, and the translation, speech and
 * event roots that README's settings point at it), and for the ad SDK's report endpoint: a small
 * in-memory HTTP server on 127.0.0.1, started by the tests and by the start command. It keeps users,
 * tokens, rooms, members, messages, friends, invitations, uploads (served back at their location),
 * stars, notification switches, reputations, room ads, profile-image histories and live-cast pings
 * and recordings, and answers the REST paths of chat.friendsapp.qtalk.network.ApiService with the
 * status codes the callers test. Room events go out through the socket.io stand-in (SocketServer).
 * Translation and speech can't be had: the translation marks the text with its target language, and
 * speech is a short tone (WAV) served here. Mails and text messages are not sent: they are kept in
 * mails and pinCodes, where a test reads them as the receiver would. Seeded only with what the app
 * must find on first start (app version, app configuration, tags, emoticons). It also stands in for
 * the remittance gateway's page (a payment service), which answers unpaid unless test code sets it paid.
 */
package chat.friendsapp.qtalk.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class BackendServer {
    static final String FROZEN = "지금은 채팅 불가능 시간입니다.";
    private static final Pattern LINK = Pattern.compile("(https?://[^\\s]+)|(www\\.[^\\s]+)");
    private static final int PAGE = 100;
    /** A viewer counts while its last ping is this recent (the app pings every 5 s). */
    private static final long PING_WINDOW_MS = 10_000;

    private final Gson gson = new Gson();
    private final AtomicLong ids = new AtomicLong();
    private final AtomicLong seq = new AtomicLong();
    private HttpServer server;
    /** The socket.io push server; events are sent to a room's members when it is set. */
    public volatile SocketServer socket;

    /** Version the app compares with its own; androidMin above the app's forces the update dialog. */
    public volatile String androidVersion = "1.0.44";
    public volatile String androidMin = "1.0.0";
    public final List<String> tags = new CopyOnWriteArrayList<>(List.of("일상", "여행", "음악"));
    public final List<JsonObject> ads = new CopyOnWriteArrayList<>();
    public final List<JsonObject> externalLinks = new CopyOnWriteArrayList<>();
    /** Every request as "METHOD path?query", in arrival order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Mails the server would send, as "verify:", "reset:" or "invite:" followed by the address. */
    public final List<String> mails = new CopyOnWriteArrayList<>();
    /** The last pin code sent to each phone number, as the phone would receive it. */
    public final Map<String, String> pinCodes = new ConcurrentHashMap<>();
    /** Feedback texts, each as "user id: content". */
    public final List<String> feedbacks = new CopyOnWriteArrayList<>();
    /** The event service's list per room id, filled as its event pages would. */
    public final Map<String, List<JsonObject>> events = new ConcurrentHashMap<>();

    private final Map<String, JsonObject> usersById = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, String> userIdByToken = new ConcurrentHashMap<>();
    private final Map<String, String> rootRoomOf = new ConcurrentHashMap<>();
    private final Map<String, Boolean> runsReported = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> roomsById = new ConcurrentHashMap<>();
    private final List<JsonObject> members = new CopyOnWriteArrayList<>();
    private final List<JsonObject> messages = new CopyOnWriteArrayList<>();
    private final Set<String> stars = ConcurrentHashMap.newKeySet();
    private final Map<String, Boolean> notifications = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> friends = new ConcurrentHashMap<>();
    private final List<JsonObject> invitations = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();
    private final Map<String, Integer> votes = new ConcurrentHashMap<>();
    private final List<JsonObject> histories = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> roomAds = new ConcurrentHashMap<>();
    private final Map<String, String> phoneTokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Long>> pings = new ConcurrentHashMap<>();
    private final Map<String, Long> castStarts = new ConcurrentHashMap<>();
    private final List<JsonObject> recordings = new CopyOnWriteArrayList<>();
    private final List<JsonObject> emoticons = new CopyOnWriteArrayList<>();

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        String[] colours = {"ffcc00", "ff6699", "33aaff"};
        for (String colour : colours) {
            JsonObject emoticon = new JsonObject();
            emoticon.addProperty("_id", newId());
            emoticon.addProperty("image", putFile("/files/emoticon-" + colour + ".svg", "image/svg+xml",
                    ("<svg xmlns='http://www.w3.org/2000/svg' width='64' height='64'><circle cx='32' cy='32' r='30' fill='#"
                            + colour + "'/></svg>").getBytes(StandardCharsets.UTF_8)));
            emoticons.add(emoticon);
        }
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves the bytes at the path (under this server) and returns their URL. */
    public String putFile(String path, String mimeType, byte[] bytes) {
        files.put(path, bytes);
        fileTypes.put(path, mimeType);
        return url() + path;
    }

    /** Registers a user as POST api/users does and returns a token as POST api/login does. */
    public String createUser(String email, String password, String name) {
        JsonObject user = addUser(email, password);
        if (name != null) user.addProperty("name", name);
        return login(email, password);
    }

    /** Registers a public room owned by the token's user as POST api/rooms does and returns its id. */
    public synchronized String createRoom(String token, String name) {
        return str(addRoom(userIdByToken.get(token), name, "", new JsonArray(), new JsonArray(), false, null), "_id");
    }

    /** The user id a token belongs to, null when the token is unknown. */
    public String userIdForToken(String token) {
        return token == null ? null : userIdByToken.get(token);
    }

    /** The stored record of a room (tests set verifiedAt or recommended on it as the operators would). */
    public JsonObject room(String id) {
        return roomsById.get(id);
    }

    /** The stored record of a user. */
    public JsonObject user(String id) {
        return usersById.get(id);
    }

    /** The messages of a room as stored, oldest first. */
    public synchronized List<JsonObject> messagesOf(String roomId) {
        return messages.stream().filter(m -> roomId.equals(str(m, "room"))).collect(Collectors.toList());
    }

    /** The stored member record of a user in a room, null when the user is not a member. */
    public synchronized JsonObject memberOf(String roomId, String userId) {
        for (JsonObject m : members) {
            if (roomId.equals(str(m, "room")) && userId.equals(str(m, "user"))) return m;
        }
        return null;
    }

    /** Whether the user has switched the room's notifications on. */
    public boolean notificationOn(String userId, String roomId) {
        return notifications.getOrDefault(userId + "|" + roomId, false);
    }

    /** Records a cast that ended, as the live-cast server reports it: the room, its start and length. */
    public synchronized void recordCast(String roomId, long startMillis, long durationMillis) {
        String id = newId();
        int seconds = (int) Math.max(1, durationMillis / 1000);
        JsonObject video = new JsonObject();
        video.addProperty("_id", id);
        video.addProperty("roomId", roomId);
        // The recording is a tone, not the cast's video. It is capped at 5 s even when duration
        // reports more, so a 12 500 ms cast gives duration "12" with a 5 s tone. A cast shorter
        // than a second still reports "1". The thumbnail is always empty.
        byte[] media = wav(Math.min(seconds, 5) * 1000);
        video.addProperty("url", putFile("/files/livecast-" + id + ".wav", "audio/wav", media));
        video.addProperty("thumbnail", "");
        video.addProperty("filesize", String.valueOf(media.length));
        video.addProperty("duration", String.valueOf(seconds));
        video.addProperty("createdAt", iso(startMillis));
        recordings.add(video);
    }

    private JsonObject addUser(String email, String password) {
        for (JsonObject u : usersById.values()) {
            if (email.equals(str(u, "email"))) return null;
        }
        String id = newId();
        JsonObject user = new JsonObject();
        user.addProperty("_id", id);
        user.addProperty("email", email);
        user.addProperty("username", email);
        user.addProperty("name", "");
        user.addProperty("image", "");
        user.addProperty("emailVerified", false);
        user.add("devices", new JsonArray());
        user.add("permissions", new JsonArray());
        usersById.put(id, user);
        passwords.put(id, password);
        return user;
    }

    private String login(String name, String password) {
        for (JsonObject u : usersById.values()) {
            String id = str(u, "_id");
            if ((name.equals(str(u, "email")) || name.equals(str(u, "username"))) && password.equals(passwords.get(id))) {
                String token = UUID.randomUUID().toString();
                userIdByToken.put(token, id);
                return token;
            }
        }
        return null;
    }

    private JsonObject addRoom(String ownerId, String name, String image, JsonArray tagList, JsonArray restrictions,
                               boolean isPrivate, String parentId) {
        JsonObject room = new JsonObject();
        room.addProperty("_id", newId());
        room.addProperty("name", name);
        room.addProperty("image", image == null ? "" : image);
        room.add("tags", tagList);
        room.addProperty("seq", seq.incrementAndGet());
        room.addProperty("private", isPrivate);
        room.add("restrictions", restrictions);
        room.add("freezingHours", new JsonArray());
        room.addProperty("createdAt", iso(System.currentTimeMillis()));
        room.addProperty("owner", ownerId);
        if (parentId != null) room.addProperty("parent", parentId);
        roomsById.put(str(room, "_id"), room);
        addMember(str(room, "_id"), ownerId, true);
        return room;
    }

    private JsonObject addMember(String roomId, String userId, boolean owner) {
        JsonObject member = new JsonObject();
        member.addProperty("_id", newId());
        member.addProperty("room", roomId);
        member.addProperty("user", userId);
        member.addProperty("owner", owner);
        member.addProperty("lastReadAt", iso(System.currentTimeMillis()));
        member.add("permissions", new JsonArray());
        members.add(member);
        return member;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String rawQuery = ex.getRequestURI().getRawQuery();
            Map<String, List<String>> query = parse(rawQuery);
            byte[] raw = ex.getRequestBody().readAllBytes();
            requests.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, List<String>> form = ct != null && ct.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(raw, StandardCharsets.UTF_8)) : Map.of();
            JsonObject json = ct != null && ct.startsWith("application/json") && raw.length > 0
                    ? JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            String userId = userIdForToken(token(ex));
            JsonObject me = userId == null ? null : usersById.get(userId);
            if (method.equals("GET") && files.containsKey(path)) {
                sendBytes(ex, 200, fileTypes.get(path), files.get(path));
                return;
            }
            if (method.equals("POST") && path.equals("/api/upload")) {
                upload(ex, ct, raw, me);
                return;
            }
            synchronized (this) {
                route(ex, method, path, query, form, json, me);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error(e.toString()));
        } finally {
            ex.close();
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, List<String>> query,
                       Map<String, List<String>> form, JsonObject json, JsonObject me) throws IOException {
        String[] p = path.substring(1).split("/");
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
            case "GET /api/emoticons":
                send(ex, 200, array(emoticons));
                return;
            case "GET /api/configurations/app": {
                JsonObject value = new JsonObject();
                // adId is fixed at an empty string and the tags come from the same list as GET
                // api/tags, so the configuration here never names an ad unit, whatever the
                // operators of a real backend would set.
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
            case "GET /send.aspx":
                remit(ex, query);
                return;
            case "GET /events":
                send(ex, 200, array(events.getOrDefault(String.valueOf(first(query, "room")), List.of())));
                return;
            case "POST /api/users": {
                String email = first(form, "email");
                String password = first(form, "password");
                JsonObject user = email == null || password == null || !email.contains("@") ? null : addUser(email, password);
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
                    send(ex, 401, error("아이디 또는 비밀번호가 올바르지 않습니다."));
                    return;
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("token", token);
                send(ex, 200, answer);
                return;
            }
            case "POST /api/password-reset-emails": {
                String email = first(form, "email");
                if (usersById.values().stream().noneMatch(u -> String.valueOf(email).equals(str(u, "email")))) {
                    send(ex, 404, error("가입되지 않은 이메일입니다."));
                    return;
                }
                mails.add("reset:" + email);
                send(ex, 202, null);
                return;
            }
            default:
        }
        // ---- translation and speech (no token needed on the translate root)
        if (method.equals("GET") && path.startsWith("/api/translation/to/") && p.length >= 6 && p[4].equals("text")) {
            String text = decodePath(path.substring(path.indexOf("/text/") + 6));
            JsonObject t = new JsonObject();
            t.addProperty("original", text);
            t.addProperty("detectedSourceLanguage", "auto");
            t.addProperty("targetLanguage", p[3]);
            t.addProperty("translated", "(" + p[3] + ") " + text);
            send(ex, 200, t);
            return;
        }
        if (method.equals("GET") && path.startsWith("/api/tts/lang/") && p.length >= 6 && p[4].equals("text")) {
            String text = decodePath(path.substring(path.indexOf("/text/") + 6));
            JsonObject t = new JsonObject();
            // This is not spoken text: the answer is a 440 Hz tone of 200 ms plus 60 ms per
            // character, capped at 3000 ms. For example, "hello" gives 200 + 60 × 5 = 500 ms, and
            // any text of 47 or more characters gives the full 3000 ms. The language in p[3] is
            // only echoed back and does not change the sound.
            t.addProperty("speech", putFile("/files/tts-" + newId() + ".wav", "audio/wav", wav(Math.min(3000, 200 + 60 * text.length()))));
            t.addProperty("lang", p[3]);
            t.addProperty("text", text);
            send(ex, 200, t);
            return;
        }
        if (me == null && !key.equals("GET /api/rooms")) { // ?tag= comes without a token
            send(ex, 403, error("forbidden"));
            return;
        }
        String myId = me == null ? null : str(me, "_id");
        switch (key) {
            case "GET /api/me":
                send(ex, 200, userView(me, true));
                return;
            case "PUT /api/me":
                putMe(ex, me, form, json);
                return;
            case "POST /api/email-verify-emails":
                if (me.get("emailVerified").getAsBoolean()) {
                    send(ex, 400, error("이미 인증된 이메일입니다."));
                    return;
                }
                mails.add("verify:" + str(me, "email"));
                send(ex, 204, null);
                return;
            case "POST /api/feedbacks": {
                String content = first(form, "content");
                if (content == null || content.trim().isEmpty()) {
                    send(ex, 400, error("내용을 입력해주세요."));
                    return;
                }
                feedbacks.add(myId + ": " + content);
                send(ex, 202, null);
                return;
            }
            case "POST /api/bithao/login": {
                String bithaoId = first(form, "bithaoId");
                String bithaoKey = first(form, "bithaoKey");
                if (bithaoId == null || bithaoId.isEmpty() || bithaoKey == null || bithaoKey.isEmpty()) {
                    send(ex, 400, error("지갑 아이디와 키를 입력해주세요."));
                    return;
                }
                me.addProperty("bithaoUsername", bithaoId);
                send(ex, 200, error("연동되었습니다."));
                return;
            }
            case "POST /api/pin-codes": {
                String phone = str(json, "phoneNumber");
                if (phone == null || !phone.matches("\\+?[0-9]{8,15}")) {
                    send(ex, 400, error("전화번호가 올바르지 않습니다."));
                    return;
                }
                String code = String.format("%06d", new Random().nextInt(1_000_000));
                String phoneToken = UUID.randomUUID().toString();
                pinCodes.put(phone, code);
                phoneTokens.put(phoneToken, phone);
                JsonObject answer = new JsonObject();
                answer.addProperty("token", phoneToken);
                send(ex, 200, answer);
                return;
            }
            case "PUT /api/users/me/phone-number": {
                String phone = phoneTokens.get(String.valueOf(first(form, "token")));
                if (phone == null || !String.valueOf(first(form, "pinCode")).equals(pinCodes.get(phone))) {
                    send(ex, 400, error("인증번호가 올바르지 않습니다."));
                    return;
                }
                me.addProperty("phoneNumber", phone);
                send(ex, 204, null);
                return;
            }
            case "GET /api/users": {
                List<JsonObject> found = new ArrayList<>();
                String name = first(query, "name");
                String username = first(query, "username");
                List<String> phones = query.containsKey("phoneNumber") ? List.of(first(query, "phoneNumber").split(",")) : null;
                for (JsonObject u : usersById.values()) {
                    if (name != null && !name.isEmpty() && str(u, "name") != null && str(u, "name").contains(name)
                            || username != null && username.equals(str(u, "username"))
                            || phones != null && u.has("phoneNumber") && phones.contains(str(u, "phoneNumber")) && !u.equals(me)) {
                        found.add(userView(u, false));
                    }
                }
                found.sort(Comparator.comparing(u -> String.valueOf(str(u, "name"))));
                send(ex, 200, array(found));
                return;
            }
            case "GET /api/friends": {
                List<JsonObject> list = new ArrayList<>();
                for (String id : friends.getOrDefault(myId, Set.of())) list.add(userView(usersById.get(id), false));
                send(ex, 200, array(list));
                return;
            }
            case "POST /api/friends": {
                String friend = String.valueOf(first(form, "friend"));
                if (!usersById.containsKey(friend) || friend.equals(myId)) {
                    send(ex, 404, error("사용자를 찾을 수 없습니다."));
                    return;
                }
                boolean added = friends.computeIfAbsent(myId, k -> ConcurrentHashMap.newKeySet()).add(friend);
                send(ex, added ? 204 : 409, added ? null : error("이미 친구입니다."));
                return;
            }
            case "GET /api/me/rooms": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject m : members) {
                    if (myId.equals(str(m, "user")) && roomsById.containsKey(str(m, "room"))) {
                        list.add(roomView(roomsById.get(str(m, "room")), myId));
                    }
                }
                list.sort(Comparator.comparing((JsonObject r) -> r.has("lastMessageCreatedAt") ? str(r, "lastMessageCreatedAt")
                        : str(roomsById.get(str(r, "_id")), "createdAt")).reversed());
                send(ex, 200, array(list));
                return;
            }
            case "GET /api/rooms": {
                List<JsonObject> list = new ArrayList<>();
                String tag = first(query, "tag");
                String q = first(query, "q");
                String parent = first(query, "parent");
                for (JsonObject r : roomsById.values()) {
                    if (r.get("private").getAsBoolean()) continue;
                    if (tag != null && !hasTag(r, tag)) continue;
                    if ("true".equals(first(query, "verified")) && !r.has("verifiedAt")) continue;
                    if ("true".equals(first(query, "recommended")) && !(r.has("recommended") && r.get("recommended").getAsBoolean())) continue;
                    if (q != null && !str(r, "name").contains(q)) continue;
                    if (parent != null && !parent.equals(str(r, "parent"))) continue;
                    list.add(roomView(r, myId));
                }
                // sort=verified: the latest verified first
                list.sort("name".equals(first(query, "sort")) ? Comparator.comparing((JsonObject r) -> str(r, "name"))
                        : "verified".equals(first(query, "sort")) ? Comparator.comparing((JsonObject r) -> String.valueOf(str(r, "verifiedAt"))).reversed()
                        : Comparator.comparing((JsonObject r) -> r.get("seq").getAsLong()));
                send(ex, 200, array(list));
                return;
            }
            case "POST /api/rooms": {
                String name = first(form, "name");
                String parent = first(form, "parent");
                if (name == null || name.trim().isEmpty()) {
                    send(ex, 403, error("방 이름을 입력해주세요."));
                    return;
                }
                if (parent != null && !parent.isEmpty() && !roomsById.containsKey(parent)) {
                    send(ex, 404, error("상위 채팅방이 없습니다."));
                    return;
                }
                JsonObject room = addRoom(myId, name, first(form, "image"), strings(form.get("tags")),
                        strings(form.get("permissions")), "true".equals(first(form, "private")),
                        parent == null || parent.isEmpty() ? null : parent);
                send(ex, 200, roomView(room, myId));
                return;
            }
            case "GET /api/dms": {
                String other = String.valueOf(first(query, "user"));
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject r : roomsById.values()) {
                    Set<String> users = memberIds(str(r, "_id"));
                    if (r.get("private").getAsBoolean() && users.size() == 2 && users.contains(myId) && users.contains(other)) {
                        list.add(roomView(r, myId));
                    }
                }
                send(ex, 200, array(list));
                return;
            }
            case "POST /api/starred-rooms": {
                String room = String.valueOf(first(form, "room"));
                if (memberOf(room, myId) == null) {
                    send(ex, 404, error("참여하지 않은 채팅방입니다."));
                    return;
                }
                stars.add(myId + "|" + room);
                send(ex, 201, null);
                return;
            }
            case "POST /api/messages":
                postMessage(ex, me, form, json);
                return;
            case "GET /api/invitations": {
                List<JsonObject> list = new ArrayList<>();
                for (JsonObject inv : invitations) {
                    if (inv.has("invitationToken") && str(inv, "invitationToken").equals(first(query, "invitationToken"))
                            && roomsById.containsKey(str(inv, "room"))) {
                        list.add(invitationView(inv, myId));
                    }
                }
                send(ex, 200, array(list));
                return;
            }
            case "POST /api/invitations": {
                String room = String.valueOf(first(form, "room"));
                String email = first(form, "email");
                if (!roomsById.containsKey(room)) {
                    send(ex, 404, error("채팅방이 없습니다."));
                    return;
                }
                if (memberOf(room, myId) == null) {
                    send(ex, 403, error("채팅방 멤버만 초대할 수 있습니다."));
                    return;
                }
                JsonObject inv = new JsonObject();
                inv.addProperty("_id", newId());
                inv.addProperty("room", room);
                inv.addProperty("author", myId);
                if (form.containsKey("email")) {
                    if (email == null || !email.contains("@")) {
                        send(ex, 400, error("이메일을 입력해주세요."));
                        return;
                    }
                    inv.addProperty("email", email);
                    invitations.add(inv);
                    mails.add("invite:" + email);
                    send(ex, 201, invitationView(inv, myId));
                    return;
                }
                inv.addProperty("invitationToken", UUID.randomUUID().toString().replace("-", ""));
                invitations.add(inv);
                send(ex, 200, invitationView(inv, myId));
                return;
            }
            default:
        }
        if (p.length == 3 && p[1].equals("users") && method.equals("GET") && usersById.containsKey(p[2])) {
            send(ex, 200, userView(usersById.get(p[2]), p[2].equals(myId)));
            return;
        }
        if (p.length == 4 && p[1].equals("users") && p[3].equals("profile-image-histories") && method.equals("GET")) {
            List<JsonObject> list = histories.stream().filter(h -> p[2].equals(str(h, "user"))).map(h -> {
                JsonObject v = h.deepCopy();
                v.remove("user");
                return v;
            }).collect(Collectors.toList());
            java.util.Collections.reverse(list);
            send(ex, 200, array(list));
            return;
        }
        if (p.length == 3 && p[1].equals("profile-image-histories")) {
            JsonObject h = histories.stream().filter(x -> p[2].equals(str(x, "_id"))).findFirst().orElse(null);
            if (h == null || !myId.equals(str(h, "user"))) {
                send(ex, h == null ? 404 : 403, error("사진을 찾을 수 없습니다."));
                return;
            }
            if (method.equals("DELETE")) {
                histories.remove(h);
            } else {
                h.addProperty("private", json.has("private") && !json.get("private").isJsonNull() && json.get("private").getAsBoolean());
            }
            send(ex, 200, h);
            return;
        }
        if (p.length == 3 && p[1].equals("starred-rooms") && method.equals("DELETE")) {
            send(ex, stars.remove(myId + "|" + p[2]) ? 204 : 404, null);
            return;
        }
        if (p.length == 3 && p[1].equals("messages") && method.equals("DELETE")) {
            JsonObject message = messages.stream().filter(m -> p[2].equals(str(m, "_id"))).findFirst().orElse(null);
            if (message == null || !myId.equals(str(message, "author"))) {
                send(ex, message == null ? 404 : 403, error("메시지를 삭제할 수 없습니다."));
                return;
            }
            message.addProperty("deletedAt", iso(System.currentTimeMillis()));
            JsonObject view = messageView(message);
            push(str(message, "room"), "message:edited", view);
            send(ex, 200, view);
            return;
        }
        if (p.length == 4 && p[1].equals("members") && p[3].equals("permissions") && method.equals("PUT")) {
            JsonObject member = members.stream().filter(m -> p[2].equals(str(m, "_id"))).findFirst().orElse(null);
            if (member == null) {
                send(ex, 404, error("멤버를 찾을 수 없습니다."));
                return;
            }
            if (!isOwner(str(member, "room"), myId)) {
                send(ex, 403, error("방장만 권한을 바꿀 수 있습니다."));
                return;
            }
            member.add("permissions", json.has("permissions") ? json.get("permissions") : new JsonArray());
            send(ex, 200, member);
            return;
        }
        if (p.length == 4 && p[1].equals("livecasts") && p[3].equals("ping") && method.equals("PUT")) {
            long now = System.currentTimeMillis();
            Map<String, Long> roomPings = pings.computeIfAbsent(p[2], k -> new ConcurrentHashMap<>());
            roomPings.values().removeIf(t -> now - t > PING_WINDOW_MS);
            if (roomPings.isEmpty()) castStarts.put(p[2], now);
            roomPings.put(myId, now);
            JsonObject count = new JsonObject();
            count.addProperty("viewers", roomPings.size());
            count.addProperty("createdAt", iso(castStarts.get(p[2])));
            send(ex, 200, count);
            return;
        }
        if (p.length >= 3 && p[1].equals("rooms")) {
            rooms(ex, method, p, query, form, json, me);
            return;
        }
        send(ex, 404, error("not found: " + key));
    }

    private void rooms(HttpExchange ex, String method, String[] p, Map<String, List<String>> query,
                       Map<String, List<String>> form, JsonObject json, JsonObject me) throws IOException {
        String myId = str(me, "_id");
        JsonObject room = roomsById.get(p[2]);
        if (room == null && method.equals("PUT") && p.length == 5 && p[3].equals("members") && p[4].equals("me")) {
            // Joining a room that doesn't exist stores nothing; the room screen then finds no room and closes.
            send(ex, 204, null);
            return;
        }
        if (room == null) {
            send(ex, 404, error("채팅방을 찾을 수 없습니다."));
            return;
        }
        String roomId = p[2];
        boolean owner = isOwner(roomId, myId);
        String sub = p.length > 3 ? p[3] : "";
        if (p.length == 3) {
            if (method.equals("GET")) {
                send(ex, 200, roomView(room, myId));
            } else if (!owner) {
                send(ex, 403, error("방장만 할 수 있습니다."));
            } else if (method.equals("PUT")) {
                editRoom(room, json);
                push(roomId, "room:edited", roomView(room, null));
                send(ex, 204, null);
            } else if (method.equals("DELETE")) {
                push(roomId, "room:removed", roomView(room, null));
                roomsById.remove(roomId);
                members.removeIf(m -> roomId.equals(str(m, "room")));
                messages.removeIf(m -> roomId.equals(str(m, "room")));
                rootRoomOf.values().removeIf(roomId::equals);
                send(ex, 204, null);
            }
            return;
        }
        switch (sub) {
            case "messages":
                send(ex, 200, array(page(roomId, query)));
                return;
            case "notification":
                if (method.equals("PUT")) notifications.put(myId + "|" + roomId, "true".equals(first(form, "notification")));
                JsonObject n = new JsonObject();
                n.addProperty("notification", notificationOn(myId, roomId));
                send(ex, 200, n);
                return;
            case "ad": {
                if (method.equals("PUT")) {
                    if (!owner) {
                        send(ex, 403, error("방장만 광고를 올릴 수 있습니다."));
                        return;
                    }
                    JsonObject ad = new JsonObject();
                    for (String field : new String[]{"image", "title", "description", "url", "expires"}) {
                        ad.addProperty(field, first(form, field));
                    }
                    roomAds.put(roomId, ad);
                }
                JsonObject ad = roomAds.get(roomId);
                if (ad != null && ad.has("expires") && !ad.get("expires").isJsonNull() && str(ad, "expires").compareTo(iso(System.currentTimeMillis())) < 0) {
                    ad = null;
                }
                send(ex, ad == null ? 404 : 200, ad == null ? error("광고가 없습니다.") : ad);
                return;
            }
            case "livecasts": {
                if (p.length == 4) {
                    List<JsonObject> list = recordings.stream().filter(v -> roomId.equals(str(v, "roomId"))).collect(Collectors.toList());
                    java.util.Collections.reverse(list);
                    send(ex, 200, array(list));
                    return;
                }
                JsonObject video = recordings.stream().filter(v -> p[4].equals(str(v, "_id")) && roomId.equals(str(v, "roomId"))).findFirst().orElse(null);
                if (video == null) {
                    send(ex, 404, error("영상을 찾을 수 없습니다."));
                } else if (!owner) {
                    send(ex, 403, error("방장만 영상을 삭제할 수 있습니다."));
                } else {
                    recordings.remove(video);
                    send(ex, 204, null);
                }
                return;
            }
            case "members":
                members(ex, method, p, room, json, me);
                return;
            default:
                send(ex, 404, error("not found"));
        }
    }

    private void members(HttpExchange ex, String method, String[] p, JsonObject room, JsonObject json, JsonObject me) throws IOException {
        String roomId = str(room, "_id");
        String myId = str(me, "_id");
        if (p.length == 4) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : members) {
                if (roomId.equals(str(m, "room"))) list.add(memberView(m));
            }
            send(ex, 200, array(list));
            return;
        }
        String userId = p[4].equals("me") ? myId : p[4];
        JsonObject member = memberOf(roomId, userId);
        if (p.length == 6 && p[5].equals("last-read-at") && member != null) {
            member.addProperty("lastReadAt", iso(System.currentTimeMillis()));
            send(ex, 204, null);
            return;
        }
        if (p.length == 6 && p[5].equals("reputation-point")) {
            JsonObject r = new JsonObject();
            r.addProperty("to", userId);
            r.addProperty("point", point(roomId, userId));
            send(ex, 200, r);
            return;
        }
        if (p.length == 7 && p[5].equals("reputations") && p[6].equals("me")) {
            String voteKey = roomId + "|" + userId + "|" + myId;
            if (method.equals("PUT")) {
                if (member == null || userId.equals(myId)) {
                    send(ex, 400, error("평가할 수 없는 멤버입니다."));
                    return;
                }
                int value = json.has("value") ? Integer.signum(json.get("value").getAsInt()) : 0;
                votes.put(voteKey, value);
            }
            JsonObject r = new JsonObject();
            r.addProperty("to", userId);
            r.addProperty("from", myId);
            r.addProperty("value", votes.getOrDefault(voteKey, 0));
            r.addProperty("point", point(roomId, userId));
            send(ex, 200, r);
            return;
        }
        if (p.length != 5) {
            send(ex, 404, error("not found"));
            return;
        }
        switch (method) {
            case "GET":
                send(ex, member == null ? 404 : 200, member == null ? error("멤버가 아닙니다.") : memberView(member));
                return;
            case "PUT":
                if (member != null) {
                    send(ex, 204, null);
                } else if (!userId.equals(myId) && !isOwner(roomId, myId) || !usersById.containsKey(userId)) {
                    send(ex, 403, error("멤버를 추가할 수 없습니다."));
                } else {
                    addMember(roomId, userId, false);
                    if (!room.get("private").getAsBoolean() && !rootRoomOf.containsKey(userId)) rootRoomOf.put(userId, roomId);
                    action(room, userId, "join");
                    send(ex, 204, null);
                }
                return;
            case "DELETE":
                if (member == null) {
                    send(ex, 404, error("멤버가 아닙니다."));
                } else if (member.get("owner").getAsBoolean()) {
                    send(ex, 400, error("방장은 채팅방을 나갈 수 없습니다."));
                } else if (!userId.equals(myId) && !isOwner(roomId, myId)) {
                    send(ex, 403, error("방장만 내보낼 수 있습니다."));
                } else {
                    members.remove(member);
                    rootRoomOf.remove(userId, roomId);
                    action(room, userId, "leave");
                    send(ex, 204, null);
                }
                return;
            default:
                send(ex, 405, error("method not allowed"));
        }
    }

    private void putMe(HttpExchange ex, JsonObject me, Map<String, List<String>> form, JsonObject json) throws IOException {
        String myId = str(me, "_id");
        if (json.has("devices")) {
            me.add("devices", json.get("devices"));
        }
        if (form.containsKey("devices")) me.add("devices", gson.toJsonTree(form.get("devices")));
        if (form.containsKey("name")) {
            String name = first(form, "name").trim();
            if (name.length() < 4 || name.length() > 15) {
                send(ex, 400, error("이름은 4~15자로 입력해주세요."));
                return;
            }
            me.addProperty("name", name);
        }
        if (form.containsKey("username")) {
            String username = first(form, "username");
            if (!username.matches("[A-Za-z0-9]{2,20}") || usersById.values().stream().anyMatch(u -> u != me && username.equals(str(u, "username")))) {
                send(ex, 400, error("이미 사용 중인 아이디입니다."));
                return;
            }
            me.addProperty("username", username);
        }
        if (form.containsKey("password")) {
            if (!String.valueOf(first(form, "oldPassword")).equals(passwords.get(myId))) {
                send(ex, 400, error("현재 비밀번호가 올바르지 않습니다."));
                return;
            }
            if (first(form, "password").length() < 8) {
                send(ex, 400, error("비밀번호는 8자 이상이어야 합니다."));
                return;
            }
            passwords.put(myId, first(form, "password"));
        }
        if (form.containsKey("image") && !first(form, "image").isEmpty() && !first(form, "image").equals(str(me, "image"))) {
            if (!str(me, "image").isEmpty()) {
                JsonObject history = new JsonObject();
                history.addProperty("_id", newId());
                history.addProperty("user", myId);
                history.addProperty("image", str(me, "image"));
                history.addProperty("createdAt", iso(System.currentTimeMillis()));
                history.addProperty("private", false);
                histories.add(history);
            }
            me.addProperty("image", first(form, "image"));
        }
        send(ex, 204, null);
    }

    private void editRoom(JsonObject room, JsonObject json) {
        if (json.has("name") && !json.get("name").isJsonNull() && !str(json, "name").trim().isEmpty()) room.addProperty("name", str(json, "name"));
        if (json.has("image") && !json.get("image").isJsonNull()) room.addProperty("image", str(json, "image"));
        if (json.has("tags") && json.get("tags").isJsonArray()) room.add("tags", json.get("tags"));
        if (json.has("restrictions") && json.get("restrictions").isJsonArray()) room.add("restrictions", json.get("restrictions"));
        if (json.has("freezingHours") && json.get("freezingHours").isJsonArray()) room.add("freezingHours", json.get("freezingHours"));
        if (json.has("pinnedMessage") && json.get("pinnedMessage").isJsonObject()) {
            String id = str(json.getAsJsonObject("pinnedMessage"), "_id");
            boolean inRoom = messages.stream().anyMatch(m -> String.valueOf(id).equals(str(m, "_id")) && str(room, "_id").equals(str(m, "room")));
            if (inRoom && !id.equals(str(room, "pinnedMessage"))) {
                room.addProperty("pinnedMessage", id);
                room.addProperty("pinnedMessagePinnedAt", iso(System.currentTimeMillis()));
            }
        }
    }

    private void postMessage(HttpExchange ex, JsonObject me, Map<String, List<String>> form, JsonObject json) throws IOException {
        String myId = str(me, "_id");
        JsonObject body = new JsonObject();
        if (!form.isEmpty()) {
            form.forEach((k, v) -> body.addProperty(k, v.get(0)));
        } else {
            for (String field : new String[]{"room", "text", "image", "file", "tts", "emoticon"}) {
                if (json.has(field) && !json.get(field).isJsonNull()) body.add(field, json.get(field));
            }
        }
        String roomId = str(body, "room");
        JsonObject room = roomId == null ? null : roomsById.get(roomId);
        JsonObject member = room == null ? null : memberOf(roomId, myId);
        if (room == null || member == null) {
            send(ex, 403, error("채팅방 멤버가 아닙니다."));
            return;
        }
        boolean owner = member.get("owner").getAsBoolean();
        int hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        for (JsonElement h : room.getAsJsonArray("freezingHours")) {
            if (h.getAsInt() == hour) {
                send(ex, 400, error(FROZEN));
                return;
            }
        }
        String text = str(body, "text");
        boolean upload = body.has("image") || body.has("file");
        boolean link = text != null && LINK.matcher(text).find();
        if (!owner && (upload && restricted(room, member, "upload-file") || link && restricted(room, member, "upload-link"))) {
            send(ex, 403, error("게시 권한이 없습니다."));
            return;
        }
        if (body.has("emoticon") && emoticons.stream().noneMatch(e -> str(body, "emoticon").equals(str(e, "_id")))) {
            body.remove("emoticon");
        }
        JsonObject message = newMessage(roomId, myId);
        for (String field : new String[]{"text", "image", "file", "tts", "emoticon"}) {
            if (body.has(field)) message.add(field, body.get(field));
        }
        messages.add(message);
        member.addProperty("lastReadAt", str(message, "createdAt"));
        JsonObject view = messageView(message);
        push(roomId, "message:added", view);
        send(ex, 200, view);
        if (link) {
            Matcher m = LINK.matcher(text);
            m.find();
            String target = m.group().startsWith("http") ? m.group() : "http://" + m.group();
            new Thread(() -> preview(message, target), "link-preview").start();
        }
    }

    /** Reads the linked page's title, description and image meta tags and stores them as og. */
    private void preview(JsonObject message, String target) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            if (connection.getResponseCode() != 200) return;
            String html;
            try (InputStream in = connection.getInputStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JsonObject og = new JsonObject();
            og.addProperty("url", target);
            og.addProperty("title", meta(html, "og:title", "<title>([^<]*)</title>"));
            og.addProperty("description", meta(html, "og:description", null));
            og.addProperty("image", meta(html, "og:image", null));
            if (og.get("title").isJsonNull() && og.get("description").isJsonNull()) return;
            synchronized (this) {
                if (!messages.contains(message)) return;
                message.add("og", og);
                push(str(message, "room"), "message:edited", messageView(message));
            }
        } catch (IOException | RuntimeException e) {
            // an unreachable page gives no preview
        }
    }

    private static String meta(String html, String property, String fallback) {
        Matcher m = Pattern.compile("<meta[^>]+property=[\"']" + Pattern.quote(property) + "[\"'][^>]*content=[\"']([^\"']*)[\"']",
                Pattern.CASE_INSENSITIVE).matcher(html);
        if (m.find()) return m.group(1);
        if (fallback == null) return null;
        m = Pattern.compile(fallback, Pattern.CASE_INSENSITIVE).matcher(html);
        return m.find() ? m.group(1).trim() : null;
    }

    private boolean restricted(JsonObject room, JsonObject member, String right) {
        return contains(room.getAsJsonArray("restrictions"), right) && !contains(member.getAsJsonArray("permissions"), right);
    }

    private void action(JsonObject room, String userId, String action) {
        JsonObject message = newMessage(str(room, "_id"), userId);
        message.addProperty("action", action);
        messages.add(message);
        push(str(room, "_id"), "message:added", messageView(message));
    }

    private JsonObject newMessage(String roomId, String authorId) {
        JsonObject message = new JsonObject();
        message.addProperty("_id", newId());
        message.addProperty("room", roomId);
        message.addProperty("author", authorId);
        message.addProperty("createdAt", iso(System.currentTimeMillis()));
        return message;
    }

    /** Newest first: the page before base (lt), after base (gt), or the newest; has filters by kind. Ids grow with time. */
    private List<JsonObject> page(String roomId, Map<String, List<String>> query) {
        String has = first(query, "has");
        String base = first(query, "base");
        boolean after = "gt".equals(first(query, "operation"));
        int limit = query.containsKey("limit") ? Integer.parseInt(first(query, "limit")) : PAGE;
        List<JsonObject> list = messagesOf(roomId).stream()
                .filter(m -> has == null || m.has(has) && !m.has("deletedAt"))
                .filter(m -> base == null || (after ? str(m, "_id").compareTo(base) > 0 : str(m, "_id").compareTo(base) < 0))
                .collect(Collectors.toList());
        List<JsonObject> slice = after ? list.subList(0, Math.min(limit, list.size())) : list.subList(Math.max(0, list.size() - limit), list.size());
        List<JsonObject> views = new ArrayList<>();
        for (int i = slice.size() - 1; i >= 0; i--) views.add(messageView(slice.get(i)));
        return views;
    }

    private void upload(HttpExchange ex, String ct, byte[] raw, JsonObject me) throws IOException {
        if (me == null) {
            send(ex, 403, error("forbidden"));
            return;
        }
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(ct));
        if (!b.find()) {
            send(ex, 400, error("multipart expected"));
            return;
        }
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(b.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) continue;
            String headers = part.substring(0, headerEnd);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("Content-Type: *([^\\r\\n]+)", Pattern.CASE_INSENSITIVE).matcher(headers);
            String name = new String((fn.find() ? fn.group(1) : "file").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String mime = type.find() ? type.group(1).trim() : "application/octet-stream";
            byte[] bytes = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            JsonObject attachment = new JsonObject();
            attachment.addProperty("location", putFile("/files/" + newId() + "/" + name.replaceAll("[^\\w.\\-]", "_"), mime, bytes));
            attachment.addProperty("name", name);
            attachment.addProperty("mimeType", mime);
            send(ex, 200, attachment);
            return;
        }
        send(ex, 400, error("file part missing"));
    }

    // ---- views: stored records turned into the shapes the app reads

    private JsonObject userView(JsonObject user, boolean self) {
        JsonObject v = user.deepCopy();
        String id = str(user, "_id");
        if (!self) {
            v.remove("devices");
            v.remove("email");
        }
        String root = rootRoomOf.get(id);
        if (root != null && roomsById.containsKey(root)) {
            JsonObject r = new JsonObject();
            r.addProperty("_id", root);
            r.addProperty("name", str(roomsById.get(root), "name"));
            v.add("rootRoom", r);
        }
        int roomCount = 0;
        int memberCount = 0;
        for (JsonObject r : roomsById.values()) {
            if (id.equals(str(r, "owner")) && !r.get("private").getAsBoolean()) {
                roomCount++;
                memberCount += memberIds(str(r, "_id")).size() - 1;
            }
        }
        JsonObject influence = new JsonObject();
        influence.addProperty("roomCount", roomCount);
        influence.addProperty("memberCount", memberCount);
        v.add("influence", influence);
        return v;
    }

    private JsonObject roomView(JsonObject room, String viewerId) {
        JsonObject v = room.deepCopy();
        String id = str(room, "_id");
        v.remove("recommended");
        v.remove("createdAt");
        JsonObject owner = new JsonObject();
        JsonObject ownerUser = usersById.get(str(room, "owner"));
        owner.addProperty("_id", str(room, "owner"));
        if (ownerUser != null) owner.add("user", userView(ownerUser, false));
        v.add("owner", owner);
        v.add("permissions", room.get("restrictions").deepCopy());
        v.addProperty("memberCount", memberIds(id).size());
        if (room.has("parent") && roomsById.containsKey(str(room, "parent"))) {
            JsonObject parent = roomsById.get(str(room, "parent"));
            JsonObject pv = new JsonObject();
            pv.addProperty("_id", str(parent, "_id"));
            pv.addProperty("name", str(parent, "name"));
            pv.addProperty("image", str(parent, "image"));
            pv.addProperty("private", parent.get("private").getAsBoolean());
            v.add("parent", pv);
        } else {
            v.remove("parent");
        }
        v.remove("pinnedMessage");
        if (room.has("pinnedMessage")) {
            messages.stream().filter(m -> str(room, "pinnedMessage").equals(str(m, "_id"))).findFirst()
                    .ifPresent(m -> v.add("pinnedMessage", messageView(m)));
        }
        List<JsonObject> roomMessages = messagesOf(id);
        JsonObject last = null;
        for (JsonObject m : roomMessages) {
            if (!m.has("action") && !m.has("deletedAt")) last = m;
        }
        if (last != null) {
            v.add("lastMessage", messageView(last));
            v.addProperty("lastMessageCreatedAt", str(last, "createdAt"));
        }
        JsonObject member = viewerId == null ? null : memberOf(id, viewerId);
        int unread = 0;
        if (member != null) {
            for (JsonObject m : roomMessages) {
                if (!viewerId.equals(str(m, "author")) && !m.has("action") && str(m, "createdAt").compareTo(str(member, "lastReadAt")) > 0) unread++;
            }
        }
        v.addProperty("unreadCount", unread);
        v.addProperty("starred", viewerId != null && stars.contains(viewerId + "|" + id));
        return v;
    }

    private JsonObject messageView(JsonObject message) {
        JsonObject v = message.deepCopy();
        JsonObject author = usersById.get(str(message, "author"));
        if (author != null) v.add("author", userView(author, false));
        if (message.has("emoticon")) {
            emoticons.stream().filter(e -> str(message, "emoticon").equals(str(e, "_id"))).findFirst()
                    .ifPresent(e -> v.add("emoticon", e));
        }
        return v;
    }

    private JsonObject memberView(JsonObject member) {
        JsonObject v = member.deepCopy();
        JsonObject room = roomsById.get(str(member, "room"));
        JsonObject r = new JsonObject();
        r.addProperty("_id", str(member, "room"));
        if (room != null) r.addProperty("name", str(room, "name"));
        v.add("room", r);
        v.add("user", userView(usersById.get(str(member, "user")), false));
        return v;
    }

    private JsonObject invitationView(JsonObject inv, String viewerId) {
        JsonObject v = inv.deepCopy();
        v.add("room", roomView(roomsById.get(str(inv, "room")), viewerId));
        v.add("author", userView(usersById.get(str(inv, "author")), false));
        return v;
    }

    // ---- remittance gateway (RemittanceWebviewActivity's page, root qtalk.remit.url): a plain stand-in
    // for a payment service. Its page leads (302) to the zztalk-transfer address the activity reads:
    // unpaid, a non-zero error with its reason; paid, error "0" with Send_id and amount, and the
    // remittance message (bithaoRemittance) goes into the room.

    /** The amount the payment service reports paid (e.g. "10 BHAO"); null, the default, is unpaid. Only test code sets it. */
    public volatile String remittancePaid;

    private void remit(HttpExchange ex, Map<String, List<String>> query) throws IOException {
        String from = String.valueOf(first(query, "user-from"));
        String to = String.valueOf(first(query, "user-to"));
        String roomId = String.valueOf(first(query, "roomId"));
        String paid = remittancePaid;
        String result;
        if (memberOf(roomId, from) == null || memberOf(roomId, to) == null) {
            result = "&error=" + URLEncoder.encode("2: 채팅방 멤버에게만 송금할 수 있습니다", StandardCharsets.UTF_8);
        } else if (paid == null) {
            result = "&error=" + URLEncoder.encode("1: 결제되지 않았습니다", StandardCharsets.UTF_8);
        } else {
            JsonObject message = newMessage(roomId, from);
            message.addProperty("text", str(usersById.get(to), "name") + "님에게 송금");
            message.addProperty("bithaoRemittance", paid);
            messages.add(message);
            push(roomId, "message:added", messageView(message));
            result = "&amount=" + URLEncoder.encode(paid, StandardCharsets.UTF_8) + "&error=0";
        }
        // No payment page is shown: every request is answered at once with a 302 to this server's
        // /zztalk-transfer address. The only checks are that both users are members of the room
        // and whether test code has set remittancePaid, so the amount and the payer's balance are
        // never checked as a payment service would check them.
        ex.getResponseHeaders().set("Location", url() + "/zztalk-transfer?Send_id=" + newId() + result);
        ex.sendResponseHeaders(302, -1);
    }

    // ---- helpers

    private boolean isOwner(String roomId, String userId) {
        JsonObject member = memberOf(roomId, userId);
        return member != null && member.get("owner").getAsBoolean();
    }

    private Set<String> memberIds(String roomId) {
        Set<String> ids = new HashSet<>();
        for (JsonObject m : members) {
            if (roomId.equals(str(m, "room"))) ids.add(str(m, "user"));
        }
        return ids;
    }

    private int point(String roomId, String userId) {
        int sum = 0;
        for (Map.Entry<String, Integer> vote : votes.entrySet()) {
            if (vote.getKey().startsWith(roomId + "|" + userId + "|")) sum += vote.getValue();
        }
        return sum;
    }

    private void push(String roomId, String event, JsonObject payload) {
        SocketServer s = socket;
        if (s != null) s.send(memberIds(roomId), event, payload);
    }

    private static boolean hasTag(JsonObject room, String tag) {
        String bare = tag.startsWith("#") ? tag.substring(1) : tag;
        for (JsonElement t : room.getAsJsonArray("tags")) {
            if (t.getAsString().equals(bare) || t.getAsString().equals("#" + bare)) return true;
        }
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) {
            if (!e.isJsonNull() && e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        if (values != null) values.stream().filter(s -> !s.isEmpty()).forEach(a::add);
        return a;
    }

    private String newId() {
        return String.format("%08x%016x", System.currentTimeMillis() / 1000, ids.incrementAndGet());
    }

    private static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** A mono 8 kHz 16-bit tone of the given length, as a WAV file. */
    private static byte[] wav(int millis) {
        int samples = 8 * millis;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        b.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
        for (int i = 0; i < samples; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        return b.array();
    }

    private JsonArray array(Collection<JsonObject> rows) {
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

    private static String decodePath(String raw) {
        return URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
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
        sendBytes(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }
}

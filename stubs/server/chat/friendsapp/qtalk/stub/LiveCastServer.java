/*
 * Stand-in for the live-cast SDK's servers (com.draroria.sdk Config.restHost, socketUrl, logUrl):
 * on 127.0.0.1 and free ports, a REST server (JDK HttpServer) answering the init request with a
 * peer token and ICE servers, the cast listing and the log uploads, and a WebSocket signalling
 * server (netty) that plays the media server of a cast: it creates casts, answers the caster's
 * offer, offers the cast to each viewer, sends one candidate to each side, and ends a cast for its
 * viewers when the caster leaves. No media flows. When a cast ends it tells the listener set in
 * castEnded (the tests connect it to BackendServer.recordCast) its name, start and length. It
 * serves the calls the app makes (init, cast list, create, join, close); the protocol is the one
 * com.draroria.sdk.network.RestServiceHandler/RestService/SignalWebSocketClient speak.
 */
package chat.friendsapp.qtalk.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.handler.codec.http.websocketx.extensions.compression.WebSocketServerCompressionHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class LiveCastServer {
    private static final String MS_TYPE = "Ms";

    /** A signalling channel: a cast (BROADCAST) or a room channel (ROOM). */
    public static final class Cast {
        public final String id;
        public final String name;
        public final String serviceId;
        public final String type;
        public volatile String status = "WAIT";
        final long startMillis = System.currentTimeMillis();
        final String casterToken;
        String casterOffer;
        final Map<String, Boolean> viewers = new LinkedHashMap<>();   // token -> offer sent

        Cast(String id, String name, String serviceId, String type, String casterToken) {
            this.id = id;
            this.name = name;
            this.serviceId = serviceId;
            this.type = type;
            this.casterToken = casterToken;
        }

        public synchronized int viewerCount() {
            return viewers.size();
        }
    }

    private static final class Peer {
        final String token;
        final String serviceId;
        volatile Channel socket;

        Peer(String token, String serviceId) {
            this.token = token;
            this.serviceId = serviceId;
        }
    }

    /** Told about each cast (BROADCAST) that ended: its name, start and length in milliseconds. */
    public interface CastEndListener {
        void ended(String name, long startMillis, long durationMillis);
    }

    public volatile CastEndListener castEnded;
    private final Gson gson = new Gson();
    private final Map<String, Peer> peers = new ConcurrentHashMap<>();
    private final Map<String, Cast> casts = new ConcurrentHashMap<>();
    private HttpServer http;
    private EventLoopGroup bossGroup;
    private EventLoopGroup workerGroup;
    private int wsPort;

    public LiveCastServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/rest/", this::handleRest);
        http.createContext("/log/", this::handleLog);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        bossGroup = new NioEventLoopGroup(1);
        workerGroup = new NioEventLoopGroup();
        try {
            Channel server = new ServerBootstrap()
                    .group(bossGroup, workerGroup)
                    .channel(NioServerSocketChannel.class)
                    .childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) {
                            ch.pipeline().addLast(
                                    new HttpServerCodec(),
                                    new HttpObjectAggregator(65536),
                                    new WebSocketServerCompressionHandler(),
                                    new WebSocketServerProtocolHandler("/ws", null, true, 65536),
                                    new SignalHandler());
                        }
                    })
                    .bind("127.0.0.1", 0).sync().channel();
            wsPort = ((InetSocketAddress) server.localAddress()).getPort();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return this;
    }

    public String restUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/rest/";
    }

    public String logUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/log/";
    }

    public String socketUrl() {
        return "ws://127.0.0.1:" + wsPort + "/ws";
    }

    /** Points the SDK's Config at this server (remon.rest.url, remon.socket.url, remon.log.url). */
    public LiveCastServer applySystemProperties() {
        System.setProperty("remon.rest.url", restUrl());
        System.setProperty("remon.socket.url", socketUrl());
        System.setProperty("remon.log.url", logUrl());
        return this;
    }

    /** The casts that exist now, by name. */
    public List<Cast> castsNamed(String name) {
        List<Cast> found = new ArrayList<>();
        for (Cast cast : casts.values()) {
            if (cast.name != null && cast.name.equals(name)) found.add(cast);
        }
        return found;
    }

    // ---------------------------------------------------------------- REST

    private void handleRest(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String[] parts = ex.getRequestURI().getPath().substring("/rest/".length()).split("/");
            if (method.equals("POST") && parts.length == 1 && parts[0].equals("init")) {
                init(ex);
            } else if (method.equals("GET") && parts.length == 2 && parts[0].equals("casts")) {
                send(ex, 200, list(parts[1]).toString());
            } else {
                send(ex, 404, "{\"Error\":\"not found\"}");
            }
        } catch (RuntimeException e) {
            send(ex, 400, "{\"Error\":\"" + e.getMessage() + "\"}");
        }
    }

    /**
     * Checks the credential (key of 3 or more characters, service id of 2 or more), issues a peer
     * token, or keeps the one the client sent if it is known, and returns it with the ICE servers.
     */
    private void init(HttpExchange ex) throws IOException {
        JsonObject body = JsonParser.parseString(read(ex)).getAsJsonObject();
        JsonObject credential = body.has("credential") ? body.getAsJsonObject("credential") : new JsonObject();
        String key = str(credential, "key");
        String serviceId = str(credential, "serviceId");
        if (key == null || key.length() < 3 || serviceId == null || serviceId.length() < 2) {
            send(ex, 401, "{\"Error\":\"invalid credential\"}");
            return;
        }
        String token = str(body, "token");
        if (token == null || !peers.containsKey(token)) {
            token = UUID.randomUUID().toString().replace("-", "");
            peers.put(token, new Peer(token, serviceId));
        }
        JsonObject ice = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add("turn:127.0.0.1:3478?transport=udp");
        ice.add("urls", urls);
        ice.addProperty("username", token);
        ice.addProperty("credential", Integer.toHexString(token.hashCode()));
        JsonArray iceServers = new JsonArray();
        iceServers.add(ice);

        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        reply.add("iceServers", iceServers);
        reply.add("credential", credential);
        send(ex, 200, reply.toString());
    }

    private JsonArray list(String serviceId) {
        JsonArray array = new JsonArray();
        for (Cast cast : casts.values()) {
            if (cast.serviceId.equals(serviceId) && cast.type.equals("BROADCAST")) {
                array.add(castJson(cast));
            }
        }
        return array;
    }

    private JsonObject castJson(Cast cast) {
        JsonObject json = new JsonObject();
        json.addProperty("id", cast.id);
        json.addProperty("name", cast.name);
        json.addProperty("serviceId", cast.serviceId);
        json.addProperty("status", cast.status);
        return json;
    }

    private void handleLog(HttpExchange ex) throws IOException {
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 404, "{}");
            return;
        }
        send(ex, 200, read(ex));
    }

    private static String read(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String str(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    // ---------------------------------------------------------------- signalling

    private final class SignalHandler extends SimpleChannelInboundHandler<TextWebSocketFrame> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            JsonObject message = JsonParser.parseString(frame.text()).getAsJsonObject();
            synchronized (LiveCastServer.this) {
                onSignal(ctx.channel(), message);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            synchronized (LiveCastServer.this) {
                for (Peer peer : peers.values()) {
                    if (peer.socket == ctx.channel()) {
                        leaveAll(peer);
                        peer.socket = null;
                    }
                }
            }
            super.channelInactive(ctx);
        }
    }

    private void onSignal(Channel socket, JsonObject message) {
        String command = str(message, "command");
        Peer peer = peers.get(String.valueOf(str(message, "token")));
        if (peer == null) {
            JsonObject error = new JsonObject();
            error.addProperty("command", "error");
            error.addProperty("token", "");
            error.addProperty("code", "4401");
            error.addProperty("body", "unknown token");
            socket.writeAndFlush(new TextWebSocketFrame(error.toString()));
            return;
        }
        peer.socket = socket;
        JsonObject channel = message.has("channel") && message.get("channel").isJsonObject()
                ? message.getAsJsonObject("channel") : new JsonObject();
        String body = str(message, "body");
        Cast cast = str(channel, "id") == null ? null : casts.get(str(channel, "id"));

        switch (String.valueOf(command)) {
            case "create": {
                String type = "ROOM".equals(str(channel, "type")) ? "ROOM" : "BROADCAST";
                String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                Cast created = new Cast(id, str(channel, "name"), peer.serviceId, type, peer.token);
                casts.put(id, created);
                send(peer, "onCreate", channelJson(created, type), null, null);
                break;
            }
            case "join":
                if (cast == null || !"BROADCAST".equals(cast.type)) {
                    sendError(peer, 4404, "channel not found");
                    break;
                }
                cast.viewers.put(peer.token, false);
                send(peer, "onCreate", channelJson(cast, "VIEWER"), null, null);
                offerToViewers(cast);
                break;
            case "reconnect":
                if (cast == null) sendError(peer, 4404, "channel not found");
                break;
            case "sdp":
                onSdp(peer, cast, body);
                break;
            case "candidate":
                // Nothing connects to the peer's candidate; this side's candidate went out with its SDP.
                break;
            case "stateChange":
                if (cast != null && peer.token.equals(cast.casterToken) && body != null) {
                    cast.status = body;
                }
                break;
            case "disconnect":
                if (cast != null) leave(peer, cast);
                break;
            default:
                sendError(peer, 4400, "unknown command " + command);
                break;
        }
    }

    /**
     * The caster's offer is answered (this side receives what it sends) and then offered to every
     * viewer; a viewer's answer needs no reply.
     */
    private void onSdp(Peer peer, Cast cast, String body) {
        if (cast == null || body == null) return;
        JsonObject description = JsonParser.parseString(body).getAsJsonObject();
        String type = str(description, "type");
        String sdp = str(description, "sdp");
        if (peer.token.equals(cast.casterToken) && "offer".equals(type) && sdp != null) {
            cast.casterOffer = sdp;
            sendSdp(peer, cast, "answer", reverse(sdp, "recvonly"));
            sendCandidate(peer, cast);
            offerToViewers(cast);
        }
    }

    private void offerToViewers(Cast cast) {
        if (cast.casterOffer == null) return;
        for (Map.Entry<String, Boolean> viewer : cast.viewers.entrySet()) {
            Peer peer = peers.get(viewer.getKey());
            if (!viewer.getValue() && peer != null) {
                viewer.setValue(true);
                sendSdp(peer, cast, "offer", reverse(cast.casterOffer, "sendonly"));
                sendCandidate(peer, cast);
            }
        }
    }

    /** The caster's media sections with this side's direction and a fresh DTLS role. */
    private static String reverse(String sdp, String direction) {
        return sdp.replace("a=sendrecv\r\n", "a=" + direction + "\r\n")
                .replace("a=sendonly\r\n", "a=" + direction + "\r\n")
                .replace("a=setup:actpass\r\n", "a=setup:" + (direction.equals("recvonly") ? "active" : "actpass") + "\r\n");
    }

    private void sendSdp(Peer peer, Cast cast, String type, String sdp) {
        JsonObject description = new JsonObject();
        description.addProperty("type", type);
        description.addProperty("sdp", sdp);
        send(peer, "sdp", channelJson(cast, null), description.toString(), null);
    }

    private void sendCandidate(Peer peer, Cast cast) {
        JsonObject candidate = new JsonObject();
        candidate.addProperty("sdpMid", "audio");
        candidate.addProperty("sdpMLineIndex", 0);
        // The candidate gives the WebSocket port as a UDP host address, but this server binds only
        // a TCP socket there, so ICE connectivity checks sent to it get no reply, unlike a media
        // server, whose candidates name addresses that answer those checks.
        candidate.addProperty("candidate", "candidate:1 1 udp 2130706431 127.0.0.1 " + wsPort + " typ host generation 0");
        send(peer, "candidate", channelJson(cast, null), candidate.toString(), null);
    }

    /** A caster leaving ends the cast for its viewers; a viewer leaving only leaves. */
    private void leave(Peer peer, Cast cast) {
        if (peer.token.equals(cast.casterToken)) {
            casts.remove(cast.id);
            for (String token : cast.viewers.keySet()) {
                Peer viewer = peers.get(token);
                if (viewer != null) send(viewer, "onDisconnect", channelJson(cast, "VIEWER"), null, null);
            }
            cast.viewers.clear();
            CastEndListener listener = castEnded;
            if (listener != null && "BROADCAST".equals(cast.type)) {
                listener.ended(cast.name, cast.startMillis, System.currentTimeMillis() - cast.startMillis);
            }
        } else {
            cast.viewers.remove(peer.token);
        }
    }

    private void leaveAll(Peer peer) {
        for (Cast cast : new ArrayList<>(casts.values())) {
            if (peer.token.equals(cast.casterToken) || cast.viewers.containsKey(peer.token)) {
                leave(peer, cast);
            }
        }
    }

    private JsonObject channelJson(Cast cast, String type) {
        JsonObject json = new JsonObject();
        json.addProperty("id", cast.id);
        json.addProperty("name", cast.name);
        json.addProperty("type", type != null ? type : cast.type);
        json.addProperty("msType", MS_TYPE);
        return json;
    }

    private void sendError(Peer peer, int code, String reason) {
        send(peer, "error", null, reason, String.valueOf(code));
    }

    private void send(Peer peer, String command, JsonObject channel, String body, String code) {
        Channel socket = peer.socket;
        if (socket == null || !socket.isActive()) return;
        JsonObject message = new JsonObject();
        message.addProperty("command", command);
        message.addProperty("token", peer.token);
        message.addProperty("serviceId", peer.serviceId);
        if (channel != null) message.add("channel", channel);
        if (body != null) message.addProperty("body", body);
        if (code != null) message.addProperty("code", code);
        socket.writeAndFlush(new TextWebSocketFrame(gson.toJson(message)));
    }
}

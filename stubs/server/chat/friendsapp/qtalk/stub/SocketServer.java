/*
 * Stand-in for the app's socket.io push server (qtalk.chat.socket.url, qtalk.room.socket.url,
 * qtalk.live.socket.url): a socket.io server on 127.0.0.1 (netty-socketio, the protocol of the app's
 * socket.io-client 1.0.2). It accepts a connection only with a "token" query parameter that the
 * backend stand-in knows, keeps the connected clients per user id, and pushes the events the app
 * listens to ("message:added", "message:edited", "room:removed", "room:edited") to every client of
 * the users named, the payload as one JSON object. Started by the tests and by the start command.
 */
package chat.friendsapp.qtalk.stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collection;
import java.util.function.Function;

public class SocketServer {
    private final Function<String, String> userIdForToken;
    private final ObjectMapper mapper = new ObjectMapper();
    private SocketIOServer server;
    private int port;

    public SocketServer(Function<String, String> userIdForToken) {
        this.userIdForToken = userIdForToken;
    }

    public SocketServer start() {
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = probe.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // An unknown token is refused at the handshake (HTTP 401), so the client gets connect_error.
        config.setAuthorizationListener(data -> userId(data.getSingleUrlParam("token")) != null);
        server = new SocketIOServer(config);
        // Each client joins the room named by its user's id; leaving on disconnect is the library's.
        server.addConnectListener(client -> {
            String userId = userId(client.getHandshakeData().getSingleUrlParam("token"));
            if (userId == null) {
                client.disconnect();
            } else {
                client.joinRoom(userId);
            }
        });
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** Sends the event with the payload (a Gson JsonObject) to every connected client of these users. */
    public void send(Collection<String> userIds, String event, JsonObject payload) {
        JsonNode data;
        try {
            data = mapper.readTree(payload.toString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String userId : userIds) {
            server.getRoomOperations(userId).sendEvent(event, data);
        }
    }

    /** Number of connected clients of that user (tests wait on it before posting). */
    public int connections(String userId) {
        return server.getRoomOperations(userId).getClients().size();
    }

    public void stop() {
        server.stop();
    }

    private String userId(String token) {
        return token == null ? null : userIdForToken.apply(token);
    }
}

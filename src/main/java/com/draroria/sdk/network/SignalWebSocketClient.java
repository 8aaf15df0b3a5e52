/*
 * Carries the JSON signalling of one session over a WebSocket whose URL comes from the context's
 * config. Every outgoing message starts from newMessage, gains a "channel" object built by
 * channelJson or taken from the context, and leaves through send, which turns write failures into
 * observer errors instead of throwing. Incoming objects are parsed into Message in
 * onSocketReceived and handled one at a time on the main looper by handleMessage, which updates
 * the context's channel and state and drives the PeerConnectionManager. The context is the shared
 * state: the channel stored on onCreate or onConnect is the one later sdp, candidate, message,
 * stateChange and disconnect messages carry.
 */
package com.draroria.sdk.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.draroria.sdk.RemonContext;
import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.RemonState;
import com.draroria.sdk.core.PeerConnectionManager;
import com.draroria.sdk.data.Channel;
import com.draroria.sdk.data.ChannelType;
import com.draroria.sdk.data.Message;
import com.draroria.sdk.data.Room;
import com.draroria.sdk.util.Logger;

import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

/**
 * Signalling socket of one session. Every message is a JSON object with "command", the peer
 * "token" issued by the init request, the "serviceId", and where needed "channel"
 * ({"id","name","type","msType"}), "body" and "receiver".
 *
 * Sent: create, join, connect, reconnect, simulcast, sdp, candidate, message, search, stateChange,
 * disconnect, pong. Received: onCreate (channel created or joined), onConnect, sdp, candidate,
 * message, onSearch, onDisconnect, roomEvent, ping and error. Received messages are handled on the
 * main looper, in arrival order.
 */
public class SignalWebSocketClient extends WebSocketClient
        implements SignalCommandObserver, WebSocketClientHandler.OnSocketReceivedListener {
    private static final String TAG = "SignalWebSocketClient";

    /**
     * Read on every send and on every handled message; it also holds the channel that most
     * outgoing messages attach.
     */
    private RemonContext mRemonContext;
    /**
     * Bound to the main looper, so handleMessage and the observer callbacks it makes run on the
     * main thread in posting order, whatever thread the socket delivers frames on.
     */
    private final Handler mReceiverHandler = new Handler(Looper.getMainLooper());

    public SignalWebSocketClient(RemonContext context, WebSocketClientObserver observer) {
        super(observer);
        mRemonContext = context;
        // A malformed socketUrl does not throw out of the constructor; it is reported to the
        // observer as wsError 4111 and the object is still built.
        try {
            initWebSocket(context.getConfig().socketUrl);
        } catch (Exception e) {
            e.printStackTrace();
            if (mWebSocketClientObserver != null) {
                mWebSocketClientObserver.onError(new RemonException(e, RemonError.wsError, 4111, "invalid URI"));
            }
        }
    }

    /**
     * Connects and completes the WebSocket handshake. On a RECONNECT the channel held by the
     * context is asked for again. False when the connect fails.
     */
    public boolean doConnect(String type) {
        try {
            // The handshaker uses WebSocket version 13, no subprotocol, extensions allowed,
            // default headers and a 65535-byte maximum frame payload; this object is the handler's
            // listener, so received frames arrive in onSocketReceived.
            boolean connected = connectSocket(new WebSocketClientHandler(WebSocketClientHandshakerFactory.newHandshaker(
                    new URI(url), WebSocketVersion.V13, null, true, new DefaultHttpHeaders(), 65535), this));
            // Only a RECONNECT with a channel already stored in the context re-sends reconnect
            // with that channel's id and type; a first connect sends nothing after the handshake.
            if (connected && RECONNECT.equals(type) && mRemonContext != null && mRemonContext.getChannel() != null) {
                reconnectChannel(mRemonContext.getChannel().getId(), mRemonContext.getChannel().getType());
            }
            return connected;
        } catch (Exception e) {
            // Any failure here, including a bad URI, is only logged and reported as false.
            Logger.e(TAG, "failed to connect : " + e.toString());
        }
        return false;
    }

    public void close() {
        try {
            closeSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d(TAG, "close() - signalling socket is closed");
    }

    @Override
    void retryConnectSocket() {
        // Without an observer nothing is retried and nothing is reported.
        if (mWebSocketClientObserver != null) {
            // The observer decides: 0 stops and clears the counter, 1 retries, any other value
            // reports 4241. Traced with 1 every time: calls one to five raise reconnectTryCount
            // from 0 to 5 and each runs doConnect(RECONNECT); the sixth finds 5, resets it to 0
            // and reports 4342.
            int logic = mWebSocketClientObserver.checkStatusToRetry();
            if (logic == 0) {
                reconnectTryCount = 0;
                return;
            } else if (logic == 1) {
                if (reconnectTryCount >= 5) {
                    reconnectTryCount = 0;
                    mWebSocketClientObserver.onError(new RemonException(RemonError.wsError, 4342, "failed to connect server"));
                } else {
                    Log.i(TAG, "doConnect : retry connect ");
                    reconnectTryCount++;
                    doConnect(RECONNECT);
                }
                return;
            }
            mWebSocketClientObserver.onError(new RemonException(RemonError.wsError, 4241, "failed to open web socket"));
        }
    }

    // ---- sending

    private JSONObject newMessage(String command) throws JSONException {
        // Fields every outgoing message starts with; mRemonContext and its config are dereferenced
        // here, and only sendChannelCommand checks for a missing context first.
        JSONObject json = new JSONObject();
        json.put("command", command);
        json.put("token", mRemonContext.getConfig().getToken());
        json.put("serviceId", mRemonContext.getConfig().getServiceId());
        return json;
    }

    private JSONObject channelJson(String id, String name, ChannelType type) throws JSONException {
        JSONObject channel = new JSONObject();
        // org.json's put with a null value removes the key, so a null id, name or type is left out
        // rather than sent as null; join, for example, sends a channel with only id and type.
        channel.put("id", id);
        channel.put("name", name);
        channel.put("type", type == null ? null : type.getType());
        return channel;
    }

    private JSONObject currentChannelJson() throws JSONException {
        Channel channel = mRemonContext.getChannel();
        // Null when no channel has been stored yet; putting that null as "channel" then leaves the
        // key out of the message entirely.
        return channel == null ? null : channel.toJson();
    }

    private void send(JSONObject json) {
        Logger.v(TAG, "send=" + json);
        try {
            // InterruptedException and RemonException from the write go to the observer and are
            // never rethrown, so callers of send cannot see that a message was lost.
            writeAndFlush(json.toString());
        } catch (InterruptedException e) {
            e.printStackTrace();
            if (mWebSocketClientObserver != null) {
                mWebSocketClientObserver.onError(new RemonException(e, RemonError.wsError, 4341, "Can't send ws message to Remon Server"));
            }
        } catch (RemonException e) {
            if (mWebSocketClientObserver != null) {
                mWebSocketClientObserver.onError(e);
            }
        }
    }

    /**
     * Returns false when there is no context or the JSON cannot be built; otherwise the result is
     * whether the socket channel is enabled after the write, not whether the server accepted the
     * command.
     */
    private boolean sendChannelCommand(String command, JSONObject channel, String body) {
        if (mRemonContext == null) {
            return false;
        }
        try {
            JSONObject json = newMessage(command);
            json.put("channel", channel);
            // A null body leaves the key out.
            if (body != null) {
                json.put("body", body);
            }
            send(json);
            return isWebsocketChannelEnabled();
        } catch (JSONException e) {
            Logger.e(TAG, command + ": " + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean createBroadcastChannel(String channelName, String roomName, ChannelType channelType) {
        try {
            // The channel carries the new channel's name and type with no id, and the room name
            // travels in body.
            return sendChannelCommand("create", channelJson(null, channelName, channelType), roomName);
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public boolean createBroadcastRoom(String roomName) {
        try {
            // A room is created as a channel of type ROOM named after the room, with no body.
            return sendChannelCommand("create", channelJson(null, roomName, ChannelType.ROOM), null);
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public boolean simulcastChannelView(String channelName, String roomName, ChannelType channelType) {
        try {
            // Here the channel id holds roomName and body holds channelName, the reverse of
            // create.
            return sendChannelCommand("simulcast", channelJson(roomName, null, channelType), channelName);
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public boolean joinBroadcastChannel(String channelName, ChannelType channelType) {
        try {
            // The channel to join is named by id, with no name.
            return sendChannelCommand("join", channelJson(channelName, null, channelType), null);
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public boolean reconnectChannel(String channelName, ChannelType channelType) {
        try {
            return sendChannelCommand("reconnect", channelJson(channelName, null, channelType), null);
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public void connectChannel(String channelName) {
        try {
            // No type is passed, so the channel object holds only the id.
            sendChannelCommand("connect", channelJson(channelName, null, null), null);
        } catch (JSONException e) {
            Logger.e(TAG, "connectChannel: " + e.getMessage());
        }
    }

    @Override
    public void disconnectionChannel() {
        try {
            JSONObject channel = currentChannelJson();
            // With no stored channel nothing is sent.
            if (channel != null) {
                sendChannelCommand("disconnect", channel, null);
            }
        } catch (JSONException e) {
            Logger.e(TAG, "disconnectionChannel: " + e.getMessage());
        }
    }

    /**
     * The description goes as {"type","sdp"} in the body. isCaster tells the server whether this
     * side publishes (offer towards the media server) or receives.
     */
    @Override
    public void sendSdp(SessionDescription sessionDescription, boolean isCaster) {
        try {
            JSONObject body = new JSONObject();
            // The body is this object serialized to a string, not a nested JSON object.
            body.put("type", sessionDescription.type.canonicalForm());
            body.put("sdp", sessionDescription.description);
            JSONObject json = newMessage("sdp");
            json.put("channel", currentChannelJson());
            json.put("body", body.toString());
            // Only real descriptions carry "code"; sendDummySdp sends none.
            json.put("code", isCaster ? "caster" : "viewer");
            send(json);
        } catch (JSONException e) {
            Logger.e(TAG, "sendSdp: " + e.getMessage());
        }
    }

    @Override
    public void sendDummyCasterSdp() {
        sendDummySdp(SessionDescription.Type.OFFER.canonicalForm());
    }

    @Override
    public void sendDummyViewerSdp() {
        sendDummySdp(SessionDescription.Type.ANSWER.canonicalForm());
    }

    /**
     * A description with an empty SDP, telling the server a side takes part without media.
     */
    @Override
    public void sendDummySdp(String type) {
        try {
            JSONObject body = new JSONObject();
            // The caster variant types the empty description as offer, the viewer variant as
            // answer.
            body.put("type", type);
            body.put("sdp", "");
            JSONObject json = newMessage("sdp");
            json.put("channel", currentChannelJson());
            json.put("body", body.toString());
            send(json);
        } catch (JSONException e) {
            Logger.e(TAG, "sendDummySdp: " + e.getMessage());
        }
    }

    @Override
    public void sendCandidate(IceCandidate candidate) {
        try {
            JSONObject body = new JSONObject();
            // The candidate line itself goes under "candidate", taken from the IceCandidate's sdp
            // field.
            body.put("sdpMid", candidate.sdpMid);
            body.put("sdpMLineIndex", candidate.sdpMLineIndex);
            body.put("candidate", candidate.sdp);
            JSONObject json = newMessage("candidate");
            json.put("channel", currentChannelJson());
            json.put("body", body.toString());
            send(json);
        } catch (JSONException e) {
            Logger.e(TAG, "sendCandidate: " + e.getMessage());
        }
    }

    @Override
    public void searchChannels(String roomName) {
        try {
            // A search carries no channel; the reply comes back as onSearch and is turned into
            // Room objects by parseRooms.
            JSONObject json = newMessage("search");
            json.put("body", roomName);
            send(json);
        } catch (JSONException e) {
            Logger.e(TAG, "searchChannels: " + e.getMessage());
        }
    }

    @Override
    public void sendMessage(String message) {
        sendMessage(message, null);
    }

    /**
     * A user message to everyone in the channel, or only to the receiver when one is given.
     */
    @Override
    public void sendMessage(String message, String receiver) {
        try {
            JSONObject json = newMessage("message");
            json.put("channel", currentChannelJson());
            json.put("body", message);
            if (receiver != null) {
                json.put("receiver", receiver);
            }
            send(json);
        } catch (JSONException e) {
            Logger.e(TAG, "sendMessage: " + e.getMessage());
        }
    }

    @Override
    public void sendStateChange(RemonState remonState) {
        try {
            JSONObject json = newMessage("stateChange");
            json.put("channel", currentChannelJson());
            json.put("body", remonState.getState());
            send(json);
        } catch (JSONException e) {
            Logger.e(TAG, "sendStateChange: " + e.getMessage());
        }
    }

    @Override
    public void sendPong() {
        try {
            // Answer to a server ping handled in handleMessage; it carries only command, token and
            // serviceId.
            send(newMessage("pong"));
        } catch (JSONException e) {
            Logger.e(TAG, "sendPong: " + e.getMessage());
        }
    }

    @Override
    public boolean isEnabled() {
        return isWebsocketChannelEnabled();
    }

    // ---- receiving

    @Override
    public void onSocketReceived(JSONObject jso) throws Exception {
        Logger.v(TAG, "received=" + jso);
        // Anything Message.getMessage cannot read is dropped with a warning and never posted.
        final Message message = Message.getMessage(jso.toString());
        if (message == null) {
            Logger.w(TAG, "unreadable message: " + jso);
            return;
        }
        // Handling is deferred to the main looper, so the context state below is checked when the
        // message is handled, not when it arrived.
        mReceiverHandler.post(() -> handleMessage(message));
    }

    private void handleMessage(Message message) {
        RemonContext ctx = mRemonContext;
        // Once the context is closed, messages still queued are discarded.
        if (ctx == null || ctx.getState() == RemonState.CLOSE) {
            return;
        }
        String command = message.getCommand();
        PeerConnectionManager pcm = ctx.getPeerConnectionManager();
        switch (command) {
            case "onCreate": {
                Channel channel = message.getChannel();
                // The channel is stored before the peer connection is built, so sdp and candidate
                // messages sent afterwards carry it through currentChannelJson. A VIEWER channel
                // starts in CONNECT, every other type in WAIT.
                ctx.setChannel(channel);
                ctx.setRemonState(channel.getType() == ChannelType.VIEWER ? RemonState.CONNECT : RemonState.WAIT);
                if (ctx.getObserver() != null) {
                    ctx.getObserver().onCreateChannel(channel);
                }
                if (pcm != null) {
                    // A missing ICE server list is replaced by an empty one. Only a non-viewer
                    // creates the broadcast offer here; for a viewer no offer is started.
                    pcm.createPeerConnection(ctx.getIceServers() == null ? new ArrayList<>() : ctx.getIceServers());
                    if (channel.getType() != ChannelType.VIEWER) {
                        pcm.createBroadcastOffer();
                    }
                }
                break;
            }
            case "onConnect": {
                Channel channel = message.getChannel();
                ctx.setChannel(channel);
                ctx.setRemonState(RemonState.CONNECT);
                if (ctx.getObserver() != null) {
                    ctx.getObserver().onConnectChannel(channel);
                }
                if (pcm != null) {
                    pcm.createPeerConnection(ctx.getIceServers() == null ? new ArrayList<>() : ctx.getIceServers());
                    // An offer is made only when the server sends code "offer"; with any other
                    // code the peer connection is built but no offer is started here.
                    if ("offer".equals(message.getCode())) {
                        pcm.createOffer();
                    }
                }
                break;
            }
            case "sdp":
                if (pcm != null) {
                    // The body string is handed over unparsed.
                    pcm.setRemoteDescription(message.getBody());
                }
                break;
            case "candidate":
                if (pcm != null) {
                    pcm.addIceCandidate(message.getBody());
                }
                break;
            case "message":
                if (ctx.getObserver() != null) {
                    // A message with a channel reports that channel's id; one without a channel
                    // uses the one-argument callback.
                    if (message.getChannel() != null) {
                        ctx.getObserver().onMessage(message.getChannel().getId(), message.getBody());
                    } else {
                        ctx.getObserver().onMessage(message.getBody());
                    }
                }
                break;
            case "roomEvent":
                if (ctx.getObserver() != null) {
                    ctx.getObserver().onRoomEvent(message.getCode(), message.getBody());
                }
                break;
            case "onSearch":
                if (ctx.getObserver() != null) {
                    ctx.getObserver().onSearchRooms(parseRooms(message.getBody()));
                }
                break;
            case "onDisconnect":
                if (ctx.getObserver() != null) {
                    ctx.getObserver().onDisconnectChannel(message.getChannel() == null ? null : message.getChannel().getId());
                }
                break;
            case "ping":
                sendPong();
                break;
            case "error": {
                int code;
                try {
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric code,
                    // so both fall back to 4200; "4401" gives 4401, "x" gives 4200.
                    code = Integer.parseInt(message.getCode());
                } catch (NumberFormatException e) {
                    code = 4200;
                }
                if (ctx.getObserver() != null) {
                    ctx.getObserver().onError(new RemonException(RemonError.wsError, code, message.getBody()));
                }
                break;
            }
            default:
                Logger.w(TAG, "unknown command: " + command);
                break;
        }
    }

    /**
     * Never returns null; an unreadable body yields an empty list.
     */
    private List<Room> parseRooms(String body) {
        List<Room> rooms = new ArrayList<>();
        try {
            // Any JSONException, from a body that is not an array or an element lacking one of the
            // four keys, ends the loop and keeps what was parsed so far; if the third of four
            // entries has no "status", two rooms come back.
            JSONArray array = new JSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                JSONObject room = array.getJSONObject(i);
                rooms.add(new Room(room.getString("id"), room.getString("name"), room.getString("serviceId"), room.getString("status")));
            }
        } catch (JSONException e) {
            Logger.e(TAG, "onSearch: " + e.getMessage());
        }
        return rooms;
    }
}

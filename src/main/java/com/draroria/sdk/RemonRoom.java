/*
 * Runs one multi-party room over a message WebSocket. `connect` opens the socket, and
 * `RoomWebSocketObserver` later marks the room CONNECTED; `create` then creates or joins a room
 * and builds a `RemonSession` for each participant, keyed by session id in `sessions`. The
 * caller's own session is a PUBLISH session kept in `me`; the others are SUBSCRIBE sessions, taken
 * from the join response or from later onSessionCreated server events. Server session events, room
 * messages and errors arrive through `mMessageCommandObserver` and go to the handlers set on the
 * `RoomCallbacks` and `RoomSocketCallbacks` objects that `create` and `connect` return.
 * `mRemonRoomStatus` is shared with the socket observer, which reads it to decide whether to
 * reconnect or to report errors.
 */
package com.draroria.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.draroria.sdk.data.room.CreateRoomVO;
import com.draroria.sdk.data.room.JoinRoomVO;
import com.draroria.sdk.data.room.SessionVO;
import com.draroria.sdk.network.MessageCommandObserver;
import com.draroria.sdk.network.MessageWebSocketClient;
import com.draroria.sdk.network.WebSocketClientObserver;
import com.draroria.sdk.util.Logger;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class RemonRoom {
    private final static String TAG = "RemonRoom";
    public RemonSession me;
    /**
     * Both start empty; `createRoom` and `joinRoom` overwrite them with the server's values once
     * the response arrives.
     */
    public String roomId = "";
    public String roomName = "";
    /**
     * Keyed by session id. Holds the caller's PUBLISH session and every SUBSCRIBE session.
     * `initRoom` and `closeRoom` close each session before clearing the map.
     */
    public HashMap<String, RemonSession> sessions = new HashMap<>();
    /**
     * The socket observer sets CONNECTED, and `create` proceeds only from that state. `initRoom`
     * drops the status to INIT and `createRoom` or `joinRoom` then sets JOIN, so a second `create`
     * made while in JOIN is rejected with error 4111. `closeRoom` sets CLOSE, and `close` ends in
     * INIT.
     */
    RoomStatus mRemonRoomStatus = RoomStatus.INIT;
    /**
     * Posts error and init callbacks to the main looper, so user handlers run on the main thread
     * after the current call returns.
     */
    Handler mEventHandler = new Handler(Looper.getMainLooper());
    MessageWebSocketClient mWebSocketClient;
    /**
     * Returned by `connect`. Its error handler also receives message errors when no room error
     * handler is set.
     */
    RoomSocketCallbacks mSocketCallbacks = new RoomSocketCallbacks();
    OnInitSocketCallback mInitWebSocketCallback;
    private Config mDefaultConfig;
    private OnRoomCreatedCallback mRoomCreatedCallback = null;
    private RoomCallbacks mRoomCallbacks = new RoomCallbacks();
    private MessageCommandObserver mMessageCommandObserver = new MessageCommandObserver() {
        @Override
        public void onRoomMessage(String res) {
            // With no message handler registered, room messages are dropped.
            if (mRoomCallbacks.messageCallback != null) {
                mRoomCallbacks.messageCallback.onRoomMessage(res);
            }
        }

        @Override
        public void onSessionEvent(String event, SessionVO vo) {
            Logger.d(TAG, "onSessionEvent:" + vo.toString());
            // Only onSessionCreated and onSessionUpdated are handled; any other event name is
            // ignored.
            switch (event) {
                case "onSessionCreated":
                    // Duplicate ids are ignored, so the caller's own session or a session already
                    // taken from the join list is not created twice.
                    if (!sessions.containsKey(vo.id)) {
                        Logger.d(TAG, "onSessionEvent:joined new user");
                        // The new viewer is registered and its peer is built but not connected. It
                        // connects on a later onSessionUpdated that carries a channel.
                        RemonSession session = createViewerSession(RemonSession.Type.SUBSCRIBE, mDefaultConfig, vo);

                        OnRoomEventCallback callback = mRoomCallbacks.eventCallbackHashMap.get("onSessionCreated");
                        if (callback != null)
                            callback.onRoomEvent(session);
                    }
                    break;
                case "onSessionUpdated":
                    RemonSession session = sessions.get(vo.id);
                    if (session != null) {

                        Logger.d(TAG, "onSessionUpdated: type=" + session.type.name() + ",remonState=" + session.getRemonClient().getRemonState());
                        // In any of these three client states only the data is refreshed and the
                        // onUpdated handler fires. Otherwise a subscriber is connected. Example: a
                        // viewer created with no channel gets an update carrying `currChannel`, so
                        // it copies the data and joins that channel.
                        if (session.getRemonClient().getRemonState() == RemonState.COMPLETE
                                || session.getRemonClient().getRemonState() == RemonState.CONNECT
                                || session.getRemonClient().getRemonState() == RemonState.WAIT) {
                            session.setSessionVO(vo);
                            session.onSessionUpdated();
                        } else if (session.type == RemonSession.Type.SUBSCRIBE) {
                            // A subscriber with no channel has nothing to join, so it waits for a
                            // later update.
                            if (vo.currChannel != null) {
                                session.setSessionVO(vo);
                                session.connect();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(RemonException exception) {
            // The room error handler takes precedence. The socket error handler gets the error
            // only when no room handler is set, and with neither set the error is dropped.
            if (mRoomCallbacks.roomErrorCallback != null)
                mRoomCallbacks.roomErrorCallback.onRoomError(exception);
            else if (mSocketCallbacks.socketErrorCallback != null) {
                mSocketCallbacks.socketErrorCallback.onSocketError(exception);
            }
        }
    };
    private WebSocketClientObserver mWebSocketClientObserver = new RoomWebSocketObserver(this);

    public RemonRoom() {

    }

    /**
     * Returns `mSocketCallbacks` at once so the caller can chain `.error(...)`. A connect failure
     * is posted to the handler, so it runs after that handler is registered.
     */
    public RoomSocketCallbacks connect(final String url, final Config config, final OnInitSocketCallback callback) {
        initWebSocket(url, config, callback);
        return mSocketCallbacks;
    }

    // roomNameOrId is the room name when creating, the room id when joining
    public RoomCallbacks create(@NotNull String roomNameOrId, boolean isCreator, @NotNull String note, OnRoomCreatedCallback callback) {
        // The error is posted rather than raised so that an error handler registered on the
        // returned `RoomCallbacks` still receives it.
        if (mRemonRoomStatus != RoomStatus.CONNECTED) {
            mEventHandler.post(() -> {
                RemonException exception = new RemonException(RemonError.initError, 4111, "Socket is not connected or other connection is available");
                if (mRoomCallbacks.roomErrorCallback != null)
                    mRoomCallbacks.roomErrorCallback.onRoomError(exception);
            });
        } else {
            // Closes and drops any sessions left from an earlier room before entering the new one.
            initRoom(mDefaultConfig);
            if (isCreator) {
                createRoom(roomNameOrId, mDefaultConfig, note, callback);
            } else {
                joinRoom(roomNameOrId, mDefaultConfig, note, callback);
            }
        }
        // Returned even on failure, so chained registration still works.
        return mRoomCallbacks;
    }

    /**
     * Tears down the sessions and sets CLOSE but keeps the socket open, unlike `close`.
     */
    public void leave() {
        leaveRoom();
        closeRoom();
    }

    /**
     * `closeRoom` sets CLOSE before the socket is closed, then the status is reset to INIT.
     */
    public void close() {
        closeRoom();
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
            mWebSocketClient = null;
        }
        mRemonRoomStatus = RoomStatus.INIT;
    }

    /**
     * Without a socket client this does nothing and the callback is never invoked.
     */
    public void fetchRooms(String token, MessageWebSocketClient.OnWebSocketCallback callback) {
        if (mWebSocketClient != null)
            mWebSocketClient.fetchRooms(token, callback);
    }

    public int getSessionCount() {
        return sessions.size();
    }

    public RemonSession getSession(String sessionId) {
        return sessions.get(sessionId);
    }

    private void initWebSocket(String serverUrl, Config config, OnInitSocketCallback callback) {
        Logger.d(TAG, "initWebSocket");
        // A null config falls back to a default `Config`. `mDefaultConfig` is then used for every
        // room and session created later.
        if (config == null)
            mDefaultConfig = new Config();
        else
            mDefaultConfig = config;

        Logger.initialize(mDefaultConfig);
        mInitWebSocketCallback = callback;
        MessageWebSocketClient webSocketClient = new MessageWebSocketClient(serverUrl, mWebSocketClientObserver, mMessageCommandObserver);
        // On failure the new client is discarded and `mWebSocketClient` keeps its earlier value.
        // On success the client is stored, but the status becomes CONNECTED only when the
        // observer's `onConnectSocket` fires.
        boolean canGo = webSocketClient.doConnect();
        if (!canGo) {
            Log.i(TAG, "doConnect false");
            mEventHandler.post(() -> {
                RemonException exception = new RemonException(RemonError.wsError, 4341, "Websocket has failed to connect server");
                if (mSocketCallbacks.socketErrorCallback != null)
                    mSocketCallbacks.socketErrorCallback.onSocketError(exception);
            });
        } else {
            mWebSocketClient = webSocketClient;
            Logger.v(TAG, "after setWebSocketClient");
        }
    }

    /**
     * Leaves status INIT; both callers in `create` move it to JOIN straight after.
     */
    private void initRoom(Config config) {
        for (RemonSession session : sessions.values())
            session.close();
        sessions.clear();
        mRemonRoomStatus = RoomStatus.INIT;
    }

    private void createRoom(String roomName, Config config, String note, OnRoomCreatedCallback callback) {
        RemonRoom room = this;
        this.roomName = roomName;
        this.mRoomCreatedCallback = callback;

        // JOIN is set before the request, so a disconnect while it is pending makes the observer
        // reconnect.
        mRemonRoomStatus = RoomStatus.JOIN;
        // The response is cast to the create-room type, and the server-assigned room id and name
        // replace the local ones.
        mWebSocketClient.createRoom(config.serviceToken, roomName, note, response -> {
            CreateRoomVO.Response result = (CreateRoomVO.Response) response;
            room.roomId = result.room.roomId;
            room.roomName = result.room.roomName;
            // `onCreateSession` fires before the caller's own session exists.
            if (mRoomCreatedCallback != null)
                mRoomCreatedCallback.onCreateSession();

            // The caller's PUBLISH session is registered as `me`, announced through the
            // onSessionCreated handler and connected, which creates a cast on the channel held in
            // its `vo`.
            RemonSession session = room.createSenderSession(RemonSession.Type.PUBLISH, config, result.sessionId, note, result.sessionToken);
            OnRoomEventCallback eventCallback = mRoomCallbacks.eventCallbackHashMap.get("onSessionCreated");
            if (eventCallback != null)
                eventCallback.onRoomEvent(session);
            session.connect();
        });
    }

    private void joinRoom(String roomId, Config config, String note, OnRoomCreatedCallback callback) {
        RemonRoom room = this;

        // Set from the argument now; replaced by the server's id when the response arrives.
        this.roomId = roomId;
        mRoomCreatedCallback = callback;

        mRemonRoomStatus = RoomStatus.JOIN;

        mWebSocketClient.joinRoom(config.serviceToken, roomId, note, response -> {
            JoinRoomVO.Response result = (JoinRoomVO.Response) response;
            room.roomId = result.room.roomId;
            room.roomName = result.room.roomName;
            if (mRoomCreatedCallback != null)
                mRoomCreatedCallback.onCreateSession();

            // With no session list the method returns after `onCreateSession`, and no session, not
            // even the caller's, is created.
            if (result.room.sessionList == null)
                return;
            RemonSession session = room.createSenderSession(RemonSession.Type.PUBLISH, config, result.sessionId, note, result.sessionToken);
            OnRoomEventCallback eventCallback = mRoomCallbacks.eventCallbackHashMap.get("onSessionCreated");
            if (eventCallback != null)
                eventCallback.onRoomEvent(session);

            // Skips the entry matching the caller's own session id so the caller is not added as a
            // subscriber.
            for (SessionVO vo : result.room.sessionList) {
                if (!vo.id.equals(result.sessionId)) {
                    RemonSession viewSession = room.createViewerSession(RemonSession.Type.SUBSCRIBE, config, vo);
                    if (eventCallback != null)
                        eventCallback.onRoomEvent(viewSession);
                }
            }
            // Connects every session in the map. The publisher always connects, and a subscriber
            // connects only if its channel is known. Example: a list of three that includes the
            // caller with one channel-less peer gives the publisher plus one viewer connecting
            // now, while the other waits for onSessionUpdated.
            for (RemonSession viewSession : sessions.values()) {
                if (viewSession.type == RemonSession.Type.PUBLISH)
                    viewSession.connect();
                else {
                    if (viewSession.vo.currChannel != null) {
                        viewSession.connect();
                    }
                }

            }
        });
    }

    /**
     * CLOSE stops the observer from reconnecting or reporting socket errors, and `me` is cleared
     * along with the map.
     */
    private void closeRoom() {
        for (RemonSession session : sessions.values())
            session.close();
        sessions.clear();
        mRemonRoomStatus = RoomStatus.CLOSE;
        me = null;
    }

    private void leaveRoom() {

    }

    private void modifyRoom() {

    }

    private void deleteRoom() {

    }

    /**
     * Sends the session's token and `vo` to the server and ignores the result. Does nothing
     * without a socket client. Called by `RemonSession.update` and when a publisher or call
     * completes.
     */
    void updateSession(RemonSession session) {
        if (mWebSocketClient != null) {
            mWebSocketClient.updateSession(session.token, session.vo, result -> {
            });
        }
    }

    /**
     * Registers under `vo.id`; an existing entry with that id is replaced in the map. A PUBLISH
     * type also becomes `me`.
     */
    private RemonSession createViewerSession(RemonSession.Type type, Config config, SessionVO vo) {
        RemonSession session = new RemonSession(this, type, config, vo);
        session.createPeer();
        if (type == RemonSession.Type.PUBLISH)
            me = session;
        sessions.put(vo.id, session);
        return session;
    }

    /**
     * Like `createViewerSession` but keyed by the server's session id, and it keeps the session
     * token needed by `updateSession`.
     */
    private RemonSession createSenderSession(RemonSession.Type type, Config config, String sessionId, String note, String token) {
        RemonSession session = new RemonSession(this, type, config, sessionId, note, token);
        session.createPeer();
        if (type == RemonSession.Type.PUBLISH)
            me = session;
        sessions.put(sessionId, session);
        return session;
    }

    public enum Event {
        ROOM, JOINED, LEAVED
    }

    public interface OnRoomCreatedCallback {
        void onCreateSession();
    }

    public interface OnSocketErrorCallback {
        void onSocketError(RemonException exception);
    }

    public interface OnInitSocketCallback {
        void onInitSocket();
    }

    public interface OnRoomErrorCallback {
        void onRoomError(RemonException exception);
    }

    public interface OnRoomEventCallback {
        void onRoomEvent(RemonSession roomSession);
    }

    public interface OnRoomMessageCallback {
        void onRoomMessage(String msg);
    }

    /**
     * Moves INIT → CONNECTED (socket up) → JOIN (room requested) → CLOSE (room closed); `close`
     * returns to INIT.
     */
    public enum RoomStatus {
        INIT, CONNECTED, JOIN, CLOSE
    }

    /**
     * Fluent holder for room handlers. Event handlers are looked up by name, and this class looks
     * up only onSessionCreated.
     */
    public class RoomCallbacks {
        private OnRoomErrorCallback roomErrorCallback = null;
        private OnRoomMessageCallback messageCallback = null;
        private HashMap<String, OnRoomEventCallback> eventCallbackHashMap = new HashMap<>();

        public RoomCallbacks() {
        }

        public RoomCallbacks error(OnRoomErrorCallback callback) {
            roomErrorCallback = callback;
            return this;
        }

        public RoomCallbacks message(OnRoomMessageCallback callback) {
            messageCallback = callback;
            return this;
        }

        /**
         * Registering the same event name again replaces the earlier handler.
         */
        public RoomCallbacks on(String eventName, OnRoomEventCallback callback) {
            eventCallbackHashMap.put(eventName, callback);
            return this;
        }
    }

    /**
     * Its `error` returns void, so unlike `RoomCallbacks` it cannot be chained.
     */
    public class RoomSocketCallbacks {
        OnSocketErrorCallback socketErrorCallback;

        public RoomSocketCallbacks() {
        }

        public void error(OnSocketErrorCallback callback) {
            socketErrorCallback = callback;
        }
    }
}

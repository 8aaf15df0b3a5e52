/*
 * Runs a JSON request and response protocol for rooms over a Netty-based websocket. Each request
 * method builds a VO with a random tx and stores a ResponseItem, holding the callback and the
 * expected response class, in a synchronized map keyed by that tx. It then sends the Gson-encoded
 * request. Incoming frames reach onSocketReceived, which drops acks and matches replies by tx. A
 * matched reply is decoded into the stored class, and its callback is posted to the Android main
 * thread. Event and error frames with no pending tx go to the MessageCommandObserver. close()
 * clears pending callbacks before closing the socket.
 */
package com.draroria.sdk.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.data.room.CreateRoomVO;
import com.draroria.sdk.data.room.DeleteRoomVO;
import com.draroria.sdk.data.room.ErrorVO;
import com.draroria.sdk.data.room.EventVO;
import com.draroria.sdk.data.room.FetchRoomVO;
import com.draroria.sdk.data.room.FetchRoomsVO;
import com.draroria.sdk.data.room.JoinRoomVO;
import com.draroria.sdk.data.room.ModifyRoomVO;
import com.draroria.sdk.data.room.RoomVO;
import com.draroria.sdk.data.room.SessionVO;
import com.draroria.sdk.data.room.SubscribeVO;
import com.draroria.sdk.data.room.UpdateSessionVO;
import com.draroria.sdk.util.Logger;

import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

import java.lang.reflect.Type;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessageWebSocketClient extends WebSocketClient implements WebSocketClientHandler.OnSocketReceivedListener {

    final private static String TAG = "MessageWebSocketClient";
    private MessageCommandObserver mCommandObserver;
    private Gson mGson = new Gson();
    /**
     * Bound to the main looper, so reply callbacks run on the UI thread. Observer calls in
     * onSocketReceived are made directly on the thread that delivers the frame.
     */
    private Handler mReceiverHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending replies keyed by tx. The map is synchronized because request methods add entries
     * while the receive path and close() remove them.
     */
    private Map<String, ResponseItem> mResponseMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * An initWebSocket failure is caught and reported to the observer as error 4111 instead of
     * being thrown from the constructor.
     */
    public MessageWebSocketClient(String url, WebSocketClientObserver observer, MessageCommandObserver commandObserver) {
        super(observer);
        mCommandObserver = commandObserver;

        try {
            initWebSocket(url);

        } catch (Exception e) {
            e.printStackTrace();
            if (mWebSocketClientObserver != null) {
                RemonException ex = new RemonException(e, RemonError.wsError, 4111, "invalid URI");
                mWebSocketClientObserver.onError(ex);
            }
        }
    }

    /**
     * Builds a version 13 handshaker for the stored url with no subprotocol, extensions allowed
     * and a 65535-byte frame limit, and registers this client as the receive listener. Returns
     * false if building the handshaker or connecting throws.
     */
    public boolean doConnect() {
        try {
            return connectSocket(new WebSocketClientHandler(WebSocketClientHandshakerFactory.newHandshaker(
                    new URI(url), WebSocketVersion.V13, null, true, new DefaultHttpHeaders(), 65535), this));
        } catch (Exception e) {
            Logger.e(TAG, "failed to connect : " + e.toString());
        }

        return false;
    }

    /**
     * Pending callbacks are cleared first, so no reply callback fires after close. Errors while
     * closing the socket are only printed.
     */
    public void close() {
        if (mResponseMap != null) {
            mResponseMap.clear();
        }
        try {
            closeSocket();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d(TAG, "close() - WSClient close is done");
    }

    /**
     * The observer decides whether to retry. A result of 0 stops silently and resets the counter,
     * and 1 retries. A null observer, or any other result, reports error 4241.
     */
    @Override
    void retryConnectSocket() {
        if (mWebSocketClientObserver != null) {

            // 0: stop retrying, 1: retry connecting
            int logic = mWebSocketClientObserver.checkStatusToRetry();
            if (logic == 0) {
                reconnectTryCount = 0;
                return;
            } else if (logic == 1) {

                // Example: after five retries reconnectTryCount is 5, so the next call reports
                // 4342 and resets the counter to 0 instead of connecting again.
                if (reconnectTryCount >= 5) {
                    reconnectTryCount = 0;
                    if (mWebSocketClientObserver != null) {
                        RemonException RemonException = new RemonException(RemonError.wsError, 4342, "failed to connect server");
                        mWebSocketClientObserver.onError(RemonException);
                    }
                } else {
                    Log.i(TAG, "doConnect : retry connect ");
                    reconnectTryCount++;
                    doConnect();
                }

                return;
            }
        }

        if (mWebSocketClientObserver != null) {
            RemonException RemonException = new RemonException(RemonError.wsError, 4241, "failed to open web socket");
            mWebSocketClientObserver.onError(RemonException);
        }
    }

    /**
     * Send failures become observer errors instead of being thrown. An interrupt becomes 4341, and
     * a RemonException is passed on unchanged. Any callback already stored for that request stays
     * in the map.
     */
    private void sendMsg(String message){
        Logger.v(TAG, "send=" + message);
        try {
            writeAndFlush(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
            RemonException RemonException = new RemonException(e, RemonError.wsError, 4341, "Can't send ws message to Remon Server");
            mWebSocketClientObserver.onError(RemonException);
        } catch (RemonException e) {
            mWebSocketClientObserver.onError(e);
        }
    }

    /**
     * A second put with the same tx replaces the earlier item. Because tx values are random UUIDs,
     * such clashes are not expected.
     */
    private void addResponseCallback(String tx, OnWebSocketCallback callback, Class _class) {
        mResponseMap.put(tx, this.new ResponseItem(callback,  _class));
    }

    // Request Method

    public void createRoom(String authToken, String roomName, String note, OnWebSocketCallback callback) {
        // The room is always BROADCAST, so its session cap is 100. The callback is registered
        // before sending so that a fast reply finds its entry.
        CreateRoomVO.Request createRoom = new CreateRoomVO.Request(authToken, RoomVO.RoomType.BROADCAST, roomName, note);
        addResponseCallback(createRoom.tx, callback, CreateRoomVO.Response.class);
        sendMsg(mGson.toJson(createRoom));
    }

    public void joinRoom(String authToken, String roomId, String note, OnWebSocketCallback callback) {
        JoinRoomVO.Request joinRoom = new JoinRoomVO.Request(authToken, roomId, note);
        addResponseCallback(joinRoom.tx, callback, JoinRoomVO.Response.class);
        sendMsg(mGson.toJson(joinRoom));
    }

    public void deleteRoom(OnWebSocketCallback callback) {
        DeleteRoomVO.Request deleteRoom = new DeleteRoomVO.Request();
        addResponseCallback(deleteRoom.tx, callback, DeleteRoomVO.Response.class);
        sendMsg(mGson.toJson(deleteRoom));
    }

    public void fetchRooms(String authToken, OnWebSocketCallback callback) {
        // Asks only for BROADCAST rooms.
        FetchRoomsVO.Request fetchRooms = new FetchRoomsVO.Request(authToken, RoomVO.RoomType.BROADCAST);
        addResponseCallback(fetchRooms.tx, callback, FetchRoomsVO.Response.class);
        sendMsg(mGson.toJson(fetchRooms));
    }

    public void fetchRoom(String authToken, String roomId, OnWebSocketCallback callback) {
        FetchRoomVO.Request fetchRoom = new FetchRoomVO.Request(authToken, roomId);
        addResponseCallback(fetchRoom.tx, callback, FetchRoomVO.Response.class);
        sendMsg(mGson.toJson(fetchRoom));
    }

    public void subscribe(boolean enable, String target, OnWebSocketCallback callback) {
        SubscribeVO.Request subscribe = new SubscribeVO.Request(enable, target);
        addResponseCallback(subscribe.tx, callback, SubscribeVO.Response.class);
        sendMsg(mGson.toJson(subscribe));
    }

    public void modifyRoom(OnWebSocketCallback callback) {
        ModifyRoomVO.Request modifyRoom = new ModifyRoomVO.Request();
        addResponseCallback(modifyRoom.tx, callback, ModifyRoomVO.Response.class);
        sendMsg(mGson.toJson(modifyRoom));
    }

    public void fetchMessages(OnWebSocketCallback callback) {
    }

    public void updateSession(String sessionToken, SessionVO session, OnWebSocketCallback callback) {
        UpdateSessionVO.Request updateSession = new UpdateSessionVO.Request();
        updateSession.sessionToken = sessionToken;
        updateSession.session = session;
        addResponseCallback(updateSession.tx, callback, UpdateSessionVO.Response.class);
        sendMsg(mGson.toJson(updateSession));
    }

    public void leavRoom() {
    }

    /**
     * Every frame must carry command and tx strings, including event frames. Otherwise org.json's
     * getString throws JSONException, which propagates to the caller.
     */
    public void onSocketReceived(JSONObject jsonReceived) throws Exception {
        Logger.d(TAG, jsonReceived.toString());
        String json = jsonReceived.toString();
        String command = jsonReceived.getString("command");
        String tx = jsonReceived.getString("tx");

        // Acks are dropped before the tx lookup, so they never consume a pending callback. Only
        // this comparison ignores case.
        if ("ack".compareToIgnoreCase(command) == 0) {
            return;
        }

        if (mResponseMap.containsKey(tx)) {
            // An error reply removes the pending entry, so the request's callback never runs and
            // the error goes to the command observer instead. A non-numeric errorCode makes
            // parseInt throw NumberFormatException out of this method.
            if(command.equals("error")) {
                mResponseMap.remove(tx);
                ErrorVO errorVO = mGson.fromJson(json, ErrorVO.class);
                int statusCode  = Integer.parseInt(errorVO.errorCode);
                RemonException exception = new RemonException(RemonError.wsError, statusCode, errorVO.reason);
                mCommandObserver.onError(exception);
            } else {
                MessageWebSocketClient.ResponseItem item = mResponseMap.remove(tx);
                // remove can return null if close() cleared the map after containsKey, and this
                // check skips that case.
                if (item != null) {
                    // Gson decodes the whole frame into the class recorded at request time, for
                    // example CreateRoomVO.Response for createRoom. Decoding happens on this
                    // thread, and only the callback is posted.
                    Object object = mGson.fromJson(json, item._class);
                    mReceiverHandler.post(() -> item.callback.onReceive(object));
                }
            }

        } else if (command.equals("onEvent")) {
            // Events are read only when the tx matches no pending request. Session created,
            // updated and deleted events decode the nested event object and pass its body payload
            // to the observer. Room deleted, room modified and unknown types are ignored.
            JSONObject jObj = jsonReceived.getJSONObject("event");
            String kind = jObj.toString();
            String type = jObj.getString("type");

            switch (type) {
                case "onRoomDeleted" :
                    break;

                case "onSessionDeleted" :
                case "onSessionCreated" :
                case "onSessionUpdated" :
                    // The TypeToken keeps the SessionVO type argument, which a plain EventVO.class
                    // would lose to erasure, so that body.payload decodes as a SessionVO.
                    Type eventSessionVO = new TypeToken<EventVO<SessionVO>>(){}.getType();
                    EventVO<SessionVO> event = mGson.fromJson(kind, eventSessionVO);
                    mCommandObserver.onSessionEvent(type, event.body.payload);
                    break;

                case "onRoomModified" :
                    break;
            }
        } else if (command.equals("error")) {
            // Errors with no pending tx, including those arriving after close() cleared the map,
            // reach the observer the same way as matched ones.
            ErrorVO errorVO = mGson.fromJson(json, ErrorVO.class);
            int statusCode  = Integer.parseInt(errorVO.errorCode);
            RemonException exception = new RemonException(RemonError.wsError, statusCode, errorVO.reason);
            mCommandObserver.onError(exception);
        }
    }

    /**
     * Receives the decoded response object. Callers cast it to the response class of the request
     * they made.
     */
    public interface OnWebSocketCallback {
        void onReceive(Object object);
    }

    /**
     * Pairs a callback with the class Gson should decode its reply into. It is an inner class, so
     * instances are created with this.new.
     */
    class ResponseItem {
        Class _class;
        OnWebSocketCallback callback;
        ResponseItem(OnWebSocketCallback callback, Class _class) {
            this._class = _class;
            this.callback = callback;
        }
    }

}

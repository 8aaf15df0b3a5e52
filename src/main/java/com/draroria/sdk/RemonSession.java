/*
 * Wraps one room participant: a `SessionVO` describing it, plus either a `RemonCast` (PUBLISH,
 * SUBSCRIBE) or a `RemonCall` (DUPLEX) client carrying the media. `RemonRoom` constructs it, calls
 * `createPeer` to build the client and wire its callbacks, then calls `connect` to start it on
 * `vo.currChannel`. Client callbacks copy the assigned channel into `vo`, push the session back
 * through the room's `updateSession`, record the latest error and fire handlers registered with
 * `on` under names such as onComplete, onClose, onSwitchCamera and onUpdated. `close` shuts the
 * client and detaches the room.
 */
package com.draroria.sdk;

import com.draroria.sdk.data.room.SessionVO;

import java.util.HashMap;

public class RemonSession {
    private RemonCast mRemonCast;
    private RemonCall mRemonCall;
    private RemonRoom mRemonRoom;
    /**
     * One handler per event name; registering a name again replaces the earlier handler.
     */
    private HashMap<String, RemonSession.OnSessionEventCallback> mEventCallbacks = new HashMap<>();
    private RemonException mLatestError;
    public Type type;
    public Object tag;
    /**
     * Owned by this session. `setSessionVO` copies fields into it rather than keeping the caller's
     * object.
     */
    public SessionVO vo = new SessionVO();
    public Config config;
    /**
     * Session token sent along with session updates
     */
    String token;

    /**
     * Viewer form: identity comes from the server's `vo`, then all its fields are copied in,
     * including the channel to join.
     */
    RemonSession(RemonRoom room, RemonSession.Type type, Config config, SessionVO vo) {
        init(room, type, vo.id, vo.note, config);
        setSessionVO(vo);
    }

    /**
     * Sender form: keeps the token that `updateSession` sends with every update.
     */
    RemonSession(RemonRoom room, RemonSession.Type type, Config config, String sessionId, String note, String token) {
        init(room, type, sessionId, note, config);
        this.token = token;
    }

    void init(RemonRoom room, RemonSession.Type type, String sessionId, String note, Config config) {
        mRemonRoom = room;
        this.type = type;
        vo.id = sessionId;
        vo.note = note;
        vo.sessionType = type.name();
        // Tries to keep a per-session copy of the config. On `CloneNotSupportedException` the
        // field stays null and the shared config is used.
        try {
            this.config = config.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        if (this.config == null)
            this.config = config;
    }

    /**
     * Copies field by field; `sessionType` is overwritten with the incoming value, replacing the
     * one `init` derived from `type`.
     */
    void setSessionVO(SessionVO vo) {
        this.vo.id = vo.id;
        this.vo.isOnline = vo.isOnline;
        this.vo.note = vo.note;
        this.vo.camera = vo.camera;
        this.vo.mic = vo.mic;
        this.vo.currChannel = vo.currChannel;
        this.vo.isPublished = vo.isPublished;
        this.vo.sessionType = vo.sessionType;
    }

    public RemonSession on(String event, OnSessionEventCallback callback) {
        mEventCallbacks.put(event, callback);
        return this;
    }

    /**
     * Does nothing once `close` or an onClose callback has detached the room.
     */
    public void update() {
        if (mRemonRoom != null)
            mRemonRoom.updateSession(this);
    }

    public RemonException getLatestError() {
        return mLatestError;
    }

    /**
     * Changes `vo` and the local track only; call `update` to send the new state to the server.
     */
    public void setLocalAudioEnabled(boolean enabled) {
        vo.mic = enabled;
        getRemonClient().setLocalAudioEnabled(enabled);
    }

    public void setLocalVideoEnabled(boolean enabled) {
        vo.camera = enabled;
        getRemonClient().setLocalVideoEnabled(enabled);
    }

    /**
     * DUPLEX uses the call client and other types use the cast client. The result is null before
     * `createPeer` and after `close`.
     */
    public RemonClient getRemonClient() {
        if (type == Type.DUPLEX)
            return mRemonCall;
        else
            return mRemonCast;
    }

    void onSessionUpdated() {
        OnSessionEventCallback callback = mEventCallbacks.get("onUpdated");
        if (callback != null)
            callback.onSessionEvent(this);
    }

    /**
     * Must run before `connect`, which uses the client built here without checking it.
     */
    void createPeer() {
        switch (type) {
            case PUBLISH:
                initCast();
                break;
            case SUBSCRIBE:
                initCastViewer();
                break;
            case DUPLEX:
                initCall();
        }
    }

    /**
     * Clearing `mRemonRoom` makes later `update` calls no-ops.
     */
    void close() {
        if (mRemonCall != null) {
            mRemonCall.close();
            mRemonCall = null;
        }
        if (mRemonCast != null) {
            mRemonCast.close();
            mRemonCast = null;
        }
        mRemonRoom = null;
    }

    /**
     * A publisher starts published with mic and camera on. Its completion sends `vo`, including
     * the channel stored by onCreate, to the room, so peers can join that channel.
     */
    private void initCast() {
        RemonSession me = this;
        vo.isPublished = true;
        vo.mic = true;
        vo.camera = true;
        mRemonCast = new RemonCast();
        mRemonCast.onInit(() -> {
        });
        mRemonCast.onCreate(currChannel -> me.vo.currChannel = currChannel);
        mRemonCast.onComplete(() -> {
            if (mRemonRoom != null)
                mRemonRoom.updateSession(me);

            OnSessionEventCallback callback = mEventCallbacks.get("onComplete");
            if (callback != null)
                callback.onSessionEvent(me);
        });
        mRemonCast.onClose(() -> {
            OnSessionEventCallback callback = mEventCallbacks.get("onClose");
            if (callback != null)
                callback.onSessionEvent(me);
            // Clears the tag and references once closed, so `getRemonClient` returns null
            // afterwards.
            tag = null;
            mRemonCast = null;
            mRemonRoom = null;
        });
        mRemonCast.onError(exception -> mLatestError = exception);
        mRemonCast.onSwitchCameraDone(result -> {
            OnSessionEventCallback callback = mEventCallbacks.get("onSwitchCamera");
            if (callback != null)
                callback.onSessionEvent(me);
        });
    }

    /**
     * A viewer starts unpublished with mic and camera off. Unlike a publisher, it does not report
     * to the room on completion.
     */
    private void initCastViewer() {
        RemonSession me = this;
        vo.isPublished = false;
        vo.mic = false;
        vo.camera = false;
        mRemonCast = new RemonCast();
        mRemonCast.onInit(() -> {
        });
        mRemonCast.onJoin(() -> {
        });
        mRemonCast.onComplete(() -> {
            OnSessionEventCallback callback = mEventCallbacks.get("onComplete");
            if (callback != null)
                callback.onSessionEvent(me);
        });
        mRemonCast.onClose(() -> {
            OnSessionEventCallback callback = mEventCallbacks.get("onClose");
            if (callback != null)
                callback.onSessionEvent(me);
            tag = null;
            mRemonCast = null;
            mRemonRoom = null;
        });
        mRemonCast.onError(exception -> mLatestError = exception);
    }

    /**
     * Mirrors the publisher, but the channel arrives through onConnect.
     */
    private void initCall() {
        RemonSession me = this;
        vo.isPublished = true;
        vo.mic = true;
        vo.camera = true;
        mRemonCall = new RemonCall();
        mRemonCall.onInit(() -> {
        });
        mRemonCall.onConnect(currChannel -> me.vo.currChannel = currChannel);
        mRemonCall.onComplete(() -> {
            if (mRemonRoom != null)
                mRemonRoom.updateSession(me);

            OnSessionEventCallback callback = mEventCallbacks.get("onComplete");
            if (callback != null)
                callback.onSessionEvent(me);
        });
        mRemonCall.onError(exception -> mLatestError = exception);
        mRemonCall.onClose(closeType -> {
            OnSessionEventCallback callback = mEventCallbacks.get("onClose");
            if (callback != null)
                callback.onSessionEvent(me);
            tag = null;
            mRemonCall = null;
            mRemonRoom = null;
        });
    }

    /**
     * Needs `createPeer` first. Each branch initialises the client with this session's config,
     * then creates, joins or connects on `vo.currChannel`.
     */
    void connect() {
        switch (type) {
            case PUBLISH:
                mRemonCast.initRemon(config);
                mRemonCast.create(vo.currChannel);
                break;
            case SUBSCRIBE:
                mRemonCast.initRemon(config);
                mRemonCast.join(vo.currChannel);
                break;
            case DUPLEX:
                mRemonCall.initRemon(config);
                mRemonCall.connect(vo.currChannel);
                break;
        }
    }

    public enum Type {
        DUPLEX, PUBLISH, SUBSCRIBE
    }

    public interface OnSessionEventCallback {
        void onSessionEvent(RemonSession session);
    }
}

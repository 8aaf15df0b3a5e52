/*
 * Wraps one publish or subscribe connection within a conference room. It is built with its
 * conference, a type and an optional config. createPeer then registers the callbacks for that
 * type, and connect initialises the client and either creates a room (PUBLISH) or joins a peer
 * (SUBSCRIBE). Create and join run at once if initialisation has finished; otherwise they wait for
 * the init callback. Channel creation, close and room events arrive through overridden client
 * methods and are posted to the callback handler, which relays them to the conference or to
 * callbacks registered by name with on().
 */
package com.draroria.sdk;

import com.draroria.sdk.data.Channel;
import com.draroria.sdk.data.CloseType;
import com.draroria.sdk.stat.RemonStatReport;
import com.draroria.sdk.util.Logger;

import java.util.HashMap;

public class RemonParticipant extends RemonClient{

    public enum Type {
        PUBLISH, SUBSCRIBE
    }
    private static final String TAG = "RemonParticipant";

    public Type type;
    /**
     * For PUBLISH, replaced by the created channel's id once onCreateChannel reports it.
     */
    public String id;
    private OnCreateCallback onCreate;
    private OnJoinCallback onJoin;
    private OnCloseCallback onClose;
    /**
     * Holds one callback per event name, so a second on() with the same name replaces the first.
     * This class looks up onSwitchCamera for PUBLISH, and onComplete, onClose and onError for
     * SUBSCRIBE.
     */
    private HashMap<String, OnParticipantEventCallback> mEventCallbacks = new HashMap<>();
    public Object tag;
    /**
     * Set by the onError handlers and never cleared here.
     */
    private RemonException mLatestError;
    /**
     * Set to null on close; the handlers check for null, so later callbacks stop reaching the
     * conference.
     */
    private RemonConference mRemonConference;
    private OnRoomEventCallback onRoomEventCallback = null;

    /**
     * Takes a clone of initialConfig when one is given; if clone throws, the stack trace is
     * printed and config is not assigned here.
     */
    RemonParticipant(RemonConference remonConference, Type type, Config initialConfig, String id) {
        super(RemonClientData.RemonType.RemonRoom);
        this.mRemonConference = remonConference;
        this.type = type;
        this.id = id;
        if (initialConfig != null) {
            try {
                this.config = initialConfig.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
    }


    public interface OnParticipantEventCallback {
        void onParticipantEvent(RemonParticipant remonParticipant);
    }

    public RemonParticipant on(String eventName, OnParticipantEventCallback callback) {
        mEventCallbacks.put(eventName, callback);
        return this;
    }

    public RemonException getLatestError() {
        return mLatestError;
    }

    /**
     * Registers the handlers for this participant's type; without this call, onCreateChannel and
     * onClose find no callback and do nothing.
     */
    void createPeer() {
        switch (type) {
            case PUBLISH:
                initCast();
                break;
            case SUBSCRIBE:
                initCastViewer();
                break;
        }
    }

    @Override
    public void close() {
        super.close();
        mRemonConference = null;
    }

    private void initCast(){
        onInit(() -> { });
        RemonParticipant rp = RemonParticipant.this;
        // The channel id delivered by onCreateChannel becomes this participant's id.
        onCreate(id -> rp.id = id);
        onComplete(()-> {
            if (mRemonConference != null) mRemonConference.onCreatMasterParticipant(rp);
        });
        onClose(()-> {
            // The conference is told first, and only then is the reference dropped.
            if (mRemonConference != null) mRemonConference.onCloseMasterParticipant(rp);
            mRemonConference = null;
        });
        onError((e)-> {
            mLatestError = e;
            if(mRemonConference != null) mRemonConference.onErrorMasterParticipant(mLatestError);
        });
        onSwitchCameraDone(fc -> {
            OnParticipantEventCallback callback = mEventCallbacks.get("onSwitchCamera");
            if (callback != null) callback.onParticipantEvent(rp);
        });
    }

    private void initCastViewer(){
        onInit(() -> { });
        onJoin(() -> { });
        RemonParticipant rp = RemonParticipant.this;
        onComplete(()->{
            if (mRemonConference != null) mRemonConference.onParticipantConnected(rp);
            OnParticipantEventCallback callback = mEventCallbacks.get("onComplete");
            if (callback != null) callback.onParticipantEvent(rp);
        });
        onClose(()->{
            OnParticipantEventCallback callback = mEventCallbacks.get("onClose");
            if (callback != null) callback.onParticipantEvent(rp);
            // Tag and the conference link are cleared only after the onClose event callback has
            // seen them.
            rp.tag = null;
            mRemonConference = null;
        });
        onError((e)->{
            mLatestError = e;
            OnParticipantEventCallback callback = mEventCallbacks.get("onError");
            if (callback != null) callback.onParticipantEvent(rp);
        });
    }

    /**
     * Both branches initialise the client with config before create or join, and those calls wait
     * for init if it has not finished.
     */
    void connect(){
        switch (type) {
            case PUBLISH:
                initRemon(config);
                create(id);
                break;
            case SUBSCRIBE:
                initRemon(config);
                join(id);
                break;
        }
    }

    void fetchChannels(String config, RemonClientData.OnFetchCallback fetchCallback, RemonClientData.OnFetchFailedCallback fetchFailedCallback) {
        mRemon.fetchChannels(config,fetchCallback,fetchFailedCallback);
    }

    /**
     * Marks config as the caster, which is what onCreateChannel checks. createRoom runs now if
     * init is complete and is otherwise queued on the init callback. A failure is only logged; it
     * does not reach the onError handler.
     */
    private void create(String peerId) {
        this.config.isCaster = true;
        this.config.isViewer = false;

        if (isInitComplete) {
            try {
                mRemon.createRoom(peerId);
            } catch (RemonException e) {
                Logger.e(TAG, e.getDescription());
            }
        } else {
            onRemonStateInitCallback(() -> {
                try {
                    mRemon.createRoom(peerId);
                } catch (RemonException e) {
                    Logger.e(TAG, e.getDescription());
                }
            });
        }
    }

    /**
     * Sets the caster flags on the config passed in before initRemon, then hands over to the
     * private create.
     */
    void create(String peerId, Config config) {
        config.isCaster = true;
        config.isViewer = false;
        initRemon(config);
        create(peerId);
    }

    /**
     * Does the same as create for a viewer, calling joinCast and marking config as the viewer.
     */
    private void join(String peerId) {
        this.config.isCaster = false;
        this.config.isViewer = true;

        if (isInitComplete) {
            try {
                mRemon.joinCast(peerId);
            } catch (RemonException e) {
                Logger.e(TAG, e.getDescription());
            }
        } else {
            onRemonStateInitCallback(() -> {
                try {
                    mRemon.joinCast(peerId);
                } catch (RemonException e) {
                    Logger.e(TAG, e.getDescription());
                }
            });
        }
    }

    /**
     * The viewer counterpart of create(String, Config).
     */
    public void join(String peerId, Config config) {
        config.isCaster = false;
        config.isViewer = true;
        initRemon(config);
        join(peerId);
    }


    public interface OnCreateCallback {
        void onCreate(String id);
    }

    private void onCreate(OnCreateCallback onCreate) {
        this.onCreate = onCreate;
    }

    public interface OnJoinCallback {
        void onJoin();
    }

    private void onJoin(OnJoinCallback onJoin) {
        this.onJoin = onJoin;
    }

    public interface OnCloseCallback {
        void onClose();
    }

    private void onClose(OnCloseCallback onClose) {
        this.onClose = onClose;
    }

    public interface OnRoomEventCallback {
        void onRoomEvent(String eventType, String message);
    }

    /**
     * Keeps only the latest callback, which onRoomEvent(String, String) calls on the handler.
     */
    final void onRoomEvent(OnRoomEventCallback onRoomEventCallback) {
        this.onRoomEventCallback = onRoomEventCallback;
    }

    @Override
    public final void onCreateChannel(Channel channel) {
    /*
     * RemonParticipant is for creating and Joining Channels.
     * After the Participant created or joined the channel, this Participant Completed it's job.
     */
        RemonParticipant rp = RemonParticipant.this;
        // Posted, so the callbacks run on the handler's thread; config.isCaster, set by create or
        // join, decides whether onCreate or onJoin fires.
        mCallbackHandler.post(()->{
            if (rp.config.isCaster) {
                if (rp.onCreate != null) {
                    rp.onCreate.onCreate(channel.getId());
                }
            } else {
                if (rp.onJoin != null) {
                    rp.onJoin.onJoin();
                }
            }
        });
    }

    @Override
    public final void onClose(CloseType closeType) {
        // With no handler, the close callback is skipped entirely.
        if(mCallbackHandler != null) {
            RemonParticipant rp = RemonParticipant.this;
            mCallbackHandler.post(()->{
                if (rp.onClose != null) {
                    rp.onClose.onClose();
                    // Nulled after its first run, so a repeated close event does not call it
                    // again.
                    rp.onClose = null;
                }
            });
        }
    }

    @Override
    public final void onMessage(String senderID, String message) {
        /*
         * do not use this API in upper layer.
         * In this layer, this is not used and only for overriding.
         */
    }

    @Override
    public void onRoomEvent(String eventType, String channelID) {
        Logger.d(TAG,"onRoomEvent: type="+ eventType + ",channel=" + channelID);
        // As with close, nothing is delivered when there is no handler.
        if(mCallbackHandler != null) {
            RemonParticipant rp = RemonParticipant.this;
            mCallbackHandler.post(()->{
                if (rp.onRoomEventCallback != null) {
                    rp.onRoomEventCallback.onRoomEvent(eventType,channelID);
                }
            });
        }
    }

    /**
     * Final, so subclasses cannot change how stat reports reach the superclass.
     */
    @Override
    public final void onStatReport(RemonStatReport stat) { super.onStatReport(stat); }

}

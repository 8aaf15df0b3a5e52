package com.draroria.sdk;

import android.os.Handler;
import android.os.Looper;

import com.draroria.sdk.data.Room;
import com.draroria.sdk.util.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <h6>Overview: Conference session control</h6>
 * RemonConference is synchronous management of RemonParticipant with the same room ID.
 * <p>
 *
 * <h6>Usage</h6><pre><code>
 * Config  config = new Config.Builder()
 * [...]
 * .build();
 * RemonConference  conference = new RemonConference();
 * conference.create("RemonRoom", config, peer -> {
 *     [...]
 * }).error(e -> {
 * }).close(() -> {
 * }).on("onRoomCreated", peer -> {
 * }).on("onUserJoined", peer -> {
 * }).on("onUserStreamConnected", participant -> {
 * }).on("onUserLeft", peer -> {
 * })
 * </code></pre>
 *
 *
 */
public class RemonConference {

    private final String TAG = RemonConference.class.getSimpleName();
    public RemonParticipant me;
    private HashMap<String, RemonParticipant> participants = new HashMap<>(); // key is channel id
    private Config mDefaultConfig;
    private String mRemonRoomName;
    /**
     * Bound to the main looper. Joins found by fetchChannels are posted here, so they run on the
     * main thread.
     */
    private Handler mEventHandler = new Handler(Looper.getMainLooper());

    private RemonConferenceCallbacks conferenceCallbacks = new RemonConferenceCallbacks();

    // join events received before the local participant is complete
    private List<String> temporalJoinList = new LinkedList<>();

    /**
     * Create RemonConference with a room name as channel ID for communication.
     * Participants in the RemonConference are determined by the value of that ID,
     * and if the channel ID is the same, other participants with the same ID can send and receive media.
     *
     * @param remonroomName The room name to communicate with others.
     * @param config        Configuration for RemonConnection
     * @param onEvent   Callback to be executed when interface is needed
     * @return RemonConferenceCallbacks
     */
    public RemonConferenceCallbacks create (String remonroomName, Config config, OnEventCallback onEvent) {
        mRemonRoomName = remonroomName;
        mDefaultConfig = config;
        Logger.initialize(mDefaultConfig);
        initRoom();
        participants.clear();
        // Drops joins buffered by an earlier create(), so they are not replayed into the new room.
        temporalJoinList.clear();
        RemonParticipant participant = createSender(mRemonRoomName, config);
        // Runs before connect(), so the caller can set up the local participant before it
        // connects.
        if (onEvent != null) onEvent.onEvent(participant);
        RemonConference conference = this;
        // Room events are ignored until the local participant has a state, and again once it is
        // CLOSE. Before COMPLETE joins are buffered; a leave seen then drops that channel's buffered joins.
        participant.onRoomEvent((type, channel) -> {
            if (me == null) return;
            if (me.getRemonState() == null) return;
            if (me.getRemonState() == RemonState.CLOSE) return;
            if (me.getRemonState() != RemonState.COMPLETE) {
                if (type.equalsIgnoreCase("join")) {
                    temporalJoinList.add(channel);
                } else if (type.equalsIgnoreCase("leave")) {
                    temporalJoinList.removeAll(Collections.singleton(channel));
                }
            } else {
                Logger.d(TAG, "onRoomEvent: type=" + type + ",channel=" + channel);
                conference.onParticipant(type, channel);
            }
        });
        // Connect last, after onEvent has run and the room event handler is attached.
        participant.connect();
        return this.conferenceCallbacks;
    }

    /**
     * Leave RemonConference session. Local participant and all remote participants will be closed.
     */
    public void leave () {
        // Remote viewers are closed before the local participant. temporalJoinList is left as is;
        // create() clears it.
        for (RemonParticipant participant : participants.values()) {
            participant.close();
        }
        participants.clear();
        if (me != null) {
            me.close();
            me = null;
        }
    }

    /**
     * get RemonParticipant by stream id
     * @param stream_id stream id
     * @return RemonParticipant
     */
    public RemonParticipant getParticipant (String stream_id) {
        // The parameter is a channel id, the key of participants. Returns null when that channel
        // has no viewer.
        return participants.get(stream_id);
    }

    /**
     * get RemonParticipants
     * @return RemonParticipants
     */
    public Map<String, RemonParticipant> getParticipants () {
        // This is the live internal map, not a copy. Changes the caller makes alter the
        // conference's participant set.
        return participants;
    }

    /*********************** Private Methods ***********************/
    private void initRoom () {
        for (RemonParticipant participant : participants.values()) {
            participant.close();
        }
        participants.clear();
    }

    /**
     * Picks up participants already in the room when the local one completed. Only channels with
     * status COMPLETE are joined, each posted to the main handler. onParticipant skips the own
     * channel and ones already joined, so overlap with buffered joins is harmless.
     */
    private void fetchChannels () {
        if (me == null) return;
        Logger.d(TAG, "fetchChannels");
        RemonConference conference = this;
        me.fetchChannels(mRemonRoomName, rooms -> {
            for (Room room : rooms) {
                if (room.getStatus().equalsIgnoreCase("COMPLETE")) {
                    conference.mEventHandler.post(() -> {
                        Logger.d(TAG, "fetched channel id=" + room.getId() + ", status=" + room.getStatus());
                        conference.onParticipant("join", room.getId());
                    });
                }
            }
        }, error -> {
            Logger.d(TAG, "fetchChannels=" + error);
        });
    }

    /*********************** CallBacks ***********************/
    void onParticipantConnected(RemonParticipant participant) {
        if (participant != null) {
            OnEventCallback eventCallback = conferenceCallbacks.eventCallbacks.get("onUserStreamConnected");
            if (eventCallback != null) eventCallback.onEvent(participant);
        }
    }

    private void onParticipant (String type, String channelId) {
        // The participant is removed before onUserLeft runs, so getParticipant returns null inside
        // the callback. It is closed afterwards. Unknown ids are ignored.
        if (type.equals("leave")) {
            RemonParticipant participant = participants.remove(channelId);
            if (participant != null) {
                OnEventCallback eventCallback = conferenceCallbacks.eventCallbacks.get("onUserLeft");
                // When no onUserLeft callback is registered, onUserLeaved is tried.
                if (eventCallback == null) eventCallback = conferenceCallbacks.eventCallbacks.get("onUserLeaved");
                if (eventCallback != null) eventCallback.onEvent(participant);
                participant.close();
            }
        }
        else if (type.equals("join")) {
            if (me == null) {
                Logger.d(TAG, "master peer connection is not available");
                return;
            }
            if (channelId.equals(me.id)) return;
            if (getParticipant(channelId) != null) {
                Logger.d(TAG, "participant is already joined");
                return;
            }
            // createViewer adds the participant to the map before onUserJoined and connect(), so a
            // repeated join for this channel stops at the check above.
            RemonParticipant participant = createViewer(channelId, mDefaultConfig);

            OnEventCallback eventCallback = conferenceCallbacks.eventCallbacks.get("onUserJoined");
            if (eventCallback != null) eventCallback.onEvent(participant);
            participant.connect();
        }
    }

    /**
     * Order: onRoomCreated first, then the joins buffered while the local participant was not
     * COMPLETE, then a channel fetch. Duplicates among these are filtered in onParticipant.
     */
    void onCreatMasterParticipant(RemonParticipant host) {
        Logger.d(TAG, "onCreatMasterParticipant");
        OnEventCallback eventCallback = conferenceCallbacks.eventCallbacks.get("onRoomCreated");
        if (eventCallback != null) eventCallback.onEvent(host);

        for (String id : temporalJoinList) {
            onParticipant("join", id);
        }
        temporalJoinList.clear();
        fetchChannels();
    }

    void onErrorMasterParticipant(RemonException error) {
        Logger.d(TAG, "onErrorMasterParticipant");
        if (conferenceCallbacks.errorCallback != null) conferenceCallbacks.errorCallback.onConferenceError(error);
    }

    void onCloseMasterParticipant(RemonParticipant host) {
        Logger.d(TAG, "onCloseMasterParticipant");
        if (conferenceCallbacks.closeCallback != null) conferenceCallbacks.closeCallback.onConferenceClose();
    }

    /*********************** RemonParticipant Creator ***********************/
    private RemonParticipant createViewer (String channelId, Config config) {
        Logger.d(TAG, "createViewer");
        RemonParticipant participant = new RemonParticipant(this, RemonParticipant.Type.SUBSCRIBE, config, channelId);
        participant.createPeer();
        participants.put(channelId, participant);
        return participant;
    }

    private RemonParticipant createSender (String remonroomName, Config config) {
        Logger.d(TAG, "createSender");
        RemonParticipant participant = new RemonParticipant(this, RemonParticipant.Type.PUBLISH, config, remonroomName);
        participant.createPeer();
        if (me != null) me.close();
        me = participant;
        return participant;
    }

    /**
     * One callback per event name; registering the same name again replaces the previous one.
     * Names are matched exactly, case included.
     */
    public static class RemonConferenceCallbacks {

        OnConferenceErrorCallback errorCallback = null;
        OnConferenceCloseCallback closeCallback = null;
        HashMap<String, OnEventCallback> eventCallbacks = new HashMap<>();

        /**
         * Interface for error handling.
         *
         * @param callback Interface to be executed when error occurs.
         *                 {@link RemonConferenceCallbacks}
         * @return the same RemonConferenceCallbacks
         */
        public RemonConferenceCallbacks error(OnConferenceErrorCallback callback) {
            this.errorCallback = callback;
            return this;
        }

        /**
         * Interface to be executed when connection is closed
         *
         * @param callback Interface to be executed when connection is closed.
         *                 {@link RemonConferenceCallbacks}
         * @return the same RemonConferenceCallbacks
         */
        public RemonConferenceCallbacks close(OnConferenceCloseCallback callback) {
            this.closeCallback = callback;
            return this;
        }

        /**
         * Registers a callback for a conference event.
         *
         * @param type     event name:
         *                 onRoomCreated   - self joined one's room
         *                 onUserJoined    - other one was joined my room
         *                 onUserStreamConnected   - other one was streaming
         *                 onUserLeft  - other one was leaved my room
         * @param callback Interface to be executed when the event occurs.
         * @return RemonConferenceCallbacks
         */
        public RemonConferenceCallbacks on(String type, OnEventCallback callback) {
            this.eventCallbacks.put(type, callback);
            return this;
        }

    }

    /**
     * Callback Implemented when error occurs.
     * {@link RemonConference}
     */
    public interface OnConferenceErrorCallback {
        void onConferenceError(RemonException error);
    }

    /**
     * Callback implemented when connection is closed.
     * {@link RemonConference}
     */
    public interface OnConferenceCloseCallback {
        void onConferenceClose();
    }

    public interface OnEventCallback {
        void onEvent(RemonParticipant participant);
    }
}

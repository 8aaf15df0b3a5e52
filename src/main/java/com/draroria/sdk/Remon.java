/*
 * Wraps SDK setup and per-session controls around one RemonContext, which holds the config,
 * observer, websocket client, media manager and peer connection manager that nearly every method
 * reads. Construction configures logging, validates the key and service id, and builds the context
 * and REST handler. The three-argument constructor then stores the observer and starts the REST
 * service; the two-argument form leaves that to init(). initRemon builds the media and
 * peer-connection objects, reads the device stream volume and binds the render views. Channel
 * calls forward to the websocket client, media switches go to the media manager, and close() tears
 * everything down once, leaving the context null.
 */
package com.draroria.sdk;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.draroria.sdk.core.PeerConnectionManager;
import com.draroria.sdk.core.PeerConnectionMediaManager;
import com.draroria.sdk.data.AudioType;
import com.draroria.sdk.data.ChannelType;
import com.draroria.sdk.network.RestServiceHandler;
import com.draroria.sdk.util.Logger;

import org.webrtc.PeerConnectionFactory;

public class Remon {

    private final String TAG = "_Remon_";
    private RestServiceHandler mRestfulService;
    private RemonContext mRemonContext = null;
    private Handler mMainHandler;
    /**
     * Static, so one value is shared by every Remon instance. It holds the current stream volume
     * on the device's own scale, starts at 5 until initRemon reads the real level, and the up/down
     * methods keep it within 0..mMaxVolume.
     */
    public static int gRemonVolume = 5;
    /**
     * Upper bound for gRemonVolume; stays 15 unless initRemon finds an audio manager and reads the
     * stream's maximum from it.
     */
    private int mMaxVolume = 15;
    /**
     * Reset to null by close().
     */
    private PeerConnectionFactory.Options mOptions = null;

    private Remon() {
    }

    /**
     * Initialize Remon SDK parameters
     *
     * @param context which Activity of application.
     * @param config  of application
     * @param ro      {@link RemonObserver} for using sdk.
     */
    public Remon(Context context, Config config, RemonObserver ro) throws RemonException {
        // Logging is set up before validation, so validateInitParameter logs with this config;
        // nothing else is built until validation passes.
        Logger.initialize(config);
        validateInitParameter(context, config, ro);
        initObjects(context, config);
        // Must follow initObjects, because initPeerConnection uses the context and REST handler
        // that initObjects creates.
        initPeerConnection(ro);
    }

    /**
     * Constructor {@link Remon} will deprecate
     */
    @Deprecated
    public Remon(Context context, Config configuration) throws RemonException {
        // This form stops before storing an observer and starting the REST service, so init() has
        // to be called afterwards; validation errors here are only thrown, since no observer is
        // passed.
        Logger.initialize(configuration);
        validateInitParameter(context, configuration, null);
        initObjects(context, configuration);
    }

    @Deprecated
    public void init() {
        // Passes the context's current observer back through initPeerConnection, which stores it
        // and starts the REST service.
        initPeerConnection(mRemonContext.getObserver());
    }

    @Override
    protected void finalize() throws Throwable {
        if (mMainHandler != null) {
            mMainHandler = null;
        }
        super.finalize();
    }

    private void initObjects(Context context, Config parameter) {
        Logger.d(TAG, "initObjects");
        Logger.initialize(parameter);
        // Bound to the main looper whatever thread constructs Remon.
        mMainHandler = new Handler(Looper.getMainLooper());
        mRemonContext = new RemonContext(context, parameter);
        // The REST handler takes the context, so the context must exist first.
        mRestfulService = new RestServiceHandler(mRemonContext);
        Logger.v(TAG, "createObjects: createAudioManager is completed");
    }

    private void initPeerConnection(RemonObserver ro) {
        // The observer is kept on the shared context; error paths in this class read it from there
        // and skip the callback when it is null.
        mRemonContext.setObserver(ro);
        mRestfulService.init();
        Logger.v(TAG, "init: init service init is completed");
    }


    void initRemon() {
        PeerConnectionMediaManager mediaManager = new PeerConnectionMediaManager(mRemonContext);
        // A capturer failure is only logged, so setup continues without capture; showLocalvideo
        // tries to create the capturer again later.
        try {
            mediaManager.createVideoCapturer();
        } catch (RemonException e) {
            Logger.e(TAG, "failed to create capturer");
        }
        mediaManager.createAudioManager();
        mRemonContext.setMediaManager(mediaManager);
        // Created after the media manager is stored in the context, then stored itself, so later
        // code can reach both through mRemonContext.
        PeerConnectionManager peerConnectionManager = new PeerConnectionManager(mRemonContext);
        peerConnectionManager.createPeerConnectionFactory();
        mRemonContext.setPeerConnectionManager(peerConnectionManager);
        //audio control
        if (mediaManager.getAudioManager() != null) {
            int stream = AudioManager.STREAM_VOICE_CALL;
            if (mRemonContext.getConfig().audioType == AudioType.MUSIC) {
                stream = AudioManager.STREAM_MUSIC;
            }
            mMaxVolume = mediaManager.getAudioManager().getStreamMaxVolume(stream);
            gRemonVolume = mediaManager.getAudioManager().getStreamVolume(stream);
        }

        Config config = mRemonContext.getConfig();
        // remote and local view init
        if (config.isVideoCall()) {
            if (config.getRemoteView() != null) {
                try {
                    if (config.getRemoteView().isActivated() == false) {
                        config.getRemoteView().init(mRemonContext.getEglBase().getEglBaseContext(), null);
                        Logger.v(TAG, "createObjects: remote view init is completed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(TAG, "createObjects: Remote view is already initialized");
                }
            }

            if (config.getLocalView() != null) {
                try {
                    if (config.getLocalView().isActivated() == false) {
                        config.getLocalView().init(mRemonContext.getEglBase().getEglBaseContext(), null);
                        Logger.v(TAG, "createObjects: local view init is completed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(TAG, "createObjects: Local view is already initialized");
                }
            }
        }
    }

    /**
     * validate configuration
     *
     * @param context       the Android context
     * @param configuration the information of Config
     * @param ro            the information of RemonObserver
     * @throws RemonException the information of RemonException
     */
    private void validateInitParameter(Context context, Config configuration, RemonObserver ro) throws RemonException {
        Logger.d(TAG, "validateInitParameter");
        // Only the first failing check sets the exception. The key must be 3 to 100 characters and
        // the service id 2 to 100. For example, the key "ab" gives 4101, a 101-character key gives
        // 4100, and a null context or config also gives 4100.
        RemonException remonException = null;
        if (context == null || configuration == null) {
            remonException = new RemonException(RemonError.initError, 4100,
                    "android context or config is null. check builder().context( YourContext )");
        } else if (configuration.getKey() == null || configuration.getKey().length() < 3 || configuration.getServiceId() == null || configuration.getServiceId().length() < 2) {
            remonException = new RemonException(RemonError.initError, 4101,
                    "serviceID or key is not available");
        } else if (configuration.getKey().length() > 100 || configuration.getServiceId().length() > 100) {
            remonException = new RemonException(RemonError.initError, 4100,
                    "key length is too long");
        }
        // When an observer is given, it receives onError before the same exception is thrown, so
        // the caller sees the failure both ways.
        if (remonException != null) {
            if (ro == null) {
                throw remonException;
            } else {
                ro.onError(remonException);
                throw remonException;
            }
        }
    }

    /**
     * get PeerConnectionMediaManager
     *
     * @return the information of PeerConnectionMediaManager
     */

    PeerConnectionMediaManager getMediaManager() {
        // Returns null once close() has dropped the context.
        return mRemonContext != null ? mRemonContext.getMediaManager() : null;
    }

    public void searchChannels(String keyword) {
        // A missing websocket client is reported to the observer as 4241, if there is one, instead
        // of being thrown; the channel methods below follow the same pattern.
        if (mRemonContext.getWebSocketClient() == null) {
            if (mRemonContext.getObserver() != null) {
                mRemonContext.getObserver().onError(new RemonException(RemonError.wsError, 4241, "WebSocketClient is null"));
            }
        } else {
            mRemonContext.getWebSocketClient().searchChannels(keyword);
        }
    }

    /**
     * RestAPI which fetches the broadcast channel list from the server
     */

    void fetchCasts() {
        // Results are delivered through the observer rather than returned; restHost and serviceId
        // come from the config.
        RestServiceHandler rsh = mRestfulService;
        rsh.getBroadcastChannelList(
                mRemonContext.getConfig().restHost,
                mRemonContext.getConfig().serviceId,
                mRemonContext.getObserver());
    }

    void fetchCalls() {
        RestServiceHandler rsh = mRestfulService;
        rsh.getCallChannelList(
                mRemonContext.getConfig().restHost,
                mRemonContext.getConfig().serviceId,
                mRemonContext.getObserver());
    }

    /**
     * RestAPI for Fetch ChannelList from Server
     *
     * @param roomId         RemonRoom
     * @param callback       {@link RemonClientData.OnFetchCallback}
     * @param failedCallback {@link RemonClientData.OnFetchFailedCallback}
     */
    void fetchChannels(String roomId, RemonClientData.OnFetchCallback callback, RemonClientData.OnFetchFailedCallback failedCallback) {
        // Unlike fetchCasts and fetchCalls, results and failures go to the supplied callbacks, not
        // to the observer.
        RestServiceHandler rsh = mRestfulService;
        rsh.getChannelListInRoom(
                mRemonContext.getConfig().restHost,
                mRemonContext.getConfig().serviceId,
                roomId,
                callback,
                failedCallback);
    }

    /**
     * send Message to EventHandler
     *
     * @param msg to be sent to event handler
     */
    void sendMessage(String msg) {
    	// Forwards straight to the context's websocket client, which must already exist.
    	mRemonContext.getWebSocketClient().sendMessage(msg);
    }

    /**
     * send Message to EventHandler for Specific User
     *
     * @param msg  to be sent to event handler
     * @param user for send msg
     */
    void sendMessage(String msg, String user) {
    	mRemonContext.getWebSocketClient().sendMessage(msg, user);
    }

    /**
     * Create RemonChannel generate Websocket event for Host
     *
     * @param id       of RemonChannel
     * @param password of RemonChannel
     */
    void createCast(String id, String password) throws RemonException {
        // These checks are shared by createCast, joinCast, createRoom and connectChannel. 4102
        // means close() has already nulled the context; 4111 means close() is under way.
        if (mRemonContext == null) {
            throw new RemonException(RemonError.wsError, 4102,
                    "RemonContext is null. this connection was closed before.");
        }
        if (mRemonContext.isClosing) {
            throw new RemonException(RemonError.wsError, 4111,
                    "This connection is closing now.");
        }
        // Marks this side as master before anything is sent; connectChannel sets it to false
        // instead.
        mRemonContext.isMaster = true;
        // A null id is sent as "noname", not rejected.
        if (id == null) {
            id = "noname";
        }
        if (mRemonContext.getWebSocketClient() == null) {
            if (mRemonContext.getObserver() != null) {
                mRemonContext.getObserver().onError(new RemonException(RemonError.wsError, 4241, "WebSocketClient is null"));
            }
        } else {
            mRemonContext.getWebSocketClient().createBroadcastChannel(id, password, ChannelType.BROADCAST);
        }
    }

    /**
     * Join RemonChannel generate Websocket event for Host
     *
     * @param name of Channel
     */
    void joinCast(String name) throws RemonException {
        if (mRemonContext == null) {
            throw new RemonException(RemonError.wsError, 4102,
                    "RemonContext is null. this connection was closed before.");
        }
        if (mRemonContext.isClosing) {
            throw new RemonException(RemonError.wsError, 4111,
                    "This connection is closing now.");
        }
        // A null name passes; only names over 100 characters are rejected, with the same 4111 code
        // used for the closing check.
        if (name != null && name.length() > 100) {
            throw new RemonException(RemonError.wsError, 4111,
                    "channelId is invalid :" + name);
        }
        Logger.d(TAG, "joinChannel: id=" + name);
        // Joining a cast also marks this side as master, as createCast does.
        mRemonContext.isMaster = true;

        if (mRemonContext.getWebSocketClient() == null) {
            if (mRemonContext.getObserver() != null) {
                mRemonContext.getObserver().onError(new RemonException(RemonError.wsError, 4241, "WebSocketClient is null"));
            }
        } else {
            mRemonContext.getWebSocketClient().joinBroadcastChannel(name, ChannelType.VIEWER);
        }
    }

    /**
     * Generate RemonRoom for TV
     *
     * @param id of RemonRoom
     */
    void createRoom(String id) throws RemonException {
        if (mRemonContext == null) {
            throw new RemonException(RemonError.wsError, 4102,
                    "RemonContext is null. this connection was closed before.");
        }
        if (mRemonContext.isClosing) {
            throw new RemonException(RemonError.wsError, 4111,
                    "This connection is closing now.");
        }
        // Room creation marks master and replaces a null id with "noname", as createCast does.
        mRemonContext.isMaster = true;
        if (id == null) {
            id = "noname";
        }
        if (mRemonContext.getWebSocketClient() == null) {
            if (mRemonContext.getObserver() != null) {
                mRemonContext.getObserver().onError(new RemonException(RemonError.wsError, 4241, "WebSocketClient is null"));
            }
        } else {
            mRemonContext.getWebSocketClient().createBroadcastRoom(id);
        }
    }

    /**
     * Simulcast Channel view generate Websocket event for Viewer
     */
    void simulcastRoom(String name, String password) {
        // An over-long password makes this return without any error or callback, and a missing
        // websocket client is also a silent no-op here, unlike the other channel methods.
        if (password != null && password.length() > 100) {
            return;
        }
        if (mRemonContext.getWebSocketClient() != null) {
            mRemonContext.getWebSocketClient().simulcastChannelView(name, password, ChannelType.VIEWER);
        }
    }

    void connectChannel(String mChannelId) throws RemonException {
        if (mRemonContext == null) {
            throw new RemonException(RemonError.wsError, 4102,
                    "RemonContext is null. this connection was closed before.");
        }
        if (mRemonContext.isClosing) {
            throw new RemonException(RemonError.wsError, 4111,
                    "This connection is closing now.");
        }
        if (mChannelId != null && mChannelId.length() > 100) {
            throw new RemonException(RemonError.wsError, 4111,
                    "channelId is invalid :" + mChannelId);
        }
        // The side that connects to an existing channel is not master.
        mRemonContext.isMaster = false;

        if (mRemonContext.getWebSocketClient() == null) {
            if (mRemonContext.getObserver() != null) {
                mRemonContext.getObserver().onError(new RemonException(RemonError.wsError, 4241, "WebSocketClient is null"));
            }
        } else {
            mRemonContext.getWebSocketClient().connectChannel(mChannelId);
        }
    }

    /**
     * Turn on or off audio
     *
     * @param shouldBeEnabled by Boolean flag
     */
    void setAudioEnabled(boolean shouldBeEnabled) {
        // This and the other audio setters, setAudioVolume and switchCamera call the media manager
        // without a null check, so they need initRemon to have stored one and close() not to have
        // run.
        mRemonContext.getMediaManager().setAudioEnabled(shouldBeEnabled);
    }

    /**
     * Turn on or off local audio
     *
     * @param shouldBeEnabled by Boolean flag
     */
    public void setLocalAudioEnabled(boolean shouldBeEnabled) {
        mRemonContext.getMediaManager().setLocalAudioEnabled(shouldBeEnabled);
    }

    /**
     * Turn on or off remote audio
     *
     * @param shouldBeEnabled by Boolean flag
     */

    public void setRemoteAudioEnabled(boolean shouldBeEnabled) {
        mRemonContext.getMediaManager().setRemoteAudioEnabled(shouldBeEnabled);
    }

    /**
     * Set audio volume
     */
    void setAudioVolume(int volume) {
        mRemonContext.getMediaManager().setVolume(volume);
    }

    /**
     * Turn on or off video
     *
     * @param shouldBeEnabled to turn on or off video
     */
    void setVideoEnabled(boolean shouldBeEnabled) {
        // The video switches, pause/start and mic/speaker methods below do nothing when no media
        // manager has been stored.
        if (mRemonContext.getMediaManager() != null) {
            mRemonContext.getMediaManager().setVideoEnabled(shouldBeEnabled);
        }
    }

    /**
     * Turn on or off local video
     *
     * @param shouldBeEnabled by Boolean flag
     */
    void setLocalVideoEnabled(boolean shouldBeEnabled) {
        if (mRemonContext.getMediaManager() != null) {
            mRemonContext.getMediaManager().setLocalVideoEnabled(shouldBeEnabled);
        }
    }

    /**
     * Turn on or off remote video
     *
     * @param shouldBeEnabled by Boolean flag
     */
    void setRemoteVideoEnabled(boolean shouldBeEnabled) {
        if (mRemonContext.getMediaManager() != null) {
            mRemonContext.getMediaManager().setRemoteVideoEnabled(shouldBeEnabled);
        }
    }

    /**
     * pause Local Video
     */
    void pauseLocalVideo() {
        if (mRemonContext.getMediaManager() != null) {
            // Pausing stops the video source; startLocalVideo and startVideoSource restart it.
            mRemonContext.getMediaManager().stopVideoSource();
        }
    }

    /**
     * mute or unmute mic
     *
     * @param shouldBeMuted to mute or unmute mic
     */
    void setMicMute(boolean shouldBeMuted) {
        if (mRemonContext.getMediaManager() != null) {
            mRemonContext.getMediaManager().setMicMute(shouldBeMuted);
        }
    }

    void setSpeakerphoneOn(boolean shouldBeOn) {
        if (mRemonContext.getMediaManager() != null) {
            mRemonContext.getMediaManager().setSpeakerphoneOn(shouldBeOn);
        }
    }

    /**
     * resume Local Video for video call
     */
    void startLocalVideo() {
        if (mRemonContext.getMediaManager() != null) {
            mRemonContext.getMediaManager().startVideoSource();
        }
    }

    boolean showLocalvideo() {
        Logger.d(TAG, "showLocalvideo: ");
        // Works only in the INIT state; otherwise it returns false with no callback.
        if (mRemonContext.getState() != RemonState.INIT) {
            return false;
        }
        if (mRemonContext.getMediaManager() != null) {
            try {
                mRemonContext.getMediaManager().createVideoCapturer();
            } catch (RemonException e) {
                // Capturer failures reach the observer, unlike in initRemon, and the method
                // reports false.
                if (mRemonContext.getObserver() != null) {
                    mRemonContext.getObserver().onError(e);
                }
                return false;
            }
            Logger.d(TAG, "showLocalvideo: capturer is created");
            // The local stream is built from PeerConnectionManager's static factory, not through
            // the context's manager instance.
            mRemonContext.getMediaManager().createLocalMediaStream(PeerConnectionManager.sPeerConnectionFactory);
            return true;
        }
        // False when no media manager is present.
        return false;
    }

    /**
     * switch camera for video call
     */
    void switchCamera() {
        mRemonContext.getMediaManager().switchCamera();
    }

    public RemonContext getRemonContext() {
        return mRemonContext;
    }

    void stopVideoSource() {
        if (mRemonContext.getMediaManager() != null) {
            mRemonContext.getMediaManager().stopVideoSource();
        }
    }

    void startVideoSource() {
        if (mRemonContext.getMediaManager() != null) {
            mRemonContext.getMediaManager().startVideoSource();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Remon remon = (Remon) o;
        // Two instances are equal when their contexts are equal; hashCode mixes the constant TAG
        // hash with the context hash, so equal instances hash alike.
        return mRemonContext.equals(remon.mRemonContext);
    }

    @Override
    public int hashCode() {
        return TAG.hashCode() * 31 + mRemonContext.hashCode();
    }

    @Deprecated
    void softClose() {
        close();
    }

    void close() {
        Logger.d(TAG, "close: remon close is called");
        // Runs once: it returns early if the context is already gone or if isClosing is set.
        // Setting the flag before teardown makes the channel methods throw 4111 while it is in
        // progress.
        if (mRemonContext == null) {
            Logger.d(TAG, "close: remon context is null");
            return;
        }
        if (mRemonContext.isClosing) {
            Logger.d(TAG, "close: remon is closing.");
            return;
        }
        mRemonContext.isClosing = true;

        if (mRemonContext.getWebSocketClient() != null) {
            // The channel is disconnected before the socket is closed.
            mRemonContext.getWebSocketClient().disconnectionChannel();
            mRemonContext.getWebSocketClient().close();
        }

        Config config = mRemonContext.getConfig();
        // Each view is cleared, released and removed from the config, so the config no longer
        // points at a released view.
        if (config.getLocalView() != null) {
            config.getLocalView().clearImage();
            config.getLocalView().release();
            config.setLocalView(null);
        }

        if (config.getRemoteView() != null) {
            config.getRemoteView().clearImage();
            config.getRemoteView().release();
            config.setRemoteView(null);
        }

        if (mRemonContext != null) {
            // The context is closed last and then dropped, so later guarded calls report 4102 and
            // getMediaManager returns null.
            mRemonContext.close();
            mRemonContext = null;
            Logger.d(TAG, "remon close is done");
        }
        mOptions = null;
    }

    void setAudioVolumeUp() {
        // The value is clamped to mMaxVolume before use. The scaling expression returns
        // gRemonVolume itself, with rounding absorbing float error; for example, 6 with maximum 15
        // gives 6/15 = 0.4, then 0.4 × 15 = 6.0, which rounds to 6. The new level is applied only
        // once a peer connection manager exists; before that, only the stored value changes.
        if (gRemonVolume < mMaxVolume) {
            gRemonVolume++;
        }
        if (mRemonContext.getPeerConnectionManager() != null) {
            int s = Math.round((gRemonVolume / (float) mMaxVolume) * mMaxVolume);
            setAudioVolume(s);
        }
    }

    void setAudioVolumeDown() {
        // Mirrors setAudioVolumeUp: the value stops at 0, and the level is applied only when a
        // peer connection manager exists.
        if (gRemonVolume > 0) {
            gRemonVolume--;
        }
        if (mRemonContext.getPeerConnectionManager() != null) {
            int s = Math.round((gRemonVolume / (float) mMaxVolume) * mMaxVolume);
            setAudioVolume(s);
        }
    }
}

/*
 * Abstract base client that owns a Remon instance built from the shared config. It forwards user
 * commands (messages, audio and video toggles, camera, volume, simulcast layer) to that instance
 * behind a null guard. It also acts as the observer for Remon events, turning them into user
 * callbacks posted on the main thread. Control runs from initRemon, which creates Remon with this
 * object as observer, to onStateChange: INIT finishes Remon setup, COMPLETE starts stat reporting,
 * CLOSE closes Remon. onError reports failures, sends a log and may request a close. onStatReport
 * drives the stat callback, the optional on-screen stat text and viewer-side simulcast step-down.
 */
package com.draroria.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draroria.sdk.core.PeerConnectionMediaManager;
import com.draroria.sdk.data.AudioType;
import com.draroria.sdk.data.Channel;
import com.draroria.sdk.data.ChannelType;
import com.draroria.sdk.data.CloseType;
import com.draroria.sdk.data.Room;
import com.draroria.sdk.network.RestServiceHandler;
import com.draroria.sdk.stat.RemonStatReport;
import com.draroria.sdk.util.Logger;

import java.util.List;

import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

/**
 * Fields used here but not declared, such as config, tvStatView, customVideoCapturerCreator and
 * the callback slots onInit, onComplete, onStat, onFetch, onError and onSwitchCameraDone, are
 * inherited from RemonClientData or its supertypes.
 */
public abstract class RemonClient extends RemonClientData implements RemonObserver {
    private static final String TAG = "RemonClient";
    /**
     * The three layer names are the values passed to Remon.simulcastRoom, and onStatReport steps
     * through them in the order HIGH, MEDIUM, LOW.
     */
    public static final String SIMULCAST_HIGH = "HIGH";
    public static final String SIMULCAST_MEDIUM = "MEDIUM";
    public static final String SIMULCAST_LOW = "LOW";

    /**
     * Written by switchSimulcastLayer and by onStatReport. The value "BAD" matches no case in the
     * step-down switch, so once set, automatic stepping stops.
     */
    private String currentSimulcastLevel = SIMULCAST_HIGH;

    private RemonClientData.RemonType mClientType;
    /**
     * Bound to the main looper, so every user callback and stat-view update posted through it runs
     * on the UI thread, whatever thread Remon reports from.
     */
    Handler mCallbackHandler;
    /**
     * Stays null until initRemon succeeds or setRemon is called. Most public methods check it
     * through isNull and quietly do nothing while it is missing.
     */
    Remon mRemon;
    boolean isInitComplete = false;
    private OnRemonStateInitCallback stateInitCallback = null;

    /**
     * Static call that returns the capturer held by PeerConnectionMediaManager, whether or not any
     * client or Remon exists.
     */
    public static VideoCapturer getVideoCapturer() {
        return PeerConnectionMediaManager.getCapturer();
    }

    /**
     * Keeps the client type for initRemon's config check.
     */
    RemonClient(RemonClientData.RemonType type) {
        super(type);
        mClientType = type;
        mCallbackHandler = new Handler(Looper.getMainLooper());
    }

    public Config getBuildedConfig() {
        return config;
    }

    /**
     * A null argument keeps the config already set through the setters. The config is verified
     * against the stored client type before Remon is built. If construction throws, mRemon keeps
     * its earlier value, so when it was never set, onError returns before reaching the user
     * callback.
     */
    void initRemon(Config cfg) {
        if (cfg != null)
            config = cfg;
        config.verifyConfig(mClientType);

        try {
            mRemon = new Remon(config.context, config, this);
        } catch (RemonException e) {
            onError(e);
            onClose(CloseType.UNKNOWN);
        }
    }

    @Deprecated
    void initRemon(final RemonClientData.RemonType type, Config cfg) {
        if (cfg != null)
            config = cfg;
        config.verifyConfig(type);

        try {
            mRemon = new Remon(config.context, config, this);
        } catch (RemonException e) {
            onError(e);
            onClose(CloseType.UNKNOWN);
        }
    }

    /**
     * close remon
     */
    public void close() {
        // A close request is sent in both states. It is tagged MINE while the session is not yet
        // closed and UNKNOWN when the state is already CLOSE.
        if (!isNull(mRemon)) {
            if (mRemon.getRemonContext().getState() != RemonState.CLOSE) {
                mRemon.getRemonContext().requestClose(CloseType.MINE);
            } else
                mRemon.getRemonContext().requestClose(CloseType.UNKNOWN);
        }
    }

    @Deprecated
    public void hardClose() {
        if (!isNull(mRemon)) {
            if (mRemon.getRemonContext().getState() != RemonState.CLOSE) {
                mRemon.getRemonContext().requestClose(CloseType.MINE);
            } else
                mRemon.getRemonContext().requestClose(CloseType.UNKNOWN);
        }
    }

    /**
     * send Message
     * @param data message string
     */
    public void sendMessage(String data) {
        // Dropped with only a logged warning when Remon or its context is missing.
        if (!isNull(mRemon))
            mRemon.sendMessage(data);
    }

    /**
     * send Message to specific target
     * @param data message string
     * @param connId connection Id
     */
    public void sendMessage(String data, String connId) {
        if (!isNull(mRemon))
            mRemon.sendMessage(data, connId);
    }

    /**
     * set stream type
     * @param streamType STREAM_VOICE_CALL or STREAM_MUSIC
     */
    @Deprecated
    public void setVolumeControlStream(int streamType) {
        // The stream type is stored only when the configured context is an Activity; otherwise the
        // call is ignored without a log.
        if (config.context != null && config.context instanceof Activity) {
            config.streamType = streamType;
        }
    }

    /**
     * The connection of media(audio/video stream) is established
     * Control the all audio is available or not.
     * @param enable enable all audio when true
     */
    public void setAudioEnabled(boolean enable) {
        // Applied only once the state is COMPLETE. Calls made earlier are ignored rather than
        // queued, so callers must call again after the completion callback.
        if (!isNull(mRemon)){
            if (mRemon.getRemonContext().getState() == RemonState.COMPLETE)
                mRemon.setAudioEnabled(enable);
        }
    }
    /**
     * set local audio mute on/off
     * @param enable disable local audio when false
     */
    public void setLocalAudioEnabled(boolean enable) {
        if (!isNull(mRemon))
            mRemon.getMediaManager().setLocalAudioEnabled(enable);
    }

    /**
     * set remote audio mute on/off
     * @param enable disable remote audio when false
     */
    public void setRemoteAudioEnabled(boolean enable) {
        if (!isNull(mRemon))
            mRemon.getMediaManager().setRemoteAudioEnabled(enable);
    }

    /**
     * set local video on/off
     * @param enable disable local video when false
     */
    public void setLocalVideoEnabled(boolean enable) {
        if (!isNull(mRemon))
            mRemon.setLocalVideoEnabled(enable);
    }

    /**
     * set remote video mute on/off
     * @param enable disable remote video when false
     */
    public void setRemoteVideoEnabled(boolean enable) {
        if (!isNull(mRemon))
            mRemon.setRemoteVideoEnabled(enable);
    }

    /**
     * switch between front and rear camera
     */
    public void switchCamera() {
        if (!isNull(mRemon))
            mRemon.switchCamera();
    }

    /**
     * set sound volume
     */
    public void setAudioVolume(int volume) {
        if (!isNull(mRemon))
            mRemon.setAudioVolume(volume);
    }

    /**
     * increase the volume
     */
    public void volumeUp() {
        if (!isNull(mRemon))
            mRemon.setAudioVolumeUp();
    }

    /**
     * decrease the volume
     */
    public void volumeDown() {
        if (!isNull(mRemon))
            mRemon.setAudioVolumeDown();
    }

    /**
     * temporarily suspend video traffic
     * @param enable pause local video
     */
    public void pauseLocalVideo(boolean enable) {
        // True pauses local video and false restarts it, so this one flag works both ways.
        if (!isNull(mRemon)) {
            if (enable)
                mRemon.pauseLocalVideo();
            else
                mRemon.startLocalVideo();
        }
    }

    public void setMicMute(boolean enable) {
        if (!isNull(mRemon))
            mRemon.setMicMute(enable);
    }

    /**
     * display its camera on the screen
     */
    public boolean showLocalVideo() {
        // Returns false when there is no Remon; otherwise it returns Remon's own result.
        if (!isNull(mRemon))
            return mRemon.showLocalvideo();
        else return false;
    }

    public int getHealth() {
        // Returns -1 when there is no Remon. Otherwise it reads the health level from the latest
        // report data of the context's stat observer.
        return !isNull(mRemon) ? mRemon.getRemonContext().getStatObserver().getReportData().getHealthRating().getLevel() : -1;
    }

    /**
     * get Id of channel ID assigned by Remon
     * @return channel Id
     */
    public String getId() {
        // Returns null without a Remon, whereas getChannelId returns an empty string in the same
        // case.
        return !isNull(mRemon) ? mRemon.getRemonContext().getChannel().getId() : null;
    }

    /**
     * set speaker output
     * @param enable
     */
    public void setSpeakerphoneOn(boolean enable) {
        if (!isNull(mRemon))
            mRemon.setSpeakerphoneOn(enable);
    }

    /**
     * get current token
     * @return token
     */
    public String getToken() {
        return !isNull(mRemon) ? mRemon.getRemonContext().getConfig().getToken() : null;
    }

    /**
     * get current channel Id
     * @return channel Id, or an empty string when not available
     */
    public String getChannelId() {
        // The empty-string fallback lets switchSimulcastLayer test the length without a null
        // check.
        if (!isNull(mRemon))
            return mRemon.getRemonContext().getChannel().getId();
        else
            return "";
    }


    /* Returns the video capturer when a media manager is available */
    public VideoCapturer getCapturer(){
        // Checks through getRemon() instead of isNull, so a missing Remon logs nothing here. The
        // capturer returned is the same static one as getVideoCapturer.
        if(getRemon() != null && getRemon().getMediaManager() != null){
            return PeerConnectionMediaManager.getCapturer();
        }
        return null;
    }

    /**
     * enable statistics information
     * @param enable show stat data
     * @param layout set parent view
     */
    public void enableStatView(boolean enable, RelativeLayout layout) {
        // Enabling needs an Activity context and adds a new TextView to the given layout.
        // Disabling removes the current stat view from that layout if one exists.
        if (enable) {
            if (config.context instanceof Activity){
                tvStatView = new TextView(config.context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tvStatView.setLayoutParams(layoutParams);

                // Alpha 00 in this ARGB value gives a fully transparent background, so only the
                // orange text shows over the video.
                tvStatView.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                tvStatView.setPadding(20, 10, 10, 10);
                tvStatView.setTextColor(Color.parseColor("#FF7200"));
                tvStatView.setTextSize(13);
                layout.addView(tvStatView);
            } else {
                Logger.w(TAG, "setted context is not Activity, it's not possible to enable stat view.");
            }
        } else {
            if (tvStatView != null)
                layout.removeView(tvStatView);
        }
    }

    /**
     * switchSimulcastLayer
     * Switching simulcast layer dynamically.
     * @param simulcastLevel SIMULCAST_HIGH,SIMULCAST_MEDIUM,SIMULCAST_LOW
     */
    public void switchSimulcastLayer(String simulcastLevel) {
        // Caster configs never switch layers; only viewers do.
        if (config.isCaster) {
            Logger.d(TAG, "switchSimulcastLayer: ignore switching layer, not viewer");
            return;
        }

        Logger.d(TAG, "switchSimulcastLayer:" + simulcastLevel);

        // The level is stored before the channel check, so a later automatic step-down starts from
        // this level even if no request was sent.
        currentSimulcastLevel = simulcastLevel;

        String channelId = getChannelId();
        // An empty channel id (no Remon) skips the request, which also keeps mRemon from being
        // dereferenced when it is null.
        if(channelId.length() > 0){
            mRemon.simulcastRoom(simulcastLevel, channelId);
        }
    }

    /**
     * Turns the two missing-object cases into RemonExceptions (codes 4100 and 4102) only to log
     * their description, then returns true. Callers treat true as "do nothing".
     */
    private boolean isNull(Remon remon){
        try {
            if(remon == null){
                throw new RemonException(RemonError.unknown, 4100, "Remon is null");
            }else if(remon.getRemonContext() == null){
                throw new RemonException(RemonError.unknown, 4102, "Remon context is null");
            }
        }catch (RemonException e){
            Logger.w(TAG, e.getDescription());
            return true;
        }
        return false;
    }

    /**
     * Throws if Remon, its context or its media manager is missing. If the manager exists but has
     * no local video track yet, the sink is silently not attached.
     */
    public void addLocalVideoView(VideoSink sink) throws IllegalStateException {
        if(mRemon == null || mRemon.getRemonContext() == null) {
            throw new IllegalStateException("addLocalVideoView() must be called after peer connected.");
        }
        PeerConnectionMediaManager manager = mRemon.getRemonContext().getMediaManager();
        if(manager == null){
            throw new IllegalStateException("not available local video track.");
        }else if(manager.getLocalVideoTrack() != null){
            manager.addVideoSink(manager.getLocalVideoTrack(), sink);
        }
    }

    /**
     * Same guards as addLocalVideoView; a missing local track makes the call a silent no-op.
     */
    public void removeLocalVideoView(VideoSink sink) throws IllegalStateException {
        if(mRemon == null || mRemon.getRemonContext() == null) {
            throw new IllegalStateException("removeLocalVideoView() must be called after peer connected.");
        }
        PeerConnectionMediaManager manager = mRemon.getRemonContext().getMediaManager();
        if(manager == null){
            throw new IllegalStateException("not available local video track.");
        }else if(manager.getLocalVideoTrack() != null){
            manager.removeVideoSink(manager.getLocalVideoTrack(), sink);
        }
    }

    /**
     * Same pattern for the remote track: throws when there is no manager, and silently skips when
     * the remote track is not there yet.
     */
    public void addRemoteVideoView(VideoSink sink) throws IllegalStateException {
        if(mRemon == null || mRemon.getRemonContext() == null) {
            throw new IllegalStateException("addRemoteVideoView() must be called after peer connected.");
        }

        PeerConnectionMediaManager manager = mRemon.getRemonContext().getMediaManager();
        if(manager == null){
            throw new IllegalStateException("not available remote video track.");
        }else if(manager.getRemoteVideoTrack() != null){
            manager.addVideoSink(manager.getRemoteVideoTrack(), sink);
        }
    }

    /**
     * Unlike the other three view methods, a missing media manager returns quietly here, while a
     * missing remote track throws.
     */
    public void removeRemoteVideoView(VideoSink sink) throws IllegalStateException {
        if(mRemon == null || mRemon.getRemonContext() == null) {
            throw new IllegalStateException("removeRemoteVideoView() must be called after peer connected.");
        }
        PeerConnectionMediaManager manager = mRemon.getRemonContext().getMediaManager();
        if(manager == null){
            return;
        }else if(manager.getRemoteVideoTrack() != null){
            manager.removeVideoSink(manager.getRemoteVideoTrack(), sink);
        }else{
            throw new IllegalStateException("not available remote video track.");
        }
    }

    public Remon getRemon() {
        return mRemon;
    }

    public void setRemon(Remon remon) {
        mRemon = remon;
    }

    /**
     * Returns null when there is no Remon. The context is not null-checked here, unlike isNull.
     */
    public RemonState getRemonState(){
        if (mRemon == null){
            return null;
        }
        return  mRemon.getRemonContext().getState();
    }

    /* Getters and setters for configurations */

    public void setConfig(Config cfg) { config = cfg; }

    /**
     * This and the setters below write straight into the shared config object, which initRemon
     * later verifies and passes to the Remon constructor.
     */
    public void setContext(Context context) { config.context = context; }

    public void setLocalView(SurfaceViewRenderer localView){ config.localView = localView;}

    public void setRemoteView(SurfaceViewRenderer remoteView){ config.remoteView = remoteView;}

    public void setServiceId(String serviceId) { config.serviceId = serviceId;}

    public void setKey(String key) { config.key = key;}

    public void setVideoCodec(String videoCodec) { config.videoCodec = videoCodec;}

    public void setAecDumpFilePath(String aecDumpFilePath) { config.aecDumpFilePath = aecDumpFilePath;}

    public void setSpeakerPhone(String speakerPhone) { config.speakerPhone = speakerPhone; }

    public void setLogFilePath(String logFilePath) { config.logFilePath = logFilePath; }

    public void setVideoWidth(int videoWidth) { config.videoWidth = videoWidth; }

    public void setVideoHeight(int videoHeight) { config.videoHeight = videoHeight; }

    public void setVideoFps(int videoFps) { config.videoFps = videoFps; }

    public void setLogLevel(int logLevel) { config.logLevel = logLevel; }

    public void setFirstVideoBitrate(int videoStartBitrate) { config.videoStartBitrate = videoStartBitrate;}

    public void setFirstAudioBitrate(int audioStartBitrate) { config.audioStartBitrate = audioStartBitrate; }

    public void setFileSizeLimitBytes(int fileSizeLimitBytes) { config.fileSizeLimitBytes = fileSizeLimitBytes; }

    public void setVideoCall(boolean videoCall) { config.videoCall = videoCall; }

    public void setSaveInputAudioToFile(boolean saveInputAudioToFile){ config.saveInputAudioToFile = saveInputAudioToFile; }

    public void setChangeAudioMode(boolean isChangeAudioMode){ config.isChangeAudioMode = isChangeAudioMode; }

    public void setDebugMode(boolean debugMode){ config.debugMode = debugMode; }

    public void setUseHwAcc(boolean videoCodecHwAcceleration){ config.videoCodecHwAcceleration = videoCodecHwAcceleration; }

    public void setFirstFrontFacing(boolean isFirstFrontFacing){ config.isFirstFrontFacing = isFirstFrontFacing; }

    public void setUseExternalCapturer(boolean useExternalCapturer){ config.useExternalCapturer = useExternalCapturer; }

    public void setAudioType(AudioType audioType){ config.audioType = audioType; }

    @Deprecated
    public void setCustomVideoCapturerCreator(Config.CustomVideoCapturerCreator customVideoCapturerCreator) {
        // Stored on the client itself, not in config, unlike the other setters.
        this.customVideoCapturerCreator = customVideoCapturerCreator;
    }

    @Deprecated
    public void setStreamType(int streamType) { config.streamType = streamType; }

    /* Getters and setters for callbacks */

    public void onInit(RemonClientData.OnInitCallback callback) { onInit = callback; }

    public void onComplete(RemonClientData.OnCompleteCallback callback) { onComplete = callback; }

    public void onStat(RemonClientData.OnStatCallback callback) { onStat = callback; }

    public void onFetch(RemonClientData.OnFetchCallback callback) { onFetch = callback; }

    public void onError(RemonClientData.OnErrorCallback callback) {
        onError = callback;
    }

    public void onSwitchCameraDone(RemonClientData.OnSwitchCameraCallback callback) { onSwitchCameraDone = callback; }

    /**
     * Package-private hook. On INIT it runs after Remon's own initRemon and before the public
     * onInit callback.
     */
    void onRemonStateInitCallback(RemonClientData.OnRemonStateInitCallback callback) {
        stateInitCallback = callback;
    }

    public boolean isInitComplete() {
        return isInitComplete;
    }

    public void setInitComplete(boolean initComplete) {
        isInitComplete = initComplete;
    }

    public void setTvStatView(TextView tvStatView) {
        this.tvStatView = tvStatView;
    }

    /**
     * Channel connect and create events are accepted without action.
     */
    @Override
    public void onConnectChannel(Channel channel) {  }

    @Override
    public void onCreateChannel(Channel channel) {}

    @Override
    public void onAddLocalStream(MediaStream stream) {

    }

    @Override
    public final void onAddRemoteStream(MediaStream mediaStream) {
        Logger.d(TAG, "onAddRemoteStream");

        if(mRemon != null && mRemon.getMediaManager() != null){
            mRemon.getMediaManager().printAudioManagerStatus();
        }
    }

    @Override
    public final void onStateChange(RemonState state) {
        Logger.d(TAG, "onStateChange=" + state);

        switch (state) {
            case INIT:
                // Set on the calling thread before the post, so isInitComplete() already reads
                // true while the callbacks are still queued.
                isInitComplete = true;

                if (mCallbackHandler != null) {
                    // The order inside the runnable matters: Remon finishes its init first, then
                    // the internal state callback runs, then the user's onInit.
                    mCallbackHandler.post(() -> {
                        if(mRemon != null) {
                            mRemon.initRemon();
                        }

                        if (stateInitCallback != null){
                            stateInitCallback.onStateInit();
                        }


                        if (onInit != null)
                            onInit.onInit();
                    });
                }
                break;

            case COMPLETE:
                if (mCallbackHandler != null) {
                    mCallbackHandler.post(() -> {
                        if (onComplete != null)
                            onComplete.onComplete();
                    });
                }
                // Runs right away on the reporting thread, not through the handler. It can start
                // before onComplete is delivered and expects mRemon to be set.
                mRemon.getRemonContext().getStatObserver().startReport();
                break;

            case CLOSE:
                // Remon.close runs later on the main thread, after anything already queued there,
                // such as pending completion or error callbacks.
                mCallbackHandler.post(() -> {
                    if(mRemon != null){
                        mRemon.close();
                    }
                });

                break;

            default:
                break;
        }
    }


    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onMessage(String channelId, String message) {

    }

    @Override
    public void onRoomEvent(String event, String message) {
    }

    @Override
    public final void onSearchRooms(List<Room> list) {
        if (mCallbackHandler != null) {
            mCallbackHandler.post(() -> {
                if (onFetch != null)
                    onFetch.onFetch(list);
            });
        }
    }

    @Override
    public final void onDisconnectChannel(String channelId) {
        Logger.d(TAG, "onDisconnectChannel");
        mRemon.getRemonContext().requestClose(CloseType.OTHER);
    }

    @Override
    public final void onError(RemonException e) {
        Logger.d(TAG, "onError=" + e.getDescription());
        int errorCode = e.getErrorCode();

        if(mRemon == null)
            return;
        if (mRemon.getRemonContext() != null && mRemon.getRemonContext().getState() == RemonState.CLOSE)
            return;

        if (onError != null) {
            mCallbackHandler.post(() -> onError.onError(e));
        }

        if(mRemon != null && mRemon.getRemonContext() != null){
            // Without a known state object no log can be built, so the error is only written to
            // the local logger.
            if(mRemon.getRemonContext().getRemonState() == null) {
                Logger.e(TAG, "onError: can not know the current remon state");
            } else {
                RestServiceHandler restServiceHandler = new RestServiceHandler(mRemon.getRemonContext());

                if (mRemon.getRemonContext() != null) {
                    // The log record gets the current state, the exception's error log, its code
                    // as a string and the level "error", and is sent under the name "log".
                    mRemon.getRemonContext().getKafkaLog().setStatus(mRemon.getRemonContext().getRemonState().getState());
                }

                mRemon.getRemonContext().getKafkaLog().setLog(e.getRemonErrorLog());
                mRemon.getRemonContext().getKafkaLog().setErrorCode(errorCode + "");

                mRemon.getRemonContext().getKafkaLog().setLogLevel("error");
                restServiceHandler.sendLog("log", mRemon.getRemonContext().getKafkaLog().getJsonKafkaLog());
            }
        }


        // Only these five error kinds request a close tagged UNKNOWN. Any other kind is reported
        // and logged while the session stays open.
        switch (e.getRemonError()) {
            case initError:
            case iceError:
            case wsError:
            case restInitError:
            case mediaError:
                mRemon.getRemonContext().requestClose(CloseType.UNKNOWN);
                break;
        }
    }

    @Override
    public void onStatReport(RemonStatReport statReport) {
        if (isNull(mRemon))
            return;

        if(mRemon.getRemonContext() == null)
            return;

        // The stat text is refreshed only when the network is available and an onStat callback is
        // registered. Without onStat the view keeps its old text.
        if (mRemon.getRemonContext().isNetworkAvailable() && onStat != null){
            mCallbackHandler.post(() -> onStat.onStat(statReport));
            statReport.getHealthRating();

            if (config.context instanceof Activity) {

                if (tvStatView != null) {

                    // The text is built on the reporting thread, and only the setText call is
                    // posted to the main thread.
                    String text =   "Remon State        : " + statReport.getCtx().getState() +
                            "\nLocal_FrameHeight  : " + statReport.getLocalFrameHeight() +
                            "\nLocal_FrameWidth   : " + statReport.getLocalFrameWidth() +
                            "\nLocal_FrameRate    : " + statReport.getLocalFrameRate() +
                            "\n--------------------------------------" +
                            "\nRemote_FrameHeight : " + statReport.getRemoteFrameHeight() +
                            "\nRemote_FrameWidth  : " + statReport.getRemoteFrameWidth() +
                            "\nRemote_FrameRate   : " + statReport.getRemoteFrameRate() +
                            "\n--------------------------------------" +
                            "\nAvailableReceiveBandwidth : " + statReport.getAvailableReceiveBandwidth() +
                            "\nAvailableSendBandwidth    : " + statReport.getAvailableSendBandwidth() +
                            "\nLocalVideoFractionLost    : " + statReport.getLocalVideoFractionLost().getValue() +
                            "\nRTT                       : " + statReport.getRtt() +
                            "\nRemoteVideoFractionLost   : " + statReport.getRemoteVideoFractionLost().getValue();


                    mCallbackHandler.post(() -> tvStatView.setText(text));
                }
            }
        }


        /* Only for a viewer in a video call on a viewer channel */
        if (!config.isCaster && config.videoCall && mRemon.getRemonContext().getChannel().getType() == ChannelType.VIEWER) {
            // Applies only to non-caster video calls on a VIEWER channel, whatever the onStat and
            // network checks above decided. For example, starting at HIGH, a report with remote
            // frame rate 0 switches to MEDIUM; the next such report switches to LOW; the next one
            // sets "BAD" and logs a warning. A non-zero rate never steps back up.
            mCallbackHandler.post(() -> {

                //If remote frame rate is 0, step down the simulcast layer
                if(statReport.getRemoteFrameRate() == 0){
                    switch (currentSimulcastLevel){
                        case SIMULCAST_HIGH:
                            switchSimulcastLayer(SIMULCAST_MEDIUM);
                            break;
                        case SIMULCAST_MEDIUM:
                            switchSimulcastLayer(SIMULCAST_LOW);
                            break;
                        case SIMULCAST_LOW:
                            currentSimulcastLevel = "BAD";
                            Logger.w(TAG, "The network condition is too bad. Please reconnect to another network.");
                            break;
                    }
                }
            });
        }
    }

    @Override
    public final void onCameraSwitchDone(boolean front) {
        mCallbackHandler.post(() -> {
            if (this.onSwitchCameraDone != null) {
                this.onSwitchCameraDone.onSwitchCameraDone(front);
            }
        });
    }
}

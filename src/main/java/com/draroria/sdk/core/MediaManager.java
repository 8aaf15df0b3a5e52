/*
 * Builds and owns the local WebRTC media for one RemonContext: audio and SDP constraints, a local
 * MediaStream with at most one audio and one video track, references to the remote tracks, and the
 * audio routing manager. createLocalMediaStream builds the constraints on first use, draws video
 * from the process-wide RemonCapturerManager capturer and registers this context's source observer
 * there. setRemoteStreamFromPeerConnection records the remote tracks, and close disposes what this
 * instance created. Track toggles, camera switching and audio-device error reporting run in
 * submission order on one single-thread executor; close shuts it down, so later submissions are
 * rejected. The two audio device factories send every record failure and playback failure through
 * processAudioDeviceError.
 */
package com.draroria.sdk.core;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import com.draroria.sdk.Config;
import com.draroria.sdk.RemonContext;
import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.RemonState;
import com.draroria.sdk.core.audio.LegacyAudioDeviceModule;
import com.draroria.sdk.core.record.RecordedAudioToFileController;
import com.draroria.sdk.data.AudioType;
import com.draroria.sdk.data.ChannelType;
import com.draroria.sdk.network.RestServiceHandler;
import com.draroria.sdk.util.Logger;
import com.draroria.sdk.util.RemondroidUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioRecord;
import org.webrtc.voiceengine.WebRtcAudioTrack;
import org.webrtc.voiceengine.WebRtcAudioUtils;

@Deprecated
public class MediaManager {
    private final String TAG = "MediaManager";
    /**
     * Fixed ids for the single local audio and video track; every MediaManager instance passes the
     * same ids to the factory.
     */
    private final static String AUDIO_TRACK_ID = "ARDAMSa0";
    private final static String VIDEO_TRACK_ID = "ARDAMSv0";
    /**
     * Source of the config, channel, observer, EGL base and identity used throughout; only the
     * constructor assigns it.
     */
    private RemonContext mRemonContext;

    /**
     * Left null until createMediaConstraintsInternal runs; createLocalMediaStream uses the null to
     * decide whether to build the constraints.
     */
    private MediaConstraints audioConstraints;
    /**
     * Both SDP constraint sets are also built by createMediaConstraintsInternal and stay null
     * before it runs.
     */
    MediaConstraints sdpMediaConstraints;
    MediaConstraints sdpBroadcastMediaConstraints;

    /**
     * Disposed and nulled by closeOnlyAudio or close; replaced each time createLocalAudioTrack
     * runs.
     */
    private AudioSource mAudioSource = null;
    /**
     * Needed later by changeCaptureFormat, and disposed by close only when this context's observer
     * was taken off the shared capturer.
     */
    private VideoSource mVideoSource = null;

    //  audio mode saved
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedIsSpeakerPhoneOn = false;
    private boolean savedIsMicrophoneMute = false;
    private final String useSpeakerphone = "auto";

    /**
     * Null until createAudioManager runs and again after close or closeOnlyAudio; most audio
     * routing methods below do nothing while it is null.
     */
    private AppRTCAudioManager mRtcAudioManager = null;
    /**
     * Local tracks are assigned in createLocalMediaStream, remote ones in
     * setRemoteStreamFromPeerConnection; the enable methods skip any that is still null.
     */
    private VideoTrack mLocalVideoTrack = null;
    private VideoTrack mRemoteVideoTrack = null;
    private AudioTrack mLocalAudioTrack = null;
    private AudioTrack mRemoteAudioTrack = null;
    private MediaStream mLocalMediaStream = null;
    /**
     * One thread per instance, so queued toggles and camera switches run one at a time in the
     * order they were submitted.
     */
    private final ScheduledExecutorService mExecutor;

    /**
     * Example: config says front (true) and a switch lands on back (false), so the observer gets
     * false and config becomes false; if a switch lands on the facing config already holds,
     * another switch is queued and the observer is not told.
     */
    private CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean isFirstFrontFacing) {
            // Guards against a missing context before the config or observer is read.
            if (mRemonContext == null) {
                return;
            }

            // Switch again if the camera is back on the initially configured facing
            if(mRemonContext.getConfig().isFirstFrontFacing == isFirstFrontFacing){
                switchCamera();
            }else{
                mRemonContext.getObserver().onCameraSwitchDone(isFirstFrontFacing);
            }
            // Written after either branch, so the next callback is compared against the facing
            // just reported.
            mRemonContext.getConfig().isFirstFrontFacing = isFirstFrontFacing;
        }

        @Override
        public void onCameraSwitchError(String s) {
        }
    };

    /**
     * Null before the stream is built and again after close.
     */
    public MediaStream getLocalMediaStream(){
        return mLocalMediaStream;
    }

    /**
     * The executor is created here and lives until close shuts it down.
     */
    public MediaManager(RemonContext context)
    {
        mExecutor = Executors.newSingleThreadScheduledExecutor();
        this.mRemonContext = context;
    }

    /**
     * Static, so it returns the one capturer shared by all instances, or null if none has been
     * created yet.
     */
    public static VideoCapturer getCapturer()
    {
        return RemonCapturerManager.getInstance().getVideoCapturer();
    }

    /**
     * Creates and starts the routing manager; the first callback is empty and the device-change
     * listener only logs the selected and available devices.
     */
    public void createAudioManager (){
        mRtcAudioManager = AppRTCAudioManager.create(mRemonContext, () -> {

        });

        mRtcAudioManager.start((selectedAudioDevice, availableAudioDevices) -> Log.d(TAG, "onAudioManagerDevicesChanged: " + availableAudioDevices + ", "
            + "selected: " + selectedAudioDevice));
    }

    /**
     * Creates the shared capturer only when none exists, so repeated calls and other instances
     * reuse the same one; returns whatever the manager holds afterward.
     */
    public VideoCapturer createVideoCapturer () throws RemonException {

        if (RemonCapturerManager.getInstance().getVideoCapturer() == null) {
            RemonCapturerManager.getInstance().createVideoCapturer(mRemonContext.getContext(), mRemonContext.getConfig(), mRemonContext.getEglBase());
        }

        return RemonCapturerManager.getInstance().getVideoCapturer();
    }

    /**
     * Queued on the executor, so the change lands after any toggles submitted earlier; it applies
     * to the local and remote video tracks alike.
     */
    public void setVideoEnabled(final boolean enabled) {
        mExecutor.execute(() -> {
            if (mLocalVideoTrack != null) {
                mLocalVideoTrack.setEnabled(enabled);
            }

            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.setEnabled(enabled);
            }
        });
    }

    /**
     * A null local track is logged as an error but does not stop the remote track from being
     * toggled.
     */
    public void setAudioEnabled(final boolean enabled) {
        mExecutor.execute(() -> {
            if (mLocalAudioTrack != null) {
                Logger.i(TAG, "setAudioEnabled: Local Audio track to " + enabled);
                mLocalAudioTrack.setEnabled(enabled);
            } else {
                Logger.e(TAG, "setAudioEnabled: Local Audio track is null");
            }
            if (mRemoteAudioTrack != null) {
                mRemoteAudioTrack.setEnabled(enabled);
            }
        });
    }

    /**
     * Local-only variant; the remote audio track is left as it is.
     */
    public void setLocalAudioEnabled(final boolean enabled) {
        mExecutor.execute(() -> {
            if (mLocalAudioTrack != null) {
                Logger.i(TAG, "setLocalAudioEnabled: Local Audio track to " + enabled);
                mLocalAudioTrack.setEnabled(enabled);
            } else {
                Logger.e(TAG, "setLocalAudioEnabled: Local Audio track is null");
            }
        });
    }

    /**
     * Remote-only variant; the local audio track is left as it is.
     */
    public void setRemoteAudioEnabled(final boolean enabled) {
        mExecutor.execute(() -> {
            if (mRemoteAudioTrack != null) {
                Logger.i(TAG, "setRemoteAudioEnabled: remote Audio track to " + enabled);
                mRemoteAudioTrack.setEnabled(enabled);
            } else {
                Logger.e(TAG, "setRemoteAudioEnabled: remote Audio track is null");
            }
        });
    }


    /**
     * Affects only the remote video track; nothing is logged when it is null.
     */
    public void setRemoteVideoEnabled(final boolean enabled) {
        mExecutor.execute(() -> {
            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.setEnabled(enabled);
            }
        });
    }


    /**
     * Affects only the local video track; nothing is logged when it is null.
     */
    public void setLocalVideoEnabled(final boolean enabled) {
        mExecutor.execute(() -> {
            if (mLocalVideoTrack != null) {
                mLocalVideoTrack.setEnabled(enabled);
            }
        });
    }

    /**
     * Unlike the enable methods, this runs at once on the caller's thread and passes the same
     * value to both remote and local audio tracks.
     */
    public void setVolume(int volume) {
        if (mRemoteAudioTrack != null) {
            mRemoteAudioTrack.setVolume(volume);
        }

        if(mLocalAudioTrack != null){
            mLocalAudioTrack.setVolume(volume);
        }
    }


    /**
     * Queues stream creation on the executor and stores the result, so it returns before the
     * stream exists and getLocalMediaStream may still return null right afterward.
     */
    @Deprecated
    public void createLocalMediaStream(PeerConnectionFactory peerConnectionFactory, EglBase.Context renderEglContext, SurfaceViewRenderer localView) {
        mExecutor.execute(() -> {
                mLocalMediaStream = createLocalMediaStream(peerConnectionFactory, renderEglContext);
        });
    }

    /**
     * Uses the context's own EGL base, so the caller needs only the factory.
     */
    public MediaStream createLocalMediaStream(PeerConnectionFactory peerConnectionFactory) {
        Logger.v(TAG, "createMediaStream: called");
        return createLocalMediaStream(peerConnectionFactory, mRemonContext.getEglBase().getEglBaseContext());
    }

    /**
     * Synchronized so that concurrent callers cannot build two streams; the first caller builds it
     * and later callers get the same instance back.
     */
    synchronized MediaStream createLocalMediaStream(PeerConnectionFactory peerConnectionFactory, EglBase.Context renderEglContext) {
        Logger.d(TAG, "createMediaStream: localStream=" + mLocalMediaStream);
        // Makes repeated calls idempotent, which also keeps the constraints from being rebuilt
        // once a stream exists.
        if (mLocalMediaStream != null) {
            Logger.d(TAG, "createMediaStream: exist local media stream");
            return mLocalMediaStream;
        }

        // PeerConnection 에 대한 PeerConnectionConstraints 생성
        if(audioConstraints == null){
            // May clear config.videoCall when there is no capturer, so the video check below sees
            // the updated flag.
            createMediaConstraintsInternal();
        }
        // Create a MediaStream as an endpoint for the local media
        // into which our audio and video tracks can be mixed.
        mLocalMediaStream = peerConnectionFactory.createLocalMediaStream("ARDAMS");
        Logger.d(TAG, "createMediaStream: mediastream is created. id=" + mLocalMediaStream.getId());

        if (mRemonContext.getConfig().isVideoCall()) {
            // Camera2 and texture capture are turned on only above API 21; for example, API 22
            // turns both on, while API 21 and older turn both off. The config is changed before
            // the capturer check below.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                mRemonContext.getConfig().setCamera2(true);
                mRemonContext.getConfig().setCaptureToTexture(true);
            } else {
                mRemonContext.getConfig().setCamera2(false);
                mRemonContext.getConfig().setCaptureToTexture(false);
            }

            if (RemonCapturerManager.getInstance().getVideoCapturer() == null) {
                // Returns the empty stream at once, so no audio track is added and
                // onAddLocalStream is not called on this path.
                RemondroidUtils.error(mRemonContext, null, RemonError.mediaError, 4161, "Failed to create capturer");
                return mLocalMediaStream;
            }

            // A viewer channel sends no local video; a null channel counts as non-viewer here.
            if(mRemonContext.getChannel() == null || mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
                if(mLocalMediaStream.videoTracks.size() < 1){
                    if(mRemonContext.getConfig().isVideoCall()) {
                        VideoTrack v_instance = createLocalVideoTrack(peerConnectionFactory, RemonCapturerManager.getInstance().getVideoCapturer(),
                                mRemonContext.getConfig().getLocalView(), true);
                        if(v_instance != null) {
                            mLocalVideoTrack = v_instance;
                            mLocalMediaStream.addTrack(v_instance);

                            // The source observer is already registered with the capturer manager
                            // by createLocalVideoTrack, so frames captured from now on reach the
                            // new track.
                            RemonCapturerManager.getInstance().startCapturer(mRemonContext.getContext(), mRemonContext.getConfig());
                        }
                    }
                }
            }

            Logger.d(TAG, "createMediaStream: mediaStream.addTrack with created video track");
        }

        // addTrack to audio to local media stream
        if(mRemonContext.getChannel() == null || mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
            if(mLocalMediaStream.audioTracks.size() < 1){
                AudioTrack l_instance = createLocalAudioTrack(peerConnectionFactory);
                if(l_instance != null){
                    mLocalMediaStream.addTrack(l_instance);
                    mLocalAudioTrack = l_instance;
                }
            }
        }

        // Sent on every path that gets this far, even when the viewer rule added no tracks.
        mRemonContext.getObserver().onAddLocalStream(mLocalMediaStream);
        return mLocalMediaStream;
    }

    /**
     * The stream must carry at least one audio track, because get(0) throws on an empty list; this
     * method also reads the channel id, so the channel must be set.
     */
    void setRemoteStreamFromPeerConnection(MediaStream stream){
        mRemoteAudioTrack = stream.audioTracks.get(0);

        // Remote video is taken only when there is exactly one video track; with zero or two
        // tracks the previous remote video reference is kept.
        if (stream.videoTracks.size() == 1) {
            mRemoteVideoTrack = stream.videoTracks.get(0);
            mRemoteVideoTrack.setEnabled(true);
            if(mRemonContext.getConfig().getRemoteView() != null){
                Logger.d(TAG, "onAddedRemoteStreamFromPeerConnection: add sink render view to video track");
                // Remote frames are drawn only when the config holds a remote view when the stream
                // arrives.
                mRemoteVideoTrack.addSink(mRemonContext.getConfig().getRemoteView());
            }
        }

        mRemonContext.getObserver().onAddRemoteStream(stream);
        Logger.d(TAG, "onAddedRemoteStreamFromPeerConnection: Remote Stream is added at " + mRemonContext.getChannel().getId());
    }

    /**
     * Runs only before a local stream exists. Besides building the three constraint sets, it may
     * turn config.videoCall off and it changes the process-wide OpenSL ES setting.
     */
    void createMediaConstraintsInternal() {
        Logger.v(TAG, "createMediaConstraintsInternal: is called");
        if (mLocalMediaStream != null) {
            return;
        }

        Config config = mRemonContext.getConfig();

        if (RemonCapturerManager.getInstance().getVideoCapturer() == null) {
            Logger.w(TAG, "createMediaConstraintsInternal: video capturer is not available, No camera on device or channel type is viewer");

            // A null channel counts as non-viewer. A viewer keeps its
            // configured videoCall flag even without a capturer, while any other type falls back
            // to audio only, which also turns OfferToReceiveVideo off below.
            if (mRemonContext.getChannel() == null || mRemonContext.getChannel().getType() != ChannelType.VIEWER ) {
                // Example: a caster channel on a device with no camera ends up with videoCall
                // false, so only audio is offered and sent.
                config.videoCall = false;
            }
        }

        // Create audio constraints.
        audioConstraints = new MediaConstraints();
        if (!config.isUseOpenSLES()) {
            Logger.d(TAG, "createMediaConstraintsInternal: " + "Disable OpenSL ES audio even if device supports it");
            // This is a static, process-wide setting; createLegacyAudioDevice writes the same
            // setting again from the same flag.
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true /* enable */);
        } else {
            Logger.d(TAG, "createMediaConstraintsInternal: " + "Allow OpenSL ES audio if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
        }
        // MUSIC turns echo cancellation, gain control, high-pass filtering and noise suppression
        // off; every other audio type turns all four on.
        if (config.getAudioType() == AudioType.MUSIC) {
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));

        } else {
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        }

        if (config.isEnableLevelControl()) {
            Logger.d(TAG, "createMediaConstraintsInternal: " + "Enabling level control.");
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("levelControl", "true"));
        } else {
            Logger.d(TAG, "createMediaConstraintsInternal: " + "Disabling level control.");
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("levelControl", "false"));
        }
        // Typing noise detection is requested for every audio type.
        audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair("googTypingNoiseDetection", "true"));


        sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));

        // Reads the flag after the possible reset above, so a missing capturer for a non-viewer
        // yields OfferToReceiveVideo false.
        if (mRemonContext.getConfig().isVideoCall()) {
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        } else {
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
        }

        // Asks to receive neither audio nor video, for connections that only send.
        sdpBroadcastMediaConstraints = new MediaConstraints();
        sdpBroadcastMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "false"));
        sdpBroadcastMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));

        Logger.v(TAG, "createMediaConstraintsInternal: finished");
    }

    private AudioTrack createLocalAudioTrack(PeerConnectionFactory peerConnectionFactory) {
        // First we create an AudioSource then we can create our AudioTrack
        Logger.d(TAG, "createLocalAudioTrack");
        // The audio source uses audioConstraints. Processing for this path is set by the
        // constraints built earlier and by the audio device module.
        mAudioSource = peerConnectionFactory.createAudioSource(audioConstraints);
        // The track keeps the source that is stored in mAudioSource, so disposing that source in
        // closeOnlyAudio or close affects this track.
        AudioTrack localAudioTrack = peerConnectionFactory.createAudioTrack(AUDIO_TRACK_ID, mAudioSource);
        localAudioTrack.setEnabled(true);
        return localAudioTrack;
    }

    /**
     * The source is told whether the capturer is a screencast; its observer is registered under
     * this context's identity, which is the key close later uses to remove it.
     */
    private VideoTrack createLocalVideoTrack(PeerConnectionFactory peerConnectionFactory, VideoCapturer videoCapturer, VideoSink localView, boolean isEnabled) {
        // First create an instance of VideoSource
        Logger.d(TAG, "createLocalVideoTrack");

        VideoSource videoSource = peerConnectionFactory.createVideoSource(videoCapturer.isScreencast());
        // Kept so that changeCaptureFormat can adapt it and close can dispose it.
        mVideoSource = videoSource;
        RemonCapturerManager.getInstance().addObserver(mRemonContext.getIdentity(), videoSource.getCapturerObserver());
        VideoTrack mVideoTrackInstance = peerConnectionFactory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        // Callers decide the initial state; createLocalMediaStream passes true.
        mVideoTrackInstance.setEnabled(isEnabled);

        if (localView != null) {
            // The local preview sink is attached only when a view is configured; without one the
            // track still sends.
            mVideoTrackInstance.addSink(localView);
        }

        return mVideoTrackInstance;
    }

    /**
     * Starts the shared capturer only if it exists and is not running, so calling this twice
     * starts it once.
     */
    public void startVideoSource() {
        if (RemonCapturerManager.getInstance().getVideoCapturer() != null &&
                RemonCapturerManager.getInstance().isStartedCapturer()==false) {
            Logger.d(TAG, "startVideoSource: Restart video source.");
            RemonCapturerManager.getInstance().startCapturer(mRemonContext.getContext(), mRemonContext.getConfig());
        }
    }

    /**
     * Stops the capturer only if it exists and is running; the capturer is shared, so this also
     * stops frames for other instances that feed from it.
     */
    public void stopVideoSource() {
        if (RemonCapturerManager.getInstance().getVideoCapturer() != null && RemonCapturerManager.getInstance().isStartedCapturer()) {
            Logger.d(TAG, "stopVideoSource: Stop video source.");
            RemonCapturerManager.getInstance().stopCapturer();
        }
    }

    /**
     * Asks the video source to adapt its output to the given size and frame rate, for example 640,
     * 480 and 15; mVideoSource is set only after a local video track has been created.
     */
    public void changeCaptureFormat(int width, int height, int framerate) {
        Logger.d(TAG, "changeCaptureFormat: " + width + "x" + height + "@" + framerate);
        mVideoSource.adaptOutputFormat(width, height, framerate);
    }

    /**
     * Clears only the remote audio reference; the remote video reference and all local media stay
     * as they are.
     */
    public void removeStream()
    {
        mRemoteAudioTrack = null;
    }

    public AppRTCAudioManager getRTCAudioManager(){
        return mRtcAudioManager;
    }

    /**
     * Goes through the routing manager, so it needs createAudioManager to have run first.
     */
    public AudioManager getAudioManager(){
        return mRtcAudioManager.getAudioManager();
    }

    /**
     * Does nothing when the routing manager was never created or has already been closed.
     */
    public void unregisterReceiver(){
        if(mRtcAudioManager != null) {
            mRtcAudioManager.unregisterReceiver();
        }
    }

    public void printAudioManagerStatus(){
        if(mRtcAudioManager != null){
            mRtcAudioManager.printAudioStatus();
        }
    }


    /**
     * Passes the mode, such as AudioManager.MODE_IN_COMMUNICATION, straight to the platform
     * AudioManager when one is available.
     */
    public void setAudioMode(int audioMode){
        if(mRtcAudioManager != null && mRtcAudioManager.getAudioManager() != null) {
            mRtcAudioManager.getAudioManager().setMode(audioMode);
        }
    }

    /**
     * Mute and speaker changes go through the routing manager and do nothing when it is null.
     */
    public void setMicMute(boolean isMute){
        if(mRtcAudioManager!= null){
            mRtcAudioManager.setMicMute(isMute);
        }
    }

    public void setSpeakerphoneOn(boolean isSpeakerOn){
        if(mRtcAudioManager != null){
            mRtcAudioManager.setSpeakerphoneOn(isSpeakerOn);
        }
    }

    /**
     * Releases only the audio side; the stream, the tracks, the video source and the executor are
     * left alive.
     */
    public void closeOnlyAudio(){
        if(mRtcAudioManager != null) {
            mRtcAudioManager.close();
            mRtcAudioManager = null;
        }

        if (mAudioSource != null) {
            mAudioSource.dispose();
            mAudioSource = null;
        }
    }

    public void close() {
        Logger.d(TAG, "close: ");

        // shutdown lets tasks that are already queued finish but rejects any submitted later, so
        // toggles or switches called after close fail.
        if(mExecutor != null){
            mExecutor.shutdown();
        }

        // Records whether this context's observer was taken off the shared capturer; the video
        // source disposal below depends on it.
        boolean observerRemoved = false;
        // Removal needs a channel, an identity and an existing capturer; otherwise the observer
        // stays registered.
        if(mRemonContext.getChannel() != null && mRemonContext.getIdentity() != null) {
            if(RemonCapturerManager.getInstance().getVideoCapturer() != null){
                RemonCapturerManager.getInstance().removeObserver(mRemonContext.getIdentity());
                observerRemoved = true;
            }
        }

        // The stream is disposed before the audio and video sources it was built from.
        if(mLocalMediaStream != null){
            mLocalMediaStream.dispose();
            mLocalMediaStream = null;
        }

        if (mAudioSource != null) {
            mAudioSource.dispose();
            mAudioSource = null;
        }

        // The shared capturer still feeds a source whose observer stayed registered (a preview
        // closed before any channel), so only a source taken off the capturer is disposed.
        if (mVideoSource != null && observerRemoved) {
            mVideoSource.dispose();
            mVideoSource = null;
        }

        // Closed last, after all media objects have been released.
        if(mRtcAudioManager != null) {
            mRtcAudioManager.close();
            mRtcAudioManager = null;
        }
        Logger.d(TAG, "close: MediaManager close is done");
    }

    public void switchCamera() {
        // Runs on the executor so that camera switches and track toggles stay in submission order.
        mExecutor.execute(() -> switchCameraInternal());
    }

    private void switchCameraInternal() {
        if (mRemonContext == null) {
            return;
        }

        // A null capturer fails instanceof and takes the else branch, so only camera capturers
        // reach the switch.
        if (PeerConnectionMediaManager.getCapturer() instanceof CameraVideoCapturer) {
            if (!mRemonContext.getConfig().isVideoCall() || PeerConnectionMediaManager.getCapturer() == null) {
                Logger.e(TAG, "Failed to switch camera. Video: " + mRemonContext.getConfig().isVideoCall());
                return; // No video is sent or no capturer is available.
            }
            Logger.d(TAG, "Switch camera");
            CameraVideoCapturer cvc = ((CameraVideoCapturer) PeerConnectionMediaManager.getCapturer());
            // The outcome comes back through cameraSwitchHandler, which may queue a further
            // switch.
            cvc.switchCamera(cameraSwitchHandler);
        } else {
            Logger.d(TAG, "Will not switch camera, video caputurer is not a camera");
        }
    }


    /**
     * Logs at once on the calling audio thread, then does the reporting on the executor.
     */
    private void processAudioDeviceError(RemonError errorType, int errorCode, String msg) {
        Logger.e(TAG, "[checkPeerConnectionError] error: " + errorType.toString());
        mExecutor.execute(() -> {
            if (mRemonContext == null) {
                return;
            }
            // Errors are reported, both to the log service and to onError, only while the context
            // is not closing and has not reached CLOSE. In every other state the error is only
            // written to the local log.
            if ((!mRemonContext.isClosing() && mRemonContext.getState() != RemonState.CLOSE)) {
                // Fills the shared log record with the current state, the message, the code and
                // the level "error", then sends it as a "log" entry.
                RestServiceHandler restServiceHandler = new RestServiceHandler(mRemonContext);
                mRemonContext.getKafkaLog().setStatus(mRemonContext.getState().getState());
                mRemonContext.getKafkaLog().setLog(msg);
                mRemonContext.getKafkaLog().setErrorCode(errorCode+"");
                mRemonContext.getKafkaLog().setLogLevel("error");
                restServiceHandler.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
                Logger.e(TAG, "reportError:" + msg);
                // By this point the log has already been sent; a missing observer only skips the
                // onError callback.
                if (mRemonContext.getObserver() == null) {
                    Logger.e(TAG, "[checkPeerConnectionError] not available observer");
                    return;
                }

                if (mRemonContext.getObserver() != null) {
                    RemonException exception = new RemonException(errorType, errorCode, msg);
                    mRemonContext.getObserver().onError(exception);
                }
            }
        });
    }

    /**
     * Record failures are reported with 4162 and playback failures with 4163, all of them through
     * processAudioDeviceError.
     */
    AudioDeviceModule createJavaAudioDevice(Context context, RecordedAudioToFileController saveRecordedAudioToFile) {
        // Here the OpenSL ES flag only produces a warning; it does not change the module that is
        // built.
        if (!mRemonContext.getConfig().useOpenSLES) {
            Logger.w(TAG, "External OpenSLES ADM not implemented yet.");
        }

        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback = new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordInitError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
            }
        };

        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback = new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
            }
        };

        // Create JavaAudioDeviceModule.
        JavaAudioDeviceModule.Builder adb = JavaAudioDeviceModule.builder(context)
                .setSamplesReadyCallback(saveRecordedAudioToFile)
                .setUseHardwareAcousticEchoCanceler(!mRemonContext.getConfig().disableBuiltInAEC)
                .setUseHardwareNoiseSuppressor(!mRemonContext.getConfig().disableBuiltInNS)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .setAudioFormat(AudioFormat.ENCODING_PCM_16BIT)
                .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);

        // Hardware echo cancellation and noise suppression stay on unless their disable flags are
        // set; samples go to the recorder controller, as 16-bit PCM from the voice communication
        // source.
        return adb.createAudioDeviceModule();
    }

    /**
     * Applies static, class-level settings to the legacy voice engine classes and then returns a
     * new module, so these settings apply to any other user of those classes in the process.
     */
    AudioDeviceModule createLegacyAudioDevice(RecordedAudioToFileController saveRecordedAudioToFile) {
        // Enable/disable OpenSL ES playback.
        if (!mRemonContext.getConfig().useOpenSLES) {
            Log.d(TAG, "createLegacyAudioDevice: " + "Disable OpenSL ES audio even if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true /* enable */);
        } else {
            Log.d(TAG, "createLegacyAudioDevice: " + "Allow OpenSL ES audio if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
        }

        // The flag sense is inverted here: disableBuiltInAEC true selects WebRTC's own software
        // echo canceler in place of the platform one.
        if (mRemonContext.getConfig().disableBuiltInAEC) {
            Log.d(TAG, "createLegacyAudioDevice: " + "Disable built-in AEC even if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        } else {
            Log.d(TAG, "createLegacyAudioDevice: " + "Enable built-in AEC if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(false);
        }

        // Follows the same inverted pattern for noise suppression.
        if (mRemonContext.getConfig().disableBuiltInNS) {
            Log.d(TAG, "createLegacyAudioDevice: " + "Disable built-in NS even if device supports it");
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        } else {
            Log.d(TAG, "createLegacyAudioDevice: " + "Enable built-in NS if device supports it");
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(false);
        }

        // Uses the same voice communication source as the JavaAudioDeviceModule path.
        WebRtcAudioRecord.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);

        // Recorded samples are passed to the recorder controller, which matches the samples
        // callback in the Java path.
        WebRtcAudioRecord.setOnAudioSamplesReady(saveRecordedAudioToFile);
        // Record failures are reported with 4162, the same code the Java path uses.
        WebRtcAudioRecord.setErrorCallback(new WebRtcAudioRecord.WebRtcAudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordInitError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordStartError(WebRtcAudioRecord.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioRecordError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
            }
        });

        // Playback failures are reported with 4163, the same code the Java path uses.
        WebRtcAudioTrack.setErrorCallback(new WebRtcAudioTrack.ErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(WebRtcAudioTrack.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Log.e(TAG, "onWebRtcAudioTrackError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
            }
        });
        return new LegacyAudioDeviceModule();
    }
}

/*
 * Builds and owns the local WebRTC media for one RemonContext: audio and SDP constraints, a local
 * MediaStream with one audio track and, for video calls, one camera-fed video track, plus
 * references to the remote stream's first tracks. The camera capturer lives in the
 * RemonCapturerManager singleton, so this class registers its VideoSource's capturer observer
 * under the context identity and removes it again in close. A single-thread executor orders track
 * toggles, camera switches and audio-device error reports. createMediaConstraintsInternal must run
 * before any track is made, and createLocalMediaStream calls it while audioConstraints is still
 * null. The audio device module builders route every audio record and playback failure into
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
import com.draroria.sdk.R;
import com.draroria.sdk.RemonContext;
import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.RemonState;
import com.draroria.sdk.core.audio.LegacyAudioDeviceModule;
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

public class PeerConnectionMediaManager {
    private final String TAG = "PCMediaManager";
    /**
     * Single worker thread, so queued toggles, switches and error reports run one at a time in
     * submit order; close shuts it down, and tasks submitted after that are rejected by the
     * executor.
     */
    private final ScheduledExecutorService mExecutor;
    private RemonContext mRemonContext;
    /**
     * Built at most once: while non-null, createLocalMediaStream returns it unchanged and
     * createMediaConstraintsInternal returns at once.
     */
    private MediaStream mLocalMediaStream = null;
    /**
     * Source of the most recent local video track; adaptOutputFormat dereferences it, so it is
     * usable only after createLocalVideoTrack has run.
     */
    private VideoSource mVideoSource = null;
    /**
     * Kept so closeOnlyAudio or close can dispose it; each is nulled after disposal, so the second
     * of those calls skips it.
     */
    private AudioSource mAudioSource = null;

    private int savedAudioMode = AudioManager.MODE_INVALID;

    private boolean savedIsSpeakerPhoneOn = false;

    private boolean savedIsMicrophoneMute = false;

    private final String useSpeakerphone = "auto";

    private AppRTCAudioManager mRtcAudioManager = null;

    private VideoTrack mLocalVideoTrack = null;
    private VideoTrack mRemoteVideoTrack = null;
    private AudioTrack mLocalAudioTrack = null;
    private AudioTrack mRemoteAudioTrack = null;
    /**
     * Set on the caller's thread and cleared by the executor task, so a switch request made while
     * one is pending is dropped.
     */
    private boolean mIsSwitchingCamera = false;

    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * Null until createMediaConstraintsInternal runs; createLocalMediaStream uses that null to
     * decide whether constraints still need building.
     */
    private MediaConstraints audioConstraints;
    /**
     * Always asks to receive audio; receiving video follows isVideoCall as read after the capturer
     * check may have turned video off.
     */
    MediaConstraints sdpMediaConstraints;
    /**
     * Asks to receive neither audio nor video.
     */
    MediaConstraints sdpBroadcastMediaConstraints;

    public PeerConnectionMediaManager(RemonContext context) {
        this.mRemonContext = context;
        mExecutor = Executors.newSingleThreadScheduledExecutor();
    }

    public MediaStream getLocalMediaStream() { return mLocalMediaStream; }

    /**
     * Reads the singleton's current capturer, which may be null before createVideoCapturer has
     * run.
     */
    public static VideoCapturer getCapturer() {
        RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();
        return capturerManager.getVideoCapturer();
    }

    /**
     * The audio setters and the getters below depend on this having run; the start listener only
     * logs device changes, and the create callback does nothing.
     */
    public void createAudioManager() {
        mRtcAudioManager = AppRTCAudioManager.create(mRemonContext, () -> {});
        mRtcAudioManager.start(
                (audioDevice, availableAudioDevices)
                        -> Log.d(TAG, "onAudioManagerDevicesChanged: " + availableAudioDevices
                        + ", selected: " + audioDevice));
    }

    /**
     * Creates the shared capturer only when the singleton has none, so repeated calls return the
     * same capturer.
     */
    public VideoCapturer createVideoCapturer() throws RemonException {
        RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();

        if (capturerManager.getVideoCapturer() == null)
            capturerManager.createVideoCapturer(mRemonContext.getContext(), mRemonContext.getConfig(), mRemonContext.getEglBase());

        return capturerManager.getVideoCapturer();
    }

    /**
     * Applies to both local and remote video on the executor; a track not yet created is skipped
     * rather than remembered for later.
     */
    public void setVideoEnabled(boolean enabled) {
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
     * Local and remote audio are switched together; only a missing local track is logged, while a
     * missing remote track is skipped silently.
     */
    public void setAudioEnabled(boolean enabled) {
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

    public void setLocalAudioEnabled(boolean enabled) {
        mExecutor.execute(() -> {
            if (mLocalAudioTrack != null) {
                Logger.i(TAG, "setLocalAudioEnabled: Local Audio track to " + enabled);
                mLocalAudioTrack.setEnabled(enabled);
            } else {
                Logger.e(TAG, "setLocalAudioEnabled: Local Audio track is null");
            }
        });
    }

    public void setRemoteAudioEnabled(boolean enabled) {
        mExecutor.execute(() -> {
            if (mRemoteAudioTrack != null) {
                Logger.i(TAG, "setRemoteAudioEnabled: remote Audio track to " + enabled);
                mRemoteAudioTrack.setEnabled(enabled);
            } else {
                Logger.e(TAG, "setRemoteAudioEnabled: remote Audio track is null");
            }
        });
    }

    public void setRemoteVideoEnabled (boolean enabled) {
        mExecutor.execute(() -> {
            if (mRemoteVideoTrack != null) {
                mRemoteVideoTrack.setEnabled(enabled);
            }
        });
    }

    public void setLocalVideoEnabled (boolean enabled) {
        mExecutor.execute(() -> {
            if (mLocalVideoTrack != null) {
                mLocalVideoTrack.setEnabled(enabled);
            }
        });
    }

    /**
     * Runs on the caller's thread rather than the executor and gives both the remote and the local
     * audio track the same value.
     */
    public void setVolume(int value) {
        if (mRemoteAudioTrack != null) {
            mRemoteAudioTrack.setVolume(value);
        }
        if (mLocalAudioTrack != null) {
            mLocalAudioTrack.setVolume(value);
        }
    }

    /**
     * Ignores eglContext and videoSinkRenderer; builds the stream on the executor and stores the
     * result in the same field the synchronized overload fills.
     */
    @Deprecated
    public void createLocalMediaStream(final PeerConnectionFactory factory, final EglBase.Context eglContext, final VideoSink videoSinkRenderer) {
       mExecutor.execute(() -> mLocalMediaStream = createLocalMediaStream(factory));
    }

    /**
     * Synchronized so concurrent callers share one stream; the first caller builds it and later
     * callers get the same object.
     */
    public synchronized MediaStream createLocalMediaStream(PeerConnectionFactory factory) {
        Logger.d(TAG, "createMediaStream: localStream=" + mLocalMediaStream);
        if (mLocalMediaStream != null) {
            Logger.d(TAG, "createMediaStream: exist local media stream");
            return mLocalMediaStream;
        }

        // createMediaConstraintsInternal returns early once mLocalMediaStream is set, so it has to
        // run before the stream is assigned below, and createLocalAudioTrack needs the audio
        // constraints it builds.
        if (audioConstraints == null)
            createMediaConstraintsInternal();
        mLocalMediaStream = factory.createLocalMediaStream("ARDAMS");
        Logger.d(TAG, "createMediaStream: mediastream is created. id=" + mLocalMediaStream.getId());

        if (mRemonContext.getConfig().isVideoCall()) {

            // create video
            if(Build.VERSION.SDK_INT > 21) {
                mRemonContext.getConfig().setCamera2(true);
                mRemonContext.getConfig().setCaptureToTexture(true);
            } else {
                mRemonContext.getConfig().setCamera2(false);
                mRemonContext.getConfig().setCaptureToTexture(false);
            }

            // With no shared capturer an error with code 4161 is reported and the empty stream is
            // returned at once, so no audio track is added and onAddLocalStream is not called.
            if (RemonCapturerManager.getInstance().getVideoCapturer() == null) {
                RemondroidUtils.error(mRemonContext, null, RemonError.mediaError, 4161, "Failed to create capturer");
                return mLocalMediaStream;
            }

            // A viewer channel sends no media; a null channel counts as a sender here.
            if (mRemonContext.getChannel() == null || mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
                // The size check keeps the stream at a single video track if this branch is
                // reached again.
                if (mLocalMediaStream.videoTracks.size() < 1) {
                    if (mRemonContext.getConfig().isVideoCall()) {
                        mLocalVideoTrack = createLocalVideoTrack(factory, RemonCapturerManager.getInstance().getVideoCapturer(),
                                mRemonContext.getConfig().getLocalView(), true);
                        mLocalMediaStream.addTrack(mLocalVideoTrack);
                        // Capture starts only after the track exists, so its source's observer,
                        // registered in createLocalVideoTrack, is already in place for the first
                        // frames.
                        RemonCapturerManager.getInstance().startCapturer(mRemonContext.getContext(), mRemonContext.getConfig());
                    }
                }
            }
            Logger.d(TAG,"createMediaStream: mediaStream.addTrack with created video track");

        }
        // Same viewer rule as for video: a viewer gets an audio-less stream.
        if (mRemonContext.getChannel() == null || mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
            if (mLocalMediaStream.audioTracks.size() < 1) {
                mLocalAudioTrack = createLocalAudioTrack(factory);
                mLocalMediaStream.addTrack(mLocalAudioTrack);
            }
        }


        // The observer is told even when the stream has no tracks, as for a viewer.
        if (mRemonContext.getObserver() != null) {
            mRemonContext.getObserver().onAddLocalStream(mLocalMediaStream);
        }

        return mLocalMediaStream;
    }

    public VideoTrack getLocalVideoTrack() { return mLocalVideoTrack; }

    public VideoTrack getRemoteVideoTrack() { return mRemoteVideoTrack; }

    /**
     * A SurfaceViewRenderer is initialised with the shared EGL context and tagged 1 before it is
     * added; when the tag already reads 1, the call only logs and adds nothing. Other sinks are
     * added directly.
     */
    public void addVideoSink(VideoTrack track, VideoSink sink) {
        if(sink instanceof SurfaceViewRenderer) {
            SurfaceViewRenderer renderer = (SurfaceViewRenderer) sink;
            if(initTagChecker(renderer)) {
                Log.d("addSink", "SurfaceViewRenderer is already initialized");
            } else {
                renderer.init(mRemonContext.getEglBase().getEglBaseContext(), null);
                renderer.setTag(R.id.SurfaceViewRendererInit, 1);
                Log.d("addSink", "SurfaceViewRenderer is initialized");

                track.addSink(renderer);
            }
        }
        else
            track.addSink(sink);
    }
    /**
     * True only when the tag is the Integer 1; no tag gives false, and so does the 0 written by
     * removeVideoSink.
     */
    private boolean initTagChecker(SurfaceViewRenderer renderer) {
        if(renderer.getTag(R.id.SurfaceViewRendererInit) != null) {
            return (int)renderer.getTag(R.id.SurfaceViewRendererInit) == 1;
        } else
            return false;
    }

    /**
     * An initialised renderer is detached, tagged 0, cleared and released, so a later addVideoSink
     * initialises it again; one without the tag is only cleared and stays attached to the track.
     */
    public void removeVideoSink(VideoTrack track, VideoSink sink) {
        if(sink instanceof SurfaceViewRenderer) {
            SurfaceViewRenderer renderer = (SurfaceViewRenderer) sink;
            if(initTagChecker(renderer)) {
                track.removeSink(renderer);
                renderer.setTag(R.id.SurfaceViewRendererInit, 0);
                renderer.clearImage();
                renderer.release();
                Log.d("addSink", "SurfaceViewRenderer is removed");
            } else {
                renderer.clearImage();
                Log.d("addSink", "SurfaceViewRenderer is didn't initialized");
            }

        } else {
            track.removeSink(sink);
        }
    }

    /**
     * Remote audio is the first audio track, or null when there is none. The closing log reads the
     * channel id, so a channel must be set before this is called.
     */
    void setRemoteStreamFromPeerConnection(MediaStream remoteStream) {

        if (remoteStream.audioTracks.size() == 0) {
            mRemoteAudioTrack = null;
        } else {
            mRemoteAudioTrack = remoteStream.audioTracks.get(0);
        }

        // Only exactly one video track is taken: with 0 or 2 video tracks mRemoteVideoTrack keeps
        // its earlier value and no remote view is attached.
        if (remoteStream.videoTracks.size() == 1) {
            mRemoteVideoTrack = remoteStream.videoTracks.get(0);
            mRemoteVideoTrack.setEnabled(true);
            if (mRemonContext.getConfig().getRemoteView() != null) {
                Logger.d(TAG, "onAddedRemoteStreamFromPeerConnection: add sink render view to video track");
                mRemoteVideoTrack.addSink(mRemonContext.getConfig().getRemoteView());
            }

        }

        if (mRemonContext.getObserver() != null) {
            mRemonContext.getObserver().onAddRemoteStream(remoteStream);
        }

        Logger.d(TAG, "onAddedRemoteStreamFromPeerConnection: Remote Stream is added at " + mRemonContext.getChannel().getId());
    }


    /**
     * Returns at once when a local stream already exists, so constraints are fixed for the life of
     * that stream.
     */
    void createMediaConstraintsInternal() {
        Logger.v(TAG, "createMediaConstraintsInternal: is called");
        if (mLocalMediaStream != null) return;

        final Config config = mRemonContext.getConfig();

        RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();

        // Without a capturer, turn off video call unless the channel is a viewer.
        if (capturerManager.getVideoCapturer() == null) {
            Logger.w(TAG, "createMediaConstraintsInternal: video capturer is not available, No camera on device or channel type is viewer");
            // A null channel counts as non-viewer, as in createLocalMediaStream.
            if (mRemonContext.getChannel() == null || mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
                config.videoCall = false;
            }
        }

        // Create audio constraints.
        audioConstraints = new MediaConstraints();

        // This is a static WebRTC setting, so it applies to the whole process and not only to this
        // manager.
        if (!config.isUseOpenSLES()) {
            Logger.d(TAG, "createMediaConstraintsInternal: Disable OpenSL ES audio even if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true /* enable */);
        } else {
            Logger.d(TAG, "createMediaConstraintsInternal: Allow OpenSL ES audio if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
        }

        // MUSIC turns off all four voice-processing stages; every other audio type turns them on.
        // For example, with AudioType.MUSIC the four googEchoCancellation, googAutoGainControl,
        // googHighpassFilter and googNoiseSuppression entries are all "false".
        if (config.getAudioType() == AudioType.MUSIC) {
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googEchoCancellation", "false"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googAutoGainControl", "false"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googHighpassFilter", "false"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googNoiseSuppression", "false"));
        } else {
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googEchoCancellation", "true"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googAutoGainControl", "true"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googHighpassFilter", "true"));
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("googNoiseSuppression", "true"));
        }


        // The levelControl key is added in both branches, only its value changes.
        if (config.isEnableLevelControl()) {
            Logger.d(TAG, "createMediaConstraintsInternal: Enabling level control.");
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("levelControl", "true"));
        } else {
            Logger.d(TAG, "createMediaConstraintsInternal: Disabling level control.");
            audioConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("levelControl", "false"));
        }
        // Typing-noise detection is requested for every audio type, including MUSIC.
        audioConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("googTypingNoiseDetection", "true"));


        // Create SDP constraints
        sdpMediaConstraints = new MediaConstraints();
        sdpMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        // Reads config after the possible reset above: a non-viewer on a device without a capturer
        // ends up with OfferToReceiveVideo "false".
        if (mRemonContext.getConfig().isVideoCall()) {
            sdpMediaConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
        } else {
            sdpMediaConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));
        }

        sdpBroadcastMediaConstraints = new MediaConstraints();
        sdpBroadcastMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "false"));
        sdpBroadcastMediaConstraints.mandatory.add(
                new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "false"));

        Logger.v(TAG, "createMediaConstraintsInternal: finished");
    }

    /**
     * Each call creates a new source and overwrites mAudioSource; createLocalMediaStream calls
     * this only while the stream has no audio track. The track starts enabled.
     */
    private AudioTrack createLocalAudioTrack(PeerConnectionFactory factory) {
        Logger.d(TAG, "createLocalAudioTrack");
        mAudioSource = factory.createAudioSource(audioConstraints);
        AudioTrack localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, mAudioSource);
        localAudioTrack.setEnabled(true);
        return localAudioTrack;
    }


    /**
     * The source's capturer observer is registered with the shared capturer under the context
     * identity, which is how frames from the singleton reach this track. The renderer is added
     * directly, without the initialisation done by addVideoSink.
     */
    private VideoTrack createLocalVideoTrack(PeerConnectionFactory factory, VideoCapturer capturer, VideoSink renderer, boolean enabled) {
        Logger.d(TAG, "createLocalVideoTrack");
        VideoSource videoSource = factory.createVideoSource(capturer.isScreencast());
        mVideoSource = videoSource;
        RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();
        capturerManager.addObserver(mRemonContext.getIdentity(), videoSource.getCapturerObserver());
        VideoTrack localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        localVideoTrack.setEnabled(enabled);
        if (renderer != null) {
            localVideoTrack.addSink(renderer);
        }
        return localVideoTrack;
    }

    // Start video capture
    public void startVideoSource() {
        // Starts capture only when a capturer exists and is not yet running, so repeated calls do
        // not restart it.
        RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();
        if (capturerManager.getVideoCapturer() != null && !capturerManager.isStartedCapturer()) {
            Logger.d(TAG, "startVideoSource: Restart video source.");
            capturerManager.startCapturer(mRemonContext.getContext(), mRemonContext.getConfig());
        }
    }

    /**
     * Does nothing while capture is stopped; it behaves like changeCaptureFormat but without the
     * log line.
     */
    public void changeCaptureFormatViaVideoCapturer(int width, int height, int framerate) {
        RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();
        if (capturerManager.getVideoCapturer() != null && capturerManager.isStartedCapturer()) {
            capturerManager.getVideoCapturer().changeCaptureFormat(width, height, framerate);
        }
    }

    // Stop video capture
    public void stopVideoSource() {
        RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();
        if (capturerManager.getVideoCapturer() != null && capturerManager.isStartedCapturer()) {
            Logger.d(TAG, "stopVideoSource: Stop video source.");
            capturerManager.stopCapturer();
        }
    }


    /**
     * The new format reaches the capturer only while it is running; a call made while stopped is
     * not kept for the next start.
     */
    public void changeCaptureFormat(int width, int height, int framerate) {

        RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();
        if (capturerManager.getVideoCapturer() != null && capturerManager.isStartedCapturer()) {
            Logger.d(TAG, "changeCaptureFormat: " + width + "/" + height + "/" + framerate);
            capturerManager.getVideoCapturer().changeCaptureFormat(width, height, framerate);
        }
    }



    /**
     * Changes the format the video source delivers, leaving the capturer's own format as it is;
     * needs a local video track to exist first.
     */
    public void adaptOutputFormat(int width, int height, int framerate) {
        Logger.d(TAG, "changeCaptureFormat: " + width + "x" + height +"@" + framerate);
        mVideoSource.adaptOutputFormat(width, height, framerate);
    }

    /**
     * Clears only the remote audio reference; the remote video track reference is kept.
     */
    public void removeStream() {
        mRemoteAudioTrack = null;
    }

    public AppRTCAudioManager getRTCAudioManager() {
        return mRtcAudioManager;
    }

    /**
     * Unlike the other audio helpers this one has no null guard, so createAudioManager must have
     * run before it.
     */
    public AudioManager getAudioManager() {
        return mRtcAudioManager.getAudioManager();
    }

    public void unregisterReceiver() {
        if (mRtcAudioManager != null)
            mRtcAudioManager.unregisterReceiver();
    }

    public void printAudioManagerStatus() {
        if (mRtcAudioManager != null)
            mRtcAudioManager.printAudioStatus();
    }

    public void setAudioMode(int mode) {
        if (mRtcAudioManager != null && mRtcAudioManager.getAudioManager() != null) {
            mRtcAudioManager.getAudioManager().setMode(mode);
        }
    }

    public void setMicMute(boolean value) {
        if (mRtcAudioManager != null) {
            mRtcAudioManager.setMicMute(value);
        }
    }
    public void setSpeakerphoneOn(boolean value) {
        if (mRtcAudioManager != null) {
            mRtcAudioManager.setSpeakerphoneOn(value);
        }
    }

    /**
     * Releases the audio manager and audio source but keeps the stream and video; a later close
     * skips both because they are nulled here.
     */
    public void closeOnlyAudio() {
        if (mRtcAudioManager != null) {
            mRtcAudioManager.close();
            mRtcAudioManager = null;
        }
        if (mAudioSource != null) {
            mAudioSource.dispose();
            mAudioSource = null;
        }
    }

    /**
     * Stops the executor first so no queued toggle or report starts work on media after disposal,
     * then releases the stream, sources and audio manager.
     */
    public void close() {
        Logger.d(TAG,"close: ");
        // stop executor

        if (mExecutor != null) {
            // shutdown lets already-queued tasks finish; only new submissions are refused.
            mExecutor.shutdown();
        }

        boolean observerRemoved = false;
        // The observer is removed only when both a channel and an identity exist and a capturer is
        // present; observerRemoved then decides whether the video source is disposed below.
        if (mRemonContext.getChannel() != null && mRemonContext.getIdentity() != null) {
            RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();
            if (capturerManager.getVideoCapturer() != null) {
                capturerManager.removeObserver(mRemonContext.getIdentity());
                observerRemoved = true;
            }
        }

        // Disposing the stream goes through its tracks; the track fields themselves are not
        // cleared here.
        if (mLocalMediaStream != null) {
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

        // Same release as in closeOnlyAudio; skipped when that method already ran.
        if (mRtcAudioManager != null) {
            mRtcAudioManager.close();
            mRtcAudioManager = null;
        }
        Logger.d(TAG, "close: MediaManager close is done");
    }

    public void switchCamera() {
        switchCameraInternal();
    }


    private void switchCameraInternal() {
        if(mRemonContext == null) return;

        // Screen or other capturers that are not a CameraVideoCapturer are left as they are, with
        // only a log line.
        if (getCapturer() instanceof CameraVideoCapturer) {

            if (!mRemonContext.getConfig().isVideoCall() || getCapturer() == null) {
                Logger.e(TAG, "Failed to switch camera. Video: " + mRemonContext.getConfig().isVideoCall());
                return; // No video is sent or no capturer is available.
            }
            Logger.d(TAG, "Switch camera");

            if (mIsSwitchingCamera)
                return;

            mIsSwitchingCamera = true;

            // The switch runs on the executor, so it is ordered with toggles and error reports;
            // the observer receives the facing value stored in config once switchCameraCapturer
            // returns.
            mExecutor.execute(() -> {
                RemonCapturerManager capturerManager = RemonCapturerManager.getInstance();
                capturerManager.switchCameraCapturer(mRemonContext.getContext(), mRemonContext.getConfig());
                Thread.yield();
                if (mRemonContext.getObserver() != null) {
                    mRemonContext.getObserver().onCameraSwitchDone(mRemonContext.getConfig().isFirstFrontFacing);
                }
                mIsSwitchingCamera = false;
            });
        } else {
            Logger.d(TAG, "Will not switch camera, video caputurer is not a camera");
        }
    }

    /**
     * When the reported facing equals the stored one, the switch is requested again instead of
     * reporting; otherwise the observer is told. Either way the reported facing is stored
     * afterwards.
     */
    private final CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean b) {
            if(mRemonContext == null) return;

            if (mRemonContext.getConfig().isFirstFrontFacing == b) {
                switchCamera();
            } else {
                mRemonContext.getObserver().onCameraSwitchDone(b);
            }

            mRemonContext.getConfig().isFirstFrontFacing = b;
        }

        @Override
        public void onCameraSwitchError(String s) {

        }
    };

    /**
     * This runs on the executor. A report is sent only while the context is not closing and its
     * state is not CLOSE. The log is sent before the observer check, so the report goes out even
     * when no observer is set.
     */
    private void processAudioDeviceError(RemonError errorType, int errorCode, String errorMessage) {
        // This log line is written on the caller's thread at once; everything else waits for its
        // turn on the executor.
        Logger.e(TAG, "[checkPeerConnectionError] error: " + errorType.toString());

        mExecutor.execute(() -> {
            if(mRemonContext == null) return;

            if (mRemonContext.isClosing() || mRemonContext.getState() == RemonState.CLOSE)
                return;

            RestServiceHandler restServiceHandler = new RestServiceHandler(mRemonContext);

            // The log object held by the context is shared and overwritten field by field before
            // each send, so reports depend on running one at a time on the single executor thread.
            mRemonContext.getKafkaLog().setStatus(mRemonContext.getState().getState());
            mRemonContext.getKafkaLog().setLog(errorMessage);
            mRemonContext.getKafkaLog().setErrorCode("" + errorCode);
            mRemonContext.getKafkaLog().setLogLevel("error");

            restServiceHandler.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());

            Logger.e(TAG, "reportError:" + errorMessage);

            if (mRemonContext.getObserver() == null) {
                Logger.e(TAG, "[checkPeerConnectionError] not available observer");
                return;
            }

            // The observer receives the same type, code and message that went into the sent log.
            RemonException remonException = new RemonException(errorType, errorCode, errorMessage);
            mRemonContext.getObserver().onError(remonException);
        });
    }

    // For audio device error callback
    AudioDeviceModule createJavaAudioDevice(Context context,  Config config, JavaAudioDeviceModule.SamplesReadyCallback result) {

        if (!config.useOpenSLES) {
            Logger.w(TAG, "External OpenSLES ADM not implemented yet.");
        }

        // Set audio record error callbacks.
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback =
                new JavaAudioDeviceModule.AudioRecordErrorCallback() {
                    @Override
                    public void onWebRtcAudioRecordInitError(String errorMessage) {
                        // Every record-side failure, whether init, start or runtime, reports code
                        // 4162, so the three cases differ only by their message.
                        Logger.e(TAG, "onWebRtcAudioRecordInitError: " + errorMessage);
                        processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioRecordStartError(
                            JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                        Logger.e(TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
                        processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioRecordError(String errorMessage) {
                        Logger.e(TAG, "onWebRtcAudioRecordError: " + errorMessage);
                        processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
                    }
                };

        // Set audio track error callbacks.
        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback =
                new JavaAudioDeviceModule.AudioTrackErrorCallback() {
                    @Override
                    public void onWebRtcAudioTrackInitError(String errorMessage) {
                        // Every playback-side failure reports code 4163, in the same way as the
                        // record callbacks use 4162.
                        Logger.e(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
                        processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioTrackStartError(
                            JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                        Logger.e(TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
                        processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioTrackError(String errorMessage) {
                        Logger.e(TAG, "onWebRtcAudioTrackError: " + errorMessage);
                        processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
                    }
                };

        // Hardware echo cancelling and noise suppression are used unless the matching disable flag
        // is set; capture uses 16-bit PCM from the voice-communication source.
        return JavaAudioDeviceModule.builder(context)
                .setSamplesReadyCallback(result)
                .setUseHardwareAcousticEchoCanceler(!config.disableBuiltInAEC)
                .setUseHardwareNoiseSuppressor(!config.disableBuiltInNS)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .setAudioFormat(AudioFormat.ENCODING_PCM_16BIT)
                .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                .createAudioDeviceModule();
    }

    /**
     * Sets process-wide static WebRTC voiceengine options and callbacks and then returns a new
     * LegacyAudioDeviceModule, so the settings made here are also in effect for any other legacy
     * module in the process.
     */
    AudioDeviceModule createLegacyAudioDevice(
            Config config, WebRtcAudioRecord.WebRtcAudioRecordSamplesReadyCallback result) {


        // Enable/disable OpenSL ES playback.
        if (!config.useOpenSLES) {
            Logger.d(TAG,"createLegacyAudioDevice: Disable OpenSL ES audio even if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true /* enable */);
        } else {
            Logger.d(TAG,"createLegacyAudioDevice: Allow OpenSL ES audio if device supports it");
            WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(false);
        }

        // Passing true makes WebRTC use its own echo canceller in place of the device's built-in
        // one, so disableBuiltInAEC true maps to true here.
        if (config.disableBuiltInAEC) {
            Logger.d(TAG, "createLegacyAudioDevice: Disable built-in AEC even if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        } else {
            Logger.d(TAG, "createLegacyAudioDevice: Enable built-in AEC if device supports it");
            WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(false);
        }

        // Same mapping for noise suppression: disableBuiltInNS true selects WebRTC's software
        // suppressor.
        if (config.disableBuiltInNS) {
            Logger.d(TAG,"createLegacyAudioDevice: Disable built-in NS even if device supports it");
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        } else {
            Logger.d(TAG,"createLegacyAudioDevice: Enable built-in NS if device supports it");
            WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(false);
        }

        // Recording uses the same voice-communication source as the JavaAudioDeviceModule path.
        WebRtcAudioRecord.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
        WebRtcAudioRecord.setOnAudioSamplesReady(result);

        // Set audio record error callbacks.
        WebRtcAudioRecord.setErrorCallback(new WebRtcAudioRecord.WebRtcAudioRecordErrorCallback() {
            @Override
            public void onWebRtcAudioRecordInitError(String errorMessage) {
                Logger.e(TAG,"onWebRtcAudioRecordInitError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordStartError(
                    WebRtcAudioRecord.AudioRecordStartErrorCode errorCode, String errorMessage) {
                Logger.e(TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
            }

            @Override
            public void onWebRtcAudioRecordError(String errorMessage) {
                Logger.e(TAG, "onWebRtcAudioRecordError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4162, errorMessage);
            }
        });

        // Playback errors here use code 4163, the same code as in the JavaAudioDeviceModule path.
        WebRtcAudioTrack.setErrorCallback(new WebRtcAudioTrack.ErrorCallback() {
            @Override
            public void onWebRtcAudioTrackInitError(String errorMessage) {
                Logger.e(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackStartError(
                    WebRtcAudioTrack.AudioTrackStartErrorCode errorCode, String errorMessage) {
                Logger.e(TAG,"onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
            }

            @Override
            public void onWebRtcAudioTrackError(String errorMessage) {
                Logger.e(TAG, "onWebRtcAudioTrackError: " + errorMessage);
                processAudioDeviceError(RemonError.mediaError, 4163, errorMessage);
            }
        });

        return new LegacyAudioDeviceModule();
    }
}

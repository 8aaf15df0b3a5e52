/*
 * Drives one WebRTC peer connection for the SDK: it builds a process-wide PeerConnectionFactory
 * once, creates a connection from the context's ICE servers, attaches local media for non-viewer
 * channels, and runs offer/answer negotiation while rewriting SDP text for codec order, bitrates
 * and music audio. Nearly every operation is posted to one static single-thread executor, so
 * factory creation, connection creation, negotiation and close run in the order they were
 * submitted. The two inner observers turn library callbacks into executor tasks: SDP results drive
 * a local/remote description state machine, and ICE state changes update the context state, send
 * log records or report errors. The first reported error latches isError, after which queued
 * operations return without acting until the instance is set up again. createPeerConnection needs
 * the factory, and since both setup calls post to the same executor, calling
 * createPeerConnectionFactory first is enough.
 */
package com.draroria.sdk.core;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.Nullable;

import com.draroria.sdk.Config;
import com.draroria.sdk.RemonContext;
import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.RemonState;
import com.draroria.sdk.core.record.RecordedAudioToFileController;
import com.draroria.sdk.data.AudioType;
import com.draroria.sdk.data.ChannelType;
import com.draroria.sdk.data.CloseType;
import com.draroria.sdk.data.IceServer;
import com.draroria.sdk.network.RestServiceHandler;
import com.draroria.sdk.util.Logger;
import com.draroria.sdk.util.RemondroidUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStatsReport;
import org.webrtc.RtpParameters;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

/**
 * Peer connection client implementation.
 */
@Deprecated
public class PeerConnectionClient {
    private static final String TAG = "PeerConnectionClient";
    private static final String VIDEO_TRACK_TYPE = "video";
    private static final String VIDEO_CODEC_VP8 = "VP8";
    private static final String VIDEO_CODEC_VP9 = "VP9";
    private static final String VIDEO_CODEC_H264 = "H264";
    private static final String VIDEO_CODEC_H264_BASELINE = "H264 Baseline";
    private static final String VIDEO_CODEC_H264_HIGH = "H264 High";
    private static final String AUDIO_CODEC_OPUS = "opus";
    private static final String AUDIO_CODEC_ISAC = "ISAC";
    private static final String AUDIO_CODEC_PARAM_BITRATE = "maxaveragebitrate";
    private static final String VIDEO_CODEC_PARAM_START_BITRATE = "x-google-start-bitrate";
    private static final String VIDEO_FLEXFEC_FIELDTRIAL =
            "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
    private static final String VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";
    private static final String DISABLE_WEBRTC_AGC_FIELDTRIAL =
            "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
    static final String AUDIO_TYPING_NOISE_DETECTION = "googTypingNoiseDetection";
    static final String AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
    static final String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
    static final String AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter";
    static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
    static final String AUDIO_LEVEL_CONTROL_CONSTRAINT = "levelControl";
    static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";
    private static final int BPS_IN_KBPS = 1000;
    private static final String RTCEVENTLOG_OUTPUT_DIR_NAME = "rtc_event_log";

    /**
     * Shared by every instance and built only by the first createPeerConnectionFactoryInternal
     * that finds it null; closeInternal does not dispose it, so later sessions reuse the same
     * factory with the encoder, decoder and audio module chosen the first time.
     */
    public static PeerConnectionFactory sPeerConnectionFactory;

    /**
     * Receiver of connection events; set by createPeerConnectionFactory and cleared by
     * closeInternal right after onPeerConnectionClosed, so callbacks arriving later find it null
     * and are dropped.
     */
    private PeerConnectionEvents events;
    /**
     * Null before createPeerConnectionInternal and after closeInternal; nearly every executor task
     * checks it together with isError before touching the connection.
     */
    private @Nullable PeerConnection mPeerConnection;
    private RemonContext mRemonContext;
    /**
     * Taken from the context when the factory is requested, then replaced by the config passed to
     * createPeerConnection; codec, bitrate and audio-mode decisions read whichever is current when
     * the task runs.
     */
    private Config mConfig;
    private RestServiceHandler restServiceHandler;

    /**
     * True only when the configured audio codec equals ISAC exactly; it makes both local and
     * remote SDP list ISAC payload types first on the audio m-line.
     */
    private boolean preferIsac;
    /**
     * VP8, VP9 or H264, chosen in createPeerConnectionFactoryInternal; used to reorder the video
     * m-line of locally created SDP when the call has video.
     */
    private String preferredVideoCodec;

    private final PeerConnectionObserver pcObserver = new PeerConnectionObserver();
    private final SDPObserver sdpObserver = new SDPObserver();
    /**
     * Created per session in createPeerConnectionFactory; enableStatsEvents schedules on it, and
     * closeInternal cancels and drops it.
     */
    private Timer statsTimer;

    // Queued remote ICE candidates are consumed only after both local and
    // remote descriptions are set.
    private @Nullable
    LinkedList<IceCandidate> queuedRemoteCandidates;

    /**
     * Set to true by the first reportError task and reset by createPeerConnectionFactory,
     * createPeerConnectionFactoryInternal and closeInternal; while set, SDP, candidate, stats and
     * bitrate tasks return without acting.
     */
    private boolean isError;
    /**
     * Tells onSetSuccess which side of the exchange this is: set true by createOffer and
     * createBroadcastOffer, false by createAnswer and when the connection is created.
     */
    private boolean isInitiator;
    /**
     * The rewritten local description built in onCreateSuccess; onSetSuccess passes this copy, not
     * the library's original, to onLocalDescription.
     */
    private @Nullable
    SessionDescription localSdp;
    /**
     * Applied only when the shared factory is built, so options set after the first factory exists
     * have no effect; closeInternal clears them.
     */
    private PeerConnectionFactory.Options options = null;
    /**
     * Sender carrying the local video track, located after the local stream is added;
     * setVideoMaxBitrate does nothing while it is null.
     */
    private @Nullable
    RtpSender mLocalVideoSender;
    /**
     * Created only when saving input audio is enabled and OpenSL ES is off; it becomes the audio
     * module's samples callback, is started after the connection is built and is stopped on close.
     */
    private @Nullable
    RecordedAudioToFileController saveRecordedAudioToFile = null;
    /**
     * Cleared synchronously in createPeerConnectionFactory and set again on the executor just
     * before the audio module is built from it.
     */
    private Context context;
    /**
     * Completion handler for camera switches. When the camera that became active has the same
     * facing as the stored isFirstFrontFacing value, another switch is queued instead of notifying
     * the observer; otherwise the observer gets onCameraSwitchDone. Either way the stored facing
     * is then overwritten. For example, with the stored value true and a switch landing on
     * front=true, switchCamera is queued again and the value stays true.
     */
    private CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler = new CameraVideoCapturer.CameraSwitchHandler() {
        @Override
        public void onCameraSwitchDone(boolean front) {
            if(mRemonContext == null)
                return;

            if(mRemonContext.getConfig().isFirstFrontFacing == front) {
                switchCamera();
            } else {
                mRemonContext.getObserver().onCameraSwitchDone(front);
            }
            mRemonContext.getConfig().isFirstFrontFacing = front;
        }

        @Override
        public void onCameraSwitchError(String error) {

        }
    };

    /**
     * Static single-thread executor shared by all instances; posting work here serializes it with
     * every other queued task, which is how the order between factory creation, connection
     * creation, negotiation and close is kept.
     */
    static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public void setPeerConnectionFactoryOptions(PeerConnectionFactory.Options options) {
        this.options = options;
    }

    /**
     * Resets per-session state on the caller's thread, including a new stats timer and REST
     * handler, then queues the factory build. Because createPeerConnection posts to the same
     * executor, calling it afterwards guarantees the factory step has run first.
     */
    void createPeerConnectionFactory(
            Context context, RemonContext remondroidContext, PeerConnectionEvents events) {
        this.mConfig = remondroidContext.getConfig();
        this.mRemonContext = remondroidContext;
        this.mPeerConnection = null;
        this.events = events;
        this.context = null;
        preferIsac = false;
        isError = false;
        queuedRemoteCandidates = null;
        statsTimer = new Timer();
        restServiceHandler = new RestServiceHandler(this.mRemonContext);

        executor.execute(() -> {
            createPeerConnectionFactoryInternal(context);
        });
    }


    /**
     * For non-viewer channels the video capturer is created immediately on the caller's thread; if
     * that throws, the error goes to the observer and nothing is queued. The ICE server list and
     * the connection are then built on the executor, and any exception there is reported through
     * RemondroidUtils.error as an ICE error.
     */
    void createPeerConnection(final EglBase.Context renderEGLContext, Config config) {
        this.mConfig = config;

        if(mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
            Logger.d(TAG, "createPeerConnection: create video capturer");
            try {
                mRemonContext.getMediaManager().createVideoCapturer();
            } catch (RemonException e) {
                mRemonContext.getObserver().onError(e);
                return ;
            }
        }

        executor.execute(() -> {
            List<PeerConnection.IceServer> iceServers = new ArrayList<>();
            for(IceServer server : mRemonContext.getIceServers()) {
                // Null usernames or credentials become empty strings before they reach the ICE
                // server builder.
                iceServers.add(
                        PeerConnection.IceServer
                        .builder(server.getUrls())
                        .setUsername((server.getUsername() == null) ? "" : server.getUsername())
                        .setPassword((server.getCredential() == null) ? "" : server.getCredential())
                        .createIceServer());
            }

            try {
                // Runs inside the same try block as connection creation, so a failure here also
                // stops the connection from being built.
                mRemonContext.getMediaManager().createMediaConstraintsInternal();
                createPeerConnectionInternal(renderEGLContext, iceServers);
            } catch (Exception e) {
                e.printStackTrace();
                RemondroidUtils.error(
                        mRemonContext, e, RemonError.iceError, 4230, "createPeerConnection is failed");
            }
        });

    }

    /**
     * Read off the executor, so the returned value may be replaced or cleared by a task right
     * after.
     */
    PeerConnection getPeerConnection() {
        return mPeerConnection;
    }

    /**
     * Queued rather than run directly so the teardown happens after every task submitted before
     * it.
     */
    public void close() {
        executor.execute(() -> {
            closeInternal();
        });
    }

    /**
     * Runs on the executor. It refreshes the per-session choices (video codec, ISAC preference,
     * input-audio recorder) on every call, but builds the shared factory only if none exists yet;
     * the early return below skips the audio module, codec factories and initialization for every
     * later session.
     */
    private void createPeerConnectionFactoryInternal(Context context) {
        this.context = context;
        Logger.v(TAG, "createPeerConnectionFactoryInternal: is called");
        Logger.d(TAG, "createPeerConnectionFactoryInternal: Use video: " + mConfig.isVideoCall());
        isError = false;

        // Check preferred video codec.
        preferredVideoCodec = VIDEO_CODEC_VP8;

        // Only exact matches change the default: a configured "VP9" or "H264" is taken for a video
        // call, while any other value, or an audio-only call, keeps VP8.
        if (mConfig.isVideoCall() && mConfig.getVideoCodec() != null) {

            if (mConfig.getVideoCodec().equals(VIDEO_CODEC_VP9)) {
                preferredVideoCodec = VIDEO_CODEC_VP9;
            } else if (mConfig.getVideoCodec().equals(VIDEO_CODEC_H264)) {
                preferredVideoCodec = VIDEO_CODEC_H264;
            }
        }
        Logger.d(TAG, "createPeerConnectionFactoryInternal: Pereferred video codec: " + preferredVideoCodec);

        preferIsac = mConfig.getAudioCodec() != null && mConfig.getAudioCodec().equals(AUDIO_CODEC_ISAC);

        // When OpenSL ES is requested the recorder is not created and only an error is logged.
        if (mConfig.saveInputAudioToFile) {
            if (!mConfig.useOpenSLES) {
                Log.d(TAG, "Enable recording of microphone input audio to file");
                saveRecordedAudioToFile = new RecordedAudioToFileController(executor);
            } else {
                Log.e(
                        TAG, "createPeerConnectionFactoryInternal: Recording of input audio is not supported for OpenSL ES");
            }
        }

        // Create peer connection factory.
        if (sPeerConnectionFactory != null) {
            return;
        }

        // Built from the context field set at the start of this task, with the recorder, possibly
        // null, as its samples callback.
        final AudioDeviceModule adm = createJavaAudioDevice();

        // Reads the videoCodec field directly; only the exact string "H264 High" turns on the high
        // profile in the default encoder factory.
        boolean enableH264HighProfile = VIDEO_CODEC_H264_HIGH.equals(mConfig.videoCodec);
        VideoEncoderFactory encoderFactory;
        VideoDecoderFactory decoderFactory;

        Logger.d(TAG, "createPeerConnectionFactoryInternal: video codec HW Acceleratio="
                + mConfig.videoCodecHwAcceleration + ", simulcast=" + mConfig.isSimulcast());

        // With hardware acceleration and simulcast: software encoder with the default decoder;
        // with acceleration and no simulcast: default encoder on the shared EGL context with the
        // Intel VP8 flag on; without acceleration: software for both.
        if (mConfig.videoCodecHwAcceleration) {
            if (mConfig.isSimulcast()) {
                Logger.d(TAG, "create SoftwareVideoEncoderFactory");
                encoderFactory = new SoftwareVideoEncoderFactory();
            } else {
                Logger.d(TAG, "create DefaultVideoEncoderFactory");
                encoderFactory = new DefaultVideoEncoderFactory(
                        mRemonContext.getEglBase().getEglBaseContext(), true /* enableIntelVp8Encoder */, enableH264HighProfile);
            }
            decoderFactory = new DefaultVideoDecoderFactory(mRemonContext.getEglBase().getEglBaseContext());
        } else {
            encoderFactory = new SoftwareVideoEncoderFactory();
            decoderFactory = new SoftwareVideoDecoderFactory();
        }

        // Static initialization must run before the factory is built; the tracing branch differs
        // only by enabling the library's internal tracer.
        if (mConfig.isTracing()) {
            PeerConnectionFactory.InitializationOptions initializationOptions =
                    PeerConnectionFactory.InitializationOptions.builder(context)
                            .setEnableInternalTracer(true)
                            .createInitializationOptions();
            PeerConnectionFactory.initialize(initializationOptions);
        } else {
            PeerConnectionFactory.InitializationOptions initializationOptions =
                    PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions();
            PeerConnectionFactory.initialize(initializationOptions);
        }

        if(this.options != null) {
            Logger.d(TAG, "createPeerConnectionFactoryInternal: Factory networkIgnoreMask option: " + this.options.networkIgnoreMask);
        }

        // setOptions receives null when no options were supplied.
        PeerConnectionFactory.Builder factoryBuilder = PeerConnectionFactory.builder()
                .setOptions(this.options)
                .setAudioDeviceModule(adm)
                .setVideoEncoderFactory(encoderFactory)
                .setVideoDecoderFactory(decoderFactory);
        sPeerConnectionFactory = factoryBuilder.createPeerConnectionFactory();
        Logger.d(TAG, "Peer connection factory created.");
        // Releases this method's handle to the audio module once the factory has been built with
        // it.
        adm.release();
    }

    /**
     * Builds the Java audio module for the factory. Every record and playback error callback logs
     * and forwards to reportError with the same code, so the first audio error latches isError and
     * reaches onPeerConnectionError. Hardware echo cancelling and noise suppression stay on unless
     * the config disables them, and capture uses the voice-communication source.
     */
    AudioDeviceModule createJavaAudioDevice() {
        if (!mConfig.useOpenSLES) {
            Log.w(TAG, "External OpenSLES ADM not implemented yet.");
        }

        // Set audio record error callbacks.
        JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback =
                new JavaAudioDeviceModule.AudioRecordErrorCallback() {
                    @Override
                    public void onWebRtcAudioRecordInitError(String errorMessage) {
                        Log.e(TAG, "onWebRtcAudioRecordInitError: " + errorMessage);
                        reportError(4100, errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioRecordStartError(
                            JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                        Log.e(TAG, "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
                        reportError(4100, errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioRecordError(String errorMessage) {
                        Log.e(TAG, "onWebRtcAudioRecordError: " + errorMessage);
                        reportError(4100, errorMessage);
                    }
                };

        JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback =
                new JavaAudioDeviceModule.AudioTrackErrorCallback() {
                    @Override
                    public void onWebRtcAudioTrackInitError(String errorMessage) {
                        Log.e(TAG, "onWebRtcAudioTrackInitError: " + errorMessage);
                        reportError(4100, errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioTrackStartError(
                            JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                        Log.e(TAG, "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
                        reportError(4100, errorMessage);
                    }

                    @Override
                    public void onWebRtcAudioTrackError(String errorMessage) {
                        Log.e(TAG, "onWebRtcAudioTrackError: " + errorMessage);
                        reportError(4100, errorMessage);
                    }
                };

        return JavaAudioDeviceModule.builder(context)
                .setSamplesReadyCallback(saveRecordedAudioToFile)
                .setUseHardwareAcousticEchoCanceler(!mConfig.disableBuiltInAEC)
                .setUseHardwareNoiseSuppressor(!mConfig.disableBuiltInNS)
                .setAudioRecordErrorCallback(audioRecordErrorCallback)
                .setAudioTrackErrorCallback(audioTrackErrorCallback)
                .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                .createAudioDeviceModule();
    }

    /**
     * Runs on the executor after the factory task. It stops if there is no factory or an error is
     * latched, creates the connection with pcObserver, attaches the local stream and finds its
     * video sender for non-viewer channels, then starts the optional AEC dump and input-audio
     * recording.
     */
    private void createPeerConnectionInternal(EglBase.Context renderEGLContext, List<PeerConnection.IceServer> iceServers) {

        if (sPeerConnectionFactory == null || isError) {
            Logger.e(TAG, "createPeerConnectionInternal: Peerconnection factory is not created");
            return;
        }
        Logger.d(TAG, "createPeerConnectionInternal: Create peer connection.");

        PeerConnection.RTCConfiguration rtcConfig =
                createRtcConfiguration(iceServers);

        mPeerConnection = sPeerConnectionFactory.createPeerConnection(rtcConfig, pcObserver);
        isInitiator = false;
        // Routes the native library's info-level logging to debug output each time a connection is
        // created.
        Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
        Logger.d(TAG, "createPeerConnectionInternal: NativeLogging level:" + Logging.Severity.LS_INFO);
        Logger.d(TAG, "createPeerConnectionInternal: channel type=" + mRemonContext.getChannel().getType());

        if(mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
            final MediaStream mediaStream = mRemonContext.getMediaManager().createLocalMediaStream(sPeerConnectionFactory);
            // If the media manager returns no stream, the connection has no local media and
            // mLocalVideoSender stays as it was.
            if(mediaStream != null){
                addLocalStream(mediaStream);
                findVideoSender();
            }
        }

        if (mConfig.isAecDump()) {
            startAecDump(mRemonContext.getConfig().getAecDumpFilePath());
        }

        if (saveRecordedAudioToFile != null) {
            if (saveRecordedAudioToFile.start()) {
                Log.d(
                        TAG, "createPeerConnectionInternal: Recording input audio to file is activated");
            }
        }

        Logger.d(TAG, "createPeerConnectionInternal: Peer connection created.");
    }

    /**
     * Builds a replacement connection with new ICE servers on the calling thread, not the
     * executor, reusing the shared factory and pcObserver; the previous reference in
     * mPeerConnection is simply replaced. Non-viewer channels get a newly created local stream,
     * but the video sender lookup done at first creation is not repeated.
     */
    void recreatePeerConnection(List<PeerConnection.IceServer> iceServers)
    {
        Logger.d(TAG, "recreatePeerConnection");
        PeerConnection.RTCConfiguration rtcConfig =
                createRtcConfiguration(iceServers);

        mPeerConnection = sPeerConnectionFactory.createPeerConnection(rtcConfig, pcObserver);

        if(mPeerConnection != null && mRemonContext != null) {
            if(mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
                addLocalStream(mRemonContext.getMediaManager().createLocalMediaStream(sPeerConnectionFactory));
            }
        }
    }

    /**
     * Shared by both creation paths so a recreated connection negotiates the same way: all media
     * bundled on one transport, RTCP multiplexed with RTP, candidates gathered continually, ECDSA
     * certificates and DTLS-SRTP, with IPv6 allowed and DSCP marking off.
     */
    private PeerConnection.RTCConfiguration createRtcConfiguration(List<PeerConnection.IceServer> iceServers) {
        PeerConnection.RTCConfiguration rtcConfig =
                new PeerConnection.RTCConfiguration(iceServers);
        // TCP candidates are only useful when connecting to a server that supports
        // ICE-TCP.
        rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
        // Use ECDSA encryption.
        rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
        rtcConfig.disableIpv6 = false;
        rtcConfig.enableDscp = false;
        rtcConfig.enableDtlsSrtp = true;
        return rtcConfig;
    }

    /**
     * Uses the stream-based addStream API and expects mPeerConnection to be non-null.
     */
    private void addLocalStream(final MediaStream mediaStream) {

        mPeerConnection.addStream(mediaStream);
    }

    /**
     * The file is opened read/write, created if absent and truncated; detachFd hands the raw
     * descriptor to the factory, which then owns it. An open failure is logged and the connection
     * continues without a dump.
     */
    private void startAecDump(String aecDumpFilePath) {
        try {
            ParcelFileDescriptor aecDumpFileDescriptor =
                    ParcelFileDescriptor.open(new File(aecDumpFilePath),
                            ParcelFileDescriptor.MODE_READ_WRITE
                                    | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
            sPeerConnectionFactory.startAecDump(aecDumpFileDescriptor.detachFd(), -1);
        } catch (IOException e) {
            Logger.e(TAG, "startAecDump: Can not open aecdump file", e);
        }
    }

    /**
     * Teardown order: stop the AEC dump and recorder, stop stats, close and drop the connection,
     * send a close log record through a new REST handler, then notify events and forget it. The
     * remaining fields are reset so createPeerConnectionFactory can set the instance up again; the
     * shared factory is kept.
     */
    private void closeInternal() {
        if (sPeerConnectionFactory != null && mConfig.isAecDump()) {
            sPeerConnectionFactory.stopAecDump();
        }

        if (saveRecordedAudioToFile != null) {
            saveRecordedAudioToFile.stop();
            saveRecordedAudioToFile = null;
        }
        Logger.d(TAG, "closeInternal: Closing peer connection.");
        if(statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        if (mPeerConnection != null) {
            mPeerConnection.close();
            mPeerConnection = null;
        }

        // The close record is sent only when a context exists, with state CLOSE at info level.
        if(mRemonContext != null) {
            mRemonContext.getKafkaLog().setLog("remon is closed softly");
            mRemonContext.getKafkaLog().setStatus(RemonState.CLOSE.getState());
            mRemonContext.getKafkaLog().setLogLevel("info");
            restServiceHandler = new RestServiceHandler(mRemonContext);
            restServiceHandler.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
        }
        Logger.d(TAG, "closeInternal: Closing peer connection done.");

        // onPeerConnectionClosed fires at most once per setup because events is nulled right
        // after.
        if (events != null) {
            events.onPeerConnectionClosed();
            this.events = null;
        }
        this.options = null;
        this.context = null;
        preferIsac = false;
        isError = false;
        queuedRemoteCandidates = null;
        statsTimer = null;
        restServiceHandler = null;
        localSdp = null;
        mLocalVideoSender = null;
    }

    /**
     * Copies the connection and, inside the callback, the events field into locals so a close that
     * clears the fields cannot affect a call already in progress. Does nothing when there is no
     * connection or an error is latched.
     */
    final void getStats() {
        PeerConnection pc = mPeerConnection;
        if (pc == null || isError) {
            return;
        }
        pc.getStats(report -> {
            PeerConnectionEvents events = this.events;
            if (events != null) {
                events.onPeerConnectionStatsReady(report);
            }
        });
    }

    /**
     * With enable true, the timer fires at once and then every periodMs, and each tick only queues
     * getStats on the executor. Timer.schedule rejects a cancelled timer or a period of zero or
     * less; such failures are logged instead of thrown. Disabling cancels the timer for good, so
     * enabling again fails until createPeerConnectionFactory makes a new timer.
     */
    public void enableStatsEvents(boolean enable, int periodMs) {
        if (enable) {
            try {
                statsTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        executor.execute(() -> {
                            getStats();
                        });
                    }
                }, 0, periodMs);
            } catch (Exception e) {
                Logger.e(TAG, "Can not schedule statistics timer", e);
            }
        } else if (statsTimer != null) {
            statsTimer.cancel();
        }
    }

    /**
     * Marks this side as the offerer, so onSetSuccess publishes the local SDP first and drains
     * candidates after the answer is set; it uses the media manager's general SDP constraints.
     */
    void createOffer() {
        executor.execute(() -> {
            if(mPeerConnection != null && !isError) {
                Logger.d(TAG, "PC Create OFFER");
                isInitiator = true;
                mRemonContext.setMaster(false);
                MediaConstraints sdpMediaConstraints = mRemonContext.getMediaManager().sdpMediaConstraints;

                mPeerConnection.createOffer(sdpObserver, sdpMediaConstraints);
            }
        });
    }

    /**
     * Like createOffer but with the broadcast constraints, to which it adds voice activity
     * detection (off for MUSIC audio, on otherwise) and, for simulcast on BROADCAST or ROOM
     * channels, a three-layer simulcast request. The pairs are added to the media manager's
     * constraints object itself, not to a copy.
     */
    void createBroadcastOffer() {
        executor.execute(() -> {
            if(mPeerConnection != null && !isError) {
                Logger.d(TAG, "PC Create OFFER");
                isInitiator = true;
                mRemonContext.setMaster(false);
                MediaConstraints sdpMediaConstraints = mRemonContext.getMediaManager().sdpBroadcastMediaConstraints;
                if(mConfig.getAudioType() == AudioType.MUSIC){
                    sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                                    "VoiceActivityDetection", "false"));

                } else {
                    sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                                    "VoiceActivityDetection", "true"));
                }

                if(mConfig.isSimulcast() &&
                        (mRemonContext.getChannel().getType() == ChannelType.BROADCAST
                                || mRemonContext.getChannel().getType() == ChannelType.ROOM)) {
                    Logger.d(TAG, "add googNumSimulcastLayers");
                    sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair(
                            "googNumSimulcastLayers","3"));
                }
                mPeerConnection.createOffer(sdpObserver, sdpMediaConstraints);
            }
        });
    }

    /**
     * Called from onSetSuccess once a remote offer is set; clearing isInitiator makes the next
     * onSetSuccess treat the local description as the answer to send.
     */
    private void createAnswer() {
        executor.execute(() -> {
            if(mPeerConnection != null && !isError) {
                Logger.d(TAG, "PC create ANSWER");
                isInitiator = false;
                MediaConstraints sdpMediaConstraints = mRemonContext.getMediaManager().sdpMediaConstraints;
                mPeerConnection.createAnswer(sdpObserver, mRemonContext.getMediaManager().sdpMediaConstraints);
            }
        });
    }

    /**
     * While queuedRemoteCandidates exists, candidates are held there for drainCandidates to add
     * once the descriptions are in place; when it is null they go to the connection at once.
     */
    void addRemoteIceCandidate(final IceCandidate candidate) {
        executor.execute(() -> {
            if(mPeerConnection != null && !isError) {
                if(queuedRemoteCandidates != null) {
                    queuedRemoteCandidates.add(candidate);
                } else {
                    mPeerConnection.addIceCandidate(candidate);
                }
            }
        });
    }

    public void removeRemoteIceCandidates(final IceCandidate[] candidates) {
        executor.execute(() -> {
            if(mPeerConnection == null || isError)
                return;

            // Drain the queued remote candidates if there is any so that
            // they are processed in the proper order.
            drainCandidates();
            mPeerConnection.removeIceCandidates(candidates);
        });
    }

    /**
     * Rewrites the remote SDP before applying it: ISAC moves to the front of the audio m-line when
     * preferred, and a positive audio start bitrate adds or extends the Opus fmtp line, so 32
     * gives maxaveragebitrate=32000. The outcome arrives in sdpObserver.onSetSuccess or
     * onSetFailure.
     */
    void setRemoteDescription( SessionDescription desc) {
        executor.execute(() -> {
            if(mPeerConnection == null || isError)
                return;

            String sdp = desc.description;
            if (preferIsac) {
                sdp = preferCodec(sdp, AUDIO_CODEC_ISAC, true);
            }

            if (mConfig.getAudioStartBitrate() > 0) {
                sdp = setStartBitrate(AUDIO_CODEC_OPUS, false, sdp, mConfig.getAudioStartBitrate());
            }

            Logger.d(TAG, "Set remote SDP : type=" + desc.type);
            SessionDescription sdpRemote = new SessionDescription(desc.type, sdp);
            mPeerConnection.setRemoteDescription(sdpObserver, sdpRemote);
        });
    }

    /**
     * Applies the same cap to every encoding of the video sender, converting kbps to bps: 500
     * becomes 500000, and null removes the limit. Returns without change when the sender is
     * missing or reports no encodings; a rejected setParameters is only logged.
     */
    public void setVideoMaxBitrate( @Nullable Integer maxBitrateKbps) {
        executor.execute(() -> {
            if(mPeerConnection == null || mLocalVideoSender == null || isError)
                return;

            Logger.d(TAG, "Requested max video bitrate: " + maxBitrateKbps);

            if (mLocalVideoSender == null) {
                Logger.w(TAG, "Sender is not ready.");
                return;
            }

            RtpParameters parameters = mLocalVideoSender.getParameters();
            if (parameters.encodings.size() == 0) {
                Logger.w(TAG, "RtpParameters are not ready.");
                return;
            }

            for (RtpParameters.Encoding encoding : parameters.encodings) {
                // Null value means no limit.
                encoding.maxBitrateBps = maxBitrateKbps == null ? null : maxBitrateKbps * BPS_IN_KBPS;
            }
            if (!mLocalVideoSender.setParameters(parameters)) {
                Logger.e(TAG, "RtpSender.setParameters failed.");
            }
            Logger.d(TAG, "Configured max video bitrate to: " + maxBitrateKbps);
        });
    }

    /**
     * Inserts a b=AS line carrying the start video bitrate after every "a=mid:video-tracks" line,
     * unless the SDP already has one after such a line. The first block handles real CRLF line
     * ends, the second handles SDP whose line ends appear as the literal characters backslash-r
     * backslash-n. With a start bitrate of 1000 the mid line is followed by "b=AS:1000".
     */
    String adjustLocalSdpBandwidth(String sdp) {
        if(sdp.contains("a=mid:video-tracks\r\nb=AS:") == false) {
            String modifiedSdp = sdp.replace("a=mid:video-tracks\r\n",
                            "a=mid:video-tracks\r\nb=AS:" + mConfig.getStartVideoBitrate() + "\r\n" );
            sdp = modifiedSdp;
        }

        if(sdp.contains("a=mid:video-tracks\\r\\nb=AS:") == false) {
            String modifiedSdp = sdp.replace("a=mid:video-tracks\\r\\n",
                    "a=mid:video-tracks\\r\\nb=AS:" + mConfig.getStartVideoBitrate() + "\\r\\n" );
            sdp = modifiedSdp;
        }

        return  sdp;
    }

    /**
     * Logs on the calling thread, then on the executor acts only for the first error: it sends an
     * error log record with the code and message, calls onPeerConnectionError and latches isError.
     * Later calls still log but send nothing.
     */
    private void reportError(final int error, final String errorMessage) {
        Logger.e(TAG, "PeerConnection error: " + errorMessage);
        executor.execute(() -> {
            if (!isError) {
                if (mRemonContext != null) {
                    RestServiceHandler reporter = new RestServiceHandler(mRemonContext);
                    mRemonContext.getKafkaLog().setStatus(mRemonContext.getState().getState());
                    mRemonContext.getKafkaLog().setLog(errorMessage);
                    mRemonContext.getKafkaLog().setErrorCode(error + "");
                    mRemonContext.getKafkaLog().setLogLevel("error");
                    reporter.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
                }

                if (events != null) {
                    events.onPeerConnectionError(errorMessage);
                }
                isError = true;
            }
        });
    }

    /**
     * Scans the senders for one whose track kind is video; when there are several, the last one
     * found is kept.
     */
    private void findVideoSender() {
        for (RtpSender sender : mPeerConnection.getSenders()) {
            if (sender.track() != null) {
                String trackType = sender.track().kind();
                if (trackType.equals(VIDEO_TRACK_TYPE)) {
                    Logger.d(TAG, "Found video sender.");
                    mLocalVideoSender = sender;
                }
            }
        }
    }

    // Adds the start bitrate parameter to the codec's a=fmtp line, appending such a line if missing.
    private static String setStartBitrate(
            String codec, boolean isVideoCodec, String sdp, int bitrateKbps) {
        // Works on CRLF-split lines and uses only the first rtpmap for the codec; with none, the
        // SDP is returned unchanged. An fmtp line for that payload type holding at least one
        // key=value gets the parameter appended after "; ", otherwise a new fmtp line is inserted
        // right after the rtpmap line. Audio rates are multiplied by 1000, and a new audio line
        // also sets stereo, CBR and minptime=20. With payload 111 and 32, "a=fmtp:111 minptime=10"
        // becomes "a=fmtp:111 minptime=10; maxaveragebitrate=32000".
        String[] lines = sdp.split("\r\n");
        int rtpmapLineIndex = -1;
        boolean sdpFormatUpdated = false;
        String codecRtpMap = null;
        // Search for codec rtpmap in format
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>]
        String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        // The codec name goes into the pattern as written and at least one /digits group must
        // follow it, so "a=rtpmap:111 opus/48000/2" matches with payload type 111 captured.
        Pattern codecPattern = Pattern.compile(regex);
        for (int i = 0; i < lines.length; i++) {
            Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
                rtpmapLineIndex = i;
                break;
            }
        }
        if (codecRtpMap == null) {
            Logger.w(TAG, "No rtpmap for " + codec + " codec");
            return sdp;
        }
        Logger.d(TAG, "Found " + codec + " rtpmap " + codecRtpMap + " at " + lines[rtpmapLineIndex]);

        // Check if a=fmtp string already exist in remote SDP for this codec and
        // update it with new bitrate parameter.
        regex = "^a=fmtp:" + codecRtpMap + " \\w+=\\d+.*[\r]?$";
        codecPattern = Pattern.compile(regex);
        for (int i = 0; i < lines.length; i++) {
            Matcher codecMatcher = codecPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                Logger.d(TAG, "Found " + codec + " " + lines[i]);
                if (isVideoCodec) {
                    lines[i] += "; " + VIDEO_CODEC_PARAM_START_BITRATE + "=" + bitrateKbps;
                } else {
                    lines[i] += "; " + AUDIO_CODEC_PARAM_BITRATE + "=" + bitrateKbps * 1000;
                }
                Logger.d(TAG, "Update remote SDP line: " + lines[i]);
                sdpFormatUpdated = true;
                break;
            }
        }

        // Rebuilding ends every line with CRLF, including the last, whether or not the input did.
        StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            newSdpDescription.append(lines[i]).append("\r\n");
            // Append new a=fmtp line if no such line exist for a codec.
            if (!sdpFormatUpdated && i == rtpmapLineIndex) {
                String bitrateSet;
                if (isVideoCodec) {
                    bitrateSet =
                            "a=fmtp:" + codecRtpMap + " " + VIDEO_CODEC_PARAM_START_BITRATE + "=" + bitrateKbps;
                } else {
                    bitrateSet = "a=fmtp:" + codecRtpMap + " " + AUDIO_CODEC_PARAM_BITRATE + "=" + (bitrateKbps * 1000)
                            + ";stereo=1;cbr=1;minptime=20";
                }
                Logger.d(TAG, "Add remote SDP line: " + bitrateSet);
                newSdpDescription.append(bitrateSet).append("\r\n");
            }
        }
        return newSdpDescription.toString();
    }

    // Returns the line number containing "m=audio|video", or -1 if no such line exists.
    private static int findMediaDescriptionLine(boolean isAudio, String[] sdpLines) {
        String mediaDescription = isAudio ? "m=audio " : "m=video ";
        for (int i = 0; i < sdpLines.length; ++i) {
            // Only the first matching section counts, so with several audio or video sections
            // preferCodec edits just the first.
            if (sdpLines[i].startsWith(mediaDescription)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns an empty string for an empty iterable, and then no trailing delimiter is added even
     * when requested.
     */
    private static String joinString(
            Iterable<? extends CharSequence> s, String delimiter, boolean delimiterAtEnd) {
        Iterator<? extends CharSequence> iter = s.iterator();
        if (!iter.hasNext()) {
            return "";
        }
        StringBuilder buffer = new StringBuilder(iter.next());
        while (iter.hasNext()) {
            buffer.append(delimiter).append(iter.next());
        }
        if (delimiterAtEnd) {
            buffer.append(delimiter);
        }
        return buffer.toString();
    }

    /**
     * Needs at least one payload type after the three header fields, otherwise returns null and
     * preferCodec keeps the SDP as is. Every occurrence of a preferred type is removed from the
     * rest before the preferred list is put first in its own order. For "m=audio 9
     * UDP/TLS/RTP/SAVPF 111 103 104" and preferred [103] the result is "m=audio 9
     * UDP/TLS/RTP/SAVPF 103 111 104".
     */
    private static @Nullable
    String movePayloadTypesToFront(
            List<String> preferredPayloadTypes, String mLine) {
        // The format of the media description line should be: m=<media> <port> <proto> <fmt> ...
        final List<String> origLineParts = Arrays.asList(mLine.split(" "));
        if (origLineParts.size() <= 3) {
            Logger.e(TAG, "Wrong SDP media description format: " + mLine);
            return null;
        }
        final List<String> header = origLineParts.subList(0, 3);
        final List<String> unpreferredPayloadTypes =
                new ArrayList<>(origLineParts.subList(3, origLineParts.size()));
        unpreferredPayloadTypes.removeAll(preferredPayloadTypes);
        // Reconstruct the line with `preferredPayloadTypes` moved to the beginning of the payload
        // types.
        final List<String> newLineParts = new ArrayList<>();
        newLineParts.addAll(header);
        newLineParts.addAll(preferredPayloadTypes);
        newLineParts.addAll(unpreferredPayloadTypes);
        return joinString(newLineParts, " ", false /* delimiterAtEnd */);
    }

    /**
     * Payload types are collected from rtpmap lines anywhere in the SDP, not only inside the
     * chosen section, and moved to the front of the first m-line of the requested kind. A missing
     * section, a missing codec or a malformed m-line returns the input unchanged; otherwise the
     * lines are rejoined with CRLF after each.
     */
    private static String preferCodec(String sdp, String codec, boolean isAudio) {
        final String[] lines = sdp.split("\r\n");
        final int mLineIndex = findMediaDescriptionLine(isAudio, lines);
        if (mLineIndex == -1) {
            Logger.w(TAG, "No mediaDescription line, so can't prefer " + codec);
            return sdp;
        }
        // A list with all the payload types with name `codec`. The payload types are integers in the
        // range 96-127, but they are stored as strings here.
        final List<String> codecPayloadTypes = new ArrayList<>();
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>]
        final String pattern = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        final Pattern codecPattern = Pattern.compile(pattern);
        for (String line : lines) {
            Matcher codecMatcher = codecPattern.matcher(line);
            if (codecMatcher.matches()) {
                codecPayloadTypes.add(codecMatcher.group(1));
            }
        }
        if (codecPayloadTypes.isEmpty()) {
            Logger.w(TAG, "No payload types with name " + codec);
            return sdp;
        }

        final String newMLine = movePayloadTypesToFront(codecPayloadTypes, lines[mLineIndex]);
        if (newMLine == null) {
            return sdp;
        }
        Logger.d(TAG, "Change media description from: " + lines[mLineIndex] + " to " + newMLine);
        lines[mLineIndex] = newMLine;
        return joinString(Arrays.asList(lines), "\r\n", true /* delimiterAtEnd */);
    }

    /**
     * Adds every queued candidate in arrival order and then drops the queue, so later candidates
     * from addRemoteIceCandidate go straight to the connection; callers check mPeerConnection
     * before calling.
     */
    private void drainCandidates() {
        if (queuedRemoteCandidates == null)
            return;
        Logger.d(TAG, "Add " + queuedRemoteCandidates.size() + " remote candidates");
        for (IceCandidate candidate : queuedRemoteCandidates) {
            mPeerConnection.addIceCandidate(candidate);
        }
        queuedRemoteCandidates = null;
    }

    // Implementation detail: observe ICE & stream changes and react accordingly.
    private class PeerConnectionObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate( final IceCandidate candidate) {
            // Forwarded on the executor, so each candidate reaches events after any work queued
            // before it.
            executor.execute(() -> {
                if (events != null) {
                    events.onIceCandidate(candidate);
                }
            });
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            executor.execute(() -> {
                if (events != null) {
                    events.onIceCandidatesRemoved(candidates);
                }
            });
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Logger.d(TAG, "SignalingState: " + newState);
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            // CONNECTED notifies onIceConnected each time, but the context moves to COMPLETE,
            // sends a log record and a state-change message only when it is not COMPLETE already,
            // so reconnects do not repeat them. DISCONNECTED and FAILED report errors unless a
            // close is under way, and whichever is reported first latches isError. CLOSED asks the
            // context to close with an unknown reason unless it is already closing or closed.
            executor.execute(() -> {
                Logger.d(TAG, "onIceConnectionChange()-IceConnectionState: " + newState);
                if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                    if (events != null) {
                        events.onIceConnected();
                    }
                    if(mRemonContext.getState() != RemonState.COMPLETE) {
                        mRemonContext.setRemonState(RemonState.COMPLETE);
                        sendLogProccess(newState);
                        mRemonContext.getWebSocketClient().sendStateChange(RemonState.COMPLETE);
                    }
                } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    if (mRemonContext.isClosing() == false && mRemonContext.getState() != RemonState.CLOSE) {
                        reportError(4343, "disconnected ICE connection.");
                    }
                } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                    if (mRemonContext != null && mRemonContext.isClosing() == false) {
                        reportError(4245, "ICE connection has failed.");
                    }
                } else if (newState == PeerConnection.IceConnectionState.CLOSED) {
                    if (mRemonContext != null && mRemonContext.isClosing() == false && mRemonContext.getState() != RemonState.CLOSE) {
                        mRemonContext.requestClose(CloseType.UNKNOWN);
                    }
                }
            });
        }


        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Logger.d(TAG, "IceGatheringState: " + newState);
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
            Logger.d(TAG, "IceConnectionReceiving changed to " + receiving);
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {

        }

        @Override
        public void onAddStream( final MediaStream stream) {
            // Streams with more than one audio or more than one video track are rejected: the
            // error goes through both reportError and RemondroidUtils.error and the stream is not
            // passed on. Otherwise the media manager receives it as the remote stream.
            executor.execute(() -> {
                Logger.d(TAG, "onAddStream: video=" + stream.videoTracks.size() + ", audio=" + stream.audioTracks.size());
                if (mPeerConnection == null || isError) {
                    return;
                }
                if (stream.audioTracks.size() > 1 || stream.videoTracks.size() > 1) {
                    reportError(4164, "Weird-looking stream: " + stream);
                    RemondroidUtils.error(mRemonContext, null, RemonError.mediaError, 4164, "Weird-looking stream: " + stream);
                    return;
                }

                mRemonContext.getMediaManager().setRemoteStreamFromPeerConnection(stream);
            });
        }

        @Override
        public void onRemoveStream( final MediaStream stream) {
            // Runs on the executor whichever stream was removed and whether or not an error is
            // latched.
            executor.execute(() -> {
                mRemonContext.getMediaManager().removeStream();
            });
        }

        @Override
        public void onDataChannel(DataChannel dc) {

        }

        @Override
        public void onRenegotiationNeeded() {
        }
    }

    // Implementation detail: handle offer creation/signaling and answer setting,
    // as well as adding remote ICE candidates once the answer SDP is set.
    private class SDPObserver implements SdpObserver {
        /**
         * Runs on the thread the library calls back on. The created SDP is rewritten in this
         * order: MUSIC mode replaces the Opus fmtp line, a b=AS line follows the video mid, then
         * ISAC and the preferred video codec move to the front of their m-lines. The result is
         * stored in localSdp before setLocalDescription is queued, so onSetSuccess publishes the
         * rewritten text.
         */
        @Override
        public void onCreateSuccess(final SessionDescription origSdp) {
            Logger.d(TAG, "SDPObserver.onCreateSuccess");
            String sdpDescription = origSdp.description;

            // Every fmtp line for the first Opus payload type is dropped, then a new one is
            // inserted after each "opus/48000/2" text. With payload 111 and an audio start bitrate
            // of 128, the inserted line is "a=fmtp:111
            // maxaveragebitrate=128000;stereo=1;cbr=1;minptime=20".
            if (mConfig.getAudioType() == AudioType.MUSIC) {
                String removeInBandFec = removeUseInbandFEC(sdpDescription);
                String codecRtpMap = getCodecRtpMap(removeInBandFec);
                String newDescription = removeInBandFec.replaceAll("opus/48000/2", "opus/48000/2" + "\r\n" + "a=fmtp:" + codecRtpMap +
                        " " + "maxaveragebitrate=" + mConfig.getAudioStartBitrate() * 1000 + ";stereo=1;cbr=1;minptime=20");
                sdpDescription = newDescription;
            }

            String newDescription = adjustLocalSdpR9720(sdpDescription);

            if (preferIsac) {
                newDescription = preferCodec(newDescription, AUDIO_CODEC_ISAC, true);
            }
            if (mConfig.isVideoCall()) {
                newDescription = preferCodec(newDescription, preferredVideoCodec, false);
            }

            Logger.d(TAG, "SDPObserver:added audio preferCodec ");
            Logger.d(TAG, "SDPObserver:sdpDescription\n" + newDescription );

            final SessionDescription localDescription =
                    new SessionDescription(origSdp.type, newDescription);
            localSdp = localDescription;

            executor.execute(() -> {
                if(mPeerConnection != null && !isError) {
                    Logger.d(TAG, "Set local SDP from " + localDescription.type);
                    mPeerConnection.setLocalDescription(sdpObserver, localDescription);
                }
            });
        }

        /**
         * Same rule as adjustLocalSdpBandwidth for sections whose mid is "video": a b=AS line with
         * the start video bitrate goes after the mid line unless one already follows it somewhere,
         * so 800 gives "b=AS:800".
         */
        String adjustLocalSdpR9720(String sdp) {
            if(sdp.contains("a=mid:video\r\nb=AS:") == false) {
                String modifiedSdp = sdp.replace("a=mid:video\r\n",
                        "a=mid:video\r\nb=AS:" + mConfig.getStartVideoBitrate() + "\r\n");
                sdp = modifiedSdp;
            }
            return sdp;
        }

        @Override
        public void onSetSuccess() {
            // Which description was just set is inferred from what the connection already holds,
            // so this depends on isInitiator matching the side that started the exchange. On both
            // sides the event carries localSdp, the rewritten text.
            executor.execute(() -> {
                if(mPeerConnection == null || isError)
                    return;

                if (isInitiator) {
                    // For offering peer connection we first create offer and set
                    // local SDP, then after receiving answer set remote SDP.
                    if (mPeerConnection.getRemoteDescription() == null) {
                        // We've just set our local SDP so time to send it.
                        Logger.d(TAG, "Local SDP set succesfully");
                        if (events != null) {
                            events.onLocalDescription(localSdp);
                        }
                    } else {
                        // We've just set remote description, so drain remote
                        // ICE candidates.
                        Logger.d(TAG, "Remote SDP set succesfully");
                        drainCandidates();
                    }
                } else {
                    // For answering peer connection we set remote SDP and then
                    // create answer and set local SDP.
                    if (mPeerConnection.getLocalDescription() != null) {
                        // We've just set our local SDP so time to send it, drain
                        // remote ICE candidates.
                        Logger.d(TAG, "Local SDP set succesfully");
                        if (events != null) {
                            events.onLocalDescription(localSdp);
                        }
                        drainCandidates();
                    } else {
                        // We've just set remote SDP, so create the answer.
                        Logger.d(TAG, "Remote SDP set succesfully");
                        createAnswer();
                    }
                }
            });
        }

        /**
         * Creation and set failures both go through reportError with different codes, so whichever
         * happens first latches isError.
         */
        @Override
        public void onCreateFailure(final String error) {
            reportError(4231, "createSDP error: " + error);
        }

        @Override
        public void onSetFailure(final String error) {
            reportError(4232, "setSDP error: " + error);
        }

    }

    /**
     * Queues the switch on the executor; cameraSwitchHandler also calls this to request a further
     * switch.
     */
    void switchCamera() {
        executor.execute(() -> switchCameraInternal());
    }

    /**
     * The guards run on the caller's thread and only the format change is queued; nothing happens
     * for audio-only calls, after an error, or without a capturer.
     */
    public void changeCaptureFormat(final int width, final int height, final int framerate) {
        if (!mConfig.isVideoCall() || isError || PeerConnectionMediaManager.getCapturer() == null) {
            Logger.e(TAG, "Failed to change capture format. Video: " + mConfig.isVideoCall() + ". Error : " + isError);
            return;
        }
        executor.execute(() -> {
            mRemonContext.getMediaManager().changeCaptureFormat(width, height, framerate);
        });
    }


    /**
     * Only a CameraVideoCapturer can switch; other capturers just log. The result comes back
     * through cameraSwitchHandler.
     */
    private void switchCameraInternal() {
        if (PeerConnectionMediaManager.getCapturer() instanceof CameraVideoCapturer) {

            if (!mConfig.isVideoCall() || isError || PeerConnectionMediaManager.getCapturer() == null) {
                Logger.e(TAG, "Failed to switch camera. Video: " + mConfig.isVideoCall() + ". Error : " + isError);
                return;  // No video is sent or error happened.
            }
            Logger.d(TAG, "Switch camera");
            CameraVideoCapturer cameraVideoCapturer = (CameraVideoCapturer) PeerConnectionMediaManager.getCapturer();
            cameraVideoCapturer.switchCamera(cameraSwitchHandler);
        } else {
            Logger.d(TAG, "Will not switch camera, video caputurer is not a camera");
        }
    }

    /**
     * Sends a COMPLETE-state info record through the handler made in createPeerConnectionFactory;
     * its only caller is the first transition to COMPLETE in onIceConnectionChange.
     */
    private void sendLogProccess(PeerConnection.IceConnectionState newState) {
        mRemonContext.getKafkaLog().setLog("IceConnectionState: " + newState);
        mRemonContext.getKafkaLog().setStatus(RemonState.COMPLETE.getState());
        mRemonContext.getKafkaLog().setLogLevel("info");
        restServiceHandler.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
    }

    /**
     * Returns the payload type of the first Opus rtpmap line, for example "111" from "a=rtpmap:111
     * opus/48000/2", or null when there is none.
     */
    String getCodecRtpMap(String sdp) {
        String[] lines = sdp.split("\r\n");

        String codecRtpMap = null;
        String regex = "^a=rtpmap:(\\d+) " + AUDIO_CODEC_OPUS + "(/\\d+)+[\r]?$";
        Pattern codecPattern = Pattern.compile(regex);
        for (String line : lines) {
            Matcher codecMatcher = codecPattern.matcher(line);
            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
                return codecRtpMap;
            }
        }
        return codecRtpMap;
    }

    /**
     * Drops every line containing "a=fmtp:" followed by the first Opus payload type and returns
     * the rest with a CRLF after each line; with no Opus rtpmap the input is returned untouched.
     */
    String removeUseInbandFEC(String str) {
        String codecRtpMap = getCodecRtpMap(str);
        if(codecRtpMap == null)
            return str;

        String[] lines = str.split("\r\n");

        StringBuilder newDescription = new StringBuilder();
        String findToken = "a=fmtp:" + codecRtpMap;

        for (String line : lines) {
            if(line.contains(findToken) == false) {
                newDescription.append(line).append("\r\n");
            }
        }

        return newDescription.toString();
    }

    /**
     * Callbacks to the owner of this client. Most are invoked from executor tasks; the stats
     * callback comes from the library's getStats completion.
     */
    public interface PeerConnectionEvents {

        void onIceCandidate(final IceCandidate candidate);

        void onIceCandidatesRemoved(final IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(final RTCStatsReport report);

        void onPeerConnectionError(final String description);

        void onLocalDescription(SessionDescription sdp);

    }


    /**
     * Returns the config in use, which createPeerConnection may have replaced since the factory
     * was requested.
     */
    public Config getConfig() {
        return mConfig;
    }

    /**
     * Holds data channel settings fixed at construction; only id is visible outside the package.
     */
    public static class DataChannelParameters {
        final boolean ordered;
        final int maxRetransmitTimeMs;
        final int maxRetransmits;
        final String protocol;
        final boolean negotiated;
        public final int id;

        public DataChannelParameters(boolean ordered, int maxRetransmitTimeMs, int maxRetransmits,
                                     String protocol, boolean negotiated, int id) {
            this.ordered = ordered;
            this.maxRetransmitTimeMs = maxRetransmitTimeMs;
            this.maxRetransmits = maxRetransmits;
            this.protocol = protocol;
            this.negotiated = negotiated;
            this.id = id;
        }
    }


}

/*
 * Builds and drives a WebRTC peer connection for the SDK. It creates the process-wide
 * PeerConnectionFactory once and creates or recreates a PeerConnection from server-supplied ICE
 * servers. It then runs the offer/answer exchange, rewriting SDP text (codec order, bandwidth
 * lines, music-mode Opus parameters) before each description is set. Most state changes are posted
 * to one static single-thread scheduled executor, so candidate handling, SDP steps, error
 * reporting and close run one at a time in posting order. The two inner observers receive WebRTC
 * callbacks and send signaling output through the context's websocket client and errors through
 * the context observer. createPeerConnectionFactory must run before createPeerConnection, because
 * it sets mConfig and the static factory.
 */
package com.draroria.sdk.core;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.draroria.sdk.Config;
import com.draroria.sdk.RemonContext;
import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.RemonState;
import com.draroria.sdk.data.AudioType;
import com.draroria.sdk.data.ChannelType;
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
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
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
import org.webrtc.RtpParameters;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SoftwareVideoDecoderFactory;
import org.webrtc.SoftwareVideoEncoderFactory;
import org.webrtc.StatsObserver;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;
import org.webrtc.audio.AudioDeviceModule;

/** 화상 회의 연결을 만들어줍니다. */
public class PeerConnectionManager {
  private static final String TAG = "PeerConnectionManager";
  private static final String VIDEO_TRACK_TYPE = "video";
  private static final String VIDEO_CODEC_VP8 = "VP8";
  private static final String VIDEO_CODEC_VP9 = "VP9";
  private static final String VIDEO_CODEC_H264 = "H264";
  private static final String VIDEO_CODEC_H264_BASELINE = "H264 Baseline";
  private static final String VIDEO_CODEC_H264_HIGH = "H264 High";
  private static final String AUDIO_CODEC_OPUS = "opus";
  private static final String AUDIO_CODEC_ISAC = "ISAC";
  /**
   * Parameter names that setStartBitrate adds to an a=fmtp line: the video one takes kbps as
   * given, the audio one takes bps.
   */
  private static final String VIDEO_CODEC_PARAM_START_BITRATE = "x-google-start-bitrate";
  private static final String AUDIO_CODEC_PARAM_BITRATE = "maxaveragebitrate";
  private static final String VIDEO_FLEXFEC_FIELDTRIAL = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
  private static final String VIDEO_VP8_INTEL_HW_ENCODER_FIELDTRIAL = "WebRTC-IntelVP8/Enabled/";
  private static final String DISABLE_WEBRTC_AGC_FIELDTRIAL =
      "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
  private static final String MAX_VIDEO_WIDTH_CONSTRAINT = "maxWidth";
  private static final String MIN_VIDEO_WIDTH_CONSTRAINT = "minWidth";
  private static final String MAX_VIDEO_HEIGHT_CONSTRAINT = "maxHeight";
  private static final String MIN_VIDEO_HEIGHT_CONSTRAINT = "minHeight";
  private static final String MAX_VIDEO_FPS_CONSTRAINT = "maxFrameRate";
  private static final String MIN_VIDEO_FPS_CONSTRAINT = "minFrameRate";
  private RestServiceHandler mRestServiceHandler;
  /**
   * Opened by startAecDump, and closed and cleared by closeInternal only when the config has AEC
   * dump enabled.
   */
  private ParcelFileDescriptor mAecDumpFileDescriptor;
  private RemonContext mRemonContext;
  private Config mConfig;
  private Context mContext;
  private PeerConnection mPeerConnection;
  /**
   * When true, the ISAC payload types are moved to the front of the audio m-line of both the local
   * SDP and the remote SDP.
   */
  private boolean mIsPreferIsac;
  /**
   * Chosen in createPeerConnectionFactoryInternal; for video calls its payload types are moved to
   * the front of the video m-line of each locally created SDP.
   */
  private String mPreferredVideoCodec;
  /**
   * True after createOffer or createBroadcastOffer and false after createAnswer or
   * createPeerConnectionInternal; onSetSuccess uses it to decide which half of the exchange just
   * finished.
   */
  private boolean mIsInitiator;
  /**
   * Set once checkPeerConnectionError has notified the observer. After that, most executor tasks
   * return early and no further error is reported. createPeerConnectionFactory and closeInternal
   * clear it.
   */
  private boolean mIsPeerConnectionError;
  /**
   * While non-null, remote candidates are buffered here instead of being added. onSetSuccess
   * drains the list into the connection and sets it back to null.
   */
  private LinkedList<IceCandidate> mQueuedRemoteCandidates;
  private SessionDescription mLocalSdp; // either offer or answer SDP
  /**
   * setVideoMaxBitrate does nothing while this is null.
   */
  private RtpSender mLocalVideoSender;
  private final PeerConnectionObserver pcObserver = new PeerConnectionObserver();
  private final SDPObserver sdpObserver = new SDPObserver();
  /**
   * Last ICE state seen by onIceConnectionChange. Starting at CHECKING makes the first
   * DISCONNECTED count as a transition. The delayed disconnect check reads it to see whether the
   * connection is still DISCONNECTED.
   */
  private PeerConnection.IceConnectionState mCurrentIceConnectionState =
      PeerConnection.IceConnectionState.CHECKING;
  private static final String RTCEVENTLOG_OUTPUT_DIR_NAME = "rtc_event_log";
  static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";
  static final String AUDIO_LEVEL_CONTROL_CONSTRAINT = "levelControl";
  static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
  static final String AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
  static final String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
  static final String AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter";
  static final String AUDIO_TYPING_NOISE_DETECTION = "googTypingNoiseDetection";
  /**
   * Converts kbps to bps, e.g. 32 kbps becomes 32000 bps.
   */
  private static final int BPS_IN_KBPS = 1000;
  /**
   * Static, so every instance shares this one thread; anything posted here runs strictly after
   * earlier posted work, and scheduled tasks run on the same thread.
   */
  private static final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
  /**
   * Static and created at most once per process by createPeerConnectionFactoryInternal; nothing in
   * this class sets it back to null.
   */
  public static PeerConnectionFactory sPeerConnectionFactory;

  /**
   * Only stores the context; config, application context and the factory come later from
   * createPeerConnectionFactory.
   */
  public PeerConnectionManager(final RemonContext remonContext) {
    Logger.v(TAG, "PeerConnectionManager constructor is called");
    mRemonContext = remonContext;
  }

  /** Closes on the executor, after the candidate, SDP and bitrate work already posted there. */
  public void close() {

    mExecutor.execute(this::closeInternal);
  }

  /**
   * Resets the per-session fields and then builds the factory if none exists yet. mConfig is set
   * here, and most other methods dereference it, so this call has to come first.
   */
  public void createPeerConnectionFactory() {
    Logger.d(TAG, "createPeerConnectionFactory is called");
    mConfig = mRemonContext.getConfig();
    mContext = mRemonContext.getContext().getApplicationContext();

    mPeerConnection = null;
    mIsPreferIsac = false;
    mIsPeerConnectionError = false;
    mQueuedRemoteCandidates = null;
    // This handler is used later by the ICE CONNECTED callback to send the completion log.
    mRestServiceHandler = new RestServiceHandler(mRemonContext);
    createPeerConnectionFactoryInternal(mContext);
  }

  /** WebRTC Module을 초기화 합니다. */
  @SuppressWarnings({"deprecation"})
  private void createPeerConnectionFactoryInternal(Context context) {
    Logger.v(TAG, "createPeerConnectionFactoryInternal: is called");
    Logger.d(TAG, "createPeerConnectionFactoryInternal: Use video: " + mConfig.isVideoCall());

    // This return comes before the codec selection below. When the factory already exists,
    // mPreferredVideoCodec stays as it was on this instance and mIsPreferIsac stays false from
    // createPeerConnectionFactory.
    if (sPeerConnectionFactory != null) {
      Logger.w(TAG, "createPeerConnectionFactoryInternal : PeerConnection is already exist");
      return;
    }

    // Set preferred Video codec.
    mPreferredVideoCodec = VIDEO_CODEC_VP8;
    // VP8 is the default, and only an exact "VP9" or "H264" from the config changes it. For
    // example, a configured "H264 High" leaves VP8 as the preferred codec for SDP reordering,
    // while isHighProfile below turns on the H264 high-profile encoder.
    if (mConfig.isVideoCall() && mConfig.getVideoCodec() != null) {
      if (mConfig.getVideoCodec().equals(VIDEO_CODEC_VP9)) {
        mPreferredVideoCodec = VIDEO_CODEC_VP9;
      } else if (mConfig.getVideoCodec().equals(VIDEO_CODEC_H264)) {
        mPreferredVideoCodec = VIDEO_CODEC_H264;
      }
    }
    Logger.d(TAG, "createPeerConnectionFactoryInternal: Pereferred video codec: "
            + mPreferredVideoCodec);
    // True only when the configured audio codec equals "ISAC" exactly; a null codec gives false.
    mIsPreferIsac = (mConfig.getAudioCodec() != null)
        ? mConfig.getAudioCodec().equals(AUDIO_CODEC_ISAC)
        : false;

    final AudioDeviceModule adm =
        mRemonContext.getMediaManager().createLegacyAudioDevice(mRemonContext.getConfig(), null);

    VideoEncoderFactory encoderFactory;
    VideoDecoderFactory decoderFactory;

    boolean isHighProfile = VIDEO_CODEC_H264_HIGH.equals(mConfig.videoCodec);

    Logger.d(TAG, "createPeerConnectionFactoryInternal: video codec HW Acceleratio="
            + mConfig.videoCodecHwAcceleration
            + ", simulcast="+mConfig.isSimulcast());
    // With hardware acceleration on, simulcast forces the software encoder; otherwise the default
    // encoder is used with the Intel VP8 flag on and H264 high profile per isHighProfile. Decoders
    // are the default ones whenever hardware acceleration is on. With acceleration off, both
    // encoder and decoder are software.
    if (mConfig.videoCodecHwAcceleration) {
      if (mConfig.isSimulcast()) {
        Logger.d(TAG, "create SoftwareVideoEncoderFactory");
        encoderFactory = new SoftwareVideoEncoderFactory();
      } else {
        Logger.d(TAG, "create DefaultVideoEncoderFactory");
        encoderFactory = new DefaultVideoEncoderFactory(mRemonContext.getEglBase().getEglBaseContext(), true, isHighProfile);
      }
      decoderFactory = new DefaultVideoDecoderFactory(mRemonContext.getEglBase().getEglBaseContext());
    } else {
      encoderFactory = new SoftwareVideoEncoderFactory();
      decoderFactory = new SoftwareVideoDecoderFactory();
    }

    // The internal tracer is enabled only when config tracing is on. initialize must run before
    // the builder below creates the factory.
    PeerConnectionFactory.InitializationOptions options =
            (mConfig.isTracing())
                    ? PeerConnectionFactory.InitializationOptions.builder(context)
                    .setEnableInternalTracer(true)
                    .createInitializationOptions()
                    : PeerConnectionFactory.InitializationOptions.builder(context)
                    .createInitializationOptions();
    PeerConnectionFactory.initialize(options);

    // The legacy audio device module built above and the chosen codec factories go into the single
    // static factory; null options keep the library defaults.
    sPeerConnectionFactory = PeerConnectionFactory.builder()
            .setOptions(null)
            .setAudioDeviceModule(adm)
            .setVideoEncoderFactory(encoderFactory)
            .setVideoDecoderFactory(decoderFactory)
            .createPeerConnectionFactory();

    Logger.d(TAG,"Peer connection factory created.");
    adm.release();
  }

  /** PeerConnection 객체를 만듭니다. */
  public void createPeerConnection(List<IceServer> iceServersFromServer) {
    Logger.v(TAG, "createPeerConnection is called");
    List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    for (IceServer iceServer : iceServersFromServer) {
      iceServers.add(
          PeerConnection.IceServer.builder(iceServer.getUrls())
              .setUsername(iceServer.getUsername() == null ? "" : iceServer.getUsername())
              .setPassword(iceServer.getCredential() == null ? "" : iceServer.getCredential())
              .createIceServer());
    }

    createPeerConnection2(iceServers);
  }

  private void createPeerConnection2(List<PeerConnection.IceServer> iceServers) {
    Logger.v(TAG, "createPeerConnection2 is called");
    Logger.d(TAG, "createPeerConnection2: iceServers=" + iceServers.size());
    mRemonContext.getMediaManager();
    // Viewer channels only receive media, so they get no capturer. If the capturer cannot be
    // created, the observer is notified and no peer connection is built.
    if (mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
      Logger.d(TAG, "createPeerConnection: create video capturer");
      try {
        mRemonContext.getMediaManager().createVideoCapturer();
      } catch (RemonException e) {
        if (mRemonContext.getObserver() != null) {
          mRemonContext.getObserver().onError(e);
        }
        return;
      }
    }
    // Any exception while building constraints or the connection is reported as an iceError with
    // code 4230, and no connection is kept.
    try {
      mRemonContext.getMediaManager().createMediaConstraintsInternal();
      createPeerConnectionInternal(mRemonContext.getEglBase().getEglBaseContext(), iceServers);
    } catch (Exception e) {
      e.printStackTrace();
      RemondroidUtils.error(
              mRemonContext,
              e,
              RemonError.iceError,
              4230,
              "createPeerConnection is failed");
    }
  }

  private void createPeerConnectionInternal(
      EglBase.Context eglContext, List<PeerConnection.IceServer> iceServers) {
    // Does nothing if the factory was never built or an error has already been reported.
    if (sPeerConnectionFactory == null || mIsPeerConnectionError) {
      Logger.e(TAG, "createPeerConnectionInternal: Peerconnection factory is not created");
      return;
    }

    Logger.d(TAG, "createPeerConnectionInternal: Create peer connection.");

    PeerConnection.RTCConfiguration rtcConfig = createRtcConfiguration(iceServers);
    // pcObserver gets every ICE and stream callback for this connection. The connection starts as
    // the answering side until createOffer runs.
    mPeerConnection = sPeerConnectionFactory.createPeerConnection(rtcConfig, pcObserver);
    mIsInitiator = false;

    // A config logLevel below 2 turns on native logging at INFO, and any other value turns it on
    // at WARNING.
    if (mRemonContext.getConfig().logLevel < 2) {
      Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
    } else {
      Logging.enableLogToDebugOutput(Logging.Severity.LS_WARNING);
      Logger.d(TAG, "createPeerConnectionInternal: NativeLogging level:" + Logging.Severity.LS_INFO);
    }

    Logger.d(TAG, "createPeerConnectionInternal: channel type=" + mRemonContext.getChannel().getType());
    // Only sending channels add a local stream and, when configured, start the AEC dump into the
    // configured file.
    if (mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
      MediaStream newLocalStream =
              mRemonContext.getMediaManager().createLocalMediaStream(sPeerConnectionFactory);
      if (newLocalStream != null) {
        addLocalStream(newLocalStream);
      }

      if (mConfig.isAecDump()) {
        startAecDump(mRemonContext.getConfig().getAecDumpFilePath());
      }
    }

    Logger.d(TAG, "createPeerConnectionInternal: Peer connection created.");
  }

  /**
   * Builds a fresh connection with the same observers after closing any current one, and re-adds
   * the local stream for non-viewers. Unlike createPeerConnectionInternal, it creates no capturer,
   * leaves mIsInitiator and native logging as they were, and does not start an AEC dump.
   */
  public void recreatePeerConnection(List<IceServer> iceServersFromServer) {
    Logger.d(TAG, "recreatePeerConnection");
    if (sPeerConnectionFactory == null || mIsPeerConnectionError) {
      Logger.e(TAG, "recreatePeerConnection: Peerconnection factory is not created");
      return;
    }

    List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    for (IceServer iceServer : iceServersFromServer) {
      iceServers.add(
              PeerConnection.IceServer.builder(iceServer.getUrls())
                      .setUsername(iceServer.getUsername() == null ? "" : iceServer.getUsername())
                      .setPassword(iceServer.getCredential() == null ? "" : iceServer.getCredential())
                      .createIceServer());
    }
    PeerConnection.RTCConfiguration rtcConfig = createRtcConfiguration(iceServers);
    if (mPeerConnection != null) {
      mPeerConnection.close();
    }
    mPeerConnection = sPeerConnectionFactory.createPeerConnection(rtcConfig, pcObserver);

    if (mPeerConnection != null &&  mRemonContext!=null) {
     if( mRemonContext.getChannel().getType() != ChannelType.VIEWER) {
        MediaStream newLocalStream =
                mRemonContext.getMediaManager().createLocalMediaStream(sPeerConnectionFactory);
        if (newLocalStream != null) {
          addLocalStream(newLocalStream);
        }
      }
    }
    Logger.d(TAG, "recreatePeerConnection: Peer connection created.");
  }

  /**
   * Adds the whole stream with the stream-based addStream call; callers reach this only after
   * assigning mPeerConnection.
   */
  private void addLocalStream(MediaStream newLocalStream) {
    mPeerConnection.addStream(newLocalStream);
  }

  /** setting RtpConfiguration */
  private PeerConnection.RTCConfiguration createRtcConfiguration(
          List<PeerConnection.IceServer> iceServers) {
    PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
    rtcConfig.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
    rtcConfig.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
    rtcConfig.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
    rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
    rtcConfig.keyType = PeerConnection.KeyType.ECDSA;
    rtcConfig.disableIpv6 = false;
    rtcConfig.enableDscp = false;
    rtcConfig.enableDtlsSrtp = true;

    return rtcConfig;
  }

  /** Aecdump 를 관리합니다 */
  private void startAecDump(String filePath) {
    try {
      mAecDumpFileDescriptor =
          ParcelFileDescriptor.open(
              new File(filePath),
              ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE
                  | ParcelFileDescriptor.MODE_TRUNCATE);
      sPeerConnectionFactory.startAecDump(mAecDumpFileDescriptor.getFd(), -1);
    } catch (IOException e) {
      Logger.e(TAG, "startAecDump: Can not open aecdump file", e);
    }
  }

  private void closeInternal() {
    // The AEC dump is stopped only when the config enables it, which matches when startAecDump
    // could have opened the descriptor.
    if (sPeerConnectionFactory != null && mConfig.isAecDump()) {
      sPeerConnectionFactory.stopAecDump();

      if (mAecDumpFileDescriptor != null) {
        try {
          mAecDumpFileDescriptor.close();
        } catch (Exception e) {
          Logger.e(TAG, e.toString());
        }

        mAecDumpFileDescriptor = null;
      }
    }
    Logger.d(TAG, "closeInternal: Closing peer connection.");

    // Closing the connection first means tasks posted afterwards see a null mPeerConnection and
    // return early.
    if (mPeerConnection != null) {
      mPeerConnection.close();
      mPeerConnection = null;
    }

    // Sends a final close-status log through a new handler. The handler is dropped again below, so
    // a later session needs createPeerConnectionFactory to get a fresh one.
    if (mRemonContext != null) {
      mRemonContext.getKafkaLog().setLog("remon is closed softly");
      mRemonContext.getKafkaLog().setStatus(RemonState.CLOSE.getState());
      mRemonContext.getKafkaLog().setLogLevel("info");
      mRestServiceHandler = new RestServiceHandler(mRemonContext);
      mRestServiceHandler.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
    }

    // The static factory is left untouched, so a later createPeerConnectionFactory reuses it.
    mContext = null;
    mIsPreferIsac = false;
    mIsPeerConnectionError = false;
    mQueuedRemoteCandidates = null;
    mRestServiceHandler = null;
    mLocalSdp = null;
    mLocalVideoSender = null;
    Logger.d(TAG, "closeInternal: Closing peer connection done.");
  }

  /** Create Offer signal */
  public void createOffer() {
    // Runs on the executor so the offer follows any earlier posted work. The created SDP continues
    // in SDPObserver.onCreateSuccess, which sets it locally. onSetSuccess then sends it because
    // this side is now the initiator.
    Logger.d(TAG, "createOffer is called");
    mExecutor.execute(
        () -> {
          if (mPeerConnection != null && !mIsPeerConnectionError) {
            Logger.d(TAG, "PC Create OFFER");
            mIsInitiator = true;
            // Marking the context as not master makes onLocalDescription's fallback branch send
            // the SDP with true.
            mRemonContext.setMaster(false);
            MediaConstraints sdpMcForOffer = mRemonContext.getMediaManager().sdpMediaConstraints;
            mPeerConnection.createOffer(sdpObserver, sdpMcForOffer);
          }
        });
  }

  /**
   * Same flow as createOffer, but with the broadcast constraints. Voice activity detection is
   * switched off for the MUSIC audio type and on otherwise. Three simulcast layers are requested
   * only when simulcast is on and the channel is BROADCAST or ROOM.
   */
  public void createBroadcastOffer() {
    Logger.d(TAG, "createOffer for broadcast is called");
    mExecutor.execute(
            () -> {
              if (mPeerConnection != null && !mIsPeerConnectionError) {
                Logger.d(TAG, "PC Create OFFER");
                mIsInitiator = true;
                mRemonContext.setMaster(false);
                MediaConstraints sdpMcForOffer = mRemonContext.getMediaManager().sdpBroadcastMediaConstraints;
                if (mConfig.getAudioType() == AudioType.MUSIC) {
                  // These pairs are added to the media manager's shared constraint object itself,
                  // not to a copy.
                  sdpMcForOffer.mandatory.add(new MediaConstraints.KeyValuePair("VoiceActivityDetection", "false"));
                } else {
                  sdpMcForOffer.mandatory.add(new MediaConstraints.KeyValuePair("VoiceActivityDetection", "true"));
                }
                if (mConfig.isSimulcast() &&
                        (mRemonContext.getChannel().getType() == ChannelType.BROADCAST ||
                        mRemonContext.getChannel().getType() == ChannelType.ROOM)) {
                  Logger.d(TAG, "add googNumSimulcastLayers");
                  sdpMcForOffer.mandatory.add(new MediaConstraints.KeyValuePair("googNumSimulcastLayers", "3"));
                }
                mPeerConnection.createOffer(sdpObserver, sdpMcForOffer);
              }
            });
  }


  /** Create ANSWER signal */
  private void createAnswer() {
    mExecutor.execute(
        () -> {
          if (mPeerConnection != null && !mIsPeerConnectionError) {
            Logger.d(TAG, "PC create ANSWER");
            mIsInitiator = false;
            MediaConstraints sdpMediaConstraints = mRemonContext.getMediaManager().sdpMediaConstraints;
            mPeerConnection.createAnswer(sdpObserver,
                    mRemonContext.getMediaManager().sdpMediaConstraints);
          }
        });
  }

  /** 상대방의 Descript를 설정합니다. */
  public void setRemoteDescription(String description) {
    Logger.d(TAG, "setRemoteDescription: SDP is come in");
    try {
      // Both adjustments work on the raw JSON text before parsing, so they see the SDP with its
      // line breaks as JSON escapes as well as real ones.
      String alteredDescription = adjustLocalSdpBandwidth(adjustRemoteSdpR9720(description));
      JSONObject descriptJson = new JSONObject(alteredDescription);

      String type = descriptJson.optString("type");

      Logger.d(TAG, "setRemoteDescription: SDP type="+type);
      SessionDescription sessionDescription;
      sessionDescription = new SessionDescription(
              SessionDescription.Type.fromCanonicalForm(type),
              descriptJson.getString("sdp"));

      // In MUSIC mode every a=fmtp line of the Opus payload type is dropped from the JSON text. A
      // new one is then inserted after "opus/48000/2", and the text is reparsed. For example, with
      // Opus payload type 111 and an audio start bitrate of 128, the new line is "a=fmtp:111
      // maxaveragebitrate=128000;stereo=1;cbr=1;minptime=20".
      if (mConfig.getAudioType() == AudioType.MUSIC) {
        final String description1 = removeUseInbandFEC(alteredDescription);
        final String description2 = description1.replace("opus/48000/2",
                "opus/48000/2\r\n" +
                        "a=fmtp:" + getCodecRtpMap(sessionDescription.description) +
                        " maxaveragebitrate=" + mConfig.getAudioStartBitrate()*1000
                        + ";stereo=1;cbr=1;minptime=20");
        final JSONObject descriptJson2 = new JSONObject(description2);
        final String type2 = descriptJson2.optString("type");

        sessionDescription = new SessionDescription(
                SessionDescription.Type.fromCanonicalForm(type2),
                descriptJson2.getString("sdp"));
      }
      // This check comes after parsing, so malformed input is still reported even when there is no
      // usable connection.
      if (mPeerConnection == null || mIsPeerConnectionError) return;

      String sdpDescription = sessionDescription.description;
      if (mIsPreferIsac) {
        sdpDescription = preferCodec(sdpDescription, AUDIO_CODEC_ISAC, true);
      }

      // A positive audio start bitrate adds an Opus maxaveragebitrate in bps through
      // setStartBitrate; zero or less leaves the Opus parameters as they are.
      if (mConfig.getAudioStartBitrate() > 0) {
        sdpDescription = setStartBitrate(
            AUDIO_CODEC_OPUS, false, sdpDescription, mConfig.getAudioStartBitrate());
      }

      Logger.d(TAG, "Set remote SDP : type=" + sessionDescription.type);

      SessionDescription sdpRemote = new SessionDescription(sessionDescription.type, sdpDescription);
      // On success onSetSuccess runs. An answering peer then creates its answer, and an offering
      // peer drains any queued remote candidates.
      mPeerConnection.setRemoteDescription(sdpObserver, sdpRemote);

    } catch (JSONException e) {
      e.printStackTrace();
      RemondroidUtils.error(
          mRemonContext,
          e,
          RemonError.iceError,
          4244,
          "error during parse sdp");
    }
  }

  /** remote sdp adjust  */
  private String adjustRemoteSdpR9720(String description) {
    Pattern sPattern = Pattern.compile("a=mid:audio\r\nb=AS:(\\d+)");
    Matcher m = sPattern.matcher(description);
    if (m.find()) {
      return m.replaceAll("a=mid:audio");
    }
    return description;
  }

  /**
   * Returns the payload type of the first Opus rtpmap line, e.g. "a=rtpmap:111 opus/48000/2" gives
   * "111". The match is case-sensitive and needs at least one "/digits" part after the name.
   * Without a match the result is null.
   */
  private String getCodecRtpMap(String SDP) {
    String[] lines = SDP.split("\r\n");
    String codei = null;
    Pattern codecPattern = Pattern.compile("^a=rtpmap:(\\d+) "
            + AUDIO_CODEC_OPUS + "(/\\d+)+[\r]?$");
    for (String line : lines) {
      Matcher codecMatcher = codecPattern.matcher(line);
      if (codecMatcher.matches()) {
        codei = codecMatcher.group(1);
        break;
      }
    }
    return codei;
  }

  /**
   * Drops every line that contains "a=fmtp:<Opus payload type>" and rejoins the rest with CRLF, so
   * the result always ends with CRLF. Without an Opus rtpmap the input is returned unchanged.
   */
  private String removeUseInbandFEC(String description) {
    String codec = getCodecRtpMap(description);
    if (codec == null) return description;

    String[] lines = description.split("\r\n");
    String codecStr = "a=fmtp:" + codec;
    StringBuilder alterDesc = new StringBuilder();
    for (String line : lines) {
      if (!line.contains(codecStr)) {
        alterDesc.append(line);
        alterDesc.append("\r\n");
      }
    }
    return alterDesc.toString();
  }
  /** candidate 추가 */
  public void addIceCandidate(String strCandidate) {
    Logger.v(TAG, "Candidate is come in: " + strCandidate);
    // Add remote ICE candidate
    try {
      JSONObject json = new JSONObject(strCandidate);
      IceCandidate candidate =
          new IceCandidate(
              json.getString("sdpMid"), json.getInt("sdpMLineIndex"), json.getString("candidate"));

      // Posting to the executor orders the candidate after any SDP step already posted there. It
      // is dropped if there is no connection or an error has been reported.
      mExecutor.execute(
          () -> {
            if (mPeerConnection == null || mIsPeerConnectionError) {
              return;
            }

            // Wait for local description to be completed if it's going on.
            // Otherwise addIceCandidate() doesn't work since it requires
            // that transport be ready.
            if (mQueuedRemoteCandidates != null) {
              mQueuedRemoteCandidates.add(candidate);
            } else {
              mPeerConnection.addIceCandidate(candidate);
            }
          });

      // The remote candidate is logged to the server on the caller's thread whether or not the
      // posted task ends up using it.
      RestServiceHandler restServiceHandler = new RestServiceHandler(mRemonContext);
      mRemonContext.getKafkaLog().setStatus("ICE");
      mRemonContext.getKafkaLog().setLog("iceType:remote " + strCandidate);
      mRemonContext.getKafkaLog().setLogLevel("info");
      restServiceHandler.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
    } catch (JSONException e) {
      e.printStackTrace();
      RemondroidUtils.error(
          mRemonContext,
          e,
          RemonError.iceError,
          4246,
          "error during parse candidate");
    }
  }

  /**
   * Chooses the boolean passed with the SDP to the websocket client. It is false for an "Ms"
   * media-server type on BROADCAST, VIEWER or ROOM channels. With "Janus" it is true on BROADCAST
   * or ROOM and false on VIEWER. Any other combination sends true when the context is not master
   * and false when it is.
   */
  private void onLocalDescription(SessionDescription sdp) {
    Logger.d(TAG, "Sending SDP " + sdp.type);
    ChannelType channelType = mRemonContext.getChannel().getType();
    String mstype = mRemonContext.getChannel().getMsType();

    if ((channelType == ChannelType.BROADCAST || channelType == ChannelType.VIEWER || channelType == ChannelType.ROOM)
            && mstype.equals("Ms")) {
      mRemonContext.getWebSocketClient().sendSdp(sdp, false);
    }
    else if ((channelType == ChannelType.BROADCAST || channelType == ChannelType.ROOM) && mstype.equals("Janus")) {
      mRemonContext.getWebSocketClient().sendSdp(sdp, true);
    }
    else if (channelType == ChannelType.VIEWER && mstype.equals("Janus")) {
      mRemonContext.getWebSocketClient().sendSdp(sdp, false);
    }
    else {
      if(!mRemonContext.isMaster())
        mRemonContext.getWebSocketClient().sendSdp(sdp, true);
      else
        mRemonContext.getWebSocketClient().sendSdp(sdp, false);
    }
    Logger.d(TAG, "Sending SDP" + sdp.type +" is completed");
  }


  /**
   * One instance serves the create and set callbacks of both local and remote descriptions;
   * onSetSuccess tells them apart by the connection's current descriptions.
   */
  private class SDPObserver implements SdpObserver {
    @Override
    public void onCreateSuccess(final SessionDescription origSdp) {

      Logger.d(TAG, "SDPObserver.onCreateSuccess");
      String sdpDescription = origSdp.description;
      if (mConfig.getAudioType() == AudioType.MUSIC) {
        final String description1 = removeUseInbandFEC(sdpDescription);
        sdpDescription = description1.replaceAll("opus/48000/2",
                "opus/48000/2\r\n" +
                "a=fmtp:" + getCodecRtpMap(description1) +
                " maxaveragebitrate=" + mConfig.getAudioStartBitrate()*1000 +
                ";stereo=1;cbr=1;minptime=20");
      }

      // Adds a bandwidth line after each "a=mid:video" line unless one is already present. For
      // example, with a start video bitrate of 1000, "a=mid:video\r\n" becomes
      // "a=mid:video\r\nb=AS:1000\r\n". Sections with another mid value are left alone.
      if (!sdpDescription.contains("a=mid:video\r\nb=AS:")) {
          sdpDescription = sdpDescription.replace(
                  "a=mid:video\r\n", "a=mid:video\r\nb=AS:" + mConfig.getStartVideoBitrate()+ "\r\n");
      }
      if (mIsPreferIsac) {
        sdpDescription = preferCodec(sdpDescription, AUDIO_CODEC_ISAC, true);
      }
      if (mConfig.isVideoCall()) {
        sdpDescription = preferCodec(sdpDescription, mPreferredVideoCodec, false);
      }

      Logger.d(TAG, "SDPObserver:added audio preferCodec ");
      Logger.d(TAG, "SDPObserver:sdpDescription\n" + sdpDescription);
      final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
      // Storing the rewritten SDP here lets onSetSuccess send exactly what was set locally, not
      // the original text.
      mLocalSdp = sdp;
      mExecutor.execute(() -> {
        if (mPeerConnection != null && !mIsPeerConnectionError) {
            Logger.d(TAG, "Set local SDP from " + sdp.type);
            mPeerConnection.setLocalDescription(sdpObserver, sdp);
          }
        });
    }

    @Override
    public void onSetSuccess() {
      // The callback does not say which description was set, so each branch infers it from
      // mIsInitiator and whether the connection already holds a remote or local description.
      mExecutor.execute(() -> {
        if (mPeerConnection == null || mIsPeerConnectionError) {
          return;
        }
        if (mIsInitiator) {
          // For offering peer connection we first create offer and set
          // local SDP, then after receiving answer set remote SDP.
          if (mPeerConnection.getRemoteDescription() == null) {
            // We've just set our local SDP so time to send it.
            Logger.d(TAG, "Local SDP set succesfully");
            onLocalDescription(mLocalSdp);
          } else {
            // We've just set remote description, so drain remote
            // and send local ICE candidates.
            Logger.d(TAG, "Remote SDP set succesfully");
            if (mQueuedRemoteCandidates != null) {
              Logger.d(TAG,
                  "Add " + mQueuedRemoteCandidates.size() + " remote candidates");
              for (IceCandidate candidate : mQueuedRemoteCandidates) {
                mPeerConnection.addIceCandidate(candidate);
              }
              mQueuedRemoteCandidates = null;
            }
          }
        } else {
          // For answering peer connection we set remote SDP and then
          // create answer and set local SDP.
          if (mPeerConnection.getLocalDescription() != null) {
            // We've just set our local SDP so time to send it, drain
            // remote and send local ICE candidates.
            Logger.d(TAG, "Local SDP set succesfully");
            onLocalDescription(mLocalSdp);
            if (mQueuedRemoteCandidates != null) {
              Logger.d(TAG,"Add " + mQueuedRemoteCandidates.size() + " remote candidates");
              for (IceCandidate candidate : mQueuedRemoteCandidates) {
                mPeerConnection.addIceCandidate(candidate);
              }
              mQueuedRemoteCandidates = null;
            }
          } else {
            // We've just set remote SDP, so create the answer now.
            Logger.d(TAG, "Remote SDP set succesfully");
            createAnswer();
          }
        }
      });
    }

    @Override
    public void onCreateFailure(final String error) {
      // Failure to create an offer or answer is reported once as iceError 4231.
      checkPeerConnectionError(
          RemonError.iceError,
          4231,
          "createSDP error: "
              + error);
    }

    @Override
    public void onSetFailure(final String error) {
      // Failure to set a local or remote description is reported once as iceError 4232.
      checkPeerConnectionError(
          RemonError.iceError, 4232, "setSDP error: "
              + error);
    }
  }

  /**
   * Immutable holder of data channel settings; only id is public, and the rest are visible within
   * the package.
   */
  public static class DataChannelParameters {
    public final int id;
    final boolean ordered;
    final int maxRetransmitTimeMs;
    final int maxRetransmits;
    final String protocol;
    final boolean negotiated;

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

  /**
   * Receives the connection's callbacks. Candidate, connect, stream and error handling is posted
   * to the shared executor; the other state changes are only logged.
   */
  private class PeerConnectionObserver implements PeerConnection.Observer {

    // 1. ICE Candidate 발생시 Signaling Server 등록
    @Override
    public void onIceCandidate(final IceCandidate candidate) {
      // Filters local candidates by the configured policy before sending them. Relay keeps only
      // "typ relay" and Route keeps only "typ srflx". Auto keeps either of those, so a "typ host"
      // candidate is dropped. Any other policy value sends every candidate.
      mExecutor.execute(() -> {
        if (mRemonContext == null) {
          return;
        }

        boolean selectiveCandidate = true;

        switch (mRemonContext.getConfig().getSelectiveCandidate()) {
          case Relay:
            if (!candidate.sdp.matches(".*typ\\s+relay.*")) {
              selectiveCandidate = false;
            }
            break;
          case Route:
            if (!candidate.sdp.matches(".*typ\\s+srflx.*")) {
              selectiveCandidate = false;
            }
            break;
          case Auto:
            if (!candidate.sdp.matches(".*typ\\s+(srflx|relay).*")) {
              selectiveCandidate = false;
            }
            break;
          default:
            break;
        }

        if (selectiveCandidate) {
          Logger.d(TAG, "[onIceCandidate] use candidate: " + candidate.sdp);
          if (mRemonContext != null && mRemonContext.getWebSocketClient() != null) {
            mRemonContext.getWebSocketClient().sendCandidate(candidate);
          }
        }
      });
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
    }

    @Override
    public void onSignalingChange(final PeerConnection.SignalingState newState) {
      Logger.d(TAG, "SignalingState: " + newState);
    }

    // connection 상태 변경 시 호출
    // ICE connection change callback.
    @Override
    public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {

      Logger.d(TAG, "onIceConnectionChange()-IceConnectionState: " + newState);
      // Only the first CONNECTED while the context is not yet COMPLETE moves it to COMPLETE, tells
      // the server, and sends a completion log; later reconnects change nothing.
      if (newState == PeerConnection.IceConnectionState.CONNECTED) {
        mExecutor.execute(
            () -> {
              if (mRemonContext != null && mRemonContext.getState() != RemonState.COMPLETE) {
                mRemonContext.setRemonState(RemonState.COMPLETE);
                mRemonContext.getWebSocketClient().sendStateChange(RemonState.COMPLETE);
                mRemonContext.getKafkaLog().setLog("IceConnectionState: " + newState);
                mRemonContext.getKafkaLog().setStatus(RemonState.COMPLETE.getState());
                mRemonContext.getKafkaLog().setLogLevel("info");
                mRestServiceHandler.sendLog(
                    "log", mRemonContext.getKafkaLog().getJsonKafkaLog());
              }
            });
      } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
        // 설정된 시간 동안 disconnected 상태가 유지되면 실패로 간주
        if (mCurrentIceConnectionState != newState && mRemonContext != null) {
          mExecutor.schedule(() -> {
            if (mRemonContext != null) {
              if (mRemonContext.getState()!=RemonState.CLOSE) {
                if (mCurrentIceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED) {
                  checkPeerConnectionError(RemonError.iceError, 4343, "closed the peer connection.");
                }
              }
            }
          }, mRemonContext.getConfig().iceDisconnectedTimeout, TimeUnit.SECONDS);
        }
      } else if (newState == PeerConnection.IceConnectionState.FAILED) {
        // FAILED is reported at once as iceError 4245, and CLOSED as 4343;
        // checkPeerConnectionError decides whether either reaches the observer.
        checkPeerConnectionError(
            RemonError.iceError,
            4245,
            "ICE connection has failed.");
      } else if (newState == PeerConnection.IceConnectionState.CLOSED) {
        checkPeerConnectionError(
            RemonError.iceError,
            4343,
            "closed the peer connection.");
      }
      // Updated after the branches so the DISCONNECTED transition test above compares against the
      // previous state, and the scheduled check sees the latest one.
      mCurrentIceConnectionState = newState;
    }

    @Override
    public void onIceConnectionReceivingChange(final boolean status) {
      Logger.d(TAG, "IceConnectionReceiving changed to " + status);
    }

    @Override
    public void onIceGatheringChange(final PeerConnection.IceGatheringState s) {
      Logger.d(TAG, "IceGatheringState: " + s);
    }

    // 연결된 peer의 stream 정보를 받습니다.
    @Override
    public void onAddStream(final MediaStream stream) {
      // Accepts a remote stream with at most one audio and one video track and hands it to the
      // media manager. A stream with more tracks is reported as mediaError 4164 both through
      // checkPeerConnectionError and directly through RemondroidUtils.error.
      mExecutor.execute(() -> {
        Logger.d(TAG, "onAddStream: video=" + stream.videoTracks.size()
            + ", audio=" + stream.audioTracks.size());
        if (mPeerConnection == null || mIsPeerConnectionError) {
          return;
        }
        if (stream.audioTracks.size() <= 1 && stream.videoTracks.size() <= 1) {
            mRemonContext.getMediaManager().setRemoteStreamFromPeerConnection(stream);
        } else {
            checkPeerConnectionError(
                RemonError.mediaError, 4164, "Weird-looking stream: " + stream);
            RemondroidUtils.error(
                mRemonContext,
                null,
                RemonError.mediaError,
                4164,
                "Weird-looking stream: " + stream);
        }
      });
    }

    @Override
    public void onRemoveStream(final MediaStream stream) {
      // Tells the media manager to drop the remote stream; unlike onAddStream it does not check
      // the connection or the error flag first.
      mExecutor.execute(() -> {
        mRemonContext.getMediaManager().removeStream();
      });
    }

    @Override
    public void onDataChannel(final DataChannel dc) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onAddTrack(final RtpReceiver receiver, final MediaStream[] mediaStreams) {}
  }

  /**
   * Uses the stats call with a null track, which asks for stats of the whole connection. It is not
   * posted to the executor and does nothing without a connection.
   */
  public void getStats(StatsObserver observer) {
    if (mPeerConnection != null) mPeerConnection.getStats(observer, null);
  }

  /**
   * Sets every encoding's maxBitrateBps from kbps, e.g. 1500 becomes 1,500,000; null removes the
   * limit. It returns without change if the sender or its encodings are not ready. A false result
   * from setParameters is only logged.
   */
  public void setVideoMaxBitrate(final Integer maxBitrateKbps) {
    mExecutor.execute(
        () -> {
          if (mPeerConnection == null || mLocalVideoSender == null || mIsPeerConnectionError) {
            return;
          }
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
            encoding.maxBitrateBps =
                maxBitrateKbps == null ? null : maxBitrateKbps * BPS_IN_KBPS;
          }
          if (!mLocalVideoSender.setParameters(parameters)) {
            Logger.e(TAG, "RtpSender.setParameters failed.");
          }
          Logger.d(TAG, "Configured max video bitrate to: " + maxBitrateKbps);
        });
  }

  /**
   * Applied to the remote JSON text in setRemoteDescription. It inserts "b=AS:<start video
   * bitrate>" after each "a=mid:video-tracks" line that has none, e.g. 800 gives
   * "a=mid:video-tracks\r\nb=AS:800\r\n".
   */
  private String adjustLocalSdpBandwidth(String description) {
    String mVideoTrack = "a=mid:video-tracks\r\n";
    String mVideoTrackBw = "a=mid:video-tracks\r\nb=AS:";
    if (!description.contains("a=mid:video-tracks\r\nb=AS:")) {
      description = description.replace(
              mVideoTrack,
              mVideoTrackBw + mConfig.getStartVideoBitrate() + "\r\n");
    }
    // The second pass matches a backslash followed by r and a backslash followed by n, which is
    // how line breaks appear inside JSON-encoded SDP text, and inserts the same escapes.
    mVideoTrack = "a=mid:video-tracks\\r\\n";
    mVideoTrackBw = "a=mid:video-tracks\\r\\nb=AS:";
    if (!description.contains(mVideoTrackBw)) {
      description = description.replace(
              mVideoTrack,
              mVideoTrackBw + mConfig.getStartVideoBitrate() + "\\r\\n");
    }
    return description;
  }

  /**
   * Finds the first rtpmap for the codec. If a following a=fmtp line for that payload type exists,
   * it appends the bitrate; otherwise it inserts a new fmtp line right after the rtpmap. Without
   * an rtpmap the input is returned unchanged. Every line is rejoined with CRLF, including the
   * last.
   */
  private String setStartBitrate(
          String codec, boolean isVideoCodec, String sdpDescription, int bitrateKbps) {
    String[] lines = sdpDescription.split("\r\n");
    int rtpmapLineIndex = -1;
    boolean sdpFormatUpdated = false;
    String codecRtpMap = null;
    // Search for codec rtpmap in format
    // a=rtpmap:<payload type> <encoding name>/<clock rate>
    // [/<encoding parameters>].
    String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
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
      return sdpDescription;
    }
    Logger.d(TAG, "Found " + codec + " rtpmap " + codecRtpMap + " at "
        + lines[rtpmapLineIndex]);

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
          lines[i] += "; " + AUDIO_CODEC_PARAM_BITRATE + "="
              + (bitrateKbps * BPS_IN_KBPS);
        }
        Logger.d(TAG, "Update remote SDP line: " + lines[i]);
        sdpFormatUpdated = true;
        break;
      }
    }

    StringBuilder newSdpDescription = new StringBuilder();
    for (int i = 0; i < lines.length; i++) {
      newSdpDescription.append(lines[i]).append("\r\n");
      // Append new a=fmtp line if no such line exist for a codec.
      if (!sdpFormatUpdated && i == rtpmapLineIndex) {
        String bitrateSet;
        if (isVideoCodec) {
          bitrateSet = "a=fmtp:" + codecRtpMap + " "
            + VIDEO_CODEC_PARAM_START_BITRATE + "=" + bitrateKbps;
        } else {
          bitrateSet = "a=fmtp:" + codecRtpMap + " "
            + AUDIO_CODEC_PARAM_BITRATE + "=" + (bitrateKbps * BPS_IN_KBPS)
            + ";stereo=1;cbr=1;minptime=20";
        }
        Logger.d(TAG, "Add remote SDP line: " + bitrateSet);
        newSdpDescription.append(bitrateSet).append("\r\n");
      }
    }
    return newSdpDescription.toString();
  }

  /**
   * Returns the index of the first "m=audio " or "m=video " line, or -1 if there is none, so only
   * the first section of that kind is ever reordered.
   */
  private int findMediaDescriptionLine(boolean isAudio, String[] sdpLines) {
    String mediaDescription = isAudio ? "m=audio " : "m=video ";
    for (int i = 0; i < sdpLines.length; ++i) {
      if (sdpLines[i].startsWith(mediaDescription)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns "" for an empty input even when delimiterAtEnd is true; otherwise the parts are joined
   * with the delimiter, plus one trailing delimiter on request.
   */
  private String joinString(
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
   * Keeps the first three fields and puts the preferred payload types ahead of the rest, removing
   * them from the rest. For example, "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" with preferred [98]
   * becomes "m=video 9 UDP/TLS/RTP/SAVPF 98 96 97". A line with three or fewer fields gives null.
   */
  private String movePayloadTypesToFront(
          List<String> preferredPayloadTypes, String mLine) {
    // The format of the media description line should be: m=<media> <port> <proto> <fmt> ...
    final List<String> origLineParts = Arrays.asList(mLine.split(" "));
    if (origLineParts.size() <= 3) {
      Logger.e(TAG, "Wrong SDP media description format: " + mLine);
      return null;
    }
    List<String> header = origLineParts.subList(0, 3);
    List<String> unpreferredPayloadTypes =
        new ArrayList<>(origLineParts.subList(3, origLineParts.size()));
    unpreferredPayloadTypes.removeAll(preferredPayloadTypes);
    // Reconstruct the line with |preferredPayloadTypes| moved to the beginning of the payload
    // types.
    List<String> newLineParts = new ArrayList<>();
    newLineParts.addAll(header);
    newLineParts.addAll(preferredPayloadTypes);
    newLineParts.addAll(unpreferredPayloadTypes);
    return joinString(newLineParts, " ", false /* delimiterAtEnd */);
  }

  /**
   * Collects every payload type whose rtpmap names the codec, searching all lines and not only the
   * target section, and moves them to the front of the first matching m-line. The input is
   * returned unchanged if there is no such m-line, no payload type, or a malformed m-line.
   * Otherwise the rejoined SDP ends with CRLF.
   */
  private String preferCodec(String sdpDescription, String codec, boolean isAudio) {
    String[] lines = sdpDescription.split("\r\n");
    int mLineIndex = findMediaDescriptionLine(isAudio, lines);
    if (mLineIndex == -1) {
      Logger.w(TAG, "No mediaDescription line, so can't prefer " + codec);
      return sdpDescription;
    }
    // A list with all the payload types with name |codec|, stored as strings.
    List<String> codecPayloadTypes = new ArrayList<>();
    // a=rtpmap:<payload type> <encoding name>/<clock rate>
    // [/<encoding parameters>]
    String pattern = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
    Pattern p = Pattern.compile(pattern);
    for (String line : lines) {
      Matcher m = p.matcher(line);
      if (m.matches()) {
        codecPayloadTypes.add(m.group(1));
      }
    }
    if (codecPayloadTypes.isEmpty()) {
      Logger.w(TAG, "No payload types with name " + codec);
      return sdpDescription;
    }
    String newMLine = movePayloadTypesToFront(codecPayloadTypes, lines[mLineIndex]);
    if (newMLine == null) {
      return sdpDescription;
    }
    Logger.d(TAG,
        "Change media description from: " + lines[mLineIndex] + " to " + newMLine);
    lines[mLineIndex] = newMLine;
    return joinString(Arrays.asList(lines), "\r\n", true /* delimiterAtEnd */);
  }

  /**
   * Fills the context log with the given ICE state and COMPLETE status and sends it through
   * mRestServiceHandler.
   */
  private void sendLogProccess(PeerConnection.IceConnectionState newState) {
    mRemonContext.getKafkaLog().setLog("IceConnectionState: " + newState);
    mRemonContext.getKafkaLog().setStatus(RemonState.COMPLETE.getState());
    mRemonContext.getKafkaLog().setLogLevel("info");
    mRestServiceHandler.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
  }

  private void checkPeerConnectionError(final RemonError error, final int errorCode,
      final String description) {
    // Posted to the executor so the check and update of mIsPeerConnectionError happen on one
    // thread.
    mExecutor.execute(() -> {
      if (mRemonContext == null) {
        return;
      }

      // Errors are reported only while the context is not closing and its state is not CLOSE.
      // After one report, mIsPeerConnectionError suppresses later reports.
      if (!mRemonContext.isClosing() && mRemonContext.getState() != RemonState.CLOSE) {
        if (mIsPeerConnectionError) return;

        Logger.e(TAG, "[checkPeerConnectionError] error: " + error.toString());

        // The error goes to the server log with the context's current state and the code as a
        // string before the observer is told.
        RestServiceHandler restServiceHandler = new RestServiceHandler(mRemonContext);
        mRemonContext.getKafkaLog().setStatus(mRemonContext.getState().getState());
        mRemonContext.getKafkaLog().setLog(description);
        mRemonContext.getKafkaLog().setErrorCode("" + errorCode);
        mRemonContext.getKafkaLog().setLogLevel("error");
        restServiceHandler.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
        Logger.e(TAG, "reportError:" + description);
        if (mRemonContext.getObserver() == null) {
          Logger.e(TAG, "[checkPeerConnectionError] not available observer");
          return;
        }
        RemonException remonException = new RemonException(error, errorCode, description);

        if (mRemonContext.getObserver() != null) {
          mRemonContext.getObserver().onError(remonException);
        }
        // The flag is set only after the observer has been notified; when no observer is set, the
        // method returns above and later errors are still reported.
        mIsPeerConnectionError = true;
      }
    });
  }

  /**
   * The checks run on the caller's thread and need the static capturer to exist and the call to be
   * a video call. The format change itself is posted to the executor.
   */
  public void changeCaptureFormat(final int width, final int height, final int framerate) {
    if (!mConfig.isVideoCall() || mIsPeerConnectionError
        || PeerConnectionMediaManager.getCapturer() == null) {
      Logger.e(TAG, "Failed to change capture format. Video: " + mConfig.isVideoCall()
          + ". Error : " + mIsPeerConnectionError);
      return;
    }

    mExecutor.execute(() -> {
        mRemonContext.getMediaManager().changeCaptureFormat(width, height, framerate);
    });
  }
}

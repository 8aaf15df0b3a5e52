package com.draroria.sdk;

import android.content.Context;
import android.widget.TextView;

import com.draroria.sdk.data.AudioType;
import com.draroria.sdk.data.IceServer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

/**
 * {@link RemonClient} 의 생성을 도와주는 {@link RemonClientBuilder} 를 생성합니다.
 *
 * @param <T> RemonClientBuilder를 구현한 JavaType을 받기 위한 제네릭
 */
public abstract class RemonClientBuilder<T extends RemonClientBuilder> extends RemonClientData {

    /**
     * RemonClientBuilder를 생성합니다.
     * 직접 사용할 일은 없습니다.
     * 아래 중 하나를 활용하세요.
     * - {@link RemonCall}
     * - {@link RemonCast}
     * - {@link RemonRoom}
     *
     * @param type RemonType
     */
    RemonClientBuilder(RemonType type) {
        // The superclass picks the default audioType from the RemonType and writes it into the
        // initial Config.
        super(type);
    }

    /**
     * 접속 후 server, stream 초기화가 완료되면 호출되는 callback을 등록합니다.
     *
     * @param onInit Callback OnInitCallback 인터페이스 구현체
     * @return 이 builder instance
     */
    public T onInit(OnInitCallback onInit) {
        this.onInit = onInit;
        // The unchecked cast returns the concrete builder type, so chained calls keep the subclass
        // methods. It holds only when T is the subclass itself.
        return (T) this;
    }

    /**
     * 접속 후 server, stream 초기화가 모두 완료되면 호출되는 callback을 등록합니다.
     *
     * @param onComplete Callback OnCompleteCallback 인터페이스 구현체
     * @return 이 builder instance
     */
    public T onComplete(OnCompleteCallback onComplete) {
        this.onComplete = onComplete;
        return (T) this;
    }

    /**
     * 접속 후 stat 수집이 성공적으로 완료되면 호출되는 callback을 등록합니다.
     *
     * @param onStat Callback OnStatCallback 인터페이스 구현체
     * @return 이 builder instance
     */
    public T onStat(OnStatCallback onStat) {
        this.onStat = onStat;
        return (T) this;
    }

    /**
     * 스트림 데이터를 가져오면 호출되는 callback을 등록합니다.
     *
     * @param onFetch Callback OnFetchCallback 인터페이스 구현체
     * @return 이 builder instance
     */
    public T onFetch(OnFetchCallback onFetch) {
        this.onFetch = onFetch;
        return (T) this;
    }

    /**
     * RemonException 발생시 호출되는 callback을 등록합니다.
     *
     * @param onError Callback OnErrorCallback 인터페이스 구현체
     * @return 이 builder instance
     */
    public T onError(OnErrorCallback onError) {
        this.onError = onError;
        return (T) this;
    }

    /**
     * {@link Config} 객체를 직접 생성한 것을 사용하고 싶을 때 사용합니다.
     * 각 설정들은 {@link Config} 를 참고해주세요.
     *
     * @param config 개별 옵션 값
     * @return 이 builder instance
     */
    public T config(Config config) {
        // Replaces the whole Config. Anything set earlier through context, localView, serviceId or
        // the other config-backed setters is lost, as is the audioType default chosen from the
        // RemonType. Call this first, then the finer setters.
        this.config = config;
        return (T) this;
    }

    /**
     * Kept on the builder rather than in Config, so a later config() call does not discard it.
     * setDefaultValuesTo hands it to the client.
     */
    public T tvStatView(TextView tvStatView) {
        this.tvStatView = tvStatView;
        return (T) this;
    }

    /**
     * application context를 인자로 넣습니다.
     *
     * @param context application context
     * @return 이 builder instance
     */
    public T context(Context context) {
        // This and the setters below write into the Config object held right now. A later config()
        // call discards what they set.
        this.config.context = context;
        return (T) this;
    }

    /**
     * 자신의 영상이 송출될 {@link SurfaceViewRenderer} 를 넣습니다.
     *
     * @param localView SurfaceViewRenderer
     * @return 이 builder instance
     */
    public T localView(SurfaceViewRenderer localView) {
        this.config.localView = localView;
        return (T) this;
    }

    /**
     * 상대방의 영상이 재생될 {@link SurfaceViewRenderer} 를 넣습니다.
     *
     * @param remoteView SurfaceViewRenderer
     * @return 이 builder instance
     */
    public T remoteView(SurfaceViewRenderer remoteView) {
        this.config.remoteView = remoteView;
        return (T) this;
    }

    /**
     * 생성 후 받은 서비스 아이디를 입력합니다.
     *
     * @param serviceId serviceId
     * @return 이 builder instance
     */
    public T serviceId(String serviceId) {
        this.config.serviceId = serviceId;
        return (T) this;
    }

    public T key(String key) {
        this.config.key = key;
        return (T) this;
    }

    /**
     * REST URL 직접 입력이 필요한 경우 입력합니다.
     *
     * @param restHost restHost
     * @return builder instance
     */
    public T restUrl(String restHost) {
        this.config.restHost = restHost;
        return (T) this;
    }

    /**
     * WSS URL 직접 입력이 필요한 경우 입력합니다.
     *
     * @param socketUrl socketUrl
     * @return builder instance
     */
    public T wssUrl(String socketUrl) {
        this.config.socketUrl = socketUrl;
        return (T) this;
    }

    public T logUrl(String logUrl) {
        this.config.logUrl = logUrl;
        return (T) this;
    }

    /**
     * 영상의 width를 입력합니다.
     *
     * @param videoWidth videoWidth
     * @return builder instance
     */
    public T videoWidth(int videoWidth) {
        this.config.videoWidth = videoWidth;
        return (T) this;
    }

    /**
     * 영상의 height를 입력합니다.
     *
     * @param videoHeight videoHeight
     * @return builder instance
     */
    public T videoHeight(int videoHeight) {
        this.config.videoHeight = videoHeight;
        return (T) this;
    }

    /**
     * 영상의 fps를 입력합니다.
     *
     * @param videoFps videoFps
     * @return builder instance
     */
    public T videoFps(int videoFps) {
        this.config.videoFps = videoFps;
        return (T) this;
    }

    /**
     * 로그 레벨을 입력합니다.
     *
     * @param logLevel logLevel
     * @return builder instance
     */
    public T logLevel(int logLevel) {
        this.config.logLevel = logLevel;
        return (T) this;
    }

    /**
     * 영상 코덱을 입력합니다.
     *
     * @param videoCodec videoCodec
     * @return builder instance
     */
    public T videoCodec(String videoCodec) {
        this.config.videoCodec = videoCodec;
        return (T) this;
    }

    /**
     * Overrides the default set at construction: MUSIC for RemonCast and RemonRoom, VOICE for
     * RemonCall. getStreamType derives its result from this value.
     */
    public T audioType(AudioType audioType) {
        this.config.audioType = audioType;
        return (T) this;
    }

    /**
     * 영상의 최초 전송 Bitrate를 입력합니다.
     *
     * @param videoStartBitrate videoStartBitrate
     * @return builder instance
     */
    public T firstVideoBitrate(int videoStartBitrate) {
        this.config.videoStartBitrate = videoStartBitrate;
        return (T) this;
    }

    /**
     * 음성의 최초 전송 Bitrate를 입력합니다.
     *
     * @param audioStartBitrate audioStartBitrate
     * @return builder instance
     */
    public T firstAudioBitrate(int audioStartBitrate) {
        this.config.audioStartBitrate = audioStartBitrate;
        return (T) this;
    }

    /**
     * 파일의 최대 크기(바이트)를 입력합니다.
     *
     * @param fileSizeLimitBytes fileSizeLimitBytes
     * @return builder instance
     */
    public T fileSizeLimitBytes(int fileSizeLimitBytes) {
        this.config.fileSizeLimitBytes = fileSizeLimitBytes;
        return (T) this;
    }

    /**
     * AEC (Acoustic Echo Canceler) 디버깅시 사용할 파일 경로를 입력합니다.
     *
     * @param aecDumpFilePath aecDumpFilePath
     * @return builder instance
     */
    public T aecDumpFilePath(String aecDumpFilePath) {
        this.config.aecDumpFilePath = aecDumpFilePath;
        return (T) this;
    }

    /**
     * AEC (Acoustic Echo Canceler) 에 사용할 덤프 파일을 생성하려면 true, 그렇지 않다면 false
     *
     * @param aecDump aecDump
     * @return builder instance
     */
    public T aecDump(boolean aecDump) {
        this.config.aecDump = aecDump;
        return (T) this;
    }

    public T isVideoCall(boolean videoCall) {
        this.config.videoCall = videoCall;
        return (T) this;
    }

    public T saveInputAudioToFile(boolean saveInputAudioToFile) {
        this.config.saveInputAudioToFile = saveInputAudioToFile;
        return (T) this;
    }

    public T isChangeAudioMode(boolean isChangeAudioMode) {
        this.config.isChangeAudioMode = isChangeAudioMode;
        return (T) this;
    }

    public T debugMode(boolean debugMode) {
        this.config.debugMode = debugMode;
        return (T) this;
    }

    /**
     * 비디오 인코딩/디코딩시 하드웨어 가속 사용의 가능 여부를 입력합니다.
     *
     * @param videoCodecHwAcceleration videoCodecHwAcceleration
     * @return builder instance
     */
    public T useHwAcc(boolean videoCodecHwAcceleration) {
        this.config.videoCodecHwAcceleration = videoCodecHwAcceleration;
        return (T) this;
    }

    /**
     * 스피커폰 사용 설정 값입니다. 스피커폰이 동작하는지는 단말마다 다를수 있습니다.
     *
     * @param speakerPhone speakerPhone
     * @return builder instance
     */
    public T speakerPhone(String speakerPhone) {
        this.config.speakerPhone = speakerPhone;
        return (T) this;
    }

    /**
     * [DEBUG] 로그를 저장할 장소를 지정할 수 있습니다.
     */
    public T logFilePath(String logFilePath) {
        this.config.logFilePath = logFilePath;
        return (T) this;
    }

    /**
     * 오디오 타입을 지정할 수 있습니다.
     * deprecated 되었습니다. audioType 함수를 사용하세요.
     */
    @Deprecated
    public T streamType(int streamType) {
        // getStreamType derives its result from audioType, not from this field, so audioType is
        // the setter that changes it.
        this.config.streamType = streamType;
        return (T) this;
    }

    /**
     * 외부의 CameraCapture를 이용할지 여부를 지정합니다.
     */
    public T useExternalCapturer(Boolean useExternalCapturer) {
        this.config.useExternalCapturer = useExternalCapturer;
        return (T) this;
    }

    /**
     * 외부 CameraCapture 설정.
     */
    public T externalVideoCapturer(VideoCapturer externalVideoCapturer) {
        this.config.externalVideoCapturer = externalVideoCapturer;
        return (T) this;
    }

    /**
     * STUN/TURN 서버 설정 값을 지정합니다.
     *
     * @param iceServers iceServers
     * @return builder instance
     */
    public T iceServers(List<IceServer> iceServers) {
        // The list reference is stored as given. Changes the caller makes to that list afterwards
        // show up in the config.
        this.config.iceServers = iceServers;
        return (T) this;
    }

    /**
     * 미디어 서버와의 통신 시 candidate 교환에 사용할 selectiveCandidate 정보를 입력합니다.
     *
     * @param cand (Config.SelectiveCandidate.LOCAL | Config.SelectiveCandidate.REFLEXIVE | Config.SelectiveCandidate.ALL)
     * @return builder Instance
     */
    public T selectiveCandidate(Config.SelectiveCandidate cand) {
        this.config.selectiveCandidate = cand;
        return (T) this;
    }

    /**
     * 서비스 토큰을 제공합니다.
     *
     * @param serviceToken serviceToken
     * @return builder Instance
     */
    public T serviceToken(String serviceToken) {
        this.config.serviceToken = serviceToken;
        return (T) this;
    }

    public T isFirstFrontFacing(Boolean isFirstFrontFacing) {
        this.config.isFirstFrontFacing = isFirstFrontFacing;
        return (T) this;
    }

    public T simulcast(boolean simulcast) {
        this.config.simulcast = simulcast;
        return (T) this;
    }

    /**
     * Passes the builder's state to the client by reference. The client gets the same Config
     * instance, so builder setters called after this still change the client's config.
     * onSwitchCameraDone and customVideoCapturerCreator are not copied here.
     */
    protected void setDefaultValuesTo(@NotNull RemonClient client) {
        client.config = config;
        client.tvStatView = tvStatView;
        client.onInit = onInit;
        client.onComplete = onComplete;
        client.onStat = onStat;
        client.onFetch = onFetch;
        client.onError = onError;
    }

    @Deprecated
    public T customVideoCapturerCreator(Config.CustomVideoCapturerCreator customVideoCapturerCreator) {
        // Stored on the builder, not in Config, so config() does not reset it. setDefaultValuesTo
        // does not pass it on to the client.
        this.customVideoCapturerCreator = customVideoCapturerCreator;
        return (T) this;
    }

    /**
     * 지정 Config 값으로 {@link RemonClient} 오브젝트를 리턴합니다.
     * 보통 다음과 같이 초기화합니다.
     * Peer remonPeer = new RemonCall.Builder()
     * [...]
     * .build();
     *
     * @return RemonClient 사용을 위한 Peer 객체
     */
    public abstract RemonClient build();

}

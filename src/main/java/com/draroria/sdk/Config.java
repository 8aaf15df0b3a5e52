/*
 * Holds every setting one SDK client reads, as public fields with defaults, plus a few private
 * values reached only through accessors. A caller fills the fields, then verifyConfig repairs
 * empty or out-of-range ones for the client kind; the private token is stored later through
 * setToken. Server roots come from system properties when set, else from the built-in defaults,
 * both at construction and again when verifyConfig finds them empty. clone gives a shallow copy,
 * so lists, maps, views and the context are shared with the original.
 */
package com.draroria.sdk;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import com.draroria.sdk.data.AudioType;
import com.draroria.sdk.data.IceServer;

import java.util.HashMap;
import java.util.List;

import org.webrtc.CameraEnumerator;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;

/**
 * Settings of one client: credentials, server addresses, views, media options and the token the
 * init request returns. The three server roots can be overridden by the Java system properties
 * remon.rest.url, remon.socket.url and remon.log.url.
 */
public class Config implements Cloneable {
    /**
     * Fallback roots used when the matching system property is not set; verifyConfig appends a
     * slash to the REST and log roots if missing, never to the socket address.
     */
    static final String DEFAULT_REST_HOST = "https://signal.remon.example/rest/";
    static final String DEFAULT_SOCKET_URL = "wss://signal.remon.example/ws";
    static final String DEFAULT_LOG_URL = "https://log.remon.example/";

    /**
     * Which local ICE candidates are signalled: relay only, server reflexive only, or both.
     */
    public enum SelectiveCandidate {
        Relay,
        Route,
        Auto
    }

    /**
     * Supplies the camera enumerator the capturer is built from, in place of the device cameras.
     */
    public interface CustomVideoCapturerCreator {
        CameraEnumerator getCustomVideoCapturer();
    }

    public Context context;
    public SurfaceViewRenderer localView;
    public SurfaceViewRenderer remoteView;
    public String serviceId;
    public String key;
    public String serviceToken;
    /**
     * Read once per instance at construction, so setting a property afterwards affects only new
     * Config objects or a root that verifyConfig finds null or empty.
     */
    public String restHost = System.getProperty("remon.rest.url", DEFAULT_REST_HOST);
    public String socketUrl = System.getProperty("remon.socket.url", DEFAULT_SOCKET_URL);
    public String logUrl = System.getProperty("remon.log.url", DEFAULT_LOG_URL);
    public List<IceServer> iceServers;
    public SelectiveCandidate selectiveCandidate = SelectiveCandidate.Auto;
    public String videoCodec = "VP8";
    public String audioCodec = "OPUS";
    public String aecDumpFilePath;
    public String speakerPhone = "auto";
    public String logFilePath;
    public String videoFileAsCamera;
    /**
     * Defaults for the capture size and rate; verifyConfig restores these same values for any zero
     * or negative setting.
     */
    public int videoWidth = 640;
    public int videoHeight = 480;
    public int videoFps = 30;
    public int logLevel = Log.INFO;
    public int videoStartBitrate = 1000;
    public int audioStartBitrate = 32;
    public int fileSizeLimitBytes = 0;
    /**
     * Audio stream type given as an AudioManager constant; defaults to the music stream.
     */
    public int streamType = AudioManager.STREAM_MUSIC;
    public long iceDisconnectedTimeout = 10;
    public boolean videoCall = true;
    public boolean saveInputAudioToFile = false;
    public boolean isChangeAudioMode = false;
    public boolean debugMode = false;
    public boolean videoCodecHwAcceleration = true;
    public boolean useExternalCapturer = false;
    public boolean isFirstFrontFacing = true;
    public boolean isCaster = false;
    public boolean isViewer = false;
    public boolean aecDump = false;
    public boolean simulcast = false;
    public boolean tracing = false;
    public boolean screenCapturer = false;
    public boolean useOpenSLES = false;
    public boolean disableBuiltInAEC = false;
    public boolean disableBuiltInNS = false;
    public boolean enableLevelControl = false;
    public AudioType audioType = AudioType.VOICE;
    public VideoCapturer externalVideoCapturer;
    public CustomVideoCapturerCreator customVideoCapturerCreator;
    public HashMap<String, Object> meta;

    /**
     * Not public, unlike most settings; only setToken and getToken reach it, and it stays null
     * until a token is stored.
     */
    private String token;
    private boolean camera2 = false;
    private boolean captureToTexture = false;

    public Config() {
    }

    /**
     * Object.clone copies each field value, so the copy shares the iceServers list, the meta map,
     * the views and the context with this instance; changing one of those through either copy
     * changes both.
     */
    @Override
    public Config clone() throws CloneNotSupportedException {
        return (Config) super.clone();
    }

    /**
     * Fills what a client of the given kind needs and was left empty: the server roots, positive
     * video sizes and a call type. Casts and rooms always carry video.
     */
    public void verifyConfig(RemonClientData.RemonType type) {
        // A null or empty root is refilled from its property or default; a non-empty value is kept
        // as given.
        if (restHost == null || restHost.isEmpty()) restHost = System.getProperty("remon.rest.url", DEFAULT_REST_HOST);
        if (socketUrl == null || socketUrl.isEmpty()) socketUrl = System.getProperty("remon.socket.url", DEFAULT_SOCKET_URL);
        if (logUrl == null || logUrl.isEmpty()) logUrl = System.getProperty("remon.log.url", DEFAULT_LOG_URL);
        // Example: a REST root set to "host/rest" becomes "host/rest/", so paths can be appended
        // directly; socketUrl gets no such slash.
        if (!restHost.endsWith("/")) restHost = restHost + "/";
        if (!logUrl.endsWith("/")) logUrl = logUrl + "/";
        // Each dimension is checked alone: a width of 0 and a height of 720 become 640 by 720.
        if (videoWidth <= 0) videoWidth = 640;
        if (videoHeight <= 0) videoHeight = 480;
        if (videoFps <= 0) videoFps = 30;
        if (audioType == null) audioType = AudioType.VOICE;
        // For other client kinds videoCall keeps whatever the caller set, so a voice-only call
        // stays voice-only.
        if (type == RemonClientData.RemonType.RemonCast || type == RemonClientData.RemonType.RemonRoom) {
            videoCall = true;
        }
    }

    public SurfaceViewRenderer getLocalView() {
        return localView;
    }

    /**
     * Takes Object but casts to SurfaceViewRenderer, so any other type throws ClassCastException
     * here; null is stored as is.
     */
    public void setLocalView(Object localView) {
        this.localView = (SurfaceViewRenderer) localView;
    }

    public SurfaceViewRenderer getRemoteView() {
        return remoteView;
    }

    public void setRemoteView(Object remoteView) {
        this.remoteView = (SurfaceViewRenderer) remoteView;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getKey() {
        return key;
    }

    public String getServiceToken() {
        return serviceToken;
    }

    public void setServiceToken(String serviceToken) {
        this.serviceToken = serviceToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRestHost() {
        return restHost;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public HashMap<String, Object> getMeta() {
        return meta;
    }

    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public SelectiveCandidate getSelectiveCandidate() {
        return selectiveCandidate;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public String getAecDumpFilePath() {
        return aecDumpFilePath;
    }

    public String getVideoFileAsCamera() {
        return videoFileAsCamera;
    }

    public int getVideoFps() {
        return videoFps;
    }

    /**
     * Returns the videoStartBitrate field.
     */
    public int getStartVideoBitrate() {
        return videoStartBitrate;
    }

    public int getAudioStartBitrate() {
        return audioStartBitrate;
    }

    public AudioType getAudioType() {
        return audioType;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    public boolean isSimulcast() {
        return simulcast;
    }

    public boolean isTracing() {
        return tracing;
    }

    public boolean isAecDump() {
        return aecDump;
    }

    public boolean isUseExternalCapturer() {
        return useExternalCapturer;
    }

    public boolean isScreenCapturer() {
        return screenCapturer;
    }

    public boolean isFirstFrontFacing() {
        return isFirstFrontFacing;
    }

    public boolean isUseOpenSLES() {
        return useOpenSLES;
    }

    public boolean isEnableLevelControl() {
        return enableLevelControl;
    }

    /**
     * camera2 and captureToTexture are private and default to false; only these accessors change
     * them.
     */
    public boolean isCamera2() {
        return camera2;
    }

    public void setCamera2(boolean camera2) {
        this.camera2 = camera2;
    }

    public boolean isCaptureToTexture() {
        return captureToTexture;
    }

    public void setCaptureToTexture(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String toString() {
        // Lists the ids, roots, call flags and video size only; key, serviceToken, token, ICE
        // servers and meta are not printed.
        return "Config{serviceId='" + serviceId + "', restHost='" + restHost + "', socketUrl='" + socketUrl
                + "', logUrl='" + logUrl + "', videoCall=" + videoCall + ", audioType=" + audioType
                + ", videoWidth=" + videoWidth + ", videoHeight=" + videoHeight + ", videoFps=" + videoFps
                + ", isCaster=" + isCaster + ", isViewer=" + isViewer + "}";
    }
}

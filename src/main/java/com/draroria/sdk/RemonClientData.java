/*
 * Holds the settings and callbacks that RemonClientBuilder fills and that setDefaultValuesTo later
 * hands to a RemonClient. Most values live in one Config object: builder setters write into it and
 * the getters here read back from it. Callbacks and the stat view are kept as separate fields. The
 * constructor picks a default audio type from the client kind, and a later audioType or config
 * call on the builder overrides it.
 */
package com.draroria.sdk;

import android.content.Context;
import android.media.AudioManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.draroria.sdk.data.AudioType;
import com.draroria.sdk.data.IceServer;
import com.draroria.sdk.data.Room;
import com.draroria.sdk.stat.RemonStatReport;

import java.util.List;

import org.webrtc.SurfaceViewRenderer;

public class RemonClientData {

    /**
     * Created at declaration so the constructor and every builder setter can write into it without
     * a null check. Setters such as context or videoWidth change this object in place, so a later
     * config(Config) call replaces it and drops those earlier values. setDefaultValuesTo gives the
     * client this same reference.
     */
    @NonNull
    protected Config config = new Config();

    TextView tvStatView = null;

    /**
     * Each callback stays null until it is registered through the builder, so these getters can
     * return null and callers must check before invoking.
     */
    OnInitCallback onInit = null;
    OnCompleteCallback onComplete = null;
    OnStatCallback onStat = null;
    OnFetchCallback onFetch = null;
    OnSwitchCameraCallback onSwitchCameraDone = null;
    protected OnErrorCallback onError = null;

    /**
     * Kept outside config, and setDefaultValuesTo does not pass it to the client, so it is
     * reachable only through getCustomVideoCapturerCreator.
     */
    @Deprecated
    Config.CustomVideoCapturerCreator customVideoCapturerCreator = null;

    /**
     * In this class the type only selects the constructor's default audio type.
     */
    protected enum RemonType {RemonCall, RemonCast, RemonRoom};

    /**
     * Runs after the config field initializer, so config is already non-null here. RemonCast and
     * RemonRoom default to MUSIC, while RemonCall and a null type fall to the else branch and get
     * VOICE.
     */
    RemonClientData(RemonType type) {
        if (type == RemonType.RemonCast) {
            config.audioType = AudioType.MUSIC;
        } else if (type == RemonType.RemonRoom) {
            config.audioType = AudioType.MUSIC;
        } else {
            config.audioType = AudioType.VOICE;
        }
    }

    public Config getConfig() {
        return config;
    }

    public TextView getTvStatView() {
        return tvStatView;
    }

    public OnInitCallback getOnInit() {
        return onInit;
    }

    public OnCompleteCallback getOnComplete() {
        return onComplete;
    }

    public OnStatCallback getOnStat() {
        return onStat;
    }

    public OnFetchCallback getOnFetch() {
        return onFetch;
    }

    public OnErrorCallback getOnError() {
        return onError;
    }

    public OnSwitchCameraCallback getOnSwitchCameraDone() {
        return onSwitchCameraDone;
    }

    public Context getContext() {
        return config.context;
    }

    public SurfaceViewRenderer getLocalView() {
        return config.localView;
    }

    public SurfaceViewRenderer getRemoteView() {
        return config.remoteView;
    }

    public String getServiceId() {
        return config.serviceId;
    }

    public String getKey() {
        return config.key;
    }

    public String getServiceToken() {
        return config.serviceToken;
    }

    public String getRestUrl() {
        return config.restHost;
    }

    public String getWssUrl() {
        return config.socketUrl;
    }

    public String getLogUrl() {
        return config.logUrl;
    }

    public List<IceServer> getIceServers() {
        return config.iceServers;
    }

    public Config.SelectiveCandidate getSelectiveCandidate() {
        return config.selectiveCandidate;
    }

    public String getVideoCodec() {
        return config.videoCodec;
    }

    public String getAecDumpFilePath() {
        return config.aecDumpFilePath;
    }

    public String getSpeakerPhone() {
        return config.speakerPhone;
    }

    public String getLogFilePath() {
        return config.logFilePath;
    }

    public int getVideoWidth() {
        return config.videoWidth;
    }

    public int getVideoHeight() {
        return config.videoHeight;
    }

    public int getVideoFps() {
        return config.videoFps;
    }

    public int getLogLevel() {
        return config.logLevel;
    }

    public int getFirstVideoBitrate() {
        return config.videoStartBitrate;
    }

    public int getFirstAudioBitrate() {
        return config.audioStartBitrate;
    }

    public int getFileSizeLimitBytes() {
        return config.fileSizeLimitBytes;
    }

    @Deprecated
    public int getStreamType() {
        // Derived only from audioType: VOICE maps to STREAM_VOICE_CALL, and MUSIC or any other
        // value, including null, maps to STREAM_MUSIC. A RemonCall left at its default therefore
        // reports STREAM_VOICE_CALL.
        if(config.audioType == AudioType.VOICE){
            return AudioManager.STREAM_VOICE_CALL;
        } else {
            return AudioManager.STREAM_MUSIC;
        }
    }

    public AudioType getAudioType() { return config.audioType; }

    public boolean isVideoCall() {
        return config.videoCall;
    }

    public boolean isSaveInputAudioToFile() {
        return config.saveInputAudioToFile;
    }

    public boolean isChangeAudioMode() {
        return config.isChangeAudioMode;
    }

    public boolean isDebugMode() {
        return config.debugMode;
    }

    public boolean isUseHwAcc() {
        return config.videoCodecHwAcceleration;
    }

    public boolean isUseExternalCapturer() {
        return config.useExternalCapturer;
    }

    public boolean isFirstFrontFacing() {
        return config.isFirstFrontFacing;
    }

    public Config.CustomVideoCapturerCreator getCustomVideoCapturerCreator() {
        return customVideoCapturerCreator;
    }

    public interface OnInitCallback {
        void onInit();
    }

    public interface OnCompleteCallback {
        void onComplete();
    }

    public interface OnStatCallback {
        void onStat(RemonStatReport stat);
    }

    public interface OnFetchCallback {
        void onFetch(List<Room> fetched);
    }

    public interface OnFetchFailedCallback {
        void onFetchFailed(String failed);
    }

    public interface OnSwitchCameraCallback {
        void onSwitchCameraDone(boolean isDone);
    }

    public interface OnErrorCallback {
        void onError(RemonException exception);
    }

    public interface OnRemonStateInitCallback {
        void onStateInit();
    }
}

// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): process-wide recording settings and callbacks, accepted; nothing is recorded.
package org.webrtc.voiceengine;

public class WebRtcAudioRecord {
    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public interface WebRtcAudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public static class AudioSamples {
        private final int channelCount;
        private final int sampleRate;
        private final byte[] data;

        public AudioSamples(int channelCount, int sampleRate, byte[] data) {
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.data = data;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public byte[] getData() {
            return data;
        }
    }

    public interface WebRtcAudioRecordSamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    /**
     * The source and both callbacks are dropped here, so neither callback is ever called; WebRTC's
     * class keeps them in static fields for its recorder.
     */
    public static void setAudioSource(int source) {
    }

    public static void setOnAudioSamplesReady(WebRtcAudioRecordSamplesReadyCallback callback) {
    }

    public static void setErrorCallback(WebRtcAudioRecordErrorCallback callback) {
    }
}

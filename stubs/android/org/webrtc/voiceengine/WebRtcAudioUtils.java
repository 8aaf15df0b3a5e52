// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): process-wide audio settings, accepted; no audio is processed.
package org.webrtc.voiceengine;

public class WebRtcAudioUtils {
    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
    }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) {
    }
}

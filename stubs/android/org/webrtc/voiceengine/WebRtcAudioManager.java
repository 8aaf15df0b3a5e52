// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): process-wide audio setting, accepted; no audio device is opened.
package org.webrtc.voiceengine;

public class WebRtcAudioManager {
    public static void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
    }
}

// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): audio device module interface.
package org.webrtc.audio;

public interface AudioDeviceModule {
    void release();
}

// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): receiver of capturer events.
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}

// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): receiver of video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}

// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): renderer event interface.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}

// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): the renderer event type that SurfaceViewRenderer.init takes; the SDK passes none.
package org.webrtc;

public class RendererCommon {
    public interface RendererEvents {
    }
}

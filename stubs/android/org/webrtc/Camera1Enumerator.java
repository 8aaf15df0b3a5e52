// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): lists the virtual cameras of VirtualCamera.
package org.webrtc;

public class Camera1Enumerator extends VirtualCamera {
    public Camera1Enumerator(boolean captureToTexture) {
    }
}

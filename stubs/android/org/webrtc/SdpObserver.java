// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): SDP callbacks.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}

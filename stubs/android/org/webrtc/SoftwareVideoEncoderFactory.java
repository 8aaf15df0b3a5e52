// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): encoder factory object.
package org.webrtc;

public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
    public SoftwareVideoEncoderFactory() {
    }
}

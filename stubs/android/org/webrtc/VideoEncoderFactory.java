// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): encoder factory interface; nothing is encoded.
package org.webrtc;

public interface VideoEncoderFactory {
}

// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): decoder factory interface; nothing is decoded.
package org.webrtc;

public interface VideoDecoderFactory {
}

// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): decoder factory object.
package org.webrtc;

public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}

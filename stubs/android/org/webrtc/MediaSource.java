// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): a source object.
package org.webrtc;

public class MediaSource {
    protected MediaSource() {
    }

    public void dispose() {
    }
}

// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): a source object.
package org.webrtc;

public class MediaSource {
    public enum State { INITIALIZING, LIVE, ENDED, MUTED }

    private State state = State.LIVE;

    protected MediaSource() {
    }

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}

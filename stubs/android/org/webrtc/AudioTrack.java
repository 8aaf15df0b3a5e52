// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): an audio track object; no audio flows.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id, AUDIO_TRACK_KIND);
    }

    public void setVolume(double volume) {
    }
}

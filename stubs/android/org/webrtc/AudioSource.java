// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): an audio source object; nothing is recorded.
package org.webrtc;

public class AudioSource extends MediaSource {
    AudioSource() {
    }
}

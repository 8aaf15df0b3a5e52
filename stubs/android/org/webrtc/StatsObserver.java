// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): stats callback.
package org.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}

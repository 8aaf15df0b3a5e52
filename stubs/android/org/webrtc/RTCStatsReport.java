// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): a stats report value.
package org.webrtc;

public class RTCStatsReport {
    private final long timestampUs;

    RTCStatsReport(long timestampUs) {
        this.timestampUs = timestampUs;
    }

    public double getTimestampUs() {
        return timestampUs;
    }
}

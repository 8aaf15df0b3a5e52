// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): a stats report value; it carries no statistics.
package org.webrtc;

public class RTCStatsReport {
    RTCStatsReport() {
    }
}

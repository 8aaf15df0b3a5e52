// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): receiver object.
package org.webrtc;

public class RtpReceiver {
}

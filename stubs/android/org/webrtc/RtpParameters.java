// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): sender parameters, kept as set.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class RtpParameters {
    public static class Encoding {
        public Integer maxBitrateBps;
    }

    public final List<Encoding> encodings = new ArrayList<>();
}

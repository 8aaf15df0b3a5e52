// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): the mandatory constraint key/value list, kept as given; nothing reads it.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaConstraints {
    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
}

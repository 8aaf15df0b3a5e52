// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): lists the virtual cameras of VirtualCamera.
package org.webrtc;

import android.content.Context;

public class Camera2Enumerator extends VirtualCamera {
    public Camera2Enumerator(Context context) {
    }
}

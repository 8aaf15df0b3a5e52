// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): a helper owning a handler thread and, when asked, a SurfaceTexture; frames drawn on it are not read back.
package org.webrtc;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;

public class SurfaceTextureHelper {
    private final HandlerThread thread;
    private final Handler handler;
    private SurfaceTexture surfaceTexture;

    private SurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    public Handler getHandler() {
        return handler;
    }

    public synchronized SurfaceTexture getSurfaceTexture() {
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(0);
        }
        return surfaceTexture;
    }

    public void startListening(VideoSink listener) {
    }

    public void stopListening() {
    }

    public void setFrameRotation(int rotation) {
    }

    public void setTextureSize(int width, int height) {
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    public boolean isTextureInUse() {
        return false;
    }

    public void dispose() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        thread.quitSafely();
    }
}

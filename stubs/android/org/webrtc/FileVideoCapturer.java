// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): a capturer over a video file; the file must exist and be readable, no frames are decoded.
package org.webrtc;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class FileVideoCapturer implements VideoCapturer {
    private CapturerObserver observer;

    public FileVideoCapturer(String inputFile) throws IOException {
        File file = new File(inputFile);
        if (!file.isFile() || !file.canRead()) {
            throw new IOException("Could not open video file: " + inputFile);
        }
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        if (observer != null) observer.onCapturerStarted(true);
    }

    @Override
    public void stopCapture() {
        if (observer != null) observer.onCapturerStopped();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void dispose() {
        observer = null;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}

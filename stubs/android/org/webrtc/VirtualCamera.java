// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): two virtual cameras (front and back) that start and stop but deliver no frames.
package org.webrtc;

import android.content.Context;

import java.util.Arrays;

class VirtualCamera implements CameraEnumerator {
    static final String FRONT = "virtual-front";
    static final String BACK = "virtual-back";

    @Override
    public String[] getDeviceNames() {
        return new String[] {FRONT, BACK};
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return FRONT.equals(deviceName);
    }

    @Override
    public boolean isBackFacing(String deviceName) {
        return BACK.equals(deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        if (!Arrays.asList(getDeviceNames()).contains(deviceName)) {
            return null;
        }
        return new Capturer(deviceName);
    }

    /** A camera capturer over the virtual devices: start/stop/switch are reported, no frames. */
    static class Capturer implements CameraVideoCapturer {
        private String deviceName;
        private CapturerObserver observer;
        private boolean capturing;

        Capturer(String deviceName) {
            this.deviceName = deviceName;
        }

        @Override
        public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
            this.observer = observer;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            capturing = true;
            // Reports the start at once, on the calling thread, and never passes a frame to the
            // observer afterwards; a WebRTC camera capturer goes on to deliver camera frames to
            // its observer.
            if (observer != null) observer.onCapturerStarted(true);
        }

        @Override
        public void stopCapture() {
            if (capturing && observer != null) observer.onCapturerStopped();
            capturing = false;
        }

        @Override
        public void changeCaptureFormat(int width, int height, int framerate) {
        }

        @Override
        public void dispose() {
            stopCapture();
            observer = null;
        }

        @Override
        public boolean isScreencast() {
            return false;
        }

        @Override
        public void switchCamera(CameraSwitchHandler handler) {
            deviceName = FRONT.equals(deviceName) ? BACK : FRONT;
            if (handler != null) handler.onCameraSwitchDone(FRONT.equals(deviceName));
        }
    }
}

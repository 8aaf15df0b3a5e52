/*
 * Shares one WebRTC video capturer among several named observers through a process-wide singleton.
 * createVideoCapturer picks the source from the Config (a custom enumerator, an external
 * pushed-frame capturer, a video file, or a camera through the Camera2 or Camera1 API) and creates
 * the SurfaceTextureHelper it runs on. startCapturer then initializes the capturer with this
 * manager as its observer, so each started, stopped and frame event fans out to every entry in the
 * observer map. addObserver and removeObserver track users, and when the last one leaves, capture
 * is stopped and the capturer disposed. mLocker guards the start/stop state, while the map is
 * guarded by its own monitor.
 */
package com.draroria.sdk.core;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.draroria.sdk.Config;
import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.util.Logger;

import java.io.IOException;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.CapturerObserver;
import org.webrtc.EglBase;
import org.webrtc.FileVideoCapturer;
import org.webrtc.Logging;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;

public class RemonCapturerManager implements CapturerObserver {
    private final String TAG = "RemonCapturerManager";

    private SurfaceTextureHelper mSurfaceTextureHelper;
    /**
     * Keyed by a caller-chosen name, so adding an existing name replaces its observer. Its monitor
     * guards adds, removes and frame delivery.
     */
    private HashMap<String, CapturerObserver> mObserverMap = new HashMap<>();
    private VideoCapturer mVideoCapturer;

    private static RemonCapturerManager sInstance;
    /**
     * Guards mIsStartedCapturer together with the capturer's initialize, startCapture and
     * stopCapture calls.
     */
    private final Object mLocker = new Object();

    /**
     * True from the first successful startCapturer until stopCapturer, which makes repeated starts
     * no-ops.
     */
    private boolean mIsStartedCapturer = false;

    private RemonCapturerManager() {
        mVideoCapturer = null;
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls get the
     * same object.
     */
    static synchronized RemonCapturerManager getInstance() {
        if (sInstance == null) {
            sInstance = new RemonCapturerManager();
        }

        return sInstance;
    }

    VideoCapturer getVideoCapturer() {
        return mVideoCapturer;
    }

    /**
     * The first observer hears onCapturerStarted when the capturer reports it, and each later one
     * is told at once with true because it joins after that event may have been sent. Example:
     * with A registered, adding B makes the size 2, so only B gets this direct call.
     */
    void addObserver(String name, CapturerObserver observer) {
        synchronized (mObserverMap) {
            mObserverMap.put(name, observer);

            if (mObserverMap.size() > 1) {
                observer.onCapturerStarted(true);
            }
        }
    }

    public int getCount() {
        return mObserverMap.size();
    }

    public boolean isStartedCapturer() {
        return mIsStartedCapturer;
    }

    void removeObserver(String name) {

        if (mObserverMap.containsKey(name)) {

            Log.d(TAG, "removeObserver, id=" + name );
            synchronized (mObserverMap) {
                mObserverMap.remove(name);
            }
        }

        // When the last observer is gone, the capturer is stopped and disposed and both references
        // are dropped, so the next createVideoCapturer builds a fresh one instead of returning
        // early.
        if (mObserverMap.size() == 0) {
            if (mVideoCapturer != null) {
                stopCapturer();
                mVideoCapturer.dispose();

            }
            //We shold not call mSurefaceTextHelper.dispose, it will be handle in dispose of VideoCapturer.
            mSurfaceTextureHelper = null;
            mVideoCapturer = null;
        }
    }

    void createVideoCapturer(Context context, Config config, EglBase eglBase) throws RemonException {

        // An existing capturer is reused as is, along with whatever Config choices built it, by
        // every caller sharing the singleton.
        if(mVideoCapturer != null){
            return;
        }

        Logger.d(TAG, "createVideoCapturer");
        // Created before the source is chosen, and every branch that ends without a capturer
        // disposes it again.
        mSurfaceTextureHelper =
                SurfaceTextureHelper.create("CaptureThread", eglBase.getEglBaseContext());

        if (config.customVideoCapturerCreator != null) {
            Logger.d(TAG, "createVideoCapturer: Using CustomVideoCapturerCreator");
            // The custom creator supplies a CameraEnumerator, which goes through the same
            // front/back selection as the built-in cameras. A null result returns quietly without
            // throwing.
            mVideoCapturer = createCameraCapturer(config ,config.customVideoCapturerCreator.getCustomVideoCapturer());
            if (mVideoCapturer == null) disposeSurfaceTextureHelper();
            return;
        } else if (config.isUseExternalCapturer()) {
            Logger.d(TAG, "createVideoCapturer: Using External Sample Capturer");

            // SW Mode
            config.setCamera2(false);
            config.setCaptureToTexture(false);

            // Without a supplied capturer, a RemonExternalCapturer is made for the app to push
            // frames into. Either way this branch returns before the null check below.
            if (config.externalVideoCapturer == null) {
                mVideoCapturer = new RemonExternalCapturer();
            } else {
                mVideoCapturer = config.externalVideoCapturer;
            }
            return;

        } else {

            // LOLLIPOP is API 21, so Camera2 with texture capture applies from API 22, and API 21
            // and below use Camera1 in non-texture mode. These flags override whatever the caller
            // set in the Config.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // Above Lollipop, we switch to camera2 and texture mode
                config.setCamera2(true);
                config.setCaptureToTexture(true);
            } else {
                // SW Mode
                config.setCamera2(false);
                config.setCaptureToTexture(false);
            }

            if (config.getVideoFileAsCamera() != null) {
                try {
                    mVideoCapturer = new FileVideoCapturer(config.getVideoFileAsCamera());
                } catch (IOException e) {
                    Logger.e(TAG, "createVideoCapturer: Failed to open video file for emulated camera");
                    disposeSurfaceTextureHelper();
                    throw new RemonException(RemonError.mediaError, 4100, "Failed to open video file for emulated camera");
                }
            } else if (config.isScreenCapturer()) {
                disposeSurfaceTextureHelper();
                return;
            } else if (config.isCamera2()) {
                if (!config.isCaptureToTexture()) {
                    Logger.e(TAG, "createVideoCapturer: camera2 is support only texture mode");
                    disposeSurfaceTextureHelper();
                    throw new RemonException(RemonError.mediaError, 4165, "camera2 is support only texture mode");
                }

                Logger.d(TAG, "createVideoCapturer: Creating capturer using camera2 API.");
                mVideoCapturer = createCameraCapturer(config, new Camera2Enumerator(context));
            } else {
                Logger.d(TAG, "createVideoCapturer: Creating capturer using camera1 API.");
                mVideoCapturer = createCameraCapturer(config, new Camera1Enumerator(false));
            }

        }

        // Reached by the file and camera branches. A camera enumerator that opens nothing ends
        // here with error 4165.
        if (mVideoCapturer == null) {
            Logger.e(TAG, "createVideoCapturer: Failed to open camera");
            disposeSurfaceTextureHelper();
            throw new RemonException(RemonError.mediaError, 4165, "Failed to open camera");
        }

        Logger.d(TAG, "createVideoCapturer: " + mVideoCapturer.getClass().getCanonicalName());

   }

    private void disposeSurfaceTextureHelper() {
        if (mSurfaceTextureHelper != null) {
            mSurfaceTextureHelper.dispose();
            mSurfaceTextureHelper = null;
        }
    }

    /**
     * Picks a device in two passes. When front-facing is preferred, it takes the first front
     * camera that opens. Otherwise it picks an index: idxBack is set to a non-front device only
     * when that device comes right after the latest front one seen, and index 0 wins when the
     * first device is back-facing and the last is front-facing. Example: [back, front] gives idx
     * 0, and [back, front, back] gives idxBack 2. If that fails, the second pass tries each
     * non-front device in order, and null means none opened.
     */
    private VideoCapturer createCameraCapturer(Config config, CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find the preferred front or back camera
        Logger.d(TAG, "createCameraCapturer: Looking for Front/Back cameras.");
        if (config.isFirstFrontFacing()) {
            for (String deviceName : deviceNames) {
                if (enumerator.isFrontFacing(deviceName)) {
                    Logger.d(TAG, "createCameraCapturer: Creating front facing camera capturer.");
                    VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        } else if (deviceNames.length > 0) {
            int idxFront = 0;
            int idxBack = 0;
            for (int i = 0; i < deviceNames.length; i++) {
                if (enumerator.isFrontFacing(deviceNames[i])) {
                    idxFront = i;
                } else if (idxFront + 1 == i) {
                    idxBack = i;
                }
            }

            int idx = idxBack;
            if (enumerator.isFrontFacing(deviceNames[deviceNames.length-1]) && enumerator.isBackFacing(deviceNames[0])) {
                idx = 0;
            }

            VideoCapturer videoCapturer = enumerator.createCapturer(deviceNames[idx], null);
            if (videoCapturer != null) {
                return videoCapturer;
            }
        }

        // Preferred camera not found, try other cameras
        Logger.d(TAG, "createCameraCapturer: Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logging.d(TAG, "createCameraCapturer: Creating other camera capturer.");
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    void startCapturer(@NotNull Context context, Config config) {
        // Several clients share this capturer. Start it only once;
        // mIsStartedCapturer keeps capturer's startCapture from being called twice.
        Log.d(TAG, "startCapturer");
        if (mVideoCapturer == null) {
            return;
        }
        synchronized (mLocker) {
            if (mIsStartedCapturer) {
                return;
            }

            mIsStartedCapturer = true;
            // The singleton itself is the capturer's observer, so its events reach every
            // registered observer through the overrides below.
            mVideoCapturer.initialize(mSurfaceTextureHelper, context, RemonCapturerManager.getInstance());
            // Size and frame rate come from the Config of whichever caller starts capture first,
            // and later callers' values are ignored.
            mVideoCapturer.startCapture(config.videoWidth, config.videoHeight, config.getVideoFps());
            Log.d(TAG, "startCapturer: capturer stated");
        }
    }

    void stopCapturer() {
        // Stop the capturer and mark it as not started, so that a client may start it again.
        synchronized (mLocker) {
            if (mVideoCapturer != null) {
                if (mIsStartedCapturer) {
                    try {
                        Log.d(TAG, "stopCapturer");
                        // An exception from stopCapture is logged and swallowed, so the flag below
                        // is still cleared.
                        mVideoCapturer.stopCapture();
                    } catch (Exception e) {
                        Log.d(TAG, "stopCapturer: e=" + e.toString());
                    }
                    Log.d(TAG, "stopCapturer: capturer stopped");
                }
            }
            // Cleared even when there is no capturer, so a later start is not blocked by stale
            // state.
            mIsStartedCapturer = false;
        }
    }

    /**
     * Only camera capturers can switch. The method stops capture, flips the facing preference in
     * the shared Config, builds a new capturer from the enumerator chosen by the Config's Camera2
     * flag, and restarts it on the same helper.
     */
    void switchCameraCapturer(Context context, Config config) {
        if (mVideoCapturer == null || !(mVideoCapturer instanceof CameraVideoCapturer)) {
            return;
        }

        stopCapturer();

        if(config.isFirstFrontFacing()){
            config.isFirstFrontFacing = false;
        }else{
            config.isFirstFrontFacing = true;
        }

        if (config.isCamera2()) {
            mVideoCapturer = createCameraCapturer(config, new Camera2Enumerator(context));
        } else {
            mVideoCapturer = createCameraCapturer(config, new Camera1Enumerator(false));
        }

        // If no camera opened, the capturer is now null and startCapturer returns at once.
        startCapturer(context, config);
    }

    @Override
    public void onCapturerStarted(boolean success) {
        for (CapturerObserver observer : mObserverMap.values()) {
            observer.onCapturerStarted(success);
        }
    }

    @Override
    public void onCapturerStopped() {
        for (CapturerObserver observer : mObserverMap.values()) {
            observer.onCapturerStopped();
        }
    }

    @Override
    public void onFrameCaptured(VideoFrame videoFrame) {
        // Not mLocker: start and stop hold it while they call into the capturer, which delivers
        // frames under its own lock.
        synchronized (mObserverMap) {
            for (CapturerObserver observer : mObserverMap.values()) {
                observer.onFrameCaptured(videoFrame);
            }
        }
    }
}

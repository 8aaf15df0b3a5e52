/*
 * Turns frames that the application pushes in into WebRTC capture events for one CapturerObserver.
 * Between startCapture and stopCapture, the app can draw onto an offscreen Surface backed by the
 * helper's SurfaceTexture, which the helper turns into texture frames. It can also hand over a
 * ready VideoFrame, which is posted to the helper thread, or pass an android.media.Image in
 * YUV_420_888, which is copied into an I420 buffer. mIsStopped gates all three paths, and
 * initialize must come before startCapture so the helper and observer are set. Two helpers convert
 * YUV data to a Bitmap through a JPEG round trip.
 */
package com.draroria.sdk.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.draroria.sdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.webrtc.CapturerObserver;
import org.webrtc.JavaI420Buffer;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;

public class RemonExternalCapturer implements VideoCapturer {

    private final static String TAG = "RemonExternalCapturer";

    private CapturerObserver mCapturerObserver;
    private SurfaceTextureHelper mTextureHelper;
    private Surface mOffscreenSurface;
    private Handler mHelperThreadHandler;
    /**
     * Starts true so that pushes made before startCapture are dropped.
     */
    private boolean mIsStopped = true;
    /**
     * System.nanoTime taken at the end of each successful startCapture.
     */
    public long startTime = 0;

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        mTextureHelper = surfaceTextureHelper;
        mCapturerObserver = capturerObserver;
        // The handler belongs to the helper's thread and stays null without a helper. The
        // VideoFrame push path posts to it.
        mHelperThreadHandler = surfaceTextureHelper == null ? null : surfaceTextureHelper.getHandler();
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        Log.d(TAG, "startCapture: width=" + width + ",height=" + height);
        // Everything depends on the helper: the offscreen Surface wraps its SurfaceTexture, and
        // width and height set the size of the texture buffer that app drawing fills.
        if (mTextureHelper != null) {
            mOffscreenSurface = new Surface(mTextureHelper.getSurfaceTexture());
            mTextureHelper.setFrameRotation(0);
            mTextureHelper.setTextureSize(width, height);

            // Each frame the helper produces from a posted Surface buffer goes straight to the
            // observer.
            mTextureHelper.startListening(videoFrame -> {
                if (mCapturerObserver != null) {
                    mCapturerObserver.onFrameCaptured(videoFrame);
                }
            });

            // Cleared only after listening starts, so pushes arriving earlier are still dropped.
            mIsStopped = false;
            if (mCapturerObserver != null) {
                mCapturerObserver.onCapturerStarted(true);
            }

            startTime = System.nanoTime();
        }
        else {
            Log.e(TAG, "startCapture has failed. capturer is not initialized. ");
            Log.e(TAG, "startCapture should be called after onComplete");
        }
    }

    @Override
    public void stopCapture() {
        // Set first so pushes that check it from here on bail out. The observer is notified even
        // if nothing had started.
        mIsStopped = true;

        if (mTextureHelper != null) {
            mTextureHelper.stopListening();
        }

        if (mOffscreenSurface != null) {
            mOffscreenSurface.release();
            mOffscreenSurface = null;
        }

        if (mCapturerObserver != null) {
            mCapturerObserver.onCapturerStopped();
        }

        Log.i(TAG, "stopCapture");

    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        Log.d(TAG, "changeCaptureFormat: width=" + width + ",height=" + height);
        // Restarting creates a new Surface at the new size, and the observer sees a stopped event
        // followed by a started event.
        stopCapture();
        startCapture(width, height, framerate);
    }

    @Override
    public void dispose() {
        Log.d(TAG, "dispose");
        // Unlike stopCapture, this also disposes the helper passed to initialize, so capture
        // cannot restart without a new initialize.
        stopCapture();

        if (mTextureHelper != null) {
            mTextureHelper.dispose();
            mTextureHelper = null;
        }

        mCapturerObserver = null;
        mHelperThreadHandler = null;

    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    public Surface getOffscreenSurface() {
        return mOffscreenSurface;
    }

    /**
     * Lets the caller draw one frame onto the offscreen Surface. Drawing is skipped while the
     * helper still holds the previous texture or the Surface is invalid, so frames are dropped
     * rather than queued.
     */
    public void willOutputBuffer(final OnDrawVideoFrameCallback callback) {

        if (mIsStopped) {
            return;
        }

        if (mOffscreenSurface != null && !mTextureHelper.isTextureInUse() && mOffscreenSurface.isValid()) {
            try {
                Canvas canvas = mOffscreenSurface.lockCanvas(null);
                // unlockCanvasAndPost runs even if the callback throws, so the Surface is not left
                // locked. Posting the buffer is what triggers the helper's listener.
                try {
                    callback.onDrawVideoFrameCallback(canvas);
                } finally {
                    mOffscreenSurface.unlockCanvasAndPost(canvas);
                }
            } catch (Exception ex) {
                Logger.e(TAG, "failed to draw bitmap");
            }
        }
    }

    public void willOutputBuffer(final VideoFrame videoFrame) {

        if (mIsStopped) {
            return;
        }

        if (mCapturerObserver != null) {
            if (videoFrame != null) {
                // Posting to the helper thread delivers these frames on the same thread as texture
                // frames. The frame is not released here.
                mHelperThreadHandler.post(() -> mCapturerObserver.onFrameCaptured(videoFrame));
            } else {
                Log.w(TAG, "dropped frame cause of unsupported format");
            }
        }
    }

    /**
     * Copies the Image into a newly allocated I420 buffer and delivers it synchronously on the
     * caller's thread. Nothing is sent on API 19 and below.
     */
    public void willOutputBuffer(Image image, @RotationValue int rotation) {

        if (mIsStopped) {
            return;
        }

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            Log.e(TAG, "ExternalSampleCapturer is supported currently for android api 19 or higher");
            return;
        }


        if (mCapturerObserver != null) {
            VideoFrame videoFrame = null;
            // Only YUV_420_888 is converted; any other format leaves videoFrame null and is
            // dropped below.
            if (image.getFormat() == ImageFormat.YUV_420_888) {
                int width = image.getWidth();
                int height = image.getHeight();

                JavaI420Buffer buffer = JavaI420Buffer.allocate(width, height);

                int idx = 0;
                // Planes are taken in the order Y, U, V, and idx maps each one to the matching
                // I420 plane, so a fourth plane would be skipped.
                for (Image.Plane plane : image.getPlanes()) {
                    ByteBuffer src = plane.getBuffer();
                    ByteBuffer dst;

                    switch (idx) {
                        case 0: // Y
                            dst = buffer.getDataY();
                            break;
                        case 1: // U
                            dst = buffer.getDataU();
                            break;
                        case 2: // V
                            dst = buffer.getDataV();
                            break;
                        default:
                            dst = null;
                            break;
                    }

                    if (dst == null) {
                        continue;
                    }

                    // Copy only every pixelStride-th byte for interleaved planes, and only the
                    // plane's width of each row where rows are padded (rowStride above the width).
                    int pixelStride = plane.getPixelStride();
                    int rowStride = plane.getRowStride();
                    // Chroma planes are half size, rounded up: a 5x3 image has 3x2 U and V planes.
                    int planeWidth = idx == 0 ? width : (width + 1) / 2;
                    int planeHeight = idx == 0 ? height : (height + 1) / 2;
                    if (pixelStride > 1 || rowStride > planeWidth) {
                        // Absolute get(i) leaves src's position unchanged. Example: a 2x2 plane
                        // with stride 2 and rowStride 4 copies the bytes at 0, 2, 4 and 6.
                        for (int row = 0; row < planeHeight; row++) {
                            for (int col = 0; col < planeWidth; col++) {
                                dst.put(src.get(row * rowStride + col * pixelStride));
                            }
                        }
                    } else {
                        // A tightly packed plane is copied in one bulk put, which advances src's
                        // position.
                        dst.put(src);
                    }

                    idx++;
                }
                int angle = getAngle(rotation);
                // The rotation constant becomes degrees, and the Image timestamp, in nanoseconds,
                // is kept as the frame time.
                videoFrame = new VideoFrame(buffer, angle, image.getTimestamp());

            }

            if (videoFrame != null) {
                mCapturerObserver.onFrameCaptured(videoFrame);
                // Released right after the synchronous call, so an observer that keeps the frame
                // must retain it first.
                videoFrame.release();
            } else {
                Log.w(TAG, "dropped frame cause of unsupported format");
            }
        }
    }

    @TargetApi(19)
    public Bitmap decodeI420ToBitmap(Image image) {
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer bufferY = planes[0].getBuffer();
        ByteBuffer bufferCb = planes[1].getBuffer();
        ByteBuffer bufferCr = planes[2].getBuffer();

        int remainingY = bufferY.remaining();
        int remainingCb = bufferCb.remaining();
        int remainingCr = bufferCb.remaining();

        byte[] nv21;
        nv21 = new byte[remainingY + remainingCb + remainingCr];

        bufferY.get(nv21, 0, remainingY);
        bufferCr.get(nv21, remainingY, remainingCr);
        bufferCb.get(nv21, remainingY + remainingCr, remainingCb);

        YuvImage yuv = new YuvImage(nv21, ImageFormat.NV21, image.getWidth(),
                image.getHeight(), null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, yuv.getWidth(), yuv.getHeight()), 90,
                out);

        byte[] imageBytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * Expects src to be NV21 data for width by height, and compresses at JPEG quality 50, lower
     * than the 90 used for Image input.
     */
    public Bitmap decodeToBitmap(byte[] src, int width, int height) {
        YuvImage yuv = new YuvImage(src, ImageFormat.NV21, width, height, null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        yuv.compressToJpeg(new Rect(0, 0, yuv.getWidth(), yuv.getHeight()), 50,
                out);

        byte[] imageBytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    /**
     * Maps rotation constants 0 to 3 to 0, 90, 180 and 270 degrees, and any other value yields 0.
     * Example: 3 gives 270.
     */
    private int getAngle(@RotationValue int rotation) {

        int angle = 0;

        switch(rotation) {
            case 0:
                angle  = 0;
                break;

            case 1:
                angle = 90;
                break;

            case 2:
                angle = 180;
                break;

            case 3:
                angle = 270;
                break;
        }

        return angle;

    }

    /**
     * This interface with draw callback method
     */
    public interface OnDrawVideoFrameCallback {

        /**
         * This method is called when video frame drawing.
         *
         * @param canvas The canvas to draw
         */
        void onDrawVideoFrameCallback(Canvas canvas);
    }

}

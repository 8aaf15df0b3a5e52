// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): a SurfaceView that accepts frames and reports their size; it draws nothing.
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents rendererEvents;
    private boolean initialized;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        if (initialized) {
            throw new IllegalStateException("Already initialized");
        }
        this.rendererEvents = rendererEvents;
        this.initialized = true;
        this.firstFrameRendered = false;
    }

    public void release() {
        initialized = false;
        rendererEvents = null;
    }

    public void clearImage() {
        firstFrameRendered = false;
        frameWidth = 0;
        frameHeight = 0;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (!initialized) {
            return;
        }
        int width = frame.getBuffer().getWidth();
        int height = frame.getBuffer().getHeight();
        if (!firstFrameRendered) {
            firstFrameRendered = true;
            if (rendererEvents != null) rendererEvents.onFirstFrameRendered();
        }
        if (width != frameWidth || height != frameHeight || frame.getRotation() != frameRotation) {
            frameWidth = width;
            frameHeight = height;
            frameRotation = frame.getRotation();
            if (rendererEvents != null) rendererEvents.onFrameResolutionChanged(width, height, frameRotation);
        }
    }
}

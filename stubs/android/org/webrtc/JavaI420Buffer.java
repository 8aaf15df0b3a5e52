// Stand-in for org.webrtc (the WebRTC Android library, a native media engine that cannot run here): an I420 frame buffer in Java memory.
package org.webrtc;

import java.nio.ByteBuffer;

public class JavaI420Buffer implements VideoFrame.Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;

    private JavaI420Buffer(int width, int height, ByteBuffer dataY, ByteBuffer dataU, ByteBuffer dataV) {
        this.width = width;
        this.height = height;
        this.dataY = dataY;
        this.dataU = dataU;
        this.dataV = dataV;
    }

    public static JavaI420Buffer allocate(int width, int height) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        return new JavaI420Buffer(width, height,
                ByteBuffer.allocateDirect(width * height),
                ByteBuffer.allocateDirect(chromaWidth * chromaHeight),
                ByteBuffer.allocateDirect(chromaWidth * chromaHeight));
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public ByteBuffer getDataY() {
        return dataY;
    }

    public ByteBuffer getDataU() {
        return dataU;
    }

    public ByteBuffer getDataV() {
        return dataV;
    }

    /**
     * Does nothing here; in the library release drops a reference count and frees the buffer or
     * runs its release callback at zero.
     */
    @Override
    public void release() {
    }
}

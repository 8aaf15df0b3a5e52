/*
 * Carries out the client side of the WebSocket handshake and turns incoming text frames into JSON
 * objects. When added to a pipeline it creates the promise that WebSocketClient waits on, and when
 * the channel becomes active it sends the handshake request. The first aggregated HTTP response
 * either completes the handshake and succeeds the promise or, for status 400 and above, fails it.
 * After that, each text frame is parsed into a JSONObject and handed to the listener, while other
 * frame types are ignored.
 */
package com.draroria.sdk.network;

import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.util.Logger;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;
import io.netty.util.CharsetUtil;

import org.json.JSONObject;

public class WebSocketClientHandler extends SimpleChannelInboundHandler<Object> {
    private static final String TAG = "WebSocketClientHandler";
    private final WebSocketClientHandshaker mHandshaker;
    private ChannelPromise mHandshakeFuture;
    private OnSocketReceivedListener mSocketReceivedListener;

    ChannelFuture handshakeFuture() { return mHandshakeFuture; }

    WebSocketClientHandler(WebSocketClientHandshaker handshaker, OnSocketReceivedListener socketReceivedListener) {
        mHandshaker = handshaker;
        mSocketReceivedListener = socketReceivedListener;
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) {
        // A new promise is created each time the handler joins a pipeline, so handshakeFuture()
        // returns null until then.
        mHandshakeFuture = ctx.newPromise();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        Logger.i(TAG, "handshakeFuture start");
        mHandshaker.handshake(ctx.channel());
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Logger.i(TAG, "channelInactive() - WebSocket Client disconnected!");
        ctx.fireChannelInactive();
        handlerRemoved(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
        super.exceptionCaught(ctx, cause);
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        Channel ch = ctx.channel();
        // Before the handshake completes, anything that is not a FullHttpResponse is dropped.
        if (!mHandshaker.isHandshakeComplete()) {
            if (msg instanceof FullHttpResponse) {
                FullHttpResponse httpResponse = (FullHttpResponse) msg;
                // A reply such as 403 fails the promise with the response text, and the handshake
                // is never finished.
                if (httpResponse.status().code() >= 400) {
                    mHandshakeFuture.setFailure(new RemonException(RemonError.wsError, 4341, httpResponse.toString()));
                } else {
                    mHandshaker.finishHandshake(ch, httpResponse);
                    Logger.i(TAG, "WebSocket Client connected!");
                    mHandshakeFuture.setSuccess();
                }
            }
            return;
        }

        // Once the handshake is done, an HTTP response is unexpected, and the exception goes to
        // exceptionCaught.
        if (msg instanceof FullHttpResponse) {
            FullHttpResponse response = (FullHttpResponse) msg;
            throw new IllegalStateException(
                    "Unexpected FullHttpResponse (getStatus=" + response.status() +
                            ", content=" + response.content().toString(CharsetUtil.UTF_8) + ")");
        }

        WebSocketFrame frame = (WebSocketFrame) msg;
        if (frame instanceof TextWebSocketFrame) {
            TextWebSocketFrame textFrame = (TextWebSocketFrame) frame;
            if (mSocketReceivedListener != null) {
                // Text that is not valid JSON makes the constructor throw, and that exception,
                // like any thrown by the listener, goes to exceptionCaught.
                JSONObject jso = new JSONObject(textFrame.text());

                mSocketReceivedListener.onSocketReceived(jso);
            }
        }
    }

    public interface OnSocketReceivedListener {
        void onSocketReceived(JSONObject jso) throws Exception;
    }
}

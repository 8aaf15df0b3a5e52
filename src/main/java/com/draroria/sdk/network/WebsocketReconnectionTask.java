package com.draroria.sdk.network;

import com.draroria.sdk.RemonContext;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;

import java.util.concurrent.TimeUnit;

/**
 * Constructing this replaces the context's WebSocket client with a new SignalWebSocketClient built
 * with a null second argument. A successful future needs no action; a failed one connects that
 * client again 100 ms later.
 */
@Deprecated
public class WebsocketReconnectionTask implements ChannelFutureListener {
    private Channel previous;
    private Runnable runnable;
    private RemonContext recon;

    public WebsocketReconnectionTask(RemonContext recon, ChannelHandlerContext ctx) {
        this.previous = ctx.channel();
        this.recon = recon;
        recon.setWebSocketClient(new SignalWebSocketClient(this.recon, null));
        this.runnable = () -> recon.getWebSocketClient().doConnect(WebSocketClient.RECONNECT);
    }

    @Override
    public void operationComplete(ChannelFuture f) throws Exception {
        if (!f.isSuccess()) {
            previous.eventLoop().schedule(runnable,100, TimeUnit.MILLISECONDS);
            return;
        }
    }
}

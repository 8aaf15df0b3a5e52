/*
 * Manages one Netty client connection to a WebSocket server. initWebSocket turns the URL into a
 * scheme, host and port, and connectSocket then builds a bootstrap whose pipeline ends in the
 * supplied WebSocketClientHandler. connectSocket connects and blocks until both the TCP connect
 * and the WebSocket handshake have finished. Results reach the observer on the Android main
 * thread: a failed connect posts the subclass's retryConnectSocket, a closed channel posts
 * onDisconnectSocket, and a finished handshake posts onConnectSocket. writeAndFlush sends text
 * frames over the stored channel, and closeSocket closes that channel and shuts down the event
 * loop group.
 */
package com.draroria.sdk.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.draroria.sdk.RemonError;
import com.draroria.sdk.RemonException;
import com.draroria.sdk.util.Logger;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.extensions.compression.WebSocketClientCompressionHandler;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;
import io.netty.handler.ssl.util.SimpleTrustManagerFactory;
import io.netty.util.internal.logging.InternalLoggerFactory;
import io.netty.util.internal.logging.JdkLoggerFactory;

import java.net.URI;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class WebSocketClient {
    private static final String TAG = "WebSocketClient";
    private static TrustManager[] sTrustManagers;

    private String mScheme = null;
    private String mHost = null;
    private int mPort = -1;

    /**
     * Set only once the handshake succeeds and cleared by closeSocket; while it is null,
     * writeAndFlush sends nothing and isWebsocketChannelEnabled returns false.
     */
    Channel mChannel = null;

    private Bootstrap mBootstrap = null;
    private EventLoopGroup mEventGroup = null;
    /**
     * Bound to the main looper, so observer callbacks and connect retries run on the main thread
     * rather than on a Netty event loop thread.
     */
    private Handler mHandler;
    private WebSocketClientHandler mWebSocketClientHandler = null;
    WebSocketClientObserver mWebSocketClientObserver = null;

    /**
     * Reset to zero after a successful TCP connect and in closeSocket.
     */
    int reconnectTryCount = 0;

    String url;
    static public final String FIRST = "FIRST";
    static public final String RECONNECT = "RECONNECT";

    /**
     * The event loop group is created only here, and closeSocket sets it to null, so after
     * closeSocket this instance can no longer build a bootstrap or connect.
     */
    WebSocketClient(WebSocketClientObserver o)  {
        mHandler = new Handler(Looper.getMainLooper());
        mWebSocketClientObserver = o;
        getSslTrustAllHosts();
        InternalLoggerFactory.setDefaultFactory(JdkLoggerFactory.INSTANCE);
        mEventGroup = new NioEventLoopGroup();
    }

    void initWebSocket(String url) throws Exception {
        this.url = url;
        URI uri = new URI(this.url);

        mScheme = uri.getScheme() == null? "ws" : uri.getScheme();
        final String host = uri.getHost() == null? "server.example" : uri.getHost();

        int port = -1;
        if (uri.getPort() == -1) {
            if ("ws".equalsIgnoreCase(mScheme)) {
                port = 8081;
            } else if ("wss".equalsIgnoreCase(mScheme)) {
                port = 443;
            }
        } else {
            port = uri.getPort();
        }

        Logger.d(TAG, "scheme=" + mScheme + ", host=" + host + ",port=" + port);

        mHost = host;
        mPort = port;
    }

    /**
     * Leaves mBootstrap null when the group has been shut down, and connectSocket then returns
     * false. With the 3000 ms connect timeout, an unreachable host fails the connect future and
     * goes down the retry path.
     */
    void initBootstrap() {
        mBootstrap = null;
        if (mEventGroup == null)
            return;
        mBootstrap = new Bootstrap();
        mBootstrap.group(mEventGroup)
        .channel(NioSocketChannel.class)
        .option(ChannelOption.SO_KEEPALIVE, true)
        .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3000)
        .handler(new ChannelInitializer<SocketChannel>() {
            @Override
            public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
                super.exceptionCaught(ctx, cause);
            }

            @Override
            protected void initChannel(SocketChannel socketChannel) {
                ChannelPipeline p = socketChannel.pipeline();
                // Only the exact scheme "ws" (ignoring case) gets a plain pipeline; every other
                // scheme, including "wss", is given TLS.
                if ("ws".equalsIgnoreCase(mScheme)) {
                    // The aggregator merges the handshake reply into the FullHttpResponse that
                    // WebSocketClientHandler expects, and any message larger than 65536 bytes
                    // fails aggregation.
                    p.addLast(
                            new HttpClientCodec(),
                            new HttpObjectAggregator(65536),
                            WebSocketClientCompressionHandler.INSTANCE,
                            mWebSocketClientHandler
                    );
                } else {
                    SslContext sslContext = null;
                    try {
                        TrustManagerFactory trustManagers =
                                TrustManagerFactory.getInstance(SimpleTrustManagerFactory.getDefaultAlgorithm());
                        // A null KeyStore makes the factory use the platform's default trust
                        // store.
                        trustManagers.init((KeyStore) null);

                        sslContext = SslContextBuilder
                                .forClient()
                                .sslProvider(SslProvider.JDK)
                                .trustManager(trustManagers).build();
                    } catch (SSLException e) {
                        e.printStackTrace();
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (KeyStoreException e) {
                        e.printStackTrace();
                    }

                    getTrustManager();
                    // addFirst puts TLS ahead of the HTTP codec, so all bytes are encrypted. The
                    // host and port are passed to the engine as the peer.
                    p.addFirst(sslContext.newHandler(socketChannel.alloc(), mHost, mPort));
                    p.addLast(
                            new HttpClientCodec(),
                            new HttpObjectAggregator(65536),
                            WebSocketClientCompressionHandler.INSTANCE,
                            mWebSocketClientHandler
                    );
                }
            }

        });
    }

    /**
     * Blocks the calling thread through two sync() calls. The first rethrows a failed connect even
     * though a retry is already posted, and the second rethrows a failed handshake.
     */
    boolean connectSocket(WebSocketClientHandler webSocketClientHandler) throws Exception {
        mWebSocketClientHandler = webSocketClientHandler;

        initBootstrap();
        if (mBootstrap == null)
            return false;

        final ChannelFuture future = mBootstrap.connect(mHost, mPort);
        ChannelFuture channelFuture = future.addListener((ChannelFutureListener) connCH -> {
            // On failure the half-open channel is closed and retryConnectSocket runs 1000 ms later
            // on the main thread.
            if (!connCH.isSuccess()) {
                Logger.d(TAG, "doConnect : failed to connect");
                try {connCH.channel().close();} catch (Exception e) {}
                mHandler.postDelayed(() -> retryConnectSocket(), 1000);
            } else {
                Logger.d(TAG, "doConnect : completed to connect");
                reconnectTryCount = 0;
                // Channel Disconnect Listening
                connCH.channel().closeFuture().addListener((ChannelFutureListener) disconnCH -> {
                    Log.i(TAG, "disconnectChannelListener.onDisconnectChannel() - disconnected channel");

                    mHandler.post(() -> {
                        WebSocketClientObserver observer = mWebSocketClientObserver;
                        if (observer != null) {
                            observer.onDisconnectSocket();
                        }
                    });

                });
            }
        }).sync();

        // The promise is not null here, because initChannel added the handler, and handlerAdded
        // created the promise, before the connect completed. A status of 400 or more fails it, and
        // sync() then throws that RemonException.
        mWebSocketClientHandler.handshakeFuture().addListener(f -> {
            if (f.isSuccess()) {
                Logger.d(TAG, "doConnect : completed to handshake");
                // Set before onConnectSocket is posted: the INIT callbacks it leads to may send at
                // once, while this connecting thread has not yet reached the line below.
                mChannel = channelFuture.channel();
                mHandler.post(() -> {
                    WebSocketClientObserver observer = mWebSocketClientObserver;
                    if (observer != null) {
                        observer.onConnectSocket();
                    }
                });
            }
        }).sync();

        mChannel = channelFuture.channel();

        return true;
    }

    /**
     * Closes the channel synchronously before shutting down the group, so the close listener can
     * still post onDisconnectSocket.
     */
    void closeSocket() {
        if (mChannel != null) {
            Logger.d(TAG, "close() - close websocket channel");
            mChannel.close().syncUninterruptibly();
            mChannel = null;
        }

        if (mEventGroup != null) {
            Logger.d(TAG, "close() -  shutdown event loop group");
            mEventGroup.shutdownGracefully();
            mEventGroup = null;
        }

        reconnectTryCount = 0;
    }

    /**
     * A null channel makes this a silent no-op. A channel that exists but is closed or inactive
     * raises RemonException 4341, and sync() waits for the write and rethrows its failure.
     */
    void writeAndFlush(String payload) throws InterruptedException, RemonException {
        TextWebSocketFrame frame = new TextWebSocketFrame(payload);
        if (mChannel != null) {
            if (!mChannel.isActive() || !mChannel.isOpen()) {
                throw new RemonException(RemonError.wsError, 4341, "Channel is not available");
            }
            mChannel.writeAndFlush(frame).sync();
        }
    }

    boolean isWebsocketChannelEnabled() {
        return mChannel != null && mChannel.isOpen() && mChannel.isActive();
    }


    void getTrustManager() {
        if (sTrustManagers != null)
            return;
        sTrustManagers = new TrustManager[] { new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }
        }
        };
    }

    static void getSslTrustAllHosts() {
        if (sTrustManagers != null)
            return;
        sTrustManagers = new TrustManager[] { new X509TrustManager() {
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {}

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {}
        }
        };
    }

    /**
     * Called on the main thread 1000 ms after a failed TCP connect.
     */
    abstract void retryConnectSocket();
}

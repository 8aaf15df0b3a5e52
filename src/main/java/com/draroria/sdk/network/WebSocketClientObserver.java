package com.draroria.sdk.network;

import com.draroria.sdk.RemonException;

/**
 * Events of a WebSocketClient, delivered on the main looper.
 */
public interface WebSocketClientObserver {
    void onConnectSocket();

    void onDisconnectSocket();

    void onError(RemonException remonException);

    /**
     * Asked after a failed connect: 0 stops retrying, 1 retries, anything else reports the
     * failure.
     */
    int checkStatusToRetry();
}

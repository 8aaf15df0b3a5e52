package com.draroria.sdk;

/**
 * Kind of a RemonException. RemonClient.onError closes the session for every kind except unknown.
 */
public enum RemonError {
    unknown,
    initError,
    wsError,
    restInitError,
    mediaError,
    iceError
}

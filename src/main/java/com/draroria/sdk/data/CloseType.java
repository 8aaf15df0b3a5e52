package com.draroria.sdk.data;

/**
 * Who ended a session: this side (MINE), the other side (OTHER), or an error (UNKNOWN).
 */
public enum CloseType {
    UNKNOWN,
    MINE,
    OTHER
}

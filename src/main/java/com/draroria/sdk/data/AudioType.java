package com.draroria.sdk.data;

/**
 * MUSIC for casts and rooms (stereo, no voice processing), VOICE for calls.
 */
public enum AudioType {
    MUSIC,
    VOICE
}

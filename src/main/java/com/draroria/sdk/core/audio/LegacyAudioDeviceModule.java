package com.draroria.sdk.core.audio;

import org.webrtc.audio.AudioDeviceModule;

/**
 * Marks the legacy audio path: the factory keeps its built-in audio device, configured through the
 * static WebRtcAudio* settings, so this module owns nothing to release.
 */
public class LegacyAudioDeviceModule implements AudioDeviceModule {
    public LegacyAudioDeviceModule() {
    }

    @Override
    public void release() {
    }
}

/*
 * Owns the platform AudioManager for one session. start saves the current mode, speakerphone and
 * mute state, optionally switches to communication mode, unmutes the microphone and registers a
 * headset-plug receiver; each plug event reruns updateAudioDeviceState, which picks the output and
 * tells the listener when it changes. close undoes start using the saved values and then runs the
 * destroy callback. The mic and speaker setters act at any time, independent of start.
 */
package com.draroria.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.draroria.sdk.RemonContext;
import com.draroria.sdk.util.Logger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Audio routing for a session: switches the audio mode for the call, follows wired headset plugs,
 * routes to speaker or earpiece, and restores the previous audio settings on close.
 */
public class AppRTCAudioManager {
    private static final String TAG = "AppRTCAudioManager";

    public enum AudioDevice {
        SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, NONE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final Context mContext;
    private final RemonContext mRemonContext;
    private final Runnable mOnDestroy;
    private AudioManager mAudioManager;
    private AudioManagerEvents mEvents;
    private BroadcastReceiver mHeadsetReceiver;
    private boolean mHasWiredHeadset;
    private AudioDevice mSelectedAudioDevice = AudioDevice.NONE;
    private final Set<AudioDevice> mAudioDevices = new HashSet<>();

    /**
     * MODE_INVALID marks that no mode has been saved yet, so close skips restoring the mode until
     * start has run.
     */
    private int mSavedAudioMode = AudioManager.MODE_INVALID;
    private boolean mSavedIsSpeakerPhoneOn;
    private boolean mSavedIsMicrophoneMute;
    /**
     * True between start and close; makes a second start a no-op and limits close's restore to
     * sessions that saved state.
     */
    private boolean mStarted;

    private AppRTCAudioManager(RemonContext remonContext, Runnable onDestroy) {
        mRemonContext = remonContext;
        mContext = remonContext.getContext();
        mOnDestroy = onDestroy;
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(RemonContext context, Runnable onDestroy) {
        return new AppRTCAudioManager(context, onDestroy);
    }

    public void start(AudioManagerEvents events) {
        // A missing audio service makes start a no-op, so updateAudioDeviceState only ever runs
        // with a non-null AudioManager.
        if (mStarted || mAudioManager == null) {
            return;
        }
        mStarted = true;
        mEvents = events;

        // Saved before anything below changes them, so close can put the device back as it was.
        mSavedAudioMode = mAudioManager.getMode();
        mSavedIsSpeakerPhoneOn = mAudioManager.isSpeakerphoneOn();
        mSavedIsMicrophoneMute = mAudioManager.isMicrophoneMute();

        if (mRemonContext.getConfig().isChangeAudioMode) {
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        mAudioManager.setMicrophoneMute(false);

        mHeadsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The plug intent carries state 1 when a headset is connected; a missing extra
                // reads as 0, which counts as unplugged.
                mHasWiredHeadset = intent.getIntExtra("state", 0) == 1;
                updateAudioDeviceState();
            }
        };
        mContext.registerReceiver(mHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        // Picks an initial route before any plug event arrives, with no headset assumed.
        updateAudioDeviceState();
    }

    /**
     * A wired headset wins; otherwise video sessions use the speaker and voice sessions the
     * earpiece.
     */
    private void updateAudioDeviceState() {
        mAudioDevices.clear();
        mAudioDevices.add(AudioDevice.SPEAKER_PHONE);
        if (mHasWiredHeadset) {
            mAudioDevices.add(AudioDevice.WIRED_HEADSET);
        } else {
            mAudioDevices.add(AudioDevice.EARPIECE);
        }

        AudioDevice selected;
        // Example: a video call with no headset selects SPEAKER_PHONE; plugging a headset in
        // reruns this and selects WIRED_HEADSET, turning the speakerphone off.
        if (mHasWiredHeadset) {
            selected = AudioDevice.WIRED_HEADSET;
        } else if (mRemonContext.getConfig().isVideoCall()) {
            selected = AudioDevice.SPEAKER_PHONE;
        } else {
            selected = AudioDevice.EARPIECE;
        }
        // Acts only on a change, so a repeated event with the same plug state neither toggles the
        // speaker again nor notifies.
        if (selected != mSelectedAudioDevice) {
            mSelectedAudioDevice = selected;
            mAudioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);
            if (mEvents != null) {
                // The listener gets a read-only copy, so the next clear of mAudioDevices doesn't
                // alter what it holds.
                mEvents.onAudioDeviceChanged(mSelectedAudioDevice, Collections.unmodifiableSet(new HashSet<>(mAudioDevices)));
            }
        }
    }

    public AudioManager getAudioManager() {
        return mAudioManager;
    }

    /**
     * A second call does nothing because the field is nulled; the IllegalArgumentException thrown
     * for a receiver the platform doesn't know is only logged.
     */
    public void unregisterReceiver() {
        if (mHeadsetReceiver != null) {
            try {
                mContext.unregisterReceiver(mHeadsetReceiver);
            } catch (IllegalArgumentException e) {
                Logger.w(TAG, "unregisterReceiver: " + e.getMessage());
            }
            mHeadsetReceiver = null;
        }
    }

    public void printAudioStatus() {
        if (mAudioManager == null) {
            return;
        }
        Logger.d(TAG, "audio mode=" + mAudioManager.getMode()
                + ", speakerphone=" + mAudioManager.isSpeakerphoneOn()
                + ", micMute=" + mAudioManager.isMicrophoneMute()
                + ", device=" + mSelectedAudioDevice
                + ", devices=" + mAudioDevices);
    }

    public void setMicMute(boolean on) {
        // Calls the platform only when the state differs.
        if (mAudioManager != null && mAudioManager.isMicrophoneMute() != on) {
            mAudioManager.setMicrophoneMute(on);
        }
    }

    public void setSpeakerphoneOn(boolean on) {
        if (mAudioManager != null && mAudioManager.isSpeakerphoneOn() != on) {
            mAudioManager.setSpeakerphoneOn(on);
        }
    }

    /**
     * Restores the audio settings saved by start and runs the destroy callback.
     */
    public void close() {
        unregisterReceiver();
        // Without a prior start nothing is restored, but state is still reset and the destroy
        // callback still runs, on every call.
        if (mStarted && mAudioManager != null) {
            mAudioManager.setSpeakerphoneOn(mSavedIsSpeakerPhoneOn);
            mAudioManager.setMicrophoneMute(mSavedIsMicrophoneMute);
            if (mSavedAudioMode != AudioManager.MODE_INVALID) {
                mAudioManager.setMode(mSavedAudioMode);
            }
        }
        mStarted = false;
        mEvents = null;
        mSelectedAudioDevice = AudioDevice.NONE;
        mAudioDevices.clear();
        if (mOnDestroy != null) {
            mOnDestroy.run();
        }
    }
}

/*
 * Receives microphone sample buffers from either WebRTC audio path and appends them to one raw PCM
 * file. start only enables recording; the file is opened on the first buffer that arrives
 * afterwards, and each write runs on the executor. stop closes the file and resets the byte count,
 * so the next start begins a new file. One lock guards the stream, the running flag and the count
 * across the audio thread and the executor.
 */
package com.draroria.sdk.core.record;

import android.os.Environment;

import com.draroria.sdk.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioRecord;

/**
 * Writes the recorded microphone samples, as raw PCM, to a file in external storage while started.
 * Writing happens on the given executor; files are capped at MAX_FILE_SIZE_IN_BYTES.
 */
public class RecordedAudioToFileController implements JavaAudioDeviceModule.SamplesReadyCallback,
        WebRtcAudioRecord.WebRtcAudioRecordSamplesReadyCallback {
    private static final String TAG = "RecordedAudioToFile";
    /**
     * Checked before each write, so a file may pass this limit by at most one buffer; later
     * buffers are dropped until stop.
     */
    private static final long MAX_FILE_SIZE_IN_BYTES = 58348800L;

    private final Object lock = new Object();
    private final ExecutorService executor;
    private OutputStream rawAudioFileOutputStream;
    private boolean isRunning;
    private long fileSizeInBytes;

    public RecordedAudioToFileController(ExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Starts accepting samples. False when external storage can't be written.
     */
    public boolean start() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Logger.e(TAG, "Writing to external media is not possible");
            return false;
        }
        synchronized (lock) {
            isRunning = true;
        }
        return true;
    }

    public void stop() {
        synchronized (lock) {
            isRunning = false;
            if (rawAudioFileOutputStream != null) {
                try {
                    rawAudioFileOutputStream.close();
                } catch (IOException e) {
                    Logger.e(TAG, "Failed to close file with saved input audio: " + e);
                }
                rawAudioFileOutputStream = null;
            }
            fileSizeInBytes = 0;
        }
    }

    @Override
    public void onWebRtcAudioRecordSamplesReady(JavaAudioDeviceModule.AudioSamples samples) {
        onSamples(samples.getSampleRate(), samples.getChannelCount(), samples.getData());
    }

    @Override
    public void onWebRtcAudioRecordSamplesReady(WebRtcAudioRecord.AudioSamples samples) {
        onSamples(samples.getSampleRate(), samples.getChannelCount(), samples.getData());
    }

    /**
     * Both callbacks funnel here, so the two audio paths share one file and one size count.
     */
    private void onSamples(int sampleRate, int channelCount, byte[] data) {
        synchronized (lock) {
            if (!isRunning) {
                return;
            }
            if (rawAudioFileOutputStream == null) {
                // The first buffer's rate and channel count name the file; later buffers with
                // other values still go to the same file.
                openRawAudioOutputFile(sampleRate, channelCount);
                fileSizeInBytes = 0;
            }
        }
        // The data is written later on the executor; a task queued before stop finds the stream
        // null and drops its buffer.
        executor.execute(() -> {
            synchronized (lock) {
                if (rawAudioFileOutputStream == null) {
                    return;
                }
                try {
                    if (fileSizeInBytes < MAX_FILE_SIZE_IN_BYTES) {
                        rawAudioFileOutputStream.write(data);
                        fileSizeInBytes += data.length;
                    }
                } catch (IOException e) {
                    Logger.e(TAG, "Failed to write audio to file: " + e.getMessage());
                }
            }
        });
    }

    private void openRawAudioOutputFile(int sampleRate, int channelCount) {
        // Example: 48000 Hz with 1 channel gives recorded_audio_16bits_48000Hz_mono.pcm in the
        // storage root; any count other than 1 is named stereo. Opening the same name again
        // overwrites the earlier file.
        String fileName = Environment.getExternalStorageDirectory().getPath() + File.separator
                + "recorded_audio_16bits_" + sampleRate + "Hz"
                + ((channelCount == 1) ? "_mono" : "_stereo") + ".pcm";
        try {
            // If opening fails the stream stays null, so the next buffer tries to open the file
            // again.
            rawAudioFileOutputStream = new FileOutputStream(new File(fileName));
        } catch (IOException e) {
            Logger.e(TAG, "Failed to open audio output file: " + e.getMessage());
        }
        Logger.d(TAG, "Opened file for recording: " + fileName);
    }
}

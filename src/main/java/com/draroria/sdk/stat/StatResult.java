/*
 * Copies each figure of a RemonStatReport into a package-private int field when constructed, so
 * the health log keeps a plain snapshot of frame sizes, frame rates, round trip time, bandwidth
 * and loss values.
 */
package com.draroria.sdk.stat;

/**
 * Flat copy of a RemonStatReport for the health log: frame sizes and rates, bandwidth, round trip
 * time and the measured packet loss values.
 */
public class StatResult {
    int localFrameWidth;
    int localFrameHeight;
    int localFrameRate;
    int remoteFrameWidth;
    int remoteFrameHeight;
    int remoteFrameRate;
    int frameRateOutput;
    int rtt;
    int availableSendBandwidth;
    int availableReceiveBandwidth;
    int localVideoFractionLost;
    int localAudioFractionLost;
    int remoteVideoFractionLost;
    int remoteAudioFractionLost;

    /**
     * The report must be non-null; it is read once here and not kept.
     */
    public StatResult(RemonStatReport report) {
        localFrameWidth = report.getLocalFrameWidth();
        localFrameHeight = report.getLocalFrameHeight();
        localFrameRate = report.getLocalFrameRate();
        remoteFrameWidth = report.getRemoteFrameWidth();
        remoteFrameHeight = report.getRemoteFrameHeight();
        remoteFrameRate = report.getRemoteFrameRate();
        frameRateOutput = report.getFrameRateOutput();
        rtt = report.getRtt();
        availableSendBandwidth = report.getAvailableSendBandwidth();
        availableReceiveBandwidth = report.getAvailableReceiveBandwidth();
        // The four loss figures come wrapped, and getValue() unwraps each one, so every wrapper
        // must be non-null when the snapshot is taken.
        localVideoFractionLost = report.getLocalVideoFractionLost().getValue();
        localAudioFractionLost = report.getLocalAudioFractionLost().getValue();
        remoteVideoFractionLost = report.getRemoteVideoFractionLost().getValue();
        remoteAudioFractionLost = report.getRemoteAudioFractionLost().getValue();
    }
}

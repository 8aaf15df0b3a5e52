/*
 * Keeps one session's latest statistics, each setter overwriting the previous value. The four loss
 * setters look the fraction up again in the context's video or audio table every time, so a table
 * changed in the context applies from the next setter call. band always returns a fresh copy of
 * the matching band with the fraction as its value, leaving the context's table entries
 * unmodified. The constructor fills all four loss fields, so they are never null and
 * getHealthRating reads them without checks.
 */
package com.draroria.sdk.stat;

import com.draroria.sdk.RemonContext;

import java.util.List;

/**
 * The latest statistics of one session, filled by RemonStatObserver from each stats report.
 * Packet loss is kept as the band of the context's loss tables it falls in; the health rating is
 * the worst of those bands.
 */
public class RemonStatReport {
    /**
     * Transient keeps the context out of Java serialization and out of Gson, which skips transient
     * fields by default.
     */
    private final transient RemonContext ctx;

    private String fullStatReport;
    private String localCandidate;
    private String remoteCandidate;
    private int localFrameWidth;
    private int localFrameHeight;
    private int localFrameRate;
    private int localAudioInputLevel;
    private int rtt;
    private int remoteFrameWidth;
    private int remoteFrameHeight;
    private int remoteFrameRate;
    private int frameRateOutput;
    private int frameRateDecoded;
    private int frameRateReceived;
    private int remoteAudioOutputLevel;
    private int bytesReceived;
    private int availableSendBandwidth;
    private int availableReceiveBandwidth;
    /**
     * Each holds a band copy with the measured fraction as its value; it starts as the band
     * holding 0.
     */
    private FractionLost localVideoFractionLost;
    private FractionLost localAudioFractionLost;
    private FractionLost remoteVideoFractionLost;
    private FractionLost remoteAudioFractionLost;

    /**
     * ctx must be non-null, since its loss tables are read here and on every loss setter.
     */
    public RemonStatReport(RemonContext ctx) {
        this.ctx = ctx;
        this.localVideoFractionLost = band(ctx.getVideoFractionLost(), 0);
        this.localAudioFractionLost = band(ctx.getAudioFractionLost(), 0);
        this.remoteVideoFractionLost = band(ctx.getVideoFractionLost(), 0);
        this.remoteAudioFractionLost = band(ctx.getAudioFractionLost(), 0);
    }

    /**
     * The band of the table that holds the fraction, carrying the fraction as its value. A value
     * outside every band counts as the worst band.
     */
    private static FractionLost band(List<FractionLost> table, int fraction) {
        // A null or empty table falls back to a single level-1 band covering 0 up to
        // Float.MAX_VALUE, so every fraction then rates best.
        if (table == null || table.isEmpty()) {
            return new FractionLost(1, 0, Float.MAX_VALUE).measured(fraction);
        }
        // Bands are checked in list order and the first containing the fraction wins; both ends
        // are inclusive, so with bands 0..2 and 2..5 a fraction of 2 lands in the first.
        for (FractionLost fl : table) {
            if (fl.contains(fraction)) {
                return fl.measured(fraction);
            }
        }
        // The last entry is taken as the worst band; with a table whose last band is level 5 and
        // ends at 50, a fraction of 200 yields that band with value 200.
        return table.get(table.size() - 1).measured(fraction);
    }

    public HealthRating getHealthRating() {
        // The worst of the four levels wins: levels 1, 2, 1 and 4 give 4. The range follows the
        // levels in the context's tables.
        int level = Math.max(
                Math.max(localVideoFractionLost.getLevel(), localAudioFractionLost.getLevel()),
                Math.max(remoteVideoFractionLost.getLevel(), remoteAudioFractionLost.getLevel()));
        return new HealthRating(level);
    }

    public RemonContext getCtx() {
        return ctx;
    }

    public void setFullStatReport(String fullStatReport) {
        this.fullStatReport = fullStatReport;
    }

    public void setLocalCandidate(String localCandidate) {
        this.localCandidate = localCandidate;
    }

    public void setRemoteCandidate(String remoteCandidate) {
        this.remoteCandidate = remoteCandidate;
    }

    public int getLocalFrameWidth() {
        return localFrameWidth;
    }

    public void setLocalFrameWidth(int localFrameWidth) {
        this.localFrameWidth = localFrameWidth;
    }

    public int getLocalFrameHeight() {
        return localFrameHeight;
    }

    public void setLocalFrameHeight(int localFrameHeight) {
        this.localFrameHeight = localFrameHeight;
    }

    public int getLocalFrameRate() {
        return localFrameRate;
    }

    public void setLocalFrameRate(int localFrameRate) {
        this.localFrameRate = localFrameRate;
    }

    public void setLocalAudioInputLevel(int localAudioInputLevel) {
        this.localAudioInputLevel = localAudioInputLevel;
    }

    public int getRtt() {
        return rtt;
    }

    public void setRtt(int rtt) {
        this.rtt = rtt;
    }

    public int getRemoteFrameWidth() {
        return remoteFrameWidth;
    }

    public void setRemoteFrameWidth(int remoteFrameWidth) {
        this.remoteFrameWidth = remoteFrameWidth;
    }

    public int getRemoteFrameHeight() {
        return remoteFrameHeight;
    }

    public void setRemoteFrameHeight(int remoteFrameHeight) {
        this.remoteFrameHeight = remoteFrameHeight;
    }

    public int getRemoteFrameRate() {
        return remoteFrameRate;
    }

    public void setRemoteFrameRate(int remoteFrameRate) {
        this.remoteFrameRate = remoteFrameRate;
    }

    public int getFrameRateOutput() {
        return frameRateOutput;
    }

    public void setFrameRateOutput(int frameRateOutput) {
        this.frameRateOutput = frameRateOutput;
    }

    public void setFrameRateDecoded(int frameRateDecoded) {
        this.frameRateDecoded = frameRateDecoded;
    }

    public void setFrameRateReceived(int frameRateReceived) {
        this.frameRateReceived = frameRateReceived;
    }

    public void setRemoteAudioOutputLevel(int remoteAudioOutputLevel) {
        this.remoteAudioOutputLevel = remoteAudioOutputLevel;
    }

    public void setBytesReceived(int bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public int getAvailableSendBandwidth() {
        return availableSendBandwidth;
    }

    public void setAvailableSendBandwidth(int availableSendBandwidth) {
        this.availableSendBandwidth = availableSendBandwidth;
    }

    public int getAvailableReceiveBandwidth() {
        return availableReceiveBandwidth;
    }

    public void setAvailableReceiveBandwidth(int availableReceiveBandwidth) {
        this.availableReceiveBandwidth = availableReceiveBandwidth;
    }

    public FractionLost getLocalVideoFractionLost() {
        return localVideoFractionLost;
    }

    public void setLocalVideoFractionLost(int fraction) {
        // Replaces the band object rather than updating it; the raw fraction survives only as the
        // new band's value.
        this.localVideoFractionLost = band(ctx.getVideoFractionLost(), fraction);
    }

    public FractionLost getLocalAudioFractionLost() {
        return localAudioFractionLost;
    }

    public void setLocalAudioFractionLost(int fraction) {
        this.localAudioFractionLost = band(ctx.getAudioFractionLost(), fraction);
    }

    public FractionLost getRemoteVideoFractionLost() {
        return remoteVideoFractionLost;
    }

    public void setRemoteVideoFractionLost(int fraction) {
        this.remoteVideoFractionLost = band(ctx.getVideoFractionLost(), fraction);
    }

    public FractionLost getRemoteAudioFractionLost() {
        return remoteAudioFractionLost;
    }

    public void setRemoteAudioFractionLost(int fraction) {
        this.remoteAudioFractionLost = band(ctx.getAudioFractionLost(), fraction);
    }

    /**
     * Overall health, 1 (good) to 5 (bad).
     */
    public static class HealthRating {
        private final int level;

        /**
         * Package-private, so only code in this package creates ratings.
         */
        HealthRating(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }
}

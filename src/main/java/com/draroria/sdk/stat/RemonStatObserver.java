/*
 * Polls WebRTC statistics on a fixed 300 ms timer, condenses them into a RemonStatReport and sends
 * quality and health logs through RestServiceHandler. startReport builds a fresh report, REST
 * handler and RemonQuality, sends the start quality log and schedules StatTimerTask, which asks
 * the peer connection manager for stats with this object as the callback. onComplete then merges
 * the reports into mStatsData, fills the report from candidate-pair, ssrc and bandwidth entries,
 * and computes loss fractions against the previous counters. On every 17th callback it also sends
 * a middle quality log, and stopReport cancels the timer and sends the end log. mQuality acts as
 * the on/off switch: onComplete does nothing while it is null, so startReport must run before any
 * stats are processed.
 */
package com.draroria.sdk.stat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.draroria.sdk.RemonContext;
import com.draroria.sdk.network.RestServiceHandler;
import com.draroria.sdk.util.Logger;
import com.draroria.sdk.util.TaskSynchronizer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;

public class RemonStatObserver implements StatsObserver {
    private final static String TAG = "RemonStatObserver";
    /**
     * Counts onComplete calls since the last middle quality log; since 16 × 300 = 4800 is not
     * above 5000 but 17 × 300 = 5100 is, the middle log goes out on every 17th call.
     */
    private int reducerTick = 0;

    private RemonContext mRemonContext;

    /**
     * Cancelled and replaced by each startReport and cancelled by stopReport, so this object never
     * leaves two polling schedules running.
     */
    private Timer statsTimer = null;
    /**
     * Polling interval in milliseconds, used both for scheduling and to turn reducerTick into
     * elapsed time.
     */
    private final static long STAT_PERIOD = 300;

    /**
     * Latest flattened stats per report id. Entries are overwritten in place and removed only by
     * startReport's clear, so an id missing from a later batch keeps its last values and is still
     * read by onComplete.
     */
    private HashMap<String, RTCStats> mStatsData = new HashMap<>();

    /**
     * Null before startReport and after stopReport; onComplete returns early while it is null.
     */
    private RemonQuality mQuality = null;
    private RemonStatReport mReportData;

    private RestServiceHandler mRestServiceHandler;

    /**
     * Snapshot of one StatsReport with every value kept as a string under its stat name.
     */
    public class RTCStats {
        String id;
        String type;

        HashMap<String, String> values = new HashMap<>();

        void setStats(StatsReport report) {
            // Cleared first so that names missing from the newer report do not linger from the
            // previous one.
            values.clear();
            this.id = report.id;
            this.type = report.type;
            for (StatsReport.Value value : report.values) {
                values.put(value.name, value.value);
            }
        }

        public String get(String name) {
            return values.get(name);
        }

        /**
         * Returns 0 for a missing or non-integer value, so "12.5" or "" both give 0 and callers
         * cannot tell an absent stat from a real zero.
         */
        int getInt(String name) {
            String value = values.get(name);
            if (value == null) return 0;
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public String toString() {
            return "{id=" + id + ", type=" + type + ", values=" + values + "}";
        }
    }

    public RemonStatObserver(RemonContext context) {
        this.mRemonContext = context;
    }

    /**
     * Resets all per-session state and starts polling. The REST handler must exist and mQuality
     * must be built before sendQualityLog(start) runs, because that call reads both.
     */
    public void startReport() {
        Logger.i(TAG, "startReport");
        this.mReportData = new RemonStatReport(mRemonContext);
        this.mRestServiceHandler = new RestServiceHandler(mRemonContext);

        this.mStatsData.clear();
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }

        // Previous counters start at 0 so that the first deltas are measured from the start of the
        // session.
        this.lastVideoPacketsSent = 0;
        this.lastVideoPacketsSentLost = 0;
        this.lastAudioPacketsSent = 0;
        this.lastAudioPacketsSentLost = 0;
        this.lastVideoPacketsReceived = 0;
        this.lastVideoPacketsReceivedLost = 0;
        this.lastAudioPacketsReceived = 0;
        this.lastAudioPacketsReceivedLost = 0;

        this.lastFramesDecoded = 0;

        // Makes the next active candidate pair trigger the one-time "log" send in onComplete.
        this.isFirstReports = true;

        if (null != mQuality) {
            mQuality = null;
        }
        // The environment takes the OS, the OS version as a string, the device and the SDK version
        // from getKafkaLog(); the fourth argument is passed empty.
        RemonQuality.QualityEnvironment environment = new RemonQuality.QualityEnvironment(mRemonContext.getOs(),
                String.valueOf(mRemonContext.getOsVersion()),
                mRemonContext.getDevice(),
                "",
                mRemonContext.getKafkaLog().getSdkVersion());
        mQuality = new RemonQuality(environment);
        mQuality.startQuality(mRemonContext.getConfig().getToken(),
                mRemonContext.getChannel().getId(),
                mRemonContext.getChannel().getType().getType(),
                mRemonContext.getConfig());

        // The start log is sent before the timer exists, so it always precedes any middle log.
        sendQualityLog(RemonQuality.QualityType.start);

        statsTimer = new Timer();
        StatTimerTask statsTimerTask = new StatTimerTask();
        // First poll after 500 ms, then every STAT_PERIOD; with fixed-rate scheduling, Timer runs
        // late tasks back to back to catch up.
        statsTimer.scheduleAtFixedRate(statsTimerTask, 500, STAT_PERIOD);
    }

    /**
     * Cancels the timer before taking the lock. The lock makes the end log and onComplete's middle
     * log exclusive, and once mQuality is null no later middle log can be sent.
     */
    public void stopReport() {
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        synchronized (this) {
            if (null != mQuality) {
                mQuality.endQuality(mRemonContext.getRemonState());
                sendQualityLog(RemonQuality.QualityType.end);
            }
            mQuality = null;
        }
    }

    /**
     * Reuses the existing RTCStats for a known id; the put is then a no-op replacement, and it
     * only adds a new entry for unseen ids.
     */
    private void setStatsData(StatsReport[] reports) {
        for (StatsReport report : reports) {
            RTCStats stat = mStatsData.get(report.id);
            if (stat == null) {
                stat = new RTCStats();
            }
            stat.setStats(report);
            mStatsData.put(report.id, stat);
        }
    }

    /**
     * Runs on the Timer thread and skips the poll while the context has no peer connection
     * manager; the results arrive later through onComplete.
     */
    public class StatTimerTask extends TimerTask {
        StatTimerTask() {}

        @Override
        public void run() {
            if (mRemonContext.getPeerConnectionManager() != null) {
                mRemonContext.getPeerConnectionManager().getStats(RemonStatObserver.this);
            }
        }
    }

    /**
     * Latest receive-side video frame rates, kept as fields so that sendHealthData can read them.
     */
    private int googFrameRateOutput = 0;
    private int googFrameRateDecoded = 0;
    private int googFrameRateReceived = 0;

    /**
     * Cumulative counts as of the last update. Each one advances only when its new count is
     * larger, so a batch reporting a lower or zero count leaves it unchanged.
     */
    private int lastVideoPacketsSent = 0;
    private int lastVideoPacketsSentLost = 0;

    private int lastAudioPacketsSent = 0;
    private int lastAudioPacketsSentLost = 0;

    private int lastVideoPacketsReceived = 0;
    private int lastVideoPacketsReceivedLost = 0;

    private int lastAudioPacketsReceived = 0;
    private int lastAudioPacketsReceivedLost = 0;

    private int lastFramesDecoded = 0;

    /**
     * True until the first active candidate pair has been seen in a session.
     */
    private boolean isFirstReports = true;

    /**
     * Returns without sending unless the context has an observer and an enabled WebSocket client.
     * The loss counters are copied before posting, so the task uses their values at call time,
     * while the frame rates and lastFramesDecoded are read from the fields when the task runs.
     */
    void sendHealthData() {
        if( mRemonContext.getObserver() == null ||
            mRemonContext.getWebSocketClient() == null ||
           !mRemonContext.getWebSocketClient().isEnabled() ) return;

        int videoPacketsSentLost = lastVideoPacketsSentLost;
        int videoPacketsReceivedLost = lastVideoPacketsReceivedLost;

        int audioPacketsSentLost = lastAudioPacketsSentLost;
        int audioPacketsReceivedLost = lastAudioPacketsReceivedLost;

        RemonStatObserver observer = this;

        TaskSynchronizer.post(() -> {
            // StatResult is serialized with Gson and parsed back into a JsonObject so that its
            // fields can be iterated generically.
            StatResult result = new StatResult(mReportData);
            Gson gson = new Gson();

            JsonObject jsonObject = (JsonObject) JsonParser.parseString(gson.toJson(result, StatResult.class));
            JsonObject outObject = new JsonObject();
            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
            String[] stringArray = { "localAudioPacketsLost",
                                     "remoteAudioPacketsLost",
                                     "localVideoPacketsLost",
                                     "remoteVideoPacketsLost",
                                     "remoteAudioPacketsLost" };

            // Each field is copied as the text of its JsonElement, so string values keep their
            // JSON quotes; addProperty replaces existing keys, so the numeric values set below
            // override any copied field of the same name.
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                for (String fileld : stringArray) {
                    if (entry.getKey().equals(fileld)) {
                        outObject.addProperty(fileld, String.valueOf(entry.getValue()));
                    }
                }
                outObject.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
            outObject.addProperty("rating", observer.mReportData.getHealthRating().getLevel());
            outObject.addProperty("localAudioPacketsLost", audioPacketsSentLost);
            outObject.addProperty("localVideoPacketsLost", videoPacketsSentLost);
            outObject.addProperty("remoteAudioPacketsLost", audioPacketsReceivedLost);
            outObject.addProperty("remoteVideoPacketsLost", videoPacketsReceivedLost);
            outObject.addProperty("googFrameRateOutput", observer.googFrameRateOutput);
            outObject.addProperty("framesDecoded", observer.lastFramesDecoded);
            outObject.addProperty("googFrameRateDecoded", observer.googFrameRateDecoded);
            outObject.addProperty("googFrameRateReceived", observer.googFrameRateReceived);
            outObject.addProperty("msType", observer.mRemonContext.getChannel().getMsType());
            outObject.addProperty("chType", observer.mRemonContext.getChannel().getType().getType());
            outObject.addProperty("chId", observer.mRemonContext.getChannel().getId());
            outObject.addProperty("svcId", observer.mRemonContext.getConfig().getServiceId());
            outObject.addProperty("pId", observer.mRemonContext.getConfig().getToken());

            // A caster always sends. Otherwise the log is sent only when the rating level is at
            // least 3 or the output frame rate is at most 5, so a viewer at level 2 with 10 fps
            // sends nothing.
            if (observer.mRemonContext.getConfig().isCaster) {
                observer.mRestServiceHandler.sendLog("health", outObject);
            } else {
                if (observer.mReportData.getHealthRating().getLevel() >= 3 || observer.mReportData.getFrameRateOutput() <= 5) {
                    observer.mRestServiceHandler.sendLog("health", outObject);
                }
            }
        });
    }

    /**
     * Serializes the snapshot matching qtype with its declared class and sends it as a "quality"
     * log. It needs mQuality and mRestServiceHandler to be non-null, and any other qtype sends
     * nothing.
     */
    void sendQualityLog(RemonQuality.QualityType qtype) {
        Gson gson = new GsonBuilder().create();
        if (qtype == RemonQuality.QualityType.start) {
            JsonObject object = (JsonObject) JsonParser.parseString(gson.toJson(mQuality.qualityStart, RemonQuality.RemonQualityDefault.class));
            mRestServiceHandler.sendLog("quality", object);
        } else if (qtype == RemonQuality.QualityType.middle) {
            JsonObject object = (JsonObject) JsonParser.parseString(gson.toJson(mQuality.qualityMiddle, RemonQuality.RemonQualityMiddle.class));
            mRestServiceHandler.sendLog("quality", object);
        } else if (qtype == RemonQuality.QualityType.end) {
            JsonObject object = (JsonObject) JsonParser.parseString(gson.toJson(mQuality.qualityEnd, RemonQuality.RemonQualityDefault.class));
            mRestServiceHandler.sendLog("quality", object);
        }
    }

    @Override
    public void onComplete(StatsReport[] reports) {
        String localCandidateId = "";
        String remoteCandidateId = "";
        // Per-call totals start at 0. They are filled from every stored entry in mStatsData, so if
        // several ssrc entries share a direction and kind, whichever the HashMap yields last wins.
        int videoPacketsSent = 0, audioPacketsSent = 0, videoPacketsReceived = 0, audioPacketsReceived = 0, videoPacketsSentLost = 0, videoPacketsReceivedLost = 0, audioPacketsSentLost = 0, audioPacketsReceivedLost = 0;

        Logger.i(TAG, "stat report is comming");

        if (mQuality == null) {
            return;
        }

        setStatsData(reports);

        // The full report is the list of every stored RTCStats rendered through its toString.
        mReportData.setFullStatReport(mStatsData.values().toString());
        for (RTCStats stat : mStatsData.values()) {
            switch (stat.type) {
                // Only the active pair is used. Its candidate types go into the report every time,
                // and on the first occurrence they are also set on getKafkaLog() and sent once as
                // a "log".
                case "googCandidatePair": {
                    String isActive = stat.get("googActiveConnection");
                    if (!isActive.equals("true")) break;

                    String localCandidateType = stat.get("googLocalCandidateType");
                    String remoteCandidateType = stat.get("googRemoteCandidateType");
                    localCandidateId = stat.get("localCandidateId");
                    remoteCandidateId = stat.get("remoteCandidateId");

                    mReportData.setLocalCandidate(localCandidateType);
                    mReportData.setRemoteCandidate(remoteCandidateType);

                    if(isFirstReports) {
                        isFirstReports = false;
                        mRemonContext.getKafkaLog().setLocalCandidate(localCandidateType);
                        mRemonContext.getKafkaLog().setRemoteCandidate(remoteCandidateType);
                        mRestServiceHandler.sendLog("log", mRemonContext.getKafkaLog().getJsonKafkaLog());
                    }

                    break;
                }
                case "ssrc": {
                    // Direction comes from the id suffix: ids ending in "send" are treated as
                    // outgoing, and all others as incoming.
                    boolean isSend = stat.id.endsWith("send");
                    int audio;
                    String type = stat.get("mediaType");
                    // The variable named audio is 1 for video and 0 for audio; any other media
                    // type leaves the switch.
                    if ("video".equals(type)) {
                        audio = 1;
                    } else if ("audio".equals(type)) {
                        audio = 0;
                    } else {
                        break;
                    }

                    if (isSend) {
                        if (audio != 0) {
                            mReportData.setLocalFrameWidth(stat.getInt("googFrameWidthSent"));
                            mReportData.setLocalFrameHeight(stat.getInt("googFrameHeightSent"));
                            mReportData.setLocalFrameRate(stat.getInt("googFrameRateSent"));
                            videoPacketsSent = stat.getInt("packetsSent");
                            videoPacketsSentLost = stat.getInt("packetsLost");
                        } else {
                            audioPacketsSent = stat.getInt("packetsSent");
                            audioPacketsSentLost = stat.getInt("packetsLost");
                            mReportData.setLocalAudioInputLevel(stat.getInt("audioInputLevel"));
                        }
                        // RTT is taken from whichever send entry is processed last, audio or
                        // video.
                        mReportData.setRtt(stat.getInt("googRtt"));
                    } else {
                        if (audio != 0) {
                            mReportData.setRemoteFrameWidth(stat.getInt("googFrameWidthReceived"));
                            mReportData.setRemoteFrameHeight(stat.getInt("googFrameHeightReceived"));
                            mReportData.setRemoteFrameRate(stat.getInt("googFrameRate"));
                            videoPacketsReceived = stat.getInt("packetsReceived");
                            videoPacketsReceivedLost = stat.getInt("packetsLost");

                            lastFramesDecoded = stat.getInt("framesDecoded");
                            googFrameRateOutput = stat.getInt("googFrameRateOutput");
                            googFrameRateDecoded = stat.getInt("googFrameRateDecoded");
                            googFrameRateReceived = stat.getInt("googFrameRateReceived");

                            mReportData.setFrameRateOutput(googFrameRateOutput);
                            mReportData.setFrameRateDecoded(googFrameRateDecoded);
                            mReportData.setFrameRateReceived(googFrameRateReceived);
                        } else {
                            audioPacketsReceived = stat.getInt("packetsReceived");
                            audioPacketsReceivedLost = stat.getInt("packetsLost");
                            mReportData.setRemoteAudioOutputLevel(stat.getInt("audioOutputLevel"));
                        }
                        // Bytes received likewise comes from the last receive entry processed.
                        mReportData.setBytesReceived(stat.getInt("bytesReceived"));
                    }
                    break;
                }
                case "VideoBwe": {
                    mReportData.setAvailableSendBandwidth(stat.getInt("googAvailableSendBandwidth"));
                    mReportData.setAvailableReceiveBandwidth(stat.getInt("googAvailableReceiveBandwidth"));
                    break;
                }
            }
        }

        // Candidate ids stay empty when no active pair was found, so both lookups yield null and
        // nothing is logged.
        RTCStats localCandidate = mStatsData.get(localCandidateId);
        RTCStats remoteCandidate = mStatsData.get(remoteCandidateId);
        if (localCandidate != null) {
            String ipAddress = localCandidate.get("ipAddress");
            Logger.d(TAG, "localcandidateType=" + localCandidate.get("candidateType") + ",ipAddress=" + ipAddress);
        }
        if (remoteCandidate != null) {
            String ipAddress = remoteCandidate.get("ipAddress");
            Logger.d(TAG, "remotecandidateType=" + remoteCandidate.get("candidateType") + ",ipAddress=" + ipAddress);
        }

        // Loss fractions are scaled to 0..255 over the packets counted since the last update
        float fraction = 0;
        // Example: with previous counts of 1000 sent and 10 lost, and 1200 sent and 14 lost now,
        // the fraction is 4 / 200 × 255 = 5.1, stored as 5. A zero send delta leaves the fraction
        // at 0.
        int deltaVideoLostSent = (videoPacketsSentLost - lastVideoPacketsSentLost);
        int deltaVideoSent = (videoPacketsSent - lastVideoPacketsSent);
        if (deltaVideoSent != 0) {
            fraction = ((deltaVideoLostSent * 1.0f) / (deltaVideoSent * 1.0f)) * 255;
        }
        mReportData.setLocalVideoFractionLost((int)fraction);
        if(deltaVideoSent > 0) {
            lastVideoPacketsSent = videoPacketsSent;
        }
        if(deltaVideoLostSent > 0) {
            lastVideoPacketsSentLost = videoPacketsSentLost;
        }

        // Same calculation for outgoing audio, with the baselines again advanced only on positive
        // deltas.
        fraction = 0f;
        int deltaAudioLostSent = (audioPacketsSentLost - lastAudioPacketsSentLost);
        int deltaAudioSent = (audioPacketsSent - lastAudioPacketsSent);
        if (deltaAudioSent != 0) {
            fraction = ((deltaAudioLostSent * 1.0f) / (deltaAudioSent * 1.0f)) * 255;
        }
        mReportData.setLocalAudioFractionLost((int)fraction);
        if(deltaAudioSent > 0) {
            lastAudioPacketsSent = audioPacketsSent;
        }
        if(deltaAudioLostSent > 0) {
            lastAudioPacketsSentLost = audioPacketsSentLost;
        }

        // Same calculation for incoming video, using packets received instead of sent.
        fraction = 0f;
        int deltaVideoLostReceived = (videoPacketsReceivedLost - lastVideoPacketsReceivedLost);
        int deltaVideoReceived = (videoPacketsReceived - lastVideoPacketsReceived);
        if (deltaVideoReceived != 0) {
            fraction = ((deltaVideoLostReceived * 1.0f) / (deltaVideoReceived * 1.0f)) * 255;
        }
        mReportData.setRemoteVideoFractionLost((int)fraction);
        if(deltaVideoReceived > 0) {
            lastVideoPacketsReceived = videoPacketsReceived;
        }
        if(deltaVideoLostReceived > 0) {
            lastVideoPacketsReceivedLost = videoPacketsReceivedLost;
        }

        // Same calculation for incoming audio.
        fraction = 0f;
        int deltaAudioLostReceived = (audioPacketsReceivedLost - lastAudioPacketsReceivedLost);
        int deltaAudioReceived = (audioPacketsReceived - lastAudioPacketsReceived) ;
        if (deltaAudioReceived != 0) {
            fraction = ((deltaAudioLostReceived * 1.0f) / (deltaAudioReceived * 1.0f)) * 255;
        }
        mReportData.setRemoteAudioFractionLost((int)fraction);
        if(deltaAudioReceived > 0) {
            lastAudioPacketsReceived = audioPacketsReceived;
        }
        if(deltaAudioLostReceived > 0) {
            lastAudioPacketsReceivedLost = audioPacketsReceivedLost;
        }

        // The observer is handed the same report object on every call, not a copy made here.
        if(mRemonContext.getObserver() != null)
            mRemonContext.getObserver().onStatReport(mReportData);

        reducerTick++;
        if( (reducerTick * STAT_PERIOD) > (5 * 1000) ) {
            reducerTick = 0;
            synchronized (this) {
                if (mQuality != null) {
                    // Passes the cumulative baselines, not the per-interval deltas, and 0 for the
                    // last two arguments.
                    mQuality.middleQuality(lastVideoPacketsReceived,
                                           lastVideoPacketsReceivedLost,
                                           lastVideoPacketsSent,
                                           lastAudioPacketsReceived,
                                           lastAudioPacketsReceivedLost,
                                           lastAudioPacketsSent,
                                           lastFramesDecoded,
                                           0,
                                           0);
                    sendQualityLog(RemonQuality.QualityType.middle);
                }
            }
        }
    }

    /**
     * Falls back to a new empty report before startReport has run; that fallback is not stored, so
     * each such call builds another one.
     */
    public RemonStatReport getReportData() {
        if (mReportData != null) {
            return mReportData;
        }
        return new RemonStatReport(mRemonContext);
    }

}

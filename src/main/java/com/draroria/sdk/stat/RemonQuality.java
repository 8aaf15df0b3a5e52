/*
 * Builds three quality-report records for one call session. The start record holds the session
 * identity, the environment and a nested map of connection settings. The middle record holds the
 * latest counter sample, and the end record sums up the session. startQuality has to run first,
 * because middleQuality and endQuality copy the channel, session and service ids from the start
 * record. All three records are fields that each call reuses and overwrites.
 */
package com.draroria.sdk.stat;

import com.draroria.sdk.Config;
import com.draroria.sdk.RemonState;

import java.io.Serializable;
import java.util.HashMap;

public class RemonQuality implements Serializable {

    /**
     * Set once by the constructor and attached by reference to both the start and end records.
     */
    private QualityEnvironment mQualityEnvironment;
    /**
     * Filled by startQuality; its chId, sessionId and svcId are the source the middle and end
     * records copy from.
     */
    RemonQualityDefault qualityStart = new RemonQualityDefault();
    RemonQualityDefault qualityEnd = new RemonQualityDefault();
    RemonQualityMiddle qualityMiddle = new RemonQualityMiddle();
    /**
     * startTime changes only in startQuality, while endTime moves forward on every middleQuality
     * and endQuality call.
     */
    private long startTime = 0;
    private long endTime = 0;

    /**
     * These hold the values from the most recent middleQuality call, not sums, and stay 0 until
     * the first such call.
     */
    private long totalVideoPacketsReceived = 0;
    private long totalVideoPacketsLoss = 0;
    private long totalVideoPacketsSent = 0;
    private long totalAudioPacketsReceived = 0;
    private long totalAudioPacketsLoss = 0;
    private long totalAudioPacketsSent = 0;
    private long totalFramesDecoded = 0;
    private long totalInsertedSamplesForDeceleration = 0;
    private long totalRemovedSamplesForAcceleration = 0;



    /**
     * Describes the running platform; its fields are package-private and set only through this
     * constructor.
     */
    public static class QualityEnvironment implements Serializable {

        String os;
        String osVersion;
        String device;
        String deviceVersion;
        String sdkVersion;

        public QualityEnvironment(String os, String osVer, String device, String deviceVer, String sdkVer) {
            this.os = os;
            this.osVersion = osVer;
            this.device = device;
            this.deviceVersion = deviceVer;
            this.sdkVersion = sdkVer;
        }
    }

    /**
     * Shared shape of the start and end records; stats is cleared and refilled on each
     * startQuality or endQuality call.
     */
    static class RemonQualityDefault {
        String type;
        String chId;
        String chType;
        String svcId;
        String sessionId;
        String logLevel;
        RemonState state;
        QualityEnvironment env;
        HashMap<String, Object> stats = new HashMap<>();
    }

    /**
     * One periodic sample, whose timestamp equals endTime at the moment middleQuality ran.
     */
    static class RemonQualityMiddle {
        String type;
        String chId;
        String sessionId;
        String svcId;

        long timestamp;

        long videoPacketsReceived = 0;
        long videoPacketsLoss = 0;
        long videoPacketsSent = 0;
        long audioPacketsReceived = 0;
        long audioPacketsLoss = 0;
        long audioPacketsSent = 0;
        long framesDecoded = 0;
        long insertedSamplesForDeceleration = 0;
        long removedSamplesForAcceleration = 0;
    }

    /**
     * getValue gives the string written into each record's type field, for example start yields
     * "quality.start".
     */
    public enum QualityType {

        start("quality.start"),
        middle("quality.middle"),
        end("quality.end");

        private final String value;

        QualityType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public RemonQuality(QualityEnvironment qualityEnv) {
        mQualityEnvironment = qualityEnv;
    }

    /**
     * endTime is set equal to startTime, so ending the session with no middle reports gives a
     * zero-length span.
     */
    public void startQuality(String sessionId, String channelid, String channelType, Config config) {

        startTime = System.currentTimeMillis();
        endTime = startTime;

        qualityStart.type = QualityType.start.getValue();
        qualityStart.chId = channelid;
        qualityStart.chType = channelType;
        qualityStart.sessionId = sessionId;
        qualityStart.state = RemonState.INIT;

        // With a null config, svcId and logLevel keep whatever an earlier call left, and stats
        // stays empty after the clear below.
        if (config != null) {
            qualityStart.svcId = config.serviceId;
            qualityStart.logLevel = String.valueOf(config.logLevel);
        }

        qualityStart.env = mQualityEnvironment;
        // Clearing stops a restarted session from carrying the previous session's config map.
        qualityStart.stats.clear();

        if (config != null) {

            HashMap<String, Object> info = new HashMap<>();

            HashMap<String, Object> rtc = new HashMap<>();
            rtc.put("iceServers", config.getIceServers());
            rtc.put("audioType", config.audioType);
            rtc.put("simulcast", config.isSimulcast());
            // sdpSemantics is fixed here, and media below always reports audio as true while video
            // follows config.videoCall.
            rtc.put("sdpSemantics", "plan-B");

            HashMap<String, Object> sig = new HashMap<>();
            sig.put("url", config.socketUrl);

            HashMap<String, Object> appserver = new HashMap<>();
            appserver.put("url", config.restHost);

            HashMap<String, Object> logServer = new HashMap<>();
            logServer.put("url", config.logUrl);

            HashMap<String, Object> info_cred = new HashMap<>();
            info_cred.put("key", config.key);
            info_cred.put("serviceId", config.serviceId);

            HashMap<String, Object> media = new HashMap<>();
            media.put("video", config.videoCall);
            media.put("audio", true);


            info.put("rtc", rtc);
            info.put("signalingServer", sig);
            info.put("appServer", appserver);
            info.put("logServer", logServer);
            info.put("credential", info_cred);
            info.put("media", media);

            // Everything sits under the single key "config.mobile", so a reader reaches the ICE
            // servers through "config.mobile", then "rtc", then "iceServers".
            qualityStart.stats.put("config.mobile", info);
        }
    }

    /**
     * Identity fields come from the start record, so without an earlier startQuality they are
     * null.
     */
    public void endQuality(RemonState state) {
        endTime = System.currentTimeMillis();

        qualityEnd.type = QualityType.end.getValue();
        qualityEnd.state = state;
        qualityEnd.chId = qualityStart.chId;
        qualityEnd.chType = qualityStart.chType;
        qualityEnd.sessionId = qualityStart.sessionId;
        qualityEnd.svcId = qualityStart.svcId;
        qualityEnd.logLevel = qualityStart.logLevel;

        qualityEnd.env = mQualityEnvironment;
        qualityEnd.stats.clear();

        // Example: start at 1000 ms, a middle report at 6000 and end at 9000 give startTime 1000
        // and endTime 9000, with the counters from the 6000 sample.
        qualityEnd.stats.put("startTime", startTime);
        qualityEnd.stats.put("endTime", endTime);
        qualityEnd.stats.put("channelId", qualityEnd.chId);
        qualityEnd.stats.put("type", qualityEnd.type);
        qualityEnd.stats.put("videoPacketsReceived", totalVideoPacketsReceived);
        qualityEnd.stats.put("videoPacketsLoss", totalVideoPacketsLoss);
        qualityEnd.stats.put("videoPacketsSent", totalVideoPacketsSent);
        qualityEnd.stats.put("audioPacketsReceived", totalAudioPacketsReceived);
        qualityEnd.stats.put("audioPacketsLoss", totalAudioPacketsLoss);
        qualityEnd.stats.put("audioPacketsSent", totalAudioPacketsSent);
        qualityEnd.stats.put("framesDecoded", totalFramesDecoded);
        qualityEnd.stats.put("insertedSamplesForDeceleration", totalInsertedSamplesForDeceleration);
        qualityEnd.stats.put("removedSamplesForAcceleration", totalRemovedSamplesForAcceleration);
    }

    public void middleQuality(
            long videoPacketsReceived, long videoPacketsLoss, long videoPacketsSent,
            long audioPacketsReceived, long audioPacketsLoss, long audioPacketsSent,
            long framesDecoded, long insertedSamplesForDeceleration, long removedSamplesForAcceleration
    ) {

        // Stamps both this sample and the running endTime with the same clock reading.
        endTime = System.currentTimeMillis();


        qualityMiddle.type = QualityType.middle.getValue();
        qualityMiddle.svcId = qualityStart.svcId;
        qualityMiddle.chId = qualityStart.chId;
        qualityMiddle.sessionId = qualityStart.sessionId;
        qualityMiddle.timestamp = endTime;
        qualityMiddle.videoPacketsReceived = videoPacketsReceived;
        qualityMiddle.videoPacketsLoss = videoPacketsLoss;
        qualityMiddle.videoPacketsSent = videoPacketsSent;
        qualityMiddle.audioPacketsReceived = audioPacketsReceived;
        qualityMiddle.audioPacketsLoss = audioPacketsLoss;
        qualityMiddle.audioPacketsSent = audioPacketsSent;
        qualityMiddle.framesDecoded = framesDecoded;
        qualityMiddle.insertedSamplesForDeceleration = insertedSamplesForDeceleration;
        qualityMiddle.removedSamplesForAcceleration = removedSamplesForAcceleration;

        // Plain assignment, not addition, so if successive calls pass 100 and then 250, the end
        // record reports 250.
        totalVideoPacketsReceived = videoPacketsReceived;
        totalVideoPacketsLoss = videoPacketsLoss;
        totalVideoPacketsSent = videoPacketsSent;
        totalAudioPacketsReceived = audioPacketsReceived;
        totalAudioPacketsLoss = audioPacketsLoss;
        totalAudioPacketsSent = audioPacketsSent;
        totalFramesDecoded = framesDecoded;
        totalInsertedSamplesForDeceleration = insertedSamplesForDeceleration;
        totalRemovedSamplesForAcceleration = removedSamplesForAcceleration;
    }

}

/*
 * Holds the fields of one session's log record; setters change them in place and getJsonKafkaLog
 * turns the current values into a Gson tree on each call. Because the same object keeps its
 * values, a field set once appears in every later record until it is set again.
 */
package com.draroria.sdk.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * The record sent with every log upload. The SDK updates its fields as the session goes on and
 * sends a JSON copy of it with each event.
 */
public class KafkaLog {
    /**
     * Static, so Gson skips it; it reaches the JSON through the sdkVersion field it initialises.
     */
    private static final String SDK_VERSION = "2.0.0";

    private String svcId;
    private String pId;
    private String chId;
    private String chType;
    private String os;
    private String osVersion;
    private String device;
    private String carrier;
    private String networkType;
    private String sdkVersion = SDK_VERSION;
    private String status;
    private String log;
    private String logLevel;
    private String errorCode;
    private String localCandidate;
    private String remoteCandidate;
    private HashMap<String, Object> meta;

    public KafkaLog() {
    }

    /**
     * A copy of the current fields as JSON, with the time it was taken; null fields are left out.
     */
    public JsonObject getJsonKafkaLog() {
        // Gson names each key after its field, such as svcId or pId, and by default drops null
        // fields; meta becomes a nested object.
        JsonObject json = new Gson().toJsonTree(this).getAsJsonObject();
        // The timestamp is added to this copy only, not stored, so each call gets the current
        // time.
        json.addProperty("timestamp", System.currentTimeMillis());
        return json;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSvcId(String svcId) {
        this.svcId = svcId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public void setChId(String chId) {
        this.chId = chId;
    }

    public void setChType(String chType) {
        this.chType = chType;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setLocalCandidate(String localCandidate) {
        this.localCandidate = localCandidate;
    }

    public void setRemoteCandidate(String remoteCandidate) {
        this.remoteCandidate = remoteCandidate;
    }

    public void setMeta(HashMap<String, Object> meta) {
        this.meta = meta;
    }
}

package com.draroria.sdk.data;

import com.google.gson.JsonObject;

/**
 * Body of a log upload: the log kind ("log", "health", "quality") and its record.
 */
public class LogMessage {
    private String type;
    private JsonObject log;

    public LogMessage(String type, JsonObject log) {
        this.type = type;
        this.log = log;
    }
}

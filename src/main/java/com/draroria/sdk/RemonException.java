package com.draroria.sdk;

/**
 * Error raised or reported by the SDK: its kind, a numeric code and a description.
 */
public class RemonException extends Exception {
    private final RemonError remonError;
    private final int errorCode;
    private final String description;

    public RemonException(RemonError error, int code, String description) {
        super(description);
        this.remonError = error;
        this.errorCode = code;
        this.description = description;
    }

    public RemonException(Throwable cause, RemonError error, int code, String description) {
        super(description, cause);
        this.remonError = error;
        this.errorCode = code;
        this.description = description;
    }

    public RemonError getRemonError() {
        return remonError;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDescription() {
        return description;
    }

    /**
     * One line for the error log: kind, code, description and, when present, the cause.
     */
    public String getRemonErrorLog() {
        String log = "[" + remonError + ":" + errorCode + "] " + description;
        if (getCause() != null) {
            log += " cause=" + getCause();
        }
        return log;
    }
}

package com.draroria.sdk.data;

/**
 * Kind of a signalling channel, as named in signalling messages.
 */
public enum ChannelType {
    VIEWER("VIEWER"),
    BROADCAST("BROADCAST"),
    ROOM("ROOM");

    private final String type;

    ChannelType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * The type named in a message; an unknown or missing name gives null.
     */
    public static ChannelType fromType(String type) {
        for (ChannelType t : values()) {
            if (t.type.equalsIgnoreCase(type)) {
                return t;
            }
        }
        return null;
    }
}

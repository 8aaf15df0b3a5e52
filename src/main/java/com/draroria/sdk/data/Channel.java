/*
 * Channel record as exchanged in signalling JSON, read by getChannel and written by toJson.
 */
package com.draroria.sdk.data;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Signalling channel: id given by the server, name given by its creator, type and media server
 * type.
 */
public class Channel implements Serializable {
    private String id;
    private String name;
    private ChannelType type;
    private String msType;

    public Channel(String id, String name, ChannelType type, String msType) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.msType = msType;
    }

    /**
     * Reads {"id","name","type","msType"}; missing values stay null.
     */
    public static Channel getChannel(JSONObject json) {
        // The type name is matched case-insensitively; an unknown or missing name leaves type
        // null, and a missing id, name or msType stays null.
        return new Channel(
                json.optString("id", null),
                json.optString("name", null),
                ChannelType.fromType(json.optString("type", "")),
                json.optString("msType", null));
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // On Android, putting a null value removes the key, so null fields are left out of the
            // JSON rather than written as null.
            json.put("id", id);
            json.put("name", name);
            json.put("type", type == null ? null : type.getType());
            json.put("msType", msType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getId() {
        return id;
    }

    public ChannelType getType() {
        return type;
    }

    public String getMsType() {
        return msType;
    }

    @Override
    public String toString() {
        return "Channel{id='" + id + "', name='" + name + "', type=" + type + ", msType='" + msType + "'}";
    }
}

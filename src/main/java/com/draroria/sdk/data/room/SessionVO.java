package com.draroria.sdk.data.room;

/**
 * One session (participant) of a room as the room server reports it.
 */
public class SessionVO {
    public String id;
    public String currChannel;
    public String note;
    public String sessionType;
    public boolean isOnline;
    public boolean camera;
    public boolean mic;
    public boolean isPublished;

    public SessionVO() {
    }
}

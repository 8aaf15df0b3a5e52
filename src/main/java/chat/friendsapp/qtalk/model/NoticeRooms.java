/*
 * Pairs a nested Rooms object with a createdAt string; with no setters, both are fixed by the
 * constructor or by JSON mapping.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NoticeRooms implements BaseModel {
    @Expose
    @SerializedName("room")
    Rooms room;

    @Expose
    @SerializedName("createdAt")
    String createdAt;

    public NoticeRooms(Rooms room, String createdAt) {
        this.room = room;
        this.createdAt = createdAt;
    }

    public Rooms getRoom() {
        return room;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}

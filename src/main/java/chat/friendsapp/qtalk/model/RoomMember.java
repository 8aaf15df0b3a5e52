/*
 * Maps a member record in which room and user are plain id strings, not nested objects as in
 * Member. All fields are read-only; with no constructor declared, they are filled only by JSON
 * mapping and otherwise stay null or false.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomMember implements BaseModel {
    @Expose
    @SerializedName("_id")
    String id;
    @Expose
    @SerializedName("room")
    String room;
    @Expose
    @SerializedName("user")
    String user;
    @Expose
    @SerializedName("owner")
    boolean owner;
    @Expose
    @SerializedName("lastReadAt")
    String lastReadAt;
    @Expose
    @SerializedName("permissions")
    List<String> permissions;

    public String getId() {
        return id;
    }

    public String getRoom() {
        return room;
    }

    public String getUser() {
        return user;
    }

    public boolean isOwner() {
        return owner;
    }

    public String getLastReadAt() {
        return lastReadAt;
    }

    public List<String> getPermissions() {
        return permissions;
    }
}

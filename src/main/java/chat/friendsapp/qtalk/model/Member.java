/*
 * Maps a member record in which room and user are nested objects (Rooms and User), not the plain
 * id strings that RoomMember uses. Only permissions can be changed after construction or JSON
 * mapping.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Member implements BaseModel {
    @Expose
    @SerializedName("_id")
    String id;
    @Expose
    @SerializedName("room")
    Rooms room;
    @Expose
    @SerializedName("user")
    User user;
    @Expose
    @SerializedName("owner")
    boolean owner;
    @Expose
    @SerializedName("lastReadAt")
    String lastReadAt;
    @Expose
    @SerializedName("permissions")
    List<String> permissions;

    /**
     * Sets only the user, so id, room, lastReadAt and permissions stay null and owner stays false
     * until they are filled.
     */
    public Member(User user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public Rooms getRoom() {
        return room;
    }

    public User getUser() {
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

    /**
     * Replaces the list reference itself; the old list is not copied or merged.
     */
    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }
}

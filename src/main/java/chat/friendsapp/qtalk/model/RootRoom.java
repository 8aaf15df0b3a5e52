/*
 * Maps a room shape close to Rooms but with parent as a plain string and without last message,
 * pin, star, restriction or freezing fields. It does not implement BaseModel, unlike Room and
 * Rooms, and all of its fields are read-only.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RootRoom {

    @Expose
    @SerializedName("_id")
    String id;

    @Expose
    @SerializedName("name")
    String name;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("tags")
    List<String> tags;

    @Expose
    @SerializedName("verifiedAt")
    String verifiedAt;

    @Expose
    @SerializedName("owner")
    User owner;

    /**
     * memberCount, unreadCount and seq are ints that stay 0 when missing from the JSON.
     */
    @Expose
    @SerializedName("memberCount")
    int memberCount;

    @Expose
    @SerializedName("unreadCount")
    int unreadCount;

    @Expose
    @SerializedName("permissions")
    List<String> permissions;

    @Expose
    @SerializedName("seq")
    int seq;

    @Expose
    @SerializedName("private")
    boolean isPrivate;

    /**
     * A String here, so Gson fails if the JSON holds an object under parent, since it cannot map
     * an object to a String.
     */
    @Expose
    @SerializedName("parent")
    String parent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getVerifiedAt() {
        return verifiedAt;
    }

    public User getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public int getSeq() {
        return seq;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public String getParent() {
        return parent;
    }
}

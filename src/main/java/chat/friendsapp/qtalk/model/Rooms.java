/*
 * Maps a room as received from JSON, including its last and pinned messages, owner, counts,
 * permission and restriction lists, and a parent that is itself a Rooms, so rooms can nest. Almost
 * every field is read through a getter; only pinnedMessage and freezingHours have setters, and
 * star_check is a public field changed directly. The class declares no constructor, so instances
 * built in code start with null references, zero counts and false flags.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Rooms implements BaseModel {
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
    @SerializedName("lastMessageCreatedAt")
    String lastMessageCreatedAt;

    @Expose
    @SerializedName("lastMessage")
    LastMessage lastMessage;

    @Expose
    @SerializedName("pinnedMessage")
    PinnedMessage pinnedMessage;

    @Expose
    @SerializedName("pinnedMessagePinnedAt")
    String pinnedMessagePinnedAt;

    @Expose
    @SerializedName("owner")
    User owner;

    /**
     * memberCount, unreadCount and seq are ints, so they read 0 when the JSON lacks them.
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
    @SerializedName("restrictions")
    List<String> restrictions;

    @Expose
    @SerializedName("seq")
    int seq;

    @Expose
    @SerializedName("private")
    boolean isPrivate;

    /**
     * Holds a whole nested Rooms, whereas RootRoom keeps parent as a plain string.
     */
    @Expose
    @SerializedName("parent")
    Rooms parent;

    @Expose
    @SerializedName("starred")
    boolean starred;

    /**
     * Declared as ArrayList rather than List, so the getter and setter tie callers to that
     * concrete type.
     */
    @Expose
    @SerializedName("freezingHours")
    ArrayList<Integer> freezingHours;

    /**
     * 스타 버튼 적용 여부
     */
    @Expose
    @SerializedName("star_check")
    public boolean star_check = false;

    /**
     * Uses get rather than is for the boolean starred; star_check is a separate field with its own
     * JSON key.
     */
    public boolean getStarred() {
        return starred;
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

    public String getLastMessageCreatedAt() {
        return lastMessageCreatedAt;
    }

    public LastMessage getLastMessage() {
        return lastMessage;
    }

    public User getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getId() {
        return id;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public List<String> getRestrictions() { return restrictions; }

    public int getSeq() {
        return seq;
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public Rooms getParent() {
        return parent;
    }

    public String getPinnedMessagePinnedAt() {
        return pinnedMessagePinnedAt;
    }

    public PinnedMessage getPinnedMessage() {
        return pinnedMessage;
    }

    /**
     * Replaces the pinned message in place, so other holders of this Rooms see the change;
     * pinnedMessagePinnedAt is not updated with it.
     */
    public void setPinnedMessage(PinnedMessage pinnedMessage) {
        this.pinnedMessage = pinnedMessage;
    }

    public ArrayList<Integer> getFreezingHours() {
        return freezingHours;
    }

    public void setFreezingHours(ArrayList<Integer> freezingHours) {
        this.freezingHours = freezingHours;
    }
}

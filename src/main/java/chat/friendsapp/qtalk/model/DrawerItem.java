/*
 * Gson-mapped entry tagged by a type string and a title. It carries whichever payload fits: users,
 * members, messages, a room id string or a Rooms object. Each constructor sets type and title plus
 * at most one list. users is filled only by deserialization. room and objectRoom are filled only
 * through their setters or by deserialization. Getters return the stored list references directly,
 * so callers share the same lists.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DrawerItem implements BaseModel {
    @SerializedName("type")
    @Expose
    String type;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("users")
    @Expose
    List<User> users;

    @SerializedName("members")
    @Expose
    List<Member> members;

    @SerializedName("messages")
    @Expose
    List<Message> messages;

    @SerializedName("room")
    @Expose
    String room;

    @SerializedName("objectRoom")
    @Expose
    Rooms objectRoom;

    public DrawerItem(String type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * The list comes first here but last in the messages constructor. This keeps the two overloads
     * distinct, because after erasure both would otherwise be (List, String, String).
     */
    public DrawerItem(List<Member> members, String type, String title) {
        this.type = type;
        this.title = title;
        this.members = members;
    }

    public DrawerItem(String type, String title, List<Message> messages) {
        this.type = type;
        this.title = title;
        this.messages = messages;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<User> getUsers() {
        return users;
    }

    public List<Member> getMembers() {
        return members;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public Rooms getObjectRoom() {
        return objectRoom;
    }

    public void setObjectRoom(Rooms objectRoom) {
        this.objectRoom = objectRoom;
    }
}

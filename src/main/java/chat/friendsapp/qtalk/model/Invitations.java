/*
 * Gson-mapped invitation record that links a Rooms object, an author User, an email string and an
 * invitation token string. There is no constructor or setter, so instances come from
 * deserialization and are read through getters.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Invitations implements BaseModel{

    @SerializedName("room")
    @Expose
    Rooms room;

    @SerializedName("author")
    @Expose
    User author;

    @SerializedName("email")
    @Expose
    String email;
    @SerializedName("invitationToken")
    @Expose
    String invitationToken;

    public User getAuthor() {
        return author;
    }

    public String getEmail() {
        return email;
    }

    public String getInvitationToken() {
        return invitationToken;
    }

    public Rooms getRoom() {
        return room;
    }

}

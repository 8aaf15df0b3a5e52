/*
 * Plain data holder that Gson fills from JSON user objects, binding each field to the key named in
 * its @SerializedName. ApiService returns it from the user, friend and me endpoints and also
 * accepts it as a request body. Apart from name, devices and bithaoUsername, which have setters
 * below, the fields are exposed only through getters.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User implements BaseModel {
    @Expose
    @SerializedName("name")
    String name;
    @Expose
    @SerializedName("username")
    String username;
    @Expose
    @SerializedName("email")
    String email;
    @Expose
    @SerializedName("emailVerified")
    boolean emailVerified;
    @Expose
    @SerializedName("image")
    String image;
    @Expose
    @SerializedName("permissions")
    List<String> permissions;
    @Expose
    @SerializedName("_id")
    String id;
    @Expose
    @SerializedName("notificationKey")
    String notificationKey;
    /**
     * Holds a nested User under the "user" key, so one user object can wrap another; it stays null
     * when that key is absent from the JSON.
     */
    @Expose
    @SerializedName("user")
    User user;
    /**
     * Primitive flags such as this one and emailVerified read as false when their key is missing,
     * since Gson leaves absent fields at their default values.
     */
    @Expose
    @SerializedName("owner")
    boolean owner;
    @Expose
    @SerializedName("devices")
    List<String> devices;
    @Expose
    @SerializedName("rootRoom")
    Rooms rootRoom;
    @Expose
    @SerializedName("influence")
    Influence influence;
    @Expose
    @SerializedName("bithaoUsername")
    String bithaoUsername;
    @Expose
    @SerializedName("phoneNumber")
    String phoneNumber;

    /**
     * This constructor sets only name; every other field stays null or false until Gson fills it
     * or a setter runs.
     */
    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public boolean getEmailVerified() {
        return emailVerified;
    }

    public String getImage() {
        return image;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getId() {
        return id;
    }

    public String getNotificationKey() {
        return notificationKey;
    }

    public boolean isOwner() {
        return owner;
    }

    public User getUser() {
        return user;
    }

    public List<String> getDevices() {
        return devices;
    }

    public Rooms getRootRoom() {
        return rootRoom;
    }

    public Influence getInfluence() {
        return influence;
    }

    public String getBithaoUsername() {
        return bithaoUsername;
    }

    public void setBithaoUsername(String bithaoUsername) {
        this.bithaoUsername = bithaoUsername;
    }

    public void setDevices(List<String> devices) {
        this.devices = devices;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

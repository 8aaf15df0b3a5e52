/*
 * Holds profile data: id, image, createdAt, and a flag from the JSON key private, which is a Java
 * keyword and is therefore stored as privateValue. Every field has both a getter and a setter.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile implements BaseModel {
    @Expose
    @SerializedName("_id")
    String id;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("createdAt")
    String createdAt;

    @Expose
    @SerializedName("private")
    boolean privateValue;

    /**
     * The only constructor takes all four values, so code building a Profile must supply each one.
     */
    public Profile(String id, String image, String createdAt, boolean privateValue) {
        this.id = id;
        this.image = image;
        this.createdAt = createdAt;
        this.privateValue = privateValue;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Uses get rather than is for the boolean, so bean-style tools see a property named
     * privateValue.
     */
    public boolean getPrivateValue() {
        return privateValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setPrivateValue(boolean privateValue) {
        this.privateValue = privateValue;
    }
}

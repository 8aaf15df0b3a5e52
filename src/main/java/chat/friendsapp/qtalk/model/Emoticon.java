/*
 * Gson-mapped emoticon with an id from the JSON key _id and an image string. The constructor sets
 * only image, so id stays null for instances built in code.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Emoticon implements BaseModel{
    @SerializedName("_id")
    @Expose
    String id;

    @SerializedName("image")
    @Expose
    String image;

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }

    public Emoticon(String image) {
        this.image = image;
    }
}

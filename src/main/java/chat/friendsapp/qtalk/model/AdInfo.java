/*
 * Immutable pair of a room string and an image string, mapped by Gson from the JSON keys room and
 * image. After construction only getters exist, so neither value can be changed.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdInfo implements BaseModel {
    @SerializedName("room")
    @Expose
    String room;
    @SerializedName("image")
    @Expose
    String image;

    public AdInfo(String room, String image) {
        this.room = room;
        this.image = image;
    }

    public String getRoom() {
        return room;
    }

    public String getImage() {
        return image;
    }
}

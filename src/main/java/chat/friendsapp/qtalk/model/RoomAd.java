/*
 * Holds the title, description, image and url that Gson reads under keys of the same names. The
 * class declares no constructor or setter, so callers read the ad only through its four getters.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ad a room shows above its chat.
 */
public class RoomAd implements BaseModel {
    @SerializedName("title")
    @Expose
    String title;
    @SerializedName("description")
    @Expose
    String description;
    @SerializedName("image")
    @Expose
    String image;
    @SerializedName("url")
    @Expose
    String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}

package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home ad: the image shown and the url it leads to (the ad room's id).
 */
public class Ad implements BaseModel {
    @SerializedName("image")
    @Expose
    String image;
    @SerializedName("url")
    @Expose
    String url;

    public Ad(String image, String url) {
        this.image = image;
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}

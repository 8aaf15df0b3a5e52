/*
 * Holds the four preview values Gson reads from a message's payload under "title", "description",
 * "url" and "image". The class declares no constructor or setter, so its values come from
 * deserialization and callers read them through the getters.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Link preview of a message; any key absent from the payload stays null.
 */
public class Og implements BaseModel {
    @SerializedName("title")
    @Expose
    String title;
    @SerializedName("description")
    @Expose
    String description;
    @SerializedName("url")
    @Expose
    String url;
    @SerializedName("image")
    @Expose
    String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}

/*
 * Recursive model in one of two shapes: a single entry with a name and a url, or a group that
 * holds a list of ImageFile children. Each constructor fills one shape and leaves the other fields
 * null, although Gson may fill any of them.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageFile implements BaseModel {
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("url")
    @Expose
    String url;
    @SerializedName("images")
    @Expose
    List<ImageFile> images;

    public ImageFile(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public ImageFile(List<ImageFile> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public List<ImageFile> getImages() {
        return images;
    }
}

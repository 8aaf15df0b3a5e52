/*
 * Immutable link entry made of an image string, a url string and a boolean inAppBrowser flag. Gson
 * maps it from the keys image, url and inAppBrowser. If that key is absent, the primitive flag
 * keeps its default of false.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExternalLink implements BaseModel {
    @SerializedName("image")
    @Expose
    String image;
    @SerializedName("url")
    @Expose
    String url;
    @SerializedName("inAppBrowser")
    @Expose
    boolean inAppBrowser;

    public ExternalLink(String image, String url, boolean inAppBrowser) {
        this.image = image;
        this.url = url;
        this.inAppBrowser = inAppBrowser;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public boolean isInAppBrowser() {
        return inAppBrowser;
    }
}

/*
 * Holds the iOS and Android version strings, plus the two named Min, that ApiService.getAppVersion
 * reads from api/app-version. The values stay raw strings, and nothing here parses or compares
 * them.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Version implements BaseModel {
    @Expose
    @SerializedName("ios")
    String ios;
    @Expose
    @SerializedName("iosMin")
    String iosMin;
    @Expose
    @SerializedName("android")
    String android;
    @Expose
    @SerializedName("androidMin")
    String androidMin;

    public String getIos() {
        return ios;
    }

    public String getIosMin() {
        return iosMin;
    }

    public String getAndroid() {
        return android;
    }

    public String getAndroidMin() {
        return androidMin;
    }
}

/*
 * Gson-mapped setting record with an id read from the JSON key _id and a nested value object. That
 * object carries an adId and a list of tags. Both levels are read-only through getters. Any key
 * missing from the JSON leaves its field null.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppSetting implements BaseModel {

    @SerializedName("_id")
    @Expose
    String id;
    @SerializedName("value")
    @Expose
    AppInfo value;

    public String getId() {
        return id;
    }

    public AppInfo getValue() {
        return value;
    }

    /**
     * This is an inner, non-static class, so building one outside deserialization needs an
     * enclosing AppSetting instance.
     */
    public class AppInfo implements BaseModel{
        @SerializedName("adId")
        @Expose
        String adId;

        @SerializedName("tags")
        @Expose
        List<String> tags;

        public String getAdId() {
            return adId;
        }

        public List<String> getTags() {
            return tags;
        }
    }
}

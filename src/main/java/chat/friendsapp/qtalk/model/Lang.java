/*
 * Row made of a lang string, a key string and an int imageresource. The constructor takes key
 * before imageresource, which differs from the field order, so calls must pass (lang, key,
 * imageresource).
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lang implements BaseModel{
    @SerializedName("lang")
    @Expose
    String lang;

    @SerializedName("imageresource")
    @Expose
    int imageresource;

    @SerializedName("key")
    @Expose
    String key;



    public Lang(String lang, String key, int imageresource){
        this.lang = lang;
        this.imageresource = imageresource;
        this.key = key;
    }

    public String getLang() {
        return lang;
    }

    public int getImageresource() {
        return imageresource;
    }

    public String getKey() {
        return key;
    }

}

/*
 * Wraps one title string, set by the constructor and mapped to the JSON key title.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TitleData implements BaseModel {
    @Expose
    @SerializedName("title")
    String title;

    public TitleData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

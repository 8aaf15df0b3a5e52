/*
 * Wraps one name string, set by the constructor and mapped to the JSON key name.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tag implements BaseModel {
    @Expose
    @SerializedName("name")
    String name;

    public Tag(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

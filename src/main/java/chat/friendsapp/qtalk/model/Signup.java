/*
 * Maps one id from the JSON key _id, returned by getId.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Signup implements BaseModel {
    @Expose
    @SerializedName("_id")
    String id;

    public String getId() {
        return id;
    }
}

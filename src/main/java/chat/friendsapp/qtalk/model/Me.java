/*
 * Wraps a single User under the JSON key user; the constructor sets it and getUser returns that
 * same reference.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Me implements BaseModel {
    @Expose
    @SerializedName("user")
    User user;

    public Me(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}

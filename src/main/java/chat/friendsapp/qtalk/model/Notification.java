/*
 * Holds one boolean from the JSON key notification; it reads false when the key is absent.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification implements BaseModel {
    @Expose
    @SerializedName("notification")
    boolean notification;

    public boolean isNotification() {
        return notification;
    }
}

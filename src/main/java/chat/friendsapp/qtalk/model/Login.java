/*
 * Holds one string mapped from the JSON key token, readable only through getToken.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Login implements BaseModel {
    @Expose
    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }
}

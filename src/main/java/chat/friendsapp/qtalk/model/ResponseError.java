/*
 * Maps one string from the JSON key message, returned unchanged by getMessage.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseError implements BaseModel {
    @Expose
    @SerializedName("message")
    String message;

    public String getMessage() {
        return message;
    }
}

/*
 * Carries the viewer count and timestamp that ApiService.putPing returns for a room's livecast;
 * viewers reads 0 when the key is absent.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewCount implements BaseModel {
    @Expose
    @SerializedName("viewers")
    int viewers;
    @Expose
    @SerializedName("createdAt")
    String createdAt;

    public int getViewers() {
        return viewers;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}

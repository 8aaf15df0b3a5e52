/*
 * Describes one livecast entry from the list that ApiService.getVideos returns for a room, with
 * each field bound by Gson to its JSON key. Sizes, durations and timestamps stay strings, so any
 * arithmetic or date handling falls to the callers.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video implements BaseModel {
    @Expose
    @SerializedName("roomId")
    String roomId;
    @Expose
    @SerializedName("url")
    String url;
    @Expose
    @SerializedName("_id")
    String id;
    @Expose
    @SerializedName("thumbnail")
    String thumbnail;
    /**
     * Because this is a String, a JSON number under this key arrives in its text form.
     */
    @Expose
    @SerializedName("filesize")
    String filesize;
    @Expose
    @SerializedName("duration")
    String duration;
    @Expose
    @SerializedName("createdAt")
    String createdAt;

    public String getId() {
        return id;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getFilesize() {
        return filesize;
    }

    public String getDuration() {
        return duration;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}

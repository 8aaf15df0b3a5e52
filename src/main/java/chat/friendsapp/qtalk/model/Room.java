/*
 * Holds a room summary set once through the constructor: name, count, tags, image and a star flag,
 * with no setters. Unlike Rooms, count and tags are single strings rather than a number and a
 * list.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Room implements BaseModel {
    @Expose
    @SerializedName("name")
    String name;
    @Expose
    @SerializedName("count")
    String count;
    @Expose
    @SerializedName("tags")
    String tags;
    @Expose
    @SerializedName("image")
    String image;
    @Expose
    @SerializedName("isStar")
    boolean isStar;

    public Room(String name, String count, String tags, String image, boolean isStar) {
        this.name = name;
        this.count = count;
        this.tags = tags;
        this.image = image;
        this.isStar = isStar;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getTags() {
        return tags;
    }

    public String getImage() {
        return image;
    }

    /**
     * Reads the field mapped from the JSON key isStar; Rooms uses starred and star_check instead.
     */
    public boolean isStar() {
        return isStar;
    }
}

/*
 * Gson-mapped pair of int counts, roomCount and memberCount, exposed read-only. A JSON key that is
 * missing leaves its count at zero.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Influence implements BaseModel {

    @SerializedName("roomCount")
    @Expose
    int roomCount;
    @SerializedName("memberCount")
    @Expose
    int memberCount;

    public int getRoomCount() {
        return roomCount;
    }

    public int getMemberCount() {
        return memberCount;
    }
}

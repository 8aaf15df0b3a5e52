package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member's rating: value is the rating one user gave another (1, -1 or 0), point the member's
 * total. Sent with to, from and value set.
 */
public class Reputation implements BaseModel {
    @SerializedName("to")
    @Expose
    String to;
    @SerializedName("from")
    @Expose
    String from;
    @SerializedName("value")
    @Expose
    int value;
    @SerializedName("point")
    @Expose
    int point;

    public Reputation() {
    }

    public int getValue() {
        return value;
    }

    public int getPoint() {
        return point;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setValue(int value) {
        this.value = value;
    }
}

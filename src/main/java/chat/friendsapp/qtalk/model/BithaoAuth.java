/*
 * Mutable Gson-mapped holder for three strings, bithaoId, bithaoKey and talkId, each with a getter
 * and a setter. Values can be filled by deserialization or set one at a time. No field is checked,
 * so any of them may be null.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BithaoAuth implements BaseModel{
    @SerializedName("bithaoId")
    @Expose
    String bithaoId;


    @SerializedName("bithaoKey")
    @Expose
    String bithaoKey;

    @SerializedName("talkId")
    @Expose
    String talkId;


    public String getBithaoId() {
        return bithaoId;
    }

    public void setBithaoId(String bithaoId) {
        this.bithaoId = bithaoId;
    }

    public String getBithaoKey() {
        return bithaoKey;
    }

    public void setBithaoKey(String bithaoKey) {
        this.bithaoKey = bithaoKey;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }
}

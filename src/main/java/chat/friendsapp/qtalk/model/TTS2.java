package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One text of a spoken message with its language; a message's list holds the source first and
 * the translation second.
 */
public class TTS2 implements BaseModel {
    @SerializedName("lang")
    @Expose
    String lang;
    @SerializedName("text")
    @Expose
    String text;

    public TTS2(String lang, String text) {
        this.lang = lang;
        this.text = text;
    }

    public String getLang() {
        return lang;
    }

    public String getText() {
        return text;
    }
}

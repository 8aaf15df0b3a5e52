/*
 * Maps the same three strings as TTS (lang, speech and text) but declares no constructor, so
 * values come only from JSON mapping.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TTSData implements BaseModel {
    @Expose
    @SerializedName("lang")
    String lang;

    @Expose
    @SerializedName("speech")
    String speech;

    @Expose
    @SerializedName("text")
    String text;

    public String getLang() {
        return lang;
    }

    public String getSpeech() {
        return speech;
    }

    public String getText() {
        return text;
    }
}

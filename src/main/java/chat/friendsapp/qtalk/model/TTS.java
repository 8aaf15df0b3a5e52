/*
 * Holds lang, speech and text strings fixed by the constructor, whose argument order (lang,
 * speech, text) differs from the field order. TTSData maps the same three keys but has no
 * constructor.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TTS implements BaseModel {
    @Expose
    @SerializedName("speech")
    String speech;

    @Expose
    @SerializedName("text")
    String text;

    @Expose
    @SerializedName("lang")
    String lang;

    public TTS(String lang, String speech, String text) {
        this.lang = lang;
        this.speech = speech;
        this.text = text;
    }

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

/*
 * Maps the same four JSON keys as Trans (original, detectedSourceLanguage, targetLanguage and
 * translated) but declares no constructor, so an instance built in code has all four null and only
 * JSON mapping fills them.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Translation implements BaseModel {
    @Expose
    @SerializedName("original")
    String original;

    @Expose
    @SerializedName("detectedSourceLanguage")
    String detectedSourceLanguage;

    @Expose
    @SerializedName("targetLanguage")
    String targetLanguage;

    @Expose
    @SerializedName("translated")
    String translated;

    public String getDetectedSourceLanguage() {
        return detectedSourceLanguage;
    }

    public String getOriginal() {
        return original;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public String getTranslated() {
        return translated;
    }
}

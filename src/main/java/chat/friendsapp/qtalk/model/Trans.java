/*
 * Holds four strings (original, detectedSourceLanguage, targetLanguage, translated), set once by
 * the constructor. The constructor takes detectedSourceLanguage before original, unlike the field
 * order, and since both are strings, swapping them still compiles. Translation maps the same JSON
 * keys without a constructor.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trans implements BaseModel {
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

    public Trans(String detectedSourceLanguage, String original, String targetLanguage, String translated) {
        this.detectedSourceLanguage = detectedSourceLanguage;
        this.original = original;
        this.targetLanguage = targetLanguage;
        this.translated = translated;
    }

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

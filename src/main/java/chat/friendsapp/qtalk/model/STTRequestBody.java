/*
 * Builds a request body from two nested parts, Config and Audio, each created by its constructor
 * and attached through setConfig and setAudio. A part never attached stays null.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class STTRequestBody implements BaseModel {
    @Expose
    @SerializedName("config")
    Config config;

    @Expose
    @SerializedName("audio")
    Audio audio;

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    /**
     * Static nested, so it can be created without an outer instance, unlike the inner classes in
     * STTResult.
     */
    public static class Audio implements BaseModel {
        @Expose
        @SerializedName("content")
        String content;

        public Audio(String content) {
            this.content = content;
        }
    }

    public static class Config implements BaseModel {
        @Expose
        @SerializedName("encoding")
        String encoding;

        @Expose
        @SerializedName("sampleRateHertz")
        int sampleRateHertz;

        @Expose
        @SerializedName("languageCode")
        String languageCode;

        @Expose
        @SerializedName("enableWordTimeOffsets")
        boolean enableWordTimeOffsets;

        /**
         * Takes every setting at once; nothing can be changed afterwards since Config has no
         * setters.
         */
        public Config(String encoding, int sampleRateHertz, String languageCode, boolean enableWordTimeOffsets) {
            this.encoding = encoding;
            this.sampleRateHertz = sampleRateHertz;
            this.languageCode = languageCode;
            this.enableWordTimeOffsets = enableWordTimeOffsets;
        }
    }
}

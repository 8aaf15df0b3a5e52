/*
 * Maps a nested result: a list of STT entries, each with a list of Alternative entries holding one
 * transcript string. Both nested types are inner classes with only getters, so reaching a
 * transcript means walking results, then alternatives, where either list may be null or empty.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class STTResult implements BaseModel {
    @Expose
    @SerializedName("results")
    List<STT> results;

    public List<STT> getResults() {
        return results;
    }

    public class STT implements BaseModel {
        @Expose
        @SerializedName("alternatives")
        List<Alternative> alternatives;

        public List<Alternative> getAlternatives() {
            return alternatives;
        }

        public class Alternative implements BaseModel {
            @Expose
            @SerializedName("transcript")
            String transcript;

            public String getTranscript() {
                return transcript;
            }
        }
    }
}

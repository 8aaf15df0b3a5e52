/*
 * Gson-mapped message summary: id from _id, text, author, an image string, an Emoticon and a
 * QTalkFile. It has no constructor or setters, so any field absent from the JSON stays null.
 * Callers that read any payload field must handle null.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastMessage implements BaseModel {
    @SerializedName("text")
    @Expose
    String text;
    @SerializedName("_id")
    @Expose
    String id;
    @SerializedName("author")
    @Expose
    User author;
    @SerializedName("image")
    @Expose
    String image;
    @SerializedName("emoticon")
    @Expose
    Emoticon emoticon;
    @SerializedName("file")
    @Expose
    QTalkFile file;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public User getAuthor(){
        return author;
    }

    public String getImage() {
        return image;
    }

    public Emoticon getEmoticon() {
        return emoticon;
    }

    public QTalkFile getFile() {
        return file;
    }
}

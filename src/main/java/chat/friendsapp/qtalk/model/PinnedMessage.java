/*
 * Maps a pinned message: _id, text, image, author, a nested File with name and url, emoticon and
 * createdAt. Only createdAt, text and _id can be changed after creation, through their setters.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PinnedMessage implements BaseModel {
    @Expose
    @SerializedName("_id")
    String _id;

    @Expose
    @SerializedName("text")
    String text;

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("author")
    User author;

    @Expose
    @SerializedName("file")
    File file;

    @Expose
    @SerializedName("emoticon")
    Emoticon emoticon;

    @Expose
    @SerializedName("createdAt")
    String createdAt;


    /**
     * Inner, not static, class, so building a File in code needs an enclosing PinnedMessage, as in
     * pinned.new File(); Message uses QTalkFile for the same purpose instead.
     */
    public class File implements BaseModel {
        @Expose
        @SerializedName("name")
        String name;

        @Expose
        @SerializedName("url")
        String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    public String get_id() {
        return _id;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public User getAuthor() {
        return author;
    }

    public Emoticon getEmoticon() {
        return emoticon;
    }

    public File getFile() {
        return file;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * With no constructor declared, these setters are the only way code fills fields; image,
     * author, file and emoticon come only from JSON mapping.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}

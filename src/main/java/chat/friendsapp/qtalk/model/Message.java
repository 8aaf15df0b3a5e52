/*
 * Models one chat message mapped from JSON, with optional parts (text, image, file, emoticon, tts,
 * og, bithaoRemittance, action) that are null when absent. Each constructor fills a different
 * subset of fields for messages built in code; id, createdAt and deletedAt can be set later
 * through their setters. Alongside the mapped fields it carries list state (isHeader, isLast,
 * unread_check, position) that has no @Expose and no JSON name.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Message implements BaseModel {
    @Expose
    @SerializedName("_id")
    String id;
    @Expose
    @SerializedName("text")
    String text;
    @Expose
    @SerializedName("room")
    String room;
    @Expose
    @SerializedName("author")
    User author;
    @Expose
    @SerializedName("createdAt")
    String createdAt;
    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("file")
    QTalkFile file;

    @Expose
    @SerializedName("emoticon")
    Emoticon emoticon;

    @Expose
    @SerializedName("tts")
    List<TTS2> tts;

    @Expose
    @SerializedName("og")
    Og og;

    @Expose
    @SerializedName("deletedAt")
    String deletedAt;

    @Expose
    @SerializedName("bithaoRemittance")
    String bithaoRemittance;

    @Expose
    @SerializedName("action")
    String action;

    boolean isHeader;
    boolean isLast = false;

    //방 - 안읽은 수
    public int unread_check = 0;
    public int position;

    /**
     * Builds a message carrying only an unread count; every mapped field stays null.
     */
    public Message(int unread_check){
        this.unread_check = unread_check;
    }

    public Message(User author, QTalkFile file) {
        this.author = author;
        this.file = file;
    }

    public Message(User author, String text) {
        this.text = text;
        this.author = author;
    }

    public Message(User author, String text, Emoticon emoticon) {
        this.text = text;
        this.author = author;
        this.emoticon = emoticon;
    }

    /**
     * Unlike the two-argument file constructor, this one also records the room id.
     */
    public Message(User author, String room, QTalkFile file) {
        this.author = author;
        this.room = room;
        this.file = file;
    }

    /**
     * The four (User, String, X) constructors differ only in the type of the last argument, so a
     * call passing a bare null there is ambiguous and will not compile without a cast.
     */
    public Message(User author, String text, String image) {
        this.text = text;
        this.author = author;
        this.image = image;
    }

    public Message(User author, String text, List<TTS2> tts) {
        this.text = text;
        this.author = author;
        this.tts = tts;
    }

    /**
     * Takes id first; with argument order (String, String, User) the second string is text, not an
     * image as in the (User, String, String) form.
     */
    public Message(String id, String text, User author) {
        this.id = id;
        this.text = text;
        this.author = author;
    }

    public String getText() {
        return text;
    }

    public String getRoom() {
        return room;
    }

    public User getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public String getImage() {
        return image;
    }

    public QTalkFile getFile() {
        return file;
    }

    public Emoticon getEmoticon() {
        return emoticon;
    }

    public List<TTS2> getTts() {
        return tts;
    }

    /**
     * Named setTTS while the getter is getTts; it swaps in the given list reference.
     */
    public void setTTS(List<TTS2> tts) {
        this.tts = tts;
    }

    public Og getOg() {
        return og;
    }

    public String getBithaoRemittance() {
        return bithaoRemittance;
    }

    public String getAction() {
        return action;
    }

    /**
     * deletedAt is kept as the raw string; null means the message carries no deletion time.
     */
    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }
}

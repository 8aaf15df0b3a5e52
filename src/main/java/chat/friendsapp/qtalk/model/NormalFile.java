package chat.friendsapp.qtalk.model;

/**
 * A file row in the room drawer, made from a message's file name and url.
 */
public class NormalFile implements BaseModel {
    String name;
    String url;

    public NormalFile(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}

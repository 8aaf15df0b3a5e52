/*
 * One row of a list, discriminated by its type string. Each constructor stores one payload and
 * sets type to match it: a tag list gives "tag", and a title with isAllView and subType gives
 * "title". Rooms gives "room", Ad gives "ad", and ExternalLink gives "external_links". Check
 * getType before reading a payload, because the other payload fields stay null.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeViewData implements BaseModel {
    @SerializedName("title")
    private String title;
    @SerializedName("subType")
    private String subType;
    /**
     * Only the title constructor changes this flag. Every other constructor leaves it false.
     */
    @SerializedName("isAllView")
    private boolean isAllView = false;
    @SerializedName("type")
    private String type;
    @SerializedName("ad")
    private Ad ad;
    @SerializedName("rooms")
    private Rooms rooms;
    /**
     * The JSON key uses a hyphen (external-links), while the constructor sets type with an
     * underscore (external_links). The two strings are not interchangeable.
     */
    @SerializedName("external-links")
    private ExternalLink externalLinks;
    @SerializedName("tags")
    private List<BaseModel> tags;

    public HomeViewData(List<BaseModel> list) {
        this.tags = list;
        type = "tag";
    }

    public HomeViewData(String title, boolean isAllView, String subType) {
        this.title = title;
        this.isAllView = isAllView;
        this.type = "title";
        this.subType = subType;
    }

    public HomeViewData(Rooms rooms) {
        this.rooms = rooms;
        this.type = "room";
    }

    public HomeViewData(Ad ad) {
        this.ad = ad;
        this.type = "ad";
    }

    public HomeViewData(ExternalLink externalLink) {
        this.externalLinks = externalLink;
        this.type = "external_links";
    }

    public String getTitle() {
        return title;
    }

    public List<BaseModel> getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public Ad getAd() {
        return ad;
    }

    public boolean isAllView() {
        return isAllView;
    }

    public String getSubType() {
        return subType;
    }

    public Rooms getRooms() {
        return rooms;
    }

    public ExternalLink getExternalLinks() {
        return externalLinks;
    }
}

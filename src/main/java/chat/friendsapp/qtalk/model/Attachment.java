/*
 * Gson-mapped description of an attachment made of three strings: location, name and MIME type. No
 * constructor or setters are declared, so values come only from deserialization.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Attachment implements BaseModel{

    @SerializedName("location")
    @Expose
    String location;
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("mimeType")
    @Expose
    String mimeType;

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }

}

/*
 * Gson-mapped record that holds only a name string, read through one getter.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event implements BaseModel{

    @SerializedName("name")
    @Expose
    String name;

    public String getName() {
        return name;
    }

}

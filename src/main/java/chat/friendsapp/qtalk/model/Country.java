/*
 * Carries a country's name, dial code and ISO code, filled by Gson from the keys "name",
 * "dialCode" and "isoCode" or set together by the constructor; the class offers getters but no
 * setters.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the country list read from the assets.
 */
public class Country implements BaseModel {
    @SerializedName("name")
    @Expose
    String name;
    @SerializedName("dialCode")
    @Expose
    String dialCode;
    @SerializedName("isoCode")
    @Expose
    String isoCode;

    public Country(String name, String dialCode, String isoCode) {
        this.name = name;
        this.dialCode = dialCode;
        this.isoCode = isoCode;
    }

    public String getName() {
        return name;
    }

    public String getDialCode() {
        return dialCode;
    }

    public String getIsoCode() {
        return isoCode;
    }
}

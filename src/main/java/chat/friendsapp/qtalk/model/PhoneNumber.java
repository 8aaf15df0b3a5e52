/*
 * Carries a phone number set by the constructor, plus pinCode and token fields mapped from JSON
 * that have no getters or setters here.
 */
package chat.friendsapp.qtalk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PhoneNumber implements BaseModel {
    @Expose
    @SerializedName("phoneNumber")
    String phoneNumber;

    @Expose
    @SerializedName("pinCode")
    String pinCode;

    @Expose
    @SerializedName("token")
    String token;

    public PhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}

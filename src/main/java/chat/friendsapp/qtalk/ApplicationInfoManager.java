/*
 * Holds app-wide state in one lazily created, process-wide object: the signed-in user and member,
 * app settings, emoticons, rooms, the selected room and room owner, push room ids, a pending
 * upload URI and a country list. BaseApplication.onCreate stores the application Context here and
 * then calls buildCountries. The Context must be set before getUser, getCurrentLocale or
 * buildCountries run, since each of them dereferences it. Most members are plain getters and
 * setters. The two selection setters keep one earlier value that a later call can restore.
 */
package chat.friendsapp.qtalk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import chat.friendsapp.qtalk.activity.SplashActivity;
import chat.friendsapp.qtalk.model.AppSetting;
import chat.friendsapp.qtalk.model.Country;
import chat.friendsapp.qtalk.model.Emoticon;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/*app의 기본 설정값 및 인스턴스 값 저장*/
public class ApplicationInfoManager {

    /**
     * volatile makes sure the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ApplicationInfoManager instance;

    public static ApplicationInfoManager getInstance() {
        if (instance == null) {
            synchronized (ApplicationInfoManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new ApplicationInfoManager();
                }
            }
        }
        return instance;
    }

    private Context context;

    public Uri getBeUploadedUri() {
        return beUploadedUri;
    }

    public void setBeUploadedUri(Uri beUploadedUri) {
        this.beUploadedUri = beUploadedUri;
    }

    private Uri beUploadedUri;

    public User getUser() {
        String userToken = SharedPreferenceManager.getInstance().getUserToken(context);
        // When no User is held in memory but the stored token is non-empty, the splash screen is
        // launched. Null is still returned in that case, so callers must handle a null user.
        if (user == null && !userToken.equals("")) {
            Intent intent = SplashActivity.buildIntent(context);
            // NEW_TASK is required to start an activity from a non-activity Context such as the
            // application Context set in onCreate; CLEAR_TOP removes activities above an existing
            // splash instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return user;
        }else {
            return user;
        }
    }

    public void setUser(User user) {
        this.user = user;
    }

    private User user;
    private AppSetting appSetting;
    private List<Emoticon> emoticons;
    private List<Rooms> myRooms;

    private List<Country> countries;

    public AppSetting getAppSetting() {
        return appSetting;
    }

    public void setAppSetting(AppSetting appSetting) {
        this.appSetting = appSetting;
    }

    public Locale getCurrentLocale() {
        // From Android N (API 24) the configuration holds a locale list, and its first entry is
        // the user's top preference; older versions only have the single locale field.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            return context.getResources().getConfiguration().getLocales().get(0);
        }else{
            return context.getResources().getConfiguration().locale;
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private String currentRoomOwner = "";

    public String getCurrentRoomOwner() {
        return currentRoomOwner;
    }

    public void setCurrentRoomOwner(String value) {
        // Keeps one step of history. With nothing saved, a non-empty value saves the old owner and
        // switches to the new one. Once a value is saved, the next call restores it and ignores
        // its argument. Example: current "A", then set("B") gives current "B" and prev "A"; a
        // following set("C") gives current "A" and prev "". An empty value with nothing saved
        // clears both.
        if(prevRoomOwner.equals("")){
            if(value.equals("")){
                prevRoomOwner = "";
                currentRoomOwner = "";
            }else{
                prevRoomOwner = currentRoomOwner;
                currentRoomOwner = value;
            }
        }else{
            currentRoomOwner = prevRoomOwner;
            prevRoomOwner = "";
        }
    }

    private String selectRoom = "";
    private String prevSelectRoom = "";

    public String getSelectRoom() {
        return selectRoom;
    }

    public void setSelectRoom(String selectRoom) {
        // Uses the same one-step save and restore as setCurrentRoomOwner, applied to selectRoom
        // and prevSelectRoom.
        if(prevSelectRoom.equals("")){
            if(selectRoom.equals("")){
                prevSelectRoom = "";
                this.selectRoom = "";
            }else{
                prevSelectRoom = this.selectRoom;
                this.selectRoom = selectRoom;
            }
        }else{
            this.selectRoom = prevSelectRoom;
            prevSelectRoom = "";
        }
    }

    /**
     * Only setCurrentRoomOwner reads or writes this field; an empty string means no earlier owner
     * is saved.
     */
    private String prevRoomOwner = "";
    public List<Emoticon> getEmoticons() {
        return emoticons;
    }

    public void setEmoticons(List<Emoticon> emoticons) {
        this.emoticons = emoticons;
    }

    public List<Rooms> getMyRooms() {
        return myRooms;
    }

    public void setMyRooms(List<Rooms> myRooms) {
        this.myRooms = myRooms;
    }

    public String getOSLanguageForTTS(){
        return CommonUtils.getInstance().ttsLangFilter(getOSLanguage());
    }

    public String getOSLanguage(){
        return Locale.getDefault().getLanguage();
    }

    public String getSTTLanguage(){
        // Returns the filtered OS language when the filter yields a non-empty code, and falls back
        // to en-US otherwise.
        if(CommonUtils.getInstance().ttsLangFilter(getOSLanguage()).equals("")){
            return "en-US";
        }else{
            return CommonUtils.getInstance().ttsLangFilter(getOSLanguage());
        }
    }

    private String pushRoomId = "";
    public String getPushRoomId() {
        return pushRoomId;
    }

    public void setPushRoomId(String pushRoomId) {
        this.pushRoomId = pushRoomId;
    }

    private String pushRootRoom = "";
    public String getPushRootRoom() {
        return pushRootRoom;
    }

    public void setPushRootRoom(String pushRootRoom) {
        this.pushRootRoom = pushRootRoom;
    }

    private Member memberMe;

    public Member getMemberMe() {
        return memberMe;
    }

    public void setMemberMe(Member memberMe) {
        this.memberMe = memberMe;
    }

    private boolean hasCurrentRoomAd = false;

    public boolean isHasCurrentRoomAd() {
        return hasCurrentRoomAd;
    }

    public void setHasCurrentRoomAd(boolean hasCurrentRoomAd) {
        this.hasCurrentRoomAd = hasCurrentRoomAd;
    }

    private String tempLiveId;

    public String getTempLiveId() {
        return tempLiveId;
    }

    public void setTempLiveId(String tempLiveId) {
        this.tempLiveId = tempLiveId;
    }

    public List<Country> getCountries() {
        return countries;
    }

    /**
     * Parses assets/Countries.json, an object whose countries array holds name, dialCode and
     * isoCode strings, into Country objects in file order.
     */
    public void buildCountries(){
        try {
            InputStream is = context.getAssets().open("Countries.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();
            String json = new String(buffer, "UTF-8");
            JSONObject jo = new JSONObject(json);
            JSONArray ja = jo.getJSONArray("countries");
            // The list is created only after the outer object parses. A failure before this point
            // leaves countries null, and a bad entry later leaves a partial list; in both cases
            // the exception is only printed.
            countries = new ArrayList<>();

            for (int i = 0; i < ja.length(); i++) {
                JSONObject jco = ja.getJSONObject(i);
                String name = jco.getString("name");
                String dialCode = jco.getString("dialCode");
                String isoCode = jco.getString("isoCode");
                Country country = new Country(name, dialCode, isoCode);
                countries.add(country);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

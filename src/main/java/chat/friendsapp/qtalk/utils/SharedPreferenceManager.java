package chat.friendsapp.qtalk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The values the app keeps on the device: the user token, the invitation token waiting for a
 * log-in, the chat language choices and each room's notice state. Every getter answers "" when
 * nothing is stored.
 */
public class SharedPreferenceManager {
    private static final String PREFERENCES_NAME = "qtalk";
    private static final String KEY_USER_TOKEN = "userToken";
    private static final String KEY_INVITE_ROOM = "inviteRoom";
    private static final String KEY_LANG_PREFIX = "lang:";
    private static final String KEY_NOTICE_PREFIX = "notice:";

    private volatile static SharedPreferenceManager instance;

    public static SharedPreferenceManager getInstance() {
        if (instance == null) {
            synchronized (SharedPreferenceManager.class) {
                if (instance == null) {
                    instance = new SharedPreferenceManager();
                }
            }
        }
        return instance;
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getUserToken(Context context) {
        return getPreferences(context).getString(KEY_USER_TOKEN, "");
    }

    public void setUserToken(Context context, String token) {
        getPreferences(context).edit().putString(KEY_USER_TOKEN, token).apply();
    }

    public void clearUserToken(Context context) {
        getPreferences(context).edit().remove(KEY_USER_TOKEN).apply();
    }

    /**
     * Holds the invitation token of a deep link until the user has logged in.
     */
    public String getInviteRoom(Context context) {
        return getPreferences(context).getString(KEY_INVITE_ROOM, "");
    }

    public void setInviteRoom(Context context, String roomId) {
        getPreferences(context).edit().putString(KEY_INVITE_ROOM, roomId).apply();
    }

    /**
     * key is one of the chat language keys (src_key, src_lang, src_lang_name, dst_key,
     * dst_lang_name).
     */
    public String getLangKey(Context context, String key) {
        return getPreferences(context).getString(KEY_LANG_PREFIX + key, "");
    }

    public void setLangKey(Context context, String key, String value) {
        getPreferences(context).edit().putString(KEY_LANG_PREFIX + key, value).apply();
    }

    /**
     * Stored as "<state>:notice:<noticeText>", e.g. "false:notice:hello" once the notice was
     * hidden; a null text is written as "null".
     */
    public String getNoticeState(Context context, String roomId) {
        return getPreferences(context).getString(KEY_NOTICE_PREFIX + roomId, "");
    }

    public void setNoticeState(Context context, String roomId, boolean state, String noticeText) {
        getPreferences(context).edit().putString(KEY_NOTICE_PREFIX + roomId, state + ":notice:" + noticeText).apply();
    }
}

/*
 * Stateless helpers reached through one lazily created instance: screen unit conversion, soft
 * keyboard control, Glide option presets, conversion between the server's UTC timestamp strings
 * and display strings, OneSignal tag management for the user and chat rooms, Gson mapping of JSON
 * event payloads, language-code labels, version comparison, duration formatting, phone number
 * normalisation, ExoPlayer source building and Base64 file encoding. The class holds no state
 * besides its singleton, so its methods can be called in any order. The string-to-string date
 * converters return their input unchanged when it does not parse, while convertTZFormatToLongTime
 * returns 0.
 */
package chat.friendsapp.qtalk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.onesignal.OneSignal;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * partly constructed instance.
     */
    private volatile static CommonUtils instance;

    public static CommonUtils getInstance() {
        if (instance == null) {
            synchronized (CommonUtils.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from creating two instances.
                if (instance == null) {
                    instance = new CommonUtils();
                }
            }
        }
        return instance;
    }



    /**
     * Scales by the system display density and truncates toward zero: at density 2.0, 10.5 dp
     * gives 21 px.
     */
    public int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public int pxToDp(double px) {
        // Also truncates: at density 2.0, 15 px gives 7 dp, not 7.5.
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    //하단 키보드 사라지게 하는 메소드
    public void hideKeyboard(View view) {
        InputMethodManager imm = ((InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE));
        // The view only supplies the window token; flags 0 means no extra hide conditions.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    //View객체에 아무것도 없을때 사용 (Activity에서 사용한다 생각하면 됨)
    public void hideKeyboardNonView(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusView = activity.getCurrentFocus();
        // With no focused view, a fresh View is made only so there is an object to ask for a
        // window token; it is never attached to the activity.
        if (focusView == null) {
            focusView = new View(activity);
        }
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        InputMethodManager imm = ((InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (imm != null) imm.showSoftInput(view, 0);
    }

    public int getDrawableNormalResource(Context context, String src) {
        // getIdentifier returns 0 when no drawable of that name exists, so callers must treat 0 as
        // not found.
        int resourceId = context.getResources().getIdentifier(src, "drawable", context.getPackageName());

        return resourceId;

    }

    public int getDrawableResource(Context context, String src) {

        // The name is prefixed, so src "chat" resolves the drawable named icon_chat.
        int resourceId = context.getResources().getIdentifier("icon_" + src, "drawable", context.getPackageName());

        return resourceId;

    }

    @SuppressLint("CheckResult")
    public RequestOptions getGlideOptions() {
        RequestOptions options = new RequestOptions();
        // Glide's setters change this options object and return it, so ignoring the return value
        // is harmless, hence the CheckResult suppression; ALL caches both the source and the
        // transformed image on disk.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        return options.transforms(new CenterCrop());
    }

    @SuppressLint("CheckResult")
    public RequestOptions getGlideNormalOptions() {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        // Same caching as getGlideOptions, but FitCenter scales the whole image inside the target
        // instead of cropping it to fill.
        return options.transforms(new FitCenter());
    }

    public String getCurrentTime() {
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ApplicationInfoManager.getInstance().getCurrentLocale());
        // The time is written in GMT with a literal Z, the same pattern the parsing helpers below
        // read.
        transFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String time = transFormat.format(new Date());
        return time;
    }

    public String convertTimeToViewFormat(String apiData) {
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ApplicationInfoManager.getInstance().getCurrentLocale());
        transFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // The output format has no zone set, so the parsed GMT instant is shown as an AM/PM
            // marker and 12-hour time in the device's default time zone.
            SimpleDateFormat transFormat2 = new SimpleDateFormat("a h:mm", ApplicationInfoManager.getInstance().getCurrentLocale());
            java.util.Date date = transFormat.parse(apiData);
            apiData = transFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return apiData;
    }

    public String convertADDate(String apiData) {
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy년 MM월 dd일 H:mm", ApplicationInfoManager.getInstance().getCurrentLocale());
        // Both formats use UTC, so only the layout changes, not the instant: a 24-hour time such
        // as 13:05 comes back as the locale's PM marker and 1:05, with the Korean year, month and
        // day markers kept.
        transFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            SimpleDateFormat transFormat2 = new SimpleDateFormat("yyyy년 MM월 dd일 a h:mm", ApplicationInfoManager.getInstance().getCurrentLocale());
            transFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            java.util.Date date = transFormat.parse(apiData);
            apiData = transFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return apiData;
    }


    public String convertADDateForAPI(String apiData) {
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy년 MM월 dd일 a h:mm", ApplicationInfoManager.getInstance().getCurrentLocale());
        // Inverse of convertADDate: GMT and UTC share a zero offset, so the wall-clock time is
        // kept and only written in the API pattern with Z.
        transFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            SimpleDateFormat transFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ApplicationInfoManager.getInstance().getCurrentLocale());
            transFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            java.util.Date date = transFormat.parse(apiData);
            apiData = transFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return apiData;
    }

    public String getTZFormatToDay(String apiData) {

        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ApplicationInfoManager.getInstance().getCurrentLocale());
        transFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // Output uses the device zone, so a timestamp late in the UTC day can show the next
            // day in zones ahead of UTC.
            SimpleDateFormat transFormat2 = new SimpleDateFormat("dd", ApplicationInfoManager.getInstance().getCurrentLocale());
            java.util.Date date = transFormat.parse(apiData);
            apiData = transFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return apiData;
    }

    public String getTZFormatToYYYYMMDD(String apiData) {

        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ApplicationInfoManager.getInstance().getCurrentLocale());
        transFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            // Year, month and day with Korean markers, again in the device's default time zone.
            SimpleDateFormat transFormat2 = new SimpleDateFormat("yyyy년 MM월 dd일", ApplicationInfoManager.getInstance().getCurrentLocale());
            java.util.Date date = transFormat.parse(apiData);
            apiData = transFormat2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return apiData;
    }


    public long convertTZFormatToLongTime(String apiData) {

        // No locale is passed here, unlike the other parsers, so the device default locale is
        // used.
        SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        transFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Stays 0, the epoch, when parsing fails.
        long time = 0L;
        try {
            java.util.Date date = transFormat.parse(apiData);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }




    public void setOnesignalUser(User user) {
        if (user == null) {
            return;
        }
        if (user.getId() == null) {
            return;
        }
        JSONObject tagUser = new JSONObject();
        try {
            // Sends the tag key "user:" plus the id with value true; a null user or id returns
            // before any OneSignal call.
            String userTag = "user:"+user.getId();
            tagUser.put(userTag, true);
            OneSignal.sendTags(tagUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void togglePushForRoom(Rooms mRooms, boolean isSet) {
        if (mRooms == null) {
            return;
        }
        if (mRooms.getId() == null) {
            return;
        }
        if(isSet) {      //푸시알림 설정
            JSONObject tagUser = new JSONObject();
            try {
                String userTag = "room:" + mRooms.getId();
                tagUser.put(userTag, true);
                OneSignal.sendTags(tagUser);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {  //푸시알림 해제
            String userTag = "room:" + mRooms.getId();
            // Turning push off deletes the key rather than sending false; it is the same "room:"
            // plus id key that the room-tag methods add.
            OneSignal.deleteTag(userTag);
        }
    }

    public void setOnesignalRoomTag(Rooms mRooms) {
        JSONObject tagRoom = new JSONObject();
        try {
            if (mRooms != null) {
                String roomTag = "room:" + mRooms.getId();
                tagRoom.put(roomTag, true);
                OneSignal.sendTags(tagRoom);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void setOnesignalRoomsTag(List<Rooms> mRoomses) {
        JSONObject tagRooms = new JSONObject();
        try {
            if (mRoomses != null) {
                if (mRoomses.size() != 0) {
                    // All rooms go into one JSONObject and one sendTags call; duplicate ids
                    // overwrite the same key, and a null or empty list sends nothing.
                    for (int i = 0; i < mRoomses.size(); i++) {
                        String roomTag = "room:" + mRoomses.get(i).getId();
                        tagRooms.put(roomTag, true);
                    }
                    OneSignal.sendTags(tagRooms);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void clearAllTag() {
        // getTags answers asynchronously, so the deletions happen later in this callback, not
        // before clearAllTag returns.
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {
                if (tags == null){
                    return;
                }
                if (tags.keys() == null) {
                    return;
                }
                Iterator<String> keys = tags.keys();
                // Each key gets its own deleteTag call and is removed from the received object as
                // it goes; the log records every deleted key.
                while (keys.hasNext()) {
                    String key = keys.next();
                    keys.remove();
                    OneSignal.deleteTag(key);
                    Log.e("key", key);

                }
            }
        });
    }

    public Message convertJSONObjectToMessage(Object[] args) {
        // Expects args[0] to be a JSONObject: another type throws ClassCastException, an empty
        // array throws ArrayIndexOutOfBoundsException, and a null first element yields null.
        JSONObject messageResponse = (JSONObject) args[0];
        JsonParser parser = new JsonParser();
        Message mMessage = null;
        if (messageResponse != null) {
            // The org.json object is serialised to text and re-parsed into a Gson tree, which Gson
            // maps onto Message by field name.
            JsonElement convertedRoom = parser.parse(messageResponse.toString());
            Gson gson = new Gson();
            mMessage = gson.fromJson(convertedRoom, Message.class);
        }
        return mMessage;
    }


    public Rooms convertJSONObjectToRoom(Object[] args) {
        // Same conversion as convertJSONObjectToMessage, mapped onto Rooms.
        JSONObject messageResponse = (JSONObject) args[0];
        JsonParser parser = new JsonParser();
        Rooms mRoom = null;
        if (messageResponse != null) {
            JsonElement convertedRoom = parser.parse(messageResponse.toString());
            Gson gson = new Gson();
            mRoom = gson.fromJson(convertedRoom, Rooms.class);
        }
        return mRoom;
    }

    public String langFilter(String key) {
        String lang = "";
        if (key == null) {
            return lang;
        }
        // Matching is by substring and the first hit wins: "zh-CN" and bare "zh" give simplified,
        // "zh-TW" or "zh-HK" give traditional, "en-US" stops at English, and unknown keys give an
        // empty string.
        if (key.contains("ko")) {
            lang = "한국어";
        } else if (key.contains("en")) {
            lang = "English";
        } else if (key.contains("ja")) {
            lang = "日本語";
        } else if (key.contains("zh")) {
            if (key.contains("CN")) {
                lang = "汉语 (简字)";
            } else {
                if (key.equals("zh")) {
                    lang = "汉语 (简字)";
                } else {
                    lang = "汉语 (正字)";

                }
            }
        } else if (key.contains("TW")) {
            lang = "汉语 (正字)";
        }
        return lang;
    }

    public String ttsLangFilter(String key) {
        String lang = "";
        if (key == null) {
            return lang;
        }
        // Same substring order mapped to speech locales; any "zh" key without CN or TW falls
        // through to zh-HK, and a key with TW but no zh gives an empty string here, while
        // langFilter labels it traditional.
        if (key.contains("ko")) {
            lang = "ko-KR";
        } else if (key.contains("en")) {
            lang = "en-US";
        } else if (key.contains("ja")) {
            lang = "ja-JP";
        } else if (key.contains("zh")) {
            if (key.contains("CN")) {
                lang = "zh-CN";
            } else {
                if (key.contains("TW")) {
                    lang = "zh-TW";
                } else {
                    lang = "zh-HK";
                }
            }
        }
        return lang;
    }


    public int convertUTC(int milliseconds) {
        int hour = 0;
        Calendar mCalendar = Calendar.getInstance();
        TimeZone mTimeZone = TimeZone.getTimeZone("Asia/Seoul");
        mCalendar.setTimeZone(mTimeZone);
        // The argument is used as an hour of day: it is set on a Seoul-zone calendar and 9 hours
        // are subtracted, with Calendar wrapping past midnight, so 3 becomes 18 and 10 becomes 1.
        mCalendar.set(Calendar.HOUR_OF_DAY, milliseconds);
        mCalendar.add(Calendar.HOUR_OF_DAY, -9);
        hour = mCalendar.get(Calendar.HOUR_OF_DAY);

        return hour;
    }

    public int convertSeoulTimeZone(int milliseconds) {
        int hour = 0;
        Calendar mCalendar = Calendar.getInstance();
        TimeZone mTimeZone = TimeZone.getTimeZone("UTC");
        mCalendar.setTimeZone(mTimeZone);
        mCalendar.set(Calendar.HOUR_OF_DAY, milliseconds);
        // Reverse of convertUTC on a UTC calendar: hour 20 plus 9 wraps to 5.
        mCalendar.add(Calendar.HOUR_OF_DAY, +9);
        hour = mCalendar.get(Calendar.HOUR_OF_DAY);

        return hour;
    }

    public int getCurrentHour() {
        int hour = 0;
        Calendar mCalendar = Calendar.getInstance();
        TimeZone mTimeZone = TimeZone.getTimeZone("Asia/Seoul");
        mCalendar.setTimeZone(mTimeZone);
        Date mDate = new Date();
        mCalendar.setTime(mDate);
        // Hour 0 to 23 in Seoul time, whatever the device zone is.
        hour = mCalendar.get(Calendar.HOUR_OF_DAY);

        return hour;
    }


    public boolean getContainsURL(String url) {
        boolean isContainsURL = false;

        Matcher matcher = Patterns.WEB_URL.matcher(url);
        // find succeeds if a URL-like run appears anywhere in the text, unlike isValidUrl, which
        // needs the whole string to match; a null argument throws.
        isContainsURL = matcher.find();

        return isContainsURL;
    }


    public boolean isRequiredUpdate(String before, String after) {
        // True only when before is strictly newer than after. Each part is right-aligned in a
        // 4-character field so string order follows numeric order: "1.10" becomes "   1  10" and
        // "1.9" becomes "   1   9"; at the third character '1' beats a space, so the result is
        // true.
        return normalisedVersion(before).compareTo(normalisedVersion(after)) > 0;
    }

    private String normalisedVersion(String version) {
        return normalisedVersion(version, ".", 4);
    }

    private String normalisedVersion(String version, String sep, int maxWidth) {
        String[] split = Pattern.compile(sep, Pattern.LITERAL).split(version);
        StringBuilder sb = new StringBuilder();
        for (String s : split) {
            // %4s pads with leading spaces but never truncates, so a part longer than 4 characters
            // widens the string and shifts the alignment; a version with an extra part sorts after
            // the same version without it.
            sb.append(String.format("%" + maxWidth + 's', s));
        }
        return sb.toString();
    }


    @SuppressLint("DefaultLocale")
    public String calcDiffToday(String startTime) {
        String resultDiff = "";
        Date currentDate = new Date();
        long toDay = currentDate.getTime();
        long SECOND_MILLIS = 1000;
        long MINUTE_MILLIS = 60 * SECOND_MILLIS;
        long HOUR_MILLIS = 60 * MINUTE_MILLIS;
        long DAY_MILLIS = 24 * HOUR_MILLIS;

        // A start time that fails to parse counts from the epoch.
        long diffTime = convertTZFormatToLongTime(startTime);
        long diff = toDay - diffTime;
        long diffDays = diff / DAY_MILLIS;
        diff %= DAY_MILLIS;
        long diffHours = diff / HOUR_MILLIS;
        diff %= HOUR_MILLIS;
        long diffMinutes = diff / MINUTE_MILLIS;
        diff %= MINUTE_MILLIS;
        long diffSeconds = diff / SECOND_MILLIS;

        // Only the minutes and seconds are formatted; whole days and hours are split off and
        // dropped, so 1 hour 2 minutes 5 seconds gives "02:05".
        resultDiff = String.format("%02d", diffMinutes) + ":" + String.format("%02d", diffSeconds);
        return resultDiff;
    }

    public boolean isValidUrl(String string) {
        // Lower-cases first and requires the entire string to be a URL; a null argument throws.
        if (Patterns.WEB_URL.matcher(string.toLowerCase()).matches()) {
            return true;
        } else {
            return false;
        }
    }



    /*
    * 일반 전화번호를 국제번호로 변환
    * */
    public String getE164PhoneNumber(String phoneNumber, String countryCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumber phone = null;
        try {
            // countryCode is the region used for numbers without a leading +; E164 gives a + with
            // country code and national number and no spaces, and an unparseable number returns
            // null.
            phone = phoneUtil.parse(phoneNumber, countryCode);
            phoneNumber = phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164);

        } catch (NumberParseException e) {
            phoneNumber = null;
        }
        return phoneNumber;
    }



    @SuppressLint("DefaultLocale")
    public String getPlayTime(int duration) {
        // duration is in milliseconds: 125000 gives second 125 and mins 2, and 125 % 120 leaves 5,
        // so "02:05"; under a minute the first branch prints, for example, 45000 as "00:45".
        int second = duration / 1000;
        int mins = second / 60;
        String result;
        if (second == 0 || mins == 0) {
            result = String.format("%02d:%02d", mins, second);
        } else {
            second = second % (mins * 60);
            result = String.format("%02d:%02d", mins, second);
        }
        return result;

    }

    @SuppressLint("DefaultLocale")
    public String getDurationFormat(String oriDuration) {
        String result = "";
        if (oriDuration == null || oriDuration.equals("")) {
            return result;
        }
        // oriDuration is whole seconds: "125" gives "02:05" and "45" gives "00:45"; text that is
        // not an integer throws NumberFormatException.
        int duration = Integer.parseInt(oriDuration);
        if (duration >= 60) {
            int min = duration / 60;
            int sec = duration % 60;
            result = String.format("%02d:%02d", min, sec);
        } else {

            result = String.format("00:%02d", duration);
        }
        return result;
    }


    public MediaSource buildMediaSource(Context mContext, Uri uri) {

        String userAgent = Util.getUserAgent(mContext, "zztalk");
        // The user agent combines the given name with the app version and device info; a
        // progressive source plays a single media file over HTTP, not an adaptive stream.
        return new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory(userAgent)).createMediaSource(uri);
    }

    public String fileToBase64(File file) {
        byte[] encodeBase64 = null;
        String base64Encoded = "";
        try {
            // The whole file is read into memory and the Base64 text is about a third larger
            // again; on a read failure an empty string is returned.
            encodeBase64 = FileUtils.readFileToByteArray(file);
            base64Encoded = new String(Base64.encodeBase64(encodeBase64));
        } catch (IOException exception) {
            exception.printStackTrace();
        }

        return base64Encoded;
    }

}

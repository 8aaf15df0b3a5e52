/*
 * Backs one translated chat message row in a data-bound list. It holds a source side and a
 * destination side, each with a language key and a text, and exposes labels, flag drawables, texts
 * and the message time to the layout through bindable getters. The constructor fills both sides
 * from the message's first two TTS entries, or from a fixed ko/en sample pair when the list is
 * empty. Each play handler maps a bare language key to a locale code from a fixed table, asks the
 * REST service for speech, and streams the reply through one MediaPlayer field shared by both
 * handlers. A shared flag stops a second tap from starting another request while one is pending or
 * playing. The language-change handler opens a popup for a result and leaves the current keys,
 * texts, author and position in static fields.
 */
package chat.friendsapp.qtalk.vms.item;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.PopUpActivity;
import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.TTS;
import chat.friendsapp.qtalk.model.TTS2;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.ActivityVM;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance is built per Message. The activity is passed on to ActivityVM and also kept here,
 * because the toasts and the popup launch need it as a context. All language state is set once in
 * the constructor and is not reassigned anywhere in this class.
 */
public class MyLangItemVM extends ActivityVM {
    /**
     * Dereferenced by the constructor and by changeLang without a null check, so it must be
     * non-null. getCurrentTime is the only member that checks it for null.
     */
    private Message message;
    /**
     * Used as the Context for every Toast and as the caller of startActivityForResult, so it must
     * be the activity that hosts this row.
     */
    BaseActivity activity;
    /**
     * Read once from the ApplicationInfoManager singleton in the constructor. Later changes to the
     * manager's user reference do not reach this field.
     */
    private User me;
    /**
     * Set to true the moment a play handler accepts a tap. It returns to false on each early exit,
     * on a failed or empty reply, when the source cannot be set, and when playback completes. Both
     * handlers share it, so playing the source side also blocks the destination side, and the
     * reverse.
     */
    private boolean isSubPlaying=false;

    // TTS locale code -> display name
    Map<String, Object> attributes = new HashMap<String, Object>();

    /**
     * A new player is created for every usable reply. The field is set back to null when playback
     * completes or when the source cannot be set. Both play handlers write to this one field.
     */
    MediaPlayer mediaPlayer;
    /**
     * These are bare language keys as stored in the message's TTS entries, such as "ko", "en" or
     * "zh-CN". Each label and flag getter branches on them, and both play handlers map them to
     * locale codes. Neither key may be null, because equals is called on it.
     */
    String src_key, dst_key;
    /**
     * Passed unchanged to the speech request and returned by the text getters.
     */
    String src_text, dst_text;

    /**
     * Locale codes picked from attributes on the most recent tap, or the sentinel "check" when
     * nothing matched. They are rewritten on every tap, so their values only matter within one
     * handler call.
     */
    String tts_src_key, tts_dst_key;

    /**
     * Reads the whole language state up front. Every getter and handler later works from these
     * fields rather than from the message.
     */
    public MyLangItemVM(BaseActivity activity, @Nullable Bundle extras, Message message) {
        super(activity, extras);
        this.activity = activity;
        this.message = message;
        // The user is captured before the TTS list is read, so a message with bad TTS data still
        // leaves this field set.
        this.me = ApplicationInfoManager.getInstance().getUser();
        // The list is dereferenced without a null check, so the message must carry a list, even if
        // it is empty.
        List<TTS2> ttsList = message.getTts();
        // An empty list selects a fixed sample pair with keys "ko" and "en". Both keys have
        // labels, flags and TTS locales ("ko-KR", "en-US"), so every getter and both play buttons
        // still work for such a row.
        if(ttsList.size() == 0){
            src_key = "ko";
            src_text = "테스트";
            dst_key = "en";
            dst_text = "test";
        }else {
            // Index 0 is always the source side and index 1 the destination side. A non-empty list
            // therefore needs at least two entries, and any entries after the second are not read.
            src_key = ttsList.get(0).getLang();
            src_text = ttsList.get(0).getText();
            // The destination key and text come from the same entry, so they always describe one
            // translation.
            dst_key = ttsList.get(1).getLang();
            dst_text = ttsList.get(1).getText();
        }

        // Fills the locale table that both play handlers search by key. HashMap iteration order is
        // unspecified. This matters where several locales share a language prefix: "ar", "de",
        // "es", "fr", "pt" and "zh" each have more than one entry here. Keys such as "af" or "sq"
        // have labels and flags but no entry, so they cannot be spoken.
        attributes.put("en-US","English");
        attributes.put("ja-JP","日本");
        attributes.put("ko-KR","한국어");
        attributes.put("zh-CN","中國大陸");
        attributes.put("zh-TW","中国台湾");
        attributes.put("ar-EG","Arabic (Egypt)");
        attributes.put("ar-SA","Arabic (Saudi Arabia)");
        attributes.put("bg-BG","Bulgarian");
        attributes.put("ca-ES","Catalan (Spain)");
        attributes.put("cs-CZ","Czech");
        attributes.put("da-DK","Danish");
        attributes.put("de-AT","German (Austria)");
        attributes.put("de-CH","German (Switzerland)");
        attributes.put("de-DE","German (Germany)");
        attributes.put("el-GR","Greek");
        attributes.put("es-ES","Spanish (Spain)");
        attributes.put("es-MX","Spanish (Mexico)");
        attributes.put("fi-FI","Finnish");
        attributes.put("fr-CA","French (Canada)");
        attributes.put("fr-CH","French (Switzerland)");
        attributes.put("fr-FR","French (France)");
        attributes.put("he-IL","Hebrew (Israel)");
        attributes.put("hi-IN","Hindi (India)");
        attributes.put("hr-HR","Croatian");
        attributes.put("hu-HU","Hungarian");
        attributes.put("id-ID","Indonesian");
        attributes.put("it-IT","Italian");
        attributes.put("ms-MY","Malay");
        attributes.put("nb-NO","Norwegian");
        attributes.put("nl-NL","Dutch");
        attributes.put("pl-PL","Polish");
        attributes.put("pt-BR","Portuguese (Brazil)");
        attributes.put("pt-PT","Portuguese (Portugal)");
        attributes.put("ro-RO","Romanian");
        attributes.put("ru-RU","Russian");
        attributes.put("sk-SK","Slovak");
        attributes.put("sl-SI","Slovenian");
        attributes.put("sv-SE","Swedish");
        attributes.put("ta-IN","Tamil (India)");
        attributes.put("te-IN","Telugu (India)");
        attributes.put("th-TH","Thai");
        attributes.put("tr-TR","Turkish");
        attributes.put("vi-VN","Vietnamese");
        // "zh-HK" can only match an exact key of "zh-HK", which no label or flag getter handles. A
        // bare key of "zh" would match it by prefix, along with "zh-CN" and "zh-TW".
        attributes.put("zh-HK","Chinese (Hong Kong)");




    }
    /**
     * Returns the constructor's value. Nothing in this class reassigns it, so the bound text stays
     * fixed for the life of the row.
     */
    @Bindable
    public String getSrcText() {
        return src_text;
    }
    /**
     * Evaluated by data binding each time the layout reads the source label. Its result depends
     * only on src_key.
     */
    @Bindable
    public String getSrcLang() {

        // Compares src_key by exact, case-sensitive equality, in order. The first five keys share
        // their labels with the matching values in attributes, and the later keys give Korean
        // names. Any key not listed, including a full locale code such as "en-US", falls through
        // to the last branch and gets the same label as "ko". This chain must be kept in step with
        // getDstLang and with both flag getters when a language is added.
        if(src_key.equals("ko")) return "한국어";
        else if(src_key.equals("en")) return "English";
        else if(src_key.equals("ja")) return "日本";
        else if(src_key.equals("zh-CN")) return "中國大陸";
        else if(src_key.equals("zh-TW")) return "中国台湾";

        else if(src_key.equals("af")) return "아프리칸스어";
        else if(src_key.equals("sq")) return "알바니아어";
        else if(src_key.equals("am")) return "암하라어";
        else if(src_key.equals("ar")) return "아랍어";
        else if(src_key.equals("hy")) return "아르메니아어";
        else if(src_key.equals("az")) return "아제르바이잔어";
        else if(src_key.equals("eu")) return "바스크어";
        else if(src_key.equals("be")) return "벨라루스어";
        else if(src_key.equals("bn")) return "벵골어";
        else if(src_key.equals("bs")) return "보스니아어";
        else if(src_key.equals("bg")) return "불가리아어";
        else if(src_key.equals("ca")) return "카탈루냐어";
        else if(src_key.equals("ceb")) return "세부아노어";
        else if(src_key.equals("co")) return "코르시카어";
        else if(src_key.equals("hr")) return "크로아티아어";
        else if(src_key.equals("cs")) return "체코어";
        else if(src_key.equals("da")) return "덴마크어";
        else if(src_key.equals("nl")) return "네덜란드어";
        else if(src_key.equals("eo")) return "에스페란토";
        else if(src_key.equals("et")) return "에스토니아어";
        else if(src_key.equals("fi")) return "핀란드어";
        else if(src_key.equals("fr")) return "프랑스어";
        else if(src_key.equals("fy")) return "프리지아어";
        else if(src_key.equals("gl")) return "갈리시아어";
        else if(src_key.equals("ka")) return "조지아어";
        else if(src_key.equals("de")) return "독일어";
        else if(src_key.equals("el")) return "그리스어";
        else if(src_key.equals("gu")) return "구자라트어";
        else if(src_key.equals("ht")) return "아이티크리올어";
        else if(src_key.equals("ha")) return "하우사어";
        else if(src_key.equals("haw")) return "하와이어";
        else if(src_key.equals("he")) return "히브리어";
        else if(src_key.equals("hi")) return "힌디어";
        else if(src_key.equals("hmn")) return "몽어";
        else if(src_key.equals("hu")) return "헝가리어";
        else if(src_key.equals("is")) return "아이슬란드어";
        else if(src_key.equals("ig")) return "이그보어";
        else if(src_key.equals("id")) return "인도네시아어";
        else if(src_key.equals("ga")) return "아일랜드어";
        else if(src_key.equals("it")) return "이탈리아어";
        else if(src_key.equals("jw")) return "자바어";
        else if(src_key.equals("kn")) return "칸나다어";
        else if(src_key.equals("kk")) return "카자흐어";
        else if(src_key.equals("km")) return "크메르어";
        else if(src_key.equals("ku")) return "쿠르드어";
        else if(src_key.equals("ky")) return "키르기스어";
        else if(src_key.equals("lo")) return "라오어";
        else if(src_key.equals("la")) return "라틴어";
        else if(src_key.equals("lv")) return "라트비아어";
        else if(src_key.equals("lt")) return "리투아니아어";
        else if(src_key.equals("lb")) return "룩셈부르크어";
        else if(src_key.equals("mk")) return "마케도니아어";
        else if(src_key.equals("mg")) return "마다가스카르어";
        else if(src_key.equals("ms")) return "말레이어";
        else if(src_key.equals("ml")) return "말라얄람어";
        else if(src_key.equals("mt")) return "몰타어";
        else if(src_key.equals("mi")) return "마오리어";
        else if(src_key.equals("mr")) return "마라타어";
        else if(src_key.equals("mn")) return "몽골어";
        else if(src_key.equals("my")) return "미얀마어(버마어)";
        else if(src_key.equals("ne")) return "네팔어";
        else if(src_key.equals("no")) return "노르웨이어";
        else if(src_key.equals("ny")) return "니안자어(치츄어)";
        else if(src_key.equals("ps")) return "파슈토어";
        else if(src_key.equals("fa")) return "페르시아어";
        else if(src_key.equals("pl")) return "폴란드어";
        else if(src_key.equals("pt")) return "포르투갈어(포르투갈,브라질)";
        else if(src_key.equals("pa")) return "펀자브어";
        else if(src_key.equals("ro")) return "루마니아어";
        else if(src_key.equals("ru")) return "러시아어";
        else if(src_key.equals("sm")) return "사모아어";
        else if(src_key.equals("gd")) return "스코틀랜드게일어";
        else if(src_key.equals("sr")) return "세르비아어";
        else if(src_key.equals("st")) return "세소토어";
        else if(src_key.equals("sn")) return "쇼나어";
        else if(src_key.equals("sd")) return "신드어";
        else if(src_key.equals("si")) return "스리랑카어(싱할라어)";
        else if(src_key.equals("sk")) return "슬로바키아어";
        else if(src_key.equals("sl")) return "슬로베니아어";
        else if(src_key.equals("so")) return "소말리어";
        else if(src_key.equals("es")) return "스페인어";
        else if(src_key.equals("su")) return "순다어";
        else if(src_key.equals("sw")) return "스와힐리어";
        else if(src_key.equals("sv")) return "스웨덴어";
        else if(src_key.equals("tl")) return "타갈로그어(필리핀어)";
        else if(src_key.equals("tg")) return "타지크어";
        else if(src_key.equals("ta")) return "타밀어";
        else if(src_key.equals("te")) return "텔루구어";
        else if(src_key.equals("th")) return "태국어";
        else if(src_key.equals("tr")) return "터키어";
        else if(src_key.equals("uk")) return "우크라이나어";
        else if(src_key.equals("ur")) return "우르두어";
        else if(src_key.equals("uz")) return "우즈베크";
        else if(src_key.equals("vi")) return "베트남어";
        else if(src_key.equals("cy")) return "웨일즈어";
        else if(src_key.equals("xh")) return "코사어";
        else if(src_key.equals("yi")) return "이디시어";
        else if(src_key.equals("yo")) return "요루바어";
        else if(src_key.equals("zu")) return "줄루어";





        else return "한국어";
    }
    /**
     * Mirrors getSrcLang branch for branch, but reads dst_key. An unknown destination key also
     * falls back to the "ko" label, so the two sides can show the same label even when their keys
     * differ.
     */
    @Bindable
    public String getDstLang() {

        // As with the source chain, "zh-CN" and "zh-TW" are the only region-qualified keys matched
        // here. Every other key must be a bare language code to get its own label.
        if(dst_key.equals("ko")) return "한국어";
        else if(dst_key.equals("en")) return "English";
        else if(dst_key.equals("ja")) return "日本";
        else if(dst_key.equals("zh-CN")) return "中國大陸";
        else if(dst_key.equals("zh-TW")) return "中国台湾";

        else if(dst_key.equals("af")) return "아프리칸스어";
        else if(dst_key.equals("sq")) return "알바니아어";
        else if(dst_key.equals("am")) return "암하라어";
        else if(dst_key.equals("ar")) return "아랍어";
        else if(dst_key.equals("hy")) return "아르메니아어";
        else if(dst_key.equals("az")) return "아제르바이잔어";
        else if(dst_key.equals("eu")) return "바스크어";
        else if(dst_key.equals("be")) return "벨라루스어";
        else if(dst_key.equals("bn")) return "벵골어";
        else if(dst_key.equals("bs")) return "보스니아어";
        else if(dst_key.equals("bg")) return "불가리아어";
        else if(dst_key.equals("ca")) return "카탈루냐어";
        else if(dst_key.equals("ceb")) return "세부아노어";
        else if(dst_key.equals("co")) return "코르시카어";
        else if(dst_key.equals("hr")) return "크로아티아어";
        else if(dst_key.equals("cs")) return "체코어";
        else if(dst_key.equals("da")) return "덴마크어";
        else if(dst_key.equals("nl")) return "네덜란드어";
        else if(dst_key.equals("eo")) return "에스페란토";
        else if(dst_key.equals("et")) return "에스토니아어";
        else if(dst_key.equals("fi")) return "핀란드어";
        else if(dst_key.equals("fr")) return "프랑스어";
        else if(dst_key.equals("fy")) return "프리지아어";
        else if(dst_key.equals("gl")) return "갈리시아어";
        else if(dst_key.equals("ka")) return "조지아어";
        else if(dst_key.equals("de")) return "독일어";
        else if(dst_key.equals("el")) return "그리스어";
        else if(dst_key.equals("gu")) return "구자라트어";
        else if(dst_key.equals("ht")) return "아이티크리올어";
        else if(dst_key.equals("ha")) return "하우사어";
        else if(dst_key.equals("haw")) return "하와이어";
        else if(dst_key.equals("he")) return "히브리어";
        else if(dst_key.equals("hi")) return "힌디어";
        else if(dst_key.equals("hmn")) return "몽어";
        else if(dst_key.equals("hu")) return "헝가리어";
        else if(dst_key.equals("is")) return "아이슬란드어";
        else if(dst_key.equals("ig")) return "이그보어";
        else if(dst_key.equals("id")) return "인도네시아어";
        else if(dst_key.equals("ga")) return "아일랜드어";
        else if(dst_key.equals("it")) return "이탈리아어";
        else if(dst_key.equals("jw")) return "자바어";
        else if(dst_key.equals("kn")) return "칸나다어";
        else if(dst_key.equals("kk")) return "카자흐어";
        else if(dst_key.equals("km")) return "크메르어";
        else if(dst_key.equals("ku")) return "쿠르드어";
        else if(dst_key.equals("ky")) return "키르기스어";
        else if(dst_key.equals("lo")) return "라오어";
        else if(dst_key.equals("la")) return "라틴어";
        else if(dst_key.equals("lv")) return "라트비아어";
        else if(dst_key.equals("lt")) return "리투아니아어";
        else if(dst_key.equals("lb")) return "룩셈부르크어";
        else if(dst_key.equals("mk")) return "마케도니아어";
        else if(dst_key.equals("mg")) return "마다가스카르어";
        else if(dst_key.equals("ms")) return "말레이어";
        else if(dst_key.equals("ml")) return "말라얄람어";
        else if(dst_key.equals("mt")) return "몰타어";
        else if(dst_key.equals("mi")) return "마오리어";
        else if(dst_key.equals("mr")) return "마라타어";
        else if(dst_key.equals("mn")) return "몽골어";
        else if(dst_key.equals("my")) return "미얀마어(버마어)";
        else if(dst_key.equals("ne")) return "네팔어";
        else if(dst_key.equals("no")) return "노르웨이어";
        else if(dst_key.equals("ny")) return "니안자어(치츄어)";
        else if(dst_key.equals("ps")) return "파슈토어";
        else if(dst_key.equals("fa")) return "페르시아어";
        else if(dst_key.equals("pl")) return "폴란드어";
        else if(dst_key.equals("pt")) return "포르투갈어(포르투갈,브라질)";
        else if(dst_key.equals("pa")) return "펀자브어";
        else if(dst_key.equals("ro")) return "루마니아어";
        else if(dst_key.equals("ru")) return "러시아어";
        else if(dst_key.equals("sm")) return "사모아어";
        else if(dst_key.equals("gd")) return "스코틀랜드게일어";
        else if(dst_key.equals("sr")) return "세르비아어";
        else if(dst_key.equals("st")) return "세소토어";
        else if(dst_key.equals("sn")) return "쇼나어";
        else if(dst_key.equals("sd")) return "신드어";
        else if(dst_key.equals("si")) return "스리랑카어(싱할라어)";
        else if(dst_key.equals("sk")) return "슬로바키아어";
        else if(dst_key.equals("sl")) return "슬로베니아어";
        else if(dst_key.equals("so")) return "소말리어";
        else if(dst_key.equals("es")) return "스페인어";
        else if(dst_key.equals("su")) return "순다어";
        else if(dst_key.equals("sw")) return "스와힐리어";
        else if(dst_key.equals("sv")) return "스웨덴어";
        else if(dst_key.equals("tl")) return "타갈로그어(필리핀어)";
        else if(dst_key.equals("tg")) return "타지크어";
        else if(dst_key.equals("ta")) return "타밀어";
        else if(dst_key.equals("te")) return "텔루구어";
        else if(dst_key.equals("th")) return "태국어";
        else if(dst_key.equals("tr")) return "터키어";
        else if(dst_key.equals("uk")) return "우크라이나어";
        else if(dst_key.equals("ur")) return "우르두어";
        else if(dst_key.equals("uz")) return "우즈베크";
        else if(dst_key.equals("vi")) return "베트남어";
        else if(dst_key.equals("cy")) return "웨일즈어";
        else if(dst_key.equals("xh")) return "코사어";
        else if(dst_key.equals("yi")) return "이디시어";
        else if(dst_key.equals("yo")) return "요루바어";
        else if(dst_key.equals("zu")) return "줄루어";


        else return "한국어";
    }
    /**
     * Chooses the source flag drawable by the same key order as the label getters. Listed keys
     * without their own flag map to no_flag. A key not in the chain returns 0, which is never a
     * valid Android resource id, so an unknown key yields no image id instead of no_flag.
     */
    @Bindable
    public int getImageresource1() {
        // Runs each time binding reads the flag, so the log records every key that reaches this
        // getter, including ones that end in 0.
        Log.d("tts_debug", "src_key: "+src_key);
        // Keys "ko" and "en" use drawables that are not named after the key. Most other keys map
        // to a drawable of the same name, so a new language needs both a branch here and a
        // matching resource.
        if(src_key.equals("ko")) return R.drawable.bicko;
        else if(src_key.equals("en")) return R.drawable.bicen;
        else if(src_key.equals("ja")) return R.drawable.japan;
        else if(src_key.equals("zh-CN")) return R.drawable.ch1;
        else if(src_key.equals("zh-TW")) return R.drawable.ch2;

        else if(src_key.equals("af")) return R.drawable.af;
        else if(src_key.equals("sq")) return R.drawable.no_flag;
        else if(src_key.equals("am")) return R.drawable.am;
        else if(src_key.equals("ar")) return R.drawable.ar;
        else if(src_key.equals("hy")) return R.drawable.no_flag;
        else if(src_key.equals("az")) return R.drawable.az;
        else if(src_key.equals("eu")) return R.drawable.eu;
        else if(src_key.equals("be")) return R.drawable.be;
        else if(src_key.equals("bn")) return R.drawable.bn;
        else if(src_key.equals("bs")) return R.drawable.bs;
        else if(src_key.equals("bg")) return R.drawable.bg;
        else if(src_key.equals("ca")) return R.drawable.ca;
        else if(src_key.equals("ceb")) return R.drawable.no_flag;
        else if(src_key.equals("co")) return R.drawable.co;
        else if(src_key.equals("hr")) return R.drawable.hr;
        else if(src_key.equals("cs")) return R.drawable.no_flag;
        else if(src_key.equals("da")) return R.drawable.no_flag;
        else if(src_key.equals("nl")) return R.drawable.nl;
        else if(src_key.equals("eo")) return R.drawable.no_flag;
        else if(src_key.equals("et")) return R.drawable.et;
        else if(src_key.equals("fi")) return R.drawable.fi;
        else if(src_key.equals("fr")) return R.drawable.fr;
        else if(src_key.equals("fy")) return R.drawable.no_flag;
        else if(src_key.equals("gl")) return R.drawable.gl;
        else if(src_key.equals("ka")) return R.drawable.no_flag;
        else if(src_key.equals("de")) return R.drawable.de;
        else if(src_key.equals("el")) return R.drawable.no_flag;
        else if(src_key.equals("gu")) return R.drawable.gu;
        else if(src_key.equals("ht")) return R.drawable.ht;
        else if(src_key.equals("ha")) return R.drawable.no_flag;
        else if(src_key.equals("haw")) return R.drawable.no_flag;
        else if(src_key.equals("he")) return R.drawable.no_flag;
        else if(src_key.equals("hi")) return R.drawable.no_flag;
        else if(src_key.equals("hmn")) return R.drawable.no_flag;
        else if(src_key.equals("hu")) return R.drawable.hu;
        else if(src_key.equals("is")) return R.drawable.is;
        else if(src_key.equals("ig")) return R.drawable.no_flag;
        else if(src_key.equals("id")) return R.drawable.id;
        else if(src_key.equals("ga")) return R.drawable.ga;
        else if(src_key.equals("it")) return R.drawable.it;
        else if(src_key.equals("jw")) return R.drawable.no_flag;
        else if(src_key.equals("kn")) return R.drawable.kn;
        else if(src_key.equals("kk")) return R.drawable.no_flag;
        else if(src_key.equals("km")) return R.drawable.km;
        else if(src_key.equals("ku")) return R.drawable.no_flag;
        else if(src_key.equals("ky")) return R.drawable.ky;
        else if(src_key.equals("lo")) return R.drawable.no_flag;
        else if(src_key.equals("la")) return R.drawable.la;
        else if(src_key.equals("lv")) return R.drawable.lv;
        else if(src_key.equals("lt")) return R.drawable.lt;
        else if(src_key.equals("lb")) return R.drawable.lb;
        else if(src_key.equals("mk")) return R.drawable.mk;
        else if(src_key.equals("mg")) return R.drawable.mg;
        else if(src_key.equals("ms")) return R.drawable.ms;
        else if(src_key.equals("ml")) return R.drawable.ml;
        else if(src_key.equals("mt")) return R.drawable.mt;
        else if(src_key.equals("mi")) return R.drawable.no_flag;
        else if(src_key.equals("mr")) return R.drawable.mr;
        else if(src_key.equals("mn")) return R.drawable.mn;
        else if(src_key.equals("my")) return R.drawable.my;
        else if(src_key.equals("ne")) return R.drawable.ne;
        else if(src_key.equals("no")) return R.drawable.no;
        else if(src_key.equals("ny")) return R.drawable.no_flag;
        else if(src_key.equals("ps")) return R.drawable.ps;
        else if(src_key.equals("fa")) return R.drawable.no_flag;
        else if(src_key.equals("pl")) return R.drawable.pl;
        else if(src_key.equals("pt")) return R.drawable.pt;
        else if(src_key.equals("pa")) return R.drawable.pa;
        else if(src_key.equals("ro")) return R.drawable.ro;
        else if(src_key.equals("ru")) return R.drawable.ru;
        else if(src_key.equals("sm")) return R.drawable.sm;
        else if(src_key.equals("gd")) return R.drawable.gd;
        else if(src_key.equals("sr")) return R.drawable.sr;
        else if(src_key.equals("st")) return R.drawable.st;
        else if(src_key.equals("sn")) return R.drawable.sn;
        else if(src_key.equals("sd")) return R.drawable.sd;
        else if(src_key.equals("si")) return R.drawable.si;
        else if(src_key.equals("sk")) return R.drawable.sk;
        else if(src_key.equals("sl")) return R.drawable.sl;
        else if(src_key.equals("so")) return R.drawable.so;
        else if(src_key.equals("es")) return R.drawable.es;
        else if(src_key.equals("su")) return R.drawable.no_flag;
        else if(src_key.equals("sw")) return R.drawable.no_flag;
        else if(src_key.equals("sv")) return R.drawable.sv;
        else if(src_key.equals("tl")) return R.drawable.tl;
        else if(src_key.equals("tg")) return R.drawable.tg;
        else if(src_key.equals("ta")) return R.drawable.no_flag;
        else if(src_key.equals("te")) return R.drawable.no_flag;
        else if(src_key.equals("th")) return R.drawable.th;
        else if(src_key.equals("tr")) return R.drawable.tr;
        else if(src_key.equals("uk")) return R.drawable.no_flag;
        else if(src_key.equals("ur")) return R.drawable.no_flag;
        else if(src_key.equals("uz")) return R.drawable.uz;
        else if(src_key.equals("vi")) return R.drawable.vi;
        else if(src_key.equals("cy")) return R.drawable.cy;
        else if(src_key.equals("xh")) return R.drawable.no_flag;
        else if(src_key.equals("yi")) return R.drawable.no_flag;
        else if(src_key.equals("yo")) return R.drawable.no_flag;
        else if(src_key.equals("zu")) return R.drawable.no_flag;
        else return 0;

    }

    /**
     * Same mapping as getImageresource1, applied to dst_key. The two chains are separate copies,
     * so a change to one must be repeated in the other.
     */
    @Bindable
    public int getImageresource2() {
        // Logged on every binding read, which helps to trace why a destination row shows no flag
        // (a return of 0).
        Log.d("tts_debug", "dst_key: "+dst_key);
        // The ordering and fallbacks match the source chain exactly: no_flag for listed keys
        // without artwork, and 0 for any key not listed.
        if(dst_key.equals("ko")) return R.drawable.bicko;
        else if(dst_key.equals("en")) return R.drawable.bicen;
        else if(dst_key.equals("ja")) return R.drawable.japan;
        else if(dst_key.equals("zh-CN")) return R.drawable.ch1;
        else if(dst_key.equals("zh-TW")) return R.drawable.ch2;

        else if(dst_key.equals("af")) return R.drawable.af;
        else if(dst_key.equals("sq")) return R.drawable.no_flag;
        else if(dst_key.equals("am")) return R.drawable.am;
        else if(dst_key.equals("ar")) return R.drawable.ar;
        else if(dst_key.equals("hy")) return R.drawable.no_flag;
        else if(dst_key.equals("az")) return R.drawable.az;
        else if(dst_key.equals("eu")) return R.drawable.eu;
        else if(dst_key.equals("be")) return R.drawable.be;
        else if(dst_key.equals("bn")) return R.drawable.bn;
        else if(dst_key.equals("bs")) return R.drawable.bs;
        else if(dst_key.equals("bg")) return R.drawable.bg;
        else if(dst_key.equals("ca")) return R.drawable.ca;
        else if(dst_key.equals("ceb")) return R.drawable.no_flag;
        else if(dst_key.equals("co")) return R.drawable.co;
        else if(dst_key.equals("hr")) return R.drawable.hr;
        else if(dst_key.equals("cs")) return R.drawable.no_flag;
        else if(dst_key.equals("da")) return R.drawable.no_flag;
        else if(dst_key.equals("nl")) return R.drawable.nl;
        else if(dst_key.equals("eo")) return R.drawable.no_flag;
        else if(dst_key.equals("et")) return R.drawable.et;
        else if(dst_key.equals("fi")) return R.drawable.fi;
        else if(dst_key.equals("fr")) return R.drawable.fr;
        else if(dst_key.equals("fy")) return R.drawable.no_flag;
        else if(dst_key.equals("gl")) return R.drawable.gl;
        else if(dst_key.equals("ka")) return R.drawable.no_flag;
        else if(dst_key.equals("de")) return R.drawable.de;
        else if(dst_key.equals("el")) return R.drawable.no_flag;
        else if(dst_key.equals("gu")) return R.drawable.gu;
        else if(dst_key.equals("ht")) return R.drawable.ht;
        else if(dst_key.equals("ha")) return R.drawable.no_flag;
        else if(dst_key.equals("haw")) return R.drawable.no_flag;
        else if(dst_key.equals("he")) return R.drawable.no_flag;
        else if(dst_key.equals("hi")) return R.drawable.no_flag;
        else if(dst_key.equals("hmn")) return R.drawable.no_flag;
        else if(dst_key.equals("hu")) return R.drawable.hu;
        else if(dst_key.equals("is")) return R.drawable.is;
        else if(dst_key.equals("ig")) return R.drawable.no_flag;
        else if(dst_key.equals("id")) return R.drawable.id;
        else if(dst_key.equals("ga")) return R.drawable.ga;
        else if(dst_key.equals("it")) return R.drawable.it;
        else if(dst_key.equals("jw")) return R.drawable.no_flag;
        else if(dst_key.equals("kn")) return R.drawable.kn;
        else if(dst_key.equals("kk")) return R.drawable.no_flag;
        else if(dst_key.equals("km")) return R.drawable.km;
        else if(dst_key.equals("ku")) return R.drawable.no_flag;
        else if(dst_key.equals("ky")) return R.drawable.ky;
        else if(dst_key.equals("lo")) return R.drawable.no_flag;
        else if(dst_key.equals("la")) return R.drawable.la;
        else if(dst_key.equals("lv")) return R.drawable.lv;
        else if(dst_key.equals("lt")) return R.drawable.lt;
        else if(dst_key.equals("lb")) return R.drawable.lb;
        else if(dst_key.equals("mk")) return R.drawable.mk;
        else if(dst_key.equals("mg")) return R.drawable.mg;
        else if(dst_key.equals("ms")) return R.drawable.ms;
        else if(dst_key.equals("ml")) return R.drawable.ml;
        else if(dst_key.equals("mt")) return R.drawable.mt;
        else if(dst_key.equals("mi")) return R.drawable.no_flag;
        else if(dst_key.equals("mr")) return R.drawable.mr;
        else if(dst_key.equals("mn")) return R.drawable.mn;
        else if(dst_key.equals("my")) return R.drawable.my;
        else if(dst_key.equals("ne")) return R.drawable.ne;
        else if(dst_key.equals("no")) return R.drawable.no;
        else if(dst_key.equals("ny")) return R.drawable.no_flag;
        else if(dst_key.equals("ps")) return R.drawable.ps;
        else if(dst_key.equals("fa")) return R.drawable.no_flag;
        else if(dst_key.equals("pl")) return R.drawable.pl;
        else if(dst_key.equals("pt")) return R.drawable.pt;
        else if(dst_key.equals("pa")) return R.drawable.pa;
        else if(dst_key.equals("ro")) return R.drawable.ro;
        else if(dst_key.equals("ru")) return R.drawable.ru;
        else if(dst_key.equals("sm")) return R.drawable.sm;
        else if(dst_key.equals("gd")) return R.drawable.gd;
        else if(dst_key.equals("sr")) return R.drawable.sr;
        else if(dst_key.equals("st")) return R.drawable.st;
        else if(dst_key.equals("sn")) return R.drawable.sn;
        else if(dst_key.equals("sd")) return R.drawable.sd;
        else if(dst_key.equals("si")) return R.drawable.si;
        else if(dst_key.equals("sk")) return R.drawable.sk;
        else if(dst_key.equals("sl")) return R.drawable.sl;
        else if(dst_key.equals("so")) return R.drawable.so;
        else if(dst_key.equals("es")) return R.drawable.es;
        else if(dst_key.equals("su")) return R.drawable.no_flag;
        else if(dst_key.equals("sw")) return R.drawable.no_flag;
        else if(dst_key.equals("sv")) return R.drawable.sv;
        else if(dst_key.equals("tl")) return R.drawable.tl;
        else if(dst_key.equals("tg")) return R.drawable.tg;
        else if(dst_key.equals("ta")) return R.drawable.no_flag;
        else if(dst_key.equals("te")) return R.drawable.no_flag;
        else if(dst_key.equals("th")) return R.drawable.th;
        else if(dst_key.equals("tr")) return R.drawable.tr;
        else if(dst_key.equals("uk")) return R.drawable.no_flag;
        else if(dst_key.equals("ur")) return R.drawable.no_flag;
        else if(dst_key.equals("uz")) return R.drawable.uz;
        else if(dst_key.equals("vi")) return R.drawable.vi;
        else if(dst_key.equals("cy")) return R.drawable.cy;
        else if(dst_key.equals("xh")) return R.drawable.no_flag;
        else if(dst_key.equals("yi")) return R.drawable.no_flag;
        else if(dst_key.equals("yo")) return R.drawable.no_flag;
        else if(dst_key.equals("zu")) return R.drawable.no_flag;
        else return 0;

    }
    /**
     * Formats the message's creation time for display. The formatting itself is delegated to the
     * CommonUtils singleton.
     */
    @Bindable
    public String getCurrentTime() {
        // A missing message or timestamp yields an empty string, so the bound view shows nothing
        // instead of failing.
        if(message != null && message.getCreatedAt()!=null)
            return CommonUtils.getInstance().convertTimeToViewFormat(message.getCreatedAt());
        else
            return "";
    }

    /**
     * Returns the constructor's value. Like getSrcText, it never changes after construction.
     */
    @Bindable
    public String getDstText() {
        return dst_text;
    }

    /**
     * Opens the language picker popup and hands over this row's state through StaticClass fields
     * rather than through Intent extras.
     */
    public void changeLang(View view){
        Intent intent = new Intent(activity, PopUpActivity.class);
        // The result comes back to the hosting activity's onActivityResult with request code 400,
        // not to this class.
        activity.startActivityForResult(intent, 400);
        // These static fields are assigned after the launch call. Android handles the launch
        // asynchronously, and the new activity's callbacks run later on the main thread, so code
        // there sees these values. The fields are global, so a tap on another row overwrites them.
        StaticClass.user = message.getAuthor();
        // The position is read straight from the message's field, so it must already reflect this
        // row's place in the list.
        StaticClass.position = this.message.position;
        StaticClass.dst_key = dst_key;
        StaticClass.dst_text = dst_text;
        StaticClass.src_key = src_key;
        StaticClass.src_text = src_text;
    }

    /**
     * Speaks dst_text. The steps are: check the guard, set the flag, map dst_key to a locale,
     * enqueue the request, then stream the returned speech. Each path that ends before playback
     * resets isSubPlaying, so the next tap is not blocked.
     */
    public void playTTSdst(View view){
        // Rejects the tap while a player is actively playing, or while a request or preparation
        // started by either handler is still pending. Either condition alone is enough to return.
        if((mediaPlayer != null && mediaPlayer.isPlaying()) || isSubPlaying) return;
        // Set before any asynchronous work, so a second tap arriving before the reply is turned
        // away by the guard above.
        isSubPlaying = true;
        // "check" marks that no locale has matched yet. It is tested right after the loop.
        tts_dst_key = "check";
        // pick the TTS locale whose code equals or starts with the language key
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            // The loop stops at the first entry that passes either test. Which locale wins among
            // several with the same prefix therefore depends on HashMap order.
            String key = entry.getKey();
            Object value = entry.getValue();
            // An exact match covers keys that are already region-qualified. For example, dst_key
            // "zh-CN" equals the "zh-CN" entry. Splitting "zh-TW" gives "zh", which does not equal
            // "zh-CN", so only the exact test can select it.
            if(key.equals(dst_key)){
                tts_dst_key = key;
                break;
            }
            // A prefix match covers bare keys. For example, dst_key "en" meets "en-US", which
            // splits into "en" and "US", so tts_dst_key becomes "en-US". For "de", any one of
            // "de-AT", "de-CH" or "de-DE" may be chosen.
            if(key.split("-")[0].equals(dst_key)){
                tts_dst_key = key;
                break;
            }
        }
        // Still "check" means no entry matched. For example, dst_key "af" has no "af-…" entry, so
        // the user gets a toast and no request is made.
        if(tts_dst_key.equals("check")){
            // The flag is cleared right after the toast. Otherwise every later tap on either
            // button would be ignored.
            Toast.makeText(activity, "해당 언어 TTS를 지원하지 않아요.", Toast.LENGTH_SHORT).show();
            isSubPlaying = false;
            return;
        }

        // Sends the chosen locale code and the destination text. Retrofit on Android delivers
        // these callbacks on the main thread, so the flag and the player field are only touched on
        // the same thread as the taps.
        RestfulAdapter.getInstance().getNeedTokenApiService2().getTTS2(tts_dst_key, dst_text).enqueue(new Callback<TTS>() {
            @Override
            public void onResponse(Call<TTS> call, Response<TTS> response) {
                // Retrofit returns a null body for an unsuccessful HTTP status, and also when
                // nothing could be converted. That case is reported with the raw response text.
                TTS tts = response.body();
                Log.d("tts_debug", response.toString());
                // A null body ends the attempt. The flag is reset so the button works again.
                if(tts == null){
                    Toast.makeText(activity, "에러가 발생하였습니다. :"+response.toString(), Toast.LENGTH_SHORT).show();
                    isSubPlaying = false;
                    return;
                }
                // A reply that arrived but carries no speech source cannot be played. It gets its
                // own toast, separate from the HTTP error above.
                if(tts.getSpeech() == null){
                    Toast.makeText(activity, "TTS 기능이 제대로 동작하지 않습니다.", Toast.LENGTH_SHORT).show();
                    isSubPlaying = false;
                    return;
                }
                // A new player is created for each reply. Because of the guard, the field at this
                // point holds either null or a player that is not playing.
                mediaPlayer = new MediaPlayer();
                try {
                    // The speech value is handed to MediaPlayer as a path or URI string, so the
                    // service must return something the platform player can open.
                    mediaPlayer.setDataSource(tts.getSpeech());
                    // setDataSource may throw IOException. In that case the catch
                    // below releases the player and clears mediaPlayer, so the guard above does
                    // not block the next tap.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        // Playback can only start once asynchronous preparation has finished, so
                        // start is deferred to this callback.
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            // The parameter shadows the field of the same name. This starts the
                            // player that just finished preparing.
                            mediaPlayer.start();
                        }
                    });
                    // Completion is the normal end of a play request. It is the only place where a
                    // successful playback releases the player and clears the flag.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Releasing frees the native player resources. The parameter here is
                            // the same player that this handler created.
                            mediaPlayer.release();
                            // Qualified with MyLangItemVM.this because the parameter named
                            // mediaPlayer shadows the field. Assigning the bare name would only
                            // clear the parameter.
                            MyLangItemVM.this.mediaPlayer = null;
                            // Once cleared, the guard at the top of either handler accepts the
                            // next tap.
                            isSubPlaying = false;
                        }
                    });
                    // Returns at once and prepares in the background, so the main thread is not
                    // held while the audio source loads. onPrepared fires later.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // A source that cannot be loaded ends the attempt silently, apart from the
                    // stack trace. The player is released and the flag is reset.
                    e.printStackTrace();
                    // Inside onResponse there is no parameter or local variable named mediaPlayer,
                    // so these lines act on the field itself.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    isSubPlaying = false;
                }

            }

            // Called when the request could not be made or its reply could not be read, with no
            // HTTP response at all.
            @Override
            public void onFailure(Call<TTS> call, Throwable t) {
                // String.valueOf is used so that a throwable with a null message logs as text
                // rather than failing the log call.
                Log.d("tts_debug", String.valueOf(t.getMessage()));
                Toast.makeText(activity, "error>> "+t.getMessage(), Toast.LENGTH_SHORT).show();
                // The flag is cleared after the toast is shown. Both happen in the same callback
                // on the main thread, so the order does not change what the user sees.
                isSubPlaying = false;

            }
        });
    }


    /**
     * Speaks src_text by the same steps as playTTSdst, but uses src_key and tts_src_key. Both
     * handlers share isSubPlaying and the mediaPlayer field, so only one side can be requested or
     * played at a time.
     */
    public void playTTSsrc(View view){
        // The same guard as in playTTSdst. A destination playback still in progress also rejects
        // this tap.
        if((mediaPlayer != null && mediaPlayer.isPlaying()) || isSubPlaying) return;
        isSubPlaying = true;
        // The sentinel is reset on each tap, so a match from an earlier tap is never reused.
        tts_src_key = "check";
        // pick the TTS locale whose code equals or starts with the language key
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // For example, a src_key of "zh-TW" matches only this exact test. It is selected even
            // though "zh-CN" and "zh-HK" share the "zh" prefix.
            if(key.equals(src_key)){
                tts_src_key = key;
                break;
            }
            // For example, src_key "ko" matches "ko-KR" by its prefix, since "ko-KR" is the only
            // entry starting with "ko". The fallback source key from the constructor therefore
            // always finds a locale.
            if(key.split("-")[0].equals(src_key)){
                tts_src_key = key;
                break;
            }
        }
        // An unmatched key, for example "sq", ends the tap here with a toast and the flag cleared,
        // before any network call.
        if(tts_src_key.equals("check")){
            Toast.makeText(activity, "해당 언어 TTS를 지원하지 않아요.", Toast.LENGTH_SHORT).show();
            isSubPlaying = false;
            return;
        }

        // The request is identical in form to the destination one. It sends the source locale code
        // and text.
        RestfulAdapter.getInstance().getNeedTokenApiService2().getTTS2(tts_src_key, src_text).enqueue(new Callback<TTS>() {
            @Override
            public void onResponse(Call<TTS> call, Response<TTS> response) {
                // A null body again covers unsuccessful HTTP statuses and empty replies.
                TTS tts = response.body();
                Log.d("tts_debug", response.toString());
                if(tts == null){
                    Toast.makeText(activity, "에러가 발생하였습니다. :"+response.toString(), Toast.LENGTH_SHORT).show();
                    isSubPlaying = false;
                    return;
                }
                // This mirrors the destination handler: the reply is present but has no speech
                // source.
                if(tts.getSpeech() == null){
                    Toast.makeText(activity, "TTS 기능이 제대로 동작하지 않습니다.", Toast.LENGTH_SHORT).show();
                    isSubPlaying = false;
                    return;
                }
                // Each usable reply gets its own player. It replaces the field, which the guard
                // guarantees is not playing.
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(tts.getSpeech());
                    // A failure in setDataSource() is caught below, which releases the player and
                    // clears the field, so the guard at the top does not treat it as busy.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mediaPlayer) {
                            mediaPlayer.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // Releases the finished player. The next line clears the field through
                            // the outer instance, because the bare name here refers to the
                            // parameter.
                            mediaPlayer.release();
                            MyLangItemVM.this.mediaPlayer = null;
                            isSubPlaying = false;
                        }
                    });
                    // Preparation happens in the background. Until onPrepared fires, isSubPlaying
                    // alone keeps further taps out.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    // As in the destination handler, the bare name inside onResponse refers to the
                    // field. Releasing and nulling it keeps the guard's isPlaying check from
                    // seeing a stale player.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    isSubPlaying = false;
                }

            }

            // Network or conversion failure with no response. The toast shows the throwable's
            // message, which may read as null.
            @Override
            public void onFailure(Call<TTS> call, Throwable t) {
                Log.d("tts_debug", String.valueOf(t.getMessage()));
                // Here the flag is cleared before the toast rather than after. Both run on the
                // main thread, so the next tap sees the same state either way.
                isSubPlaying = false;
                Toast.makeText(activity, "error>> "+t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }




}

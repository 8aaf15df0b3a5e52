/*
 * Backs one chat row that shows a message in two languages. The constructor takes a source and a
 * destination language code and text from the message's TTS list, and the bindable getters turn
 * those codes into display labels and flag drawables, and also supply the author name, avatar and
 * time. Click handlers do three things: open the author's member screen after a room-member
 * request, launch a language-choice popup after copying the pair into static fields, or fetch
 * synthesized speech for either text and play it. Both speech handlers share one MediaPlayer and
 * one busy flag, so a row requests or plays only one clip at a time.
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
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.PopUpActivity;
import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.model.Member;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance per message. The language codes and texts are assigned only in the constructor and
 * only read afterwards, so every getter reflects the message as it was passed in.
 */
public class OtherLangItemVM extends ActivityVM {

    /**
     * Message being displayed; the constructor reads its TTS list, and changeLang reads its author
     * and position.
     */
    private Message message;
    /**
     * Logged-in user, read once from ApplicationInfoManager at construction.
     */
    private User me;

    /**
     * Player for the clip currently being prepared or played. It starts null, and the completion
     * listener and the IOException path both release it and set it back to null.
     */
    MediaPlayer mediaPlayer;
    /**
     * Host activity; used as the Toast context in the speech handlers and to start the language
     * popup for a result.
     */
    BaseActivity activity;

    /**
     * Locale tags the speech service is asked for; only the keys matter. playTTSsrc and playTTSdst
     * match a message's code against these keys and send the matched tag, and a code with no
     * matching key, such as sq, is reported as unsupported without any request.
     */
    Map<String, Object> attributes = new HashMap<String, Object>();

    /**
     * Texts and codes shown by the row. tts_src_key and tts_dst_key hold the locale tag last
     * chosen for a speech request, or the sentinel check when nothing matched.
     */
    String dst_text, src_text, tts_src_key, tts_dst_key;
    String dst_key;
    String src_key;
    /**
     * True from the moment a speech request starts until its clip completes or a handled failure
     * occurs. It covers the gap before mediaPlayer exists, when isPlaying alone could not block a
     * second tap.
     */
    private boolean isSubPlaying = false;

    /**
     * Takes the message's TTS entries as the source/destination pair and fills the locale table.
     * The pair must be set before any bindable getter runs, since every language and flag getter
     * calls equals on src_key or dst_key.
     */
    public OtherLangItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, Message message) {
        super(activity, savedInstanceState);
        this.activity = activity;
        this.message = message;
        this.me = ApplicationInfoManager.getInstance().getUser();

        // Index 0 is treated as the source side and index 1 as the destination side; a non-empty
        // list is read at both indices.
        List<TTS2> tts_arr = message.getTts();

        // With no TTS entries the row still renders, using placeholder sample text with codes ko
        // and en, so the language getters have non-null codes to compare.
        if (tts_arr.size() == 0){
            src_key = "ko";
            src_text = "테스트";
            dst_key = "en";
            dst_text = "test";
        }else{
            src_key = tts_arr.get(0).getLang();
            src_text = tts_arr.get(0).getText();
            dst_key = tts_arr.get(1).getLang();
            dst_text = tts_arr.get(1).getText();
        }


        // Logs the chosen pair under the dev_final tag as code:text:code:text after a data>>
        // prefix.
        Log.d("dev_final", "data>>" + src_key + ":" + src_text + ":"+ dst_key + ":" + dst_text);
        // The table is built anew for each instance, so every row holds its own copy of these
        // tag/name pairs.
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
        attributes.put("en-AU","English (Australia)");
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
        attributes.put("zh-HK","Chinese (Hong Kong)");
    }

    @Bindable
    public String getSrcText() {
        return src_text;
    }
    @Bindable
    public String getDstText() { return dst_text; }

    /**
     * Maps src_key to a display label by exact, case-sensitive string comparison. Most branches
     * test two- or three-letter codes, while Chinese is recognized only as zh-CN or zh-TW. A plain
     * zh, or a full tag like ko-KR, therefore falls through to the last branch.
     */
    @Bindable
    public String getSrcLang() {
        if (src_key.equals("ko")) {
            return "한국어";
        } else if (src_key.equals("en")) {
            return "English";
        } else if (src_key.equals("ja")) {
            return "日本";
        } else if (src_key.equals("zh-CN")) {
            return "中國大陸";
        } else if (src_key.equals("zh-TW")) {
            return "中国台湾";
        } else if (src_key.equals("af")) {
            return "아프리칸스어";
        } else if (src_key.equals("sq")) {
            return "알바니아어";
        } else if (src_key.equals("am")) {
            return "암하라어";
        } else if (src_key.equals("ar")) {
            return "아랍어";
        } else if (src_key.equals("hy")) {
            return "아르메니아어";
        } else if (src_key.equals("az")) {
            return "아제르바이잔어";
        } else if (src_key.equals("eu")) {
            return "바스크어";
        } else if (src_key.equals("be")) {
            return "벨라루스어";
        } else if (src_key.equals("bn")) {
            return "벵골어";
        } else if (src_key.equals("bs")) {
            return "보스니아어";
        } else if (src_key.equals("bg")) {
            return "불가리아어";
        } else if (src_key.equals("ca")) {
            return "카탈루냐어";
        } else if (src_key.equals("ceb")) {
            return "세부아노어";
        } else if (src_key.equals("co")) {
            return "코르시카어";
        } else if (src_key.equals("hr")) {
            return "크로아티아어";
        } else if (src_key.equals("cs")) {
            return "체코어";
        } else if (src_key.equals("da")) {
            return "덴마크어";
        } else if (src_key.equals("nl")) {
            return "네덜란드어";
        } else if (src_key.equals("eo")) {
            return "에스페란토";
        } else if (src_key.equals("et")) {
            return "에스토니아어";
        } else if (src_key.equals("fi")) {
            return "핀란드어";
        } else if (src_key.equals("fr")) {
            return "프랑스어";
        } else if (src_key.equals("fy")) {
            return "프리지아어";
        } else if (src_key.equals("gl")) {
            return "갈리시아어";
        } else if (src_key.equals("ka")) {
            return "조지아어";
        } else if (src_key.equals("de")) {
            return "독일어";
        } else if (src_key.equals("el")) {
            return "그리스어";
        } else if (src_key.equals("gu")) {
            return "구자라트어";
        } else if (src_key.equals("ht")) {
            return "아이티크리올어";
        } else if (src_key.equals("ha")) {
            return "하우사어";
        } else if (src_key.equals("haw")) {
            return "하와이어";
        } else if (src_key.equals("he")) {
            return "히브리어";
        } else if (src_key.equals("hi")) {
            return "힌디어";
        } else if (src_key.equals("hmn")) {
            return "몽어";
        } else if (src_key.equals("hu")) {
            return "헝가리어";
        } else if (src_key.equals("is")) {
            return "아이슬란드어";
        } else if (src_key.equals("ig")) {
            return "이그보어";
        } else if (src_key.equals("id")) {
            return "인도네시아어";
        } else if (src_key.equals("ga")) {
            return "아일랜드어";
        } else if (src_key.equals("it")) {
            return "이탈리아어";
        } else if (src_key.equals("jw")) {
            return "자바어";
        } else if (src_key.equals("kn")) {
            return "칸나다어";
        } else if (src_key.equals("kk")) {
            return "카자흐어";
        } else if (src_key.equals("km")) {
            return "크메르어";
        } else if (src_key.equals("ku")) {
            return "쿠르드어";
        } else if (src_key.equals("ky")) {
            return "키르기스어";
        } else if (src_key.equals("lo")) {
            return "라오어";
        } else if (src_key.equals("la")) {
            return "라틴어";
        } else if (src_key.equals("lv")) {
            return "라트비아어";
        } else if (src_key.equals("lt")) {
            return "리투아니아어";
        } else if (src_key.equals("lb")) {
            return "룩셈부르크어";
        } else if (src_key.equals("mk")) {
            return "마케도니아어";
        } else if (src_key.equals("mg")) {
            return "마다가스카르어";
        } else if (src_key.equals("ms")) {
            return "말레이어";
        } else if (src_key.equals("ml")) {
            return "말라얄람어";
        } else if (src_key.equals("mt")) {
            return "몰타어";
        } else if (src_key.equals("mi")) {
            return "마오리어";
        } else if (src_key.equals("mr")) {
            return "마라타어";
        } else if (src_key.equals("mn")) {
            return "몽골어";
        } else if (src_key.equals("my")) {
            return "미얀마어(버마어)";
        } else if (src_key.equals("ne")) {
            return "네팔어";
        } else if (src_key.equals("no")) {
            return "노르웨이어";
        } else if (src_key.equals("ny")) {
            return "니안자어(치츄어)";
        } else if (src_key.equals("ps")) {
            return "파슈토어";
        } else if (src_key.equals("fa")) {
            return "페르시아어";
        } else if (src_key.equals("pl")) {
            return "폴란드어";
        } else if (src_key.equals("pt")) {
            return "포르투갈어(포르투갈,브라질)";
        } else if (src_key.equals("pa")) {
            return "펀자브어";
        } else if (src_key.equals("ro")) {
            return "루마니아어";
        } else if (src_key.equals("ru")) {
            return "러시아어";
        } else if (src_key.equals("sm")) {
            return "사모아어";
        } else if (src_key.equals("gd")) {
            return "스코틀랜드게일어";
        } else if (src_key.equals("sr")) {
            return "세르비아어";
        } else if (src_key.equals("st")) {
            return "세소토어";
        } else if (src_key.equals("sn")) {
            return "쇼나어";
        } else if (src_key.equals("sd")) {
            return "신드어";
        } else if (src_key.equals("si")) {
            return "스리랑카어(싱할라어)";
        } else if (src_key.equals("sk")) {
            return "슬로바키아어";
        } else if (src_key.equals("sl")) {
            return "슬로베니아어";
        } else if (src_key.equals("so")) {
            return "소말리어";
        } else if (src_key.equals("es")) {
            return "스페인어";
        } else if (src_key.equals("su")) {
            return "순다어";
        } else if (src_key.equals("sw")) {
            return "스와힐리어";
        } else if (src_key.equals("sv")) {
            return "스웨덴어";
        } else if (src_key.equals("tl")) {
            return "타갈로그어(필리핀어)";
        } else if (src_key.equals("tg")) {
            return "타지크어";
        } else if (src_key.equals("ta")) {
            return "타밀어";
        } else if (src_key.equals("te")) {
            return "텔루구어";
        } else if (src_key.equals("th")) {
            return "태국어";
        } else if (src_key.equals("tr")) {
            return "터키어";
        } else if (src_key.equals("uk")) {
            return "우크라이나어";
        } else if (src_key.equals("ur")) {
            return "우르두어";
        } else if (src_key.equals("uz")) {
            return "우즈베크";
        } else if (src_key.equals("vi")) {
            return "베트남어";
        } else if (src_key.equals("cy")) {
            return "웨일즈어";
        } else if (src_key.equals("xh")) {
            return "코사어";
        } else if (src_key.equals("yi")) {
            return "이디시어";
        } else if (src_key.equals("yo")) {
            return "요루바어";
        } else if (src_key.equals("zu")) {
            return "줄루어";
        } else{
            // Any code not listed above gets the same label as ko rather than an error.
            return "한국어";
        }
    }

    /**
     * Same table as getSrcLang, applied to dst_key. To show a new language consistently, it has to
     * be added to both label chains and both flag chains.
     */
    @Bindable
    public String getDstLang() {
        if(dst_key.equals("ko")){
            return "한국어";
        }else if (dst_key.equals("en")){
            return "English";
        }else if (dst_key.equals("ja")){
            return "日本";
        }else if (dst_key.equals("zh-CN")){
            return "中國大陸";
        }else if (dst_key.equals("zh-TW")){
            return "中国台湾";
        }else if (dst_key.equals("af")){
            return "아프리칸스어";
        }else if (dst_key.equals("sq")){
            return "알바니아어";
        }else if (dst_key.equals("am")){
            return "암하라어";
        }else if (dst_key.equals("ar")){
            return "아랍어";
        }else if (dst_key.equals("hy")){
            return "아르메니아어";
        }else if (dst_key.equals("az")){
            return "아제르바이잔어";
        }else if (dst_key.equals("eu")){
            return "바스크어";
        }else if (dst_key.equals("be")){
            return "벨라루스어";
        }else if (dst_key.equals("bn")){
            return "벵골어";
        }else if (dst_key.equals("bs")){
            return "보스니아어";
        }else if (dst_key.equals("bg")){
            return "불가리아어";
        }else if (dst_key.equals("ca")){
            return "카탈루냐어";
        }else if (dst_key.equals("ceb")){
            return "세부아노어";
        }else if (dst_key.equals("co")){
            return "코르시카어";
        }else if (dst_key.equals("hr")){
            return "크로아티아어";
        }else if (dst_key.equals("cs")){
            return "체코어";
        }else if (dst_key.equals("da")){
            return "덴마크어";
        }else if (dst_key.equals("nl")){
            return "네덜란드어";
        }else if (dst_key.equals("eo")){
            return "에스페란토";
        }else if (dst_key.equals("et")){
            return "에스토니아어";
        }else if (dst_key.equals("fi")){
            return "핀란드어";
        }else if (dst_key.equals("fr")){
            return "프랑스어";
        }else if (dst_key.equals("fy")){
            return "프리지아어";
        }else if (dst_key.equals("gl")){
            return "갈리시아어";
        }else if (dst_key.equals("ka")){
            return "조지아어";
        }else if (dst_key.equals("de")){
            return "독일어";
        }else if (dst_key.equals("el")){
            return "그리스어";
        }else if (dst_key.equals("gu")){
            return "구자라트어";
        }else if (dst_key.equals("ht")){
            return "아이티크리올어";
        }else if (dst_key.equals("ha")){
            return "하우사어";
        }else if (dst_key.equals("haw")){
            return "하와이어";
        }else if (dst_key.equals("he")){
            return "히브리어";
        }else if (dst_key.equals("hi")){
            return "힌디어";
        }else if (dst_key.equals("hmn")){
            return "몽어";
        }else if (dst_key.equals("hu")){
            return "헝가리어";
        }else if (dst_key.equals("is")){
            return "아이슬란드어";
        }else if (dst_key.equals("ig")){
            return "이그보어";
        }else if (dst_key.equals("id")){
            return "인도네시아어";
        }else if (dst_key.equals("ga")){
            return "아일랜드어";
        }else if (dst_key.equals("it")){
            return "이탈리아어";
        }else if (dst_key.equals("jw")){
            return "자바어";
        }else if (dst_key.equals("kn")){
            return "칸나다어";
        }else if (dst_key.equals("kk")){
            return "카자흐어";
        }else if (dst_key.equals("km")){
            return "크메르어";
        }else if (dst_key.equals("ku")){
            return "쿠르드어";
        }else if (dst_key.equals("ky")){
            return "키르기스어";
        }else if (dst_key.equals("lo")){
            return "라오어";
        }else if (dst_key.equals("la")){
            return "라틴어";
        }else if (dst_key.equals("lv")){
            return "라트비아어";
        }else if (dst_key.equals("lt")){
            return "리투아니아어";
        }else if (dst_key.equals("lb")){
            return "룩셈부르크어";
        }else if (dst_key.equals("mk")){
            return "마케도니아어";
        }else if (dst_key.equals("mg")){
            return "마다가스카르어";
        }else if (dst_key.equals("ms")){
            return "말레이어";
        }else if (dst_key.equals("ml")){
            return "말라얄람어";
        }else if (dst_key.equals("mt")){
            return "몰타어";
        }else if (dst_key.equals("mi")){
            return "마오리어";
        }else if (dst_key.equals("mr")){
            return "마라타어";
        }else if (dst_key.equals("mn")){
            return "몽골어";
        }else if (dst_key.equals("my")){
            return "미얀마어(버마어)";
        }else if (dst_key.equals("ne")){
            return "네팔어";
        }else if (dst_key.equals("no")){
            return "노르웨이어";
        }else if (dst_key.equals("ny")){
            return "니안자어(치츄어)";
        }else if (dst_key.equals("ps")){
            return "파슈토어";
        }else if (dst_key.equals("fa")){
            return "페르시아어";
        }else if (dst_key.equals("pl")){
            return "폴란드어";
        }else if (dst_key.equals("pt")){
            return "포르투갈어(포르투갈,브라질)";
        }else if (dst_key.equals("pa")){
            return "펀자브어";
        }else if (dst_key.equals("ro")){
            return "루마니아어";
        }else if (dst_key.equals("ru")){
            return "러시아어";
        }else if (dst_key.equals("sm")){
            return "사모아어";
        }else if (dst_key.equals("gd")){
            return "스코틀랜드게일어";
        }else if (dst_key.equals("sr")){
            return "세르비아어";
        }else if (dst_key.equals("st")){
            return "세소토어";
        }else if (dst_key.equals("sn")){
            return "쇼나어";
        }else if (dst_key.equals("sd")){
            return "신드어";
        }else if (dst_key.equals("si")){
            return "스리랑카어(싱할라어)";
        }else if (dst_key.equals("sk")){
            return "슬로바키아어";
        }else if (dst_key.equals("sl")){
            return "슬로베니아어";
        }else if (dst_key.equals("so")){
            return "소말리어";
        }else if (dst_key.equals("es")){
            return "스페인어";
        }else if (dst_key.equals("su")){
            return "순다어";
        }else if (dst_key.equals("sw")){
            return "스와힐리어";
        }else if (dst_key.equals("sv")){
            return "스웨덴어";
        }else if (dst_key.equals("tl")){
            return "타갈로그어(필리핀어)";
        }else if (dst_key.equals("tg")){
            return "타지크어";
        }else if (dst_key.equals("ta")){
            return "타밀어";
        }else if (dst_key.equals("te")){
            return "텔루구어";
        }else if (dst_key.equals("th")){
            return "태국어";
        }else if (dst_key.equals("tr")){
            return "터키어";
        }else if (dst_key.equals("uk")){
            return "우크라이나어";
        }else if (dst_key.equals("ur")){
            return "우르두어";
        }else if (dst_key.equals("uz")){
            return "우즈베크";
        }else if (dst_key.equals("vi")){
            return "베트남어";
        }else if (dst_key.equals("cy")){
            return "웨일즈어";
        }else if (dst_key.equals("xh")){
            return "코사어";
        }else if (dst_key.equals("yi")){
            return "이디시어";
        }else if (dst_key.equals("yo")){
            return "요루바어";
        }else if (dst_key.equals("zu")){
            return "줄루어";
        }else{
            // As in getSrcLang, an unlisted destination code is shown with the ko label.
            return "한국어";
        }

    }
    /**
     * Returns the flag drawable for src_key. Listed codes without a dedicated image map to
     * no_flag, and a code outside the chain returns 0, which is not a valid resource ID. Examples:
     * ja gives R.drawable.japan, sq gives R.drawable.no_flag, ko-KR gives 0.
     */
    @Bindable
    public int getImageresource1() {
        // Logs the code on every call, so it appears each time the binding reads this property.
        Log.d("dev_log", "src_key: " + src_key);
        if (src_key.equals("ko")){ return R.drawable.bicko;}
        else if (src_key.equals("en")){ return R.drawable.bicen;}
        else if (src_key.equals("ja")){ return R.drawable.japan;}
        else if (src_key.equals("zh-CN")){ return R.drawable.ch1;}
        else if (src_key.equals("zh-TW")){ return R.drawable.ch2;}
        else if (src_key.equals("af")){ return R.drawable.af;}
        else if (src_key.equals("sq")){ return R.drawable.no_flag;}
        else if (src_key.equals("am")){ return R.drawable.am;}
        else if (src_key.equals("ar")){ return R.drawable.ar;}
        else if (src_key.equals("hy")){ return R.drawable.no_flag;}
        else if (src_key.equals("az")){ return R.drawable.az;}
        else if (src_key.equals("eu")){ return R.drawable.eu;}
        else if (src_key.equals("be")){ return R.drawable.be;}
        else if (src_key.equals("bn")){ return R.drawable.bn;}
        else if (src_key.equals("bs")){ return R.drawable.bs;}
        else if (src_key.equals("bg")){ return R.drawable.bg;}
        else if (src_key.equals("ca")){ return R.drawable.ca;}
        else if (src_key.equals("ceb")){ return R.drawable.no_flag;}
        else if (src_key.equals("co")){ return R.drawable.co;}
        else if (src_key.equals("hr")){ return R.drawable.hr;}
        else if (src_key.equals("cs")){ return R.drawable.no_flag;}
        else if (src_key.equals("da")){ return R.drawable.no_flag;}
        else if (src_key.equals("nl")){ return R.drawable.nl;}
        else if (src_key.equals("eo")){ return R.drawable.no_flag;}
        else if (src_key.equals("et")){ return R.drawable.et;}
        else if (src_key.equals("fi")){ return R.drawable.fi;}
        else if (src_key.equals("fr")){ return R.drawable.fr;}
        else if (src_key.equals("fy")){ return R.drawable.no_flag;}
        else if (src_key.equals("gl")){ return R.drawable.gl;}
        else if (src_key.equals("ka")){ return R.drawable.no_flag;}
        else if (src_key.equals("de")){ return R.drawable.de;}
        else if (src_key.equals("el")){ return R.drawable.no_flag;}
        else if (src_key.equals("gu")){ return R.drawable.gu;}
        else if (src_key.equals("ht")){ return R.drawable.ht;}
        else if (src_key.equals("ha")){ return R.drawable.no_flag;}
        else if (src_key.equals("haw")){ return R.drawable.no_flag;}
        else if (src_key.equals("he")){ return R.drawable.no_flag;}
        else if (src_key.equals("hi")){ return R.drawable.no_flag;}
        else if (src_key.equals("hmn")){ return R.drawable.no_flag;}
        else if (src_key.equals("hu")){ return R.drawable.hu;}
        else if (src_key.equals("is")){ return R.drawable.is;}
        else if (src_key.equals("ig")){ return R.drawable.no_flag;}
        else if (src_key.equals("id")){ return R.drawable.id;}
        else if (src_key.equals("ga")){ return R.drawable.ga;}
        else if (src_key.equals("it")){ return R.drawable.it;}
        else if (src_key.equals("jw")){ return R.drawable.no_flag;}
        else if (src_key.equals("kn")){ return R.drawable.kn;}
        else if (src_key.equals("kk")){ return R.drawable.no_flag;}
        else if (src_key.equals("km")){ return R.drawable.km;}
        else if (src_key.equals("ku")){ return R.drawable.no_flag;}
        else if (src_key.equals("ky")){ return R.drawable.ky;}
        else if (src_key.equals("lo")){ return R.drawable.no_flag;}
        else if (src_key.equals("la")){ return R.drawable.la;}
        else if (src_key.equals("lv")){ return R.drawable.lv;}
        else if (src_key.equals("lt")){ return R.drawable.lt;}
        else if (src_key.equals("lb")){ return R.drawable.lb;}
        else if (src_key.equals("mk")){ return R.drawable.mk;}
        else if (src_key.equals("mg")){ return R.drawable.mg;}
        else if (src_key.equals("ms")){ return R.drawable.ms;}
        else if (src_key.equals("ml")){ return R.drawable.ml;}
        else if (src_key.equals("mt")){ return R.drawable.mt;}
        else if (src_key.equals("mi")){ return R.drawable.no_flag;}
        else if (src_key.equals("mr")){ return R.drawable.mr;}
        else if (src_key.equals("mn")){ return R.drawable.mn;}
        else if (src_key.equals("my")){ return R.drawable.my;}
        else if (src_key.equals("ne")){ return R.drawable.ne;}
        else if (src_key.equals("no")){ return R.drawable.no;}
        else if (src_key.equals("ny")){ return R.drawable.no_flag;}
        else if (src_key.equals("ps")){ return R.drawable.ps;}
        else if (src_key.equals("fa")){ return R.drawable.no_flag;}
        else if (src_key.equals("pl")){ return R.drawable.pl;}
        else if (src_key.equals("pt")){ return R.drawable.pt;}
        else if (src_key.equals("pa")){ return R.drawable.pa;}
        else if (src_key.equals("ro")){ return R.drawable.ro;}
        else if (src_key.equals("ru")){ return R.drawable.ru;}
        else if (src_key.equals("sm")){ return R.drawable.sm;}
        else if (src_key.equals("gd")){ return R.drawable.gd;}
        else if (src_key.equals("sr")){ return R.drawable.sr;}
        else if (src_key.equals("st")){ return R.drawable.st;}
        else if (src_key.equals("sn")){ return R.drawable.sn;}
        else if (src_key.equals("sd")){ return R.drawable.sd;}
        else if (src_key.equals("si")){ return R.drawable.si;}
        else if (src_key.equals("sk")){ return R.drawable.sk;}
        else if (src_key.equals("sl")){ return R.drawable.sl;}
        else if (src_key.equals("so")){ return R.drawable.so;}
        else if (src_key.equals("es")){ return R.drawable.es;}
        else if (src_key.equals("su")){ return R.drawable.no_flag;}
        else if (src_key.equals("sw")){ return R.drawable.no_flag;}
        else if (src_key.equals("sv")){ return R.drawable.sv;}
        else if (src_key.equals("tl")){ return R.drawable.tl;}
        else if (src_key.equals("tg")){ return R.drawable.tg;}
        else if (src_key.equals("ta")){ return R.drawable.no_flag;}
        else if (src_key.equals("te")){ return R.drawable.no_flag;}
        else if (src_key.equals("th")){ return R.drawable.th;}
        else if (src_key.equals("tr")){ return R.drawable.tr;}
        else if (src_key.equals("uk")){ return R.drawable.no_flag;}
        else if (src_key.equals("ur")){ return R.drawable.no_flag;}
        else if (src_key.equals("uz")){ return R.drawable.uz;}
        else if (src_key.equals("vi")){ return R.drawable.vi;}
        else if (src_key.equals("cy")){ return R.drawable.cy;}
        else if (src_key.equals("xh")){ return R.drawable.no_flag;}
        else if (src_key.equals("yi")){ return R.drawable.no_flag;}
        else if (src_key.equals("yo")){ return R.drawable.no_flag;}
        else if (src_key.equals("zu")){ return R.drawable.no_flag;}
        else { return 0;}
    }
    /**
     * Flag lookup for dst_key with the same mapping as getImageresource1; for example en gives
     * R.drawable.bicen, and an unlisted code such as pt-BR gives 0.
     */
    @Bindable
    public int getImageresource2(){
        Log.d("dev_log", "dst_key: " + dst_key);
        if (dst_key.equals("ko")){ return R.drawable.bicko;}
        else if (dst_key.equals("en")){ return R.drawable.bicen;}
        else if (dst_key.equals("ja")){ return R.drawable.japan;}
        else if (dst_key.equals("zh-CN")){ return R.drawable.ch1;}
        else if (dst_key.equals("zh-TW")){ return R.drawable.ch2;}
        else if (dst_key.equals("af")){ return R.drawable.af;}
        else if (dst_key.equals("sq")){ return R.drawable.no_flag;}
        else if (dst_key.equals("am")){ return R.drawable.am;}
        else if (dst_key.equals("ar")){ return R.drawable.ar;}
        else if (dst_key.equals("hy")){ return R.drawable.no_flag;}
        else if (dst_key.equals("az")){ return R.drawable.az;}
        else if (dst_key.equals("eu")){ return R.drawable.eu;}
        else if (dst_key.equals("be")){ return R.drawable.be;}
        else if (dst_key.equals("bn")){ return R.drawable.bn;}
        else if (dst_key.equals("bs")){ return R.drawable.bs;}
        else if (dst_key.equals("bg")){ return R.drawable.bg;}
        else if (dst_key.equals("ca")){ return R.drawable.ca;}
        else if (dst_key.equals("ceb")){ return R.drawable.no_flag;}
        else if (dst_key.equals("co")){ return R.drawable.co;}
        else if (dst_key.equals("hr")){ return R.drawable.hr;}
        else if (dst_key.equals("cs")){ return R.drawable.no_flag;}
        else if (dst_key.equals("da")){ return R.drawable.no_flag;}
        else if (dst_key.equals("nl")){ return R.drawable.nl;}
        else if (dst_key.equals("eo")){ return R.drawable.no_flag;}
        else if (dst_key.equals("et")){ return R.drawable.et;}
        else if (dst_key.equals("fi")){ return R.drawable.fi;}
        else if (dst_key.equals("fr")){ return R.drawable.fr;}
        else if (dst_key.equals("fy")){ return R.drawable.no_flag;}
        else if (dst_key.equals("gl")){ return R.drawable.gl;}
        else if (dst_key.equals("ka")){ return R.drawable.no_flag;}
        else if (dst_key.equals("de")){ return R.drawable.de;}
        else if (dst_key.equals("el")){ return R.drawable.no_flag;}
        else if (dst_key.equals("gu")){ return R.drawable.gu;}
        else if (dst_key.equals("ht")){ return R.drawable.ht;}
        else if (dst_key.equals("ha")){ return R.drawable.no_flag;}
        else if (dst_key.equals("haw")){ return R.drawable.no_flag;}
        else if (dst_key.equals("he")){ return R.drawable.no_flag;}
        else if (dst_key.equals("hi")){ return R.drawable.no_flag;}
        else if (dst_key.equals("hmn")){ return R.drawable.no_flag;}
        else if (dst_key.equals("hu")){ return R.drawable.hu;}
        else if (dst_key.equals("is")){ return R.drawable.is;}
        else if (dst_key.equals("ig")){ return R.drawable.no_flag;}
        else if (dst_key.equals("id")){ return R.drawable.id;}
        else if (dst_key.equals("ga")){ return R.drawable.ga;}
        else if (dst_key.equals("it")){ return R.drawable.it;}
        else if (dst_key.equals("jw")){ return R.drawable.no_flag;}
        else if (dst_key.equals("kn")){ return R.drawable.kn;}
        else if (dst_key.equals("kk")){ return R.drawable.no_flag;}
        else if (dst_key.equals("km")){ return R.drawable.km;}
        else if (dst_key.equals("ku")){ return R.drawable.no_flag;}
        else if (dst_key.equals("ky")){ return R.drawable.ky;}
        else if (dst_key.equals("lo")){ return R.drawable.no_flag;}
        else if (dst_key.equals("la")){ return R.drawable.la;}
        else if (dst_key.equals("lv")){ return R.drawable.lv;}
        else if (dst_key.equals("lt")){ return R.drawable.lt;}
        else if (dst_key.equals("lb")){ return R.drawable.lb;}
        else if (dst_key.equals("mk")){ return R.drawable.mk;}
        else if (dst_key.equals("mg")){ return R.drawable.mg;}
        else if (dst_key.equals("ms")){ return R.drawable.ms;}
        else if (dst_key.equals("ml")){ return R.drawable.ml;}
        else if (dst_key.equals("mt")){ return R.drawable.mt;}
        else if (dst_key.equals("mi")){ return R.drawable.no_flag;}
        else if (dst_key.equals("mr")){ return R.drawable.mr;}
        else if (dst_key.equals("mn")){ return R.drawable.mn;}
        else if (dst_key.equals("my")){ return R.drawable.my;}
        else if (dst_key.equals("ne")){ return R.drawable.ne;}
        else if (dst_key.equals("no")){ return R.drawable.no;}
        else if (dst_key.equals("ny")){ return R.drawable.no_flag;}
        else if (dst_key.equals("ps")){ return R.drawable.ps;}
        else if (dst_key.equals("fa")){ return R.drawable.no_flag;}
        else if (dst_key.equals("pl")){ return R.drawable.pl;}
        else if (dst_key.equals("pt")){ return R.drawable.pt;}
        else if (dst_key.equals("pa")){ return R.drawable.pa;}
        else if (dst_key.equals("ro")){ return R.drawable.ro;}
        else if (dst_key.equals("ru")){ return R.drawable.ru;}
        else if (dst_key.equals("sm")){ return R.drawable.sm;}
        else if (dst_key.equals("gd")){ return R.drawable.gd;}
        else if (dst_key.equals("sr")){ return R.drawable.sr;}
        else if (dst_key.equals("st")){ return R.drawable.st;}
        else if (dst_key.equals("sn")){ return R.drawable.sn;}
        else if (dst_key.equals("sd")){ return R.drawable.sd;}
        else if (dst_key.equals("si")){ return R.drawable.si;}
        else if (dst_key.equals("sk")){ return R.drawable.sk;}
        else if (dst_key.equals("sl")){ return R.drawable.sl;}
        else if (dst_key.equals("so")){ return R.drawable.so;}
        else if (dst_key.equals("es")){ return R.drawable.es;}
        else if (dst_key.equals("su")){ return R.drawable.no_flag;}
        else if (dst_key.equals("sw")){ return R.drawable.no_flag;}
        else if (dst_key.equals("sv")){ return R.drawable.sv;}
        else if (dst_key.equals("tl")){ return R.drawable.tl;}
        else if (dst_key.equals("tg")){ return R.drawable.tg;}
        else if (dst_key.equals("ta")){ return R.drawable.no_flag;}
        else if (dst_key.equals("te")){ return R.drawable.no_flag;}
        else if (dst_key.equals("th")){ return R.drawable.th;}
        else if (dst_key.equals("tr")){ return R.drawable.tr;}
        else if (dst_key.equals("uk")){ return R.drawable.no_flag;}
        else if (dst_key.equals("ur")){ return R.drawable.no_flag;}
        else if (dst_key.equals("uz")){ return R.drawable.uz;}
        else if (dst_key.equals("vi")){ return R.drawable.vi;}
        else if (dst_key.equals("cy")){ return R.drawable.cy;}
        else if (dst_key.equals("xh")){ return R.drawable.no_flag;}
        else if (dst_key.equals("yi")){ return R.drawable.no_flag;}
        else if (dst_key.equals("yo")){ return R.drawable.no_flag;}
        else if (dst_key.equals("zu")){ return R.drawable.no_flag;}
        else { return 0;}
    }

    /**
     * Returns a fixed placeholder name when the message, its author or the author's name is null,
     * so the view always receives a non-null string.
     */
    @Bindable
    public String getAuthor() {
        if (message != null && message.getAuthor() != null && message.getAuthor().getName() != null) {
            return message.getAuthor().getName();
        } else {
            return "이름 없음";
        }
    }

    /**
     * Returns the author's image string, or an empty string when the message, author or image is
     * null.
     */
    @Bindable
    public String getAvatar() {
        if (message != null && message.getAuthor() != null && message.getAuthor().getImage() != null) {
            return message.getAuthor().getImage();
        } else {
            return "";
        }
    }

    /**
     * Formats createdAt through the shared CommonUtils converter; without a timestamp the label is
     * an empty string.
     */
    @Bindable
    public String getCurrentTime() {
        if (message != null && message.getCreatedAt() != null) {
            return CommonUtils.getInstance().convertTimeToViewFormat(message.getCreatedAt());
        } else {
            return "";
        }
    }

    /**
     * Looks up the message's author as a member of the selected room before opening the profile.
     * The answer comes back asynchronously, so the screen opens only from the response callback.
     */
    public void showUser(View view) {
        // The room id comes from ApplicationInfoManager, not from the message. A null or empty id
        // skips the request and shows the same toast as a missing member.
        String roomId = ApplicationInfoManager.getInstance().getSelectRoom();
        if (message != null && message.getAuthor() != null && roomId != null && !roomId.equals("")) {
            RestfulAdapter.getInstance()
                .getNeedTokenApiService()
                .getRoomMember(roomId, message.getAuthor().getId())
                .enqueue(new Callback<Member>() {
                    @Override
                    public void onResponse(Call<Member> call, Response<Member> response) {
                        // A null body, which is also what a non-2xx reply produces, is treated as
                        // a user who is no longer in the room.
                        Member member = response.body();
                        if (member != null) {
                            Objects.requireNonNull(getActivity()).
                                    startActivity(MemberActivity.buildIntent(getContext(), member));
                            // The slide-up enter animation with the stay exit is applied straight
                            // after startActivity, which is when Android expects
                            // overridePendingTransition to be called.
                            getActivity().overridePendingTransition(R.anim.sliding_up, R.anim.stay);

                        } else {
                            Toast.makeText(context, "방을 나갔거나 탈퇴한 유저입니다.", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Member> call, Throwable t) {
                        // Retrofit calls onFailure only for network or conversion errors; HTTP
                        // error statuses arrive in onResponse instead and take the null-body
                        // branch.
                        Toast.makeText(getActivity(), "멤버정보를 가져오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
                    }
                });

        } else {
            // Reached without any request when the message or author is null or no room is
            // selected.
            Toast.makeText(context, "방을 나갔거나 탈퇴한 유저입니다.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the language popup with request code 400, the code the host activity's
     * onActivityResult receives for this popup. The current pair is handed over through
     * StaticClass rather than Intent extras.
     */
    public void changeLang(View view) {
        Intent intent = new Intent(activity, PopUpActivity.class);
        activity.startActivityForResult(intent,400);
        // 전역으로 데이터 저장
        StaticClass.user = message.getAuthor();
        // These static fields are shared by all rows, and each tap overwrites the previous values,
        // so they only ever describe the most recently tapped message.
        StaticClass.position = message.position;
        StaticClass.dst_key = dst_key;
        StaticClass.dst_text = dst_text;
        StaticClass.src_key = src_key;
        StaticClass.src_text = src_text;

    }
    /**
     * Speaks src_text. The steps run in order: busy guard, tag lookup, network call, asynchronous
     * prepare, start when prepared, release on completion.
     */
    public void playTTSsrc(View view)
    {
        // A tap is ignored while a clip is playing or while a request from either play method is
        // still pending, since both methods share mediaPlayer and isSubPlaying.
        if ((mediaPlayer != null && mediaPlayer.isPlaying()) || isSubPlaying) return;
        // Set before the lookup, so every exit below must clear it. Otherwise this row would
        // ignore all later play taps.
        isSubPlaying = true;
        // check is the sentinel for "no supported tag"; it is overwritten only when the loop finds
        // a match.
        tts_src_key = "check";
        // Accepts a key that equals the code or whose part before the first hyphen equals it. For
        // ja, ja-JP matches by prefix, and zh-TW matches its own key exactly. For en, both en-US
        // and en-AU qualify, and HashMap iteration order decides which one is sent.
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            String getKey = entry.getKey();
            entry.getValue();
            // break keeps the first qualifying key, so at most one tag is chosen per tap.
            if(getKey.equals(src_key)) {tts_src_key = getKey; break;}
            else if(getKey.split("-")[0].equals(src_key))
            {
                tts_src_key = getKey;
                break;
            }
        }
        // With no match the service is never called, so the flag is cleared here; no callback will
        // run to clear it.
        if(tts_src_key.equals("check")){
            Toast.makeText(activity, "해당 언어 TTS를 지원하지 않아요.", Toast.LENGTH_SHORT).show();
            isSubPlaying = false;
        }
        else{
            // Sends the chosen tag with the raw source text. From here on, each failure path
            // inside the callbacks clears the busy flag itself.
            RestfulAdapter.getInstance()
                    .getNeedTokenApiService2()
                    .getTTS2(tts_src_key,src_text)
                    .enqueue(new Callback<TTS>() {
                        @Override
                        public void onResponse(Call<TTS> call, Response<TTS> response) {
                            // Logs the raw response, status included, before any check, so replies
                            // with no body can still be traced.
                            TTS tts = response.body();
                            Log.d("dev_log",response.toString());
                            // A null body covers non-2xx replies, which Retrofit delivers here
                            // rather than to onFailure.
                            if(tts==null) {
                                Toast.makeText(activity, "에러가 발생하였습니다. :"+response.toString(), Toast.LENGTH_SHORT).show();
                                isSubPlaying = false;
                                return;
                            }
                            // A body without speech cannot be played, so the method stops before
                            // any MediaPlayer is created.
                            if (tts.getSpeech() == null) {
                                Toast.makeText(activity, "TTS 기능이 제대로 동작하지 않습니다.", Toast.LENGTH_SHORT).show();
                                isSubPlaying = false;
                                return;
                            }
                            // A new player for each clip. It is stored in the field before setup
                            // so the completion listener and the catch block can release it and
                            // clear the field.
                            mediaPlayer = new MediaPlayer();
                            try {
                                // getSpeech is passed to setDataSource(String), which accepts a
                                // file path or a URL; a source that cannot be used throws
                                // IOException here.
                                mediaPlayer.setDataSource(tts.getSpeech());
                                // start runs only after asynchronous preparation has finished,
                                // because a player cannot start before it is prepared.
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer player) {
                                        player.start();
                                    }
                                });
                                // When the clip ends, the player is released and both the field
                                // and the flag are cleared, which re-enables both play handlers.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer player) {
                                        player.release();
                                        mediaPlayer = null;
                                        isSubPlaying = false;
                                    }
                                });
                                // prepareAsync returns immediately and loads in the background, so
                                // this callback ends before any sound plays.
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                // A setup failure releases the partly built player and resets the
                                // state the same way completion does.
                                e.printStackTrace();
                                mediaPlayer.release();
                                mediaPlayer = null;
                                isSubPlaying = false;
                            }
                        }

                        // Shows the error message and clears the flag so the user can tap again.
                        @Override
                        public void onFailure(Call<TTS> call, Throwable t) {
                            Log.d("dev_log",String.valueOf(t.getMessage()));
                            Toast.makeText(activity, "error>> " + t.getMessage(), Toast.LENGTH_SHORT).show();
                            isSubPlaying = false;
                        }
                    });
        }
    }

    /**
     * Mirror of playTTSsrc for dst_key and dst_text, writing tts_dst_key instead. Because the two
     * methods share mediaPlayer and isSubPlaying, a source clip in progress blocks a destination
     * tap and vice versa.
     */
    public void playTTSdst(View view) {
        if ((mediaPlayer != null && mediaPlayer.isPlaying()) || isSubPlaying) return;
        isSubPlaying = true;
        // Same sentinel as the source side. For dst_key fr, the loop may pick fr-CA, fr-CH or
        // fr-FR, whichever the HashMap iteration reaches first.
        tts_dst_key = "check";
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            String getKey = entry.getKey();
            entry.getValue();
            if(getKey.equals(dst_key)) {tts_dst_key = getKey; break;}
            else if(getKey.split("-")[0].equals(dst_key))
            {
                tts_dst_key = getKey;
                break;
            }
        }
        // Codes such as sw stop here with a toast. The flag reset matters because the guard would
        // otherwise block both play handlers on this row.
        if(tts_dst_key.equals("check")){
                Toast.makeText(activity, "해당 언어 TTS를 지원하지 않아요.", Toast.LENGTH_SHORT).show();
                isSubPlaying = false;
        }
        else{
            // Sends dst_text, not its display label, together with the matched tag.
            RestfulAdapter.getInstance()
                    .getNeedTokenApiService2()
                    .getTTS2(tts_dst_key,dst_text)
                    .enqueue(new Callback<TTS>() {
                        @Override
                        public void onResponse(Call<TTS> call, Response<TTS> response) {
                            // Same null-body handling as the source side: non-2xx replies land
                            // here with no body.
                            TTS tts = response.body();
                            Log.d("dev_log",response.toString());
                            if(tts==null) {
                                Toast.makeText(activity, "에러가 발생하였습니다. :"+response.toString(), Toast.LENGTH_SHORT).show();
                                isSubPlaying = false;
                                return;
                            }
                            if (tts.getSpeech() == null) {
                                Toast.makeText(activity, "TTS 기능이 제대로 동작하지 않습니다.", Toast.LENGTH_SHORT).show();
                                isSubPlaying = false;
                                return;
                            }
                            // Each clip gets its own player, kept in the shared field so that
                            // playTTSsrc's guard can see it is playing.
                            mediaPlayer = new MediaPlayer();
                            try {
                                mediaPlayer.setDataSource(tts.getSpeech());
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer player) {
                                        player.start();
                                    }
                                });
                                // Completion is the only point where a successfully prepared clip
                                // frees its player and clears the busy flag.
                                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer player) {
                                        player.release();
                                        mediaPlayer = null;
                                        isSubPlaying = false;
                                    }
                                });
                                // Preparation continues in the background after this call returns,
                                // and the prepared listener then starts playback.
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                // Mirrors the source-side cleanup, so a bad destination source
                                // leaves no player behind and no flag set.
                                e.printStackTrace();
                                mediaPlayer.release();
                                mediaPlayer = null;
                                isSubPlaying = false;
                            }
                        }

                        // Clears the flag after a network failure so the destination text can be
                        // requested again.
                        @Override
                        public void onFailure(Call<TTS> call, Throwable t) {
                            Log.d("dev_log",String.valueOf(t.getMessage()));
                            Toast.makeText(activity, "error>> " + t.getMessage(), Toast.LENGTH_SHORT).show();
                            isSubPlaying = false;
                        }
                    });
        }
    }
}

package chat.friendsapp.qtalk.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.widget.Toast;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityChatBinding;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.TTS2;
import chat.friendsapp.qtalk.model.Trans;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.ChatActivityVM;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chat screen that handles results from the camera, the image pickers, the language choosers and
 * the speech recognizer it starts. The chosen source and target languages are kept in fields and
 * also written to preferences.
 */
public class ChatActivity extends KeyboardEventActivity {
    /**
     * Number of files in the current multi-file batch. It is used only as the "N" in the "n/N"
     * progress text.
     */
    int total_file_upload_count;
    public String src_lang_name = "한국어";
    public String dst_lang_name = "English";
    /**
     * Locale tags such as "en-US". The source-language branch compares a key against the part of
     * each tag before the first '-'.
     */
    ArrayList<String> vrStringLocales;
    /**
     * Language keys are mostly two letters, but some carry a region, such as "zh-CN". Source and
     * target start as Korean and English, and the language choosers overwrite them.
     */
    public String src_key = "ko";
    public String dst_key = "en";
    /**
     * Full locale tag derived from src_key. It is kept apart from the key because the short key
     * names no region.
     */
    public String src_lang = "ko-KR";
    public String src_text;
    public String dst_text;
    private ActivityChatBinding binding;
    private ChatActivityVM vm;
    /**
     * Paths of the multi-file batch, in upload order.
     */
    String[] final_all_path;
    int image_upload_count = 0;
    /**
     * Index into final_all_path of the file being uploaded. It is reset to 0 for every new batch.
     */
    int image_upload_order = 0;
    private ProgressDialog dialog;

    /**
     * Set on every return into onActivityResult, whatever the request or result code, cancelled
     * results included.
     */
    private boolean intoActivityResult = false;

    /**
     * Dispatches on the request code. Codes 1001 to 400 are handled only when resultCode is
     * RESULT_OK. Code 3000 is checked separately because it comes back with its own result code,
     * 3001.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set before the result-code check, so a cancelled result also marks it.
        intoActivityResult = true;
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) { // 카메라에서 사진 촬영...
                // On API 24 and above, galleryAddPic runs before the upload starts.
                if (Build.VERSION.SDK_INT >= 24) {
                    galleryAddPic();
                }
                // The image comes from the "data" bitmap extra when the camera returns one. With
                // no data or no extras, the Uri held by ApplicationInfoManager is uploaded
                // instead.
                if ((data != null) && (data.getExtras() != null)) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    Uri uri = getImageUri(getApplicationContext(), bitmap);
                    uploadImage(uri);
                } else {
                    // 결과 데이터가 없으면 미리 지정해 둔 Uri 를 업로드
                    uploadImage(ApplicationInfoManager.getInstance().getBeUploadedUri());
                }

            } else if (requestCode == 1002) { // 갤러리에서 사진을 한장 선택한 경우...
                if (data != null) {
                    // A result with no action carries the picked image as its data Uri. A result
                    // with an action is read like a camera result, from the "data" bitmap extra.
                    // When neither is present, nothing is uploaded.
                    if (data.getAction() == null) {
                        Uri uri = data.getData();
                        uploadImage(uri);
                    } else {
                        if (data.getExtras() != null) {
                            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                            Uri uri = getImageUri(getApplicationContext(), bitmap);
                            uploadImage(uri);
                        }
                    }
                }
            } else if (requestCode == 1003) {
                if (data != null) {
                    // A result without a data Uri is ignored.
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        uploadImage(uri);
                    }
                }
            } else if (requestCode == 234) { // 선택한 여러 파일을 차례로 업로드
                // Expects data and the "all_path" string array to be present.
                final_all_path = data.getStringArrayExtra("all_path");
                image_upload_count = final_all_path.length;
                // An empty batch shows no dialog and starts no upload.
                if (image_upload_count > 0) {
                    total_file_upload_count = image_upload_count;
                    // The same ProgressDialog is reused across batches. Its counter text starts at
                    // 0 of the batch total, e.g. "0/3" for three paths.
                    if (dialog != null) {
                        dialog.setMessage("Uploading file, please wait.:0/" + total_file_upload_count);
                        dialog.show();
                    } else {
                        dialog = new ProgressDialog(this);
                        dialog.setMessage("Uploading file, please wait.:0/" + total_file_upload_count);
                        dialog.show();
                    }
                }
                if (image_upload_count > 0) {
                    // The order is reset so a new batch starts at its first path. Only that first
                    // file is started here, through uploadImage2 with a file Uri.
                    image_upload_order = 0;
                    uploadImage2(Uri.fromFile(new File(final_all_path[image_upload_order])));
                }
            } else if (requestCode == 300) {
                // "key" is the display name of the language and "key2" its language key.
                String key = data.getStringExtra("key");
                src_key = data.getStringExtra("key2");

                String name2;
                // The first locale whose language part equals src_key wins. For example, src_key
                // "de" with "de-DE" in the list gives src_lang "de-DE". If nothing matches,
                // src_lang keeps its previous value.
                for (int i = 0; i < vrStringLocales.size(); i++) {
                    name2 = vrStringLocales.get(i);
                    String[] split2 = name2.split("-");
                    // Both Chinese keys map to fixed tags instead of a split prefix. These checks
                    // sit inside the loop, so they run only when vrStringLocales is non-empty.
                    if (src_key.equals("zh-CN")) {
                        src_lang = "cmn-Hans-CN";
                        break;
                    }
                    if (src_key.equals("zh-TW")) {
                        src_lang = "cmn-Hant-TW";
                        break;
                    }
                    if (split2[0].equals(src_key)) {
                        src_lang = name2;
                        break;
                    }
                }

                // The display name is both shown and kept in src_lang_name, which is stored below.
                binding.srcText.setText(key);
                src_lang_name = key;


                // A key missing from this chain leaves the previous flag image in place. Languages
                // without their own drawable use no_flag.
                if (src_key.equals("ko")) { // 한국어
                    binding.nFlag.setImageResource(R.drawable.bicko);
                } else if (src_key.equals("en")) { // 영어
                    binding.nFlag.setImageResource(R.drawable.bicen);
                } else if (src_key.equals("ja")) { // 일본어
                    binding.nFlag.setImageResource(R.drawable.japan);
                } else if (src_key.equals("zh-CN")) { //중국어(간체)
                    binding.nFlag.setImageResource(R.drawable.ch1);
                } else if (src_key.equals("zh-TW")) { //중국어(번체)
                    binding.nFlag.setImageResource(R.drawable.ch2);
                } else if (src_key.equals("af")) { // 아프리칸스어
                    binding.nFlag.setImageResource(R.drawable.af);
                } else if (src_key.equals("sq")) { // 알바니아어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("am")) { // 암하르어어
                    binding.nFlag.setImageResource(R.drawable.am);
                } else if (src_key.equals("ar")) { // 아랍어
                    binding.nFlag.setImageResource(R.drawable.ar);
                } else if (src_key.equals("hy")) { // 아르메니아어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("az")) { // 아제르바이잔어
                    binding.nFlag.setImageResource(R.drawable.az);
                } else if (src_key.equals("eu")) { // 바스크어
                    binding.nFlag.setImageResource(R.drawable.eu);
                } else if (src_key.equals("be")) { // 벨라루시어
                    binding.nFlag.setImageResource(R.drawable.be);
                } else if (src_key.equals("bn")) { // 벵골어
                    binding.nFlag.setImageResource(R.drawable.bn);
                } else if (src_key.equals("bs")) { // 보스니아어
                    binding.nFlag.setImageResource(R.drawable.bs);
                } else if (src_key.equals("bg")) { // 불가리아어
                    binding.nFlag.setImageResource(R.drawable.bg);
                } else if (src_key.equals("ca")) { // 카탈란어
                    binding.nFlag.setImageResource(R.drawable.ca);
                } else if (src_key.equals("ceb")) { // 세부아노어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("co")) { // 코르시카어
                    binding.nFlag.setImageResource(R.drawable.co);
                } else if (src_key.equals("hr")) { // 크로아티아어
                    binding.nFlag.setImageResource(R.drawable.hr);
                } else if (src_key.equals("cs")) { // 체코어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("da")) { // 덴마크어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("nl")) { // 네덜란드어
                    binding.nFlag.setImageResource(R.drawable.nl);
                } else if (src_key.equals("eo")) { // 에스페란토어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("et")) { // 에스토니아어
                    binding.nFlag.setImageResource(R.drawable.et);
                } else if (src_key.equals("fi")) { // 핀란드어
                    binding.nFlag.setImageResource(R.drawable.fi);
                } else if (src_key.equals("fr")) { // 프랑스어
                    binding.nFlag.setImageResource(R.drawable.fr);
                } else if (src_key.equals("fy")) { // 프리지어어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("gl")) { // 갈리샤어
                    binding.nFlag.setImageResource(R.drawable.gl);
                } else if (src_key.equals("ka")) { // 그루지아어(조지아어)
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("de")) { // 독일어
                    binding.nFlag.setImageResource(R.drawable.de);
                } else if (src_key.equals("el")) { // 그리스어(현대) (Greek (modern))
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("gu")) { // 구자라트어
                    binding.nFlag.setImageResource(R.drawable.gu);
                } else if (src_key.equals("ht")) { // 아이티 크리올어
                    binding.nFlag.setImageResource(R.drawable.ht);
                } else if (src_key.equals("ha")) { // 후사어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("haw")) { // 하와이어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("he")) { // 히브리어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("hi")) { // 힌디어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("hmn")) { // 몽족어 (Hmong)
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("hu")) { // 헝가리어
                    binding.nFlag.setImageResource(R.drawable.hu);
                } else if (src_key.equals("is")) { // 아이슬란드어
                    binding.nFlag.setImageResource(R.drawable.is);
                } else if (src_key.equals("ig")) { // 이보어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("id")) { // 인도네시아어
                    binding.nFlag.setImageResource(R.drawable.id);
                } else if (src_key.equals("ga")) { // 아일랜드어 (Irish)
                    binding.nFlag.setImageResource(R.drawable.ga);
                } else if (src_key.equals("it")) { // 이탈리아어
                    binding.nFlag.setImageResource(R.drawable.it);
                } else if (src_key.equals("jw")) { // 자바어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("kn")) { // 칸나다어
                    binding.nFlag.setImageResource(R.drawable.kn);
                } else if (src_key.equals("kk")) { // 카자흐어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("km")) { // 크메르어
                    binding.nFlag.setImageResource(R.drawable.km);
                } else if (src_key.equals("ku")) { // 쿠르드어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("ky")) { // 기르기스어
                    binding.nFlag.setImageResource(R.drawable.ky);
                } else if (src_key.equals("lo")) { // 라오어 (Lao)
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("la")) { // 라틴어
                    binding.nFlag.setImageResource(R.drawable.la);
                } else if (src_key.equals("lv")) { // 라트비아어
                    binding.nFlag.setImageResource(R.drawable.lv);
                } else if (src_key.equals("lt")) { // 리투아니어어
                    binding.nFlag.setImageResource(R.drawable.lt);
                } else if (src_key.equals("lb")) { // 룩셈버그어
                    binding.nFlag.setImageResource(R.drawable.lb);
                } else if (src_key.equals("mk")) { // 마케도니아어
                    binding.nFlag.setImageResource(R.drawable.mk);
                } else if (src_key.equals("mg")) { // 마달가시어
                    binding.nFlag.setImageResource(R.drawable.mg);
                } else if (src_key.equals("ms")) { // 말레이어
                    binding.nFlag.setImageResource(R.drawable.ms);
                } else if (src_key.equals("ml")) { // 말라얄람어
                    binding.nFlag.setImageResource(R.drawable.ml);
                } else if (src_key.equals("mt")) { // 몰타어
                    binding.nFlag.setImageResource(R.drawable.mt);
                } else if (src_key.equals("mi")) { // 마오리어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("mr")) { // 마라티어
                    binding.nFlag.setImageResource(R.drawable.mr);
                } else if (src_key.equals("mn")) { // 몽골어
                    binding.nFlag.setImageResource(R.drawable.mn);
                } else if (src_key.equals("my")) { // 미인마어(버마어)
                    binding.nFlag.setImageResource(R.drawable.my);
                } else if (src_key.equals("ne")) { // 네팔리어
                    binding.nFlag.setImageResource(R.drawable.ne);
                } else if (src_key.equals("no")) { // 노웨이어
                    binding.nFlag.setImageResource(R.drawable.no);
                } else if (src_key.equals("ny")) { // 니안자어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("ps")) { // 파슈토어
                    binding.nFlag.setImageResource(R.drawable.ps);
                } else if (src_key.equals("fa")) { // 페르시아어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("pl")) { // 폴란드어
                    binding.nFlag.setImageResource(R.drawable.pl);
                } else if (src_key.equals("pt")) { // 포르투갈어
                    binding.nFlag.setImageResource(R.drawable.pt);
                } else if (src_key.equals("pa")) { // 펀자브어
                    binding.nFlag.setImageResource(R.drawable.pa);
                } else if (src_key.equals("ro")) { // 루마니아어
                    binding.nFlag.setImageResource(R.drawable.ro);
                } else if (src_key.equals("ru")) { // 러시아어
                    binding.nFlag.setImageResource(R.drawable.ru);
                } else if (src_key.equals("sm")) { // 사모아어
                    binding.nFlag.setImageResource(R.drawable.sm);
                } else if (src_key.equals("gd")) { // 스코틀랜드 게일어
                    binding.nFlag.setImageResource(R.drawable.gd);
                } else if (src_key.equals("sr")) { // 세리비아어
                    binding.nFlag.setImageResource(R.drawable.sr);
                } else if (src_key.equals("st")) { // 세소토어
                    binding.nFlag.setImageResource(R.drawable.st);
                } else if (src_key.equals("sn")) { // 쇼나어
                    binding.nFlag.setImageResource(R.drawable.sn);
                } else if (src_key.equals("sd")) { // 신디어
                    binding.nFlag.setImageResource(R.drawable.sd);
                } else if (src_key.equals("si")) { // 싱활라어
                    binding.nFlag.setImageResource(R.drawable.si);
                } else if (src_key.equals("sk")) { // 슬로바키아어
                    binding.nFlag.setImageResource(R.drawable.sk);
                } else if (src_key.equals("sl")) { // 슬로이나아어
                    binding.nFlag.setImageResource(R.drawable.sl);
                } else if (src_key.equals("so")) { // 소말리아어
                    binding.nFlag.setImageResource(R.drawable.so);
                } else if (src_key.equals("es")) { // 스페인어
                    binding.nFlag.setImageResource(R.drawable.es);
                } else if (src_key.equals("su")) { // 순다어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("sw")) { // 스와힐리어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("sv")) { // 스웨덴어
                    binding.nFlag.setImageResource(R.drawable.sv);
                } else if (src_key.equals("tl")) { // 타가결어
                    binding.nFlag.setImageResource(R.drawable.tl);
                } else if (src_key.equals("tg")) { // 타직어
                    binding.nFlag.setImageResource(R.drawable.tg);
                } else if (src_key.equals("ta")) { // 타밀어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("te")) { // 텔로구어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("th")) { // 타이어
                    binding.nFlag.setImageResource(R.drawable.th);
                } else if (src_key.equals("tr")) { // 트루끼어
                    binding.nFlag.setImageResource(R.drawable.tr);
                } else if (src_key.equals("uk")) { // 우크라이나어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("ur")) { // 우루두어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("uz")) { // 우즈벡어
                    binding.nFlag.setImageResource(R.drawable.uz);
                } else if (src_key.equals("vi")) { // 베트남어
                    binding.nFlag.setImageResource(R.drawable.vi);
                } else if (src_key.equals("cy")) { // 웨일즈어
                    binding.nFlag.setImageResource(R.drawable.cy);
                } else if (src_key.equals("xh")) { // 코사어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("yi")) { // 이이디시어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("yo")) { // 요루바어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("zu")) { // 줄루어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                }


                // Written after src_lang is resolved, so the three stored values describe the same
                // language.
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "src_key", src_key);
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "src_lang_name", src_lang_name);
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "src_lang", src_lang);
            } else if (requestCode == 301) {
                // Target-language choice. Unlike the source, no locale tag is derived, and only
                // the key and the display name are stored.
                String key = data.getStringExtra("key");
                dst_key = data.getStringExtra("key2");

                binding.dstText.setText(key);
                dst_lang_name = key;

                // Same mapping as for the source flag. An unlisted key leaves the previous image.
                if (dst_key.equals("ko")) { // 한국어
                    binding.nFlag2.setImageResource(R.drawable.bicko);
                } else if (dst_key.equals("en")) { // 영어
                    binding.nFlag2.setImageResource(R.drawable.bicen);
                } else if (dst_key.equals("ja")) { // 일본어
                    binding.nFlag2.setImageResource(R.drawable.japan);
                } else if (dst_key.equals("zh-CN")) { //중국어(간체)
                    binding.nFlag2.setImageResource(R.drawable.ch1);
                } else if (dst_key.equals("zh-TW")) { //중국어(번체)
                    binding.nFlag2.setImageResource(R.drawable.ch2);
                } else if (dst_key.equals("af")) { // 아프리칸스어
                    binding.nFlag2.setImageResource(R.drawable.af);
                } else if (dst_key.equals("sq")) { // 알바니아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("am")) { // 암하르어어
                    binding.nFlag2.setImageResource(R.drawable.am);
                } else if (dst_key.equals("ar")) { // 아랍어
                    binding.nFlag2.setImageResource(R.drawable.ar);
                } else if (dst_key.equals("hy")) { // 아르메니아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("az")) { // 아제르바이잔어
                    binding.nFlag2.setImageResource(R.drawable.az);
                } else if (dst_key.equals("eu")) { // 바스크어
                    binding.nFlag2.setImageResource(R.drawable.eu);
                } else if (dst_key.equals("be")) { // 벨라루시어
                    binding.nFlag2.setImageResource(R.drawable.be);
                } else if (dst_key.equals("bn")) { // 벵골어
                    binding.nFlag2.setImageResource(R.drawable.bn);
                } else if (dst_key.equals("bs")) { // 보스니아어
                    binding.nFlag2.setImageResource(R.drawable.bs);
                } else if (dst_key.equals("bg")) { // 불가리아어
                    binding.nFlag2.setImageResource(R.drawable.bg);
                } else if (dst_key.equals("ca")) { // 카탈란어
                    binding.nFlag2.setImageResource(R.drawable.ca);
                } else if (dst_key.equals("ceb")) { // 세부아노어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("co")) { // 코르시카어
                    binding.nFlag2.setImageResource(R.drawable.co);
                } else if (dst_key.equals("hr")) { // 크로아티아어
                    binding.nFlag2.setImageResource(R.drawable.hr);
                } else if (dst_key.equals("cs")) { // 체코어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("da")) { // 덴마크어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("nl")) { // 네덜란드어
                    binding.nFlag2.setImageResource(R.drawable.nl);
                } else if (dst_key.equals("eo")) { // 에스페란토어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("et")) { // 에스토니아어
                    binding.nFlag2.setImageResource(R.drawable.et);
                } else if (dst_key.equals("fi")) { // 핀란드어
                    binding.nFlag2.setImageResource(R.drawable.fi);
                } else if (dst_key.equals("fr")) { // 프랑스어
                    binding.nFlag2.setImageResource(R.drawable.fr);
                } else if (dst_key.equals("fy")) { // 프리지어어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("gl")) { // 갈리샤어
                    binding.nFlag2.setImageResource(R.drawable.gl);
                } else if (dst_key.equals("ka")) { // 그루지아어(조지아어)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("de")) { // 독일어
                    binding.nFlag2.setImageResource(R.drawable.de);
                } else if (dst_key.equals("el")) { // 그리스어(현대) (Greek (modern))
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("gu")) { // 구자라트어
                    binding.nFlag2.setImageResource(R.drawable.gu);
                } else if (dst_key.equals("ht")) { // 아이티 크리올어
                    binding.nFlag2.setImageResource(R.drawable.ht);
                } else if (dst_key.equals("ha")) { // 후사어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("haw")) { // 하와이어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("he")) { // 히브리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hi")) { // 힌디어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hmn")) { // 몽족어 (Hmong)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hu")) { // 헝가리어
                    binding.nFlag2.setImageResource(R.drawable.hu);
                } else if (dst_key.equals("is")) { // 아이슬란드어
                    binding.nFlag2.setImageResource(R.drawable.is);
                } else if (dst_key.equals("ig")) { // 이보어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("id")) { // 인도네시아어
                    binding.nFlag2.setImageResource(R.drawable.id);
                } else if (dst_key.equals("ga")) { // 아일랜드어 (Irish)
                    binding.nFlag2.setImageResource(R.drawable.ga);
                } else if (dst_key.equals("it")) { // 이탈리아어
                    binding.nFlag2.setImageResource(R.drawable.it);
                } else if (dst_key.equals("jw")) { // 자바어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("kn")) { // 칸나다어
                    binding.nFlag2.setImageResource(R.drawable.kn);
                } else if (dst_key.equals("kk")) { // 카자흐어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("km")) { // 크메르어
                    binding.nFlag2.setImageResource(R.drawable.km);
                } else if (dst_key.equals("ku")) { // 쿠르드어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ky")) { // 기르기스어
                    binding.nFlag2.setImageResource(R.drawable.ky);
                } else if (dst_key.equals("lo")) { // 라오어 (Lao)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("la")) { // 라틴어
                    binding.nFlag2.setImageResource(R.drawable.la);
                } else if (dst_key.equals("lv")) { // 라트비아어
                    binding.nFlag2.setImageResource(R.drawable.lv);
                } else if (dst_key.equals("lt")) { // 리투아니어어
                    binding.nFlag2.setImageResource(R.drawable.lt);
                } else if (dst_key.equals("lb")) { // 룩셈버그어
                    binding.nFlag2.setImageResource(R.drawable.lb);
                } else if (dst_key.equals("mk")) { // 마케도니아어
                    binding.nFlag2.setImageResource(R.drawable.mk);
                } else if (dst_key.equals("mg")) { // 마달가시어
                    binding.nFlag2.setImageResource(R.drawable.mg);
                } else if (dst_key.equals("ms")) { // 말레이어
                    binding.nFlag2.setImageResource(R.drawable.ms);
                } else if (dst_key.equals("ml")) { // 말라얄람어
                    binding.nFlag2.setImageResource(R.drawable.ml);
                } else if (dst_key.equals("mt")) { // 몰타어
                    binding.nFlag2.setImageResource(R.drawable.mt);
                } else if (dst_key.equals("mi")) { // 마오리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("mr")) { // 마라티어
                    binding.nFlag2.setImageResource(R.drawable.mr);
                } else if (dst_key.equals("mn")) { // 몽골어
                    binding.nFlag2.setImageResource(R.drawable.mn);
                } else if (dst_key.equals("my")) { // 미인마어(버마어)
                    binding.nFlag2.setImageResource(R.drawable.my);
                } else if (dst_key.equals("ne")) { // 네팔리어
                    binding.nFlag2.setImageResource(R.drawable.ne);
                } else if (dst_key.equals("no")) { // 노웨이어
                    binding.nFlag2.setImageResource(R.drawable.no);
                } else if (dst_key.equals("ny")) { // 니안자어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ps")) { // 파슈토어
                    binding.nFlag2.setImageResource(R.drawable.ps);
                } else if (dst_key.equals("fa")) { // 페르시아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("pl")) { // 폴란드어
                    binding.nFlag2.setImageResource(R.drawable.pl);
                } else if (dst_key.equals("pt")) { // 포르투갈어
                    binding.nFlag2.setImageResource(R.drawable.pt);
                } else if (dst_key.equals("pa")) { // 펀자브어
                    binding.nFlag2.setImageResource(R.drawable.pa);
                } else if (dst_key.equals("ro")) { // 루마니아어
                    binding.nFlag2.setImageResource(R.drawable.ro);
                } else if (dst_key.equals("ru")) { // 러시아어
                    binding.nFlag2.setImageResource(R.drawable.ru);
                } else if (dst_key.equals("sm")) { // 사모아어
                    binding.nFlag2.setImageResource(R.drawable.sm);
                } else if (dst_key.equals("gd")) { // 스코틀랜드 게일어
                    binding.nFlag2.setImageResource(R.drawable.gd);
                } else if (dst_key.equals("sr")) { // 세리비아어
                    binding.nFlag2.setImageResource(R.drawable.sr);
                } else if (dst_key.equals("st")) { // 세소토어
                    binding.nFlag2.setImageResource(R.drawable.st);
                } else if (dst_key.equals("sn")) { // 쇼나어
                    binding.nFlag2.setImageResource(R.drawable.sn);
                } else if (dst_key.equals("sd")) { // 신디어
                    binding.nFlag2.setImageResource(R.drawable.sd);
                } else if (dst_key.equals("si")) { // 싱활라어
                    binding.nFlag2.setImageResource(R.drawable.si);
                } else if (dst_key.equals("sk")) { // 슬로바키아어
                    binding.nFlag2.setImageResource(R.drawable.sk);
                } else if (dst_key.equals("sl")) { // 슬로이나아어
                    binding.nFlag2.setImageResource(R.drawable.sl);
                } else if (dst_key.equals("so")) { // 소말리아어
                    binding.nFlag2.setImageResource(R.drawable.so);
                } else if (dst_key.equals("es")) { // 스페인어
                    binding.nFlag2.setImageResource(R.drawable.es);
                } else if (dst_key.equals("su")) { // 순다어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("sw")) { // 스와힐리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("sv")) { // 스웨덴어
                    binding.nFlag2.setImageResource(R.drawable.sv);
                } else if (dst_key.equals("tl")) { // 타가결어
                    binding.nFlag2.setImageResource(R.drawable.tl);
                } else if (dst_key.equals("tg")) { // 타직어
                    binding.nFlag2.setImageResource(R.drawable.tg);
                } else if (dst_key.equals("ta")) { // 타밀어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("te")) { // 텔로구어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("th")) { // 타이어
                    binding.nFlag2.setImageResource(R.drawable.th);
                } else if (dst_key.equals("tr")) { // 트루끼어
                    binding.nFlag2.setImageResource(R.drawable.tr);
                } else if (dst_key.equals("uk")) { // 우크라이나어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ur")) { // 우루두어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("uz")) { // 우즈벡어
                    binding.nFlag2.setImageResource(R.drawable.uz);
                } else if (dst_key.equals("vi")) { // 베트남어
                    binding.nFlag2.setImageResource(R.drawable.vi);
                } else if (dst_key.equals("cy")) { // 웨일즈어
                    binding.nFlag2.setImageResource(R.drawable.cy);
                } else if (dst_key.equals("xh")) { // 코사어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("yi")) { // 이이디시어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("yo")) { // 요루바어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("zu")) { // 줄루어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                }


                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "dst_key", dst_key);
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "dst_lang_name", dst_lang_name);
            } else if (requestCode == 303) {

                // Only the top recognition candidate is used, and the list is expected to be
                // non-empty.
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                src_text = matches.get(0);
                // Translates the spoken text into the current dst_key. src_text is set on the
                // field before the request and is read again in the callback.
                RestfulAdapter.getInstance().getNeedTokenApiService2().getTranslation2(dst_key, src_text).enqueue(new Callback<Trans>() {
                    @Override
                    public void onResponse(Call<Trans> call, Response<Trans> response) {

                        Trans result = response.body();
                        Log.d("ehyuk", response.toString());
                        // Retrofit returns a null body for non-2xx responses, so error statuses
                        // end here with a toast and nothing is sent.
                        if (result == null) {
                            Toast.makeText(getApplicationContext(), "error>> " + response.toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The field keeps the latest translation produced by speech input.
                        dst_text = result.getTranslated();

                        String message = src_text;
                        // The source entry goes first and the translation second. The 400 branch
                        // builds its list in the same order.
                        TTS2 a = new TTS2(src_key, src_text);
                        TTS2 b = new TTS2(dst_key, dst_text);
                        List<TTS2> list = new ArrayList<>();
                        list.add(a);
                        list.add(b);


                        // The message is sent first, and playTTS runs after it.
                        sendMessage2(message, list);
                        playTTS();
                    }

                    @Override
                    public void onFailure(Call<Trans> call, Throwable t) {
                        Log.d("ehyuk", t.getMessage());
                        // A network failure sends nothing and shows only a toast.
                        Toast.makeText(getApplicationContext(), "error>> " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (requestCode == 400) {
                // Changes the target language of an existing message and translates it again. The
                // source text, source key, author and list position come from StaticClass, not
                // from this activity's fields.
                String key = data.getStringExtra("key");
                dst_key = data.getStringExtra("key2");

                Log.d("hyuk_tts", "dst_key:" + dst_key + "? v:" + key);

                // Same flag mapping as the other target-language branch.
                if (dst_key.equals("ko")) { // 한국어
                    binding.nFlag2.setImageResource(R.drawable.bicko);
                } else if (dst_key.equals("en")) { // 영어
                    binding.nFlag2.setImageResource(R.drawable.bicen);
                } else if (dst_key.equals("ja")) { // 일본어
                    binding.nFlag2.setImageResource(R.drawable.japan);
                } else if (dst_key.equals("zh-CN")) { //중국어(간체)
                    binding.nFlag2.setImageResource(R.drawable.ch1);
                } else if (dst_key.equals("zh-TW")) { //중국어(번체)
                    binding.nFlag2.setImageResource(R.drawable.ch2);
                } else if (dst_key.equals("af")) { // 아프리칸스어
                    binding.nFlag2.setImageResource(R.drawable.af);
                } else if (dst_key.equals("sq")) { // 알바니아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("am")) { // 암하르어어
                    binding.nFlag2.setImageResource(R.drawable.am);
                } else if (dst_key.equals("ar")) { // 아랍어
                    binding.nFlag2.setImageResource(R.drawable.ar);
                } else if (dst_key.equals("hy")) { // 아르메니아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("az")) { // 아제르바이잔어
                    binding.nFlag2.setImageResource(R.drawable.az);
                } else if (dst_key.equals("eu")) { // 바스크어
                    binding.nFlag2.setImageResource(R.drawable.eu);
                } else if (dst_key.equals("be")) { // 벨라루시어
                    binding.nFlag2.setImageResource(R.drawable.be);
                } else if (dst_key.equals("bn")) { // 벵골어
                    binding.nFlag2.setImageResource(R.drawable.bn);
                } else if (dst_key.equals("bs")) { // 보스니아어
                    binding.nFlag2.setImageResource(R.drawable.bs);
                } else if (dst_key.equals("bg")) { // 불가리아어
                    binding.nFlag2.setImageResource(R.drawable.bg);
                } else if (dst_key.equals("ca")) { // 카탈란어
                    binding.nFlag2.setImageResource(R.drawable.ca);
                } else if (dst_key.equals("ceb")) { // 세부아노어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("co")) { // 코르시카어
                    binding.nFlag2.setImageResource(R.drawable.co);
                } else if (dst_key.equals("hr")) { // 크로아티아어
                    binding.nFlag2.setImageResource(R.drawable.hr);
                } else if (dst_key.equals("cs")) { // 체코어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("da")) { // 덴마크어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("nl")) { // 네덜란드어
                    binding.nFlag2.setImageResource(R.drawable.nl);
                } else if (dst_key.equals("eo")) { // 에스페란토어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("et")) { // 에스토니아어
                    binding.nFlag2.setImageResource(R.drawable.et);
                } else if (dst_key.equals("fi")) { // 핀란드어
                    binding.nFlag2.setImageResource(R.drawable.fi);
                } else if (dst_key.equals("fr")) { // 프랑스어
                    binding.nFlag2.setImageResource(R.drawable.fr);
                } else if (dst_key.equals("fy")) { // 프리지어어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("gl")) { // 갈리샤어
                    binding.nFlag2.setImageResource(R.drawable.gl);
                } else if (dst_key.equals("ka")) { // 그루지아어(조지아어)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("de")) { // 독일어
                    binding.nFlag2.setImageResource(R.drawable.de);
                } else if (dst_key.equals("el")) { // 그리스어(현대) (Greek (modern))
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("gu")) { // 구자라트어
                    binding.nFlag2.setImageResource(R.drawable.gu);
                } else if (dst_key.equals("ht")) { // 아이티 크리올어
                    binding.nFlag2.setImageResource(R.drawable.ht);
                } else if (dst_key.equals("ha")) { // 후사어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("haw")) { // 하와이어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("he")) { // 히브리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hi")) { // 힌디어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hmn")) { // 몽족어 (Hmong)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hu")) { // 헝가리어
                    binding.nFlag2.setImageResource(R.drawable.hu);
                } else if (dst_key.equals("is")) { // 아이슬란드어
                    binding.nFlag2.setImageResource(R.drawable.is);
                } else if (dst_key.equals("ig")) { // 이보어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("id")) { // 인도네시아어
                    binding.nFlag2.setImageResource(R.drawable.id);
                } else if (dst_key.equals("ga")) { // 아일랜드어 (Irish)
                    binding.nFlag2.setImageResource(R.drawable.ga);
                } else if (dst_key.equals("it")) { // 이탈리아어
                    binding.nFlag2.setImageResource(R.drawable.it);
                } else if (dst_key.equals("jw")) { // 자바어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("kn")) { // 칸나다어
                    binding.nFlag2.setImageResource(R.drawable.kn);
                } else if (dst_key.equals("kk")) { // 카자흐어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("km")) { // 크메르어
                    binding.nFlag2.setImageResource(R.drawable.km);
                } else if (dst_key.equals("ku")) { // 쿠르드어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ky")) { // 기르기스어
                    binding.nFlag2.setImageResource(R.drawable.ky);
                } else if (dst_key.equals("lo")) { // 라오어 (Lao)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("la")) { // 라틴어
                    binding.nFlag2.setImageResource(R.drawable.la);
                } else if (dst_key.equals("lv")) { // 라트비아어
                    binding.nFlag2.setImageResource(R.drawable.lv);
                } else if (dst_key.equals("lt")) { // 리투아니어어
                    binding.nFlag2.setImageResource(R.drawable.lt);
                } else if (dst_key.equals("lb")) { // 룩셈버그어
                    binding.nFlag2.setImageResource(R.drawable.lb);
                } else if (dst_key.equals("mk")) { // 마케도니아어
                    binding.nFlag2.setImageResource(R.drawable.mk);
                } else if (dst_key.equals("mg")) { // 마달가시어
                    binding.nFlag2.setImageResource(R.drawable.mg);
                } else if (dst_key.equals("ms")) { // 말레이어
                    binding.nFlag2.setImageResource(R.drawable.ms);
                } else if (dst_key.equals("ml")) { // 말라얄람어
                    binding.nFlag2.setImageResource(R.drawable.ml);
                } else if (dst_key.equals("mt")) { // 몰타어
                    binding.nFlag2.setImageResource(R.drawable.mt);
                } else if (dst_key.equals("mi")) { // 마오리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("mr")) { // 마라티어
                    binding.nFlag2.setImageResource(R.drawable.mr);
                } else if (dst_key.equals("mn")) { // 몽골어
                    binding.nFlag2.setImageResource(R.drawable.mn);
                } else if (dst_key.equals("my")) { // 미인마어(버마어)
                    binding.nFlag2.setImageResource(R.drawable.my);
                } else if (dst_key.equals("ne")) { // 네팔리어
                    binding.nFlag2.setImageResource(R.drawable.ne);
                } else if (dst_key.equals("no")) { // 노웨이어
                    binding.nFlag2.setImageResource(R.drawable.no);
                } else if (dst_key.equals("ny")) { // 니안자어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ps")) { // 파슈토어
                    binding.nFlag2.setImageResource(R.drawable.ps);
                } else if (dst_key.equals("fa")) { // 페르시아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("pl")) { // 폴란드어
                    binding.nFlag2.setImageResource(R.drawable.pl);
                } else if (dst_key.equals("pt")) { // 포르투갈어
                    binding.nFlag2.setImageResource(R.drawable.pt);
                } else if (dst_key.equals("pa")) { // 펀자브어
                    binding.nFlag2.setImageResource(R.drawable.pa);
                } else if (dst_key.equals("ro")) { // 루마니아어
                    binding.nFlag2.setImageResource(R.drawable.ro);
                } else if (dst_key.equals("ru")) { // 러시아어
                    binding.nFlag2.setImageResource(R.drawable.ru);
                } else if (dst_key.equals("sm")) { // 사모아어
                    binding.nFlag2.setImageResource(R.drawable.sm);
                } else if (dst_key.equals("gd")) { // 스코틀랜드 게일어
                    binding.nFlag2.setImageResource(R.drawable.gd);
                } else if (dst_key.equals("sr")) { // 세리비아어
                    binding.nFlag2.setImageResource(R.drawable.sr);
                } else if (dst_key.equals("st")) { // 세소토어
                    binding.nFlag2.setImageResource(R.drawable.st);
                } else if (dst_key.equals("sn")) { // 쇼나어
                    binding.nFlag2.setImageResource(R.drawable.sn);
                } else if (dst_key.equals("sd")) { // 신디어
                    binding.nFlag2.setImageResource(R.drawable.sd);
                } else if (dst_key.equals("si")) { // 싱활라어
                    binding.nFlag2.setImageResource(R.drawable.si);
                } else if (dst_key.equals("sk")) { // 슬로바키아어
                    binding.nFlag2.setImageResource(R.drawable.sk);
                } else if (dst_key.equals("sl")) { // 슬로이나아어
                    binding.nFlag2.setImageResource(R.drawable.sl);
                } else if (dst_key.equals("so")) { // 소말리아어
                    binding.nFlag2.setImageResource(R.drawable.so);
                } else if (dst_key.equals("es")) { // 스페인어
                    binding.nFlag2.setImageResource(R.drawable.es);
                } else if (dst_key.equals("su")) { // 순다어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("sw")) { // 스와힐리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("sv")) { // 스웨덴어
                    binding.nFlag2.setImageResource(R.drawable.sv);
                } else if (dst_key.equals("tl")) { // 타가결어
                    binding.nFlag2.setImageResource(R.drawable.tl);
                } else if (dst_key.equals("tg")) { // 타직어
                    binding.nFlag2.setImageResource(R.drawable.tg);
                } else if (dst_key.equals("ta")) { // 타밀어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("te")) { // 텔로구어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("th")) { // 타이어
                    binding.nFlag2.setImageResource(R.drawable.th);
                } else if (dst_key.equals("tr")) { // 트루끼어
                    binding.nFlag2.setImageResource(R.drawable.tr);
                } else if (dst_key.equals("uk")) { // 우크라이나어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ur")) { // 우루두어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("uz")) { // 우즈벡어
                    binding.nFlag2.setImageResource(R.drawable.uz);
                } else if (dst_key.equals("vi")) { // 베트남어
                    binding.nFlag2.setImageResource(R.drawable.vi);
                } else if (dst_key.equals("cy")) { // 웨일즈어
                    binding.nFlag2.setImageResource(R.drawable.cy);
                } else if (dst_key.equals("xh")) { // 코사어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("yi")) { // 이이디시어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("yo")) { // 요루바어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("zu")) { // 줄루어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                }

                // The new language is shown and stored before the request, so it stays selected
                // even if the translation fails.
                binding.dstText.setText(key);
                dst_lang_name = key;
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "dst_key", dst_key);
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "dst_lang_name", dst_lang_name);

                // Uses StaticClass.src_text, the text of the message being edited, not the
                // src_text field.
                RestfulAdapter.getInstance().getNeedTokenApiService2().getTranslation2(dst_key, StaticClass.src_text).enqueue(new Callback<Trans>() {
                    @Override
                    public void onResponse(Call<Trans> call, Response<Trans> response) {

                        Trans result = response.body();
                        Log.d("ehyuk", response.toString());
                        if (result == null) {
                            // As above, a null body means a non-2xx response. The existing message
                            // is then left unchanged.
                            Toast.makeText(getApplicationContext(), "에러가 발생하였습니다. :" + response.toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }


                        // The currently logged-in user.
                        User user = ApplicationInfoManager.getInstance().getUser(); // 현재 로그인한 사람정보
                        User user2 = StaticClass.user;
                        String displayName = user.getName().substring(0, 1);
                        // This local shadows the dst_text field, so the field keeps its earlier
                        // value.
                        String dst_text = result.getTranslated();
                        String message = StaticClass.src_text;
                        // The source entry keeps the message's own source key from StaticClass,
                        // not the current src_key.
                        TTS2 a = new TTS2(StaticClass.src_key, StaticClass.src_text);
                        TTS2 b = new TTS2(dst_key, result.getTranslated());
                        List<TTS2> list = new ArrayList<>();
                        list.add(a);
                        list.add(b);

                        // Authors are compared by name only. On a match, the message is rebuilt
                        // with the logged-in user object; otherwise StaticClass.user stays the
                        // author. Either way the entry at StaticClass.position is replaced with a
                        // fresh creation time.
                        if (user.getName().equals(user2.getName())) {
                            Message message2 = new Message(user, message, list);
                            message2.setCreatedAt(CommonUtils.getInstance().getCurrentTime());
                            vm.update(message2, StaticClass.position);
                        } else {
                            Message message3 = new Message(user2, message, list);
                            message3.setCreatedAt(CommonUtils.getInstance().getCurrentTime());
                            vm.update(message3, StaticClass.position);
                        }

                        // Only the new translation is spoken, in the newly chosen language.
                        playTTS2(dst_key, result.getTranslated());
                    }

                    @Override
                    public void onFailure(Call<Trans> call, Throwable t) {
                        Log.d("ehyuk", t.getMessage());
                        Toast.makeText(getApplicationContext(), "error>> " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        // Checked outside the RESULT_OK block because this screen reports with result code 3001.
        if (requestCode == 3000 && resultCode == 3001) {
            // Without a room id no delete request is made.
            if (data != null && data.getStringExtra("id") != null) {
                String id = data.getStringExtra("id");
                RestfulAdapter.getInstance().getNeedTokenApiService().deleteRooms(id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // 204 No Content is the only status treated as success. Any other 2xx has
                        // no error body, so it ends here silently.
                        if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {

                            try {
                                if (response.errorBody() != null) {
                                    // errorBody().string() consumes the body, so it can be read
                                    // only once.
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    JsonParser parser = new JsonParser();
                                    JsonElement element = parser.parse(jsonObject.toString());

                                    Gson gson = new Gson();
                                    ResponseError responseError = gson.fromJson(element, ResponseError.class);
                                    // A message is shown only when the error body parses and
                                    // carries a non-null message. Otherwise the user gets no
                                    // feedback.
                                    if (responseError != null) {
                                        if (responseError.getMessage() != null) {
                                            Toast.makeText(ChatActivity.this, responseError.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Read and parse failures are only printed.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure of the delete is only logged, and no toast is shown.
                        Log.e("AddRoomActivity :: ", "deleteRoom failure");
                    }
                });
            }
        }
    }

}

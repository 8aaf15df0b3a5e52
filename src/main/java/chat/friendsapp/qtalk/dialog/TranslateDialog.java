/*
 * Shows translated text in a dimmed, untitled dialog and fetches matching text-to-speech audio for
 * it. Callers set the source text with setText, then call callTranslation or callTranslation2,
 * which sends text and a target language code to the translate service and, when a translation
 * comes back, chains a second request for TTS audio. Results, loading state and the progress
 * indicator all go through the shared view model, which every callback updates. show() starts the
 * progress indicator, and the failure and empty-result paths close it again. The
 * language-selection dialog is created once and reused.
 */
package chat.friendsapp.qtalk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.databinding.DialogTranslateBinding;
import chat.friendsapp.qtalk.model.TTSData;
import chat.friendsapp.qtalk.model.Translation;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.dialog.TranslateDialogVM;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TranslateDialog extends Dialog {
    private DialogTranslateBinding binding;
    private TranslateDialogVM vm;
    private String lang = "";
    private String text = "";
    private LangSelection ls_dialog;
    /**
     * Maps language-region codes such as "ko-KR" to display names. Only callTTS2 reads it, as the
     * set of codes it will accept for TTS.
     */
    Map<String, Object> attributes = new HashMap<String, Object>();
    private Activity activity;
    public TranslateDialog(@NonNull Context context) {
        super(context);
        // The cast throws ClassCastException if this constructor gets a non-Activity context. The
        // other constructors leave activity null.
        activity = (Activity)context;
        init();
    }

    public TranslateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected TranslateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    private void init() {

        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();

        //다이얼로그 외부 화면 흐리게 표현
        localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        //타이틀 영역 없애기
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //외부영역 터치로 닫히지 않게
        setCanceledOnTouchOutside(false);


        //배경 흐림 정도 0~1
        localLayoutParams.dimAmount = 0.80f;

        if (getWindow() != null) {
            getWindow().setAttributes(localLayoutParams);
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_translate, null, false);
        setContentView(binding.getRoot());
        // The language picker starts hidden.
        binding.langSelectLayout.setVisibility(View.GONE);
        // The view model gets this dialog and the binding, so it can act on both. It is bound
        // before the language map is filled.
        vm = new TranslateDialogVM(getContext(), this, binding);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        //지원가능한 언어 리스트
        attributes.put("en-US", "English");
        attributes.put("ja-JP", "日本");
        attributes.put("ko-KR", "한국어");
        attributes.put("zh-CN", "中國大陸");
        attributes.put("zh-TW", "中国台湾");
        attributes.put("ar-EG", "Arabic (Egypt)");
        attributes.put("ar-SA", "Arabic (Saudi Arabia)");
        attributes.put("bg-BG", "Bulgarian");
        attributes.put("ca-ES", "Catalan (Spain)");
        attributes.put("cs-CZ", "Czech");
        attributes.put("da-DK", "Danish");
        attributes.put("de-AT", "German (Austria)");
        attributes.put("de-CH", "German (Switzerland)");
        attributes.put("de-DE", "German (Germany)");
        attributes.put("el-GR", "Greek");
        attributes.put("es-ES", "Spanish (Spain)");
        attributes.put("es-MX", "Spanish (Mexico)");
        attributes.put("fi-FI", "Finnish");
        attributes.put("fr-CA", "French (Canada)");
        attributes.put("fr-CH", "French (Switzerland)");
        attributes.put("fr-FR", "French (France)");
        attributes.put("he-IL", "Hebrew (Israel)");
        attributes.put("hi-IN", "Hindi (India)");
        attributes.put("hr-HR", "Croatian");
        attributes.put("hu-HU", "Hungarian");
        attributes.put("id-ID", "Indonesian");
        attributes.put("it-IT", "Italian");
        attributes.put("ms-MY", "Malay");
        attributes.put("nb-NO", "Norwegian");
        attributes.put("nl-NL", "Dutch");
        attributes.put("pl-PL", "Polish");
        attributes.put("pt-BR", "Portuguese (Brazil)");
        attributes.put("pt-PT", "Portuguese (Portugal)");
        attributes.put("ro-RO", "Romanian");
        attributes.put("ru-RU", "Russian");
        attributes.put("sk-SK", "Slovak");
        attributes.put("sl-SI", "Slovenian");
        attributes.put("sv-SE", "Swedish");
        attributes.put("ta-IN", "Tamil (India)");
        attributes.put("te-IN", "Telugu (India)");
        attributes.put("th-TH", "Thai");
        attributes.put("tr-TR", "Turkish");
        attributes.put("vi-VN", "Vietnamese");
        attributes.put("zh-HK", "Chinese (Hong Kong)");


    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * An empty lang means the device language. tts_lang is passed on unchanged to callTTS, which
     * applies its own empty-string default. text must be set before this call, because it is read
     * when the request is built.
     */
    public void callTranslation(String lang, String tts_lang){
        if (lang.equals("")){
            lang = ApplicationInfoManager.getInstance().getOSLanguage();
        }
        vm.setLoading(true);
        // The lambda-style callback needs an effectively final copy, because lang may be
        // reassigned above.
        String finalLang = lang;
        RestfulAdapter.getInstance().getTranslateApiService().getTranslation(lang, text).enqueue(new Callback<Translation>() {
            @Override
            public void onResponse(Call<Translation> call, retrofit2.Response<Translation> response) {

                Translation data = response.body();
                // The result goes to the view model even when the body is null, for example on a
                // non-2xx response.
                vm.setTranslation(data);

                // With a translation, loading stays on until callTTS finishes. Without one,
                // loading ends here.
                if (data != null && data.getTranslated() != null){
                    callTTS(data.getTranslated(), tts_lang);
                } else {
                    vm.closeProgress();
                    vm.setLoading(false);
                }
                // Runs on both branches. The TTS request is asynchronous, so the title is set
                // before the audio arrives.
                vm.setTItle(CommonUtils.getInstance().langFilter(finalLang));
            }

            @Override
            public void onFailure(Call<Translation> call, Throwable t) {
                vm.closeProgress();
                vm.setLoading(false);
                Toast.makeText(getContext(), "번역에 실패하였습니다.", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The progress indicator starts only after the window is shown.
        vm.showProgress();
    }

    /**
     * Sends tts_lang to the TTS service as given, with no check against attributes. The success
     * path clears loading but does not call closeProgress.
     */
    public void callTTS(String text, String tts_lang){
        if (tts_lang.equals("")){

            tts_lang = ApplicationInfoManager.getInstance().getOSLanguageForTTS();
        }
        RestfulAdapter.getInstance().getTranslateApiService().getTTS(tts_lang, text).enqueue(new Callback<TTSData>() {
            @Override
            public void onResponse(Call<TTSData> call, retrofit2.Response<TTSData> response) {
                TTSData data = response.body();
                vm.setTtsData(data);
                vm.setLoading(false);
            }

            @Override
            public void onFailure(Call<TTSData> call, Throwable t) {
                vm.closeProgress();
                vm.setLoading(false);
                Toast.makeText(getContext(), "재생파일을 다운로드하는데 실패하였습니다.", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Like callTTS, but first resolves tts_lang to a full code from attributes. A key matches if
     * it equals tts_lang or if its part before "-" does. For example, "ko" finds "ko-KR". For
     * "zh", several keys match, and the one used depends on HashMap iteration order. "check" is a
     * sentinel meaning no match was found. In that case the method shows a toast, stops loading
     * and sends no request.
     */
    public void callTTS2(String text, String tts_lang){
        if (tts_lang.equals("")){

            tts_lang = ApplicationInfoManager.getInstance().getOSLanguageForTTS();
        }
        String file_name="check";
        for (Map.Entry<String, Object> entry : attributes.entrySet()) {
            String key = entry.getKey();
            entry.getValue();
            if (key.equals(tts_lang) || key.split("-")[0].equals(tts_lang)){
                file_name = key;
                break;
            }
        }
        if (file_name.equals("check")){
            Toast.makeText(getContext(), "해당 언어 TTS를 지원하지 않아요.", Toast.LENGTH_SHORT).show();
            vm.closeProgress();
            vm.setLoading(false);
            return;
        }
        RestfulAdapter.getInstance().getTranslateApiService().getTTS(file_name, text).enqueue(new Callback<TTSData>() {
            @Override
            public void onResponse(Call<TTSData> call, retrofit2.Response<TTSData> response) {
                TTSData data = response.body();
                vm.setTtsData(data);
                vm.setLoading(false);
            }

            @Override
            public void onFailure(Call<TTSData> call, Throwable t) {
                vm.closeProgress();
                vm.setLoading(false);
                Toast.makeText(getContext(), "재생파일을 다운로드하는데 실패하였습니다.", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Stores this dialog in a static field before showing the picker. The picker is created on
     * first use and reused afterwards.
     */
    public void callLangSelection(){
        StaticClass.td = this;
        if (ls_dialog == null) {
            ls_dialog = new LangSelection(getContext());
            ls_dialog.show();
        } else {
            ls_dialog.show();
        }
    }

    public void setTitle(String title) {
        vm.setTItle(title);
    }

    /**
     * Differs from callTranslation in two ways. The resolved translation language doubles as the
     * TTS language through callTTS2's prefix lookup, and the title is not updated.
     */
    public void callTranslation2(String lang){
        if (lang.equals("")){
            lang = ApplicationInfoManager.getInstance().getOSLanguage();
        }
        vm.setLoading(true);
        String finalLang = lang;
        RestfulAdapter.getInstance().getTranslateApiService().getTranslation(lang, text).enqueue(new Callback<Translation>() {
            @Override
            public void onResponse(Call<Translation> call, retrofit2.Response<Translation> response) {

                Translation data = response.body();
                vm.setTranslation(data);

                if (data != null && data.getTranslated() != null){
                    callTTS2(data.getTranslated(), finalLang);
                } else {
                    vm.setLoading(false);
                    vm.closeProgress();
                }
            }

            @Override
            public void onFailure(Call<Translation> call, Throwable t) {
                vm.closeProgress();
                vm.setLoading(false);
                Toast.makeText(getContext(), "번역에 실패하였습니다.", Toast.LENGTH_SHORT).show();

            }
        });
    }
}

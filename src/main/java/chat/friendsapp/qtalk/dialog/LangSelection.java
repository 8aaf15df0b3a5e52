/*
 * Shows a modal language picker on Android: the constructor sets up a dimmed, untitled window,
 * inflates a data-bound layout, and attaches a LangSelectionVM. It then fills a list of Lang
 * entries, each a display label, a language code and a flag drawable, and hands that list to the
 * view model in one setData call. The view model is built with a reference to this dialog.
 * callbackBtn is the way out that the code itself offers, and it simply dismisses the dialog.
 */
package chat.friendsapp.qtalk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.LangSelectionBinding;
import chat.friendsapp.qtalk.listener.OnRecordVoiceResultListener;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Lang;
import chat.friendsapp.qtalk.vms.dialog.LangSelectionVM;

import java.util.ArrayList;
import java.util.List;

public class LangSelection extends Dialog {
    private LangSelectionBinding binding;
    private OnRecordVoiceResultListener recordResultListener;
    private LangSelectionVM vm;
    /**
     * Built at field initialisation, so it is already empty and non-null when the constructor body
     * starts adding to it. This same list instance is the one passed to vm.setData.
     */
    private List<BaseModel> langList = new ArrayList<>();

    /**
     * Takes a View, the shape of a click handler, but never reads it. Its only effect is to close
     * the dialog, so it has the same result whichever view triggers it.
     */
    public void callbackBtn(View view) {
        dismiss();
    }

    public LangSelection(@NonNull Context context) {
        super(context);

        // Built fresh rather than copied from the window's current attributes. Any field not set
        // below keeps the LayoutParams default when setAttributes replaces the window's
        // attributes.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Window features must be requested before content is set. Calling this after
        // setContentView further down would throw, so it has to stay ahead of that call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // dimAmount below only has an effect while this flag is set. Clearing the flag leaves the
        // background undimmed whatever the amount.
        wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Only touches outside the dialog are blocked from closing it. The dialog's cancelable
        // state is not changed here, so cancelling by other means is not turned off by this line.
        setCanceledOnTouchOutside(false);
        // Dim ranges from 0 (no dimming) to 1 (fully dark). 0.8 leaves the content behind the
        // dialog mostly darkened.
        wmlp.dimAmount = 0.8f;
        // getWindow can return null, so the attributes are applied only when a window exists.
        // Otherwise the dialog shows with default window settings.
        if (getWindow() != null) {
            getWindow().setAttributes(wmlp);
        }
        // Inflated with a null parent and attachToParent false, so the root view is detached until
        // setContentView adopts it on the next line.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.lang_selection, null, false);
        this.setContentView(binding.getRoot());
        // Created only after the layout exists. It receives this dialog, which gives the view
        // model a reference back to the dialog it belongs to.
        vm = new LangSelectionVM(getContext(), LangSelection.this);
        // Binds the view model to the layout's vm variable. executePendingBindings then applies it
        // at once, not on the next frame, so the layout reflects the view model before the list is
        // loaded.
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // Each entry takes a display label, a language code and a flag drawable, in that order.
        // The order of these add calls is the order of the list that setData receives.
        langList.add(new Lang("한국어", "ko", R.drawable.bicko));//bicko
        langList.add(new Lang("English", "en", R.drawable.bicen));//bicen
        langList.add(new Lang("日本", "ja", R.drawable.japan));//japan
        // Two Chinese entries are told apart only by region suffix, zh-CN and zh-TW. Codes are
        // therefore not all two letters: they also take forms like ceb, haw or zh-TW, so nothing
        // here assumes a fixed length.
        langList.add(new Lang("中國大陸", "zh-CN", R.drawable.ch1));
        langList.add(new Lang("中国台湾", "zh-TW", R.drawable.ch2));
        // From here the labels pair a Korean name with an English name in parentheses. The first
        // five entries use a single native-script label instead.
        langList.add(new Lang("아프리칸스어(Afrikaans)", "af", R.drawable.af));
        // Entries without their own flag share R.drawable.no_flag, so the same image repeats
        // across many rows.
        langList.add(new Lang("알바니아어(Albanian)", "sq", R.drawable.no_flag));
        langList.add(new Lang("암하라어(Amharic)", "am", R.drawable.am));
        langList.add(new Lang("아랍어(Arabic)", "ar", R.drawable.ar));
        langList.add(new Lang("아르메니아어(Armenian)", "hy", R.drawable.no_flag));
        langList.add(new Lang("아제르바이잔어(Azerbaijani)", "az", R.drawable.az));
        langList.add(new Lang("바스크어(Basque)", "eu", R.drawable.eu));
        langList.add(new Lang("벨라루스어(Belarusian)", "be", R.drawable.be));
        langList.add(new Lang("벵골어(Bangla)", "bn", R.drawable.bn));
        langList.add(new Lang("보스니아어(Bosnian)", "bs", R.drawable.bs));
        langList.add(new Lang("불가리아어(Bulgarian)", "bg", R.drawable.bg));
        langList.add(new Lang("카탈루냐어(Catalan)", "ca", R.drawable.ca));
        langList.add(new Lang("세부아노어(Cebuano)", "ceb", R.drawable.no_flag));
        langList.add(new Lang("코르시카어(Corsican)", "co", R.drawable.co));
        langList.add(new Lang("크로아티아어(Croatian)", "hr", R.drawable.hr));
        langList.add(new Lang("체코어(Czech)", "cs", R.drawable.no_flag));
        langList.add(new Lang("덴마크어(Danish)", "da", R.drawable.no_flag));
        langList.add(new Lang("네덜란드어(Dutch)", "nl", R.drawable.nl));
        langList.add(new Lang("에스페란토(Esperanto)", "eo", R.drawable.no_flag));
        langList.add(new Lang("에스토니아어(Estonian)", "et", R.drawable.et));
        langList.add(new Lang("핀란드어(Finnish)", "fi", R.drawable.fi));
        langList.add(new Lang("프랑스어(French)", "fr", R.drawable.fr));
        langList.add(new Lang("프리지아어(Frisian)", "fy", R.drawable.no_flag));
        langList.add(new Lang("갈리시아어(Galician)", "gl", R.drawable.gl));
        langList.add(new Lang("조지아어(Georgian)", "ka", R.drawable.no_flag));
        langList.add(new Lang("독일어(German)", "de", R.drawable.de));
        langList.add(new Lang("그리스어(Greek)", "el", R.drawable.no_flag));
        langList.add(new Lang("구자라트어(Gujarati)", "gu", R.drawable.gu));
        langList.add(new Lang("아이티크리올어(Haitian Creole)", "ht", R.drawable.ht));
        langList.add(new Lang("하우사어(Hausa)", "ha", R.drawable.no_flag));
        langList.add(new Lang("하와이어(Hawaiian)", "haw", R.drawable.no_flag));
        langList.add(new Lang("히브리어(Hebrew)", "he", R.drawable.no_flag));
        langList.add(new Lang("힌디어(Hindi)", "hi", R.drawable.no_flag));
        langList.add(new Lang("몽어(Hmong)", "hmn", R.drawable.no_flag));
        langList.add(new Lang("헝가리어(Hungarian)", "hu", R.drawable.hu));
        langList.add(new Lang("아이슬란드어(Icelandic)", "is", R.drawable.is));
        langList.add(new Lang("이그보어(Igbo)", "ig", R.drawable.no_flag));
        langList.add(new Lang("인도네시아어(Indonesian)", "id", R.drawable.id));
        langList.add(new Lang("아일랜드어(Irish)", "ga", R.drawable.ga));
        langList.add(new Lang("이탈리아어(Italian)", "it", R.drawable.it));
        langList.add(new Lang("자바어(Javanese)", "jw", R.drawable.no_flag));
        langList.add(new Lang("칸나다어(Kannada)", "kn", R.drawable.kn));
        langList.add(new Lang("카자흐어(Kazakh)", "kk", R.drawable.no_flag));
        langList.add(new Lang("크메르어(Khmer)", "km", R.drawable.km));
        langList.add(new Lang("쿠르드어(Kurdish)", "ku", R.drawable.no_flag));
        langList.add(new Lang("키르기스어(Kyrgyz)", "ky", R.drawable.ky));
        langList.add(new Lang("라오어(Lao)", "lo", R.drawable.no_flag));
        langList.add(new Lang("라틴어(Latin)", "la", R.drawable.la));
        langList.add(new Lang("라트비아어(Latvian)", "lv", R.drawable.lv));
        langList.add(new Lang("리투아니아어(Lithuanian)", "lt", R.drawable.lt));
        langList.add(new Lang("룩셈부르크어(Luxembourgish)", "lb", R.drawable.lb));
        langList.add(new Lang("마케도니아어(Macedonian)", "mk", R.drawable.mk));
        langList.add(new Lang("마다가스카르어(Madagascar)", "mg", R.drawable.mg));
        langList.add(new Lang("말레이어(Malay)", "ms", R.drawable.ms));
        langList.add(new Lang("말라얄람어(Malayalam)", "ml", R.drawable.ml));
        langList.add(new Lang("몰타어(Maltese)", "mt", R.drawable.mt));
        langList.add(new Lang("마오리어(Maori)", "mi", R.drawable.no_flag));
        langList.add(new Lang("마라타어(Marathi)", "mr", R.drawable.mr));
        langList.add(new Lang("몽골어(Mongolian)", "mn", R.drawable.mn));
        langList.add(new Lang("미얀마어(버마어)(Myanmar)", "my", R.drawable.my));
        langList.add(new Lang("네팔어(Nepali)", "ne", R.drawable.ne));
        langList.add(new Lang("노르웨이어(Norwegian)", "no", R.drawable.no));
        langList.add(new Lang("니안자어(치츄어)(Nianza)", "ny", R.drawable.no_flag));
        langList.add(new Lang("파슈토어(Pashto)", "ps", R.drawable.ps));
        langList.add(new Lang("페르시아어(Persian)", "fa", R.drawable.no_flag));
        langList.add(new Lang("폴란드어(Polish)", "pl", R.drawable.pl));
        langList.add(new Lang("포르투갈어(포르투갈,브라질)(Portuguese)", "pt", R.drawable.pt));
        langList.add(new Lang("펀자브어(Punjabi)", "pa", R.drawable.pa));
        langList.add(new Lang("루마니아어(Romanian)", "ro", R.drawable.ro));
        langList.add(new Lang("러시아어(Russian)", "ru", R.drawable.ru));
        langList.add(new Lang("사모아어(Samoan)", "sm", R.drawable.sm));
        langList.add(new Lang("스코틀랜드게일어(Scottish Gaelic)", "gd", R.drawable.gd));
        langList.add(new Lang("세르비아어(Serbian)", "sr", R.drawable.sr));
        langList.add(new Lang("세소토어(Sesotho)", "st", R.drawable.st));
        langList.add(new Lang("쇼나어(Shona)", "sn", R.drawable.sn));
        langList.add(new Lang("신드어(Sindhi)", "sd", R.drawable.sd));
        langList.add(new Lang("스리랑카어(싱할라어)(Sri Lankan)", "si", R.drawable.si));
        langList.add(new Lang("슬로바키아어(Slovak)", "sk", R.drawable.sk));
        langList.add(new Lang("슬로베니아어(Slovenian)", "sl", R.drawable.sl));
        langList.add(new Lang("소말리어(Somali)", "so", R.drawable.so));
        langList.add(new Lang("스페인어(Spanish)", "es", R.drawable.es));
        langList.add(new Lang("순다어(Sundanese)", "su", R.drawable.no_flag));
        langList.add(new Lang("스와힐리어(Swahili)", "sw", R.drawable.no_flag));
        langList.add(new Lang("스웨덴어(Swedish)", "sv", R.drawable.sv));
        langList.add(new Lang("타갈로그어(필리핀어)(Tagalog)", "tl", R.drawable.tl));
        langList.add(new Lang("타지크어(Tajik)", "tg", R.drawable.tg));
        langList.add(new Lang("타밀어(Tamil)", "ta", R.drawable.no_flag));
        langList.add(new Lang("텔루구어(Telugu)", "te", R.drawable.no_flag));
        langList.add(new Lang("태국어(Thai)", "th", R.drawable.th));
        langList.add(new Lang("터키어(Turkish)", "tr", R.drawable.tr));
        langList.add(new Lang("우크라이나어(Ukrainian)", "uk", R.drawable.no_flag));
        langList.add(new Lang("우르두어(Urdu)", "ur", R.drawable.no_flag));
        langList.add(new Lang("우즈베크(Uzbek)", "uz", R.drawable.uz));
        langList.add(new Lang("베트남어(Vietnamese)", "vi", R.drawable.vi));
        langList.add(new Lang("웨일즈어(Welsh)", "cy", R.drawable.cy));
        langList.add(new Lang("코사어(Xhosa)", "xh", R.drawable.no_flag));
        langList.add(new Lang("이디시어(Yiddish)", "yi", R.drawable.no_flag));
        langList.add(new Lang("요루바어(Yoruba)", "yo", R.drawable.no_flag));
        langList.add(new Lang("줄루어(Zulu)", "zu", R.drawable.no_flag));
        // Runs once, after every entry is added. Adding entries after this call would change the
        // shared list that the view model was given, without any further setData call.
        vm.setData(langList);

    }
}

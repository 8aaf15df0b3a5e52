/*
 * Shows a popup window with a fixed list of languages to choose from. onCreate binds a
 * PopUpActivityVM to the layout, sets the popup title and sizes the window to a fraction of the
 * screen. It then fills langList and hands the whole list to the view model with setData.
 * callbackBtn, a public View handler, only closes the activity.
 */
package chat.friendsapp.qtalk.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.PopupLayoutBinding;
import chat.friendsapp.qtalk.model.AppSetting;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Lang;
import chat.friendsapp.qtalk.vms.PopUpActivityVM;

import java.util.ArrayList;
import java.util.List;

public class PopUpActivity extends BaseActivity {
    Button btn;
    private AppSetting setting;
    private PopUpActivityVM vm;
    private List<BaseModel> langList = new ArrayList<>();

    private PopupLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.popup_layout);
        // The view model must exist before it is bound. executePendingBindings applies the binding
        // at once rather than on the next frame, so the later setTitle and setData calls update a
        // layout that is already bound.
        vm = new PopUpActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        vm.setTitle("언어 선택");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The window is 80% of the display width and 70% of its height, truncated to int. For
        // example, a 1080x2400 display gives an 864x1680 popup.
        getWindow().setLayout((int) (width * .8), (int) (height * .7));
        // Each entry pairs a label, a language code string and a drawable resource. The order of
        // these calls is the order the view model receives.
        langList.add(new Lang("한국어", "ko", R.drawable.bicko));
        langList.add(new Lang("English", "en", R.drawable.bicen));
        langList.add(new Lang("日本", "ja", R.drawable.japan));
        langList.add(new Lang("中國大陸", "zh-CN", R.drawable.ch1));
        langList.add(new Lang("中国台湾", "zh-TW", R.drawable.ch2));
        langList.add(new Lang("아랍어(Arabic)", "ar", R.drawable.ar));
        langList.add(new Lang("네덜란드어(Dutch)", "nl", R.drawable.nl));
        langList.add(new Lang("프랑스어(French)", "fr", R.drawable.fr));
        langList.add(new Lang("독일어(German)", "de", R.drawable.de));
        langList.add(new Lang("힌디어(Hindi)", "hi", R.drawable.no_flag));
        langList.add(new Lang("인도네시아어(Indonesian)", "id", R.drawable.id));
        langList.add(new Lang("이탈리아어(Italian)", "it", R.drawable.it));
        langList.add(new Lang("말레이어(Malay)", "ms", R.drawable.ms));
        langList.add(new Lang("폴란드어(Polish)", "pl", R.drawable.pl));
        langList.add(new Lang("루마니아어(Romanian)", "ro", R.drawable.ro));
        langList.add(new Lang("러시아어(Russian)", "ru", R.drawable.ru));
        langList.add(new Lang("스웨덴어(Swedish)", "sv", R.drawable.sv));
        langList.add(new Lang("태국어(Thai)", "th", R.drawable.th));
        langList.add(new Lang("터키어(Turkish)", "tr", R.drawable.tr));
        langList.add(new Lang("베트남어(Vietnamese)", "vi", R.drawable.vi));

        vm.setData(langList);

    }

    public void callbackBtn(View v) {
        finish();
    }


}

/*
 * Backs one language row in a pop-up: it exposes the row's label and icon to data binding and,
 * when tapped, returns the chosen language to the caller as the activity result.
 */
package chat.friendsapp.qtalk.vms.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Lang;
import chat.friendsapp.qtalk.vms.BaseVM;

public class PopUpItemVM extends BaseVM {

    private Lang data;
    BaseActivity activity;

    public PopUpItemVM(Context context, @Nullable Bundle savedInstanceState, BaseModel data) {
        super(context, savedInstanceState);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) context;
        this.data = (Lang) data;
    }

    @Bindable
    public String getLang() {
        return data.getLang();
    }

    @Bindable
    public int getImageresource() { return data.getImageresource(); }

    public void selectLang(View v) {
        String lang = data.getLang();
        // Cuts the label at its first "(", so "Korean(KR)" becomes "Korean"; a label without one
        // passes unchanged.
        int index = lang.indexOf("(");
        if(index != -1) {
            lang = lang.substring(0, index);
        }
        // The pop-up's own launching intent carries the result, with the trimmed label under "key"
        // and the Lang key under "key2".
        Intent mIntent = activity.getIntent();
        mIntent.putExtra("key", lang);
        mIntent.putExtra("key2", data.getKey());

        activity.setResult(Activity.RESULT_OK, mIntent);
        //액티비티(팝업) 닫기
        activity.finish();
    }
}

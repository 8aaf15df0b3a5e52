/*
 * Backs one language row inside a selection dialog. It binds the language's label and icon, and on
 * tap hands the choice to the shared StaticClass.td object before closing the dialog.
 */
package chat.friendsapp.qtalk.vms.item;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Lang;
import chat.friendsapp.qtalk.vms.BaseVM;

public class LangSelectionItemVM extends BaseVM {

    Dialog dialog;
    private Lang data;

    public LangSelectionItemVM(Context context, @Nullable Bundle savedInstanceState, BaseModel data, Dialog dialog) {
        super(context, savedInstanceState);
        this.dialog = dialog;
        // The model must be a Lang; any other BaseModel makes the cast throw ClassCastException.
        this.data = (Lang) data;
    }

    @Bindable
    public String getLang() {
        return data.getLang();
    }

    @Bindable
    public int getImageresource() {
        return data.getImageresource();
    }


    public void selectLang(View view) {
        String callLang = data.getLang();

        // title is the language name without the bracketed part
        int resultBrachket = callLang.indexOf("(");
        // For example, "English (US)" has its bracket at index 8 and yields "English " with the
        // trailing space kept. A label without a bracket is used whole.
        String callName = resultBrachket != -1 ? callLang.substring(0, resultBrachket) : callLang;

        // callTranslation2 receives the language key, not the display label.
        String firstForign = data.getKey();
        StaticClass.td.setTitle(callName);
        StaticClass.td.callTranslation2(firstForign);
        // The dialog is closed only after td has been updated.
        dialog.dismiss();


    }
}

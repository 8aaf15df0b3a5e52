package chat.friendsapp.qtalk.vms.dialog;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.dialog.TranslateResultDialog;
import chat.friendsapp.qtalk.vms.DialogVM;

/**
 * Shows a stored translation and the time it was made. Replay goes back to the dialog, which
 * hands the text to its listener.
 */
public class TranslateResultDialogVM extends DialogVM {

    private String time = "";
    private String result = "";

    public TranslateResultDialogVM(Context context, TranslateResultDialog dialog) {
        super(context, dialog);
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
        notifyPropertyChanged(BR.result);
    }

    public void play(View view) {
        ((TranslateResultDialog) getDialog()).playTTS();
    }

    public void close(View view) {
        getDialog().dismiss();
    }
}

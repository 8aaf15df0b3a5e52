/*
 * Holds the bindable state of a speech-to-text dialog and forwards its button actions to the
 * NewSTTDialog that owns it, so getDialog() must return that type or the casts in complete and
 * play fail. The title passed at construction is shown unless isSelect is false, when a fixed
 * label replaces it. setSttText stores recognised text, refreshes the derived translateText and
 * ends loading. play either toggles the dialog's existing MediaPlayer and the button's state
 * label, or asks the dialog to start TTS playback.
 */
package chat.friendsapp.qtalk.vms.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.dialog.NewSTTDialog;
import chat.friendsapp.qtalk.vms.DialogVM;

public class NewSTTDialogVM extends DialogVM {

    private String title = "";
    private boolean isSelect = true;
    private boolean isLoading = true;

    private String sttText = "";
    private ProgressDialog progressDialog;
    private String state = "재생";

    public NewSTTDialogVM(Context context, Dialog dialog, String text) {
        super(context, dialog);
        setTItle(text);
    }

    @Bindable
    public String getTitle() {

        // Because the shown title depends on isSelect, setSelect also notifies BR.title so the
        // view switches text.
        if (!isSelect) {
            return "언어 선택";
        }
        return title;
    }

    @Bindable
    public String getState() {

        return state;
    }

    public void setState(String state) {
        this.state = state;
        notifyPropertyChanged(BR.state);
    }

    public void setTItle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(BR.select);
        notifyPropertyChanged(BR.title);
    }

    public void toggleSelect(View view) {
        setSelect(!isSelect());
    }

    public void showProgress() {
        // Uses the inherited context; the reference is kept so closeProgress can dismiss it, and a
        // second call overwrites the first reference.
        progressDialog = ProgressDialog.show(context, "", "잠시만 기다려주세요...", true);
    }

    public void closeProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        this.notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public String getTranslateText() {
        // An empty transcript shows a fixed prompt instead; sttText starts empty, so this is what
        // appears before any result.
        if (getSttText().equals("")) {
            return "말씀하세요.";
        }
        return getSttText();
    }

    public String src_text;

    public String getSRC() {

        return src_text;
    }

    @Bindable
    public String getSttText() {
        return sttText;
    }

    public void setSttText(String sttText) {
        this.sttText = sttText;
        notifyPropertyChanged(BR.translateText);
        // Receiving any text, even an empty string, clears the loading flag, which starts true.
        setLoading(false);
    }

    public void close(View view) {
        getDialog().dismiss();
    }

    public void complete(View view) {

        ((NewSTTDialog) getDialog()).completeRecord(getSRC());
    }

    public void play(View view) {

        MediaPlayer mediaPlayer = ((NewSTTDialog) getDialog()).getMediaPlayer();

        // Toggle the existing player; without one, let the dialog start TTS playback.
        if(mediaPlayer != null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.pause();
                setState("재생");
            } else {
                mediaPlayer.start();
                setState("중지");
            }
        } else {
            ((NewSTTDialog) getDialog()).playTTSdst(view);
        }
    }
}

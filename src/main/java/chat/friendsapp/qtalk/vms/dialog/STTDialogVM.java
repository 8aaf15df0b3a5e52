/*
 * Keeps the bindable state of a speech-recording dialog and relays its buttons to the owning
 * STTDialog. The title starts as the language from getOSLanguage passed through
 * CommonUtils.langFilter. isSelect, which begins true, decides whether that title or a fixed label
 * is shown. Each language button resets selection and transcript before asking the dialog to
 * record in a given locale. The dialog later reports text through setSttText, and complete hands
 * that text back to it.
 */
package chat.friendsapp.qtalk.vms.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.dialog.STTDialog;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.DialogVM;

public class STTDialogVM extends DialogVM {

    private String title = "";
    private boolean isSelect = true;
    private boolean isLoading = true;

    private String sttText = "";
    private ProgressDialog progressDialog;

    public STTDialogVM(Context context, Dialog dialog){
        super(context, dialog);

        String language = ApplicationInfoManager.getInstance().getOSLanguage();
        setTItle(CommonUtils.getInstance().langFilter(language));
    }


    @Bindable
    public String getTitle(){

        if(!isSelect){
            return "언어 선택";
        }
        return title;
    }

    public void setTItle(String title){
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
        // The shown title depends on isSelect, so both properties are notified together.
        notifyPropertyChanged(BR.title);
    }

    public void toggleSelect(View view){
        setSelect(!isSelect());
    }

    public void showProgress(){
        // The four-argument show creates an indeterminate dialog the back key cannot cancel, so it
        // stays up until closeProgress is called.
        progressDialog = ProgressDialog.show(context, "", "잠시만 기다려주세요...", true);
    }

    public void closeProgress(){
        if(progressDialog != null){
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
        if(getSttText().equals("")){
            return "말씀하세요.";
        }
        return getSttText();
    }

    @Bindable
    public String getSttText() {
        return sttText;
    }

    public void setSttText(String sttText) {
        this.sttText = sttText;
        notifyPropertyChanged(BR.translateText);
        setLoading(false);
    }

    public void translationKO(View view){
        // Clearing the text first makes getTranslateText fall back to its prompt during the new
        // recording; through setSttText it also sets loading to false before recording starts.
        setSelect(true);
        setSttText("");
        ((STTDialog)getDialog()).recordVoice("ko-KR");
    }

    public void translationEN(View view){
        setSelect(true);
        setSttText("");
        ((STTDialog)getDialog()).recordVoice("en-US");
    }

    public void translationJA(View view){
        setSelect(true);
        setSttText("");
        ((STTDialog)getDialog()).recordVoice("ja-JP");
    }

    /**
     * This button alone passes a bare language code; the others pass a language-region tag such as
     * ko-KR or cmn-Hant-TW.
     */
    public void translationCN(View view){
        setSelect(true);
        setSttText("");
        ((STTDialog)getDialog()).recordVoice("zh");
    }

    public void translationTW(View view){
        setSelect(true);
        setSttText("");
        ((STTDialog)getDialog()).recordVoice("cmn-Hant-TW");
    }

    public void translationHK(View view){
        setSelect(true);
        setSttText("");
        ((STTDialog)getDialog()).recordVoice("zh-HK");
    }

    public void close(View view){
        getDialog().dismiss();
    }

    /**
     * Passes the current transcript, which is an empty string if nothing has been recognised.
     */
    public void complete(View view){
        ((STTDialog)getDialog()).completeRecord(getSttText());
    }
}

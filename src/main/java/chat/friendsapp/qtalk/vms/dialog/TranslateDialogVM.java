/*
 * Manages a translation dialog whose language buttons ask the owning TranslateDialog for a
 * translation. Results come back through setTranslation and setTtsData, and the latter builds a
 * MediaPlayer for the spoken version. When speech data arrives, setup prepares the player
 * asynchronously, and the prepared callback closes the progress dialog and starts playback. One mp
 * field is shared by setup, play, stop, togglePlay and close, while isPlaying drives the bound
 * button label.
 */
package chat.friendsapp.qtalk.vms.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.databinding.DialogTranslateBinding;
import chat.friendsapp.qtalk.dialog.TranslateDialog;
import chat.friendsapp.qtalk.model.TTSData;
import chat.friendsapp.qtalk.model.Translation;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.DialogVM;

import java.io.IOException;

public class TranslateDialogVM extends DialogVM {


    private boolean isPlaying = false;
    private boolean isSelect = false;
    private boolean isLoading = true;
    private boolean isTTSLoading = false;
    private ProgressDialog translationDialog,  progressDialog;
    private String title = "";
    private Translation translation;
    private TTSData ttsData;

    private MediaPlayer mp;

    private DialogTranslateBinding binding;

    public void close(View view) {
        // stop runs before release so a playing player is paused and rewound first; nulling mp
        // afterwards turns later play and stop calls into no-ops.
        stop();
        if (mp != null) {
            mp.release();
            mp = null;
        }
        getDialog().dismiss();
    }

    public TranslateDialogVM(Context context, Dialog dialog, DialogTranslateBinding binding) {
        super(context, dialog);
        this.binding = binding;

        String language = ApplicationInfoManager.getInstance().getOSLanguage();
        setTItle(CommonUtils.getInstance().langFilter(language));
    }

    @Bindable
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;

        notifyPropertyChanged(BR.playing);
        // playingText is derived from isPlaying, so both must be notified.
        notifyPropertyChanged(BR.playingText);
    }

    @Bindable
    public String getPlayingText() {
        if (isPlaying) {
            return "중지";
        } else {
            return "재생";
        }
    }

    public void togglePlay(View view) {
        // Without speech data there is nothing to play, so a short toast is shown instead.
        if(getTtsData() != null && getTtsData().getSpeech() != null){
            // A press is ignored while the player is running and isLoading is still true.
            if(mp != null && mp.isPlaying() && isLoading){
                return;
            }
            if (isPlaying) {
                stop();
            } else {
                play();
            }
            // The flag is flipped here, not inside play or stop, because the prepared callback
            // also calls play and then sets the flag itself.
            setPlaying(!isPlaying);
        } else {
            Toast.makeText(context, "재생을 지원하지 않는 텍스트입니다.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a new player for each new speech source. When async preparation finishes, it closes
     * the progress dialog and starts playback automatically. Errors are logged, then the progress
     * dialog is closed and the playing state cleared.
     */
    private void setup() {
        if (ttsData != null && ttsData.getSpeech() != null) {
            try {
                // The previous player is released before it is replaced; setTtsData has already
                // paused it if it was playing.
                if (mp != null) {
                    mp.release();
                }
                mp = new MediaPlayer();
                mp.setDataSource(ttsData.getSpeech());
                mp.prepareAsync();
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        closeProgress();

                        play();
                        setPlaying(true);
                    }
                });
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        setPlaying(false);
                    }
                });
            } catch (IllegalArgumentException | SecurityException | IOException | IllegalStateException e) {
                e.printStackTrace();
                closeProgress();
                setPlaying(false);
            }
        } else {
            // With no speech, only the progress dialog is closed; each language button reaches
            // this path through setTtsData(null).
            closeProgress();
        }
    }

    private void play() {
        // Both checks make play a no-op before the first setup and after close has released the
        // player.
        if (ttsData != null && mp != null) {
            mp.start();
        }
    }

    private void stop() {
        if (ttsData != null && mp != null) {
            if (mp.isPlaying()) {
                mp.pause();
                // Seeking to 0 makes stop a rewind, so the next start plays the speech from the
                // beginning.
                mp.seekTo(0);
            }
        }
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
        if (isLoading() && mp != null && mp.isPlaying()) {
            return;
        }

        ((TranslateDialog)getDialog()).callLangSelection();
    }

    @Bindable
    public String getTitle() {

        // Unlike the speech dialogs, isSelect starts false here, so the chosen language title
        // shows by default and the fixed label appears only while isSelect is true.
        if (isSelect) {
            return "언어 선택";
        }
        return title;
    }

    public void setTItle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;

        notifyPropertyChanged(BR.loading);
        notifyPropertyChanged(BR.translateText);
    }

    @Bindable
    public String getTranslateText() {
        // Loading takes priority; after it, a null translation and a null translated string both
        // give the failure text, and otherwise the translated string is shown.
        if (isLoading()) {
            return "번역 중 입니다.";
        } else {
            if (getTranslation() == null || getTranslation().getTranslated() == null) {
                return "번역에 실패하였습니다.";
            } else {
                return getTranslation().getTranslated();
            }
        }
    }

    public void setTranslation(Translation translation) {
        this.translation = translation;
        notifyPropertyChanged(BR.translateText);
    }

    public Translation getTranslation() {
        return translation;
    }

    public TTSData getTtsData() {
        return ttsData;
    }

    public void setTtsData(TTSData ttsData) {
        // The player is paused before the data is swapped because stop checks ttsData, which is
        // about to be replaced and may become null.
        if(mp != null && mp.isPlaying())
            stop();
        this.ttsData = ttsData;
        // Clearing the flag before setup lets the prepared callback set it back to true once the
        // new speech is ready.
        setPlaying(false);

        setup();
    }

    @Bindable
    public boolean isTTSLoading() {
        return isTTSLoading;
    }

    public void setTTSLoading(boolean TTSLoading) {
        isTTSLoading = TTSLoading;
        notifyPropertyChanged(BR.tTSLoading);
    }

    public void translationKO(View view) {
        // setTtsData(null) runs before showProgress because its setup call closes any progress
        // dialog; in the reverse order the new dialog would be dismissed at once.
        setTtsData(null);
        showProgress();
        setTranslation(null);
        ((TranslateDialog)getDialog()).callTranslation( "ko","ko-KR");
    }

    public void translationEN(View view) {
        setTtsData(null);
        showProgress();
        setTranslation(null);
        ((TranslateDialog)getDialog()).callTranslation("en","en-US");
    }

    public void translationJA(View view) {
        setTtsData(null);
        showProgress();
        setTranslation(null);
        ((TranslateDialog)getDialog()).callTranslation("ja","ja-JP");
    }

    /**
     * From here on, both arguments are the same region tag, while the earlier buttons pass a short
     * code and a language-region tag.
     */
    public void translationCN(View view) {
        setTtsData(null);
        showProgress();
        setTranslation(null);
        ((TranslateDialog)getDialog()).callTranslation("zh-CN","zh-CN");
    }

    public void translationTW(View view) {
        setTtsData(null);
        showProgress();
        setTranslation(null);
        ((TranslateDialog)getDialog()).callTranslation("zh-TW","zh-TW");
    }

    public void translationHK(View view) {
        setTtsData(null);
        showProgress();
        setTranslation(null);
        ((TranslateDialog)getDialog()).callTranslation("zh-HK","zh-HK");
    }

    public void showProgress() {
        // A new dialog replaces the stored reference, so closeProgress can dismiss only the latest
        // one.
        translationDialog = ProgressDialog.show(context,"", "잠시만 기다려주세요...",true);
    }

    public void closeProgress() {
        if (translationDialog != null) {
            translationDialog.dismiss();
        }

        // Each dismissal, whether from the prepared callback, the error path or a setup with no
        // speech, also clears isSelect and so refreshes the title.
        setSelect(false);
    }

}

/*
 * Connects a video player screen's bound controls to VideoViewActivity. The time texts are read
 * live from the activity's player, while the playing, loading and UI-visibility flags are stored
 * here and notified on change. Clicks for close, play, translate, seeking and language choice are
 * forwarded to the activity, so the host must be a VideoViewActivity or the casts throw.
 */
package chat.friendsapp.qtalk.vms;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.PopUpActivity;
import chat.friendsapp.qtalk.activity.VideoViewActivity;
import chat.friendsapp.qtalk.utils.CommonUtils;

public class VideoViewActivityVM extends ActivityVM {

    private boolean playing = false;
    private boolean loading = true;
    private boolean visibleUI = true;


    public VideoViewActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }

    public void close(View v) {
        ((VideoViewActivity) getActivity()).close();
    }

    @Bindable
    public String getCurrentPosition() {
        // Reads the player only when it exists and the activity reports it prepared; otherwise it
        // formats 0, so the bound text never touches a missing player. The position is narrowed to
        // int before formatting.
        if (((VideoViewActivity) getActivity()).getPlayer() != null && ((VideoViewActivity) getActivity()).isPrepared())
            return CommonUtils.getInstance().getPlayTime((int) ((VideoViewActivity) getActivity()).getPlayer().getCurrentPosition());
        else
            return CommonUtils.getInstance().getPlayTime(0);
    }

    @Bindable
    public String getDuration() {
        if (((VideoViewActivity) getActivity()).getPlayer() != null && ((VideoViewActivity) getActivity()).isPrepared())
            return CommonUtils.getInstance().getPlayTime((int) ((VideoViewActivity) getActivity()).getPlayer().getDuration());
        else
            return CommonUtils.getInstance().getPlayTime(0);
    }

    /**
     * The time getters keep no field, so bound time text changes only when something calls this
     * method to notify both properties.
     */
    public void refreshTime() {
        notifyPropertyChanged(BR.currentPosition);
        notifyPropertyChanged(BR.duration);
    }

    @Bindable
    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean mPlaying) {
        this.playing = mPlaying;
        notifyPropertyChanged(BR.playing);
    }

    public void togglePlay(View view) {
        ((VideoViewActivity) getActivity()).togglePlay();
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean mLoading) {
        this.loading = mLoading;
        notifyPropertyChanged(BR.loading);
    }

    public void translate(View view) {
        ((VideoViewActivity) getActivity()).translate();
    }

    /**
     * Both language pickers open the same PopUpActivity, and only the request code tells their
     * results apart.
     */
    public void selectLangSrc(View view) {
        Intent intent = new Intent(view.getContext(), PopUpActivity.class);
        // request code for picking the source language
        ((VideoViewActivity) getActivity()).startActivityForResult(intent, 300);
    }

    public void selectLangDst(View view) {
        Intent intent = new Intent(view.getContext(), PopUpActivity.class);
        // request code for picking the target language
        ((VideoViewActivity) getActivity()).startActivityForResult(intent, 301);
    }

    /**
     * Passes -10 * 1000 = -10000 to seek, while seekForward passes +10000.
     */
    public void seekReward(View view) {
        ((VideoViewActivity) getActivity()).seek(-10 * 1000);
    }

    public void seekForward(View view) {
        ((VideoViewActivity) getActivity()).seek(10 * 1000);
    }

    /**
     * Goes through the setter rather than the field so the binding is notified. Since visibleUI
     * starts true, the first tap sets it to false.
     */
    public void toggleUI(View view) {
        setVisibleUI(!isVisibleUI());
    }

    @Bindable
    public boolean isVisibleUI() {
        return visibleUI;
    }

    public void setVisibleUI(boolean visibleUI) {
        this.visibleUI = visibleUI;
        notifyPropertyChanged(BR.visibleUI);
    }
}

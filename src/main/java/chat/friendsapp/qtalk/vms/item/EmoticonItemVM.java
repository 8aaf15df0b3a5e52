/*
 * Backs one emoticon cell in a picker that serves either a chat screen or a live screen. Whichever
 * constructor is used fills one of two parent view-model fields, and a tap forwards the emoticon
 * to that parent. The bound image getter falls back to an empty string, so the layout never
 * receives null.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.model.Emoticon;
import chat.friendsapp.qtalk.vms.ActivityVM;
import chat.friendsapp.qtalk.vms.ChatActivityVM;
import chat.friendsapp.qtalk.vms.LiveActivityVM;

public class EmoticonItemVM extends ActivityVM {

    private Emoticon emoticon;

    /**
     * Set only by the chat constructor, so it is null when the item belongs to a live screen.
     */
    private ChatActivityVM vm;
    private LiveActivityVM liveActivityVM;

    public EmoticonItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, ChatActivityVM vm, Emoticon emoticon) {
        super(activity, savedInstanceState);
        this.vm = vm;
        this.emoticon = emoticon;
    }

    public EmoticonItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, LiveActivityVM vm, Emoticon emoticon) {
        super(activity, savedInstanceState);
        this.liveActivityVM = vm;
        this.emoticon = emoticon;
    }

    /**
     * Sets the parent's selected flag before passing the emoticon. Both parents are checked, but
     * each constructor fills only one of them.
     */
    public void select(View view) {
        if (vm != null) {
            vm.setSelectedEmoticon(true);
            vm.selectEmoticion(emoticon);
        }
        if (liveActivityVM != null) {
            liveActivityVM.setSelectedEmoticon(true);
            liveActivityVM.selectEmoticion(emoticon);
        }
    }

    @Bindable
    public String getEmoticon() {
        // A null image and an empty image both produce the empty string.
        if (emoticon != null && emoticon.getImage() != null && !emoticon.getImage().equals("")) {
            return emoticon.getImage();
        } else {
            return "";
        }
    }

}

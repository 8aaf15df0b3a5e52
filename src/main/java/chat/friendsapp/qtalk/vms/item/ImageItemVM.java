/*
 * Backs an image cell for one chat message. The layout binds the message's image url, and a tap
 * opens the preview screen with the whole message.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.PreviewActivity;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class ImageItemVM extends ActivityVM {

    private Message message;

    public ImageItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, Message message) {
        super(activity, savedInstanceState);
        this.message = message;
    }

    @Bindable
    public String getImageUrl() {
        if (message != null && message.getImage() != null) {
            return message.getImage();
        } else {
            return "";
        }
    }

    /**
     * Taps on messages without an image are ignored. The false argument is passed to
     * PreviewActivity.buildIntent unchanged.
     */
    public void showImage(View view) {
        if (message != null && message.getImage() != null) {
            getActivity().startActivity(PreviewActivity.buildIntent(getContext(), message, false));
        }
    }
}

/*
 * Shows another user's profile: name, avatar, and room and member counts, all bindable and
 * refreshed together by setUser. Closing, avatar viewing and private-room creation are handed to
 * the host or to StyledViewActivity.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.FriendActivity;
import chat.friendsapp.qtalk.activity.StyledViewActivity;
import chat.friendsapp.qtalk.model.User;

public class FriendActivityVM extends ActivityVM {

    private User user;

    public FriendActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }

    public void close(View view) {
        ((FriendActivity) getActivity()).onBackPressed();
    }

    public void setUser(User user) {
        this.user = user;
        notifyPropertyChanged(BR.name);
        notifyPropertyChanged(BR.roomInfluence);
        notifyPropertyChanged(BR.userInfluence);
        notifyPropertyChanged(BR.avatar);
    }

    @Bindable
    public String getName() {
        if (user != null && user.getName() != null) {
            return user.getName();
        }
        return "";
    }

    @Bindable
    public String getRoomInfluence() {
        // Fills the MAIN_HOME_ROOM format with the user's room count, or with 0 when there is no
        // user or influence, so the text is filled even before setUser.
        if (user != null && user.getInfluence() != null) {
            return String.format(getActivity().getResources().getString(R.string.MAIN_HOME_ROOM), user.getInfluence().getRoomCount());
        }
        return String.format(getActivity().getResources().getString(R.string.MAIN_HOME_ROOM), 0);
    }

    @Bindable
    public String getUserInfluence() {
        if (user != null && user.getInfluence() != null) {
            // This follows the room-count pattern, using the member count and MAIN_HOME_USER.
            return String.format(getActivity().getResources().getString(R.string.MAIN_HOME_USER), user.getInfluence().getMemberCount());
        }
        return String.format(getActivity().getResources().getString(R.string.MAIN_HOME_USER), 0);
    }

    @Bindable
    public String getAvatar() {
        if (user != null && user.getImage() != null) {
            return user.getImage();
        }
        return "";
    }

    public void showAvatar(View view) {
        // Opens the image viewer only for a non-empty image URL, passing the image, the user's id
        // and the mode "normal".
        if (user != null && user.getImage() != null && !user.getImage().equals("")) {
            getActivity().startActivity(StyledViewActivity.buildIntent(getActivity(), user.getImage(), user.getId(), "normal" ));
        }
    }

    /**
     * Room creation happens in the host's createPrivateRoom; this handler only forwards the click.
     */
    public void createRoom(View view) {
        ((FriendActivity) getActivity()).createPrivateRoom();
    }
}

/*
 * Backs one friend row in a fragment list. It binds the user's name and image, falling back to
 * empty strings, and opens that user's profile screen on tap.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.activity.FriendActivity;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.vms.FragmentVM;

public class FriendItemVM extends FragmentVM {

    private User data;

    public FriendItemVM(Fragment activity, @Nullable Bundle savedInstanceState, User data) {
        super(activity, savedInstanceState);
        this.data = data;
    }

    /**
     * FriendActivity.buildIntent is keyed on the user id, so rows without an id ignore taps.
     */
    public void showProfile(View view) {
        if (data != null && data.getId() != null) {
            getContext().startActivity(FriendActivity.buildIntent(getContext(), this.data.getId()));
        }
    }

    @Bindable
    public String getName() {
        if (data != null && data.getName() != null) {
            return data.getName();
        } else {
            return "";
        }
    }

    @Bindable
    public String getImage() {
        if (data != null && data.getImage() != null) {
            return data.getImage();
        } else {
            return "";
        }
    }
}

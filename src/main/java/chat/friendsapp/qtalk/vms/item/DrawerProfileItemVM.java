/*
 * Backs the profile row at the top of a drawer, showing the signed-in user's name and avatar taken
 * from the Me model and opening the profile screen on click.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.activity.ProfileActivity;
import chat.friendsapp.qtalk.model.Me;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.vms.FragmentVM;

import java.util.Objects;

public class DrawerProfileItemVM extends FragmentVM {
    private User user;

    /**
     * The Me model must be non-null or this throws NullPointerException; its user may be null, and
     * the getters then return "".
     */
    public DrawerProfileItemVM(Fragment context, @Nullable Bundle savedInstanceState, Me me) {
        super(context, savedInstanceState);
        user = me.getUser();
    }

    @Bindable
    public String getUsername() {
        if (user != null) {
            return user.getName();
        }
        return "";
    }

    public void goToEditProfile(View view) {
        // Throws NullPointerException if the fragment is not attached to an activity.
        Objects.requireNonNull(getFragment().getActivity()).startActivity(ProfileActivity.buildIntent(getContext()));
    }

    @Bindable
    public String getAvatar() {
        // An empty image string is treated like a missing one, so the layout sees "" in both
        // cases.
        if (user != null && user.getImage() != null && !user.getImage().equals("")) {
            return user.getImage();
        }
        return "";
    }
}

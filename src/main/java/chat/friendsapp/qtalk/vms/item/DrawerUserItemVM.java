/*
 * Backs one member row in a chat room's drawer, built from a Member and its User. A user named
 * with the literal "chatAddedUser" marks an invite placeholder row: it gets the localized invite
 * label instead of a name, isAdded turns true, and a click opens the invite screen rather than the
 * member's profile.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.InviteActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.vms.FragmentVM;

import java.util.Objects;

public class DrawerUserItemVM extends FragmentVM {
    private Member member;
    private User user;

    /**
     * The user stays null when the member or its user is null; every getter then returns "" or
     * false, and a click opens the invite screen.
     */
    public DrawerUserItemVM(Fragment context, @Nullable Bundle savedInstanceState, Member member) {
        super(context, savedInstanceState);
        this.member = member;
        if (member != null && member.getUser() != null) {
            this.user = member.getUser();
        }
    }

    @Bindable
    public String getName() {
        // Real names are shown as is, the placeholder name is swapped for the invite string
        // resource, and a missing name gives "".
        if (user != null && user.getName() != null && !user.getName().equals("chatAddedUser")) {
            return user.getName();
        } else if (user != null && user.getName() != null && user.getName().equals("chatAddedUser")) {
            return getFragment().getResources().getString(R.string.CHATSIDE_INVITE_MEMBER);
        }
        return "";
    }

    @Bindable
    public String getAvatar() {
        if (user != null && user.getImage() != null) {
            return user.getImage();
        }
        return "";
    }

    @Bindable
    public boolean isAdded() {
        if (user != null && user.getName() != null && user.getName().equals("chatAddedUser")) {
            return true;
        }
        return false;
    }

    /**
     * Any row that is not a real named user, the placeholder included, falls to the invite screen.
     */
    public void showDetail(View view) {
        if (user != null && user.getName() != null && !user.getName().equals("chatAddedUser")) {
            Objects.requireNonNull(getFragment().getActivity()).startActivity(MemberActivity.buildIntent(getContext(), member.getUser(), true));
            // The slide-up transition is set right after startActivity so it applies to that
            // launch.
            getFragment().getActivity().overridePendingTransition(R.anim.sliding_up, R.anim.stay);
        } else {
            Objects.requireNonNull(getFragment().getActivity()).startActivity(InviteActivity.buildIntent(getContext()));
        }
    }
}

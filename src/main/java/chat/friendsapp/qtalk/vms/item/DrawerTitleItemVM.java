/*
 * Backs a section header row in a chat room's drawer, typed by a string on the DrawerItem. The
 * getters give the title, a member count in parentheses, and whether the section holds users. The
 * click handler uses the same type string to choose which list screen to open, passing along the
 * item's messages or room.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.activity.ImageActivity;
import chat.friendsapp.qtalk.activity.MemberListActivity;
import chat.friendsapp.qtalk.activity.ReplayLiveActivity;
import chat.friendsapp.qtalk.activity.RoomListActivity;
import chat.friendsapp.qtalk.model.DrawerItem;
import chat.friendsapp.qtalk.vms.FragmentVM;

import java.util.Objects;

public class DrawerTitleItemVM extends FragmentVM {
    private DrawerItem drawerItem;

    public DrawerTitleItemVM(Fragment context, @Nullable Bundle savedInstanceState, DrawerItem drawerItem) {
        super(context, savedInstanceState);
        this.drawerItem = drawerItem;
    }

    @Bindable
    public String getTitle() {
        if (drawerItem != null && drawerItem.getTitle() != null) {
            return drawerItem.getTitle();
        }
        return "";
    }

    /**
     * The count is the size of the user list in parentheses, so 3 users give "(3)"; a null list
     * gives "".
     */
    @Bindable
    public String getCount() {
        if (drawerItem != null && drawerItem.getUsers() != null) {
            return "(" + drawerItem.getUsers().size() + ")";
        }
        return "";
    }

    /**
     * Compared to the literal "user", so a type of any other case or spelling counts as not a user
     * section.
     */
    @Bindable
    public boolean getTypeIsUser() {
        if (drawerItem != null && drawerItem.getType() != null && drawerItem.getType().equals("user")) {
            return true;
        }
        return false;
    }

    /**
     * Only a "user" section with a non-empty selected room in the shared manager opens the member
     * list; "image" and "file" pass the item's messages to their screens, "liveReplay" needs a
     * room, and any other type does nothing.
     */
    public void showDetail(View view) {
        if (drawerItem != null && drawerItem.getType() != null) {
            if (drawerItem.getType().equals("user") && ApplicationInfoManager.getInstance().getSelectRoom() != null && !ApplicationInfoManager.getInstance().getSelectRoom().equals("")) {
                ApplicationInfoManager.getInstance().getSelectRoom();
                Objects.requireNonNull(getFragment().getActivity()).startActivity(MemberListActivity.buildIntent(getContext()));
            } else if (drawerItem.getType().equals("image")) {
                Objects.requireNonNull(getFragment().getActivity()).startActivity(ImageActivity.buildIntent(getContext(), drawerItem.getMessages()));
            } else if (drawerItem.getType().equals("file")) {
                Objects.requireNonNull(getFragment().getActivity()).startActivity(RoomListActivity.buildIntent(getContext(), drawerItem.getMessages()));
            } else if (drawerItem.getType().equals("liveReplay") && drawerItem.getRoom() != null) {
                Objects.requireNonNull(getFragment().getActivity()).startActivity(ReplayLiveActivity.buildIntent(getContext(), drawerItem.getRoom()));
            }
        }
    }
}

/*
 * View model for a fragment row linking a room to its parent room, holding the parent and the room
 * it was opened from. Getters expose the parent's name, image and tags as strings. Each tap action
 * starts its activity only when the room it needs is non-null.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.ListViewActivity;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.vms.FragmentVM;

import java.util.Objects;

public class ParentRoomItemVM extends FragmentVM {
    private Rooms parent;
    private Rooms origin;

    public ParentRoomItemVM(Fragment fragment, @Nullable Bundle state, Rooms parent, Rooms origin) {
        super(fragment, state);
        this.parent = parent;
        this.origin = origin;
    }

    /**
     * Opens the list of child rooms of origin, not parent, with a fixed title and the "child" list
     * type.
     */
    public void goToParentRoom(View view) {
        if(origin != null) {
            Objects.requireNonNull(getFragment().getActivity()).startActivity(ListViewActivity.buildIntent(getContext(), "하위 채팅방 목록", "child", origin.getId()));
        }
    }

    public void goParentRoom(View view) {
        if(parent != null) {
            // Opens the parent's chat, passing its id in both id arguments along with the room
            // object.
            Objects.requireNonNull(getFragment().getActivity()).startActivity(ChatActivity.buildIntent(getContext(), parent.getId(), parent, parent.getId()));
        }
    }

    @Bindable
    public String getParentRoomName() {
        if(parent != null && parent.getName() != null) {
            return parent.getName();
        } else {
            return "";
        }
    }

    @Bindable
    public String getParentRoomImage() {
        if(parent != null && parent.getImage() != null) {
            return parent.getImage();
        } else {
            return "";
        }
    }

    @Bindable
    public String getParentRoomTags() {
        if(parent == null || parent.getTags() == null || parent.getTags().size() == 0) {
            return "";
        } else {
            String tags = "";
            // Joins each tag as "#tag " with a trailing space. Example: tags ["a", "b"] give "#a
            // #b ".
            for (int i = 0; i < parent.getTags().size(); i ++) {
                tags += "#" + parent.getTags().get(i) + " ";
            }
            return tags;
        }
    }
}

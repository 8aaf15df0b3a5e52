/*
 * Backs one tag chip in a fragment's horizontal list: it shows the tag as "#name" and, when
 * tapped, opens a list screen for that hashtag.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.activity.ListViewActivity;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Tag;
import chat.friendsapp.qtalk.vms.FragmentVM;

import java.util.Objects;

public class TagChipItemVM extends FragmentVM {

    private Tag tag;

    public TagChipItemVM(Fragment fragment, @Nullable Bundle savedInstanceState, BaseModel data) {
        super(fragment, savedInstanceState);
        // The model must be a Tag, or this cast throws ClassCastException.
        this.tag = (Tag) data;
    }

    @Bindable
    public String getTagName() {
        return "#" + tag.getName();
    }

    public void goToTagsContainRooms(View v) {
        // Uses the same text as the label, so tag "food" opens ListViewActivity with "#food" and
        // "verify".
        Objects.requireNonNull(getFragment().getActivity())
                .startActivity(ListViewActivity.buildIntent(this.getContext(), "#" + tag.getName(), "verify"));
    }
}

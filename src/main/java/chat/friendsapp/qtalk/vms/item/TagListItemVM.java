/*
 * Backs one tag row in an activity list: it shows the tag as "#name" and, when tapped, opens
 * ListViewActivity for that hashtag.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.ListViewActivity;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Tag;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class TagListItemVM extends ActivityVM {

    private Tag tag;

    public TagListItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, BaseModel data) {
        super(activity, savedInstanceState);
        this.tag = (Tag) data;
    }

    @Bindable
    public String getTagName() {
        return "#" + tag.getName();
    }

    public void searchTags(View v) {
        // Launches from the hosting activity directly; for example, tag "travel" sends "#travel"
        // and "verify".
        getActivity().startActivity(ListViewActivity.buildIntent(this.getContext(), "#" + tag.getName(), "verify"));
    }
}

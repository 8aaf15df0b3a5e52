/*
 * Backs a section title row in the search screen: it shows the title and, when tapped, asks the
 * hosting SearchActivity to open the user or the room detail.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.SearchActivity;
import chat.friendsapp.qtalk.model.TitleData;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class TitleItemVM extends ActivityVM {

    private TitleData titleData;
    public TitleItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, TitleData titleData) {
        super(activity, savedInstanceState);
        this.titleData = titleData;
    }

    @Bindable
    public String getTitle() {
        // A null model or a null title shows as "".
        if (titleData != null && titleData.getTitle()!= null) {
            return titleData.getTitle();
        } else {
            return "";
        }
    }

    public void callDetail(View v) {
        Log.d("dev_title", "title >" + titleData.getTitle());

        // Only the exact title "사용자" opens the user detail, and any other title opens the room
        // detail. The host must be a SearchActivity.
        if ( titleData.getTitle().equals("사용자") ) {
            ((SearchActivity) getActivity()).callDetail_user();
        } else {
            ((SearchActivity) getActivity()).callDetail_room();
        }
    }
}

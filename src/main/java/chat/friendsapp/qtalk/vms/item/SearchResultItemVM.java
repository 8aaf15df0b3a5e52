/*
 * Search result row view model that adds nothing to ActivityVM and only passes the activity and
 * saved state up.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class SearchResultItemVM extends ActivityVM {

    public SearchResultItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }

}

/*
 * Unread-start marker row view model that adds nothing and only passes the activity and saved
 * state to ActivityVM.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class UnreadStartVM extends ActivityVM {
    public UnreadStartVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {

        super(activity, savedInstanceState);
    }
}

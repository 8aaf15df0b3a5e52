/*
 * Placeholder list item with no state or behaviour of its own; it only passes the activity and
 * saved state on to ActivityVM.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class EmptyLayoutItemvM extends ActivityVM {

    public EmptyLayoutItemvM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }
}

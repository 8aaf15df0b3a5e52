/*
 * Holds no data of its own: it only hands the activity and saved state to ActivityVM so that a
 * delete row's layout has a view model to bind.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class DeleteItemVM extends ActivityVM {

    public DeleteItemVM(BaseActivity context, @Nullable Bundle savedInstanceState) {
        super(context, savedInstanceState);
    }
}

/*
 * Binds the name-editing screen's buttons: back goes through the host's onBackPressed so its back
 * handling runs, and save casts the host to EditNameActivity and calls editName.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.EditNameActivity;

public class EditNameActivityVM extends ActivityVM {

    public EditNameActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }

    public void back(View view) {
        getActivity().onBackPressed();
    }

    public void save(View view) {
        ((EditNameActivity) getActivity()).editName();
    }
}

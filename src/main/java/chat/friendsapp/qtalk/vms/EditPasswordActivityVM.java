/*
 * Binds the password-editing screen's buttons: back goes through the host's onBackPressed so its
 * back handling runs, and save casts the host to EditPasswordActivity and calls editPassword.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.EditPasswordActivity;

public class EditPasswordActivityVM extends ActivityVM {

    public EditPasswordActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }

    public void back(View view) {
        getActivity().onBackPressed();
    }

    public void save(View view) {
        ((EditPasswordActivity) getActivity()).editPassword();
    }
}

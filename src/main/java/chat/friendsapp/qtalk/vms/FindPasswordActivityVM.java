/*
 * Keeps a bindable keyboard-visibility flag for the password-recovery screen and routes the back
 * button to the host. The flag changes only when the host calls setShowKeyboard.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.FindPasswordActivity;

public class FindPasswordActivityVM extends ActivityVM {
    private boolean isShowKeyboard = false;

    public FindPasswordActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }

    @Bindable
    public boolean isShowKeyboard() {
        return isShowKeyboard;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        isShowKeyboard = showKeyboard;
        notifyPropertyChanged(BR.showKeyboard);
    }

    public void back(View view) {
        // Because of the instanceof check, back does nothing when the host is not a
        // FindPasswordActivity, where a plain cast would throw.
        if (getActivity() instanceof FindPasswordActivity) {
            ((FindPasswordActivity) getActivity()).onBackPressed();
        }
    }
}

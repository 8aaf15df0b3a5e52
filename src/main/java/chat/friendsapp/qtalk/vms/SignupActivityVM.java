/*
 * Holds a bound keyboard-visibility flag for the signup screen and routes the back button to the
 * activity's own back handling.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.SignupActivity;

public class SignupActivityVM extends ActivityVM {
    private boolean isShowKeyboard = false;

    public SignupActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }

    public void setShowKeyboard(boolean showKeyboard) {
        this.isShowKeyboard = showKeyboard;
        notifyPropertyChanged(BR.showKeyboard);
    }

    @Bindable
    public boolean isShowKeyboard() {
        return isShowKeyboard;
    }

    public void back(View v) {
        // Acts only when the context is a SignupActivity; in any other host the click does
        // nothing.
        if (getContext() instanceof SignupActivity) {
            getActivity().onBackPressed();
        }

    }
}

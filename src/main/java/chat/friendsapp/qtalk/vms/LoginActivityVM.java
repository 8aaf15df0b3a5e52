package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.LoginActivity;

/**
 * View model for the login screen: keyboard visibility plus two focus flags that are cleared
 * against each other.
 */
public class LoginActivityVM extends ActivityVM {

    private boolean isShowKeyboard=false;
    private boolean isFirstFocus=false;
    private boolean isSecondFocus=false;
    public LoginActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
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

    public void back(View v){
        // Back is forwarded only when the host is a LoginActivity. Otherwise the call does
        // nothing.
        if(getActivity() instanceof  LoginActivity){
            ((LoginActivity) getActivity()).onBackPressed();
        }
    }

    @Bindable
    public boolean isFirstFocus() {
        return isFirstFocus;
    }

    /**
     * When this flag is set, calls setSecondFocus(false), which does not call back here, before
     * this notification fires.
     */
    public void setFirstFocus(boolean firstFocus) {
        isFirstFocus = firstFocus;
        if(firstFocus && isSecondFocus){
            setSecondFocus(false);
        }
        notifyPropertyChanged(BR.firstFocus);
    }

    @Bindable
    public boolean isSecondFocus() {
        return isSecondFocus;
    }

    /**
     * Mirror of setFirstFocus: when set, it clears the first flag through its setter, which does
     * not call back here, before this notification runs.
     */
    public void setSecondFocus(boolean secondFocus) {
        isSecondFocus = secondFocus;
        if(secondFocus && isFirstFocus){
            setFirstFocus(false);
        }
        notifyPropertyChanged(BR.secondFocus);
    }
}

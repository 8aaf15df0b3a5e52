/*
 * Holds the bound UI state of the auth screen: keyboard visibility, which of two fields has focus,
 * and a loading flag. The auth click is forwarded to AuthActivity.auth, while back simply finishes
 * the activity.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.activity.AuthActivity;
import chat.friendsapp.qtalk.activity.BaseActivity;

public class AuthActivityVM extends ActivityVM {

    private boolean isShowKeyboard = false;
    private boolean isFirstFocus = false;
    private boolean isSecondFocus = false;
    private boolean isLoading = false;

    public AuthActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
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


    public void back(View view){
        getActivity().finish();
    }

    @Bindable
    public boolean isFirstFocus() {
        return isFirstFocus;
    }

    /**
     * Keeps at most one field focused. Calling setFirstFocus(true) while the second field is
     * focused calls setSecondFocus(false), and that call stops there because its own argument is
     * false, so the recursion goes only one level deep. Both properties are notified.
     */
    public void setFirstFocus(boolean firstFocus) {
        isFirstFocus = firstFocus;
        if(firstFocus && isSecondFocus)
            setSecondFocus(false);
        notifyPropertyChanged(BR.firstFocus);
    }

    @Bindable
    public boolean isSecondFocus() {
        return isSecondFocus;
    }

    /**
     * Works like setFirstFocus with the two fields swapped.
     */
    public void setSecondFocus(boolean secondFocus) {
        isSecondFocus = secondFocus;
        if(secondFocus && isFirstFocus)
            setFirstFocus(false);
        notifyPropertyChanged(BR.secondFocus);
    }


    public void goAuth(View view){
      ((AuthActivity) getActivity()).auth();
    }


    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

}

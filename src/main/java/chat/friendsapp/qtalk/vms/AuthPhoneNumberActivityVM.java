/*
 * Click handlers for the phone-number auth screen, each forwarding to the matching
 * AuthPhoneNumberActivity method: back, sendCode or completeAuth. The casts require the view model
 * to be hosted by that activity.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.AuthPhoneNumberActivity;
import chat.friendsapp.qtalk.activity.BaseActivity;

public class AuthPhoneNumberActivityVM extends ActivityVM {


    public AuthPhoneNumberActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }

    public void back(View view){
        ((AuthPhoneNumberActivity)getActivity()).back();
    }


    public void sendCode(View view){
        ((AuthPhoneNumberActivity)getActivity()).sendCode();
    }

    public void completeAuth(View view){
        ((AuthPhoneNumberActivity) getActivity()).completeAuth();
    }
}

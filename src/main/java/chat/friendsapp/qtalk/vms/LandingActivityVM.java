package chat.friendsapp.qtalk.vms;

import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.LandingActivity;

/**
 * View model of the landing screen. The log-in and sign-up buttons are handled by LandingActivity
 * itself, so this holds no state of its own.
 */
public class LandingActivityVM extends ActivityVM {

    public LandingActivityVM(LandingActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }
}

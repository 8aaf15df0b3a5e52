/*
 * Minimal view model for the splash screen that only passes the activity and saved state to
 * ActivityVM.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.BaseActivity;

public class SplashActivityVM extends ActivityVM {

    public SplashActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }
}

/*
 * View model base for activity screens: it passes the activity and saved state to BaseVM and keeps
 * the activity typed as BaseActivity for subclasses to use.
 */
package chat.friendsapp.qtalk.vms;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.BaseActivity;

public class ActivityVM extends BaseVM {

    private BaseActivity activity;

    public ActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        this.activity = activity;
    }

    public ActivityVM(Activity activity) {
        super(activity);
    }

    public BaseActivity getActivity() {
        return activity;
    }

}

/*
 * Adds nothing to ActivityVM; it only passes the activity and saved state to the superclass
 * constructor.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.activity.BaseActivity;

public class ImageListActivityVM extends ActivityVM{

    public ImageListActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }
}

package chat.friendsapp.qtalk.vms;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

/**
 * Root of every view model: an Observable for the bindings that keeps the context it was made
 * with and the saved state, if any.
 */
public class BaseVM extends BaseObservable {

    protected Context context;
    protected Bundle savedInstanceState;

    public BaseVM(Context context, @Nullable Bundle savedInstanceState) {
        this.context = context;
        this.savedInstanceState = savedInstanceState;
    }

    public BaseVM(Context context) {
        this(context, null);
    }

    public Context getContext() {
        return context;
    }
}

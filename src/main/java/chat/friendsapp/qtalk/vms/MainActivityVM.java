package chat.friendsapp.qtalk.vms;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.activity.BaseActivity;

/**
 * View model of the tab host. It only carries the loading flag that shows the full-screen progress
 * layer while the tabs' first data is fetched.
 */
public class MainActivityVM extends ActivityVM {

    private boolean loading = false;

    public MainActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }
}

/*
 * Holds the URL bound to the remittance web view screen. setUrl stores it, notifies the url
 * binding and logs it; cancel closes the screen.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.activity.BaseActivity;

public class RemittanceWebviewActivityVM extends ActivityVM {


    /**
     * Starts as an empty string rather than null, so the binding reads "" until setUrl is called.
     */
    private String url = "";
    public RemittanceWebviewActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);

    }

    @Bindable
    public String getUrl(){
        return url;
    }
    public void setUrl(String url){
        this.url = url;
        notifyPropertyChanged(BR.url);

        Log.d("dev_check","url >>"+url);
    }
    public void cancel(View v){
        getActivity().finish();
    }
}

/*
 * Backs one numbered, toggleable cell whose on/off state lives in a shared TimeObject. A tap flips
 * the flag, reports the number and the new state to the parent ChatFrozenActivityVM, and refreshes
 * the bound select property.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.model.TimeObject;
import chat.friendsapp.qtalk.vms.ActivityVM;
import chat.friendsapp.qtalk.vms.ChatFrozenActivityVM;

public class FrozenTimeItemVM extends ActivityVM {

    private TimeObject timeObject;
    private ChatFrozenActivityVM vm;

    public FrozenTimeItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, TimeObject timeObject, ChatFrozenActivityVM vm) {
        super(activity, savedInstanceState);
        this.timeObject = timeObject;
        this.vm = vm;
    }

    @Bindable
    public boolean isSelect() {
        return timeObject != null && timeObject.isFlag();
    }

    @Bindable
    public String getNumber() {
        if (timeObject != null) {
            // Prefixing an empty string converts the number to its text form.
            return "" + timeObject.getNumber();
        } else {
            return "0";
        }
    }


    public void toggleFlag(View view) {
        // Unlike the getters, this assumes timeObject is non-null. The flag is flipped before
        // changeItem, so the parent receives the new value.
        timeObject.setFlag(!timeObject.isFlag());
        if (vm != null) {
            vm.changeItem(timeObject.getNumber(), timeObject.isFlag());
        }
        // Only select is refreshed, because toggling never changes the number.
        notifyPropertyChanged(BR.select);
    }
}

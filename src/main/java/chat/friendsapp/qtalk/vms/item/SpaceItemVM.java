/*
 * Spacer row view model with no bindings, which only passes the context and saved state to BaseVM.
 */
package chat.friendsapp.qtalk.vms.item;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.vms.BaseVM;

public class SpaceItemVM extends BaseVM {
    public SpaceItemVM(Context context, @Nullable Bundle savedInstanceState) {
        super(context, savedInstanceState);
    }
}

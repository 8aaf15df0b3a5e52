/*
 * Holds no data: it only hands the fragment and saved state to FragmentVM so that the drawer's
 * pink divider row has a view model to bind.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.vms.FragmentVM;

public class DrawerPinkLineItemVM extends FragmentVM {

    public DrawerPinkLineItemVM(Fragment context, @Nullable Bundle savedInstanceState) {
        super(context, savedInstanceState);
    }
}

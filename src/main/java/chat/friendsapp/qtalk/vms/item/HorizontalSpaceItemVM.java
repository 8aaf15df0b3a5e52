/*
 * Spacer item for a fragment list with no state or behaviour; it only forwards the fragment and
 * saved state to FragmentVM.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.vms.FragmentVM;

public class HorizontalSpaceItemVM extends FragmentVM {

    public HorizontalSpaceItemVM(Fragment activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
    }
}

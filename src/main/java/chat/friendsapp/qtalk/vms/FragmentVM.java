/*
 * Binds a view model to a fragment, using the fragment's activity as context; that is null unless
 * the fragment is attached when this is constructed.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FragmentVM extends BaseVM{

    private Fragment fragment;

    public FragmentVM(Fragment fragment, @Nullable Bundle savedInstanceState) {
        super(fragment.getActivity(), savedInstanceState);
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }
}

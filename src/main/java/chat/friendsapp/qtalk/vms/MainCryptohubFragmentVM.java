package chat.friendsapp.qtalk.vms;

import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.fragment.MainCryptohubFragment;

/**
 * View model of the wallet tab. Its layout binds nothing, so this holds no state.
 */
public class MainCryptohubFragmentVM extends FragmentVM {

    public MainCryptohubFragmentVM(MainCryptohubFragment fragment, @Nullable Bundle savedInstanceState) {
        super(fragment, savedInstanceState);
    }
}

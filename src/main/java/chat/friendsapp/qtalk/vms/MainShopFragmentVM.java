package chat.friendsapp.qtalk.vms;

import android.os.Bundle;

import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.fragment.MainShopFragment;

/**
 * View model of the shop tab. The tab shows a fixed layout, so there is nothing to hold here.
 */
public class MainShopFragmentVM extends FragmentVM {

    public MainShopFragmentVM(MainShopFragment fragment, @Nullable Bundle savedInstanceState) {
        super(fragment, savedInstanceState);
    }
}

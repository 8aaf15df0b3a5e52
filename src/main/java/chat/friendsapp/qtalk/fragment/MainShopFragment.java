/*
 * Shop tab that inflates its layout and binds a new MainShopFragmentVM built from this fragment
 * and its saved state. The fragment holds no further logic; onViewCreated only calls the parent
 * method.
 */
package chat.friendsapp.qtalk.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.MainShopFragmentVM;

public class MainShopFragment extends Fragment {

    private ViewDataBinding binding;
    private MainShopFragmentVM vm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_main_shop, container, false);

        // The view model gets the fragment and the saved state; the binding variable BR.vm links
        // it to the layout.
        vm = new MainShopFragmentVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}

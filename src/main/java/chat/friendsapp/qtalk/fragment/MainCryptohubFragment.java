/*
 * Inflates the cryptohub layout and binds a new MainCryptohubFragmentVM to it as the vm variable.
 * The fragment gives the view model nothing but itself and the saved state.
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
import chat.friendsapp.qtalk.vms.MainCryptohubFragmentVM;

public class MainCryptohubFragment extends Fragment {
    private ViewDataBinding binding;
    private MainCryptohubFragmentVM vm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_main_cryptohub, container, false);
        // Each onCreateView makes a fresh view model, replacing the one held before.
        vm = new MainCryptohubFragmentVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Nothing is added beyond the base behaviour here.
        super.onViewCreated(view, savedInstanceState);
    }
}

/*
 * Backs the friends screen: its adapter shows each item as a User through FriendItemVM, and
 * setData hands the list straight to the adapter. The emptyUser and loading flags both start true,
 * and each setter notifies its own binding id. The click handlers open phone-number authentication
 * or delegate to the hosting MainFriendFragment.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.AuthPhoneNumberActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.fragment.MainFriendFragment;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.vms.item.FriendItemVM;

import java.util.List;

public class MainFriendFragmentVM extends FragmentVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;

    private boolean emptyUser = true;
    private boolean loading = true;


    public MainFriendFragmentVM(Fragment fragment, @Nullable Bundle savedInstanceState) {
        super(fragment, savedInstanceState);
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                // The cast requires every list item to be a User.
                binding.setVariable(BR.vm, new FriendItemVM(getFragment(), savedInstanceState, (User) item));
            }

            @Override
            protected int selectViewLayoutType(BaseModel item) {
                return R.layout.item_friend;
            }
        };

    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * The list goes to the adapter without sorting, and the call runs on the caller's thread
     * rather than being posted to the main looper.
     */
    public void setData(List<BaseModel> roomsList) {
        if (adapter != null) {
            adapter.setData(roomsList);
        }
    }


    @Bindable
    public boolean isEmptyUser() {
        return emptyUser;
    }

    public void setEmptyUser(boolean emptyUser) {
        this.emptyUser = emptyUser;
        notifyPropertyChanged(BR.emptyUser);
    }

    public void register(View view) {
        getFragment().getActivity().startActivity(AuthPhoneNumberActivity.buildIntent(getContext()));
    }


    public void syncContacts(View view) {
        ((MainFriendFragment) getFragment()).syncContants();
    }

    public void shareMessage(View view) {
        ((MainFriendFragment) getFragment()).shareMessage();
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

}

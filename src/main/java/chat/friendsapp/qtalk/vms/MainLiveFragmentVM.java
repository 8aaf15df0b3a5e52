/*
 * Backs the live tab: the adapter shows Rooms items as chat-list rows through ChatItemListVM and
 * any other item as a spacer row through SpaceItemVM, so rooms and spacing can be interleaved in
 * one list. setData forwards the list to the adapter's setDataNormal, and loading starts true
 * until setLoading changes it and notifies its binding.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.vms.item.ChatItemListVM;
import chat.friendsapp.qtalk.vms.item.SpaceItemVM;

import java.util.List;

public class MainLiveFragmentVM extends FragmentVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;
    private boolean loading = true;


    public MainLiveFragmentVM(Fragment fragment, @Nullable Bundle savedInstanceState) {
        super(fragment, savedInstanceState);
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {

            @Override
            protected int selectViewLayoutType(BaseModel item) {
                // Rows are chosen by runtime type instead of a type string, and bindVariables uses
                // the same instanceof test, which keeps each layout paired with its view model.
                if (item instanceof Rooms) {
                    return R.layout.item_chat_list;
                } else {
                    return R.layout.item_space;
                }

            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                if (item instanceof Rooms) {
                    // Unlike the home screen's room rows, this passes the fragment and an extra
                    // true argument.
                    binding.setVariable(BR.vm, new ChatItemListVM(getFragment(), savedInstanceState, item, true));
                } else {
                    // The spacer view model gets only the context and saved state; the item itself
                    // is not passed.
                    binding.setVariable(BR.vm, new SpaceItemVM(getContext(), savedInstanceState));
                }


            }
        };

    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }


    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setData(List<BaseModel> roomsList) {
        if (adapter != null) {
            // Uses setDataNormal rather than the range-changed path of the home and chat lists, on
            // the caller's thread.
            adapter.setDataNormal(roomsList);
        }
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

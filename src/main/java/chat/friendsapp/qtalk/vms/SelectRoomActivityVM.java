/*
 * Lists rooms to pick from: the adapter shows Rooms as item_all_search rows bound to
 * AllSearchItemVM, and any other model as an item_space spacer. The host fills the list with
 * setData and drives the bound loading flag, which starts true, while back simply finishes the
 * activity.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.vms.item.AllSearchItemVM;
import chat.friendsapp.qtalk.vms.item.SpaceItemVM;

import java.util.List;

public class SelectRoomActivityVM extends ActivityVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;

    private boolean loading = true;

    public SelectRoomActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);

        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel model) {
                // Only Rooms is tested, in both methods, so any other model gets the spacer layout
                // and a SpaceItemVM built without the model.
                if (model instanceof Rooms) {
                    return R.layout.item_all_search;
                }
                return R.layout.item_space;
            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel model) {
                if (model instanceof Rooms) {
                    // No cast is needed, because AllSearchItemVM is given the model as a
                    // BaseModel.
                    binding.setVariable(BR.vm, new AllSearchItemVM(getActivity(), savedInstanceState, model));
                } else
                    binding.setVariable(BR.vm, new SpaceItemVM(getActivity(), savedInstanceState));
            }
        };
    }

    /**
     * Builds a new vertical, non-reversed manager on each call.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setData(List<BaseModel> data) {
        if (adapter != null)
            adapter.setDataNotifyItemRangeChanged(data);
    }


    public void back(View view) {
        getActivity().finish();
    }


    @Bindable
    public boolean isLoading() {
        return loading;
    }

    /**
     * Notifies loading so the bound view refreshes whenever the host toggles it.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }
}

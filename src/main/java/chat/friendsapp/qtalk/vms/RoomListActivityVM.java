/*
 * Drives a room's list screen that mixes spacer rows with file-list rows through one adapter. The
 * constructor picks the layout and the item view model by model type, and setData replaces the
 * contents. The bound empty flag starts false and changes only through setEmpty, which notifies
 * the binding.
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
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.vms.item.FileListItemVM;
import chat.friendsapp.qtalk.vms.item.SpaceItemVM;

import java.util.List;

public class RoomListActivityVM extends ActivityVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;

    private boolean empty = false;

    public RoomListActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);

        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            // SpaceItem maps to item_space and every other type maps to item_file_list. This must
            // stay in step with bindVariables below so that each layout receives the view model it
            // expects.
            @Override
            protected int selectViewLayoutType(BaseModel model) {
                if (model instanceof SpaceItem)
                    return R.layout.item_space;
                return R.layout.item_file_list;
            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel model) {
                // A SpaceItem gets a SpaceItemVM built without the model. Anything else is cast to
                // Message, so a list holding any other non-SpaceItem type throws
                // ClassCastException here.
                if (model instanceof SpaceItem) {
                    binding.setVariable(BR.vm, new SpaceItemVM(getActivity(), savedInstanceState));
                } else
                    binding.setVariable(BR.vm, new FileListItemVM(getActivity(), savedInstanceState, (Message) model));

            }
        };
    }

    /**
     * Returns a new vertical, non-reversed manager on every call.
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


    @Bindable
    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean mEmpty) {
        this.empty = mEmpty;
        notifyPropertyChanged(BR.empty);
    }

    /**
     * Only finishes the activity, with no custom transition.
     */
    public void back(View view) {
        getActivity().finish();
    }
}

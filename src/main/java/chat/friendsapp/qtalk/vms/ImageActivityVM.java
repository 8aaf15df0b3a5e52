/*
 * Backs a four-column image grid: each item is bound as a Message into an ImageItemVM using the
 * item_image layout. setData pushes a new list into the adapter, the empty flag is exposed to data
 * binding for the layout, and back closes the screen.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.vms.item.ImageItemVM;

import java.util.List;

public class ImageActivityVM extends ActivityVM{
    private BindingRecyclerViewAdapter<BaseModel> adapter;
    /**
     * Bindable flag for the layout; setEmpty raises BR.empty so the bound views refresh.
     */
    private boolean empty = false;

    public ImageActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);

        adapter=new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                // Every item must be a Message, because the cast fails on any other BaseModel
                // passed through setData.
                binding.setVariable(BR.vm, new ImageItemVM(getActivity(), savedInstanceState, (Message) item));
            }

            @Override
            protected int selectViewLayoutType(BaseModel item) {
                return R.layout.item_image;
            }
        };
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a new manager on each call; 4 is the column count.
        return new GridLayoutManager(getContext(),4);
    }
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
    public void setData(List<BaseModel> models) {
        if (adapter != null) {
            adapter.setDataNotifyItemRangeChanged(models);
        }
    }
    @Bindable
    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyPropertyChanged(BR.empty);
    }
    public void back(View v){
        getActivity().finish();
    }
}

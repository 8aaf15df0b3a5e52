/*
 * Backs a pop-up list screen with a title and a vertical list. Every item, whatever its type, uses
 * the same popup row layout, bound to a new PopUpItemVM wrapping that item. The title is null
 * until setTitle stores it and notifies the binding.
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
import chat.friendsapp.qtalk.vms.item.PopUpItemVM;

import java.util.List;

public class PopUpActivityVM extends ActivityVM {

    private String title;
    /**
     * Package-visible reference to the same activity that is passed to the superclass.
     */
    BaseActivity activity;
    private BindingRecyclerViewAdapter<BaseModel> adapter;

    public PopUpActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        this.activity = activity;

        // There is one layout for all items, so selectViewLayoutType ignores its argument.
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                binding.setVariable(BR.vm, new PopUpItemVM(getActivity(), savedInstanceState, item));
            }
            @Override
            protected int selectViewLayoutType(BaseModel item) {
                return R.layout.item_popup;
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
     * Passes the list straight to the adapter; nothing is filtered here.
     */
    public void setData(List<BaseModel> datas) {
        if (adapter != null) {
            adapter.setDataNotifyItemRangeChanged(datas);
        }
    }


    /**
     * Same exit as other list screens: finish, then the slide-out animations.
     */
    public void back(View v) {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }

    public void setTitle(String title)
    {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
    @Bindable
    public String getTitle() {
        return title;
    }
}

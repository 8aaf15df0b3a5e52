/*
 * View model for the room freezing screen, which shows selectable times in two six-column grids,
 * one for the morning and one for the afternoon. Each grid has its own adapter that wraps every
 * TimeObject in a FrozenTimeItemVM and passes it this view model, so an item click can come back
 * through changeItem to the activity's changeListItem. The activity fills the grids with
 * setMorningData and setAfternoonData and drives the loading flag through setLoading.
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
import chat.friendsapp.qtalk.activity.ChatFrozenActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.TimeObject;
import chat.friendsapp.qtalk.vms.item.FrozenTimeItemVM;

import java.util.List;

public class ChatFrozenActivityVM extends ActivityVM {

    private BindingRecyclerViewAdapter<BaseModel> morningAdapter;
    private BindingRecyclerViewAdapter<BaseModel> afternoonAdapter;

    private boolean loading = false;
    /**
     * Refers to this view model from inside the anonymous adapters, where this would mean the
     * adapter itself.
     */
    private ChatFrozenActivityVM vm = this;

    public ChatFrozenActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        morningAdapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                // Every item in this adapter is assumed to be a TimeObject.
                binding.setVariable(BR.vm, new FrozenTimeItemVM(getActivity(), savedInstanceState, (TimeObject) item, vm));
            }

            @Override
            protected int selectViewLayoutType(BaseModel item) {
                return R.layout.item_frozen_time;
            }
        };
        afternoonAdapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                binding.setVariable(BR.vm, new FrozenTimeItemVM(getActivity(), savedInstanceState, (TimeObject) item, vm));
            }

            @Override
            protected int selectViewLayoutType(BaseModel item) {
                return R.layout.item_frozen_time;
            }
        };
    }

    public RecyclerView.Adapter getMorningAdapter() {
        return morningAdapter;
    }

    public RecyclerView.Adapter getAfternoonAdapter() {
        return afternoonAdapter;
    }

    public GridLayoutManager getLayoutManager() {
        // A new six-column grid on each call, since a layout manager can be attached to only one
        // RecyclerView.
        return new GridLayoutManager(getActivity(), 6);
    }
    public GridLayoutManager getAfternoonLayoutManager() {
        return new GridLayoutManager(getActivity(), 6);
    }

    public void setMorningData(List<BaseModel> list) {
        if (morningAdapter != null)
            morningAdapter.setData(list);
    }

    public void setAfternoonData(List<BaseModel> list) {
        if (afternoonAdapter != null)
            afternoonAdapter.setData(list);
    }

    public void changeItem(int position, boolean isAfternoon) {
        // Forwards the tapped position and which half of the day it belongs to; when the host is
        // not a ChatFrozenActivity, nothing happens.
        if (getActivity() instanceof ChatFrozenActivity) {
            ((ChatFrozenActivity) getActivity()).changeListItem(position, isAfternoon);
        }
    }

    public void close(View view) {
        getActivity().onBackPressed();
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    /**
     * Notifies the loading property so bound views update.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }
}

/*
 * Backs a member list screen whose RecyclerView mixes member rows with spacer rows. The adapter
 * picks a layout per item and binds a matching item view model, and setData hands it new lists.
 * loading starts true, so anything bound to it shows the loading state until setLoading(false) is
 * called.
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
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.vms.item.MemberListItemVM;
import chat.friendsapp.qtalk.vms.item.SpaceItemVM;

import java.util.List;

public class MemberListActivityVM extends ActivityVM {
    private BindingRecyclerViewAdapter<BaseModel> adapter;

    private boolean loading = true;

    public MemberListActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        // The two overrides must agree: a Member gets the member row layout and a
        // MemberListItemVM, and every other BaseModel gets the spacer layout and a SpaceItemVM, so
        // a new item type falls into the spacer case in both.
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel item) {


                if(item instanceof Member){
                    return R.layout.item_member_list;
                }else{
                    return R.layout.item_space;
                }

            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {

                if(item instanceof Member){
                    // A fresh item view model is built on each bind, so no item state carries over
                    // when a row is rebound.
                    binding.setVariable(BR.vm, new MemberListItemVM(getActivity(), savedInstanceState, (Member) item));
                }else {
                    binding.setVariable(BR.vm, new SpaceItemVM(getActivity(), savedInstanceState));
                }
            }
        };
    }

    /**
     * Returns a new vertical, non-reversed manager on every call.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setData(List<BaseModel> datas) {
        if (adapter != null)
            adapter.setDataNotifyItemRangeChanged(datas);
    }

    /**
     * Finishes with slide animations; overridePendingTransition comes after finish so the
     * animations apply to this exit.
     */
    public void back(View v) {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }

    @Bindable
    public boolean isLoading() {
        return this.loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

}

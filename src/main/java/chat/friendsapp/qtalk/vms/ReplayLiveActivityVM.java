/*
 * Backs a replay list screen with data binding: the constructor builds a one-layout adapter that
 * wraps each item in a LiveItemVM, and the screen's layout reads the layout manager and adapter
 * from here. Lists arrive through setData and single items leave through removeData. The bound
 * emptyList flag and the back handler are separate state that the host sets or triggers.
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
import chat.friendsapp.qtalk.model.Video;
import chat.friendsapp.qtalk.vms.item.LiveItemVM;

import java.util.List;

public class ReplayLiveActivityVM extends ActivityVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;

    /**
     * Starts true, so the bound value reads true until the host calls setEmptyList(false).
     */
    private boolean emptyList = true;

    public ReplayLiveActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);

        // Each row uses item_live and gets a fresh LiveItemVM. The cast in bindVariables means
        // every model in the list must be a Video, or binding throws ClassCastException.
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel model) {
                return R.layout.item_live;
            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel model) {
                binding.setVariable(BR.vm, new LiveItemVM(getActivity(), savedInstanceState, (Video) model));
            }
        };
    }

    /**
     * Builds a new vertical, non-reversed manager on each call rather than reusing one.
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

    public void removeData(BaseModel data) {
        if (adapter != null)
            adapter.removeData(data);
    }

    /**
     * Finishes first, then overrides the transition so the exit uses the pull-in and push-out
     * animations instead of the default.
     */
    public void back(View v) {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }

    @Bindable
    public boolean isEmptyList() {
        return emptyList;
    }

    public void setEmptyList(boolean mEmptyList) {
        this.emptyList = mEmptyList;
        notifyPropertyChanged(BR.emptyList);
    }
}

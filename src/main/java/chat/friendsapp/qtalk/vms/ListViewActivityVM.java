/*
 * Backs a vertical list that mixes chat rows (HomeViewData or Rooms), tag rows (Tag) and spacer
 * rows for any other model. The adapter picks a layout and an item view model from the same type
 * checks, so both branches must stay in step. setData swaps in the list, setTitle drives the bound
 * title, and back closes the screen with a slide animation.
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
import chat.friendsapp.qtalk.model.HomeViewData;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.Tag;
import chat.friendsapp.qtalk.vms.item.ChatItemListVM;
import chat.friendsapp.qtalk.vms.item.SpaceItemVM;
import chat.friendsapp.qtalk.vms.item.TagListItemVM;

import java.util.List;

public class ListViewActivityVM extends ActivityVM {
    private BindingRecyclerViewAdapter<BaseModel> adapter;
    private String title;
    public ListViewActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel model) {

                // The order of checks decides the row: a HomeViewData or Rooms becomes a chat row,
                // a Tag becomes a tag row, and anything else falls through to item_space.
                if (model instanceof HomeViewData || model instanceof Rooms) {
                    return R.layout.item_chat_list;
                } else if (model instanceof Tag) {
                    return R.layout.item_tag_list;
                } else {
                    return R.layout.item_space;
                }
            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                // These checks must match selectViewLayoutType exactly, or a layout would receive
                // a view model of the wrong kind.
                if (item instanceof HomeViewData || item instanceof Rooms) {
                    binding.setVariable(BR.vm, new ChatItemListVM(getActivity(), savedInstanceState, item));
                } else if (item instanceof Tag) {
                    binding.setVariable(BR.vm, new TagListItemVM(getActivity(), savedInstanceState, item));
                } else {
                    // Spacer rows get no item, only the context and saved state.
                    binding.setVariable(BR.vm, new SpaceItemVM(getContext(), savedInstanceState));
                }
            }
        };
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }
    public void  setData(List<BaseModel> homeViewDatas) {
        if (adapter != null) {
            adapter.setDataNotifyItemRangeChanged(homeViewDatas);
        }
    }

    public void back(View view) {
        getActivity().finish();
        // Runs after finish so the exit uses the slide-in-left and push-out-right animations
        // instead of the default transition.
        getActivity().overridePendingTransition( R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }
    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * Raises BR.title so the bound header text updates.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}

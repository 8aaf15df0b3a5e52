/*
 * Backs a search screen whose single adapter renders a mixed list of titles, rooms, users and
 * spacer items, choosing both the row layout and its view model by the model's runtime type.
 * Search state lives in bound flags for typing and loading, plus separate user and room empty
 * flags from which the overall empty value is derived. Cancel and search clicks are forwarded to
 * the hosting SearchActivity, so those handlers need that activity as host.
 */
package chat.friendsapp.qtalk.vms;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.SearchActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.TitleData;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.vms.item.AllSearchItemVM;
import chat.friendsapp.qtalk.vms.item.SearchResultItemVM;
import chat.friendsapp.qtalk.vms.item.SpaceItemVM;
import chat.friendsapp.qtalk.vms.item.TitleItemVM;

import java.util.List;

public class SearchActivityVM extends ActivityVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;

    private boolean isTyping = false;
    /**
     * Starts true, so the bound loading value stays true until the host calls setLoading(false).
     */
    private boolean loading = true;
    private boolean isEmpty = false;
    private boolean isUserEmpty = false;
    private boolean isRoomEmpty = false;

    public SearchActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);


        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel model) {
                // SpaceItem is tested first, then TitleData, then Rooms or User, with item_space
                // as the fallback. bindVariables repeats the same order, and both must change
                // together or a row would receive a view model its layout does not expect.
                if (model instanceof SpaceItem) {
                    return R.layout.item_search_result;
                } else if (model instanceof TitleData) {
                    return R.layout.item_title;
                } else if (model instanceof Rooms || model instanceof User) {
                    return R.layout.item_all_search;
                }
                return R.layout.item_space;
            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel model) {
                if (model instanceof SpaceItem) {
                    // SpaceItem and fallback rows get view models built without the model.
                    // TitleData is cast to its own type, while Rooms and User are passed as
                    // BaseModel to AllSearchItemVM.
                    binding.setVariable(BR.vm, new SearchResultItemVM(getActivity(), savedInstanceState));
                } else if (model instanceof TitleData) {
                    binding.setVariable(BR.vm, new TitleItemVM(getActivity(), savedInstanceState, (TitleData) model));
                } else if (model instanceof Rooms || model instanceof User) {
                    binding.setVariable(BR.vm, new AllSearchItemVM(getActivity(), savedInstanceState, model));
                } else {
                    binding.setVariable(BR.vm, new SpaceItemVM(getActivity(), savedInstanceState));
                }
            }
        };
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    /**
     * A LinearLayoutManager whose only change is returning false from
     * supportsPredictiveItemAnimations, so RecyclerView runs no predictive pre-layout pass for
     * item animations on this list.
     */
    class LinearLayoutManagerWrapper extends LinearLayoutManager {

        public LinearLayoutManagerWrapper(Context context) {
            super(context);
        }

        public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr,
                                          int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }


    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Calls the adapter's plain setData rather than setDataNotifyItemRangeChanged.
     */
    public void setData(List<BaseModel> data) {
        if (adapter != null)
            adapter.setData(data);
    }

    @Bindable
    public boolean isTyping() {
        return isTyping;
    }

    public void setTyping(boolean mTyping) {
        this.isTyping = mTyping;
        notifyPropertyChanged(BR.typing);
    }

    /**
     * Clears the typing flag before asking the activity to clear its text. The cast requires the
     * host to be a SearchActivity.
     */
    public void cancelInput(View view) {
        setTyping(false);
        ((SearchActivity) getActivity()).clearText();
    }

    public void back(View v) {
        getActivity().finish();
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isEmpty() {
        // Derived from both sub-flags rather than stored, so it is true only when users and rooms
        // are both empty. For example, userEmpty true with roomEmpty false gives false.
        return isUserEmpty() && isRoomEmpty();
    }

    public void setEmpty(boolean mEmpty) {
        this.isEmpty = mEmpty;
        notifyPropertyChanged(BR.empty);
    }

    @Bindable
    public boolean isUserEmpty() {
        return isUserEmpty;
    }

    public void setUserEmpty(boolean userEmpty) {
        isUserEmpty = userEmpty;
        notifyPropertyChanged(BR.userEmpty);
        // The empty value is computed from this flag, so its binding is refreshed as well. Setting
        // userEmpty to true while roomEmpty is already true flips empty from false to true.
        notifyPropertyChanged(BR.empty);
    }

    @Bindable
    public boolean isRoomEmpty() {
        return isRoomEmpty;
    }

    public void setRoomEmpty(boolean roomEmpty) {
        isRoomEmpty = roomEmpty;
        notifyPropertyChanged(BR.roomEmpty);
        // Sends the same double notification as setUserEmpty, since either flag can change the
        // derived empty value.
        notifyPropertyChanged(BR.empty);
    }

    public void startSearch(View view) {
        ((SearchActivity) getActivity()).startSearch();
    }
}

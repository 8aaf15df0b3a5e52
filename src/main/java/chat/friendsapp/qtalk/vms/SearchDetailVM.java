/*
 * Backs a search detail screen using the same type-driven adapter as the main search screen, plus
 * bound title and keyword strings. Flags for typing, loading and per-category emptiness are kept
 * as fields, and the overall empty value is derived from the user and room flags. cancelInput
 * casts the host to SearchActivity, so that handler needs that activity as host.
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

public class SearchDetailVM extends ActivityVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;

    private boolean isTyping = false;
    /**
     * Starts true, so the bound loading value stays true until setLoading(false) is called.
     */
    private boolean loading = true;
    private boolean isEmpty = false;
    private boolean isUserEmpty = false;
    private boolean isRoomEmpty = false;

    private String title;
    private String keyword;

    public SearchDetailVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);


        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel model) {
                // The same type order as bindVariables applies: SpaceItem, then TitleData, then
                // Rooms or User, then the item_space fallback. Change both methods together.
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
                // Only TitleData is cast. Rooms and User go through as BaseModel, and SpaceItem
                // and fallback rows get view models that never see the model.
                if (model instanceof SpaceItem) {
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

    /**
     * Uses a plain LinearLayoutManager, not a subclass that turns off predictive item animations.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }


    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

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
     * Resets typing before clearing the text. The cast throws ClassCastException if the host is
     * not a SearchActivity.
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
        // True only when both userEmpty and roomEmpty are true; the stored isEmpty field is not
        // read here.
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
        // Also notifies empty, because the derived value depends on this flag; for example,
        // roomEmpty true plus userEmpty now true makes empty true.
        notifyPropertyChanged(BR.empty);
    }

    @Bindable
    public boolean isRoomEmpty() {
        return isRoomEmpty;
    }

    public void setRoomEmpty(boolean roomEmpty) {
        isRoomEmpty = roomEmpty;
        notifyPropertyChanged(BR.roomEmpty);
        // Mirrors setUserEmpty so the derived empty binding refreshes when the room flag changes.
        notifyPropertyChanged(BR.empty);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public String getKeyword() {
        return keyword;
    }

    /**
     * Both setters notify so the bound text updates. Title and keyword are null until they are
     * first set.
     */
    public void setTitle(String mTitle) {
        this.title = mTitle;
        notifyPropertyChanged(BR.title);
    }

    public void setKeyword(String keyWord) {
        this.keyword = keyWord;
        notifyPropertyChanged(BR.keyword);
    }
}

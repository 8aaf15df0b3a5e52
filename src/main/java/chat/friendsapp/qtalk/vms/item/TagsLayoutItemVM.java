/*
 * Builds a horizontal strip of tag chips for a fragment. The constructor creates a binding adapter
 * and then fills it from the HomeViewData tags, with a SpaceItem before and after them. Each item
 * picks its layout and view model by type: Tag items become TagChipItemVM chips, and every other
 * item becomes a HorizontalSpaceItemVM spacer. getLayoutManager and getAdapter supply the
 * RecyclerView.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.HomeViewData;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.Tag;
import chat.friendsapp.qtalk.vms.FragmentVM;

import java.util.ArrayList;
import java.util.List;

public class TagsLayoutItemVM extends FragmentVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;

    public TagsLayoutItemVM(Fragment fragment, @Nullable Bundle savedInstanceState, BaseModel data) {
        super(fragment, savedInstanceState);

        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel item) {
                // Any non-Tag item, including the SpaceItem padding, uses the spacer layout.
                if (item instanceof Tag)
                    return R.layout.item_tag_chip;
                else
                    return R.layout.item_horizontal_space;
            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel baseModelItem) {
                // A new view model is created on every bind, so a recycled view gets one for its
                // current item.
                if (baseModelItem instanceof Tag)
                    binding.setVariable(BR.vm, new TagChipItemVM(getFragment(), savedInstanceState, baseModelItem));
                else
                    binding.setVariable(BR.vm, new HorizontalSpaceItemVM(getFragment(), savedInstanceState));
            }
        };

        if (data instanceof HomeViewData) {
            HomeViewData homeViewData = (HomeViewData) data;
            // When there are no tags, or the data is not HomeViewData, setData is never called.
            if (homeViewData.getTags() != null) {
                List<BaseModel> list = new ArrayList<>();
                list.add(new SpaceItem());
                list.addAll(homeViewData.getTags());
                // Adding at index list.size() appends, so three tags give five items: space, three
                // chips, space.
                list.add(list.size(), new SpaceItem());
                setData(list);
            }
        }
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Creates a new manager on each call rather than reusing one.
        return new LinearLayoutManager(getFragment().getContext(), LinearLayoutManager.HORIZONTAL, false);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setData(List<BaseModel> data) {
        if (adapter != null) {
            adapter.setData(data);
        }
    }
}

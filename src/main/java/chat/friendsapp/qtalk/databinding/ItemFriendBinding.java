/*
 * Declares the binding type for the item_friend layout; it exposes the friendImage RelativeLayout
 * as a public field and holds one FriendItemVM variable. The protected constructor receives that
 * view from a subclass and stores it. setVm is abstract, and the subclass stores into mVm so that
 * getVm returns it. Every static inflate and bind overload reaches DataBindingUtil with
 * R.layout.item_friend, using the default DataBindingComponent when none is passed.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.FriendItemVM;

public abstract class ItemFriendBinding extends ViewDataBinding {
    /**
     * Final and set once in the constructor, so callers reach this view directly from the binding.
     */
    @NonNull
    public final RelativeLayout friendImage;
    // variables
    @Bindable
    protected FriendItemVM mVm;

    protected ItemFriendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , RelativeLayout friendImage) {
        super(bindingComponent, root, localFieldCount
        );
        this.friendImage = friendImage;
    }
    public abstract void setVm(@Nullable FriendItemVM Vm);

    @Nullable
    public FriendItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated row is added to root; otherwise root only supplies
        // layout parameters.
        return DataBindingUtil.<ItemFriendBinding>inflate(inflater, R.layout.item_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false leave the returned view detached, for the caller to place.
        return DataBindingUtil.<ItemFriendBinding>inflate(inflater, R.layout.item_friend, null, false, bindingComponent);
    }
    public static ItemFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_friend.
        return (ItemFriendBinding)bind(bindingComponent, view, R.layout.item_friend);
    }
}

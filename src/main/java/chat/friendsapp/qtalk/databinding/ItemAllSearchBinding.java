/*
 * Declares the typed binding for the item_all_search layout, holding the AllSearchItemVM that
 * subclasses render and offering static inflate and bind entry points. Every inflate overload ends
 * in DataBindingUtil.inflate with R.layout.item_all_search. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;

public abstract class ItemAllSearchBinding extends ViewDataBinding {
    @Bindable
    protected chat.friendsapp.qtalk.vms.item.AllSearchItemVM mVm;

    protected ItemAllSearchBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Subclasses store the view model and schedule a rebind; getVm returns whatever was last
     * stored, or null before any set.
     */
    public abstract void setVm(@Nullable chat.friendsapp.qtalk.vms.item.AllSearchItemVM Vm);

    @Nullable
    public chat.friendsapp.qtalk.vms.item.AllSearchItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemAllSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAllSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemAllSearchBinding>inflate(inflater, R.layout.item_all_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAllSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAllSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and nothing is attached, so the caller adds the returned root to a
        // container itself.
        return DataBindingUtil.<ItemAllSearchBinding>inflate(inflater, R.layout.item_all_search, null, false, bindingComponent);
    }
    public static ItemAllSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemAllSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_all_search; the cast assumes the layout id
        // matches this binding type.
        return (ItemAllSearchBinding)bind(bindingComponent, view, R.layout.item_all_search);
    }
}

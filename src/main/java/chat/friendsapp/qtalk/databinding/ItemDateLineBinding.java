/*
 * Declares the typed binding for the item_date_line layout, carrying a DateLineItemVM for an
 * implementing class to render and providing static inflate and bind factories. Each inflate
 * overload ends in DataBindingUtil.inflate with R.layout.item_date_line. Overloads lacking a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent().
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

public abstract class ItemDateLineBinding extends ViewDataBinding {
    @Bindable
    protected chat.friendsapp.qtalk.vms.item.DateLineItemVM mVm;

    protected ItemDateLineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Implementations decide how the view model is stored and when a rebind is requested; getVm
     * just returns the field, which is null until set.
     */
    public abstract void setVm(@Nullable chat.friendsapp.qtalk.vms.item.DateLineItemVM Vm);

    @Nullable
    public chat.friendsapp.qtalk.vms.item.DateLineItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemDateLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDateLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view.
        return DataBindingUtil.<ItemDateLineBinding>inflate(inflater, R.layout.item_date_line, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDateLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDateLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so the caller places the returned root.
        return DataBindingUtil.<ItemDateLineBinding>inflate(inflater, R.layout.item_date_line, null, false, bindingComponent);
    }
    public static ItemDateLineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDateLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_date_line.
        return (ItemDateLineBinding)bind(bindingComponent, view, R.layout.item_date_line);
    }
}

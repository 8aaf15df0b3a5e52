/*
 * Base binding for the item_empty_layout row. It stores the bindable EmptyLayoutItemvM and offers
 * static factories that either inflate the layout or bind a view already inflated from it.
 * Overloads without a component use DataBindingUtil's default component. Each factory returns the
 * concrete binding for the layout, which implements setVm.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.vms.item.EmptyLayoutItemvM;

/**
 * This class holds all View Models for each xml variable that is not primitive (e.g. String, int, etc)
 *
 */
public abstract class ItemEmptyLayoutBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass setVm and returned unchanged by getVm. It is null until a vm is set.
     */
    @androidx.databinding.Bindable
    protected EmptyLayoutItemvM mVm;

    protected ItemEmptyLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setVm(@Nullable EmptyLayoutItemvM vm);

    @Nullable
    public EmptyLayoutItemvM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemEmptyLayoutBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.item_empty_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root in a container.
        return androidx.databinding.DataBindingUtil.<ItemEmptyLayoutBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.item_empty_layout, null, false, bindingComponent);
    }
    public static ItemEmptyLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemEmptyLayoutBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on the layout id picking the binding class for item_empty_layout.
        return (ItemEmptyLayoutBinding)bind(bindingComponent, view, chat.friendsapp.qtalk.R.layout.item_empty_layout);
    }

}

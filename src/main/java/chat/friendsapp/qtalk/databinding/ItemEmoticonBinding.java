/*
 * Base type for the emoticon item binding. It stores the bindable EmoticonItemVM and provides
 * static factories that inflate item_emoticon or wrap a view already inflated from it. Factories
 * without a component fall back to DataBindingUtil's default component. All of them return the
 * concrete binding that DataBindingUtil or the base bind picks for the layout, and that binding
 * implements setVm.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.vms.item.EmoticonItemVM;

/**
 * This class holds all View Models for each xml variable that is not primitive (e.g. String, int, etc)
 *
 */
public abstract class ItemEmoticonBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the subclass setVm; getVm returns it as is, and it is null until a vm is set.
     */
    @androidx.databinding.Bindable
    protected EmoticonItemVM mVm;

    protected ItemEmoticonBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setVm(@Nullable EmoticonItemVM vm);

    @Nullable
    public EmoticonItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return androidx.databinding.DataBindingUtil.<ItemEmoticonBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.item_emoticon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root has no container layout parameters until the
        // caller adds it somewhere.
        return androidx.databinding.DataBindingUtil.<ItemEmoticonBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.item_emoticon, null, false, bindingComponent);
    }
    public static ItemEmoticonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemEmoticonBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on the layout id selecting this binding type.
        return (ItemEmoticonBinding)bind(bindingComponent, view, chat.friendsapp.qtalk.R.layout.item_emoticon);
    }

}

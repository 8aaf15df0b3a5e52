/*
 * Base type for the drawer user row binding. It holds the bindable DrawerUserItemVM and offers
 * static factories that either inflate the item_drawer_user layout or attach to a view already
 * inflated from it. Each factory ends in a DataBindingUtil call or the base bind, which returns
 * the concrete binding for that layout. setVm is left to that subclass, which also schedules the
 * rebind.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.vms.item.DrawerUserItemVM;

/**
 * This class holds all View Models for each xml variable that is not primitive (e.g. String, int, etc)
 *
 */
public abstract class ItemDrawerUserBinding extends androidx.databinding.ViewDataBinding {
    /**
     * getVm reads this field and the subclass setVm writes it. It is marked bindable so change
     * notices for vm can be raised.
     */
    @androidx.databinding.Bindable
    protected DrawerUserItemVM mVm;

    protected ItemDrawerUserBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setVm(@Nullable DrawerUserItemVM vm);

    @Nullable
    public DrawerUserItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemDrawerUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a binding component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDrawerUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<ItemDrawerUserBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.item_drawer_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDrawerUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDrawerUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return androidx.databinding.DataBindingUtil.<ItemDrawerUserBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.item_drawer_user, null, false, bindingComponent);
    }
    public static ItemDrawerUserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemDrawerUserBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Passing the layout id lets the base bind pick the binding class for item_drawer_user;
        // the cast relies on that choice.
        return (ItemDrawerUserBinding)bind(bindingComponent, view, chat.friendsapp.qtalk.R.layout.item_drawer_user);
    }

}

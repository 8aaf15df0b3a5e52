/*
 * Declares the binding type for the item_popup layout. It exposes the language image view and the
 * bound PopUpItemVM, while subclasses supply setVm and the update logic. Its static methods
 * inflate or bind that layout through DataBindingUtil, using the default binding component when
 * none is given.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.PopUpItemVM;

public abstract class ItemPopupBinding extends ViewDataBinding {
    @NonNull
    public final ImageView langImage;
    /**
     * Set by the subclass's setVm and read back by getVm; it is null until a vm is set.
     */
    @Bindable
    protected PopUpItemVM mVm;

    protected ItemPopupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView langImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.langImage = langImage;
    }

    public abstract void setVm(@Nullable PopUpItemVM vm);

    @Nullable
    public PopUpItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default one, and the cast holds
        // because the layout id is fixed to item_popup.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemPopupBinding) DataBindingUtil.inflate(inflater, R.layout.item_popup, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent and attachToRoot false, the returned root view is not attached anywhere, so
     * the caller places it.
     */
    @NonNull
    public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ItemPopupBinding) DataBindingUtil.inflate(inflater, R.layout.item_popup, null, false, component);
    }
    public static ItemPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects view to be the root of an item_popup layout, so that the binding found for that
     * layout id has this type.
     */
    public static ItemPopupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemPopupBinding)bind(component, view, R.layout.item_popup);
    }
}

/*
 * Declares the binding type for the item_external_links_layout layout and holds the
 * ExternalLinksLayoutItemVM model that a subclass renders. Every static inflate and bind overload
 * ends in DataBindingUtil with that layout id. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). setVm is left to the subclass, which must store into mVm
 * so that getVm returns it.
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
import chat.friendsapp.qtalk.vms.item.ExternalLinksLayoutItemVM;

public abstract class ItemExternalLinksLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ExternalLinksLayoutItemVM mVm;

    protected ItemExternalLinksLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }
    /**
     * Implementations store the model in mVm and schedule a rebind; getVm only reads that field
     * back and gives null until a model is set.
     */
    public abstract void setVm(@Nullable ExternalLinksLayoutItemVM Vm);

    @Nullable
    public ExternalLinksLayoutItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemExternalLinksLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExternalLinksLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemExternalLinksLayoutBinding>inflate(inflater, R.layout.item_external_links_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemExternalLinksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemExternalLinksLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return DataBindingUtil.<ItemExternalLinksLayoutBinding>inflate(inflater, R.layout.item_external_links_layout, null, false, bindingComponent);
    }
    public static ItemExternalLinksLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemExternalLinksLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from item_external_links_layout; the cast assumes the view
        // came from that layout.
        return (ItemExternalLinksLayoutBinding)bind(bindingComponent, view, R.layout.item_external_links_layout);
    }
}

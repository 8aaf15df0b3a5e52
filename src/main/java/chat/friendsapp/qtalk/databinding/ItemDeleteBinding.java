/*
 * Abstract binding type for the item_delete layout, exposing the bound DeleteItemVM and static
 * helpers to obtain an instance. The four inflate overloads all funnel into
 * DataBindingUtil.inflate with R.layout.item_delete, and the ones without a component supply the
 * default component. The two bind overloads wrap a view of that layout that is already inflated.
 * The concrete subclass implements setVm and fills mVm.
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
import chat.friendsapp.qtalk.vms.item.DeleteItemVM;

public abstract class ItemDeleteBinding extends ViewDataBinding {

    @Bindable
    protected DeleteItemVM mVm;

    protected ItemDeleteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public DeleteItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemDeleteBinding>inflate(inflater, R.layout.item_delete, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return DataBindingUtil.<ItemDeleteBinding>inflate(inflater, R.layout.item_delete, null, false, component);
    }

    public static ItemDeleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeleteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must have been inflated from item_delete; the cast assumes the binding found
        // for it is of this type.
        return (ItemDeleteBinding) bind(component, view, R.layout.item_delete);
    }

    public abstract void setVm(@Nullable DeleteItemVM Vm);

}

/*
 * Abstract binding type for the item_delete_other layout, holding an OtherDeleteItemVM. Callers
 * obtain an instance through the inflate overloads, which all end in DataBindingUtil.inflate with
 * R.layout.item_delete_other and fill in the default component when none is given. Callers can
 * instead use bind for a view that is already inflated. The concrete subclass implements setVm and
 * is what stores into mVm and updates the views.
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
import chat.friendsapp.qtalk.vms.item.OtherDeleteItemVM;

public abstract class ItemDeleteOtherBinding extends ViewDataBinding {
    /**
     * Bindable so the vm property has a BR id, which the subclass's setVm announces through
     * notifyPropertyChanged.
     */
    @Bindable
    protected OtherDeleteItemVM mVm;

    protected ItemDeleteOtherBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public OtherDeleteItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemDeleteOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeleteOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false the parent only supplies layout parameters and the caller adds
        // the view; with true the view is added to root at once.
        return DataBindingUtil.<ItemDeleteOtherBinding>inflate(inflater, R.layout.item_delete_other, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDeleteOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeleteOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemDeleteOtherBinding>inflate(inflater, R.layout.item_delete_other, null, false, component);
    }

    public static ItemDeleteOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDeleteOtherBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Expects a view inflated from item_delete_other; the result is cast to this type.
        return (ItemDeleteOtherBinding) bind(component, view, R.layout.item_delete_other);
    }

    public abstract void setVm(@Nullable OtherDeleteItemVM Vm);

}

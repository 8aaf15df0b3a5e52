/*
 * Declares the binding type for the item_file_list layout, with one FileListItemVM variable
 * exposed through getVm. Each static inflate or bind overload resolves to DataBindingUtil with
 * R.layout.item_file_list. When no component is given, it fills in
 * DataBindingUtil.getDefaultComponent(). setVm is left to a subclass, which stores into mVm.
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
import chat.friendsapp.qtalk.vms.item.FileListItemVM;

public abstract class ItemFileListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected FileListItemVM mVm;

    protected ItemFileListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount
        );
    }
    /**
     * Subclasses write mVm here; getVm only reads it back and returns null until a model is set.
     */
    public abstract void setVm(@Nullable FileListItemVM Vm);

    @Nullable
    public FileListItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemFileListBinding>inflate(inflater, R.layout.item_file_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root view is detached and gets no layout parameters
        // from a container until the caller adds it.
        return DataBindingUtil.<ItemFileListBinding>inflate(inflater, R.layout.item_file_list, null, false, bindingComponent);
    }
    public static ItemFileListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFileListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding for an already-inflated item_file_list view; the cast assumes the view
        // came from that layout.
        return (ItemFileListBinding)bind(bindingComponent, view, R.layout.item_file_list);
    }
}

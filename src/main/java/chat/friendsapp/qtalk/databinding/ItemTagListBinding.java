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
import chat.friendsapp.qtalk.vms.item.TagListItemVM;

/**
 * Base binding for R.layout.item_tag_list. It holds the TagListItemVM and leaves view updates to
 * the subclass.
 */
public abstract class ItemTagListBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected TagListItemVM mVm;

    /**
     * This constructor is protected and it is recommended to use
     * one of the bind methods or one of the inflate methods.
     */
    protected ItemTagListBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * @return The bound view model.
     */
    @Nullable
    public TagListItemVM getVm() {
        // Null until setVm is called, and null again after setVm(null).
        return mVm;
    }

    /**
     * Implementations also watch the vm for change notifications and schedule a rebind.
     */
    public abstract void setVm(@Nullable TagListItemVM Vm);

    /**
     * Inflates the view hierarchy specified in the xml file
     * and binds to the view hierarchy using the default component.
     *
     * @param inflater    The LayoutInflater to be used to inflate the view hierarchy.
     * @param container   The parent. The container can be null if the view hierarchy will be
     *                    attached later.
     * @param attachToParent Whether the view hierarchy
     *                    should be attached to the parent container.
     * @return The inflated binding.
     */
    @NonNull
    public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Same as the four-argument form, using the default DataBindingComponent.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the xml file
     * and binds to the view hierarchy.
     *
     * @param inflater    The LayoutInflater to be used to inflate the view hierarchy.
     * @param container   The parent. The container can be null if the view hierarchy will be
     *                    attached later.
     * @param attachToParent Whether the view hierarchy
     *                    should be attached to the parent container.
     * @param bindingComponent The bindingComponent to be used.
     * @return The inflated binding.
     */
    @NonNull
    public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        // The layout id decides which binding DataBindingUtil builds. The result is typed as this
        // class, so the layout must belong to this binding.
        return DataBindingUtil.<ItemTagListBinding>inflate(inflater, R.layout.item_tag_list, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates the view hierarchy specified in the xml file without a parent
     * and binds to it using the default component.
     *
     * @param inflater    The LayoutInflater to be used to inflate the view hierarchy.
     * @return The inflated binding.
     */
    @NonNull
    public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the xml file without a parent
     * and binds to it.
     *
     * @param inflater    The LayoutInflater to be used to inflate the view hierarchy.
     * @param bindingComponent The bindingComponent to be used.
     * @return The inflated binding.
     */
    @NonNull
    public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout parameters declared on the layout root are not applied until
        // the view is added to a container.
        return DataBindingUtil.<ItemTagListBinding>inflate(inflater, R.layout.item_tag_list, null, false, bindingComponent);
    }

    /**
     * Binds to the specified root using the default component.
     *
     * @param view The view to which the binding is bound.
     * @return The binding for the view.
     */
    public static ItemTagListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to the specified root.
     *
     * @param view The view to which the binding is bound.
     * @param bindingComponent The bindingComponent to be used.
     * @return The binding for the view.
     */
    public static ItemTagListBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from item_tag_list.
        return (ItemTagListBinding) bind(bindingComponent, view, R.layout.item_tag_list);
    }
}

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
import chat.friendsapp.qtalk.vms.item.TagsLayoutItemVM;

/**
 * Base binding for R.layout.item_tags_layout. It holds the TagsLayoutItemVM, and the subclass
 * pushes its values into the views.
 */
public abstract class ItemTagsLayoutBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected TagsLayoutItemVM mVm;

    /**
     * This constructor is protected and it is recommended to use
     * one of the bind methods or one of the inflate methods.
     */
    protected ItemTagsLayoutBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * @return The bound view model.
     */
    @Nullable
    public TagsLayoutItemVM getVm() {
        // Null before the first setVm call and after setVm(null).
        return mVm;
    }

    /**
     * Implementations register the vm for change notifications and request a rebind.
     */
    public abstract void setVm(@Nullable TagsLayoutItemVM Vm);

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
    public static ItemTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent) {
        // Delegates to the four-argument form with the default DataBindingComponent.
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
    public static ItemTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, boolean attachToParent,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id. The result is cast to this
        // type, so the id must stay item_tags_layout.
        return DataBindingUtil.<ItemTagsLayoutBinding>inflate(inflater, R.layout.item_tags_layout, container, attachToParent, bindingComponent);
    }

    /**
     * Inflates the view hierarchy specified in the xml file without a parent
     * and binds to it using the default component.
     *
     * @param inflater    The LayoutInflater to be used to inflate the view hierarchy.
     * @return The inflated binding.
     */
    @NonNull
    public static ItemTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ItemTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, layout parameters on the layout root are not applied until the view is
        // attached somewhere.
        return DataBindingUtil.<ItemTagsLayoutBinding>inflate(inflater, R.layout.item_tags_layout, null, false, bindingComponent);
    }

    /**
     * Binds to the specified root using the default component.
     *
     * @param view The view to which the binding is bound.
     * @return The binding for the view.
     */
    public static ItemTagsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds to the specified root.
     *
     * @param view The view to which the binding is bound.
     * @param bindingComponent The bindingComponent to be used.
     * @return The binding for the view.
     */
    public static ItemTagsLayoutBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Valid only for a view whose layout is item_tags_layout.
        return (ItemTagsLayoutBinding) bind(bindingComponent, view, R.layout.item_tags_layout);
    }
}

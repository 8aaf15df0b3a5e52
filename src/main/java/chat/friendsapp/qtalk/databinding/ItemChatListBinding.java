/*
 * Declares the typed binding for the item_chat_list layout, holding the ChatItemListVM a chat-list
 * row renders and exposing static inflate and bind factories. All inflate overloads reach
 * DataBindingUtil.inflate with R.layout.item_chat_list. Those without a DataBindingComponent
 * argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemChatListBinding extends ViewDataBinding {
    /**
     * The implementing class reads this field during binding; it is null until setVm is called.
     */
    @Bindable
    protected chat.friendsapp.qtalk.vms.item.ChatItemListVM mVm;

    protected ItemChatListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVm(@Nullable chat.friendsapp.qtalk.vms.item.ChatItemListVM Vm);

    @Nullable
    public chat.friendsapp.qtalk.vms.item.ChatItemListVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; when false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChatListBinding>inflate(inflater, R.layout.item_chat_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return DataBindingUtil.<ItemChatListBinding>inflate(inflater, R.layout.item_chat_list, null, false, bindingComponent);
    }
    public static ItemChatListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemChatListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from item_chat_list.
        return (ItemChatListBinding)bind(bindingComponent, view, R.layout.item_chat_list);
    }
}

/*
 * Abstract binding type for the item_disabled_chat layout, tying a ChatActivityVM to it and
 * exposing the layout's chatSendButton view directly. The inflate overloads all resolve to
 * DataBindingUtil.inflate with R.layout.item_disabled_chat and fill in the default component when
 * none is passed. bind wraps an existing view of that layout. The subclass supplies the button
 * from its bindings array and implements setVm.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.ChatActivityVM;

public abstract class ItemDisabledChatBinding extends ViewDataBinding {
    @Bindable
    protected ChatActivityVM mVm;
    /**
     * Handed in by the subclass constructor from the view registered under R.id.chatSendButton, so
     * callers can reach it without findViewById.
     */
    @NonNull
    public final RelativeLayout chatSendButton;

    protected ItemDisabledChatBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout chatSendButton) {
        super(bindingComponent, root, localFieldCount);
        this.chatSendButton = chatSendButton;
    }

    @Nullable
    public ChatActivityVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemDisabledChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDisabledChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ItemDisabledChatBinding>inflate(inflater, R.layout.item_disabled_chat, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDisabledChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDisabledChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the returned root gets no layout parameters from a container and
        // must be attached by the caller.
        return (ItemDisabledChatBinding) DataBindingUtil.inflate(inflater, R.layout.item_disabled_chat, null, false, component);
    }

    public static ItemDisabledChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemDisabledChatBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only valid for a view inflated from item_disabled_chat; the result is cast to this type.
        return (ItemDisabledChatBinding) bind(component, view, R.layout.item_disabled_chat);
    }

    public abstract void setVm(@Nullable ChatActivityVM Vm);

}

/*
 * Declares the binding type for the item_room_list layout. It exposes the room title and
 * unread-count text views and the bound RoomListItemVM, while subclasses supply setVm and the
 * update logic. Its static methods inflate or bind that layout through DataBindingUtil, using the
 * default binding component when none is passed.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.item.RoomListItemVM;

public abstract class ItemRoomListBinding extends ViewDataBinding {
    @NonNull
    public final TextView roomListTitle;
    @NonNull
    public final TextView roomUnreadCount;
    /**
     * Holds the vm given to setVm; getVm returns it, and it is null until one is set.
     */
    @Bindable
    protected RoomListItemVM mVm;

    protected ItemRoomListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView roomListTitle
        , TextView roomUnreadCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roomListTitle = roomListTitle;
        this.roomUnreadCount = roomUnreadCount;
    }

    public abstract void setVm(@Nullable RoomListItemVM vm);

    @Nullable
    public RoomListItemVM getVm() {
        return mVm;
    }

    @NonNull
    public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot) {
        // Delegates with the default component, and the cast holds because the layout id is fixed
        // to item_room_list.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ItemRoomListBinding) DataBindingUtil.inflate(inflater, R.layout.item_room_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller places the returned root view.
     */
    @NonNull
    public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (ItemRoomListBinding) DataBindingUtil.inflate(inflater, R.layout.item_room_list, null, false, component);
    }
    public static ItemRoomListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects view to be the root of an item_room_list layout; the ViewDataBinding bind helper
     * looks up the binding for that layout id.
     */
    public static ItemRoomListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ItemRoomListBinding)bind(component, view, R.layout.item_room_list);
    }
}

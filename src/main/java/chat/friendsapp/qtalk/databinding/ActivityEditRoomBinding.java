/*
 * Holds typed references to the views of the room-editing layout and the view model bound to it.
 * The static inflate and bind methods hand the layout resource to DataBindingUtil and cast the
 * result to this type. Overloads without a DataBindingComponent pass the default component. A
 * concrete subclass implements setVm to store the view model and refresh the bound expressions;
 * getVm then reads that value back.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.EditRoomActivityVM;

import com.hootsuite.nachos.NachoTextView;

/**
 * Abstract, so callers reach an instance only through the inflate or bind factories, which return
 * the concrete subclass.
 */
public abstract class ActivityEditRoomBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout RoomPrivateSwitchLayout;
    @NonNull
    public final Button addRoomButton;
    @NonNull
    public final NachoTextView addRoomChips;
    @NonNull
    public final SwitchCompat addRoomFileAndLinkSwitch;
    @NonNull
    public final SwitchCompat addRoomFileAndLinkSwitchLink;
    @NonNull
    public final SwitchCompat addRoomPrivateSwitch;
    @NonNull
    public final TextView addRoomTitle;
    @NonNull
    public final EditText chatRoomName;
    @NonNull
    public final RelativeLayout previewLoading;
    @NonNull
    public final TextView removeRoomTitle;
    @Bindable
    protected EditRoomActivityVM mVm;

    /**
     * Each view reference is assigned once here and is final afterwards, so the fields never point
     * at another view for the life of the binding.
     */
    protected ActivityEditRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout RoomPrivateSwitchLayout, Button addRoomButton, NachoTextView addRoomChips, SwitchCompat addRoomFileAndLinkSwitch, SwitchCompat addRoomFileAndLinkSwitchLink, SwitchCompat addRoomPrivateSwitch, TextView addRoomTitle, EditText chatRoomName, RelativeLayout previewLoading, TextView removeRoomTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RoomPrivateSwitchLayout = RoomPrivateSwitchLayout;
        this.addRoomButton = addRoomButton;
        this.addRoomChips = addRoomChips;
        this.addRoomFileAndLinkSwitch = addRoomFileAndLinkSwitch;
        this.addRoomFileAndLinkSwitchLink = addRoomFileAndLinkSwitchLink;
        this.addRoomPrivateSwitch = addRoomPrivateSwitch;
        this.addRoomTitle = addRoomTitle;
        this.chatRoomName = chatRoomName;
        this.previewLoading = previewLoading;
        this.removeRoomTitle = removeRoomTitle;
    }

    /**
     * The subclass stores the value in mVm; null is accepted and unbinds the view model.
     */
    public abstract void setVm(@Nullable EditRoomActivityVM vm);

    @Nullable
    public EditRoomActivityVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so parent and attach
        // flag are kept.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityEditRoomBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_room, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the returned root view is detached and gets
        // no layout params from a parent.
        return (ActivityEditRoomBinding) DataBindingUtil.inflate(inflater, R.layout.activity_edit_room, null, false, component);
    }

    public static ActivityEditRoomBinding bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEditRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only if the view's tree matches activity_edit_room; the layout id tells
        // ViewDataBinding which binding to create.
        return (ActivityEditRoomBinding)bind(component, view, R.layout.activity_edit_room);
    }
}

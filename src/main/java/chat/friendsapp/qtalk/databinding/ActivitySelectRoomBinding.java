/*
 * Declares the select-room screen's views, previewLoading and tempImageView, and a
 * SelectRoomActivityVM slot. It also provides static factories that inflate or bind the
 * activity_select_room layout through DataBindingUtil. Overloads without a DataBindingComponent
 * use the default one, and the concrete subclass supplies setVm.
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

public abstract class ActivitySelectRoomBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout previewLoading;
    @NonNull
    public final android.widget.ImageView tempImageView;
    /**
     * Set through setVm; getVm returns it unchanged, and it is null before the first call.
     */
    @Bindable
    protected chat.friendsapp.qtalk.vms.SelectRoomActivityVM mVm;

    protected ActivitySelectRoomBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout previewLoading
        , android.widget.ImageView tempImageView
        ) {
        // _localFieldCount is the number of observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.previewLoading = previewLoading;
        this.tempImageView = tempImageView;
    }
    public abstract void setVm(@Nullable chat.friendsapp.qtalk.vms.SelectRoomActivityVM Vm);
    @Nullable
    public chat.friendsapp.qtalk.vms.SelectRoomActivityVM getVm() {
        return mVm;
    }
    @NonNull
    public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return DataBindingUtil.<ActivitySelectRoomBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_select_room, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // Passes no parent, so the returned root view is unattached.
        return DataBindingUtil.<ActivitySelectRoomBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_select_room, null, false, _bindingComponent);
    }
    public static ActivitySelectRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // view must be the root of an activity_select_room layout; the result is cast to this
        // type.
        return (ActivitySelectRoomBinding)bind(_bindingComponent, view, chat.friendsapp.qtalk.R.layout.activity_select_room);
    }
}

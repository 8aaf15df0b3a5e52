/*
 * Declares the views and the vm slot for the search-detail screen's binding, plus static factories
 * that inflate or bind the activity_search_detail layout through DataBindingUtil. The overloads
 * without a DataBindingComponent argument pass the default component. setVm is left to the
 * concrete subclass.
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

public abstract class ActivitySearchDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView keyword;
    @NonNull
    public final android.widget.RelativeLayout searchBack;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Holds the last vm given to setVm; it is null until then, and getVm returns it as is.
     */
    @Bindable
    protected chat.friendsapp.qtalk.vms.SearchDetailVM mVm;

    protected ActivitySearchDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView keyword
        , android.widget.RelativeLayout searchBack
        , android.widget.TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyword = keyword;
        this.searchBack = searchBack;
        this.title = title;
    }
    public abstract void setVm(@Nullable chat.friendsapp.qtalk.vms.SearchDetailVM Vm);
    @Nullable
    public chat.friendsapp.qtalk.vms.SearchDetailVM getVm() {
        return mVm;
    }
    @NonNull
    public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the inflated view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return DataBindingUtil.<ActivitySearchDetailBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_search_detail, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // Passes no parent and attachToRoot false, so the view comes back detached.
        return DataBindingUtil.<ActivitySearchDetailBinding>inflate(inflater, chat.friendsapp.qtalk.R.layout.activity_search_detail, null, false, _bindingComponent);
    }
    public static ActivitySearchDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // view must be the root of an activity_search_detail layout; the result is cast to this
        // type.
        return (ActivitySearchDetailBinding)bind(_bindingComponent, view, chat.friendsapp.qtalk.R.layout.activity_search_detail);
    }
}

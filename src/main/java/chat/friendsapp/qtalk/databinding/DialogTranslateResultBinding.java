/*
 * Declares the binding type for the dialog_translate_result layout: it exposes the footer and the
 * scroll view and holds the bound TranslateResultDialogVM, and a subclass supplies setVm. The
 * static inflate and bind methods create or attach an instance through DataBindingUtil, using the
 * default binding component when none is passed.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.dialog.TranslateResultDialogVM;

public abstract class DialogTranslateResultBinding extends ViewDataBinding {

    /**
     * Returned by getVm and set through the subclass's setVm.
     */
    @Bindable
    protected TranslateResultDialogVM mVm;
    @NonNull
    public final RelativeLayout footer;
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * _localFieldCount tells the base class how many observable objects this binding can register.
     */
    protected DialogTranslateResultBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout footer
        , NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        this.scrollView = scrollView;
    }

    public abstract void setVm(@Nullable TranslateResultDialogVM Vm);

    @Nullable
    public TranslateResultDialogVM getVm() {
        return mVm;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static DialogTranslateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTranslateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogTranslateResultBinding>inflate(inflater, R.layout.dialog_translate_result, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the caller must add the returned root view to the screen itself.
     */
    @NonNull
    public static DialogTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTranslateResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogTranslateResultBinding>inflate(inflater, R.layout.dialog_translate_result, null, false, bindingComponent);
    }
    public static DialogTranslateResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up or creates the binding for a view already inflated from dialog_translate_result;
     * the cast assumes the view came from that layout.
     */
    public static DialogTranslateResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (DialogTranslateResultBinding)bind(bindingComponent, view, R.layout.dialog_translate_result);
    }
}

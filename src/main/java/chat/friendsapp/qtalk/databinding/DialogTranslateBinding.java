/*
 * Base binding type for the dialog_translate layout. It exposes the langSelectLayout view and a
 * bindable TranslateDialogVM, and leaves setVm to a subclass. The static inflate and bind
 * factories all go through DataBindingUtil, using either the default component or one the caller
 * passes in, and cast the result to this type.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.dialog.TranslateDialogVM;

public abstract class DialogTranslateBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setVm; getVm returns null until a vm is set.
     */
    @Bindable
    protected TranslateDialogVM mVm;
    @NonNull
    public final LinearLayout langSelectLayout;

    /**
     * localFieldCount tells the base class how many observables the subclass will register.
     */
    protected DialogTranslateBinding(DataBindingComponent _bindingComponent, View root, int localFieldCount
        , LinearLayout langSelectLayout
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.langSelectLayout = langSelectLayout;
    }
    public abstract void setVm(@Nullable TranslateDialogVM vm);

    @Nullable
    public TranslateDialogVM getVm() {
        return mVm;
    }

    @NonNull
    public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each overload without a component uses DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the dialog_translate layout's binding class extends this type.
        return (DialogTranslateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_translate, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (DialogTranslateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_translate, null, false, bindingComponent);
    }
    public static DialogTranslateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTranslateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated, instead of inflating a new one.
        return (DialogTranslateBinding)bind(bindingComponent, view, R.layout.dialog_translate);
    }
}

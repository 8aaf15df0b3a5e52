/*
 * Declares the binding type for the activity_find_password layout: it holds a
 * FindPasswordActivityVM and the findPasswordEmail text field. Callers get an instance from one of
 * the inflate overloads or from bind, and then hand it a vm through setVm, which a subclass
 * implements. Overloads without a DataBindingComponent use DataBindingUtil's default component.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.vms.FindPasswordActivityVM;

public abstract class ActivityFindPasswordBinding extends ViewDataBinding {

    @Bindable
    protected FindPasswordActivityVM mVm;
    @NonNull
    public final EditText findPasswordEmail;

    /**
     * localFieldCount is how many observable objects the subclass watches, passed straight to
     * ViewDataBinding.
     */
    protected ActivityFindPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , final EditText findPasswordEmail
    ) {
        super(bindingComponent, root, localFieldCount);
        this.findPasswordEmail = findPasswordEmail;
    }

    @Nullable
    public FindPasswordActivityVM getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable FindPasswordActivityVM Vm);

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.activity_find_password through DataBindingUtil, which returns the
        // binding created for that layout. It is attached to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityFindPasswordBinding>inflate(inflater, R.layout.activity_find_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Has no parent and does not attach, so the caller must add the returned root view itself.
        return DataBindingUtil.<ActivityFindPasswordBinding>inflate(inflater, R.layout.activity_find_password, null, false, bindingComponent);
    }

    public static ActivityFindPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFindPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated. The cast assumes the view came from
        // activity_find_password.
        return (ActivityFindPasswordBinding) bind(bindingComponent, view, R.layout.activity_find_password);
    }
}

/*
 * Declares the binding for the remittance web view layout: it exposes the layout's ZZtalkWebView
 * and holds the RemittanceWebviewActivityVM that a concrete subclass stores through setVm. Every
 * inflate overload goes through DataBindingUtil with R.layout.activity_remittance_webview, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The overloads without a
 * parent inflate with no parent and do not attach. bind wraps a view of that layout that has
 * already been inflated.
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
import chat.friendsapp.qtalk.vms.RemittanceWebviewActivityVM;
import chat.friendsapp.qtalk.webview.ZZtalkWebView;

public abstract class ActivityRemittanceWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ZZtalkWebView zztalkWebView;
    @Bindable
    protected RemittanceWebviewActivityVM mVm;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    protected ActivityRemittanceWebviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ZZtalkWebView zztalkWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zztalkWebView = zztalkWebView;
    }

    public abstract void setVm(@Nullable RemittanceWebviewActivityVM vm);

    @Nullable
    public RemittanceWebviewActivityVM getVm() {
        return mVm;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root as a child.
     */
    @NonNull
    public static ActivityRemittanceWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRemittanceWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root,
                                                           boolean attachToRoot,
                                                           @Nullable DataBindingComponent component) {
        return (ActivityRemittanceWebviewBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_remittance_webview, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static ActivityRemittanceWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRemittanceWebviewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent component) {
        return (ActivityRemittanceWebviewBinding) DataBindingUtil
                .inflate(inflater, R.layout.activity_remittance_webview, null, false, component);
    }

    /**
     * Uses the default component and expects view to be the root of this layout.
     */
    public static ActivityRemittanceWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRemittanceWebviewBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent component) {
        return (ActivityRemittanceWebviewBinding) bind(component, view, R.layout.activity_remittance_webview);
    }
}

/*
 * Feeds a SearchDetailVM into the search-detail layout. It supplies the keyword and title text,
 * the result list's adapter and layout manager, and the back click handler. It also decides which
 * of resultList and resultContainer shows, based on vm.isEmpty(). setVm and the vm's property
 * notifications only OR bits into mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits, reads from the vm only the values whose bits are set, and updates only the
 * matching views.
 */
package chat.friendsapp.qtalk.databinding;

import chat.friendsapp.qtalk.BR;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySearchDetailBindingImpl extends ActivitySearchDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; all six slots come from tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    private final android.widget.RelativeLayout resultContainer;
    // cached click listener
    private chat.friendsapp.qtalk.databinding.ActivitySearchDetailBindingImpl.OnClickListenerImpl backListener;

    /**
     * Bits: 0x1 means the vm was replaced or all its properties changed, 0x2 title, 0x4 keyword,
     * 0x8 empty, 0x10 full invalidate. Starting at -1 sets all of them, so nothing is skipped on
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 3, 1 and 2 become keyword, searchBack and title in the base class. Slot 0 is the
        // root, and slots 4 and 5 stay private here. The 1 means one observed local field, the vm.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );

        this.keyword.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.resultList.setTag(null);
        this.resultContainer = (android.widget.RelativeLayout) bindings[5];
        this.resultContainer.setTag(null);
        this.searchBack.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is in every mask used by executeBindings, so each group of views is
                // refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is vm's variable id; any other id returns false.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.SearchDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.SearchDetailVM Vm) {
        // Observes the new vm under local field 0 and drops the old one, so the vm's property
        // changes come back through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in every mask, so replacing the vm redraws everything it feeds. A null vm
            // clears the texts, the listener and the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.SearchDetailVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.SearchDetailVM Vm, int fieldId) {
        // Each handled property sets its own bit and returns true so that a rebind is scheduled.
        // Other property ids return false and change nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.keyword) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.empty) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears under the same lock the setters use, so changes made during this pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        chat.friendsapp.qtalk.vms.SearchDetailVM vm = mVm;
        java.lang.String vmKeyword = null;
        java.lang.String vmTitle = null;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager vmLayoutManager = null;
        chat.friendsapp.qtalk.databinding.ActivitySearchDetailBindingImpl.OnClickListenerImpl vmBackListener = null;
        int vmIsEmptyViewVISIBLEViewGONE = 0;
        int vmIsEmptyViewGONEViewVISIBLE = 0;
        // Masks: 0x15 keyword, 0x11 list and back listener, 0x13 title, 0x19 empty; each is its
        // own property bit plus 0x1 and 0x10. Example: a keyword notification gives dirtyFlags
        // 0x4, which passes only 0x15, so only the keyword text is set again.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                    if (vm != null) {
                        // read vm.keyword
                        vmKeyword = vm.getKeyword();
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {

                    if (vm != null) {
                        // read vm.adapter
                        vmAdapter = vm.getAdapter();
                        // read vm.layoutManager
                        vmLayoutManager = vm.getLayoutManager();
                        // read vm::back
                        if (backListener == null) {
                            backListener = new chat.friendsapp.qtalk.databinding.ActivitySearchDetailBindingImpl.OnClickListenerImpl();
                        }
                        // Reuses the one cached listener and points it at the current vm. When vm
                        // is null the result is null, which removes the click handler.
                        vmBackListener = backListener.setValue(vm);
                    }
                }
                if ((dirtyFlags & 0x13L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                        // read vm != null
                        boolean vmJavaLangObjectNull = false;
                        // read vm.isEmpty()
                        boolean vmIsEmpty = false;

                        // A null vm counts as not empty, so the list shows and resultContainer is
                        // hidden.
                        vmJavaLangObjectNull = (vm) != (null);
                        if (vmJavaLangObjectNull) {


                            // read vm.isEmpty()
                            vmIsEmpty = vm.isEmpty();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(vmIsEmpty) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read vmIsEmpty ? View.VISIBLE : View.GONE
                        vmIsEmptyViewVISIBLEViewGONE = ((vmIsEmpty) ? (View.VISIBLE) : (View.GONE));
                        // read vmIsEmpty ? View.GONE : View.VISIBLE
                        vmIsEmptyViewGONEViewVISIBLE = ((vmIsEmpty) ? (View.GONE) : (View.VISIBLE));
                }
            }
        if ((dirtyFlags & 0x15L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged; a null
            // keyword leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.keyword, vmKeyword);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.resultList.setAdapter(vmAdapter);
            this.resultList.setLayoutManager(vmLayoutManager);
            this.searchBack.setOnClickListener(vmBackListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The two views get opposite visibilities: when the vm is empty, resultContainer takes
            // the list's place.
            this.resultList.setVisibility(vmIsEmptyViewGONEViewVISIBLE);
            this.resultContainer.setVisibility(vmIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.SearchDetailVM value;
        public chat.friendsapp.qtalk.databinding.ActivitySearchDetailBindingImpl.OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.SearchDetailVM value) {
            this.value = value;
            // Returns null for a null vm, so the view's handler is removed instead of pointing at
            // a null vm.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is non-null whenever this instance is attached, since setValue returns the
            // instance only for a non-null vm.
            value.back(view);
        }
    }
}

/*
 * Connects the search screen's layout to a SearchActivityVM: click handlers, the result list's
 * adapter and layout manager, and the visibility of views driven by the vm's typing and empty
 * state. setVm and the vm's property notifications only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, and pushes values only to the groups
 * of views whose bits are set. The three listener objects are created once and pointed at the
 * current vm on each rebind that touches them.
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // searchInput is found by id rather than by tag and lands in slot 6, the last of the 7
        // slots allocated in the public constructor. It is handed to the base class, but no
        // expression here updates it.
        sViewsWithIds.put(R.id.searchInput, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Clicking it runs vm.startSearch, and its visibility follows vm.isTyping() rather than the
     * empty state.
     */
    @NonNull
    private final android.widget.RelativeLayout resultContainer;
    /**
     * Gets the vm's adapter and layout manager, and is hidden whenever vm.isEmpty() is true.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView resultList;
    // cached click listeners
    private chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl cancelInputListener;
    /**
     * The three listeners are created lazily in executeBindings and reused across rebinds; only
     * the vm they forward to changes.
     */
    private chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl2 startSearchListener;
    private chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl1 backListener;

    /**
     * Bits: 0x1 means the vm was replaced or all its properties changed, 0x2 typing, 0x4 empty,
     * 0x8 full invalidate. Starting at -1 sets every bit, so the first pass refreshes everything
     * and hasPendingBindings reports true until then.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Allocates 7 binding slots with the root in slot 0; tags in the layout plus sViewsWithIds
        // decide which view lands in which slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only field 0, the vm, is ever
        // registered. The four views go to the base constructor in its parameter order.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[6]
            );

        // Clears the binding tags that mapBindings read to locate each view.
        this.cancelId.setTag(null);
        this.emptyMsg.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resultContainer = (android.widget.RelativeLayout) bindings[3];
        this.resultContainer.setTag(null);
        this.resultList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.resultList.setTag(null);
        this.searchBack.setTag(null);
        // Tags the root with this binding, so a later lookup of the binding from the root view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone falls inside every mask tested in
                // executeBindings (0x9, 0xb and 0xd), so all three groups of views are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1 and a vm that has been set but not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is vm's variable id, the same one notified in setVm. Any other id returns false and
        // changes nothing.
        if (BR.vm == variableId) {
            setVm((chat.friendsapp.qtalk.vms.SearchActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable chat.friendsapp.qtalk.vms.SearchActivityVM Vm) {
        // Stops observing the previous vm and observes the new one under local field 0, so its
        // property changes arrive in onFieldChange. A null Vm only drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is part of every mask in executeBindings, so a new vm refreshes the listeners,
            // the list and both visibility groups.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, not of the vm, that its vm property changed.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the vm registered in setVm.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((chat.friendsapp.qtalk.vms.SearchActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(chat.friendsapp.qtalk.vms.SearchActivityVM Vm, int fieldId) {
        // BR._all means any property may have changed, so it is handled like a new vm.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.typing) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.empty) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while views are being
            // updated sets fresh bits and leads to another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        chat.friendsapp.qtalk.vms.SearchActivityVM vm = mVm;
        chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl vmCancelInputListener = null;
        chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl1 vmBackListener = null;
        chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl2 vmStartSearchListener = null;
        androidx.recyclerview.widget.RecyclerView.Adapter vmAdapter = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager vmLayoutManager = null;
        int vmIsEmptyViewGONEViewVISIBLE = 0;
        int vmIsEmptyViewVISIBLEViewGONE = 0;
        int vmIsTypingViewVISIBLEViewGONE = 0;
        // Example: if only typing changed, dirtyFlags is 0x2. It passes 0xf and 0xb but fails 0x9
        // and 0xd, so only cancelId and resultContainer get a new visibility.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0x9L) != 0) {

                    // With a null vm the listener variables stay null, so the views below lose
                    // their click handlers and the list gets a null adapter and layout manager.
                    if (vm != null) {
                        // read vm::cancelInput
                        if (cancelInputListener == null) {
                            cancelInputListener = new chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl();
                        }
                        // setValue points the shared listener at vm and returns it, or returns
                        // null when vm is null.
                        vmCancelInputListener = cancelInputListener.setValue(vm);
                        // read vm.adapter
                        vmAdapter = vm.getAdapter();
                        // read vm.layoutManager
                        vmLayoutManager = vm.getLayoutManager();
                        // read vm::back
                        if (backListener == null) {
                            backListener = new chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl1();
                        }
                        vmBackListener = backListener.setValue(vm);
                        // read vm::startSearch
                        if (startSearchListener == null) {
                            startSearchListener = new chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl2();
                        }
                        vmStartSearchListener = startSearchListener.setValue(vm);
                    }
                }
                // 0xd covers a new vm, an empty change or a full invalidate.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read vm.isEmpty()
                        boolean vmIsEmpty = false;
                        // read vm != null
                        boolean vmJavaLangObjectNull = false;



                        // A null vm leaves vmIsEmpty false, which shows the list and hides
                        // emptyMsg.
                        vmJavaLangObjectNull = (vm) != (null);
                        if (vmJavaLangObjectNull) {


                            // read vm.isEmpty()
                            vmIsEmpty = vm.isEmpty();
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(vmIsEmpty) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read vmIsEmpty ? View.GONE : View.VISIBLE
                        vmIsEmptyViewGONEViewVISIBLE = ((vmIsEmpty) ? (View.GONE) : (View.VISIBLE));
                        // read vmIsEmpty ? View.VISIBLE : View.GONE
                        vmIsEmptyViewVISIBLEViewGONE = ((vmIsEmpty) ? (View.VISIBLE) : (View.GONE));
                }
                // 0xb covers a new vm, a typing change or a full invalidate. A null vm counts as
                // not typing, which hides cancelId and resultContainer.
                if ((dirtyFlags & 0xbL) != 0) {

                        // read vm != null
                        boolean vmJavaLangObjectNull = false;
                        // read vm.isTyping()
                        boolean vmIsTyping = false;



                        vmJavaLangObjectNull = (vm) != (null);
                        if (vmJavaLangObjectNull) {


                            // read vm.isTyping()
                            vmIsTyping = vm.isTyping();
                        }
                    if((dirtyFlags & 0xbL) != 0) {
                        if(vmIsTyping) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read vmIsTyping ? View.VISIBLE : View.GONE
                        vmIsTypingViewVISIBLEViewGONE = ((vmIsTyping) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Each block below uses the same mask that computed its values, so a view is touched only
        // when its inputs may have changed.
        if ((dirtyFlags & 0x9L) != 0) {

            this.cancelId.setOnClickListener(vmCancelInputListener);
            this.resultContainer.setOnClickListener(vmStartSearchListener);
            this.resultList.setAdapter(vmAdapter);
            this.resultList.setLayoutManager(vmLayoutManager);
            this.searchBack.setOnClickListener(vmBackListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.cancelId.setVisibility(vmIsTypingViewVISIBLEViewGONE);
            this.resultContainer.setVisibility(vmIsTypingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyMsg.setVisibility(vmIsEmptyViewVISIBLEViewGONE);
            // emptyMsg and resultList always get opposite values: exactly one of them is VISIBLE.
            this.resultList.setVisibility(vmIsEmptyViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick calls this without a null check. executeBindings only attaches the listener
         * after a setValue call with a non-null vm.
         */
        private chat.friendsapp.qtalk.vms.SearchActivityVM value;
        public chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl setValue(chat.friendsapp.qtalk.vms.SearchActivityVM value) {
            this.value = value;
            // Returning null rather than this for a null vm makes setOnClickListener remove the
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Wired to cancelId; forwards the clicked view to vm.cancelInput.
            value.cancelInput(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.SearchActivityVM value;
        public chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl2 setValue(chat.friendsapp.qtalk.vms.SearchActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Wired to resultContainer.
            value.startSearch(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private chat.friendsapp.qtalk.vms.SearchActivityVM value;
        public chat.friendsapp.qtalk.databinding.ActivitySearchBindingImpl.OnClickListenerImpl1 setValue(chat.friendsapp.qtalk.vms.SearchActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Wired to searchBack.
            value.back(view);
        }
    }
}

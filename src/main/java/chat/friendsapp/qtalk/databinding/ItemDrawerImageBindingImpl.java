/*
 * Keeps four ImageViews inside a LinearLayout in step with a DrawerImageItemVM: each image's
 * visibility follows a boolean on the view model, and its URL string is handed to
 * ViewAdapter.glide. setVm, invalidateAll or a property notification from the registered view
 * model sets bits in mDirtyFlags and requests a rebind. executeBindings later takes those bits,
 * calls only the getters whose masks match and applies only the matching view updates. Every read
 * and write of mDirtyFlags in these methods happens under synchronized(this).
 */
package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.adapter.ViewAdapter;
import chat.friendsapp.qtalk.vms.item.DrawerImageItemVM;

public class ItemDrawerImageBindingImpl extends ItemDrawerImageBinding {

    /**
     * Null tables tell mapBindings there are no included layouts and no extra ID-only views to
     * collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemDrawerImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array, indexes 0 to 4, which the private constructor casts
        // to the root LinearLayout and the four ImageViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDrawerImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot. Slot 0 holds the view model registered in setVm, and
        // its changes come back through onFieldChange.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The field initializer has set every bit. invalidateAll narrows that to 0x200 and
        // schedules the first bind, which sets all visibilities and URLs even before any view
        // model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending bits are replaced by flag 9. Flag 9
                // is part of every mask in executeBindings, so the next pass redoes all eight view
                // updates.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including flag 9 from invalidateAll, so this stays true until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted; any other id leaves the binding unchanged and returns false. An
        // object under BR.vm that is not a DrawerImageItemVM fails in the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((DrawerImageItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DrawerImageItemVM Vm) {
        // Registering in slot 0 before storing the field makes later property changes on this
        // model arrive at onFieldChange case 0, replacing whatever model held that slot.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0 is in every mask, so a new model refreshes all four images. A null model
            // leaves every getter uncalled, giving GONE and a null URL for each image.
            mDirtyFlags |= 0x1L;
        }
        // BR.vm is the same id that setVariable accepts for vm.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((DrawerImageItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified property id to its own bit, for example BR.secondImageUrl to 0x10, so
     * only the view tied to that property is touched. BR._all sets flag 0, which redoes
     * everything. Unknown ids return false and request nothing.
     */
    private boolean onChangeVm(DrawerImageItemVM Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.firstImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.firstImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.secondImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.secondImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.thirdImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.thirdImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.fourthImage) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.fourthImageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy and reset happen under one lock. A property change raised while views are being
        // updated therefore sets fresh bits for a later pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmSecondImage = false;
        java.lang.String vmSecondImageUrl = null;
        java.lang.String vmFourthImageUrl = null;
        boolean vmFourthImage = false;
        java.lang.String vmThirdImageUrl = null;
        boolean vmFirstImage = false;
        int vmSecondImageViewVISIBLEViewGONE = 0;
        boolean vmThirdImage = false;
        DrawerImageItemVM vm = mVm;
        java.lang.String vmFirstImageUrl = null;
        int vmThirdImageViewVISIBLEViewGONE = 0;
        int vmFourthImageViewVISIBLEViewGONE = 0;
        int vmFirstImageViewVISIBLEViewGONE = 0;

        // 0x3ff covers flags 0 to 9, all the bits the setters and onChangeVm can set.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is flag 0 plus flag 9 plus one property bit. For example, 0x241 is 0x1 +
            // 0x40 (thirdImageUrl) + 0x200, so a thirdImageUrl notification alone calls only this
            // getter.
            if ((dirtyFlags & 0x241L) != 0) {
                    if (vm != null) {
                        // read vm.thirdImageUrl
                        vmThirdImageUrl = vm.getThirdImageUrl();
                    }
            }
            // Worked case: after firstImage changes, dirtyFlags is 0x2. 0x2 & 0x203 is nonzero, so
            // isFirstImage is read and mboundView1's visibility reset. 0x2 & 0x205 is zero, so the
            // first URL is not passed to glide again.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (vm != null) {
                        // read vm.firstImage
                        vmFirstImage = vm.isFirstImage();
                    }
                if((dirtyFlags & 0x203L) != 0) {
                    if(vmFirstImage) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read vm.firstImage ? View.VISIBLE : View.GONE
                    vmFirstImageViewVISIBLEViewGONE = ((vmFirstImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (vm != null) {
                        // read vm.fourthImageUrl
                        vmFourthImageUrl = vm.getFourthImageUrl();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (vm != null) {
                        // read vm.secondImage
                        vmSecondImage = vm.isSecondImage();
                    }
                if((dirtyFlags & 0x209L) != 0) {
                    if(vmSecondImage) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read vm.secondImage ? View.VISIBLE : View.GONE
                    vmSecondImageViewVISIBLEViewGONE = ((vmSecondImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x211L) != 0) {
                    if (vm != null) {
                        // read vm.secondImageUrl
                        vmSecondImageUrl = vm.getSecondImageUrl();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (vm != null) {
                        // read vm.fourthImage
                        vmFourthImage = vm.isFourthImage();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(vmFourthImage) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read vm.fourthImage ? View.VISIBLE : View.GONE
                    vmFourthImageViewVISIBLEViewGONE = ((vmFourthImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x205L) != 0) {
                    if (vm != null) {
                        // read vm.firstImageUrl
                        vmFirstImageUrl = vm.getFirstImageUrl();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (vm != null) {
                        // read vm.thirdImage
                        vmThirdImage = vm.isThirdImage();
                    }
                if((dirtyFlags & 0x221L) != 0) {
                    if(vmThirdImage) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read vm.thirdImage ? View.VISIBLE : View.GONE
                    vmThirdImageViewVISIBLEViewGONE = ((vmThirdImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each update below tests the same mask as its read above. A value is therefore applied
        // only in a pass that computed it, never the 0 or null default.
        if ((dirtyFlags & 0x203L) != 0) {

            this.mboundView1.setVisibility(vmFirstImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // vmFirstImageUrl is null here when vm is null or its getter returns null;
            // ViewAdapter.glide receives that null as is.
            ViewAdapter.glide(this.mboundView1, vmFirstImageUrl);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.mboundView2.setVisibility(vmSecondImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            ViewAdapter.glide(this.mboundView2, vmSecondImageUrl);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView3.setVisibility(vmThirdImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            ViewAdapter.glide(this.mboundView3, vmThirdImageUrl);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView4.setVisibility(vmFourthImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            ViewAdapter.glide(this.mboundView4, vmFourthImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.firstImage
        flag 2 (0x4L): vm.firstImageUrl
        flag 3 (0x8L): vm.secondImage
        flag 4 (0x10L): vm.secondImageUrl
        flag 5 (0x20L): vm.thirdImage
        flag 6 (0x40L): vm.thirdImageUrl
        flag 7 (0x80L): vm.fourthImage
        flag 8 (0x100L): vm.fourthImageUrl
        flag 9 (0x200L): null
        flag 10 (0x400L): vm.secondImage ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vm.secondImage ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vm.firstImage ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vm.firstImage ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): vm.fourthImage ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): vm.fourthImage ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): vm.thirdImage ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): vm.thirdImage ? View.VISIBLE : View.GONE
    flag mapping end*/
}

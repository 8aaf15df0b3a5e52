/*
 * Binds a LangSelectionItemVM to the item_lang views. The view model's lang text goes to the
 * TextView, its imageresource id is resolved to a Drawable for langImage, and a click on the root,
 * image or text calls vm.selectLang. setVm and the property callbacks in onChangeVm OR bits into
 * mDirtyFlags, with the meanings listed in the closing flag mapping. executeBindings later takes
 * and clears that mask and rewrites only the views whose bits are set. Every read and write of the
 * mask happens inside synchronized(this).
 */
package chat.friendsapp.qtalk.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.vms.item.LangSelectionItemVM;

public class ItemLangBindingImpl extends ItemLangBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  // listeners
  private OnClickListenerImpl selectLangListener;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemLangBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 3-slot array with the layout's views, which the private constructor
    // reads as 0 root, 1 image and 2 text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemLangBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots, matching the single slot 0 that setVm registers vm
    // in.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        );
    mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.langImage.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    
    setRootTag(root);
    // Forces a first pass that writes every view even before any setVm call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, which each mask in executeBindings (0x9, 0xb, 0xd) contains, so
        // listeners, image and text are all refreshed.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit is set, including right after construction.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.vm is the id of vm. Any other id is refused, and the method returns false.
    if (BR.vm == variableId) {
      setVm((LangSelectionItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable LangSelectionItemVM Vm) {
    // Registering in slot 0 makes the binding observe the new vm and stop observing the old one,
    // so its property notifications reach onFieldChange with localFieldId 0.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 is in every mask, so a new vm refreshes listeners, text and image together.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    // Schedules executeBindings instead of running it here, so several changes before the next
    // frame share one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0 is registered; any other slot is ignored and returns false.
        return onChangeVm((LangSelectionItemVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(LangSelectionItemVM Vm, int fieldId) {
    // BR._all means every property may have changed, so it is treated like a new vm through bit
    // 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.imageresource) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.lang) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // False tells the caller that an unrelated property changed and no rebind is needed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock keeps any bit set during the rest of this pass for the
      // next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmLang = null;
    chat.friendsapp.qtalk.vms.item.LangSelectionItemVM vm = mVm;
    int vmImageresource = 0;
    Drawable vmImageresourceDrawable = null;
    OnClickListenerImpl selectLangListenerSelectLangAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // One listener object is reused across passes. When vm is null this block is skipped and
        // the listener stays null, so the views get no click handler.
        if (((dirtyFlags & 0x9L) != 0) && (vm != null)) {
          // read vm::selectLang(langImage)
          selectLangListenerSelectLangAndroidViewViewOnClickListener = (((selectLangListener == null) ? (selectLangListener = new OnClickListenerImpl()) : selectLangListener).setValue(vm));
        }
        if (((dirtyFlags & 0xdL) != 0) && (vm != null)) {
          // read vm.lang
          vmLang = vm.getLang();
        }
        if (((dirtyFlags & 0xbL) != 0)) {
          if (vm != null) {
            // read vm.imageresource
            vmImageresource = vm.getImageresource();
          }


          // read ContextCompat.getDrawable(getRoot().getContext(), vm.imageresource)
          vmImageresourceDrawable = ContextCompat.getDrawable(getRoot().getContext(), vmImageresource);
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // All three views share one listener, so a tap on the row, the image or the text calls
      // selectLang with the tapped view.
      this.langImage.setOnClickListener(selectLangListenerSelectLangAndroidViewViewOnClickListener);
      this.mboundView0.setOnClickListener(selectLangListenerSelectLangAndroidViewViewOnClickListener);
      this.mboundView2.setOnClickListener(selectLangListenerSelectLangAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xbL) != 0) {

      ImageViewBindingAdapter.setImageDrawable(this.langImage, vmImageresourceDrawable);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      TextViewBindingAdapter.setText(this.mboundView2, vmLang);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private LangSelectionItemVM value;
    /**
     * Returning null for a null value lets the caller clear the click listener instead of
     * installing one with nothing to call.
     */
    public OnClickListenerImpl setValue(LangSelectionItemVM value) {
      this.value = value;
      return this.value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is not null here: setValue is only called with a non-null vm, and only then is this
      // object set as a listener.
      this.value.selectLang(arg0); 
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.imageresource
      flag 2 (0x4L): vm.lang
      flag 3 (0x8L): null
    flag mapping end*/
}

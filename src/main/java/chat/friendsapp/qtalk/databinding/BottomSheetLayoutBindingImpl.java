package chat.friendsapp.qtalk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.friendsapp.qtalk.R;

/**
 * Binding for the action sheet. The layout declares no variable and no expression: every view it
 * exposes has an id only, and BottomSheetDialog fills titles and click handlers itself.
 */
public class BottomSheetLayoutBindingImpl extends BottomSheetLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no expression are numbered after the root in layout order: each row
        // container comes before its row, and each row before its title.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomSheetFirstItem, 1);
        sViewsWithIds.put(R.id.bottomSheetFirstTitle, 2);
        sViewsWithIds.put(R.id.bottomSheetSecondItemContainer, 3);
        sViewsWithIds.put(R.id.bottomSheetSecondItem, 4);
        sViewsWithIds.put(R.id.bottomSheetSecondTitle, 5);
        sViewsWithIds.put(R.id.bottomSheetThirdItemContainer, 6);
        sViewsWithIds.put(R.id.bottomSheetThirdItem, 7);
        sViewsWithIds.put(R.id.bottomSheetThirdTitle, 8);
        sViewsWithIds.put(R.id.bottomSheetDeleteItemContainer, 9);
        sViewsWithIds.put(R.id.bottomSheetDeleteItem, 10);
        sViewsWithIds.put(R.id.bottomSheetDeleteItemTitle, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 and the eleven views with ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local field is observed, since the layout has no variable. The views are handed to
        // the superclass in the order of its fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit: a full refresh, which has nothing to write here.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variable, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // No expression in this layout, so a pass only takes and clears the pending flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Builds a bottom sheet from bottom_sheet_layout and exposes its rows and their titles so callers
 * can attach behaviour and text. The third row and the delete row start hidden and become visible
 * only when setThirdItemTitle or setDeleletItemTitle is called. The first two rows are left as the
 * layout defines them. The dialog itself sets no click listeners.
 */
package chat.friendsapp.qtalk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import chat.friendsapp.qtalk.R;

public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog{

    private RelativeLayout firstItem, secondItem,thirdItem,deleteItem,deleteItemContainer,thirdItemContainer;
    private TextView firstItemTitle,secondItemTitle,thirdItemTitle,deleletItemTitle;


    public BottomSheetDialog(@NonNull Context context) {

        super(context);
        // Only this constructor inflates the layout and finds the views; the themed and cancelable
        // constructors skip init, so every view field stays null on those paths.
        init();
    }


    public BottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected BottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    private void init(){
        setContentView(R.layout.bottom_sheet_layout);

        firstItem = (RelativeLayout)findViewById(R.id.bottomSheetFirstItem);
        secondItem = (RelativeLayout)findViewById(R.id.bottomSheetSecondItem);
        thirdItem = (RelativeLayout)findViewById(R.id.bottomSheetThirdItem);

        firstItemTitle = (TextView)findViewById(R.id.bottomSheetFirstTitle);
        secondItemTitle = (TextView)findViewById(R.id.bottomSheetSecondTitle);
        thirdItemTitle = (TextView)findViewById(R.id.bottomSheetThirdTitle);
        thirdItemContainer = (RelativeLayout)findViewById(R.id.bottomSheetThirdItemContainer);
        // The null checks let init finish on a layout that lacks these containers.
        if (thirdItemContainer != null) {
            thirdItemContainer.setVisibility(View.GONE);
        }
        deleteItem = (RelativeLayout)findViewById(R.id.bottomSheetDeleteItem);
        deleletItemTitle = (TextView)findViewById(R.id.bottomSheetDeleteItemTitle);
        deleteItemContainer = (RelativeLayout)findViewById(R.id.bottomSheetDeleteItemContainer);
        if (deleteItemContainer != null) {
            deleteItemContainer.setVisibility(View.GONE);
        }
    }

    public RelativeLayout getFirstItem() {
        return firstItem;
    }

    public RelativeLayout getSecondItem() {
        return secondItem;
    }

    public void setFirstItemTitle(String title) {
        this.firstItemTitle.setText(title);
    }

    public void setSecondItemTitle(String title) {
        this.secondItemTitle.setText(title);
    }

    public RelativeLayout getThirdItem() {
        return thirdItem;
    }

    public void setThirdItemTitle(String title) {
        // Reveals the hidden third row before filling its title.
        this.thirdItemContainer.setVisibility(View.VISIBLE);
        this.thirdItemTitle.setText(title);
    }

    public void setChangeFirstItemTitleColor(int color){
        this.firstItemTitle.setTextColor(color);
    }
    public RelativeLayout getDeleteItem() {
        return deleteItem;
    }

    public void setDeleletItemTitle(String title) {
        // Same pattern for the delete row: make its container visible, then set the text.
        this.deleteItemContainer.setVisibility(View.VISIBLE);
        this.deleletItemTitle.setText(title);
    }

}

/*
 * Supplies the date text for a date separator row in a list, taken from the DateLine given at
 * construction.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class DateLineItemVM extends ActivityVM {
    private DateLine dateLine;

    public DateLineItemVM(BaseActivity context, @Nullable Bundle savedInstanceState, DateLine dateLine) {
        super(context, savedInstanceState);
        this.dateLine = dateLine;
    }

    @Bindable
    public String getDateString() {
        // A null line or null date yields "" so the bound text never receives null.
        if (dateLine != null && dateLine.getDate() != null) {
            return dateLine.getDate();
        }
        return "";
    }
}

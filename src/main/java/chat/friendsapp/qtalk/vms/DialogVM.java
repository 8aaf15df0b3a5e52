/*
 * Ties a view model to one Dialog, passing the context to BaseVM and exposing the dialog.
 */
package chat.friendsapp.qtalk.vms;

import android.app.Dialog;
import android.content.Context;

public class DialogVM extends BaseVM {

    private Dialog dialog;

    public DialogVM(Context context, Dialog dialog) {
        super(context);
        this.dialog = dialog;
    }

    public Dialog getDialog() {
        return dialog;
    }
}

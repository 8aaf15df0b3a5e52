/*
 * Shows a dialog for deleting a Message. It inflates delete_item_layout through data binding and
 * gives the layout, as its vm variable, a DeleteItemDialogVM built with this dialog, the message
 * and the activity.
 */
package chat.friendsapp.qtalk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.DeleteItemLayoutBinding;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.vms.dialog.DeleteItemDialogVM;

public class DeleteItemDialog extends Dialog {
    DeleteItemDialogVM vm;
    DeleteItemLayoutBinding binding;

    Message msg;
    Activity activity;

    public DeleteItemDialog(@NonNull Context context, Message msg) {
        super(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;

        this.msg = msg;
        init();
    }

    public void init(){
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The no-title feature must be requested before setContentView below, or the window
        // rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window behind is dimmed to 0.8, and taps outside won't cancel the dialog.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        setCanceledOnTouchOutside(false);
        lp.dimAmount = 0.8f;
        if (getWindow() != null) {
            getWindow().setAttributes(lp);
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.delete_item_layout,null,false);
        setContentView(binding.getRoot());
        vm = new DeleteItemDialogVM(getContext(),this,msg,activity);
        binding.setVariable(BR.vm, vm);
        // Applies the vm's bindings at once instead of on the next frame, so the dialog is filled
        // in when first shown.
        binding.executePendingBindings();

    }

}

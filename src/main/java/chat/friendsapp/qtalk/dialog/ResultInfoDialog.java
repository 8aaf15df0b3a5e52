/*
 * Shows a dimmed, title-less dialog whose content comes from ResultInfoDialogVM, built from the
 * message, flag and button labels passed to the constructor together with the host activity.
 * finish closes that activity.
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
import chat.friendsapp.qtalk.databinding.ResultLayoutBinding;
import chat.friendsapp.qtalk.vms.dialog.ResultInfoDialogVM;

public class ResultInfoDialog extends Dialog {
    private ResultLayoutBinding binding;
    private ResultInfoDialogVM vm;
    Activity activity;

    /**
     * The context is cast to Activity before init runs, so it must be an Activity, and init passes
     * that activity on to the view model.
     */
    public ResultInfoDialog(@NonNull Context context, String dialogMessage, String flag, String message_no, String message_yes) {
        super(context);
        activity = (Activity) context;
        init(dialogMessage, flag, message_no, message_yes);
    }

    /**
     * requestWindowFeature comes before setContentView, as Android requires, and outside taps do
     * not close the dialog.
     */
    private void init(String dialogMessage, String flag, String message_no, String message_yes) {
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        setCanceledOnTouchOutside(false);

        lpWindow.dimAmount = 0.8f;

        if (getWindow() != null) {
            getWindow().setAttributes(lpWindow);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.result_layout, null, false);
        setContentView(binding.getRoot());
        vm = new ResultInfoDialogVM(getContext(), this, dialogMessage,activity, flag, message_no,message_yes);


        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

    }

    /**
     * Ends the host activity captured in the constructor, not just this dialog.
     */
    void finish(){
        activity.finish();
    }

}

/*
 * Backs a confirmation dialog for one chat message: both actions dismiss the dialog, and delete
 * then passes the stored message and its position back to the chat screen.
 */
package chat.friendsapp.qtalk.vms.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.vms.DialogVM;

public class DeleteItemDialogVM extends DialogVM {

    Message msg;
    ChatActivity chatActivity;

    public DeleteItemDialogVM(Context context, Dialog dialog, Message data, Activity chatActivity) {
        super(context, dialog);
        this.msg = data;
        // The activity passed in must be a ChatActivity, or this cast throws ClassCastException
        // during construction.
        this.chatActivity = (ChatActivity) chatActivity;
    }

    public void close(View view){
        getDialog().dismiss();
    }

    public void deleteMSG(View view){
        getDialog().dismiss();
        chatActivity.setDeleteMsg(msg, msg.position);
    }
}

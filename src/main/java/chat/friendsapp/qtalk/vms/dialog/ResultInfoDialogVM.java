/*
 * Turns a transfer-request result code into a message for a result dialog; closing that dialog
 * also finishes the activity that showed it.
 */
package chat.friendsapp.qtalk.vms.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.vms.DialogVM;

public class ResultInfoDialogVM extends DialogVM {

    Activity activity;
    String result_info;
    String from;
    String send_id;
    String to;
    public ResultInfoDialogVM(Context context, Dialog dialog, String code, Activity activity, String from, String send_id, String to) {
        super(context, dialog);
        this.activity = activity;
        // Only the exact code "0" counts as success; any other value is reported as failure with
        // the code appended, and a null code throws NullPointerException here.
        if(code.equals("0")){
            result_info = "성공: 송금을 요청하였습니다. 송금이 완료되면 알림이 올 것입니다.";
        } else {
            result_info = "실패: 송금 요청이 실패하였습니다. 사유:" + code;
        }
    }

    @Bindable
    public String getResultinfo(){
        return result_info;
    }

    public void close(View view){
        getDialog().dismiss();
        activity.finish();
    }
}

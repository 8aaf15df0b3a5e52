/*
 * Backs a message bubble sent by the current user on a live screen, turning one Message into
 * bindable text, emoticon and remittance values. Text, image, file and emoticon are read
 * separately. A non-empty remittance field switches the layout from the plain text to the
 * remittance fields.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class LiveMineMessageItemVM extends ActivityVM {
    private Message message;


    public LiveMineMessageItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, Message message) {
        super(activity, savedInstanceState);
        this.message = message;
    }


    @Bindable
    public String getText() {
        // Non-empty text wins, but it is replaced by a fixed deleted notice when deletedAt is set.
        // Otherwise an image label comes next, then a file label, then an empty string. A deleted
        // message with empty text falls through to the image or file label.
        if (message != null && message.getText() != null && !message.getText().equals("")) {
            if (message.getDeletedAt() != null) {
                return "(삭제된 메시지입니다.)";
            }
            return message.getText();
        } else if (message != null && message.getImage() != null) {
            return "사진";
        } else if (message != null && message.getFile() != null) {
            return "파일";
        } else {
            return "";
        }
    }

    @Bindable
    public boolean isEmptyEmoticon() {
        // True whenever the message, its emoticon or the emoticon's image is missing, which is
        // exactly when getMessageEmoticon returns an empty string.
        return message == null || message.getEmoticon() == null || message.getEmoticon().getImage() == null;
    }


    @Bindable
    public String getMessageEmoticon() {
        if (message != null && message.getEmoticon() != null && message.getEmoticon().getImage() != null) {
            return message.getEmoticon().getImage();
        } else {
            return "";
        }
    }

    @Bindable
    public  boolean isShowText(){
       // A remittance hides the plain text view even when text is present, because that text is
       // exposed through getRemittanceMessage instead.
       if (isRemittance()) return false;
        if (message != null && message.getText() != null && !message.getText().equals("")){
           return true;
        }else {
            return false;
        }
    }

    @Bindable
    public boolean isRemittance(){
        // The remittance field counts only when it is non-null and non-empty. This is the switch
        // that the other remittance getters and isShowText test.
        return message != null && message.getBithaoRemittance() != null && !message.getBithaoRemittance().equals("");
    }

    @Bindable
    public String getBithaoRemittance(){
        if (message != null && message.getBithaoRemittance() != null && !message.getBithaoRemittance().equals("")){
            return message.getBithaoRemittance();
        }else {
            return "";
        }
    }

    @Bindable
    public String getRemittanceMessage2() {
        // For every message this yields the same string as getBithaoRemittance.
        if (isRemittance()){
            if (message != null && message.getBithaoRemittance() != null && !message.getBithaoRemittance().equals("")) {
                return message.getBithaoRemittance();
            } else {
                return "";
            }
        }else {
            return "";
        }
    }

    @Bindable
    public String getRemittanceMessage(){
        // isRemittance being true means message is non-null, so this dereference is guarded.
        if (isRemittance() && message.getText() != null){
            return message.getText();
        }else {
            return "";
        }
    }

    @Bindable
    public int getPadding() {
        // Constant zero padding for the bound layout.
        return 0;
    }

}

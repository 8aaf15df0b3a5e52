/*
 * Backs a message bubble from another participant on a live screen. It applies the same text,
 * emoticon and remittance rules as the current user's bubble, and adds the author's name and a
 * header flag. The previous message is taken alongside the current one at construction.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class LiveOtherMessageItemVM extends ActivityVM {

    private Message prevMessage;
    private Message message;

    public LiveOtherMessageItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, Message prevMessage, Message message) {
        super(activity, savedInstanceState);
        this.prevMessage = prevMessage;
        this.message = message;
    }

    @Bindable
    public String getText() {
        // Non-empty text wins and is masked by the deleted notice when deletedAt is set. Otherwise
        // an image label comes next, then a file label, then an empty string.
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
        // True when the message, its emoticon or the emoticon's image is missing, matching
        // getMessageEmoticon returning an empty string.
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
        // Remittance messages hide the plain text view; their text is exposed by
        // getRemittanceMessage.
        if (isRemittance()) return false;
        if (message != null && message.getText() != null && !message.getText().equals("")){
            return true;
        }else {
            return false;
        }
    }

    @Bindable
    public String getAuthor() {
        // Empty when the message, its author or the author's name is missing.
        if (message != null && message.getAuthor() != null && message.getAuthor().getName() != null) {
            return message.getAuthor().getName();
        } else {
            return "";
        }
    }

    @Bindable
    public boolean isHeader() {
        if (message != null) {
            // The header flag comes straight from the message; a null message gives false.
            return message.isHeader();
        } else {
            return false;
        }
    }

    @Bindable
    public boolean isRemittance(){
        // Requires a non-null, non-empty remittance field; isShowText and the other remittance
        // getters branch on this.
        return message != null && message.getBithaoRemittance() != null && !message.getBithaoRemittance().equals("");
    }

    @Bindable
    public String getRemittanceMessage2() {
        // Gives the same result as getBithaoRemittance for every message.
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
        // isRemittance being true implies message is non-null, so this dereference is guarded.
        if (isRemittance() && message.getText() != null){
            return message.getText();
        }else {
            return "";
        }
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
    public int getPadding() {
        // Constant zero padding for the bound layout.
        return 0;
    }
}

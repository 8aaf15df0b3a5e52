/*
 * Backs a system row in a chat that announces a member entering or leaving, built from the
 * message's action and its author's name.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class MessageExitItemVM extends ActivityVM {

	private Message message;

	public MessageExitItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, Message message) {
		super(activity, savedInstanceState);
		this.message = message;
	}

	@Bindable
	public boolean isEmptyMessage() {
		return (this.message == null || this.message.getAction() == null);
	}

	@Bindable
	public String getText() {
		if (this.message != null && this.message.getAuthor() != null && this.message.getAuthor().getName() != null) {
			// Only the action join picks the entry text; any other action, null included, picks
			// the leaving text, and a missing author or name gives an empty string.
			if ("join".equals(this.message.getAction())) {
				return this.message.getAuthor().getName() + "님이 입장했습니다.";
			} else {
				return this.message.getAuthor().getName() + "님이 퇴장했습니다.";
			}
		} else {
			return "";
		}
	}

}

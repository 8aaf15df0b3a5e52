/*
 * Backs one row of a member list: it shows the member's user name and avatar and opens
 * MemberActivity for that user on tap. The user is read once from the member in the constructor,
 * so the getters fall back to an empty string when the member or its user was missing.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.vms.ActivityVM;

import java.util.Objects;

public class MemberListItemVM extends ActivityVM {

	private User user;
	private Member member;

	public MemberListItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, final Member member) {
		super(activity, savedInstanceState);
		this.member = member;
		if (member != null) {
			if (member.getUser() != null) {
				this.user = member.getUser();
			}
		}
	}

	@Bindable
	public String getName() {
		// The name chatAddedUser is replaced by the localized invite-member text; a null user or
		// name gives an empty string.
		if (this.user != null && this.user.getName() != null && !this.user.getName().equals("chatAddedUser")) {
			return this.user.getName();
		} else if (this.user != null && this.user.getName() != null && this.user.getName().equals("chatAddedUser")) {
			return getActivity().getResources().getString(R.string.CHATSIDE_INVITE_MEMBER);
		} else {
			return "";
		}
	}

	@Bindable
	public String getAvatar() {
		if (this.user != null && this.user.getImage() != null) {
			return this.user.getImage();
		} else {
			return "";
		}
	}

	public void showUser(View view) {
		if(member != null){
            Objects.requireNonNull(getActivity()).startActivity(MemberActivity.buildIntent(getContext(), member.getUser(), true));
            // The sliding_up animation is set right after startActivity so that it applies to this
            // transition.
            getActivity().overridePendingTransition(R.anim.sliding_up, R.anim.stay);
        }else{
            Objects.requireNonNull(getActivity()).startActivity(MemberActivity.buildIntent(getContext(), user, true));
            getActivity().overridePendingTransition(R.anim.sliding_up, R.anim.stay);
        }
	}

}

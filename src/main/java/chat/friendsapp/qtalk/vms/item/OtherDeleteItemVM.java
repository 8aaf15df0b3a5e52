/*
 * View model for a deleted message from another member, showing only its time, author, avatar and
 * grouping flags. Every getter turns a missing field into "" or false instead of failing. Tapping
 * the author looks up their membership in the globally selected room and opens the profile screen
 * when the server returns a member.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.ActivityVM;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherDeleteItemVM extends ActivityVM {
    private Message message;

    public OtherDeleteItemVM(BaseActivity baseActivity, @Nullable Bundle state, Message message) {
        super(baseActivity, state);
        this.message = message;
    }

    /**
     * Formatting is delegated to CommonUtils; a missing createdAt yields "".
     */
    @Bindable
    public String getCurrentTime() {
        if(message != null && message.getCreatedAt() != null) {
            return CommonUtils.getInstance().convertTimeToViewFormat(message.getCreatedAt());
        } else {
            return "";
        }
    }

    @Bindable
    public String getAuthor() {
        if(message != null && message.getAuthor() != null && message.getAuthor().getName() != null) {
            return message.getAuthor().getName();
        } else {
            return "";
        }
    }

    @Bindable
    public String getAvatar() {
        if(message != null && message.getAuthor() != null && message.getAuthor().getImage() != null) {
            return message.getAuthor().getImage();
        } else {
            return "";
        }
    }

    /**
     * Uses the message's own flag; there is no remittance override here.
     */
    @Bindable
    public boolean isHeader() {
        if(message != null) {
            return message.isHeader();
        } else {
            return false;
        }
    }

    /**
     * A message with a link preview is never last. Example: isLast true with a non-null og gives
     * false.
     */
    @Bindable
    public boolean isLast() {
        if(message != null) {
            if(!message.isLast() || message.getOg() != null) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * A missing author or an empty selected room id shows the not-found toast without a request.
     */
    public void showUser(View view) {
        final String roomId = ApplicationInfoManager.getInstance().getSelectRoom();
        if(message == null || message.getAuthor() == null || roomId == null || roomId.equals("")) {
            Toast.makeText(context, getActivity().getResources().getString(R.string.AOS_NOT_FOUND_USER), Toast.LENGTH_SHORT).show();
        } else {
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomMember(roomId, message.getAuthor().getId()).enqueue(new Callback<Member>() {
                @Override
                public void onResponse(Call<Member> call, Response<Member> response) {
                    // A null body, such as a non-2xx reply, shows the not-found toast; a member
                    // body opens MemberActivity with a slide-up transition.
                    Member member = response.body();
                    if(member != null) {
                        Objects.requireNonNull(getActivity()).startActivity(MemberActivity.buildIntent(getContext(), member));
                        getActivity().overridePendingTransition(R.anim.sliding_up,R.anim.stay);
                    } else {
                        Toast.makeText(context, getActivity().getResources().getString(R.string.AOS_NOT_FOUND_USER), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Member> call, Throwable t) {

                }
            });
        }
    }
}

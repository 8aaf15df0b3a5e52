/*
 * Backs one row of a combined search result list that can show either a chat room or a user,
 * chosen by the model type given to the constructor. The bindable getters prefer the room's fields
 * and fall back to the user's, returning empty strings so the layout never binds null. The click
 * handler acts on the host activity: it hands the room id to a room picker, or opens the chat or
 * member screen.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.SelectRoomActivity;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.vms.ActivityVM;

public class AllSearchItemVM extends ActivityVM {
    private Rooms room;
    private User user;

    /**
     * Any model that is not a User is cast to Rooms, so another model type throws
     * ClassCastException here; a null model leaves both fields null and every getter returns "".
     */
    public AllSearchItemVM(BaseActivity context, @Nullable Bundle savedInstanceState, BaseModel baseModel) {
        super(context, savedInstanceState);
        if (baseModel instanceof User) {
            user = (User) baseModel;
        } else {
            room = (Rooms) baseModel;
        }
    }

    @Bindable
    public String getTitle() {
        if (room != null && room.getName() != null) {
            return room.getName();
        }
        if (user != null && user.getName() != null) {
            return user.getName();
        }
        return "";
    }

    @Bindable
    public String getSubTitle() {
        // Tags are joined with a "#" before each and a space after, so tags ["news", "qa"] become
        // "#news #qa " with a trailing space; an empty tag list falls through to the user branch.
        if (room != null && room.getTags() != null && !(room.getTags().size() == 0)) {
            String tempTag = "";
            for (int i = 0; i < room.getTags().size(); i++) {
                tempTag = tempTag + "#" + room.getTags().get(i) + " ";
            }
            return tempTag;
        }
        if (user != null && user.getUsername() != null) {
            return user.getUsername();
        }
        return "";
    }

    @Bindable
    public String getCoverImage() {

        if (room != null && room.getImage() != null) {
            return room.getImage();
        }
        if (user != null && user.getImage() != null) {
            return user.getImage();
        }
        return "";

    }

    /**
     * Inside SelectRoomActivity a room row only reports its id back to that activity; elsewhere a
     * room needs both id and name to open its chat, and a user row opens the member screen
     * instead.
     */
    public void shareImage(View view) {
        if (getActivity() instanceof SelectRoomActivity) {
            if (room != null && room.getId() != null) {
                ((SelectRoomActivity) getActivity()).share(room.getId());
            }
        } else {
            if (room != null && room.getId() != null && room.getName() != null) {
                String parentRoomName = "";
                // The parent room name stays "" when no logged-in user or no root room is known,
                // and is passed on to the chat intent either way.
                if (ApplicationInfoManager.getInstance().getUser() != null && ApplicationInfoManager.getInstance().getUser().getRootRoom() != null) {
                    parentRoomName = ApplicationInfoManager.getInstance().getUser().getRootRoom().getName();
                }

                getActivity().startActivity(ChatActivity.buildIntent(getContext(), room.getId(), room, parentRoomName));
            } else if (user != null) {
                getActivity().startActivity(MemberActivity.buildIntent(getContext(), user, false));
            }
        }

    }
}

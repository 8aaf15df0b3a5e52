/*
 * Backs one room row in a room list, unwrapping the room from a HomeViewData entry when given one.
 * The bindable getters expose name, member count, tags, verified state and cover image. On click
 * it opens the chat for the room; for a live room it first finds the matching live session in the
 * hosting MainLiveFragment and stores its id in the shared ApplicationInfoManager before opening
 * the chat in live mode.
 */
package chat.friendsapp.qtalk.vms.item;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.fragment.MainLiveFragment;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.HomeViewData;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.vms.BaseVM;

import com.draroria.sdk.data.Room;

public class ChatItemListVM extends BaseVM {
    private Rooms data;
    /**
     * Set only by the fragment constructor; the live branch of goToRoom reads it, so live rows
     * must be built with that constructor.
     */
    private MainLiveFragment mainLiveFragment;
    private boolean isLiveRoom = false;

    /**
     * Any model other than HomeViewData is cast to Rooms and throws ClassCastException otherwise;
     * rows built here are never live.
     */
    public ChatItemListVM(Context context, @Nullable Bundle savedInstanceState, BaseModel baseModel) {
        super(context, savedInstanceState);
        if (baseModel instanceof HomeViewData) {
            data = ((HomeViewData) baseModel).getRooms();
        } else {
            data = (Rooms) baseModel;
        }

    }

    /**
     * The fragment must be a MainLiveFragment or the cast throws ClassCastException; its context
     * is taken before the cast.
     */
    public ChatItemListVM(Fragment context, @Nullable Bundle savedInstanceState, BaseModel baseModel, boolean isLiveRoom) {
        super(context.getContext(), savedInstanceState);
        mainLiveFragment = (MainLiveFragment) context;
        if (baseModel instanceof HomeViewData) {
            data = ((HomeViewData) baseModel).getRooms();
        } else {
            data = (Rooms) baseModel;
        }
        this.isLiveRoom = isLiveRoom;
    }

    @Bindable
    public String getTitle() {
        if (data != null && data.getName() != null) {
            return data.getName();
        }
        return "";
    }

    /**
     * Has no null check, so a null room throws NullPointerException; a member count of 5 becomes
     * "5".
     */
    @Bindable
    public String getCount() {
        return "" + data.getMemberCount();
    }

    @Bindable
    public String getTags() {
        // Tags ["a", "b"] become "#a #b "; a null or empty list gives "".
        if (data.getTags() != null && !(data.getTags().size() == 0)) {
            String tempTag = "";
            for (int i = 0; i < data.getTags().size(); i++) {
                tempTag = tempTag + "#" + data.getTags().get(i) + " ";
            }
            return tempTag;
        } else {
            return "";
        }
    }

    @Bindable
    public boolean isStar() {
        // A room counts as verified when verifiedAt is present and not empty.
        if (data != null && data.getVerifiedAt() != null && !(data.getVerifiedAt().equals(""))) {
            return true;
        }
        return false;
    }

    @Bindable
    public String getCoverImage() {
        // Returns the room image as is, which may be null, and needs a non-null room.
        return data.getImage();
    }

    public void goToRoom(View view) {
        if (data != null && data.getId() != null && data.getName() != null) {
            String parentRoomName = "";
            if (ApplicationInfoManager.getInstance().getUser() != null && ApplicationInfoManager.getInstance().getUser().getRootRoom() != null) {
                parentRoomName = ApplicationInfoManager.getInstance().getUser().getRootRoom().getName();
            }
            if (isLiveRoom) {
                // SDK live rooms are matched by their name against this room's id; the first match
                // stores its own id as the temp live id and stops the loop.
                for (Room room : mainLiveFragment.getRoomList()) {
                    if (room.getName().equals(data.getId())) {
                        ApplicationInfoManager.getInstance().setTempLiveId(room.getId());
                        break;
                    }
                }
                // The chat opens in live mode only when the shared manager holds a temp live id;
                // the loop above is the only place here that sets it.
                if (ApplicationInfoManager.getInstance().getTempLiveId() != null) {
                    getContext().startActivity(ChatActivity.buildIntent(getContext(), data.getId(), data, parentRoomName, isLiveRoom));
                }
            } else
                getContext().startActivity(ChatActivity.buildIntent(getContext(), data.getId(), data, parentRoomName));
        }

    }
}

/*
 * Binds one chat room row in a fragment-hosted list. Getters turn the Rooms model into display
 * strings and flags, a tap opens the chat, and showRoomMenu opens a bottom sheet whose first item
 * toggles the room's star. The toggle changes room.star_check and the shared StaticClass.star_data
 * list first, then reqStar or deleteStar sends the request. Their callbacks call undoStar or
 * undoUnstar to restore the previous state when a call fails. Each change and each rollback ends
 * by refreshing the host, but only when the host is a MainChatFragment.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.fragment.MainChatFragment;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.FragmentVM;

import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomListItemVM extends FragmentVM {

    /**
     * Most getters tolerate a null room and return "" or false instead.
     */
    private Rooms room;
    /**
     * Set only from the constructor, which makes it true when the room has a nonzero unread count;
     * setUnread is the only writer, so bound views get notified.
     */
    private boolean unread = false;
    /**
     * Built once per item in the constructor; the title of its first item follows the current star
     * state.
     */
    private BottomSheetDialog bottomSheetDialog;

    public RoomListItemVM(Fragment fragment, @Nullable Bundle savedInstanceState, Rooms room) {
        super(fragment, savedInstanceState);
        this.room = room;

        // Example: an unread count of 3 marks the row unread, while 0 keeps the default false.
        if (room != null && room.getUnreadCount() != 0) {
            setUnread(true);
        }

        //즐겨찾기 star
        initBottomSheet();
    }

    //즐겨찾기 star
    private void initBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(getContext());
        // The second and third items are hidden, so the star toggle is the only visible choice.
        bottomSheetDialog.getSecondItem().setVisibility(View.GONE);
        bottomSheetDialog.getThirdItem().setVisibility(View.GONE);

        bottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();

                // Local state, the shared StaticClass.star_data list and the title change at once,
                // before the request returns. A failed request rolls the change back.
                if ( room.star_check ) {
                    room.star_check = false;
                    deleteStar(room.getId());
                    // Matches by id rather than by object, so a different Rooms instance for the
                    // same room is still found; only the first match is removed.
                    for ( int i = 0 ; i < StaticClass.star_data.size() ; i++) {
                        if ( room.getId().equals(StaticClass.star_data.get(i).getId()) ) {
                            StaticClass.star_data.remove(i);
                            break;
                        }
                    }
                    bottomSheetDialog.setFirstItemTitle("즐겨찾기 등록");
                } else {
                    room.star_check = true;
                    reqStar(room.getId());
                    StaticClass.star_data.add(room);
                    bottomSheetDialog.setFirstItemTitle("즐겨찾기 해제");
                }

                // Other kinds of host are not refreshed here.
                if (getFragment() instanceof MainChatFragment)
                    ((MainChatFragment) getFragment()).refresh();
            }
        });

        // The starting title comes from getStarred(); after that, the click handler sets it from
        // star_check.
        String StarTitle = room.getStarred() ? "즐겨찾기 해제" : "즐겨찾기 등록";
        bottomSheetDialog.setFirstItemTitle(StarTitle);
    }

    public void goToChat(View v) {

        // Opens the chat only for a non-null room with a non-empty id and a non-null name.
        if (room != null && room.getId() != null && !room.getId().equals("") && room.getName() != null && room.getName() != null) {
            // Stays empty when no user or no root room is loaded, and is passed to the chat screen
            // in that state.
            String cur_room_name = "";
            if(ApplicationInfoManager.getInstance().getUser() != null) {
                if(ApplicationInfoManager.getInstance().getUser().getRootRoom() != null) {
                    cur_room_name = ApplicationInfoManager.getInstance().getUser().getRootRoom().getName();
                }
            }

            // Stores this room's unread count in the shared StaticClass.pos before the chat
            // starts, for code that reads it there.
            StaticClass.pos = room.getUnreadCount();
            // Throws NullPointerException if the fragment is no longer attached to an activity.
            Objects.requireNonNull(getFragment().getActivity())
                    .startActivity(ChatActivity.buildIntent(this.getContext(), room.getId(), room, cur_room_name));
        }
    }

    @Bindable
    public String getName() {
        if (room != null && room.getName() != null) {
            return room.getName();
        } else {
            return "";
        }
    }

    @Bindable
    public String getMemberCount() {
        if (room != null) {
            // Concatenating with "" turns the count into text, so 12 becomes "12".
            return room.getMemberCount() + "";
        } else {
            return "";
        }
    }

    @Bindable
    public String getLastMessage() {
        // Takes the first case that matches. Text comes first, with an emoticon marker in front
        // when an emoticon is attached. Then a non-empty image, then an emoticon alone, then a
        // file, and otherwise "". Example: with no text but an image, the result is "(" + the
        // CHAT_IMAGE string + ")".
        if (room != null && room.getLastMessage() != null && room.getLastMessage().getText() != null && !room.getLastMessage().getText().equals("")) {
            if(room.getLastMessage().getEmoticon() != null) {
                return "(이모티콘) " + room.getLastMessage().getText();
            } else {
                return room.getLastMessage().getText();
            }

        } else if(room != null && room.getLastMessage() != null && room.getLastMessage().getImage() != null && !room.getLastMessage().getImage().equals("")){
            return "(" + getFragment().getResources().getString(R.string.CHAT_IMAGE) + ")";
        } else if(room != null && room.getLastMessage() != null && room.getLastMessage().getEmoticon() != null){
            return "(이모티콘)";
        } else if(room != null && room.getLastMessage() != null && room.getLastMessage().getFile() != null){
            return "(" + getFragment().getResources().getString(R.string.CHAT_FILE) + ")";
        } else {
            return "";
        }
    }

    @Bindable
    public String getImage() {
        if (room != null && room.getImage() != null) {
            return room.getImage();
        } else {
            return "";
        }
    }

    @Bindable
    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
        // data binding id of the "unread" property
        notifyPropertyChanged(BR.unread);
    }

    @Bindable
    public String getUnreadCount() {
        // A zero count gives "", so the badge text is empty rather than "0".
        if (room != null && room.getUnreadCount()!= 0) {
            return room.getUnreadCount() + "";
        } else {
            return "";
        }
    }

    @Bindable
    public boolean isVerify() {
        // True only when the verification time is non-null and non-empty.
        return room != null && room.getVerifiedAt() != null && !room.getVerifiedAt().equals("");
    }

    @Bindable
    public boolean isStar() {
        // Reads the local flag, which a toggle has already changed before its request finishes.
        return room.star_check;
    }

    /**
     * Returns true, so a long-click binding treats the event as consumed.
     */
    public boolean showRoomMenu(View view) {
        bottomSheetDialog.show();
        return true;
    }

    /**
     * Rolls back a failed reqStar. If the room is already unstarred, for example because the user
     * toggled again, it returns without changing anything.
     */
    private void undoStar() {
        if (!room.star_check) return;
        room.star_check = false;
        for ( int i = 0 ; i < StaticClass.star_data.size() ; i++) {
            if ( room.getId().equals(StaticClass.star_data.get(i).getId()) ) {
                StaticClass.star_data.remove(i);
                break;
            }
        }
        bottomSheetDialog.setFirstItemTitle("즐겨찾기 등록");
        if (getFragment() instanceof MainChatFragment)
            ((MainChatFragment) getFragment()).refresh();
    }

    /**
     * Rolls back a failed deleteStar in the same way as undoStar. It does nothing if the room is
     * starred again by then.
     */
    private void undoUnstar() {
        if (room.star_check) return;
        room.star_check = true;
        StaticClass.star_data.add(room);
        bottomSheetDialog.setFirstItemTitle("즐겨찾기 해제");
        if (getFragment() instanceof MainChatFragment)
            ((MainChatFragment) getFragment()).refresh();
    }

    //즐겨찾기 star
    public void reqStar(String room_id) {

        // The callback runs after the response arrives, and by then the click handler has already
        // changed the local state.
        RestfulAdapter.getInstance().getNeedTokenApiService().requestStar(room_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any code outside 200–299 rolls the star back, and the branches below only log.
                // Example: a 403 first undoes the star, then logs "403 result".
                if (!response.isSuccessful()) undoStar();

                Log.d("star_dev", "res>>" + response.body());

                if (response.code() == 200 && response.body() != null) {

                    Log.d("star_dev", "ok result");

                } else if (response.code() == 403) {
                    Log.d("star_dev", "403 result");

                } else if (response.code() == 404) {

                    Log.d("star_dev", "404 result");

                } else {
                    Log.d("star_dev", "error result");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("star_dev : ", "request failure");
                // A network error or other exception undoes the star too.
                undoStar();
            }
        });
    }

    public void deleteStar(String room_id) {

        // Works like reqStar, but the body is parsed as ResponseError and rollback goes through
        // undoUnstar.
        RestfulAdapter.getInstance().getNeedTokenApiService().deleteStar(room_id).enqueue(new Callback<ResponseError>() {
            @Override
            public void onResponse(Call<ResponseError> call, Response<ResponseError> response) {
                // Example: a 404 re-adds the room to star_data and resets the title, then logs
                // "404 result".
                if (!response.isSuccessful()) undoUnstar();

                Log.d("star_dev", "res>>" + response.body());

                if (response.code() == 200 && response.body() != null) {

                    Log.d("star_dev", "ok result");

                } else if (response.code() == 403) {
                    Log.d("star_dev", "403 result");
                } else if (response.code() == 404) {

                    Log.d("star_dev", "404 result");
                } else {
                    Log.d("star_dev", "error result");
                }
            }

            @Override
            public void onFailure(Call<ResponseError> call, Throwable t) {
                Log.e("star_dev : ", "request failure");
                undoUnstar();
            }
        });

    }
}

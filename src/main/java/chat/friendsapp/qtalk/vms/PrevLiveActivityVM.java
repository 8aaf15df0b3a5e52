/*
 * Backs a preview screen shown before going live in a room. It exposes the room's image and name,
 * plus the signed-in member's avatar and name only when that member owns the room. goLive hands
 * the room to LiveActivity and closes the preview.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.LiveActivity;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Rooms;

public class PrevLiveActivityVM extends ActivityVM {

    private Rooms room;
    public PrevLiveActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState,Rooms rooms) {
        super(activity, savedInstanceState);
        room = rooms;
    }

    public void back(View view){
    getActivity().finish();
    }
    @Bindable
    public String getBackground(){
    // Empty string when there is no room or no image, so the binding never receives null.
    return room!=null && (room.getImage()!=null)?room.getImage(): "";
    }
    @Bindable
    public String getRoomName(){
        return room!=null && (room.getName()!=null)?room.getName(): "";
    }
    @Bindable
    public String getOwnerAvatar(){
       Member member = ApplicationInfoManager.getInstance().getMemberMe();
       // Every check must pass for the avatar to appear; for a member who is not the owner this is
       // an empty string.
       return member!=null && member.isOwner() && member.getUser()!=null && member.getUser().getImage()!=null
               ?member.getUser().getImage(): "";
    }
    @Bindable
    public String getOwnerName(){
        Member member = ApplicationInfoManager.getInstance().getMemberMe();
        // The name is put after a fixed label prefix; under the same checks as the avatar it is
        // empty otherwise.
        return member !=null && member.isOwner() && member.getUser()!=null && member.getUser().getName()!=null ?
               "방송자 : "+member.getUser().getName() : "";
    }
    public void goLive(View view){

        // With no room, nothing happens and the preview stays open.
        if(room!=null)
        {
            getActivity().startActivity(LiveActivity.buildIntent(getContext(),room));
            getActivity().finish();
        }
    }
}

/*
 * Backs a member profile screen with bindable values for data binding. It is built from either a
 * Member, whose user is taken, or a bare User. Getters read the held user and the shared
 * ApplicationInfoManager state (current room owner, selected room, own member and user), so their
 * results change when either one changes. Button handlers mostly forward to the hosting activity
 * cast to MemberActivity, so the screen must be hosted by one. Setters store a value and then
 * notify each bindable id that reads it, so the view re-reads only those getters.
 */
package chat.friendsapp.qtalk.vms;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.RemittanceWebviewActivity;
import chat.friendsapp.qtalk.activity.StyledViewActivity;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Reputation;
import chat.friendsapp.qtalk.model.User;

public class MemberActivityVM extends ActivityVM {
    private Member member;
    private User user;
    private boolean isWritePermission = false;
    private boolean isWritePermissionLink = false;
    private boolean isLoading = false;
    private boolean showDetail = false;
    /**
     * Score direction shown in the view: 1 highlights add, -1 highlights minus, and 0 or any other
     * value highlights neither.
     */
    private int giveFlag = 0;
    private boolean canRemittance = false;


    private Reputation reputation;

    public MemberActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState, Member member) {
        super(activity, savedInstanceState);
        this.member = member;
        this.user = member.getUser();
    }

    public MemberActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState, User user) {
        super(activity, savedInstanceState);
        this.user = user;
    }


    /**
     * Both add and minus are notified because each derives from this one field; going from 1 to
     * -1, for example, must clear add and set minus together.
     */
    public void setGiveFlag(int giveFlag) {
        this.giveFlag = giveFlag;
        notifyPropertyChanged(BR.add);
        notifyPropertyChanged(BR.minus);
    }

    public int getGiveFlag() {
        return giveFlag;
    }

    @Bindable
    public String getName() {
        return user != null && user.getName() != null ? user.getName() : "";
    }

    @Bindable
    public String getPermission() {
        String permission = "";

        String owner = ApplicationInfoManager.getInstance().getCurrentRoomOwner();

        // Admin label when the user id matches the current room owner's id; otherwise the plain
        // member label, which is also used when user is null.
        if (user != null && user.getId().equals(owner)) {
            permission = getActivity().getResources().getString(R.string.CHATSIDE_ADMIN);
        } else {
            permission = getActivity().getResources().getString(R.string.CHAT_MEMBER_TITLE);
        }

        return permission;
    }

    @Bindable
    public String getAvatar() {
        return user != null && user.getImage() != null ? user.getImage() : "";
    }

    public void close(View v) {


        ((MemberActivity) getActivity()).onBackPressed();
    }

    public void memberDelete(View v) {

        ((MemberActivity) getActivity()).memberDelete();

    }


    /**
     * Reflects whether the signed-in member owns the room, not the member shown on this screen.
     */
    @Bindable
    public boolean isOwner() {
        Member owner = ApplicationInfoManager.getInstance().getMemberMe();
        return owner != null && owner.isOwner();
    }

    @Bindable
    public String getPermissionText() {
        // The label resource, a space, then "ON" or "OFF"; setWritePermission notifies
        // permissionText so this is re-read whenever the flag changes.
        return isWritePermission ? getActivity().getResources().getString(R.string.CHAT_MEMBER_PERMISSION) + " " + "ON" :
                getActivity().getResources().getString(R.string.CHAT_MEMBER_PERMISSION) + " " + "OFF";
    }

    @Bindable
    public String getPermissionTextLink() {
        return isWritePermissionLink ? getActivity().getResources().getString(R.string.CHAT_MEMBER_PERMISSION2) + " " + "ON" :
                getActivity().getResources().getString(R.string.CHAT_MEMBER_PERMISSION2) + " " + "OFF";
    }

    @Bindable
    public boolean isWritePermission() {



        return isWritePermission;
    }

    @Bindable
    public boolean isWritePermissionLink() {
        return isWritePermissionLink;
    }

    public void setWritePermission(boolean isWritePermission) {
        this.isWritePermission = isWritePermission;
        notifyPropertyChanged(BR.writePermission);
        notifyPropertyChanged(BR.permissionText);
        Log.d("dev_test", "setWritePermission");
    }

    public void setWritePermissionLink(boolean isWritePermissionLink) {
        this.isWritePermissionLink = isWritePermissionLink;
        notifyPropertyChanged(BR.writePermissionLink);
        notifyPropertyChanged(BR.permissionTextLink);
        Log.d("dev_test", "setWritePermission");
    }

    /**
     * Asks the activity for the opposite of the current flag without flipping it here; the shown
     * state changes only when setWritePermission is later called.
     */
    public void togglePermission(View v) {
        ((MemberActivity) getActivity()).changePermission(!isWritePermission);
        Log.d("dev_test", "toggle button clicked");
    }

    /**
     * Same pattern for the link permission, sending the negation of isWritePermissionLink through
     * changePermissionLink.
     */
    public void togglePermissionLink(View v) {
        ((MemberActivity) getActivity()).changePermissionLink(!isWritePermissionLink);
        Log.d("dev_test", "toggle button clicked");
    }


    public void createRoom(View v) {

        ((MemberActivity) getActivity()).createPrivateRoom();
    }

    public void showAvatar(View v) {

        // Opens the full-size viewer only for a non-empty image path, in "normal" mode.
        if (user != null && user.getImage() != null && (!user.getImage().equals(""))) {
            getActivity().startActivity(StyledViewActivity.buildIntent(getActivity(), user.getImage(), user.getId(), "normal"));
        }
    }

    @Bindable
    public boolean isAdd() {
        if (giveFlag == 0) {
            return false;
        } else if (giveFlag == 1) {
            return true;
        }
        return false;
    }

    @Bindable
    public boolean isMinus() {
        if (giveFlag == 0) {
            return false;
        } else if (giveFlag == -1) {
            return true;
        }
        return false;
    }

    public void scoreUp(View v) {
        ((MemberActivity) getActivity()).giveScore(1);
    }

    public void scoreDown(View v) {
        ((MemberActivity) getActivity()).giveScore(-1);
    }

    public Reputation getReputation() {
        return reputation;
    }

    /**
     * Both bindings read reputation, so both are notified: the score text and the flag that
     * decides whether it is shown.
     */
    public void setReputation(Reputation r) {
        this.reputation = r;
        notifyPropertyChanged(BR.reputaionValue);
        notifyPropertyChanged(BR.callReputation);
    }

    @Bindable
    public String getReputaionValue() {
        // Empty until a reputation is set; otherwise the repute label, a space and the point
        // value.
        return reputation != null ? getActivity().getResources().getString(R.string.CHAT_MEMBER_REPUTE) + " " + reputation.getPoint() : "";
    }

    @Bindable
    public boolean isCallReputation(){
        return reputation != null ? true : false;
    }

    @Bindable
    public boolean isEqualsRoot(){
        // True only when the user has a non-empty root room id equal to the room selected in
        // ApplicationInfoManager; any missing piece gives false.
        if(user!=null && (user.getRootRoom()!=null) &&
                user.getRootRoom().getId() != null && !user.getRootRoom().getId().equals(""))
        {
            return user.getRootRoom().getId().equals(ApplicationInfoManager.getInstance().getSelectRoom())?true:false;
        }
        return false;
    }
    @Bindable
    public String getRoomInfluence(){
        // Fills the room-count format string with the user's room count, or with 0 when user or
        // its influence is missing.
        return user != null && user.getInfluence() != null ? String.format( getActivity().getResources().getString(R.string.MAIN_HOME_ROOM), user.getInfluence().getRoomCount()) : String.format( getActivity().getResources().getString(R.string.MAIN_HOME_ROOM), 0);
    }
    @Bindable
    public String getUserInfluence(){
        return user != null && user.getInfluence() != null ? String.format( getActivity().getResources().getString(R.string.MAIN_HOME_USER), user.getInfluence().getMemberCount()) : String.format(getActivity().getResources().getString(R.string.MAIN_HOME_USER), 0);
    }
    @Bindable
    public boolean isLoading() {
        return isLoading;
    }
    public void setLoading(boolean loading) {
        this.isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isShowDetail() {
        return showDetail;
    }

    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
        notifyPropertyChanged(BR.showDetail);
    }

    public User getUser() {
        return user;
    }

    /**
     * Every binding that depends on user is notified here, through the all-properties id 0 as well
     * as the listed ids.
     */
    public void setUser(User u) {
        this.user = u;
        notifyPropertyChanged(BR.equalsRoot);
        notifyPropertyChanged(BR.userInfluence);
        notifyPropertyChanged(BR.roomInfluence);
        notifyPropertyChanged(BR._all);
    }

    public void sendMoney(View v){

        // Returns without any message if the target user, the signed-in user or its id, or the
        // selected room is missing.
        if(user == null || ApplicationInfoManager.getInstance().getUser() == null ||
                ApplicationInfoManager.getInstance().getUser().getId() == null ||
                ApplicationInfoManager.getInstance().getSelectRoom() == null)
            return;

        String sender = ApplicationInfoManager.getInstance().getUser().getId();
        String receiver = user.getId();
        String rid = ApplicationInfoManager.getInstance().getSelectRoom();

        // A selected room that is empty rather than null shows a long toast and sends nothing.
        if(rid == null || rid.equals("")){
            Toast.makeText(getActivity(),"채팅방 안에서만 송금이 가능합니다",Toast.LENGTH_LONG).show();
            return;
        }else{

            // Opens the remittance web view with sender id, receiver id and room id, then finishes
            // this screen.
            Intent intent = RemittanceWebviewActivity.buildIntent(getActivity(),sender,receiver,rid);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }
    @Bindable
    public boolean isCanRemittance() {
        // True only when a signed-in user exists and the shown user's id differs from it, so it is
        // false on one's own profile.
        return user != null && ApplicationInfoManager.getInstance().getUser()!=null && !user.getId().equals(ApplicationInfoManager.getInstance().getUser().getId()) ;
    }
}

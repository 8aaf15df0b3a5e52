/*
 * Drives a live broadcast screen with a chat list, an emoticon grid, a two-item bottom sheet, and
 * bindable flags for the chat panel, emoticon panel, loading state, owner info, elapsed time and
 * viewer count. A message counts as the user's own when its author id equals the id of the user
 * read at construction. setTime stores the start value and starts the activity's timer,
 * refreshTime turns that value into startDate, and setLiveInfo fills the viewer text only once
 * startDate is non-empty. Several actions cast the host to LiveActivity, so the view model needs
 * that activity.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.LiveActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Emoticon;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.model.ViewCount;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.item.EmoticonItemVM;
import chat.friendsapp.qtalk.vms.item.EmptyLayoutItemvM;
import chat.friendsapp.qtalk.vms.item.LiveMineMessageItemVM;
import chat.friendsapp.qtalk.vms.item.LiveOtherMessageItemVM;
import chat.friendsapp.qtalk.vms.item.SpaceItemVM;

import java.util.List;

public class LiveActivityVM extends ActivityVM {
    private BindingRecyclerViewAdapter<BaseModel> adapter;
    private BindingRecyclerViewAdapter<BaseModel> emoticonAdapter;
    /**
     * Starts true; when toggleActiveChat turns it off, it also closes the emoticon selection and
     * panel.
     */
    private boolean isActiveChat = true;
    private boolean isSelectedEmoticon = false;
    /**
     * Empty string, not null, while no emoticon is picked, so the bound image always receives a
     * String.
     */
    private String emoticonUrl = "";
    private boolean isEmoticon = false;
    private boolean isLoading = true;
    private boolean viewSelectType = false;
    private User me;
    private User owner;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Holds the last "other" message bound, so it follows bind order (which changes as the list
     * scrolls), not list order. Own messages never update it.
     */
    private Message prevMessage;
    private Emoticon originEmoticon;
    private String startDate;
    private String liveInfo;
    /**
     * Lets the anonymous emoticon adapter pass this view model on, since inside it "this" means
     * the adapter.
     */
    private LiveActivityVM vm=this;

    /**
     * Raw start value that refreshTime feeds to calcDiffToday.
     */
    private String time;

    /**
     * owner is filled only when rooms is non-null, from the room's owner. Otherwise the owner
     * getters return "".
     */
    public LiveActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState,Rooms rooms) {
        super(activity, savedInstanceState);
        if(rooms!=null)  owner= rooms.getOwner();
        // The user is read once here, so later changes to the current user do not change how rows
        // are classified.
        this.me = ApplicationInfoManager.getInstance().getUser();


        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel model) {
                // Every link must be non-null for a message to count as the user's own; a Message
                // with a null author or id, or a null current user, falls through to
                // item_live_other_message.
                if (model instanceof Message && ((Message) model).getAuthor() != null && ((Message) model).getAuthor().getId() != null && me != null && me.getId() != null && ((Message) model).getAuthor().getId().equals(me.getId())) {
                    return R.layout.item_live_mine_message;
                } else if (model instanceof SpaceItem) {
                    return R.layout.item_space;
                }else if(model instanceof Message){
                    return R.layout.item_live_other_message;
                } else {
                    return R.layout.item_empty_layout;
                }
            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                // Must mirror the check in selectViewLayoutType so each layout gets the item view
                // model it expects.
                if (item instanceof Message && ((Message) item).getAuthor() != null && ((Message) item).getAuthor().getId() != null && me != null && me.getId() != null && ((Message) item).getAuthor().getId().equals(me.getId())) {
                    binding.setVariable(BR.vm, new LiveMineMessageItemVM(getActivity(), savedInstanceState, (Message) item));
                } else if (item instanceof SpaceItem) {
                    binding.setVariable(BR.vm, new SpaceItemVM(getActivity(), savedInstanceState));
                }  else if(item instanceof Message){
                    binding.setVariable(BR.vm, new LiveOtherMessageItemVM(getActivity(), savedInstanceState,prevMessage,(Message) item));
                    // Updated after binding, so the next other-message row sees this one as its
                    // predecessor.
                    prevMessage=(Message) item;
                }
                else {
                    binding.setVariable(BR.vm, new EmptyLayoutItemvM(getActivity(), savedInstanceState));
                }
            }
        };
        // RecyclerView only allows this before the adapter has observers, which holds here because
        // the adapter is not attached yet.
        adapter.setHasStableIds(true);

        emoticonAdapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                binding.setVariable(BR.vm, new EmoticonItemVM(getActivity(), savedInstanceState,vm,(Emoticon)item));
            }

            @Override
            protected int selectViewLayoutType(BaseModel item) {
                return R.layout.item_emoticon;
            }
        };
        // Runs last in the constructor, after super has set up the context the dialog needs.
        initBottomSheet();
    }

    private void initBottomSheet() {

        bottomSheetDialog = new BottomSheetDialog(getContext());
        // Only the first two sheet items are used, so the third is hidden.
        bottomSheetDialog.getThirdItem().setVisibility(View.GONE);
        // The first item sends money to the room owner.
        bottomSheetDialog.setFirstItemTitle("방장에게 송금");
        bottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the sheet before handing off to the activity's send flow.
                bottomSheetDialog.dismiss();
                ((LiveActivity)getActivity()).sendMoney();
            }
        });
        // The second item opens the emoticon panel.
        bottomSheetDialog.setSecondItemTitle("이모티콘 보내기");
        bottomSheetDialog.getSecondItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                setEmoticon(true);
            }
        });
    }

    public LinearLayoutManager getLayoutManager() {
        LinearLayoutManager manager= new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Fills the list from the bottom so the newest messages sit at the end, next to the input.
        manager.setStackFromEnd(true);
        manager.setSmoothScrollbarEnabled(true);
        return manager;
    }


    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setData(BaseModel model) {
        if (adapter != null) {
            adapter.addToEnd(model);
        }
    }
    public void beforeMessageUpdate(BaseModel model){
        if (adapter != null) {
            adapter.updateBeforeMessage(model);
        }
    }
    public void removeLastItem(){
        if (adapter != null) {
            // On an empty list this passes -1 to deleteByIndex.
            adapter.deleteByIndex(adapter.getItemCount()-1);
        }
    }

    public void setDatas(List<BaseModel> models) {
        if (adapter != null) {
            adapter.setData(models);
        }
    }


    public void update(BaseModel model, int position) {
        if (adapter != null) {
            adapter.update(model, position);
        }
    }
    public void addTopData(List<BaseModel> models){
        if(adapter!=null){
            adapter.addFirstChatData(models);
        }
    }
    public void addData(BaseModel model, int position) {
        if (adapter != null) {
            adapter.addData(model, position);
        }
    }

    public RecyclerView.LayoutManager getEmoticonLayoutManager() {
        // Three emoticons per row; a new manager is built on each call.
        return new GridLayoutManager(getContext(), 3);
    }

    public RecyclerView.Adapter getEmoticonAdapter() {
        return emoticonAdapter;
    }
    public void setEmoticonData(List<BaseModel> models) {
        if (emoticonAdapter != null) {
            emoticonAdapter.setDataNotifyItemRangeChanged(models);
        }
    }
    /**
     * A null emoticon resets the URL to an empty string. The selectedEmoticon flag is left
     * unchanged, so callers set it separately.
     */
    public void selectEmoticion(Emoticon emoticon){
        originEmoticon=emoticon;
        if(originEmoticon!=null){
            emoticonUrl=originEmoticon.getImage();
            notifyPropertyChanged(BR.emoticonUrl);
        }else{
            emoticonUrl="";
            notifyPropertyChanged(BR.emoticonUrl);
        }
    }

    public void changeLastMessage(Message message) {
        if (adapter != null) {
            adapter.lastItemUpdate(message);
        }
    }

    @Bindable
    public boolean isSelectedEmoticon() {
        return isSelectedEmoticon;
    }

    public void setSelectedEmoticon(boolean selectedEmoticon) {
        isSelectedEmoticon = selectedEmoticon;
        notifyPropertyChanged(BR.selectedEmoticon);
    }

    /**
     * Clears only the flag; originEmoticon and emoticonUrl keep the last pick.
     */
    public void cancelSelect(View v) {
        setSelectedEmoticon(false);
    }

    public void showDialog(View v) {
        bottomSheetDialog.show();
    }

    @Bindable
    public String getEmoticonUrl() {
        return emoticonUrl;
    }

    @Bindable
    public boolean isEmoticon() {
        return isEmoticon;
    }

    public void setEmoticon(boolean emoticon) {
        isEmoticon = emoticon;
        if(isEmoticon){
            // The keyboard is hidden only when the panel opens, so the panel does not compete with
            // it for space.
            CommonUtils.getInstance().hideKeyboardNonView(getActivity());
        }
        notifyPropertyChanged(BR.emoticon);
    }
    @Bindable
    public boolean isActiveChat() {
        return isActiveChat;
    }

    public void setActiveChat(boolean activeChat) {
        isActiveChat = activeChat;
        notifyPropertyChanged(BR.activeChat);
    }

    public void toggleActiveChat(View view) {
        // Turning chat off first closes the emoticon selection and panel; turning it back on does
        // not reopen them.
        if(isActiveChat){
            setSelectedEmoticon(false);
            setEmoticon(false);
        }
        setActiveChat(!isActiveChat);
    }
    public void changeCamera(View v) {
        ((LiveActivity) getActivity()).switchCamera();
    }

    public void finishLive(View v) {
        // Ownership comes from the member record in ApplicationInfoManager, not from the room
        // passed to the constructor. An owner ends the broadcast through the activity, and anyone
        // else just closes the screen.
        if (isOwner()) {
            ((LiveActivity) getActivity()).finishLive();
        } else {
            getActivity().finish();
        }
    }
    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public String getOwnerName() {
        return owner!= null && owner.getUser()!= null && owner.getUser().getName()!= null ? owner.getUser().getName() : "";
    }

    @Bindable
    public String getOwnerImage() {
        return owner!= null && owner.getUser()!= null && owner.getUser().getImage()!= null ? owner.getUser().getImage() : "";
    }

    @Bindable
    public boolean isOwner() {
        // Read fresh on each call, so getButtonText and finishLive always see the current member.
        Member member= ApplicationInfoManager.getInstance().getMemberMe();
        return member!=null && member.isOwner();
    }

    @Bindable
    public String getButtonText() {
        // Shows "end broadcast" for the owner and "leave" for everyone else.
        return isOwner() ? "방송종료": "나가기";
    }

    public Emoticon getOriginEmoticon() {
        return originEmoticon;
    }

    public void setViewSelectType(boolean viewSelectType) {
        this.viewSelectType = viewSelectType;
        // Hides the keyboard only when the select view opens.
        if(viewSelectType){
            CommonUtils.getInstance().hideKeyboardNonView(getActivity());
        }
        notifyPropertyChanged(BR.viewSelectType);
    }

    @Bindable
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        notifyPropertyChanged(BR.startDate);
    }


    public void setTime(String time){
        this.time=time;
        // The timer starts only for a non-null, non-empty time, and it needs the host to be a
        // LiveActivity.
        if(time!=null&&!time.equals("")){
            ((LiveActivity)getActivity()).startTimer();
        }
    }


    @Bindable
    public String getLiveInfo() {
        // Returns "" until setLiveInfo has filled the text.
        return liveInfo!=null?liveInfo:"";
    }

    public void setLiveInfo(ViewCount viewCount) {
        // The text is built only after startDate is set. Otherwise the previous text stays, though
        // the change is still notified. For example, 12 viewers gives "•12명 시청중" ("12 people
        // watching").
        if(startDate!=null&&!startDate.equals("")){
            this.liveInfo="•"+viewCount.getViewers()+"명 시청중";
        }

        notifyPropertyChanged(BR.liveInfo);
    }

    public void refreshTime(){
        // Converts the stored time to the elapsed-time text and publishes it as startDate.
        setStartDate(CommonUtils.getInstance().calcDiffToday(time));
    }
}

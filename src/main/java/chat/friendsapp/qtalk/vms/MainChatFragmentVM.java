/*
 * Backs the chat-list screen: an adapter shows every row as a Rooms item through RoomListItemVM,
 * and a separate pinned root room is exposed through bindable getters. setData reads the shared
 * StaticClass.star_data list, sets each room's star_check flag, moves starred rooms to the front,
 * and posts the result to the adapter on the main thread. setRoot stores the root room and fires a
 * change notification for each bindable derived from it, so the layout re-reads them.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.AddRoomActivity;
import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.utils.CustomLinearLayoutManager;
import chat.friendsapp.qtalk.vms.item.RoomListItemVM;

import java.util.ArrayList;
import java.util.List;

public class MainChatFragmentVM extends FragmentVM {

    /**
     * Pinned root room; null means none is set, and every root getter then returns a placeholder
     * string, an empty string or false.
     */
    private Rooms root;

    private BindingRecyclerViewAdapter<BaseModel> adapter;
    /**
     * Starts true so the loading state shows before data arrives; it changes only through
     * setLoading, which notifies BR.loading.
     */
    private boolean loading = true;


    public MainChatFragmentVM(Fragment fragment, @Nullable Bundle savedInstanceState) {
        super(fragment, savedInstanceState);
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                // The cast requires every item passed to setData or addFirstData to be a Rooms
                // instance, or binding throws ClassCastException.
                binding.setVariable(BR.vm, new RoomListItemVM(getFragment(), savedInstanceState, (Rooms) item));
            }

            @Override
            protected int selectViewLayoutType(BaseModel item) {
                return R.layout.item_room_list;
            }
        };

    }

    public RecyclerView.LayoutManager getLayoutManager() {
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getFragment().getContext(), RecyclerView.VERTICAL, false);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        return mLayoutManager;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Splits rooms into starred and unstarred by matching ids against StaticClass.star_data, then
     * puts the starred group before the rest, keeping input order inside each group. Example:
     * input A, B, C with only C's id starred yields C, A, B, with C.star_check true and A and B
     * false. When star_data is empty, the input list is used as is and no star_check flag is
     * touched.
     */
    public void setData(List<BaseModel> roomsList) {
        List<Rooms> rm_stared = new ArrayList<>();
        List<Rooms> rm_default = new ArrayList<>();
        List<BaseModel> list_Starred = new ArrayList<>(); // starred rooms first, then the rest

        Log.d("hyuk_star", "called,,,,,," );

        // comparing Starred arr,,
        if (StaticClass.star_data.size() >0) {
            Log.d("hyuk_star","2  called,,,,,,");
            for (int i = 0; i < roomsList.size(); i++) {
                boolean check = false;
                Rooms item = (Rooms) roomsList.get(i);
                for (int j = 0; j < StaticClass.star_data.size(); j++) {
                    if (StaticClass.star_data.get(j).getId().equals(item.getId())){
                        check = true;
                        break;
                    }
                }

                if (check == true){
                    item.star_check = true;
                    rm_stared.add(item);
                    Log.d("hyuk_star","star added,,");
                }else {
                    item.star_check = false;
                    rm_default.add(item);
                    Log.d("hyuk_star","normal added,,");
                }

            }

            // star + defalt
            for (int i = 0; i < rm_stared.size(); i++){
                Rooms item = rm_stared.get(i);
                item.star_check = true;
                list_Starred.add(item);
            }

            for (int i = 0; i < rm_default.size(); i++){
                Rooms item = rm_default.get(i);
                list_Starred.add(item);
            }

        }else {

            Log.d("hyuk_star","3 called,,,,,,");
            // Assigns the caller's list object itself, not a copy.
            list_Starred = roomsList;

        }



        // Effectively final reference so the posted Runnable can capture it.
        List<BaseModel> final_data = list_Starred;



        if (adapter != null) {
            // An empty input clears the adapter with a new empty list; any other input, reordered
            // or not, goes through setDataNotifyItemRangeChanged.
            if (roomsList != null && roomsList.size() == 0) {
                // Both updates are posted to the main looper, so setData may be called off the
                // main thread, and the adapter changes only after setData has returned.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setData(new ArrayList<>());
                    }
                });
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setDataNotifyItemRangeChanged(final_data);
                    }
                });
            }
        }
    }

    public void addRoom(View view) {
        // Adding a room needs a signed-in user who already has a root room; otherwise only a short
        // toast with the rule text appears.
        if (ApplicationInfoManager.getInstance().getUser() != null && ApplicationInfoManager.getInstance().getUser().getRootRoom() != null) {
            getFragment().getActivity().startActivity(AddRoomActivity.buildIntent(getContext(), true, ""));
        } else {
            Toast.makeText(context, getFragment().getResources().getString(R.string.CHATLIST_ADD_ROOM_RULE), Toast.LENGTH_SHORT).show();
        }
    }

    public void addFirstData(BaseModel data, int position) {
        if (adapter != null) {
            adapter.addFirstData(data, 0, position);
        }
    }

    @Bindable
    public boolean isEmptyRoot() {
        return root == null;
    }

    @Bindable
    public String getRootImage() {
        if (root != null && root.getImage() != null) {
            return root.getImage();
        }
        return "";
    }

    @Bindable
    public String getRootName() {
        if (root == null) {
            return getFragment().getResources().getString(R.string.CHATLIST_NON_ROOT);
        }
        if (root.getName() != null) {
            return root.getName();
        }
        return "";
    }

    @Bindable
    public String getRootLastMessage() {
        if (root == null) {
            return getFragment().getResources().getString(R.string.CHATLIST_SELECT_ROOT);
        }
        // Preview order: non-empty text, prefixed with an emoticon label when an emoticon is also
        // attached; then a non-empty image as a bracketed label; then an emoticon alone; then a
        // file. With no last message, or none of these, the result is an empty string.
        if (root.getLastMessage() != null && root.getLastMessage().getText() != null && !root.getLastMessage().getText().equals("")) {
            if (root.getLastMessage().getEmoticon() != null) {
                return "(이모티콘) " + root.getLastMessage().getText();
            }
            return root.getLastMessage().getText();
        } else if (root.getLastMessage() != null && root.getLastMessage().getImage() != null && !root.getLastMessage().getImage().equals("")) {
            return "(" + getFragment().getResources().getString(R.string.CHAT_IMAGE) + ")";
        } else if (root.getLastMessage() != null && root.getLastMessage().getEmoticon() != null) {
            return "(이모티콘)";
        } else if (root.getLastMessage() != null && root.getLastMessage().getFile() != null) {
            return "(" + getFragment().getResources().getString(R.string.CHAT_FILE) + ")";
        }

        return "";
    }

    @Bindable
    public boolean isVerify() {
        if (root != null && root.getVerifiedAt() != null) {
            return true;
        }
        return false;
    }

    @Bindable
    public String getMemberCount() {
        if (root != null) {
            // Concatenation with empty strings turns the count into text, e.g. 12 becomes "12".
            return "" + root.getMemberCount() + "";
        }

        return "";
    }


    @Bindable
    public boolean isUnread() {
        // A count of 0 means nothing to show, so getUnreadCount returns "" exactly when this
        // returns false.
        if (root != null && root.getUnreadCount() != 0) {
            return true;
        }
        return false;
    }


    @Bindable
    public String getUnreadCount() {
        if (root != null && root.getUnreadCount() != 0) {
            return "" + root.getUnreadCount();
        }
        return "";
    }


    public Rooms getRoot() {
        return root;
    }

    public void setRoot(Rooms root) {
        this.root = root;
        // refresh every binding that depends on the root room
        notifyPropertyChanged(BR.emptyRoot);
        notifyPropertyChanged(BR.rootName);
        notifyPropertyChanged(BR.rootLastMessage);
        notifyPropertyChanged(BR.verify);
        notifyPropertyChanged(BR.memberCount);
        notifyPropertyChanged(BR.unread);
        notifyPropertyChanged(BR.unreadCount);
        notifyPropertyChanged(BR.rootImage);
    }


    public void goRoot(View view) {

        if (root != null) {
            // With no root set, the tap does nothing.
            getContext().startActivity(ChatActivity.buildIntent(getContext(), root.getId() , root ,root.getName()));
        }
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public boolean isCreatedPermission() {
        return true;
    }
}

/*
 * View model behind the chat room drawer: one adapter turns a mixed list of models into item rows,
 * and bindable getters expose the current room's title, tags, image, pinned notice and star state
 * to the layout. The room is set through setRoom, which re-notifies every room-derived property,
 * while live state and the push toggle arrive through their own setters. Click handlers start
 * other screens or call the server: leaving the room, and starring or unstarring it. Starring
 * changes local state and the shared StaticClass.star_data list before the request, and undoStar
 * rolls it back if the request fails.
 */
package chat.friendsapp.qtalk.vms;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.ChatFrozenActivity;
import chat.friendsapp.qtalk.activity.CreateAdActivity;
import chat.friendsapp.qtalk.activity.EditRoomActivity;
import chat.friendsapp.qtalk.activity.LiveActivity;
import chat.friendsapp.qtalk.activity.NoticeActivity;
import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.fragment.ChatDrawerFragment;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.DrawerItem;
import chat.friendsapp.qtalk.model.ImageFile;
import chat.friendsapp.qtalk.model.Me;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.NormalFile;
import chat.friendsapp.qtalk.model.NoticeRooms;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.item.DrawerImageItemVM;
import chat.friendsapp.qtalk.vms.item.DrawerLiveItemVM;
import chat.friendsapp.qtalk.vms.item.DrawerNoticeItemVM;
import chat.friendsapp.qtalk.vms.item.DrawerPinkLineItemVM;
import chat.friendsapp.qtalk.vms.item.DrawerProfileItemVM;
import chat.friendsapp.qtalk.vms.item.DrawerTitleItemVM;
import chat.friendsapp.qtalk.vms.item.DrawerUserItemVM;
import chat.friendsapp.qtalk.vms.item.FileListItemVM;
import chat.friendsapp.qtalk.vms.item.ParentRoomItemVM;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatDrawerFragmentVM extends FragmentVM {
    /**
     * Push-notification state shown in the drawer; it only changes through setToggle, never from
     * togglePush itself.
     */
    private boolean toggle = false;
    /**
     * Room whose details the drawer shows; null until setRoom is called, and the getters fall back
     * to empty values meanwhile.
     */
    private Rooms room;
    /**
     * Mirrors room.star_check as 1 for starred and 0 for not, kept in step by star() and
     * undoStar().
     */
    public int star_check = 0;

    public ChatDrawerFragmentVM(Fragment fragment, @Nullable Bundle savedInstanceState) {
        super(fragment, savedInstanceState);
        // Both overrides below test item types in the same order, so each model gets a layout and
        // an item view model that match; keep the two chains in step when adding a type.
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                if (item instanceof DrawerItem) {
                    DrawerItem drawerItem = (DrawerItem) item;
                    if (drawerItem.getType().equals("live")) {
                        // A DrawerItem is split by its type string: "live" gets the live row,
                        // anything else the title row.
                        binding.setVariable(BR.vm, new DrawerLiveItemVM(getFragment(), savedInstanceState, drawerItem));
                    } else {
                        binding.setVariable(BR.vm, new DrawerTitleItemVM(getFragment(), savedInstanceState, drawerItem));
                    }
                } else if (item instanceof Member) {
                    binding.setVariable(BR.vm, new DrawerUserItemVM(getFragment(), savedInstanceState, (Member) item));
                } else if (item instanceof SpaceItem) {
                    binding.setVariable(BR.vm, new DrawerPinkLineItemVM(getFragment(), savedInstanceState));
                } else if (item instanceof NormalFile) {
                    binding.setVariable(BR.vm, new FileListItemVM((BaseActivity) getFragment().getActivity(), savedInstanceState, (NormalFile) item));
                } else if (item instanceof ImageFile) {
                    binding.setVariable(BR.vm, new DrawerImageItemVM(getFragment(), savedInstanceState, (ImageFile) item));
                } else if (item instanceof Rooms) {
                    // Reads the room field at bind time, so parent-room rows get whatever room
                    // setRoom last stored.
                    binding.setVariable(BR.vm, new ParentRoomItemVM(getFragment(), savedInstanceState, (Rooms) item, room));
                } else if (item instanceof NoticeRooms) {
                    binding.setVariable(BR.vm, new DrawerNoticeItemVM(getFragment(), savedInstanceState, (NoticeRooms) item));
                } else {
                    // Any item that matches no earlier type is cast to Me and shown as the profile
                    // row.
                    binding.setVariable(BR.vm, new DrawerProfileItemVM(getFragment(), savedInstanceState, (Me) item));
                }
            }

            @Override
            protected int selectViewLayoutType(BaseModel item) {
                if (item instanceof DrawerItem) {
                    if (((DrawerItem) item).getType().equals("live")) {
                        return R.layout.item_drawer_live;
                    } else {
                        return R.layout.item_drawer_title;
                    }
                } else if (item instanceof Member) {
                    return R.layout.item_drawer_user;
                } else if (item instanceof SpaceItem) {
                    return R.layout.item_drawer_pink_line;
                } else if (item instanceof NormalFile) {
                    return R.layout.item_file_list;
                } else if (item instanceof ImageFile) {
                    return R.layout.item_drawer_image;
                } else if (item instanceof Rooms) {
                    return R.layout.item_parent_room;
                } else if (item instanceof NoticeRooms) {
                    return R.layout.item_drawer_notice;
                } else {
                    return R.layout.item_drawer_profile;
                }
            }
        };
    }

    /**
     * Live state from setLive; isLive() hides it from owners.
     */
    private boolean isLive = false;
    /**
     * Declared after the constructor but has no initializer, so the value assigned in the
     * constructor stays.
     */
    private BindingRecyclerViewAdapter<BaseModel> adapter;

    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a new vertical layout manager on each call, because one LayoutManager can be
        // attached to only one RecyclerView.
        return new LinearLayoutManager(getFragment().getContext(), LinearLayoutManager.VERTICAL, false);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setData(List<BaseModel> list) {
        if (adapter != null)
            adapter.setDataNotifyItemRangeChanged(list);
    }

    public void setToggle(boolean toggle) {
        this.toggle = toggle;
        notifyPropertyChanged(BR.toggle);
    }

    @Bindable
    public boolean isToggle() {
        return toggle;
    }

    /**
     * Requests the opposite of the current toggle; the displayed value only changes when the
     * fragment later calls setToggle.
     */
    public void togglePush(View view) {
        ((ChatDrawerFragment) getFragment()).putNotification(!toggle);
    }

    public void editRoom(View view) {
        // The result comes back to the host activity's onActivityResult under request code 3000.
        Objects.requireNonNull(getFragment().getActivity()).startActivityForResult(EditRoomActivity.buildIntent(getContext(), false, room.getId()), 3000);
    }

    /**
     * Notifies every bindable derived from the room so the layout re-reads them all; owner and
     * live are not notified here.
     */
    public void setRoom(Rooms room) {
        this.room = room;
        notifyPropertyChanged(BR.roomTitle);
        notifyPropertyChanged(BR.tags);
        notifyPropertyChanged(BR.image);
        notifyPropertyChanged(BR.emptyImage);
        notifyPropertyChanged(BR.showNotice);
        notifyPropertyChanged(BR.noticeText);
        notifyPropertyChanged(BR.imageresourcestar);
    }

    @Bindable
    public String getRoomTitle() {
        if (room != null && room.getName() != null) {
            return room.getName();
        } else {
            return "";
        }
    }

    @Bindable
    public String getTags() {
        // Empty string when there is no room, no tag list or an empty list.
        if (null == room || null == room.getTags() || room.getTags().size() == 0) {
            return "";
        } else {
            String tag = "";
            // Each tag gets a leading "#" and a trailing space, e.g. tags ["a", "b"] give "#a #b
            // ".
            for (int i = 0; i < room.getTags().size(); i++) {
                tag += "#" + room.getTags().get(i) + " ";
            }
            return tag;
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
    public boolean isOwner() {
        Member me = ApplicationInfoManager.getInstance().getMemberMe();
        // Owner status comes from the signed-in member held by ApplicationInfoManager, not from
        // the room field.
        return me != null && me.isOwner();
    }

    @Bindable
    public boolean isEmptyImage() {
        return room == null || room.getImage() == null || room.getImage().equals("");
    }

    public void leaveRoom(View view) {
        // Uses the room id selected in ApplicationInfoManager rather than the room field; an empty
        // id sends nothing.
        String roomId = ApplicationInfoManager.getInstance().getSelectRoom();
        if (!roomId.equals("")) {
            RestfulAdapter.getInstance().getNeedTokenApiService().deleteMemberForLeave(roomId).enqueue(new Callback<ResponseError>() {
                @Override
                public void onResponse(Call<ResponseError> call, Response<ResponseError> response) {
                    // Only 204 counts as success and closes the host activity; every other status
                    // is handled as an error.
                    if (response.code() == 204) {
                        Objects.requireNonNull(getFragment().getActivity()).finish();
                        Log.e("drawerFragmentVM :: ", "leaveRoom Success");
                    } else {
                        try {
                            if (response.errorBody() != null) {
                                // The error body is read once into a JSONObject, then re-parsed by
                                // Gson into ResponseError so its message can be shown as a toast;
                                // any parse or read error is only printed.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());

                                JsonParser parser = new JsonParser();
                                JsonElement element = parser.parse(jsonObject.toString());
                                Gson gson = new Gson();
                                ResponseError responseError = gson.fromJson(element, ResponseError.class);
                                Toast.makeText(getContext(), responseError.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Log.e("drawerFragmentVM :: ", "leaveRoom fail");
                    }
                }

                @Override
                public void onFailure(Call<ResponseError> call, Throwable t) {
                    Log.e("drawerFragmentVM :: ", "leaveRoom failure");
                }
            });
        }
    }

    @Bindable
    public boolean isShowNotice() {
        // Visible only when a pinned message with non-null text exists; showNotice below needs
        // only the pinned message.
        return room != null && room.getPinnedMessage() != null && room.getPinnedMessage().getText() != null;
    }

    public void showNotice(View view) {
        if (room != null && room.getPinnedMessage() != null) {
            getContext().startActivity(NoticeActivity.buildIntent(getContext(), room));
        }
    }

    @Bindable
    public String getNoticeText() {
        // Can still return null when the pinned message exists but has no text.
        if (room != null && room.getPinnedMessage() != null) {
            return room.getPinnedMessage().getText();
        } else {
            return "";
        }
    }

    public void goFreezing(View view) {
        if (room != null) {
            getFragment().startActivity(ChatFrozenActivity.buildIntent(getContext(), room));
        }
    }

    /**
     * Puts back the star state that star() changed before the server refused it, if the same room
     * is still shown in that state.
     */
    private void undoStar(String room_id, boolean starred) {
        // Skips the rollback when the drawer now shows a different room or the star state has
        // already moved on, so a late reply cannot overwrite a newer change.
        if (room == null || !room_id.equals(room.getId()) || room.star_check != starred) return;
        if (starred) {
            star_check = 0;
            room.star_check = false;
            // Removes only the first entry with this room id from the shared starred list.
            for (int i = 0; i < StaticClass.star_data.size(); i++) {
                if (room_id.equals(StaticClass.star_data.get(i).getId())) {
                    StaticClass.star_data.remove(i);
                    break;
                }
            }
        } else {
            star_check = 1;
            room.star_check = true;
            StaticClass.star_data.add(room);
        }
        notifyPropertyChanged(BR.imageresourcestar);
    }

    /**
     * Local star state has already been changed by star(); a failed request rolls it back.
     */
    public void reqStar(String room_id) {
        RestfulAdapter.getInstance().getNeedTokenApiService().requestStar(room_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> res) {
                // Any non-2xx status undoes the local star; the log branches below change nothing.
                // A 2xx other than 200 keeps the star and logs through the last branch.
                if (!res.isSuccessful()) undoStar(room_id, true);
                Log.d("star_dev", "res>>" + res.body());
                if (res.code() == 200 && res.body() != null) {
                    Log.d("star_dev", "ok result");
                } else if (res.code() == 403) {
                    Log.d("star_dev", "403 result");

                } else if (res.code() == 404) {
                    Log.d("star_dev", "404 result");

                } else {
                    Log.d("star_dev", "error result");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("star_dev : ", "request failure");
                // A network failure undoes the local star too; true says the room was starred by
                // star().
                undoStar(room_id, true);
            }
        });
    }

    public void deleteStar(String room_id) {
        RestfulAdapter.getInstance().getNeedTokenApiService().deleteStar(room_id).enqueue(new Callback<ResponseError>() {
            @Override
            public void onResponse(Call<ResponseError> call, Response<ResponseError> res) {
                // Same as reqStar, but false says star() had just unstarred the room, so the
                // rollback stars it again.
                if (!res.isSuccessful()) undoStar(room_id, false);
                Log.d("star_dev", "res>>" + res.body());
                if (res.code() == 200 && res.body() != null) {
                    Log.d("star_dev", "ok result");
                } else if (res.code() == 403) {
                    Log.d("star_dev", "403 result");

                } else if (res.code() == 404) {
                    Log.d("star_dev", "404 result");

                } else {
                    Log.d("star_dev", "error result");
                }
            }

            @Override
            public void onFailure(Call<ResponseError> call, Throwable t) {
                Log.e("star_dev : ", "request failure");
                undoStar(room_id, false);
            }
        });
    }

    /**
     * Local state and the shared StaticClass.star_data list change at once, before the server
     * replies; the request's callback calls undoStar if it fails.
     */
    public void star(View view) {
        // Starred rooms are unstarred and dropped from the shared list; unstarred rooms are
        // starred and appended to it.
        if (room.star_check) {
            star_check = 0;
            room.star_check = false;
            deleteStar(room.getId());
            for (int i = 0; i < StaticClass.star_data.size(); i++) {
                if (room.getId().equals(StaticClass.star_data.get(i).getId())) {
                    StaticClass.star_data.remove(i);
                    break;
                }
            }
        } else {
            star_check = 1;
            room.star_check = true;
            reqStar(room.getId());
            StaticClass.star_data.add(room);
        }
        // Refreshes the star icon right away so the tap shows before the server answers.
        notifyPropertyChanged(BR.imageresourcestar);
    }

    @Bindable
    public int getImageresourcestar() {
        // A filled star when the room is starred, an empty one otherwise or with no room.
        if (room != null && room.star_check) {
            return R.drawable.icon_star_filled;
        } else {
            return R.drawable.icon_star_empty;
        }
    }

    public void showEventList(View view) {

        // Opens the selected room's event list page in an external app through a chooser, passing
        // the room id and the current user's id as query parameters.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String roomid = ApplicationInfoManager.getInstance().getSelectRoom();
        String url = "https://events.example/room/" + roomid + "/events";
        intent.setData(Uri.parse(url + "?zztalk_room=" + roomid + "&zztalk_user=" + ApplicationInfoManager.getInstance().getUser().getId()));
        Intent chooser = Intent.createChooser(intent, "");
        Objects.requireNonNull(getFragment().getActivity()).startActivity(chooser);
    }

    public void createEvent(View view) {
        // Same as showEventList but opens the event-creation page for the selected room.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String roomid = ApplicationInfoManager.getInstance().getSelectRoom();
        String url = "https://events.example/room/" + roomid + "/create";
        intent.setData(Uri.parse(url + "?zztalk_room=" + roomid + "&zztalk_user=" + ApplicationInfoManager.getInstance().getUser().getId()));
        Intent chooser = Intent.createChooser(intent, "");
        Objects.requireNonNull(getFragment().getActivity()).startActivity(chooser);
    }

    public void goAd(View view) {
        // When the current room already has an ad, a confirmation dialog comes first and only its
        // positive button goes on to createAd; otherwise createAd runs at once.
        if (ApplicationInfoManager.getInstance().isHasCurrentRoomAd()) {
            new MaterialDialog.Builder(Objects.requireNonNull(getFragment().getActivity()))
                    .content("\uc0c8 \uad11\uace0\ub97c \uac8c\uc2dc\ud558\uba74 \uae30\uc874 \uad11\uace0\ub294 \uc0ad\uc81c\ub429\ub2c8\ub2e4.")
                    .positiveText("\ud655\uc778")
                    .negativeText("\ucde8\uc18c")
                    .canceledOnTouchOutside(false)
                    .positiveColorRes(R.color.primaryRed)
                    .negativeColorRes(R.color.primaryDark)
                    .onPositive((dialog, which) -> {
                        createAd();
                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> {
                        dialog.dismiss();
                    })
                    .show();
        } else {
            createAd();
        }
    }

    private void createAd() {
        // Does nothing until a room has been set, since the ad screen needs the room id.
        if (room != null)
            getContext().startActivity(CreateAdActivity.buildIntent(getContext(), room.getId()));
    }

    public void showLive(View view) {
        getContext().startActivity(LiveActivity.buildIntent(getContext(), room));
    }

    @Bindable
    public boolean isLive() {
        // Owners never see the live entry, whatever the stored flag says.
        if (isOwner()) {
            return false;
        }
        return isLive;
    }

    public void setLive(boolean islive) {
        isLive = islive;
        notifyPropertyChanged(BR.live);
        // Owner is notified along with live because isLive() depends on isOwner().
        notifyPropertyChanged(BR.owner);
    }
}

/*
 * Shows the side drawer for one chat room. onCreateView reads the room, the current user, the
 * members, the image and file messages and an optional parent room from the arguments, then binds
 * a new view model. onViewCreated turns these into one flat list of rows and hands it to the view
 * model. The notification switch is written from three places: the server's reply in
 * initNotification, the OneSignal tags read in onViewCreated, and the server's reply in
 * putNotification. Whichever of these answers last sets the switch, and onCreateView must run
 * first because it sets every field the others read.
 */
package chat.friendsapp.qtalk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.FragmentChatDrawerBinding;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.DrawerItem;
import chat.friendsapp.qtalk.model.ImageFile;
import chat.friendsapp.qtalk.model.Me;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.NormalFile;
import chat.friendsapp.qtalk.model.Notification;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.ChatDrawerFragmentVM;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatDrawerFragment extends Fragment {
    private FragmentChatDrawerBinding binding;
    private ChatDrawerFragmentVM vm;
    private User user;
    private Rooms room;
    private List<Member> members;
    private List<Message> files;
    private List<Message> images;
    private Rooms parent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments bundle and the room are used without null checks: room.star_check is read
        // just below and room.getId() in onViewCreated, so both must be present.
        user = (User)getArguments().getSerializable("user");

        room = (Rooms)getArguments().getSerializable("room");
        // The members list is stored in the arguments under "users", not "members".
        members = (List<Member>)getArguments().getSerializable("users");
        files = (List<Message>)getArguments().getSerializable("fileList");
        images = (List<Message>)getArguments().getSerializable("imageList");
        parent = (Rooms) getArguments().getSerializable("parent");

        if(room.star_check == true)
            Log.d("jdoe_star","star checked,,,,");
        else
            Log.d("jdoe_star","star no checked,,,,");

        // Missing file or image lists become empty lists, so the section headers built later
        // always get a non-null list.
        if(files == null)
            files = new ArrayList<>();
        if(images == null)
            images = new ArrayList<>();

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_chat_drawer, container, false);

        // The view model is created before initNotification runs, and the callbacks also check vm
        // for null before using it.
        vm = new ChatDrawerFragmentVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);

        initNotification();
        return binding.getRoot();
    }

    /**
     * Asks the server whether notifications are on for this room, then sets the switch and the
     * device's push tag to match. Only a failed call is logged; a non-2xx reply is dropped.
     */
    private void initNotification() {
        if (room != null) {
            RestfulAdapter.getInstance().getNeedTokenApiService().isNotification(room.getId()).enqueue(new Callback<Notification>() {
                @Override
                public void onResponse(Call<Notification> call, Response<Notification> response) {
                    Notification noti = response.body();
                    // Retrofit gives a null body on non-2xx responses, so the toggle and the
                    // device's "room:<id>" push tag are left unchanged then.
                    if (noti != null && vm != null) {
                        vm.setToggle(noti.isNotification());
                        CommonUtils.getInstance().togglePushForRoom(room, noti.isNotification());
                    }
                }

                @Override
                public void onFailure(Call<Notification> call, Throwable t) {
                    Log.e("ChatActivity :: ", "initNotification failure");
                }
            });

        }
    }

    /**
     * Sends {"notification": toggle}. The switch and the device's "room:<id>" push tag then follow
     * the server's reply, not the requested value.
     */
    public void putNotification(boolean toggle) {
        if (room != null) {
            HashMap<String, Boolean> params = new HashMap<>();
            params.put("notification", toggle);
            RestfulAdapter.getInstance().getNeedTokenApiService().putNotification(room.getId(), params).enqueue(new Callback<Notification>() {
                @Override
                public void onResponse(Call<Notification> call, Response<Notification> response) {
                    Notification noti = response.body();
                    if (noti != null && vm != null) {
                        vm.setToggle(noti.isNotification());
                        CommonUtils.getInstance().togglePushForRoom(room, noti.isNotification());
                    }
                }

                @Override
                public void onFailure(Call<Notification> call, Throwable t) {
                    Log.e("ChatActivity :: ", "putNotification failure");
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<BaseModel> list = new ArrayList<>();

        // The parent room and a spacer lead the drawer only for a room that is not private and has
        // a parent.
        if (parent != null && room != null && !room.isPrivate()) {
            list.add(parent);
            list.add(new SpaceItem());
        }

        // The current user's row always follows, then a spacer and the "live" row, whatever the
        // arguments hold.
        list.add(new Me(user));

        list.add(new SpaceItem());
        DrawerItem gallery = new DrawerItem("live", "live");
        // The live row gets both the room id and the room object.
        gallery.setRoom(room.getId());
        gallery.setObjectRoom(room);
        list.add(gallery);

        // The image, file and member sections appear only when the members list is non-empty.
        // Otherwise the drawer ends at the live row, even when images or files exist.
        if (members != null && members.size() != 0) {

            list.add(new SpaceItem());

            //이미지 섹션 헤더 아이템 추가
            DrawerItem images_drawer = new DrawerItem("image", getResources().getString(R.string.CHAT_IMAGE), images);
            list.add(images_drawer);

            //이미지 추가
            if (images != null && images.size() != 0) {
                List<ImageFile> imageFiles = new ArrayList<>();
                // The break at i == 2 caps the preview at three. With five images, i = 0, 1 and 2
                // are added and then the loop stops, and all three go into a single ImageFile row.
                for (int i = 0; i < images.size(); i++) {
                    imageFiles.add(new ImageFile(images.get(i).getImage(), images.get(i).getImage()));
                    if (i == 2)
                        break;
                }
                list.add(new ImageFile(imageFiles));
            }

            list.add(new SpaceItem());

            //파일 섹션 추가
            DrawerItem files_drawer = new DrawerItem("file", getResources().getString(R.string.CHAT_FILE), files);
            list.add(files_drawer);

            //파일 추가
            if (files != null && files.size() != 0) {
                // Each file gets its own row, again stopping after the third, at i == 2.
                for (int i = 0; i < files.size(); i++) {
                    list.add(new NormalFile(files.get(i).getFile().getName(), files.get(i).getFile().getUrl()));
                    if (i == 2)
                        break;
                }
            }
            list.add(new SpaceItem());
            //사용자 추가
            DrawerItem members_drawer = new DrawerItem(members, "user", getResources().getString(R.string.CHATSIDE_MEMBER));
            list.add(members_drawer);

            // A Member wrapping a User built from the literal "chatAddedUser" sits between the
            // header and the real members.
            list.add(new Member(new User("chatAddedUser")));

            // With five members, rows 0 to 2 are added; with two, both are added by addAll.
            if (members.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    list.add(members.get(i));
                }

            } else {
                list.addAll(members);
            }

        }

        vm.setData(list);
        vm.setRoom(room);

        // JSONObject.getString throws JSONException when the key is absent, so a missing
        // "room:<id>" tag ends in the catch and leaves the switch as it was. This handler can only
        // turn the switch on.
        OneSignal.getTags(new OneSignal.GetTagsHandler() {
            @Override
            public void tagsAvailable(JSONObject tags) {
                String key = "room:" + room.getId();
                if(tags!=null) {
                    try {
                        if(tags.getString(key)!=null){
                            vm.setToggle(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    /**
     * Replaces the room the view model shows. Before onCreateView has run, vm is null and the call
     * does nothing.
     */
    public void updateNotice(Rooms room){
        if(vm != null){
            vm.setRoom(room);
        }
    }

    /**
     * Passes the live state to the view model; like updateNotice, it is ignored until the view
     * model exists.
     */
    public void setLive(boolean isLive){
        if(vm != null){
            vm.setLive(isLive);
        }
    }
}

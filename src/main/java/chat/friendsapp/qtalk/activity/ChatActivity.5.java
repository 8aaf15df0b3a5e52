package chat.friendsapp.qtalk.activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.databinding.ActivityChatBinding;
import chat.friendsapp.qtalk.fragment.ChatDrawerFragment;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.TTS2;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.ChatActivityVM;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends KeyboardEventActivity {


    //Databinding
    private ActivityChatBinding binding;


    /**
     * 메시지 list를 맨 아래로 스크롤 했는지 여부
     */
    private boolean endOfList = true;

    /**
     * 현재 채팅방의 정보
     */
    private Rooms room;
    private Rooms parentRoom;
    private String roomId;

    /**
     * 현재 채팅방에 참여하고 있는 멤버정보
     */
    private List<Member> memberList;
    private List<Message> uploadFileList;
    private List<Message> uploadImageList;

    private boolean initFile = false;
    private boolean initImage = false;
    private boolean initParentRoom = false;

    private boolean initMember = false;
    private boolean isInitDrawer = false;

    private boolean initRoom=false;

    private String lastMineMessageId = "";

    private DrawerLayout drawerLayout;
    private ChatDrawerFragment drawerFragment;

    private boolean inLive = false;

    private ChatActivityVM vm;


    private void initRoom() {

        // A null or empty room id cannot be loaded, so the screen closes at once.
        if (roomId != null && !roomId.equals("")) {
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(this.roomId).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    room = response.body();
                    if (null != room) {
                        initRoom=true;
                        StaticClass.room=room;
                        // Marks the room as starred if its id appears in the starred list.
                        for(int i=0;i<StaticClass.star_data.size();i++){
                            if(!room.getId().equals(StaticClass.star_data.get(i).getId())){
                                continue;
                            }else{
                                room.star_check=true;
                                break;
                            }

                        }
                        // Stored notice state has the form "false:...:notice:<text>" once
                        // dismissed. A dismissed notice is reopened only when the pinned text
                        // differs from the stored text. The value must contain ":notice:" or
                        // indexing [1] throws.
                        if(SharedPreferenceManager.getInstance().getNoticeState(getApplicationContext(),room.getId()).startsWith("false:")){
                            if(SharedPreferenceManager.getInstance().getNoticeState(getApplicationContext(),room.getId()).split(":notice:")[1] == null){

                            }else if(room.getPinnedMessage() == null || SharedPreferenceManager.getInstance().getNoticeState(getApplicationContext(),room.getId()).split(":notice:")[1].equals(room.getPinnedMessage().getText())){

                            }else{
                                SharedPreferenceManager.getInstance().setNoticeState(getApplicationContext(),room.getId(),true,room.getPinnedMessage().getText());
                            }

                        }else{
                            // A notice not marked dismissed is set visible whenever a pinned
                            // message exists.
                            if(room.getPinnedMessage() != null) {
                                SharedPreferenceManager.getInstance().setNoticeState(getApplicationContext(), room.getId(), true, room.getPinnedMessage().getText());
                            }else{

                            }
                        }

                        vm.setRoom(room);
                        if (room.getOwner() != null) {
                            ApplicationInfoManager.getInstance().setCurrentRoomOwner(room.getOwner().getUser().getId());
                        }


                        //왼쪽 메뉴 세팅

                        if (drawerFragment == null) {
                            initUploadFileData();
                            initUploadImageData();
                            initParentRoom();
                        } else {
                            refreshFragment();
                            updateDrawerNotice(room);
                        }

                    } else {
                        Log.e("ChatAc : ", " initRoom response null");
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Rooms> call, Throwable t) {
                    Log.e("ChatAc : ", " initRoom failure");
                }
            });
        } else {
            Toast.makeText(ChatActivity.this, getResources().getString(R.string.AOS_NOT_FOUND_ROOM), Toast.LENGTH_SHORT).show();
            finish();
        }

    }


    //스레드방인 경우 부모방의 정보를 가져온다
    private void initParentRoom() {
        // Only thread rooms have a parent. Other rooms mark this step done at once so the drawer
        // gate is not blocked.
        if (room.getParent() != null) {
            final String roomId = room.getParent().getId();
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    parentRoom = response.body();
                    initParentRoom = true;
                    initDrawer();
                }

                @Override
                public void onFailure(Call<Rooms> call, Throwable t) {
                    Log.e("ChatActivity :: ", "initParentRoom failure");
                }
            });
        } else {
            initParentRoom = true;
            initDrawer();
        }
    }

    private void initUploadImageData() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMessagesForQuery(roomId, "image").enqueue(new Callback<List<Message>>() {
            @Override
            public void onResponse(Call<List<Message>> call, Response<List<Message>> response) {
                uploadImageList = response.body();
                initImage = true;
                initDrawer();
            }

            @Override
            public void onFailure(Call<List<Message>> call, Throwable t) {
                Log.e("ChatActivity :: ", "imageData failure");
            }
        });

    }

    private void initUploadFileData() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMessagesForQuery(roomId, "file").enqueue(new Callback<List<Message>>() {
            @Override
            public void onResponse(Call<List<Message>> call, Response<List<Message>> response) {
                uploadFileList = response.body();
                initFile = true;
                initDrawer();
            }

            @Override
            public void onFailure(Call<List<Message>> call, Throwable t) {
                Log.e("ChatActivity :: ", "fileData failure");
            }
        });
    }


    private void refreshFragment() {
        // Runs only when both members and room have been reloaded since the last refresh. Both
        // flags are reset below so the next refresh waits for fresh data again.
        if (drawerFragment != null && initMember && initRoom) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.detach(drawerFragment);
            Bundle bundle = new Bundle();
            if (parentRoom != null) {
                bundle.putSerializable("parent", parentRoom);
            }
            bundle.putSerializable("user", ApplicationInfoManager.getInstance().getUser());
            bundle.putSerializable("room", room);
            if (null != uploadFileList) {
                bundle.putSerializable("fileList", (Serializable) uploadFileList);
            }
            if (null != uploadImageList) {
                bundle.putSerializable("imageList", (Serializable) uploadImageList);
            }

            // memberList is copied into a new ArrayList so the Serializable cast holds and the
            // bundle does not share the live list. memberList must be non-null here.
            List<Member> users = new ArrayList<>();
            users.addAll(memberList);
            bundle.putSerializable("users", (Serializable) users);
            // The existing arguments Bundle is refilled in place. Detach and attach then rebuild
            // the fragment's view so it reads the new values.
            if (drawerFragment.getArguments() != null) {
                drawerFragment.getArguments().clear();
                drawerFragment.getArguments().putAll(bundle);
            } else {
                drawerFragment.setArguments(bundle);
            }

            ft.attach(drawerFragment);
            ft.commit();
            initMember = false;
            initRoom=false;
        }
    }


    private void initDrawer() {

        // This is the join point for four async loads. Each callback calls here, and only the last
        // one to arrive builds the drawer. A failed load leaves its flag false, so the drawer is
        // not built. isInitDrawer keeps this to a single run.
        if (initFile && initImage && initMember && initParentRoom && !isInitDrawer) {

            if (drawerFragment == null) {
                drawerFragment = new ChatDrawerFragment();
            }

            drawerLayout = binding.chatRootView;

            Bundle bundle = new Bundle();
            if (parentRoom != null) {
                bundle.putSerializable("parent", parentRoom);
            }
            bundle.putSerializable("user", ApplicationInfoManager.getInstance().getUser());
            bundle.putSerializable("room", room);
            if (null != uploadFileList) {
                bundle.putSerializable("fileList", (Serializable) uploadFileList);
            }
            if (null != uploadImageList) {
                bundle.putSerializable("imageList", (Serializable) uploadImageList);
            }

            final List<Member> users = new ArrayList<>();
            users.addAll(memberList);
            bundle.putSerializable("users", (Serializable) users);
            drawerFragment.setArguments(bundle);
            // This callback can arrive after the activity state is saved. commitAllowingStateLoss
            // avoids the IllegalStateException a plain commit would throw, at the cost of losing
            // this add on restore.
            getSupportFragmentManager().beginTransaction().add(R.id.customerDrawerContainer, drawerFragment).commitAllowingStateLoss();

            isInitDrawer = true;
            initFile = false;
            initImage = false;
            initMember = false;
            // The inLive request is honoured once, right after the drawer first appears. It is
            // then cleared so the live screen is not reopened.
            inLive = getIntent().getBooleanExtra("inLive", false);
            if (inLive && room != null) {
                startActivity(LiveActivity.buildIntent(getApplicationContext(), room));
                inLive = false;
            }


        }
    }

    //현재 시각이 채팅 금지 시간(freezing hours)에 해당하는지 확인한다
    public boolean checkFreezing() {
        // Freezing hours are converted one by one and sorted because the binary search below is
        // only valid on a sorted array. Elements must be Integers or the cast throws. With a null
        // or empty list, chatting is never frozen.
        if (room != null && room.getFreezingHours() != null && room.getFreezingHours().size() != 0) {
            List<Integer> freezing = new ArrayList<>();
            for (int i = 0; i < room.getFreezingHours().size(); i++) {
                int sp = CommonUtils.getInstance().convertSeoulTimeZone((Integer) room.getFreezingHours().get(i));
                freezing.add(sp);
            }

            Integer[] mFreezing = new Integer[freezing.size()];
            mFreezing = freezing.toArray(mFreezing);
            Arrays.sort(mFreezing);

            // For example, with converted hours sorted to [2, 3, 23], current hour 3 gives index 1
            // (frozen), while hour 4 gives a negative insertion point (not frozen).
            return Arrays.binarySearch(mFreezing, Integer.valueOf(CommonUtils.getInstance().getCurrentHour())) >= 0;

        } else {
            return false;
        }
    }

    public void sendMessage2(final String msg, List<TTS2> tts) {

        final User me = ApplicationInfoManager.getInstance().getUser();
        // A date line is added when the last shown message is from another day than today. This
        // needs more than one item and a Message as the last item. A missing createdAt counts as
        // now, so it adds no line.
        if (vm != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1 && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof Message) {
            Message lastItem = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);
            final String time = lastItem.getCreatedAt() == null ? CommonUtils.getInstance().getCurrentTime() : lastItem.getCreatedAt();
            if (!CommonUtils.getInstance().getTZFormatToDay(time).equals(CommonUtils.getInstance().getTZFormatToDay(CommonUtils.getInstance().getCurrentTime()))) {
                DateLine dateLine = new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(CommonUtils.getInstance().getCurrentTime()));
                vm.setData(dateLine);
            }
        }
        if (vm != null) {
            vm.setSelectedEmoticon(false);
            vm.setViewSelectType(false);
            final Message sendMessage;

            // Emoticon messages get no local createdAt. The next send therefore treats them as
            // sent now when checking for a date line.
            if (vm.getOriginEmoticon() != null) {
                sendMessage = new Message(me, msg, vm.getOriginEmoticon());
                vm.setData(sendMessage);
                String emoticonId = vm.getOriginEmoticon().getId();
            } else {
                sendMessage = new Message(me, msg, tts);
                sendMessage.setCreatedAt(CommonUtils.getInstance().getCurrentTime());
                // The message is shown before the server replies. Its server id is filled in later
                // by changeLastMessage.
                vm.setData(sendMessage);
            }

            // Auto-scroll happens only if the user was already at the bottom, so reading older
            // messages is not interrupted.
            if (endOfList) {
                scrollBottom();
            }

            HashMap<String, Object> mapBody = new HashMap<>();
            mapBody.put("room", roomId.toString());
            mapBody.put("text", msg);

            // 서버로 보낼 Body: 문자와 tts 목록
            JsonObject requestBody = new JsonObject();
            // The request body holds room, text and a tts array of {lang, text} objects. tts must
            // be non-null, since it is iterated without a check.
            requestBody.addProperty("room", roomId);
            requestBody.addProperty("text", msg);

            JsonArray tsts = new JsonArray() ;

                for(int i=0;i<tts.size();i++) {
                    JsonObject data = new JsonObject() ;
                    data.addProperty("lang", tts.get(i).getLang());
                    data.addProperty("text", tts.get(i).getText());
                    tsts.add(data);

                }
                mapBody.put("tts", tsts);

            // emoticon을 보낸다면 dictionary에 값을 추가한다.
            if (vm.getOriginEmoticon() != null && vm.getOriginEmoticon().getId() != null) {
                mapBody.put("emoticon", vm.getOriginEmoticon().getId());
                vm.selectEmoticion(null);
            }

            requestBody.add("tts",tsts);

            RestfulAdapter.getInstance().getNeedTokenApiService3().postMessage3(requestBody).enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    Log.d("ehyuk" ,"result > "+response.code());
                    if (response.code() == 200) {
                        Message sm = response.body();

                        if (null != sm && sm.getId() != null) {
                            lastMineMessageId = sm.getId();

                            sendMessage.setId(sm.getId());
                            if (vm != null) {
                                vm.changeLastMessage(sendMessage);
                            }
                        }
                    } else if (response.code() == 403){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                        // A 403 means no permission in this room, so the screen closes.
                        finish();
                    }else if (response.code() == 400){
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());

                                JsonParser parser = new JsonParser();
                                JsonElement element = parser.parse(jObjError.toString());
                                Gson gson3 = new Gson();
                                ResponseError repData = gson3.fromJson(element, ResponseError.class);

                                // Only a 400 whose message contains this fixed text rolls back the
                                // optimistic bubble and puts the text back in the input box. Other
                                // 400s leave the bubble in place.
                                if(repData != null && repData.getMessage() != null && repData.getMessage().contains("지금은 채팅 불가능 시간입니다.")){
                                    binding.messageEditText.setText(msg);
                                    vm.removeLastItem();
                                    Toast.makeText(ChatActivity.this, repData.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                    } else {
                        Log.e("ChatAc : ", "postMessage response null");
                    }
                    //메시지 전송 후에 last read 업데이트
                    callLastRead();
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    Log.e("ChatAc : ", " postMessage failure");
                }
            });
        }
    }

}

package chat.friendsapp.qtalk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityChatBinding;
import chat.friendsapp.qtalk.dialog.NewSTTDialog;
import chat.friendsapp.qtalk.dialog.STTDialog;
import chat.friendsapp.qtalk.fragment.ChatDrawerFragment;
import chat.friendsapp.qtalk.listener.OnRecordVoiceResultListener;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Emoticon;
import chat.friendsapp.qtalk.model.Event;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Notification;
import chat.friendsapp.qtalk.model.RoomAd;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.ChatActivityVM;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.draroria.sdk.RemonCast;
import com.draroria.sdk.data.Room;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends KeyboardEventActivity {

    private Socket socket;
    private Map<String, Emitter.Listener> socketOnListenerMap;
    private ActivityChatBinding binding;
    private ChatActivityVM vm;
    private ChatDrawerFragment drawerFragment;
    private List<chat.friendsapp.qtalk.model.Message> lastCallMessages = new ArrayList<>();
    private RemonCast remonCast;
    private STTDialog sttDialog;
    private NewSTTDialog NewsttDialog;
    private OnRecordVoiceResultListener recordResultListener,
            recordResultListener2;
    /**
     * loaded stays true while the last page looked full, meaning older messages may still be
     * available.
     */
    private boolean loaded = true, initMember = false, initRoom = false, isAlreadyMember = false;
    /**
     * Page size that decides whether more history may exist.
     */
    private int limit = 100;
    private String roomId;
    private Rooms room;
    private Member me;
    /**
     * Default languages for the new speech dialog: Korean source, English target. Being public,
     * they can be changed from outside before the dialog is opened.
     */
    public String src_lang_name = "한국어", dst_key = "en",
            src_lang = "ko-KR";
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            checkLive();
            sendEmptyMessageDelayed(7702, 1000);
        }
    };

    private void checkLive() {
        // Does nothing until the room id is known and the cast client has finished initialising,
        // so early handler ticks are no-ops.
        if (roomId != null && remonCast != null && remonCast.isInitComplete()) {
            remonCast.fetchCasts();
            // A cast named roomId sets live and breaks. Any cast with another name sets not-live,
            // but only until a later match, because the break stops further resets. So [other,
            // match] ends live and [match, other] also ends live.
            remonCast.onFetch((casts) -> {
                for (Room room : casts) {
                    if (!room.getName().equals(roomId)) {
                        if (drawerFragment != null) {
                            drawerFragment.setLive(false);
                        }
                        vm.setLive(false);
                        ApplicationInfoManager.getInstance().setTempLiveId(null);
                    } else {
                        if (drawerFragment != null) {
                            drawerFragment.setLive(true);
                        }
                        vm.setLive(true);
                        ApplicationInfoManager.getInstance().setTempLiveId(room.getId());
                        break;
                    }
                }
                // An empty cast list runs no loop pass, so not-live has to be set here explicitly.
                if (casts.size() == 0) {
                    if (drawerFragment != null) {
                        drawerFragment.setLive(false);
                    }
                    vm.setLive(false);
                    ApplicationInfoManager.getInstance().setTempLiveId(null);
                }
            });
        }
    }

    private void checkRoomAd() {

        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomAd(roomId).enqueue(new Callback<RoomAd>() {
            @Override
            public void onResponse(Call<RoomAd> call, Response<RoomAd> response) {
                // A response with no body, including an error status, is handled like a failure:
                // the room is treated as having no ad.
                RoomAd roomAd = response.body();
                if (roomAd != null) {
                    vm.setEmptyAd(false);
                    ApplicationInfoManager.getInstance().setHasCurrentRoomAd(true);
                    vm.setRoomAd(roomAd);


                } else {
                    vm.setEmptyAd(true);
                    ApplicationInfoManager.getInstance().setHasCurrentRoomAd(false);
                }

            }

            @Override
            public void onFailure(Call<RoomAd> call, Throwable t) {
                Log.e("ChatActivity : ", " checkRoomAd failure");
                vm.setEmptyAd(true);
                ApplicationInfoManager.getInstance().setHasCurrentRoomAd(false);
            }
        });
    }

    private void checkEvent() {
        // Events are looked up by the globally selected room, not roomId.
        String current_room = ApplicationInfoManager.getInstance().getSelectRoom();
        RestfulAdapter.getInstance().getEventServiceApi().getEvents(current_room).enqueue(new Callback<List<Event>>() {
            @Override
            public void onResponse(Call<List<Event>> call, Response<List<Event>> response) {
                List<Event> event = response.body();
                // With no events or on failure the notice visibility is left unchanged.
                if (event != null && event.size() > 0) {
                    binding.eventNotice.setVisibility(View.VISIBLE);
                    setSpinAnimation();
                }
            }

            @Override
            public void onFailure(Call<List<Event>> call, Throwable t) {

            }
        });

    }

    //이벤트 버튼 애니메이션
    private void setSpinAnimation() {
        // spin_in is shared by flipper and flipper4. The five flippers run at 200–350 ms intervals
        // so they don't turn in step.
        Animation spin_in = AnimationUtils.loadAnimation(this,
                R.anim.spin_in);
        Animation spin_out = AnimationUtils.loadAnimation(this,
                R.anim.spin_animation_4);

        Animation spin_out2 = AnimationUtils.loadAnimation(this,
                R.anim.spin_animaition_2);

        Animation spin_in2 = AnimationUtils.loadAnimation(this,
                R.anim.spin_animaiton_3);
        binding.flipper.setInAnimation(spin_in);

        binding.flipper.setFlipInterval(200);
        binding.flipper.startFlipping();


        binding.flipper2.setInAnimation(spin_out2);

        binding.flipper2.setFlipInterval(300);
        binding.flipper2.startFlipping();

        binding.flipper3.setInAnimation(spin_in2);

        binding.flipper3.setFlipInterval(350);
        binding.flipper3.startFlipping();

        binding.flipper4.setInAnimation(spin_in);

        binding.flipper4.setFlipInterval(200);
        binding.flipper4.startFlipping();

        binding.flipper5.setInAnimation(spin_out);

        binding.flipper5.setFlipInterval(250);
        binding.flipper5.startFlipping();


    }

    public boolean isOwner() {
        User u = ApplicationInfoManager.getInstance().getUser();

        // A missing user, or an owner id that differs, gives false.
        if (u != null && u.getId().equals(ApplicationInfoManager.getInstance().getCurrentRoomOwner())) {
            return true;
        }
        return false;

    }


    private void sttPermissionCheck() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (sttDialog != null) {
                    sttDialog.show();
                    sttDialog.recordVoice(ApplicationInfoManager.getInstance().getSTTLanguage());

                } else {
                    // The result listener is bound only when the dialog is first created. A reused
                    // dialog keeps the listener it was built with.
                    sttDialog = new STTDialog(ChatActivity.this, recordResultListener);
                    sttDialog.show();
                    sttDialog.recordVoice(ApplicationInfoManager.getInstance().getSTTLanguage());
                }
            }


            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        };
        // A denied permission does nothing here beyond the denied message shown by TedPermission.
        TedPermission.with(getApplicationContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(new String[]{Manifest.permission.RECORD_AUDIO})
                .check();
    }

    private void NewsttPermissionCheck() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (NewsttDialog != null) {
                    NewsttDialog.show();
                    NewsttDialog.recordVoice(src_lang_name, src_lang, dst_key);

                } else {
                    // Languages passed to the constructor are fixed at creation, but every
                    // recordVoice call passes the current src_lang_name, src_lang and dst_key.
                    NewsttDialog = new NewSTTDialog(ChatActivity.this, recordResultListener2, src_lang, src_lang_name);
                    NewsttDialog.show();
                    NewsttDialog.recordVoice(src_lang_name, src_lang, dst_key);
                }
            }


            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        };
        TedPermission.with(getApplicationContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(new String[]{Manifest.permission.RECORD_AUDIO})
                .check();
    }

    //권한 체크
    private void SpeechPermissionCheck() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                call_speech();
            }


            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        };
        TedPermission.with(getApplicationContext())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(new String[]{Manifest.permission.RECORD_AUDIO})
                .check();
    }

    private void getEmoticons() {
        List<Emoticon> emoticons = ApplicationInfoManager.getInstance().getEmoticons();
        // Emoticons are fetched once and cached in ApplicationInfoManager. After a failure the
        // cache stays null, so the next call tries again.
        if (emoticons == null) {
            RestfulAdapter.getInstance().getServiceApi().getEmoticons().enqueue(new Callback<List<Emoticon>>() {
                @Override
                public void onResponse(Call<List<Emoticon>> call, Response<List<Emoticon>> response) {
                    List<Emoticon> emoticons = response.body();
                    if (emoticons != null) {
                        ApplicationInfoManager.getInstance().setEmoticons(emoticons);

                        // Copied into a List<BaseModel> because a List<Emoticon> cannot be passed
                        // where List<BaseModel> is expected.
                        List<BaseModel> emoticonData = new ArrayList<>();
                        emoticonData.addAll(emoticons);
                        vm.setEmoticonData(emoticonData);
                    }
                }

                @Override
                public void onFailure(Call<List<Emoticon>> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_GET_EMOTICON), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            List<BaseModel> emoticonsData = new ArrayList<>();
            emoticonsData.addAll(emoticons);
            vm.setEmoticonData(emoticonsData);
        }
    }

    private void loadMore() {
        if (lastCallMessages == null || lastCallMessages.size() == 0) return;
        // Uses the entry at index 1 as the paging cursor, so lastCallMessages needs at least two
        // entries. The size check above only rules out an empty list.
        chat.friendsapp.qtalk.model.Message lastMessage = lastCallMessages.get(1);
        // "lt" asks for messages before lastMessage's id, so results are added above the current
        // list.
        RestfulAdapter.getInstance().getNeedTokenApiService().getMessagesLoadMore(roomId, lastMessage.getId(), "lt").enqueue(new Callback<List<chat.friendsapp.qtalk.model.Message>>() {
            @Override
            public void onResponse(Call<List<chat.friendsapp.qtalk.model.Message>> call, Response<List<chat.friendsapp.qtalk.model.Message>> response) {
                List<chat.friendsapp.qtalk.model.Message> messages = response.body();

                if (messages == null || messages.size() == 0) {
                    loaded = false;
                    return;
                }
                Collections.reverse(messages);

                List<BaseModel> backedFormatMessages = new ArrayList<>();
                for (int i = 0; i < messages.size(); i++) {
                    // A DateLine goes before the first message only when the page is shorter than
                    // limit, which is taken to mean no older page exists. For a full page, the
                    // first message's day header is left for the next older page to decide.
                    if (i == 0 && messages.size() != limit) {
                        DateLine dateLine = new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(messages.get(0).getCreatedAt()));
                        backedFormatMessages.add(dateLine);
                    }
                    // Inserts a day header wherever two neighbouring messages fall on different
                    // days. Messages with a null or empty createdAt never start a new header, but
                    // the previous message's createdAt is read without a check.
                    if (i != 0 && messages.get(i) != null && messages.get(i).getCreatedAt() != null && !messages.get(i).getCreatedAt().equals("") && !CommonUtils.getInstance().getTZFormatToDay(messages.get(i - 1).getCreatedAt())
                            .equals(CommonUtils.getInstance().getTZFormatToDay(messages.get(i).getCreatedAt()))) {
                        DateLine dateLine = new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(messages.get(i).getCreatedAt()));
                        backedFormatMessages.add(dateLine);
                    }

                    backedFormatMessages.add(messages.get(i));
                }
                vm.addTopData(backedFormatMessages);

                // The count includes inserted DateLine entries. With limit 100, a full page of 100
                // messages spread over two days gives 101 items and sets loaded to false.
                if (backedFormatMessages.size() == limit) loaded = true;
                else loaded = false;
            }

            @Override
            public void onFailure(Call<List<chat.friendsapp.qtalk.model.Message>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_GET_MESSAGE), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void memberCheck() {
        RestfulAdapter.getInstance().getNeedTokenApiService().putRoomMember(roomId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 204 continues into fetchUser. Any other status, including other
                // successes, stops the join flow without a message.
                if (response.code() == 204) fetchUser();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("MemberAc : ", " memberCheck failure");
            }
        });
    }

    private void enablePush() {
        HashMap<String, Boolean> param = new HashMap<>();
        // Request body is {"notification": true}. The result is only logged, success or not.
        param.put("notification", true);
        RestfulAdapter.getInstance().getNeedTokenApiService().putNotification(roomId, param).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                Log.e("ChatActivity :: ", "enablePush response");
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable t) {
                Log.e("ChatActivity :: ", "enablePush failure");
            }
        });
    }

    private void isJoin() {

        String roomName = "";
        boolean isPrivate = false;
        // The "roomName" extra takes priority. The privacy flag is read only from the serialized
        // "room" extra, so a caller passing only roomName is always treated as public.
        if (getIntent().getStringExtra("roomName") != null) {
            roomName = getIntent().getStringExtra("roomName");
        } else if (getIntent().getSerializableExtra("room") != null) {
            roomName = ((Rooms) getIntent().getSerializableExtra("room")).getName();
            if (((Rooms) getIntent().getSerializableExtra("room")).isPrivate())
                isPrivate = true;
        }
        String rootRoom = getIntent().getStringExtra("rootRoom");
        List<Rooms> rooms = ApplicationInfoManager.getInstance().getMyRooms();

        if (rooms != null && rooms.size() != 0) {
            for (Rooms r : rooms) {
                // Marks the user as an existing member, which later suppresses enablePush.
                if (r.getId().equals(roomId)) {
                    isAlreadyMember = true;
                }
            }
        }

        String currentRootRoom = "";

        if (ApplicationInfoManager.getInstance().getUser() != null && ApplicationInfoManager.getInstance().getUser().getRootRoom() != null
                && ApplicationInfoManager.getInstance().getUser().getRootRoom().getId() != null) {
            currentRootRoom = ApplicationInfoManager.getInstance().getUser().getRootRoom().getId();
        }

        // The confirmation dialog appears only when no rootRoom extra was given, the room is not
        // private and the user has no root room yet. Cancel closes the screen and OK continues
        // into memberCheck.
        if ((rootRoom == null || rootRoom.equals("")) && !isPrivate && !Objects.equals(rootRoom, "push") && (currentRootRoom == null || currentRootRoom.equals(""))) {

            String noticeStr = String.format(getResources().getString(R.string.MAIN_HOME_ROOT_NOTICE), roomName);
            AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);

            builder.setPositiveButton(getResources().getString(R.string.CHATLIST_CONFIRM), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    memberCheck();
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(getResources().getString(R.string.SEARCH_CANCEL), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });

            builder.setMessage(noticeStr);
            builder.show();
        } else {
            memberCheck();
        }
    }

    public void fetchUser() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMe().enqueue(new
                Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        User me = response.body();
                        if (me != null) {
                            // The global user is stored before nextStep so the following steps
                            // read the fresh user.
                            ApplicationInfoManager.getInstance().setUser(me);
                            nextStep();
                            callLastRead();
                            // Push is enabled only on a first join, so existing members keep their
                            // own notification setting.
                            if (!isAlreadyMember)
                                enablePush();

                        } else {
                            Log.e("ChatAc : ", " fetchUser response null");
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Log.e("ChatAc : ", " fetchUser failure");
                    }
                });
    }

    private void callLastRead() {
        RestfulAdapter.getInstance().getNeedTokenApiService().putLastReadAt(roomId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e("ChatActivity : ", "callLastRead - Success");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("ChatActivity : ", "callLastRead - Failed");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the room-scoped globals so other screens don't see this room as selected, owned
        // or joined after it closes.
        ApplicationInfoManager.getInstance().setCurrentRoomOwner("");
        ApplicationInfoManager.getInstance().setSelectRoom("");
        ApplicationInfoManager.getInstance().setMemberMe(null);

        // Sends last-read time once more on leaving, so messages read in this session count as
        // read.
        callLastRead();
        handler.removeMessages(7702);
        if (binding != null) binding.unbind();
        if (socket != null) {
            if (socketOnListenerMap != null) {
                // Each listener recorded in socketOnListenerMap is detached by event name before
                // disconnecting. A listener registered without an entry in the map would stay
                // attached.
                Iterator<String> eventIterator = socketOnListenerMap.keySet().iterator();
                while (eventIterator.hasNext()) {
                    String event = eventIterator.next();
                    socket.off(event, socketOnListenerMap.get(event));
                }
            }
            socket.disconnect();
        }

    }

    /**
     * Starts the room screen only after membership and the user are confirmed.
     */
    private void nextStep() {
        initMember();
        getMemberMe();
        initRoom();
        getMessages();
        initSocket();
    }

    private void getMemberMe() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomMemberMe(roomId).enqueue(new Callback<Member>() {
            @Override
            public void onResponse(Call<Member> call, Response<Member> response) {
                // An empty body keeps the previous member, and failure is ignored, so me may stay
                // null.
                if (response.body() != null) {
                    me = response.body();
                    vm.setMemberMe(me);
                    ApplicationInfoManager.getInstance().setMemberMe(me);
                }
            }

            @Override
            public void onFailure(Call<Member> call, Throwable t) {

            }
        });
    }


}

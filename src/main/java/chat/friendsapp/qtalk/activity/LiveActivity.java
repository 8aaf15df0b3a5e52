/*
 * Runs a live video broadcast screen with a chat panel for the room passed in the launching
 * Intent. onCreate reads the room, then isJoin either calls memberCheck directly or asks first in
 * a dialog. Only a 204 reply from memberCheck leads to nextStep, which loads the first page of
 * history over REST and opens a Socket.IO connection for live room events. In parallel, the
 * RemonCast session is built as publisher for an owner member and as viewer otherwise; once it
 * initializes, a Handler loop pings the server every five seconds to refresh view info.
 * lastCallMessages (history, oldest first, used as the paging cursor), loaded (paging gate) and
 * endOfList (auto-scroll gate) are shared between the REST callbacks, the socket listeners and the
 * scroll listener, and onDestroy tears down the ping loop, socket, cast and timer.
 */
package chat.friendsapp.qtalk.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.BaseApplication;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.databinding.ActivityLiveBinding;
import chat.friendsapp.qtalk.listener.OnKeyboardVisibilityListener;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Emoticon;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.model.ViewCount;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.AutoFillHeaderInterceptor;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.LiveActivityVM;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.draroria.sdk.RemonCast;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends KeyboardEventActivity to get setKeyboardVisibilityListener, which setListener uses to
 * close the emoticon panels when the soft keyboard appears.
 */
public class LiveActivity extends KeyboardEventActivity {
    private ActivityLiveBinding binding;
    private LiveActivityVM vm;
    private Socket socket;
    /**
     * Listeners for the three room events, keyed by event name; created lazily in initSocket, and
     * the same instances are passed to socket.on.
     */
    private Map<String, Emitter.Listener> socketOnListenerMap;
    /**
     * Paging gate for loadMore: onScrolled clears it right after calling loadMore, and only a
     * loadMore reply holding exactly limit messages sets it true again; a short first page from
     * getMessages also clears it.
     */
    private boolean loaded = true;
    /**
     * Set by isJoin when this room's id appears in the cached list of the user's rooms.
     */
    private boolean isAlreadyMember = false;
    /**
     * Server id of the most recent message this user posted, written only on a 200 reply to
     * postMessage.
     */
    private String lastMineMessageId = "";
    /**
     * Every fetched history message in chronological order, join and leave actions included; index
     * 0 is the oldest and serves as the cursor for the next older page.
     */
    private List<Message> lastCallMessages = new ArrayList<>();
    private Rooms room;
    private RemonCast cast;
    private Timer timer;
    /**
     * Page size the server is expected to return; a page of exactly this many messages is taken to
     * mean older ones may still exist.
     */
    private int limit = 100;
    /**
     * True while the chat list cannot scroll further down; a message from someone else
     * auto-scrolls to the bottom only then, so reading older messages is not interrupted. Starts
     * true so the first incoming messages scroll into view.
     */
    private boolean endOfList = true;
    private boolean isForeground = false;
    private boolean callFinishButton = false;
    /**
     * Guards startTimer so the one-second refresh task is scheduled at most once on this timer.
     */
    private boolean isStartTimer = false;

    /**
     * Each message posted here triggers a ping and then re-posts itself five seconds later under
     * what 7701, forming a repeating loop. handleMessage does not look at what, so any message
     * starts a ping; onDestroy breaks the loop with removeMessages(7701).
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            startPing(); //put Ping
            // 5 * 1000 ms, so one ping every five seconds for as long as the activity lives.
            sendEmptyMessageDelayed(7701, 5 * 1000);
        }
    };

    /**
     * The room travels as a Serializable extra under "room"; onCreate and isJoin read it back with
     * the same key.
     */
    public static Intent buildIntent(Context context, Rooms room) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("room", room);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_live);

        room = (Rooms) getIntent().getSerializableExtra("room");

        // Without a room nothing else can run, so the screen shows a toast and finishes; the
        // return keeps the rest of onCreate from building vm, the timer or the cast on a null
        // room.
        if (room == null) {
            Toast.makeText(this, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // vm receives the room and saved state; executePendingBindings applies the binding right
        // away so the layout's vm references are live before the listeners and network callbacks
        // below touch it.
        vm = new LiveActivityVM(this, savedInstanceState, room);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // Created before any caller can reach startTimer, which returns early when the timer is
        // null; onDestroy cancels it and sets it back to null.
        timer = new Timer();

        // Emoticons are loaded first, then the membership flow starts (which eventually loads
        // history and opens the socket), then the view listeners are attached.
        getEmoticons();
        isJoin();
        setListener();

        //keep Screen Awake
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Chooses the broadcast role: a member flagged as owner publishes with startLive; everyone
        // else, including the case with no member info, watches with viewLive.
        Member memberMe = ApplicationInfoManager.getInstance().getMemberMe();
        if (memberMe != null) {
            if (memberMe.isOwner())
                startLive();
            else
                viewLive();
        } else {
            viewLive();
        }

    }

    /**
     * Builds a viewer session that renders the remote stream into videoView. join is called inside
     * the onInit callback because the session must finish initializing before it can join; the
     * live id comes from ApplicationInfoManager, which onDestroy clears.
     */
    private void viewLive() {
        cast = RemonCast.builder()
                .context(this)
                .remoteView(binding.videoView)
                .serviceId(BaseApplication.getInstance().getZZTALK_LIVE_SERVICE_ID())
                .key(BaseApplication.getInstance().getZZTALK_LIVE_KEY())
                .build();

        cast.onInit(() -> {
            cast.join(ApplicationInfoManager.getInstance().getTempLiveId());
            // The ping loop starts only after the cast is initialized, for viewers and
            // broadcasters alike.
            handler.sendEmptyMessage(7701); //start ping
        });
    }

    /**
     * Builds a broadcaster session that shows the local camera in videoView; once initialized,
     * create is called with the room id as both of its arguments and the ping loop starts.
     */
    private void startLive() {
        cast = RemonCast.builder()
                .context(this)
                .localView(binding.videoView)
                .serviceId(BaseApplication.getInstance().getZZTALK_LIVE_SERVICE_ID())
                .key(BaseApplication.getInstance().getZZTALK_LIVE_KEY())
                .build();

        //Event
        cast.onInit(() -> {
            cast.create(room.getId(), room.getId());
            handler.sendEmptyMessage(7701); //start ping
        });
    }

    /**
     * HTTP 방송 전파처리
     */
    private void startPing() {
        // Sends a PUT ping for this room. On a reply with a body, createdAt (when present) goes to
        // vm.setTime and the whole ViewCount to vm.setLiveInfo; a reply without a body is ignored
        // and a failure is only logged. The loop keeps going in every case because rescheduling
        // happens in the handler, not here.
        Log.e("LiveActivity : ", "Start Ping!");
        RestfulAdapter.getInstance().getNeedTokenApiService().putPing(room.getId()).enqueue(new Callback<ViewCount>() {
            @Override
            public void onResponse(Call<ViewCount> call, Response<ViewCount> response) {
                //HTTP 통신결과 처리
                ViewCount viewCount = response.body();
                if (viewCount != null) {
                    if (viewCount.getCreatedAt() != null) {
                        vm.setTime(viewCount.getCreatedAt());
                    }
                    vm.setLiveInfo(viewCount);
                }
            }

            @Override
            public void onFailure(Call<ViewCount> call, Throwable t) {
                //HTTP 통신오류 처리
                Log.e("LiveActivity : ", "putPing - Failed");
            }
        });
    }

    /**
     * Wires the send button, scroll-driven paging and the keyboard visibility listener; called
     * once from onCreate.
     */
    private void setListener() {
        //리스너 등록
        binding.liveChatSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text goes through the link check below; with an empty box a tap sends only
                // when an emoticon is picked, posting an empty text carrying that emoticon.
                if (!binding.liveEditText.getText().toString().equals("")) {
                    String text = binding.liveEditText.getText().toString();
                    User user = ApplicationInfoManager.getInstance().getUser();

                    // Text without a link is sent at once. Text with a link is sent at once for an
                    // owner user; for others the room's and user's permission lists decide.
                    if (CommonUtils.getInstance().getContainsURL(text)) {
                        if (user != null && user.isOwner()) {
                            // The box is cleared before sendMessage; a 400 "chat not allowed"
                            // reply in sendMessage puts the text back.
                            binding.liveEditText.setText("");
                            sendMessage(text);
                        } else {
                            // Link rule: if the room lists "upload-link", the user must also hold
                            // "upload-link"; if the room's list lacks it, or the room has no
                            // permissions, the link is sent. Trace: room ["a","upload-link"], user
                            // ["x"] gives check2 = 1 = size, so a toast appears and the text stays
                            // in the box; with user ["upload-link"] the text is sent.
                            if (room != null && room.getPermissions() != null && room.getPermissions().size() != 0) {
                                int check = 0;
                                for (String str : room.getPermissions()) {
                                    if (str.equals("upload-link")) {
                                        if (user != null && user.getPermissions() != null && user.getPermissions().size() != 0) {
                                            int check2 = 0;
                                            for (String str2 : user.getPermissions()) {
                                                if (str2.equals("upload-link")) {
                                                    binding.liveEditText.setText("");
                                                    sendMessage(text);
                                                    return;
                                                }
                                                check2++;
                                            }
                                            // Reached only when the user's list has no
                                            // "upload-link". check2 then equals the list size, and
                                            // the text is refused.
                                            if (check2 == user.getPermissions().size()) {
                                                Toast.makeText(LiveActivity.this, "링크 게시 권한이 없습니다", Toast.LENGTH_SHORT).show();
                                            } else {
                                                binding.liveEditText.setText("");
                                                sendMessage(text);
                                            }
                                        } else {
                                            Toast.makeText(LiveActivity.this, "링크 게시 권한이 없습니다", Toast.LENGTH_SHORT).show();
                                        }
                                        return;
                                    } else {
                                        // Counts room entries that are not "upload-link"; a
                                        // matching entry leaves the loop through the return above.
                                        check++;
                                    }
                                }
                                // Reaching here means no room entry matched, so check equals the
                                // list size and the text is sent.
                                if (check == room.getPermissions().size()) {
                                    binding.liveEditText.setText("");
                                    sendMessage(text);
                                } else {
                                    Toast.makeText(LiveActivity.this, "링크 게시 권한이 없습니다", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                binding.liveEditText.setText("");
                                sendMessage(text);
                            }
                        }
                    } else {
                        binding.liveEditText.setText("");
                        sendMessage(text);
                    }
                } else {
                    if (vm != null) {
                        if (vm.getOriginEmoticon() != null) {
                            // Passing an empty string makes sendMessage post the selected emoticon
                            // with no text.
                            sendMessage("");
                        }
                    }
                }
            }
        });
        binding.liveRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) false means the list is at its bottom, which lets
                // incoming messages auto-scroll.
                if (!recyclerView.canScrollVertically(1)) {
                    //스크롤의 끝에 도달!
                    endOfList = true;
                } else if (!recyclerView.canScrollVertically(1)) {
                    endOfList = false;
                } else {
                    endOfList = false;
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The layout manager is cast to LinearLayoutManager to read the last visible
                // index. Once it falls below 50 and loaded is set, one loadMore is issued and
                // loaded is cleared at once, so further scroll events cannot start duplicate
                // requests while the reply is pending. Example: in a 300-item list, scrolling up
                // until the last visible index is 49 triggers a load.
                RecyclerView.LayoutManager layoutManager = binding.liveRecyclerView.getLayoutManager();
                layoutManager.getItemCount();
                int position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

                Log.e("position", position + "");
                if (position < 50) {
                    if (loaded) {
                        loadMore();
                        loaded = false;
                    }
                }
            }
        });

        // Showing the keyboard closes the emoticon panel and the select-type panel so they do not
        // cover the input.
        setKeyboardVisibilityListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (vm != null) {
                    if (visible) {
                        vm.setEmoticon(false);
                        vm.setViewSelectType(false);
                    }
                }
            }
        });
    }

    /**
     * Fetches the page older than the oldest held message and prepends it to the list.
     */
    private void loadMore() {
        // lastCallMessages is filled by getMessages and loadMore, oldest first. It is empty until
        // the first page arrives.
        if (lastCallMessages == null || lastCallMessages.size() == 0) {
            return;
        }
        // The message at index 0 is the "lt" cursor, so the server returns messages older than it.
        Message message = lastCallMessages.get(0);

        // "lt" with the oldest held id asks the server for messages created before that one.
        RestfulAdapter.getInstance().getNeedTokenApiService().getMessagesLoadMore(room.getId(), message.getId(), "lt")
                .enqueue(new Callback<List<Message>>() {
                    @Override
                    public void onResponse(Call<List<Message>> call, Response<List<Message>> response) {
                        List<Message> messages = response.body();

                        // An empty page ends paging; loaded stays false.
                        if (messages == null || messages.size() == 0) {
                            loaded = false;
                            return;
                        }

                        // The page is reversed into chronological order and inserted at index 0,
                        // so index 0 stays the oldest message and becomes the next cursor.
                        // Example: holding [m5..m9] and fetching [m4..m1] gives [m1..m9], and the
                        // next request uses m1.
                        Collections.reverse(messages);

                        lastCallMessages.addAll(0, messages);

                        List<BaseModel> list = new ArrayList<>();


                        // A DateLine is inserted before a message whose day differs from the
                        // previous fetched message. The first message of a page is never compared,
                        // not even with the current top item. Trace: m1 on day A, m2 on day B
                        // gives [m1, DateLine(B), m2].
                        for (int i = 0; i < messages.size(); i++) {
                            if (i != 0) {
                                if (messages.get(i) != null) {
                                    if (messages.get(i).getCreatedAt() != null && !messages.get(i).getCreatedAt().equals("")) {
                                        String time = CommonUtils.getInstance().getTZFormatToDay(messages.get(i - 1).getCreatedAt());
                                        String time2 = CommonUtils.getInstance().getTZFormatToDay(messages.get(i).getCreatedAt());

                                        if (!time.equals(time2)) {
                                            DateLine dateLine = new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(messages.get(i).getCreatedAt()));
                                            list.add(dateLine);
                                        }
                                    }
                                }
                            }

                            list.add(messages.get(i));
                        }

                        // Adds the page, with its date lines, above the existing items.
                        vm.addTopData(list);

                        // loaded is set again only when the fetched page equals limit. Any
                        // shorter page stops further loads.
                        if (messages.size() == limit) {
                            loaded = true;
                        } else {
                            loaded = false;
                        }

                    }

                    @Override
                    public void onFailure(Call<List<Message>> call, Throwable t) {
                        // On failure loaded stays false, so this screen issues no further
                        // older-page requests.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_GET_MESSAGE), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Optimistic send: the message is added to the list and scrolled into view before the POST,
     * and the same object later receives the server id. The emoticon selection is read at three
     * points here, so it must be cleared only after the payload is built.
     */
    public void sendMessage(String input) {
        User user = ApplicationInfoManager.getInstance().getUser();
        if (vm != null) {
            vm.setSelectedEmoticon(false);
            vm.setViewSelectType(false);
            Message message;

            if (vm.getOriginEmoticon() != null) {
                // The message carries the selected emoticon; the getId call on the next line does
                // not use its result.
                message = new Message(user, input, vm.getOriginEmoticon());
                vm.setData(message);
                vm.getOriginEmoticon().getId();
            } else {
                message = new Message(user, input);
                vm.setData(message);
            }

            scrollBottom();

            // The POST body has room, text and, when the picked emoticon has an id, emoticon.
            HashMap<String, String> map = new HashMap<>();
            map.put("room", room.getId());
            map.put("text", input);
            if (vm.getOriginEmoticon() != null && vm.getOriginEmoticon().getId() != null) {
                map.put("emoticon", vm.getOriginEmoticon().getId());
                // Clearing the selection after copying its id means the next send carries no
                // emoticon unless a new one is picked.
                vm.selectEmoticion(null);
            }

            RestfulAdapter.getInstance().getNeedTokenApiService().postMessage(map).enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    // On 200 the server id is written into the local item, and also kept in
                    // lastMineMessageId.
                    if (response.code() == 200) {
                        Message mineMessage = response.body();

                        if (mineMessage != null && mineMessage.getId() != null) {
                            lastMineMessageId = mineMessage.getId();

                            // The locally added object receives the server id so that later
                            // message:edited events, which match by id, can find it.
                            message.setId(mineMessage.getId());
                            if (vm != null) {
                                vm.changeLastMessage(message);
                            }
                        }
                    } else if (response.code() == 403) {
                        // 403 means no permission for this room: a toast is shown and the screen
                        // closes.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (response.code() == 400) {
                        // A 400 error body is parsed into ResponseError. Only a message containing
                        // the chat-not-allowed text restores the typed input and removes the
                        // optimistic item; any other 400 leaves the item on screen. Parse errors
                        // are printed and ignored.
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                JsonParser parser = new JsonParser();
                                JsonElement jsonElement = parser.parse(jObjError.toString());
                                ResponseError res = new Gson().fromJson(jsonElement, ResponseError.class);

                                if (res != null) {
                                    if (res.getMessage() != null) {
                                        if (res.getMessage().contains("지금은 채팅 불가능 시간입니다.")) {
                                            binding.liveEditText.setText(input);
                                            vm.removeLastItem();
                                            Toast.makeText(LiveActivity.this, res.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("LiveActivity : ", "postMessage response null");
                    }
                    // Marks the room read after every HTTP reply, whatever its code; a transport
                    // failure skips it.
                    callLastRead();
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    Log.e("LiveActivity : ", " postMessage failure");
                }
            });
        }
    }

    /**
     * PUTs the room's last-read time; the outcome is only logged and does not affect the screen.
     */
    private void callLastRead() {
        RestfulAdapter.getInstance().getNeedTokenApiService().putLastReadAt(room.getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e("LiveActivity : ", "callLastRead - Success");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("LiveActivity : ", "callLastRead - Failed");
            }
        });
    }

    /**
     * Takes the display name from the "roomName" extra or from the room extra, and the private
     * flag only from the room extra. The code then either calls memberCheck directly or asks for
     * confirmation first, in which case Cancel closes the screen.
     */
    private void isJoin() {
        String roomName = "";
        boolean isPrivate = false;

        if (getIntent().getStringExtra("roomName") != null) {
            roomName = getIntent().getStringExtra("roomName");
        } else if (getIntent().getSerializableExtra("room") != null) {
            roomName = ((Rooms) getIntent().getSerializableExtra("room")).getName();
            isPrivate = ((Rooms) getIntent().getSerializableExtra("room")).isPrivate();
        }
        String rootRoom = getIntent().getStringExtra("rootRoom");

        // Marks isAlreadyMember when any cached room has this room's id.
        if (ApplicationInfoManager.getInstance().getMyRooms() != null && ApplicationInfoManager.getInstance().getMyRooms().size() != 0) {
            for (Rooms r : ApplicationInfoManager.getInstance().getMyRooms()) {
                if (room != null && r.getId().equals(room.getId())) {
                    //Already Joined...
                    isAlreadyMember = true;
                }
            }
        }

        // myRoot stays empty unless the user, their root room and its id are all present.
        String myRoot = "";
        if (ApplicationInfoManager.getInstance().getUser() != null) {
            if (ApplicationInfoManager.getInstance().getUser().getRootRoom() != null) {
                if (ApplicationInfoManager.getInstance().getUser().getRootRoom().getId() != null) {
                    myRoot = ApplicationInfoManager.getInstance().getUser().getRootRoom().getId();
                }
            }
        }

        //해당 방이 본인의 RootRoom 인지 체크
        if ((rootRoom != null && !rootRoom.equals("")) || isPrivate || Objects.equals(rootRoom, "push") || (myRoot != null && !myRoot.equals(""))) {
            memberCheck();
        } else { //내 루트방이 아닐 경우 이동을 먼저 물어본다.
            String message = String.format(getResources().getString(R.string.MAIN_HOME_ROOT_NOTICE), roomName);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setPositiveButton(getResources().getString(R.string.CHATLIST_CONFIRM), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    memberCheck();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.SEARCH_CANCEL), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                    dialog.dismiss();
                }
            });
            builder.setMessage(message);
            builder.show();
        }
    }

    /**
     * Runs only after a 204 from memberCheck: loads history first, then opens the socket for live
     * events.
     */
    private void nextStep() {
        getMessages();
        initSocket();
    }

    /**
     * Socket events arrive on the socket's own thread, while their listeners change views and
     * lists: each listener runs on the main thread.
     */
    private Emitter.Listener onMainThread(final Emitter.Listener listener) {
        return args -> runOnUiThread(() -> listener.call(args));
    }

    /**
     * Opens an authenticated Socket.IO connection and registers the three room event listeners.
     * Called once per successful memberCheck.
     */
    private void initSocket() {

        if (socketOnListenerMap == null) {
            socketOnListenerMap = new HashMap<>();
        }

        // Every socket HTTP and WebSocket request passes through AutoFillHeaderInterceptor. The
        // client is set both as the global IO default and in this socket's options, and
        // reconnection is enabled.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AutoFillHeaderInterceptor(getApplicationContext()))
                .build();

        IO.setDefaultOkHttpWebSocketFactory(client);
        IO.setDefaultOkHttpCallFactory(client);

        // set as an option
        IO.Options opts = new IO.Options();
        opts.callFactory = client;
        opts.webSocketFactory = client;
        opts.reconnection = true;
        try {
            // The user token is appended as a query parameter; the base URL comes from the system
            // property given here or from its fallback.
            socket = IO.socket(System.getProperty("qtalk.live.socket.url", "https://chat-server.example") + "?token=" + SharedPreferenceManager.getInstance().getUserToken(getApplicationContext()), opts);
            socket.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // Connect and disconnect handlers only log and are not wrapped by onMainThread, so they
        // run on the socket thread.
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("socket:LiveActivity", "socket event connect");
            }
        });

        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("socket:LiveActivity", "socket event disconnect");
            }
        });

        //target room 관련 event listener 정의
        socketOnListenerMap.put("message:added", onMainThread(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Join and leave events are dropped. Remittance messages are shown whatever their
                // room. Other messages are shown only when they belong to the selected room and
                // come from someone else: the user's own messages are already on screen from
                // sendMessage. Every path except join and leave ends with callLastRead when the
                // room id is non-empty.
                Message message = CommonUtils.getInstance().convertJSONObjectToMessage(args);

                User user = ApplicationInfoManager.getInstance().getUser();

                if (message != null) {
                    if (message.getAction() != null) {
                        if (message.getAction().equals("join") || message.getAction().equals("leave")) {
                            return;
                        }
                    }
                }

                if (message != null) {
                    // A remittance message is always marked last, and marked as a header as well
                    // when its author is someone other than this user.
                    if (message.getBithaoRemittance() != null && !message.getBithaoRemittance().equals("")) {
                        if (message.getAuthor() != null) {
                            if (message.getAuthor().getId() != null && !message.getAuthor().getId().equals(user.getId())) {

                                message.setLast(true);
                                message.setHeader(true);

                            } else {

                                message.setLast(true);
                            }
                        } else {
                            message.setLast(true);
                        }

                        vm.setData(message);

                        scrollBottom();

                        if (room != null) {
                            if (room.getId() != null) {
                                if (!room.getId().equals("")) {
                                    callLastRead();
                                }
                            }
                        }
                        return;
                    }
                }

                // The room match uses the room selected in ApplicationInfoManager, not this
                // activity's room field.
                if (ApplicationInfoManager.getInstance().getSelectRoom() != null && !ApplicationInfoManager.getInstance().getSelectRoom().equals("")) {
                    if (message != null) {
                        if (message.getRoom() != null && !message.getRoom().equals("")) {
                            if (ApplicationInfoManager.getInstance().getSelectRoom().equals(message.getRoom())) {
                                //현재 방의 메시지 이므로 adapter data 에 추가해주도록 한다.
                                if (message.getAuthor() != null) {
                                    if (message.getAuthor().getId() != null && !message.getAuthor().getId().equals(user.getId())) {
                                        //본인의 메시지가 아닐 때
                                        if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() != 0) {
                                            // Grouping compares the new message with the adapter's
                                            // last item. Example: last item is a plain message by
                                            // A; a new message by A becomes last without a header,
                                            // while the old one loses last and is redrawn through
                                            // beforeMessageUpdate. A new message by B gets header
                                            // and last.
                                            if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1) {
                                                //message 를 이전의 메시지와 비교해서 header 설정값을 결정해준다.
                                                if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof Message) {
                                                    Message lastMessage = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);

                                                    //이전의 메시지가 join, leave 동작 메시지 이면서
                                                    if (lastMessage.getAction() != null) {
                                                        //해당 메시지는 Header 로 설정하고,
                                                        message.setLast(true);
                                                        // A previous item with an action starts a new group.
                                                        message.setHeader(true);
                                                    } else {
                                                        //이전의 메시지와 작성자가 같으면서,
                                                        if (lastMessage.getAuthor() != null && message.getAuthor().getId() != null) {
                                                            if (lastMessage.getAuthor().getId().equals(message.getAuthor().getId())) {
                                                                //이전 메시지의 로드 여부를 업데이트 하고,
                                                                message.setLast(true);
                                                                message.setHeader(false);
                                                                lastMessage.setLast(false);

                                                                vm.beforeMessageUpdate(lastMessage);
                                                            } else {
                                                                //이전의 메시지와 작성자가 같지 않다면,
                                                                //해당 메시지를 마지막 메시지, header 설정 처리..
                                                                message.setLast(true);
                                                                message.setHeader(true);
                                                            }
                                                        } else {
                                                            //작성자 정보가 없더라도 마지막 메시지로 처리..
                                                            message.setLast(true);
                                                            message.setHeader(true);
                                                        }
                                                    }
                                                } else {
                                                    //날짜 구분선인 경우 Header 로 설정,
                                                    message.setLast(true);
                                                    message.setHeader(true);
                                                }
                                            } else {
                                                //추가적인 조건 확인 없이,
                                                //Header 처리 후
                                                message.setHeader(true);
                                                message.setLast(true);
                                            }
                                        } else {
                                            //기존의 메시지가 없었다면,
                                            //해당 메시지를 Header 로 설정
                                            message.setHeader(true);
                                            message.setLast(true);
                                        }
                                        //화면에 메시지를 Render 해준다.
                                        vm.setData(message);
                                        // Scrolls only when the user was already at the bottom.
                                        if (endOfList) {
                                            scrollBottom();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                if (room != null) {
                    if (room.getId() != null) {
                        if (!room.getId().equals("")) {
                            callLastRead();
                        }
                    }
                }
            }
        }));
        socketOnListenerMap.put("message:edited", onMainThread(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Message message = CommonUtils.getInstance().convertJSONObjectToMessage(args);

                ApplicationInfoManager.getInstance().getUser();

                // Replaces, at the same index, every held message whose id equals the edited one,
                // marking it header and last; nothing happens if the adapter has no data yet.
                if (message != null && vm != null && vm.getAdapter() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() != 0) {
                    //기존에 저장된 메시지를 업데이트 해준다.

                    for (int i = 0; i < ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size(); i++) {
                        if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(i) instanceof Message) {
                            Message item = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(i);

                            // An item with no id (a marker or a send still awaiting its server
                            // id) cannot match an edit.
                            if (item.getId() == null) {
                                continue;
                            }
                            if (message.getId().equals(item.getId())) {
                                message.setHeader(true);
                                message.setLast(true);

                                vm.update(message, i);
                            }
                        }
                    }
                }

            }
        }));
        socketOnListenerMap.put("room:removed", onMainThread(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Finishes the screen when the removed room's id equals the selected room.
                Rooms r = CommonUtils.getInstance().convertJSONObjectToRoom(args);
                if (ApplicationInfoManager.getInstance().getSelectRoom().equals(r.getId())) {
                    //현재 방이 제거되었으므로 Activity 가 종료되도록 처리
                    finish();
                }
            }
        }));

        // Registration happens after the map is filled, so socket.on receives exactly the
        // instances stored in the map.
        socket.on("message:added", socketOnListenerMap.get("message:added"));
        socket.on("message:edited", socketOnListenerMap.get("message:edited"));
        socket.on("room:removed", socketOnListenerMap.get("room:removed"));
    }

    /**
     * Loads the newest history page and replaces the list with a spacer item, the messages in
     * chronological order with header and last flags set from their neighbours' authors, and no
     * join or leave entries.
     */
    private void getMessages() {
        //채팅방 메시지 리스트를 새로 구성한다.
        RestfulAdapter.getInstance().getNeedTokenApiService().getMessages(room.getId()).enqueue(new Callback<List<Message>>() {
            @Override
            public void onResponse(Call<List<Message>> call, Response<List<Message>> response) {
                List<Message> messages = response.body();

                List<BaseModel> list = new ArrayList<>();

                if (messages != null && messages.size() != 0) {
                    //로딩바를 추가해주기 위한 더미 데이터
                    SpaceItem spaceItem = new SpaceItem();
                    // The leading SpaceItem keeps a slot at the top of the list for the loading
                    // bar.
                    list.add(spaceItem);

                    // Reversed into chronological order, matching lastCallMessages and the order
                    // loadMore prepends in.
                    Collections.reverse(messages);

                    for (int i = 0; i < messages.size(); i++) {
                        // Messages with both neighbours present and authored use neighbour
                        // authors. Example with authors at i-1, i, i+1: A,A,A gives no header and
                        // not last; A,A,B gives last only; B,A,A gives header only; B,A,C gives
                        // both.
                        if (messages.get(i) != null && (i - 1) >= 0 && (i + 1) < messages.size() && messages.get(i - 1) != null && messages.get(i + 1) != null
                                && messages.get(i).getAuthor() != null && messages.get(i - 1).getAuthor() != null && messages.get(i + 1).getAuthor() != null) {
                            String string = messages.get(i - 1).getAuthor().getId();
                            String cu = messages.get(i).getAuthor().getId();
                            String string2 = messages.get(i + 1).getAuthor().getId();

                            // A previous message that carries an action always makes this one a
                            // header and last.
                            if (messages.get(i - 1).getAction() != null) {
                                messages.get(i).setLast(true);
                                messages.get(i).setHeader(true);
                            } else {
                                if ((string.equals(cu)) && ((cu.equals(string2)))) {
                                    messages.get(i).setHeader(false);
                                    messages.get(i).setLast(false);
                                } else if (string.equals(cu) && (!cu.equals(string2))) {
                                    messages.get(i).setHeader(false);
                                    messages.get(i).setLast(true);
                                } else if ((!string.equals(cu)) && (!cu.equals(string2))) {
                                    messages.get(i).setHeader(true);
                                    messages.get(i).setLast(true);
                                } else if ((!string.equals(cu)) && (cu.equals(string2))) {
                                    messages.get(i).setHeader(true);
                                    messages.get(i).setLast(false);
                                }
                            }
                        } else {
                            // The newest message joins the previous group when both have the same
                            // author and the previous one has no action; otherwise it is a header.
                            if (i != 0 && i == messages.size() - 1) {
                                if (messages.get(i).getAuthor() != null && messages.get(i - 1).getAuthor() != null && messages.get(i).getAuthor().getId().equals(messages.get(i - 1).getAuthor().getId())) {
                                    //본인의 메시지 일 경우
                                    if (!(messages.get(i - 1).getAction() != null)) {
                                        messages.get(i).setHeader(false);
                                        messages.get(i).setLast(true);
                                    } else {
                                        messages.get(i).setLast(true);
                                        messages.get(i).setHeader(true);
                                    }

                                } else {
                                    messages.get(i).setHeader(true);
                                    messages.get(i).setLast(true);
                                }
                            } else {
                                // The first message, and any message whose neighbours or authors
                                // are missing, stands alone as header and last.
                                messages.get(i).setHeader(true);
                                messages.get(i).setLast(true);
                            }
                        }
                        // join, leave 메시지는 화면에 표시하지 않는다.
                        if (messages.get(i).getAction() == null || (!messages.get(i).getAction().equals("leave") && !messages.get(i).getAction().equals("join"))) {
                            list.add(messages.get(i));
                        }
                    }

                    lastCallMessages.addAll(messages);

                    vm.setDatas(list);

                    //스크롤 위치 체크.
                    if (StaticClass.pos < 0) {
                        StaticClass.pos = 0;
                    }

                    // Both scroll requests are queued with a 200 ms delay, in this order, after
                    // vm.setDatas.
                    scrollBottomToPos(StaticClass.pos);
                    StaticClass.pos = 0;

                    scrollBottom();

                    //한 페이지를 채우지 못했다면 더 불러올 메시지가 없다.
                    if (messages.size() != limit) {
                        loaded = false;
                    }
                }
                // The loading state is cleared one second after the reply, including when it held
                // no messages.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vm != null) {
                            vm.setLoading(false);
                        }
                    }
                }, 1000);
            }

            @Override
            public void onFailure(Call<List<Message>> call, Throwable t) {
                Log.e("ChatAc : ", " getMessages failure");
                // A failed load also clears the loading state after one second, leaving the list
                // as it was.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vm != null) {
                            vm.setLoading(false);
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * Delayed 200 ms on the main looper so that items just added to the adapter are counted before
     * scrolling to the last index.
     */
    public void scrollBottom() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.liveRecyclerView.smoothScrollToPosition(binding.liveRecyclerView.getAdapter().getItemCount() - 1);
            }
        }, 200);
    }

    /**
     * After 200 ms, returns when there is no adapter, pos is zero, the target index is zero or
     * less, or there are three items or fewer. Otherwise Message(1234) is inserted at count - 1 -
     * pos and, 200 ms later, the list scrolls to that index recomputed from the new count.
     * Example: 50 items, pos 10: insert at 39, count becomes 51, scroll to 40.
     */
    public void scrollBottomToPos(int pos) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.liveRecyclerView.getAdapter() == null) {
                    return;
                }
                if (binding.liveRecyclerView.getAdapter().getItemCount() - 1 - pos <= 0) {
                    return;
                }
                if (binding.liveRecyclerView.getAdapter().getItemCount() <= 3) {
                    return;
                }
                if (binding.liveRecyclerView.getAdapter().getItemCount() - 1 - pos <= 0 || pos == 0) {
                    return;
                }

                binding.liveRecyclerView.getAdapter().getItemCount();
                Message addMessage = new Message(1234);
                vm.addData(addMessage, binding.liveRecyclerView.getAdapter().getItemCount() - 1 - pos);

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.liveRecyclerView.scrollToPosition(binding.liveRecyclerView.getAdapter().getItemCount() - 1 - pos);
                    }
                }, 200);
            }
        }, 200);
    }

    /**
     * PUTs this user as a room member. Only 204 continues to nextStep; any other code or a failure
     * leaves the screen without history or socket.
     */
    private void memberCheck() {
        RestfulAdapter.getInstance().getNeedTokenApiService().putRoomMember(room.getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 204) {
                    //Join 성공
                    //다음 단계로 이동
                    nextStep();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("MemberAc : ", " memberCheck failure");
            }
        });
    }

    /**
     * Back closes the emoticon panel first, then the emoticon selection, and only then leaves:
     * owners through the finishLive confirmation, others directly.
     */
    @Override
    public void onBackPressed() {
        if (vm != null && vm.isEmoticon()) {
            vm.setEmoticon(false);
        } else if (vm != null && vm.isSelectedEmoticon()) {
            vm.setSelectedEmoticon(false);
        } else {
            if (vm != null && vm.isOwner()) {
                finishLive();
            } else {
                finish();
            }
        }
    }

    /**
     * Reuses the emoticon list cached in ApplicationInfoManager, including an empty one, and
     * fetches only when none is cached. A fetched list is cached before it is handed to vm, so
     * later screens skip the request.
     */
    private void getEmoticons() {
        List<Emoticon> list = ApplicationInfoManager.getInstance().getEmoticons();

        if (list == null) {
            RestfulAdapter.getInstance().getServiceApi().getEmoticons()
                    .enqueue(new Callback<List<Emoticon>>() {
                        @Override
                        public void onResponse(Call<List<Emoticon>> call, Response<List<Emoticon>> response) {
                            List<Emoticon> list = response.body();
                            if (list != null) {
                                ApplicationInfoManager.getInstance().setEmoticons(list);

                                List<BaseModel> baseModels = new ArrayList<>();
                                baseModels.addAll(list);

                                vm.setEmoticonData(baseModels);
                            }
                        }

                        @Override
                        public void onFailure(Call<List<Emoticon>> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_GET_EMOTICON), Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            List<BaseModel> baseModels = new ArrayList<>();
            baseModels.addAll(list);

            vm.setEmoticonData(baseModels);
        }

    }

    @Override
    protected void onDestroy() {
        // Teardown order: clear the live id used by viewLive, stop the ping loop, remove every
        // socket listener before disconnecting, close the cast, then cancel the timer and null it
        // so startTimer becomes a no-op.
        ApplicationInfoManager.getInstance().setTempLiveId(null);
        handler.removeMessages(7701);
        if (socket != null) {
            socket.off();
            socket.disconnect();
        }
        if (cast != null)
            cast.close();
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Asks the broadcaster to confirm ending the live. Touching outside does not dismiss it;
     * confirming finishes the activity, and onDestroy then closes the cast.
     */
    public void finishLive() {
        new MaterialDialog.Builder(this)
                .content("정말로 방송을 종료할까요?")
                .positiveText("확인")
                .negativeText("취소")
                .canceledOnTouchOutside(false)
                .positiveColorRes(R.color.primaryRed)
                .negativeColorRes(R.color.primaryDark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Does nothing when no cast was built.
     */
    public void switchCamera() {
        if (cast != null)
            cast.switchCamera();

    }

    /**
     * Schedules vm.refreshTime every 1000 ms, starting immediately, on the Timer's background
     * thread rather than the main thread. Returns when the timer is gone or already started.
     */
    public void startTimer() {
        if (timer == null) {
            return;
        }

        if (isStartTimer) {
            return;
        }

        isStartTimer = true;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (vm != null) {
                    vm.refreshTime();
                }
            }
        }, 0, 1000);
    }

    /**
     * Opens the remittance web view with the current user's id, the room owner's id and the room
     * id. It returns when the room or owner is missing and does nothing unless the user, their id
     * and a selected room are all present.
     */
    public void sendMoney() {
        if (room == null) {
            return;
        }

        User owner = room.getOwner();

        if (owner == null) {
            return;
        }

        if (owner != null && ApplicationInfoManager.getInstance().getUser() != null && ApplicationInfoManager.getInstance().getUser().getId() != null) {
            if (ApplicationInfoManager.getInstance().getSelectRoom() != null) {
                startActivity(RemittanceWebviewActivity.buildIntent(this, ApplicationInfoManager.getInstance().getUser().getId(), owner.getId(), room.getId()));
            }
        }
    }

}

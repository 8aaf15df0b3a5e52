package chat.friendsapp.qtalk.activity;

import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.fragment.ChatDrawerFragment;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.TTS2;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.AutoFillHeaderInterceptor;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.ChatActivityVM;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends KeyboardEventActivity {


    private String roomId;
    private boolean endOfList = true;


    private Rooms room;
    private List<chat.friendsapp.qtalk.model.Message> lastCallMessages = new ArrayList<>();


    /**
     * Cleared once a page shorter than limit arrives.
     */
    private boolean loaded = true;

    /**
     * Page size. A response of exactly this many messages is taken to mean older history may still
     * exist.
     */
    private int limit = 100;


    private boolean initMember = false;
    private boolean isInitDrawer = false;
    private List<Member> memberList;

    /**
     * Substituted for missing ids when matching edit events.
     */
    private String lastMineMessageId = "";
    private Socket socket;
    /**
     * Listeners are kept by event name so the same instances passed to socket.on can be looked up
     * later.
     */
    private Map<String, Emitter.Listener> socketOnListenerMap;
    private ChatActivityVM vm;
    private boolean isForeground = false;
    private ChatDrawerFragment drawerFragment;


    /**
     * Fetches room members. A null or empty body leaves initMember false and the drawer untouched.
     * The first success builds the drawer and later successes only refresh it.
     */
    private void initMember(){
        RestfulAdapter.getInstance().getNeedTokenApiService().getMemebers(roomId)
                .enqueue(new Callback<List<Member>>() {
                    @Override
                    public void onResponse(Call<List<Member>> call, Response<List<Member>> response) {
                        memberList = response.body();
                        if( memberList == null || memberList.size() == 0 ) return;
                        initMember = true;

                        if( isInitDrawer ){
                            refreshFragment();
                        }else{
                            initDrawer();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Member>> call, Throwable t) {
                        Toast.makeText(ChatActivity.this, "멤버목록을 받아오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
                    }
                });
    }



    private void initSocket() {
        // The map is created only once, so calling this again replaces the stored listeners by
        // name.
        if( socketOnListenerMap == null ) socketOnListenerMap = new HashMap<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AutoFillHeaderInterceptor(getApplicationContext()))
                .build();



        // These set process-wide socket defaults. The options below also pass the same client to
        // this socket.
        IO.setDefaultOkHttpWebSocketFactory(client);
        IO.setDefaultOkHttpCallFactory(client);

        IO.Options options = new IO.Options();
        options.callFactory = client;
        options.webSocketFactory = client;
        options.reconnection = true;

        try {
            // The user token goes in the query string. The interceptor adds headers to each HTTP
            // and websocket request.
            socket = IO.socket("https://app.messenger.example?token=" + SharedPreferenceManager.getInstance().getUserToken(getApplicationContext()), options);
            socket.connect();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("socket:ChatActivity", "socket event connect");
            }
        });


        socket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("socket:ChatActivity", "socket event disconnect");
            }
        });



        // Decides header and last flags for an incoming message against the last item shown, then
        // adds it to the list.
        socketOnListenerMap.put("message:added", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                chat.friendsapp.qtalk.model.Message message = CommonUtils.getInstance().convertJSONObjectToMessage(args);
                final User user = ApplicationInfoManager.getInstance().getUser();
                // Messages with a non-empty remittance value are always shown, whatever their room
                // or author. Others from someone else get a header.
                if(message != null && message.getBithaoRemittance() != null && !message.getBithaoRemittance().equals("")) {
                    if (message.getAuthor() != null && message.getAuthor().getId() != null && !message.getAuthor().getId().equals(user.getId())) {
                        message.setLast(true);
                        message.setHeader(true);
                    } else {
                        message.setLast(true);
                    }

                    vm.setData(message);
                    scrollBottom();
                    if (roomId != null && !roomId.equals("")) {
                        callLastRead();
                    }
                }else {
                    // Other messages are shown only when they belong to the selected room and come
                    // from someone other than the current user.
                    if (ApplicationInfoManager.getInstance().getSelectRoom() != null && !ApplicationInfoManager.getInstance().getSelectRoom().equals("")
                            && message != null && message.getRoom() != null && !message.getRoom().equals("") && ApplicationInfoManager.getInstance().getSelectRoom().equals(message.getRoom())
                            && message.getAuthor() != null && message.getAuthor().getId() != null && !message.getAuthor().getId().equals(user.getId())) {
                        // A size above 1 means the list holds more than the leading SpaceItem, so
                        // the last entry can be a real item.
                        if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() != 0
                                && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1) {
                            if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof chat.friendsapp.qtalk.model.Message) {
                                chat.friendsapp.qtalk.model.Message lastMessage = (chat.friendsapp.qtalk.model.Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);

                                if (lastMessage.getAction() != null) {
                                    message.setLast(true);
                                    message.setHeader(true);
                                } else if (lastMessage.getAuthor() != null && message.getAuthor().getId() != null) {
                                    // Same author as the previous message: the new one continues
                                    // the group. The previous message loses its last flag and is
                                    // redrawn through beforeMessageUpdate.
                                    if (lastMessage.getAuthor().getId().equals(message.getAuthor().getId())) {
                                        //상대가 작성한 얘기가 연달아 왔을때
                                        message.setLast(true);
                                        message.setHeader(false);

                                        lastMessage.setLast(false);
                                        vm.beforeMessageUpdate(lastMessage);
                                    } else {
                                        message.setLast(true);
                                        message.setHeader(true);
                                    }
                                } else {
                                    message.setLast(true);
                                    message.setHeader(true);
                                }
                            } else {
                                message.setLast(true);
                                message.setHeader(true);
                            }
                        } else {
                            message.setHeader(true);
                            message.setLast(true);
                        }

                        vm.setData(message);

                        // New messages only scroll the list when endOfList is set.
                        if (endOfList) {
                            scrollBottom();
                        }

                        // Speech plays only in the foreground and uses the second TTS entry, so it
                        // needs at least two entries.
                        if (isForeground) {
                            List<TTS2> tts = message.getTts();
                            if(tts != null && tts.size() > 1){
                                String lang = tts.get(1).getLang();
                                String text = tts.get(1).getText();
                                playTTS2(lang, text);
                            }
                        }
                    }

                    // The read call runs for every added message while roomId is set, including
                    // messages this listener did not show.
                    if (roomId != null && !roomId.equals("")) {
                        callLastRead();
                    }
                }
            }
        });

        socketOnListenerMap.put("message:edited", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                chat.friendsapp.qtalk.model.Message message = CommonUtils.getInstance().convertJSONObjectToMessage(args);
                ApplicationInfoManager.getInstance().getUser();

                //Find the edited message in the list and update it
                if( message == null || vm == null || vm.getAdapter() == null || ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() == null || ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() == 0 ) return;

                for( int i = 0; i < ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size(); i++ ){
                    if( ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(i) instanceof chat.friendsapp.qtalk.model.Message){
                        chat.friendsapp.qtalk.model.Message chatActivityMessage = (chat.friendsapp.qtalk.model.Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(i);

                        // An item without an id is given lastMineMessageId before the comparison,
                        // so the stored item itself is changed. This lets a sent message that has
                        // no id yet match the server's edit.
                        if(chatActivityMessage.getId() == null){
                            chatActivityMessage.setId(lastMineMessageId);
                        }

                        // The loop does not stop at the first match; every item with this id is
                        // replaced. An edited message is always drawn with both header and last,
                        // whatever its neighbours are.
                        if( message.getId().equals(chatActivityMessage.getId()) ){
                            message.setHeader(true);
                            message.setLast(true);

                            vm.update(message, i);
                        }
                    }
                }
            }
        });

        socketOnListenerMap.put("room:removed", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Rooms room = CommonUtils.getInstance().convertJSONObjectToRoom(args);

                // The screen closes when the room removed is the one currently selected.
                if ((ApplicationInfoManager.getInstance().getSelectRoom().equals(room.getId()))) {
                    finish();
                }
            }
        });

        socketOnListenerMap.put("room:edited", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Rooms rooms = CommonUtils.getInstance().convertJSONObjectToRoom(args);

                // This needs a loaded room that is the selected room. The event's room then
                // replaces it.
                if (room != null && (ApplicationInfoManager.getInstance().getSelectRoom().equals(room.getId())) && vm != null) {
                    room = rooms;
                    // The pinned text is stored as this room's notice state before the view model
                    // and drawer are updated.
                    if (room.getPinnedMessage() != null && room.getPinnedMessage().getText() != null) {
                        SharedPreferenceManager.getInstance().setNoticeState(getApplicationContext(), room.getId(), true, room.getPinnedMessage().getText());
                    }

                    vm.setRoom(room);
                    if(drawerFragment != null){
                        updateDrawerNotice(room);
                    }

                }
            }
        });


        // The listeners are registered from the map so that socket and map hold the same objects.
        socket.on("message:added",socketOnListenerMap.get("message:added"));
        socket.on("message:edited", socketOnListenerMap.get("message:edited"));
        socket.on("room:removed",socketOnListenerMap.get("room:removed"));
        socket.on("room:edited",socketOnListenerMap.get("room:edited"));
    }


    /**
     * Does nothing until both the room and the drawer fragment exist.
     */
    public void updateDrawerNotice(Rooms room){
        if(room != null && drawerFragment != null){
            drawerFragment.updateNotice(room);
        }
    }



    /**
     * Loads one page of messages and builds the display list, with a spacer, date lines and
     * grouping flags.
     */
    private void getMessages() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMessages(roomId)
                .enqueue(new Callback<List<chat.friendsapp.qtalk.model.Message>>() {
                    @Override
                    public void onResponse(Call<List<chat.friendsapp.qtalk.model.Message>> call, Response<List<chat.friendsapp.qtalk.model.Message>> response) {
                        List<chat.friendsapp.qtalk.model.Message> messages = response.body();

                        if (messages != null && messages.size() != 0) {
                            // This is an untyped list mixing SpaceItem, DateLine and Message
                            // entries. The SpaceItem at index 0 puts every message at least one
                            // position later here than in messages.
                            List messageListAddSpace = new ArrayList();
                            messageListAddSpace.add(new SpaceItem());
                            // The list is reversed so that index 0 is the top of the screen. The
                            // date-line and grouping checks below compare each message with its
                            // neighbours in this order.
                            Collections.reverse(messages);


                            for (int i = 0; i < messages.size(); i++) {
                                //first date line
                                if (i == 0) {
                                    // A page shorter than limit means the start of history was
                                    // reached, so the top gets a date line. For example, 37
                                    // messages get a leading date line and a full page of 100 does
                                    // not.
                                    if (messages.size() != limit) {
                                        messageListAddSpace.add(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(messages.get(0).getCreatedAt())));
                                    }
                                }
                                //date line when the day changes
                                if ( i != 0 && messages.get(i) != null && messages.get(i).getCreatedAt() != null && !messages.get(i).getCreatedAt().equals("")) {
                                    if (!CommonUtils.getInstance().getTZFormatToDay(messages.get(i - 1).getCreatedAt()).equals(CommonUtils.getInstance().getTZFormatToDay(messages.get(i).getCreatedAt()))) {
                                        messageListAddSpace.add(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(messages.get(i).getCreatedAt())));
                                    }
                                }
                                //after Date
                                if (messageListAddSpace.get(messageListAddSpace.size() - 1) instanceof DateLine) {

                                    if ((i+1) < messages.size() && messages.get(i+1) != null && messages.get(i+1).getAuthor() != null && messages.get(i) != null ) {
                                        messages.get(i).setHeader(true);

                                        if(messages.get(i).getAuthor() != null && messages.get(i).getAuthor().getId().equals(messages.get(i+1).getAuthor().getId())) messages.get(i).setLast(false);
                                        else messages.get(i).setLast(true);

                                    } else {
                                        messages.get(i).setHeader(true);
                                        messages.get(i).setLast(true);
                                    }

                                } else if (messageListAddSpace.get(i) instanceof DateLine) {
                                    if ((i+1) < messages.size() && messages.get(i+1) != null && messages.get(i+1).getAuthor() != null && messages.get(i) != null ) {
                                        messages.get(i).setHeader(true);

                                        if(messages.get(i).getAuthor() != null && messages.get(i).getAuthor().getId().equals(messages.get(i+1).getAuthor().getId())) messages.get(i).setLast(false);
                                        else messages.get(i).setLast(true);

                                    }
                                } else {
                                    // Middle messages take their flags from both neighbours'
                                    // authors. For authors A,A,A the middle one gets neither flag.
                                    // For A,A,B it is last only. For B,A,C it gets both. For B,A,A
                                    // it gets a header only. A previous action message always
                                    // starts a new group.
                                    if(messages.get(i) != null && (i-1) >= 0 && (i+1) < messages.size() && messages.get(i-1) != null && messages.get(i+1) != null && messages.get(i) != null && messages.get(i).getAuthor() != null && messages.get(i-1).getAuthor() != null && messages.get(i+1).getAuthor() != null ) {
                                        final String beforeIndexAuthorId = messages.get(i - 1).getAuthor().getId();
                                        final String currentIndexAuthorId = messages.get(i).getAuthor().getId();
                                        final String afterIndexAuthorId = messages.get(i + 1).getAuthor().getId();
                                        if (messages.get(i-1).getAction() != null) {
                                            messages.get(i).setLast(true);
                                            messages.get(i).setHeader(true);
                                        } else {
                                            if (beforeIndexAuthorId.equals(currentIndexAuthorId) && currentIndexAuthorId.equals(afterIndexAuthorId)) {
                                                messages.get(i).setHeader(false);
                                                messages.get(i).setLast(false);
                                            } else if (beforeIndexAuthorId.equals(currentIndexAuthorId) && !currentIndexAuthorId.equals(afterIndexAuthorId)) {
                                                messages.get(i).setHeader(false);
                                                messages.get(i).setLast(true);

                                            } else if (!beforeIndexAuthorId.equals(currentIndexAuthorId) && !currentIndexAuthorId.equals(afterIndexAuthorId)) {
                                                messages.get(i).setHeader(true);
                                                messages.get(i).setLast(true);

                                            } else {
                                                messages.get(i).setHeader(true);
                                                messages.get(i).setLast(false);
                                            }
                                        }
                                    }else if(i == messages.size() - 1 && messages.get(i).getAuthor() != null ){
                                        if(messages.get(i-1).getAuthor() != null && messages.get(i).getAuthor().getId().equals(messages.get(i-1).getAuthor().getId())) {
                                            if(messages.get(i-1).getAction() != null){
                                                messages.get(i).setLast(true);
                                                messages.get(i).setHeader(true);
                                            }else{
                                                messages.get(i).setHeader(true);
                                                messages.get(i).setLast(true);
                                            }
                                        }else {
                                            messages.get(i).setHeader(true);
                                            messages.get(i).setLast(true);
                                        }
                                    }else{
                                        messages.get(i).setHeader(true);
                                        messages.get(i).setLast(true);
                                    }
                                }

                                messageListAddSpace.add(messages.get(i));
                            }

                            // Each loaded page is appended to lastCallMessages and nothing here
                            // removes them.
                            lastCallMessages.addAll(messages);
                            vm.setDatas(messageListAddSpace);



                            // The saved scroll position is clamped at 0, used once, then reset so
                            // the next load starts from 0.
                            if (StaticClass.pos < 0) StaticClass.pos = 0;
                            scrollBottomToPos(StaticClass.pos);
                            StaticClass.pos = 0;



                            //마지막이었을때
                            if (messages.size() != limit) {
                                loaded = false;
                            }
                        }



                        // The loading flag clears one second after any response, including an
                        // empty one. The null check covers the case where vm has been cleared by
                        // then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //Loading end
                                if (vm != null) vm.setLoading(false);
                            }
                        }, 1000);
                    }

                    @Override
                    public void onFailure(Call<List<chat.friendsapp.qtalk.model.Message>> call, Throwable t) {
                        Log.e("ChatAc : " , " getMessages failure");

                        // The failure path clears the loading flag the same way, so the indicator
                        // never stays on.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //Loading end
                                if (vm != null) vm.setLoading(false);
                            }
                        }, 1000);
                    }
                });
    }




}

/*
 * Shows the current user's chat rooms and keeps the list current while the app runs. On view
 * creation it opens a socket.io connection, fetches the root room and then the room list, and
 * shows any list passed in the arguments until the server's list arrives. A room list reply
 * replaces the field list, publishes the rooms to ApplicationInfoManager and rebuilds the shared
 * StaticClass.star_data with the starred rooms. A "message:added" event from another author
 * refetches that room and moves it to the top of the list. The fragment stores itself in
 * StaticClass.mcf, and onDestroy closes the socket.
 */
package chat.friendsapp.qtalk.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.MainActivity;
import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.AutoFillHeaderInterceptor;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.MainChatFragmentVM;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainChatFragment extends Fragment {
    /**
     * Created in initSocket and disconnected in onDestroy.
     */
    private Socket socket;
    /**
     * Keeps the wrapped listener instance under its event name, so that onDestroy can pass the
     * same object to off().
     */
    private Map<String, Emitter.Listener> socketOnListenerMap;
    private List<Rooms> myRooms;
    /**
     * The rooms as last loaded. updateRoom and refreshRoom cast every element to Rooms, so nothing
     * else may be put in it.
     */
    private List<BaseModel> list;
    private ViewDataBinding binding;
    private MainChatFragmentVM vm;
    private int unreadCount=0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A static reference to this instance, through which other code can reach the fragment.
        StaticClass.mcf = this;
        if(getArguments() != null){
            // The "roomList" argument is shown only until getMeRoom's reply replaces the list.
            list = (List<BaseModel>) getArguments().getSerializable("roomList");
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_main_chat, container, false);

        vm = new MainChatFragmentVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);

        return binding.getRoot();
    }

    /**
     * Shows the current field list again without fetching anything.
     */
    public void refresh(){
        if(list!=null){
            vm.setData(list);
        }
    }

    /**
     * Fetches the user's root room by id and hands it to vm.setRoot. It does nothing when there is
     * no user or no root room, and a failed call is ignored.
     */
    private void getRootRoom(){
        User user = ApplicationInfoManager.getInstance().getUser();
        if(user == null || user.getRootRoom() == null){
            return;
        }
        String id = user.getRootRoom().getId();
        Call<Rooms> call = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(id);
        call.enqueue(new Callback<Rooms>() {
            @Override
            public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                Rooms roomBundle = response.body();
                if(roomBundle != null){
                    vm.setRoot(roomBundle);
                }
            }
            @Override
            public void onFailure(Call<Rooms> call, Throwable t) {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, it asks the hosting activity to reload the rooms.
        // The cast means the host must be a MainActivity.
        if(!hidden){
            ((MainActivity)getActivity()).updateRooms();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The socket is set up before the first fetch. The loading flag is set before getMeRoom,
        // whose callback clears it on both success and failure.
        initSocket();
        getRootRoom();
        vm.setLoading(true);
        getMeRoom();

        if(list!=null){
            vm.setData(list);
        }
    }
   /**
    * Uses the getMeRoom endpoint, not getMeRooms, to rebuild StaticClass.star_data from the
    * starred rooms and mark each with star_check. It changes neither the field list nor the view.
    */
   void getMeStar(){
       Call<List<Rooms>> call = RestfulAdapter.getInstance().getNeedTokenApiService().getMeRoom();
       call.enqueue(new Callback<List<Rooms>>() {
           @Override
           public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
               List<Rooms> rooms = response.body();
               // The clear comes before the null check, so a reply without a body leaves star_data
               // empty.
               StaticClass.star_data.clear();
               if (rooms != null) {
                   for(int i=0; i<rooms.size(); i++){
                       Log.d("star_jdoe", "id>" + rooms.get(i).getId() + " starred:" + rooms.get(i).getStarred());
                       if(rooms.get(i).getStarred() == true){
                         rooms.get(i).star_check =true;
                         StaticClass.star_data.add(rooms.get(i));
                       }
                   }
               }else
               {
                   Log.d("star_jdoe","body is null"+ response.toString());
               }

           }
           @Override
           public void onFailure(Call<List<Rooms>> call, Throwable t) {
               Log.e("star_jdoe", " sendImageMessage failure>>" + t.getMessage());

           }
       });
   }

    /**
     * Fetches every room of the user. myRooms is reset to an empty list here and is not filled by
     * this method.
     */
    private void getMeRoom() {
        Call<List<Rooms>> call = RestfulAdapter.getInstance().getNeedTokenApiService().getMeRooms();
        myRooms = new ArrayList<>();

        call.enqueue(new Callback<List<Rooms>>() {
            @Override
            public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                List<Rooms> rooms = response.body();

                // A reply without a body, such as a non-2xx status, empties star_data but keeps
                // the old list and the old view.
                StaticClass.star_data.clear();
                if (rooms != null) {
                        // The new list holds the same Rooms objects as the reply, so the
                        // star_check marks set below also show through list.
                        list = new ArrayList<>(rooms);
                        ApplicationInfoManager.getInstance().setMyRooms(rooms);
                    for(int i=0; i<rooms.size(); i++){
                        if(rooms.get(i).getStarred() == true){
                            rooms.get(i).star_check =true;
                            StaticClass.star_data.add(rooms.get(i));
                        }
                    }

                        vm.setData(list);
                    }

                vm.setLoading(false);
            }

            @Override
            public void onFailure(Call<List<Rooms>> call, Throwable t) {
                // A failure can arrive after the fragment has left its activity. The toast needs a
                // context and resources, so it is skipped then, but the loading flag is still
                // cleared.
                if (isAdded()) {
                    Toast.makeText(getContext(), getResources().getString(R.string.AOS_FAILED_ROOM_LIST), Toast.LENGTH_SHORT).show();
                }
                vm.setLoading(false);
            }
        });
    }

    /**
     * Replaces the field list, as getMeRoom does: a star redraws from it and socket updates match
     * against it.
     */
    public void updateView(List<Rooms> rooms){
        // Also refetches the root room, so a caller's refresh updates both.
        if(rooms != null && vm != null){
            getRootRoom();
            list = new ArrayList<>();
            list.addAll(rooms);
            vm.setData(list);
        }
    }


    /**
     * Socket events arrive on the socket's own thread, while the listener changes the room list:
     * it runs on the main thread.
     */
    private Emitter.Listener onMainThread(final Emitter.Listener listener) {
        // Each event posts a new Runnable to a Handler on the main looper, which then calls the
        // wrapped listener with the same args.
        return args -> new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> listener.call(args));
    }

    /**
     * Builds a new socket only when none exists or the current one is not connected; otherwise it
     * does nothing.
     */
    private void initSocket() {
        if (socketOnListenerMap == null) {
            socketOnListenerMap = new HashMap<>();
        }

        if (socket == null || !socket.connected()) {
            // One OkHttp client carrying AutoFillHeaderInterceptor serves both HTTP polling and
            // the WebSocket. It is set as the library-wide default and also in these options.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new AutoFillHeaderInterceptor(getContext()))
                    .build();

            IO.setDefaultOkHttpWebSocketFactory(okHttpClient);
            IO.setDefaultOkHttpCallFactory(okHttpClient);

            IO.Options options = new IO.Options();
            options.callFactory = okHttpClient;
            options.webSocketFactory = okHttpClient;

            options.reconnection = true;

            try {

                // The base URL is read from the system property qtalk.chat.socket.url, with a
                // built-in default. The stored user token is appended as the token query
                // parameter.
                socket = IO.socket(System.getProperty("qtalk.chat.socket.url", "https://chat.example") + "?token=" + SharedPreferenceManager.getInstance().getUserToken(getContext()), options);
                socket.connect();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            // The connect and disconnect events are only logged.
            socket.on("connect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("socket:ChatFragment", "socket event connect");
                }
            });

            socket.on("disconnect", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.e("socket:ChatFragment", "socket event disconnect");
                }
            });

            // Registered under the same key that socket.on uses below, so onDestroy can remove
            // exactly this wrapped listener.
            socketOnListenerMap.put("message:added", onMainThread(new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                    final Message message = CommonUtils.getInstance().convertJSONObjectToMessage(args);
                    User me = ApplicationInfoManager.getInstance().getUser();
                    // Events that cannot be parsed or have no author id are dropped, and so are
                    // the user's own messages. The current user must be set, since its id is read.
                    if (message == null || message.getAuthor() == null || message.getAuthor().getId() == null || message.getAuthor().getId().equals(me.getId()))
                        return;
                    // With no rooms loaded there is nothing to match the message against.
                    if(list==null||list.size()==0)
                        return;

                    updateRoom(message);

                }
            }));
            socket.on("message:added", socketOnListenerMap.get("message:added"));
        }
    }


    /**
     * Each room in the list whose id equals the message's room id triggers one refreshRoom
     * request; a room that appears once gives one request.
     */
    private void updateRoom(Message message) {

        for(int i=0; i<list.size();i++) {
            if(((Rooms)list.get(i)).getId().equals(message.getRoom())){
                refreshRoom(message.getRoom());
            }
        }
    }

    /**
     * The room's row is looked up when the answer arrives, among the rows as shown (starred rooms
     * first, earlier updates moved up), and handed to addFirstData. It moves up in the field list
     * too, which a star redraws from.
     */
    private void refreshRoom(final String roomId) {
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).enqueue(
                new Callback<Rooms>() {
                    @Override
                    public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                        Rooms room = response.body();
                        if (room == null)
                            return;
                        // The rows as shown are taken from the adapter, which must be a
                        // BindingRecyclerViewAdapter whose rows are all Rooms.
                        List<BaseModel> shown = ((BindingRecyclerViewAdapter<BaseModel>) vm.getAdapter()).getData();
                        for (int position = 0; position < shown.size(); position++) {
                            if (((Rooms) shown.get(position)).getId().equals(roomId)) {
                                // The row's current position is passed on. For example, a room at
                                // row 4 gives addFirstData(room, 4), and only the first match is
                                // used.
                                vm.addFirstData(room, position);
                                break;
                            }
                        }
                        // Given [A, B, C] and an update for C, the list becomes [C', A, B], where
                        // C' is the fetched object. If the room is no longer in the list, the list
                        // stays unchanged.
                        for (int i = 0; i < list.size(); i++) {
                            if (((Rooms) list.get(i)).getId().equals(roomId)) {
                                list.remove(i);
                                list.add(0, room);
                                return;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Rooms> call, Throwable t) {
                        Log.e("MainChatFragment","refresh Chat List Failed");
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding releases the binding's hold on the view model and the views.
        if(binding != null){
            binding.unbind();
        }

        // Connected or still trying, the socket is closed and its listeners removed.
        if(socket!=null){
            socket.disconnect();

            if(socketOnListenerMap!=null){
                // Only listeners kept in the map are removed this way.
                for(String key : socketOnListenerMap.keySet()){
                    socket.off(key, socketOnListenerMap.get(key));
                }
            }
        }
    }
}

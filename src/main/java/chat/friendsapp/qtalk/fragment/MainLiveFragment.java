/*
 * Live tab that lists the rooms currently broadcasting. refreshList asks the cast client for the
 * active rooms and keeps that raw list in roomList. It then requests each room's details from the
 * server by its name through callRoom. The callCount and channelSize fields track these parallel
 * requests, and the view model gets the collected rooms once every request has answered.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.BaseApplication;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.FragmentMainLiveBinding;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.MainLiveFragmentVM;

import com.draroria.sdk.RemonCast;
import com.draroria.sdk.RemonClientData;
import com.draroria.sdk.data.Room;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainLiveFragment extends Fragment {

    private FragmentMainLiveBinding binding;
    private MainLiveFragmentVM vm;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Names of the rooms from the latest fetch, each used as the id for a detail request.
     */
    private List<String> roomIds;
    /**
     * Room details collected from the server for the current refresh.
     */
    private List<Rooms> rooms;
    /**
     * Raw room list from the cast client, exposed through getRoomList.
     */
    private List<Room> roomList;
    /**
     * Detail answers received so far; it is reset to 0 only after the last one arrives.
     */
    private int callCount;
    /**
     * Number of detail requests expected for the current refresh.
     */
    private int channelSize;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.fragment_main_live, container, false);
        vm = new MainLiveFragmentVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);

        swipeRefreshLayout = binding.swipeLayout;

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A pull-to-refresh gesture calls refreshList.
        swipeRefreshLayout.setOnRefreshListener(this::refreshList);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.primaryRed,
                R.color.primaryRed,
                R.color.primaryRed,
                R.color.primaryRed);
    }

    public void refreshList() {
        if (vm != null) {
            vm.setLoading(true);
        }
        // The swipe spinner is stopped at once; the view model's loading state shows progress
        // instead.
        swipeRefreshLayout.setRefreshing(false);

        roomIds = new ArrayList<>();
        // A new client is built on each refresh from the service id and key held by
        // BaseApplication.
        RemonCast remonCast = RemonCast.builder()
                .context(getActivity())
                .serviceId(BaseApplication.getInstance().getZZTALK_LIVE_SERVICE_ID())
                .key(BaseApplication.getInstance().getZZTALK_LIVE_KEY())
                .build();

        remonCast.fetchCasts();
        remonCast.onFetch(new RemonClientData.OnFetchCallback() {
            @Override
            public void onFetch(List<Room> list) {
                roomIds = new ArrayList<>();
                roomList = list;
                for (Room room : list) {
                    roomIds.add(room.getName());
                }
                // With no rooms, the view model gets an empty list and loading ends without any
                // server calls.
                if (roomIds.size() > 0) {
                    channelSize = roomIds.size();
                    rooms = new ArrayList<>();
                    // One detail request is made per room name, all queued at once.
                    for (String id : roomIds) {
                        callRoom(id);
                    }
                } else {
                    channelSize = 0;
                    if (vm != null) {
                        vm.setLoading(false);
                        vm.setData(new ArrayList<>());
                    }
                }
            }
        });
    }

    private void callRoom(String id) {
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(id).enqueue(new Callback<Rooms>() {
            @Override
            public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                Rooms room = response.body();
                // A null body is skipped, but it still counts toward completion.
                if (room != null) {
                    rooms.add(room);
                }
                callCount++;

                // The last answer pushes a copy of the collected rooms and resets both counters
                // for the next refresh.
                if (channelSize == callCount) {
                    vm.setData(new ArrayList<>(rooms));
                    callCount = 0;
                    channelSize = 0;
                    if (vm != null) {
                        vm.setLoading(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<Rooms> call, Throwable t) {
                Log.e("MainLiveFragment : ", " callRoom failure");
                callCount++;

                // A failed request still counts, so the rooms gathered so far are shown when it is
                // the last one.
                if (channelSize == callCount) {
                    callCount = 0;
                    channelSize = 0;
                    if (vm != null) {
                        vm.setData(new ArrayList<>(rooms));
                        vm.setLoading(false);
                    }
                }
            }
        });
    }

    public List<Room> getRoomList() {
        // Returns null until the first fetch has completed.
        return roomList;
    }
}

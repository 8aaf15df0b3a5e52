/*
 * Shows a titled list screen whose content is chosen by the "type" and "title" extras set by the
 * two buildIntent factories. onCreate binds a ListViewActivityVM to the layout, copies the title
 * into it, then starts one asynchronous loader: the tag list, verified rooms, recommended rooms,
 * rooms for a tag, or child rooms of the passed roomId. Each loader enqueues a Retrofit call and,
 * on a non-empty response, frames the results between two SpaceItem entries and hands that list to
 * vm.setData. An empty or missing body leaves the view as it was, and failures either show a toast
 * or are only logged.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityListViewBinding;
import chat.friendsapp.qtalk.model.AppSetting;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.HomeViewData;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.Tag;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.ListViewActivityVM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListViewActivity extends BaseActivity {

    private ActivityListViewBinding binding;
    private ListViewActivityVM vm;
    /**
     * Shared accumulator for the three loaders that build HomeViewData rows, created lazily by
     * whichever of them runs; the tag-list and tag-room loaders build their own fresh lists
     * instead.
     */
    private List<BaseModel> roomList;
    private AppSetting setting;

    /**
     * Leaves out "roomId", so it suits the modes that pick their data by type and title rather
     * than by a parent room.
     */
    public static Intent buildIntent(Context context, String title, String type) {
        Intent intent = new Intent(context, ListViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * Adds the parent room id that callGetChildRooms reads when the type matches none of the named
     * modes.
     */
    public static Intent buildIntent(Context context, String title, String type, String roomId) {
        Intent intent = new Intent(context, ListViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("roomId", roomId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_view);
        vm = new ListViewActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();
        vm.setTitle(getIntent().getStringExtra("title"));
        // Dispatch order: "tag" loads the tag list; "verify" and "recommend" are then split by
        // title, with the hot-issue string resource selecting verified rooms, a fixed title
        // selecting recommended rooms and any other title treated as a tag name; every other type
        // loads child rooms. For example, type "recommend" with title "#food" falls through to
        // callGetRoomsForTag, which queries "food".
        if (getIntent().getStringExtra("type").equals("tag")) {
            callGetTags();
        } else if (getIntent().getStringExtra("type").equals("verify") || getIntent().getStringExtra("type").equals("recommend")) {
            if (vm.getTitle().equals(getResources().getString(R.string.MAIN_HOME_HOT_ISSUE))) {
                callGetRoomsForVerify();
            } else if (vm.getTitle().equals("광고주 추천방")) {
                callGetRecommendRooms();
            } else {
                callGetRoomsForTag();
            }
        } else {
            callGetChildRooms();
        }
    }

    /**
     * Requests rooms flagged as recommended, appends them to roomList as HomeViewData rows and
     * pushes the whole list to the view model.
     */
    private void callGetRecommendRooms() {
        if (roomList == null) {
            roomList = new ArrayList<>();
        }
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForRecommended(true, "recommended")
                .enqueue(new Callback<List<Rooms>>() {
                    @Override
                    public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                        // An empty or missing body is ignored without a message, so the screen
                        // keeps whatever it showed before.
                        if (response != null && response.body() != null && response.body().size() != 0) {
                            List<Rooms> temp = response.body();
                            // A spacer at each end pads the list, so 3 returned rooms become 5
                            // entries handed to the view model.
                            roomList.add(new SpaceItem());

                            for (int i = 0; i < temp.size(); i++) {
                                roomList.add(new HomeViewData(temp.get(i)));
                            }

                            roomList.add(new SpaceItem());

                            vm.setData(roomList);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Rooms>> call, Throwable t) {
                        // Reuses the hot-issue failure message for this loader.
                        Toast.makeText(ListViewActivity.this, getResources().getString(R.string.AOS_FAILED_GET_HOT_ISSUE), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // 하위 방정보 로드
    private void callGetChildRooms() {
        if (roomList == null)
            roomList = new ArrayList<>();

        //parentRoom을 가진 방의 정보을 불러옴
        String roomId = getIntent().getStringExtra("roomId");
        // Asks the server for rooms under roomId; the results get the same spacer framing as the
        // other room loaders.
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForIdAndQuery(roomId)
                .enqueue(new Callback<List<Rooms>>() {
                    @Override
                    public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                        if (response != null && response.body() != null && response.body().size() != 0) {
                            List<Rooms> temp = response.body();
                            roomList.add(new SpaceItem());

                            for (int i = 0; i < temp.size(); i++) {
                                roomList.add(new HomeViewData(temp.get(i)));
                            }

                            roomList.add(new SpaceItem());
                            vm.setData(roomList);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Rooms>> call, Throwable t) {
                        Toast.makeText(ListViewActivity.this, getResources().getString(R.string.AOS_FAILED_GET_CHILD), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //홈화면 hot issue 의 방리스트 호출
    private void callGetRoomsForVerify() {
        if (roomList == null)
            roomList = new ArrayList<>();

        // Verified rooms are what back the home screen's hot-issue list.
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForVerify(true, "verified")
                .enqueue(new Callback<List<Rooms>>() {
                    @Override
                    public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                        if (response != null && response.body() != null && response.body().size() != 0) {
                            List<Rooms> temp = response.body();
                            roomList.add(new SpaceItem());

                            for (int i = 0; i < temp.size(); i++) {
                                roomList.add(new HomeViewData(temp.get(i)));
                            }

                            roomList.add(new SpaceItem());
                            vm.setData(roomList);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Rooms>> call, Throwable t) {
                        Toast.makeText(ListViewActivity.this, getResources().getString(R.string.AOS_FAILED_GET_HOT_ISSUE), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //태그 목록 호출
    public void callGetTags() {
        // Uses the service API rather than the token-requiring one; each returned string becomes a
        // Tag row in a new list, so the view's data is replaced rather than extended.
        RestfulAdapter.getInstance().getServiceApi().getAllTags().enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.body() != null) {
                    List<String> temp = response.body();
                    // An empty tag list returns early without touching the view.
                    if (temp == null || temp.size() == 0) {
                        return;
                    }
                    List<BaseModel> tagList = new ArrayList<>();
                    tagList.add(new SpaceItem());
                    for (int i = 0; i < temp.size(); i++) {
                        tagList.add(new Tag(temp.get(i)));
                    }
                    tagList.add(new SpaceItem());
                    vm.setData(tagList);
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                // Failure is only logged; the user sees no message.
                Log.e("ListViewAc : ", "callGetTags failure");
            }
        });
    }

    // 태그의 방 리스트 로드
    public void callGetRoomsForTag() {
        // The screen title doubles as the tag query, with every '#' removed, so "#travel" is sent
        // as "travel".
        String roomTitle = vm.getTitle();
        if (roomTitle.contains("#")) {
            roomTitle = roomTitle.replace("#", "");
        }
        RestfulAdapter.getInstance().getServiceApi().getRoomsForTags(roomTitle).enqueue(new Callback<List<Rooms>>() {
            @Override
            public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {

                if (response != null && response.body() != null && response.body().size() != 0) {
                    List<Rooms> temp = response.body();

                    List<BaseModel> tempList = new ArrayList<>();
                    tempList.add(new SpaceItem());
                    // Rooms are added directly instead of being wrapped in HomeViewData as in the
                    // other room loaders, so this list holds raw Rooms entries between the
                    // spacers.
                    tempList.addAll(temp);
                    tempList.add(new SpaceItem());

                    vm.setData(tempList);
                }
            }

            @Override
            public void onFailure(Call<List<Rooms>> call, Throwable t) {
                Log.e("ListViewAc : ", "callGetRoomsForTags failure");
            }
        });
    }
}

/*
 * Shows another user's profile by id and opens a direct chat with them. The id extra set by
 * buildIntent drives callUser, which stores the fetched user in the field and in the view model.
 * createPrivateRoom needs that user, so it does nothing until the fetch has succeeded. Opening a
 * chat reuses an existing direct room if there is one. Otherwise it creates a room, adds the other
 * user to it, and only then opens it.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityFriendBinding;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.FriendActivityVM;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendActivity extends BaseActivity {

    private ActivityFriendBinding binding;
    private FriendActivityVM vm;

    /**
     * Id of the profile's owner, taken from the intent. It is required, and the screen closes
     * without it.
     */
    private String id;

    public static Intent buildIntent(Context context, String id) {
        Intent intent = new Intent(context, FriendActivity.class);
        intent.putExtra("id", id);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend);
        vm = new FriendActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        id = getIntent().getStringExtra("id");

        // A missing or empty id closes the screen with a toast. The return keeps callUser from
        // running without an id.
        if (id == null || id.equals("")) {
            Toast.makeText(FriendActivity.this, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        callUser();
    }

    /**
     * Null until callUser receives a body. Later used for the new room's name and for the member
     * id.
     */
    private User user;

    private void callUser() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getUser(id).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // A response without a body, such as an error status, leaves user null and the
                // view unfilled, and the screen stays open.
                user = response.body();
                if (user != null) {
                    vm.setUser(user);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Only a network-level failure shows the toast and closes the screen.
                Toast.makeText(FriendActivity.this, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void createPrivateRoom() {
        // Both the signed-in user and this profile must be loaded; otherwise the tap is ignored.
        if (ApplicationInfoManager.getInstance().getUser() != null && user != null) {
            RestfulAdapter.getInstance().getNeedTokenApiService().isAlreadyDms(user.getId()).enqueue(new Callback<List<Rooms>>() {
                @Override
                public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                    List<Rooms> channels = response.body();

                    // An existing direct room is reused: the first returned room is opened, with
                    // its id passed both as the room id and as the last argument.
                    if (channels != null && channels.size() > 0) {
                        Intent intent = ChatActivity.buildIntent(getApplicationContext(), channels.get(0).getId(), channels.get(0), channels.get(0).getId());
                        startActivity(intent);
                    } else if (channels != null) {
                        // The new room's name joins the two names with a comma and a space, so
                        // names A and B give "A, B". postPersonalRoom is called with true, and the
                        // room opens only after a second call adds the other user.
                        String roomName = ApplicationInfoManager.getInstance().getUser().getName() + ", " + user.getName();
                        RestfulAdapter.getInstance().getNeedTokenApiService().postPersonalRoom(roomName, true).enqueue(new Callback<Rooms>() {
                            @Override
                            public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                                Rooms room = response.body();

                                if (room != null) {
                                    String roomId = room.getId();
                                    RestfulAdapter.getInstance().getNeedTokenApiService().putRoomMemberForUser(roomId, user.getId()).enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            // The chat opens only when the membership call returns
                                            // 204; any other status does nothing.
                                            if (response.code() == 204) {
                                                Intent intent = ChatActivity.buildIntent(getApplicationContext(), room.getId(), room, room.getId());
                                                startActivity(intent);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            Log.e("FriendActivity :: ", "postPersonalRoom failure");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(Call<Rooms> call, Throwable t) {
                                Log.e("FriendActivity :: ", "createPrivateRoom failure");
                            }
                        });
                    } else {
                        // A null body means an error response. Its body can be read only once, and
                        // is parsed as JSON, converted to ResponseError with Gson, and its message
                        // shown in a toast. Any read or parse error is only printed.
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());

                                JsonParser parser = new JsonParser();
                                JsonElement mJson =  parser.parse(jObjError.toString());
                                Gson gson = new Gson();

                                ResponseError responseError = gson.fromJson(mJson, ResponseError.class);

                                if (responseError != null && responseError.getMessage() != null) {
                                    Toast.makeText(FriendActivity.this, responseError.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<Rooms>> call, Throwable t) {
                    Log.e("memberActivity :: ", "createPrivateRoom failure");
                }
            });
        }
    }
}

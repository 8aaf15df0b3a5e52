/*
 * Shows one chat-room member's profile, reputation and upload permissions, and lets the viewer
 * rate, remove or open a direct chat with that person. onCreate takes the room from StaticClass
 * and a Member or User from the Intent. It turns each permission list into a code from 1 to 4 and
 * combines the two codes into the view model's file and link flags. The user found there drives
 * callReputation and callGetMember, which fill the view model through Retrofit callbacks, and the
 * later actions need it too. The permission toggles rewrite the member's list and send the whole
 * Member with putMember, so they only act when the screen was opened with a Member.
 */
package chat.friendsapp.qtalk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityMemberBinding;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Reputation;
import chat.friendsapp.qtalk.model.RoomMember;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.MemberActivityVM;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberActivity extends BaseActivity {
    private ActivityMemberBinding binding;
    private MemberActivityVM vm;
    /**
     * Room-level permission code set in onCreate: 1 for an empty list, 2 for only "upload-file", 3
     * for only "upload-link", 4 for any two-entry list. It stays 0 when there is no room or when a
     * single entry is neither string.
     */
    private int prev_status_room;
    /**
     * Same code scheme as prev_status_room, built from the member's own list; it stays 0 when the
     * screen was opened with a User instead of a Member.
     */
    private int prev_status_member;
    private Rooms room;
    private boolean hasUploadPermission = false;
    private Member member;

    /**
     * Person shown here, taken from member.getUser() or the "user" extra. It stays null when a
     * Member carries no user, and then the reputation and profile requests are skipped.
     */
    private User user;

    /**
     * Replaced in onCreate by the selected room id, which the reputation calls and giveScore use.
     */
    private String roomId = "";

    /**
     * Member route: onCreate only takes it while a room is selected, and detail is shown only if
     * the member carries a User.
     */
    public static Intent buildIntent(Context context, Member member) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("member", member);

        return intent;
    }

    /**
     * User route: no Member is passed, so the permission toggles later find member null and send
     * nothing.
     */
    public static Intent buildIntent(Context context, User user, boolean showDetail) {
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("showDetail", showDetail);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Room shared through a static field rather than the Intent; when it is null,
        // prev_status_room stays 0 and the member codes alone decide both flags below.
        room = StaticClass.room;

        if(room != null) {
            List<String> roomPermmissions = room.getPermissions();

            // Only the size is checked for two entries, so any two strings count as both
            // permissions.
            if (roomPermmissions.size() == 2) {
                prev_status_room = 4;
            } else if (roomPermmissions.size() == 0) {
                prev_status_room = 1;
            } else {
                String permission = roomPermmissions.get(0);
                if (permission.equals("upload-file")) {
                    prev_status_room = 2;
                } else if (permission.equals("upload-link")) {
                    prev_status_room = 3;
                }
            }
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_member);

        roomId = ApplicationInfoManager.getInstance().getSelectRoom();
        // A Member extra is used only with a non-empty selected room; otherwise control falls to
        // the User extra, and with neither the screen closes.
        if(getIntent().getSerializableExtra("member") != null && roomId != null && !roomId.equals("")) {
            member = (Member) getIntent().getSerializableExtra("member");

            List<String> permissions = member.getPermissions();

            if(permissions.size() == 2) {
                prev_status_member = 4;
            }else if(permissions.size() == 0) {
                prev_status_member = 1;
            }else {
                String permission = permissions.get(0);
                if(permission.equals("upload-file")) {
                    prev_status_member = 2;
                }else if(permission.equals("upload-link")) {
                    prev_status_member = 3;
                }
            }

            vm = new MemberActivityVM(this, savedInstanceState, member);

            if(member.getUser() != null) {
                user = member.getUser();
                // Detail is forced on for members that carry a user, while the User route takes it
                // from the showDetail extra, which defaults to false.
                vm.setShowDetail(true);
            }
        } else if(getIntent().getSerializableExtra("user") != null) {
            user = (User) getIntent().getSerializableExtra("user");
            vm = new MemberActivityVM(this, savedInstanceState, user);
            vm.setShowDetail(getIntent().getBooleanExtra("showDetail", false));
        } else {
            Toast.makeText(this, getResources().getString(R.string.AOS_NOT_FOUND_USER), Toast.LENGTH_SHORT).show();
            onBackPressed();
            // Returning right after closing keeps the requests and bindings below from running
            // with a null vm.
            return;
        }

        // Both helpers read user, so they must run after the branches above have set it.
        callReputation();
        callGetMember();

        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // Worked cases: room 2 with member 4 gives file true and link false, and room 3 with
        // member 2 gives both false. Room 0 or 4 lets the member code decide each flag, so member
        // 3 gives file false and link true.
        if(prev_status_room == 1) {
            vm.setWritePermission(false);
            vm.setWritePermissionLink(false);
        }else if(prev_status_room == 2) {
            vm.setWritePermissionLink(false);
            if(prev_status_member == 2 || prev_status_member == 4) {
                vm.setWritePermission(true);
            }else {
                vm.setWritePermission(false);
            }
        }else if(prev_status_room == 3) {
            vm.setWritePermission(false);
            if(prev_status_member == 3 || prev_status_member == 4) {
                vm.setWritePermissionLink(true);
            }else {
                vm.setWritePermissionLink(false);
            }
        }else {
            if(prev_status_member == 2 || prev_status_member == 4) {
                vm.setWritePermission(true);
            }else {
                vm.setWritePermission(false);
            }

            if(prev_status_member == 3 || prev_status_member == 4) {
                vm.setWritePermissionLink(true);
            }else {
                vm.setWritePermissionLink(false);
            }
        }
    }

    /**
     * Fetches the full user record by id and hands it to the view model; a null body changes
     * nothing, and a network failure shows a not-found toast.
     */
    private void callGetMember() {
        if(user != null && user.getId() != null) {
            RestfulAdapter.getInstance().getNeedTokenApiService().getUser(user.getId()).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    User data = response.body();
                    if(data != null) {
                        vm.setUser(data);
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NOT_FOUND_RESOURCE), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Sends two independent requests for the same room and user. The first supplies giveFlag, the
     * value giveScore compares against, and the second supplies the Reputation that memberDelete
     * checks. Only the first one's callbacks clear the loading state, whichever request finishes
     * first.
     */
    private void callReputation() {
        // With no user nothing can be fetched, so the spinner is cleared here instead of by a
        // callback.
        if(user == null) {
            vm.setLoading(false);
            return;
        }
        RestfulAdapter.getInstance().getNeedTokenApiService().getFromMemberReputation(roomId, user.getId()).enqueue(new Callback<Reputation>() {
            @Override
            public void onResponse(Call<Reputation> call, Response<Reputation> response) {
                Reputation data = response.body();
                if(data != null) {
                    // A zero value leaves giveFlag as it was, so a zero reply never resets an
                    // earlier nonzero flag.
                    if(data.getValue() != 0) {
                        vm.setGiveFlag(data.getValue());
                    }
                }
                vm.setLoading(false);
            }

            @Override
            public void onFailure(Call<Reputation> call, Throwable t) {
                vm.setLoading(false);
            }
        });

        RestfulAdapter.getInstance().getNeedTokenApiService().getMemberReputation(roomId, user.getId()).enqueue(new Callback<Reputation>() {
            @Override
            public void onResponse(Call<Reputation> call, Response<Reputation> response) {
                Reputation data = response.body();
                if(data != null) {
                    // A failed or empty reply leaves the previous Reputation in the view model.
                    vm.setReputation(data);
                }
            }

            @Override
            public void onFailure(Call<Reputation> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(binding != null) {
            // Releases the binding, which holds the view model set in onCreate.
            binding.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        // finish comes before the transition override so the slide-down exit replaces the default
        // animation; a successful delete also closes the screen through this method.
        finish();
        overridePendingTransition(R.anim.stay, R.anim.sliding_down);
    }

    /**
     * Two paths. In the user's root room, removal needs a loaded reputation of -100 or lower and
     * then a confirmation, so -120 asks and -50 does nothing; in any other room delete runs at
     * once without asking.
     */
    public void memberDelete() {
        if(user.getRootRoom() != null && ApplicationInfoManager.getInstance().getSelectRoom().equals(user.getRootRoom().getId())) {
            if(vm != null && vm.getReputation() != null) {
                if(vm.getReputation().getPoint() <= -100) {
                    confirmDelete();
                }
            }
        }else {
            delete();
        }
    }

    /**
     * Removal happens only from the positive button; the negative button just closes the dialog.
     */
    private void confirmDelete() {
        String confirmMassage = getResources().getString(R.string.AOS_CONFIRM_SEND_OUT_MESSAGE);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setPositiveButton(getResources().getString(R.string.CHATLIST_CONFIRM), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                delete();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.SEARCH_CANCEL), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.setMessage(confirmMassage);
        builder.show();
    }

    /**
     * Reads the selected room again rather than using roomId; an empty id or a null user sends no
     * request. Only HTTP 204 counts as success, which shows a toast and closes the screen, while
     * other codes and failures are only logged.
     */
    private void delete() {
        String selectRoomId = ApplicationInfoManager.getInstance().getSelectRoom();
        if(!selectRoomId.equals("") && user != null) {
            RestfulAdapter.getInstance().getNeedTokenApiService().deleteMember(selectRoomId, user.getId()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.code() == 204) {
                        Toast.makeText(MemberActivity.this, getResources().getString(R.string.AOS_COMPLETE_SEND_OUT), Toast.LENGTH_SHORT).show();
                        onBackPressed();
                        Log.e("memberActivity :: ", "deleteMember Success");
                    } else {
                        Log.e("memberActivity :: ", "deleteMember fail");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("memberActivity :: ", "deleteMember failure");
                }
            });
        }
    }

    /**
     * Turns the member's file-upload permission on or off and sends the whole Member. Turning off
     * removes the first "upload-file" entry from the current list in place. An empty or null list
     * becomes ["upload-file"] when turning on and [] when turning off.
     */
    public void changePermission(final boolean flag) {// 파일
        // A room code of 0, 2 or 4 lets the change go through.
        if(prev_status_room == 1 || prev_status_room == 3) {//계정 설정에서 이미 막아놨고 유저가 건드릴 수 없다.
            Toast.makeText(this, "파일 게시 권한이 이미 설정되어 있습니다.", Toast.LENGTH_SHORT).show();
        }else {
            Log.d("dev_test", "call changePermission");
            if (flag) {
                Log.d("dev_test","flas is true");
            } else {
                Log.d("dev_test","flas is false");
            }
            if(member != null) {
                List<String> setting = new ArrayList<>();
                Log.d("dev_test", "member is not null");
                if (member.getPermissions() != null && member.getPermissions().size() != 0) {
                    if (!flag) {
                        Log.d("dev_test","flag is false request");
                        for (int i = 0; i < member.getPermissions().size(); i++) {
                            if (member.getPermissions().get(i).equals("upload-file")) {
                                Log.d("dev_test","flag is no setting");
                                member.getPermissions().remove(i);
                                break;
                            }
                        }
                    } else {
                        // Turning on replaces the list, keeping "upload-link" if the member has it
                        // now. Example: ["upload-link"] gives ["upload-file", "upload-link"].
                        setting.add("upload-file");
                        if(member.getPermissions().contains("upload-link")) {
                            setting.add("upload-link");
                        }
                        member.setPermissions(setting);
                        Log.d("dev_test","flag is true request");
                    }
                }else{
                    if (flag) {
                        setting.add("upload-file");
                    }
                    member.setPermissions(setting);
                }

                // The member is changed locally before this call, and the view model's file flag
                // follows flag only when the server returns a body.
                RestfulAdapter.getInstance().getNeedTokenApiService().putMember(member.getId(), member).enqueue(new Callback<RoomMember>() {
                    @Override
                    public void onResponse(Call<RoomMember> call, Response<RoomMember> response) {
                        RoomMember roomMember = response.body();

                        if(roomMember != null) {
                            vm.setWritePermission(flag);
                        }
                        Log.d("dev_test","call put Member");
                    }

                    @Override
                    public void onFailure(Call<RoomMember> call, Throwable t) {
                        Log.e("dev_test", "changePermission failure");
                    }
                });
            }else {
                Log.d("dev_test","member is null");
            }
        }
    }

    /**
     * Mirrors changePermission for "upload-link": room codes 1 and 2 block it, and success updates
     * the link flag instead of the file flag.
     */
    public void changePermissionLink(final boolean flag) {// 링크
        if(prev_status_room == 1 || prev_status_room == 2) {//계정 설정에서 이미 막아놨고 유저가 건드릴 수 없다.
            Toast.makeText(this, "링크 게시 권한이 이미 설정되어 있습니다.", Toast.LENGTH_SHORT).show();
        }else {
            Log.d("dev_test", "call changePermission");
            if (flag) {
                Log.d("dev_test","flas is true");
            } else {
                Log.d("dev_test","flas is false");
            }
            if(member != null) {
                List<String> setting = new ArrayList<>();
                Log.d("dev_test", "member is not null");
                if (member.getPermissions() != null && member.getPermissions().size() != 0) {
                    if (!flag) {
                        Log.d("dev_test","flag is false request");
                        for (int i = 0; i < member.getPermissions().size(); i++) {
                            if (member.getPermissions().get(i).equals("upload-link")) {
                                Log.d("dev_test","flag is no setting");
                                member.getPermissions().remove(i);
                                break;
                            }
                        }
                    } else {
                        // ["upload-file"] gives ["upload-link", "upload-file"].
                        setting.add("upload-link");
                        if(member.getPermissions().contains("upload-file")) {
                            setting.add("upload-file");
                        }
                        member.setPermissions(setting);
                        Log.d("dev_test","flag is true request");
                    }
                }else{
                    if (flag) {
                        setting.add("upload-link");
                    }
                    member.setPermissions(setting);
                }

                RestfulAdapter.getInstance().getNeedTokenApiService().putMember(member.getId(), member).enqueue(new Callback<RoomMember>() {
                    @Override
                    public void onResponse(Call<RoomMember> call, Response<RoomMember> response) {
                        RoomMember roomMember = response.body();

                        if(roomMember != null) {
                            vm.setWritePermissionLink(flag);
                        }
                        Log.d("dev_test","call put Member");
                    }

                    @Override
                    public void onFailure(Call<RoomMember> call, Throwable t) {
                        Log.e("dev_test", "changePermission failure");
                    }
                });
            }else {
                Log.d("dev_test","member is null");
            }
        }
    }

    /**
     * Looks for an existing direct room with this user and opens the first match. With no match it
     * creates a room, adds the user to it, then opens it. Nothing happens unless both the
     * signed-in user and the shown user exist.
     */
    public void createPrivateRoom() {
        if(ApplicationInfoManager.getInstance().getUser() != null && user != null) {
            RestfulAdapter.getInstance().getNeedTokenApiService().isAlreadyDms(user.getId()).enqueue(new Callback<List<Rooms>>() {
                @Override
                public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                    List<Rooms> alreadyRoom = response.body();

                    if(alreadyRoom != null && alreadyRoom.size() > 0) {
                        //이미 1:1 존재하는 방
                        startActivity(ChatActivity.buildIntent(getApplicationContext(), alreadyRoom.get(0).getId(), alreadyRoom.get(0), alreadyRoom.get(0).getId()));
                    }else {
                        //1:1 방 새로만듬
                        String name = ApplicationInfoManager.getInstance().getUser().getName();
                        String opponent = user.getName();

                        // Example: own name A and other name B give the room name "A, B".
                        String roomName = name + ", " + opponent;

                        RestfulAdapter.getInstance().getNeedTokenApiService().postPersonalRoom(roomName, true).enqueue(new Callback<Rooms>() {
                            @Override
                            public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                                Rooms room = response.body();
                                if (room != null) {
                                    String roomId = room.getId();
                                    // The new room already exists at this point, so any reply
                                    // other than 204 leaves it created but unopened.
                                    RestfulAdapter.getInstance().getNeedTokenApiService().putRoomMemberForUser(roomId, user.getId()).enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                            if (response.code() == 204) {
                                                startActivity(ChatActivity.buildIntent(getApplicationContext(), room.getId(), room, room.getId()));
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                                            Log.e("memberActivity :: ", "postPersonalRoom failure");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(Call<Rooms> call, Throwable t) {
                                Log.e("memberActivity :: ", "createPrivateRoom failure");
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<List<Rooms>> call, Throwable t) {
                    Log.e("memberActivity :: ", "createPrivateRoom failure");
                }
            });
        }
    }

    /**
     * Skips when score equals the value already given, so giveFlag 1 and score 1 send nothing. A
     * non-null reply re-runs callReputation, which refreshes both values and clears loading; an
     * empty reply or a failure clears loading here.
     */
    public void giveScore(int score) {//점수 주는 함수
        if(vm != null && score != vm.getGiveFlag() && user != null) {
            vm.setLoading(true);
            String toId = user.getId();
            // The sender id comes from the signed-in user in ApplicationInfoManager, not from the
            // shown user.
            String fromId = ApplicationInfoManager.getInstance().getUser().getId();

            Reputation reputation = new Reputation();
            reputation.setTo(toId);
            reputation.setFrom(fromId);
            reputation.setValue(score);

            RestfulAdapter.getInstance().getNeedTokenApiService().putMemberReputation(roomId, toId, reputation).enqueue(new Callback<Reputation>() {
                @Override
                public void onResponse(Call<Reputation> call, Response<Reputation> response) {
                    Reputation reputation = response.body();
                    if(reputation != null) {
                        callReputation();
                    }else {
                        vm.setLoading(false);
                    }
                }

                @Override
                public void onFailure(Call<Reputation> call, Throwable t) {
                    Log.e("MemberAc : ", " giveScore failure");
                    vm.setLoading(false);
                }
            });
        }
    }
}

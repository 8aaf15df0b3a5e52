/*
 * Lets the user invite others to the room currently selected in ApplicationInfoManager, either by
 * email or through a shareable link. If no room is selected the screen closes at once; otherwise
 * it fetches the room so its name can go into the share message. Sharing posts the room id to get
 * an invitation token, wraps the token in a short Firebase dynamic link, formats a message around
 * it and opens a system chooser. Email invites are checked against a regex before being posted,
 * and only HTTP 201 counts as success. All requests are asynchronous, and loadingLayout shows
 * while the share and room requests are in flight.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.model.Invitations;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InviteActivity extends BaseActivity {
    private RelativeLayout back;
    /**
     * Assigned only when a room is selected; the room-info, share and link callbacks hide it, and
     * callShare shows it.
     */
    private RelativeLayout loadingLayout;

    // 초대 관련 버튼
    private Button inviteButton;
    private Button shareButton;

    // 초대 화면에 표기될 방제목 변수
    private String roomName = "";

    /**
     * InviteActivity 인텐트를 생성 & 리턴
     */
    public static Intent buildIntent(Context context) {
        // Carries no extras; the room is read from ApplicationInfoManager instead.
        return new Intent(context, InviteActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_invite);

        back = findViewById(R.id.inviteBack);

        inviteButton = findViewById(R.id.inviteButton);
        shareButton = findViewById(R.id.shareButton);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is dismissed before finishing so it does not stay up over the
                // previous screen.
                CommonUtils.getInstance().hideKeyboardNonView(InviteActivity.this);
                InviteActivity.this.finish();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callShare();
            }
        });

        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invite();
            }
        });

        // A null or empty selection leaves nothing to invite to; finish() only schedules closing,
        // and the else branch is what skips the room request.
        if (ApplicationInfoManager.getInstance().getSelectRoom() == null || ApplicationInfoManager.getInstance().getSelectRoom().equals("")) {
            Toast.makeText(this, this.getResources().getString(R.string.AOS_NOT_FOUND_ROOM),Toast.LENGTH_SHORT).show();
            InviteActivity.this.finish();

        } else {
            loadingLayout = findViewById(R.id.inviteLoading);
            // 방 정보 요청
            // 요청해서 이름을 구한 후 공유할 텍스트에 삽입하기 위함
            callRoomInfo();
        }

    }

    /**
     * 방 테이블에 있는 정보를 요청하여 방 이름 필드에 넣음
     */
    private void callRoomInfo() {
        String roomId = ApplicationInfoManager.getInstance().getSelectRoom();

        RestfulAdapter.getInstance().getNeedTokenApiService()
                .getRoomsForId(roomId)
                .enqueue(new Callback<Rooms>() {
                    @Override
                    public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                        // Retrofit returns a null body for non-2xx responses, which the null check
                        // below covers.
                        Rooms room = response.body();

                        // Loading is hidden whatever the result; if the room or its name is
                        // missing, roomName keeps its previous value.
                        loadingLayout.setVisibility(View.GONE);

                        // 유효성 확인
                        if (room != null && room.getName() != null) {
                            roomName = room.getName();
                        }
                    }

                    @Override
                    public void onFailure(Call<Rooms> call, Throwable t) {
                        // A network failure closes the screen, the same outcome as having no
                        // selected room.
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.AOS_NOT_FOUND_ROOM),Toast.LENGTH_SHORT).show();
                        InviteActivity.this.finish();
                    }
                });
    }

    /**
     * 공유하기 버튼을 누르면 들어오는 메소드
     */
    private void callShare() {
        CommonUtils.getInstance().hideKeyboardNonView(InviteActivity.this);

        String roomId = ApplicationInfoManager.getInstance().getSelectRoom();
        // The request body is a single map entry: room to the selected room id.
        HashMap<String, String> requestParameter = new HashMap<>();
        requestParameter.put("room", roomId);
        // Stays visible until one of the failure branches or the successful chooser path hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        RestfulAdapter.getInstance().getNeedTokenApiService()
                .postShareInvite(requestParameter)
                .enqueue(new Callback<Invitations>() {
                    @Override
                    public void onResponse(Call<Invitations> call, Response<Invitations> response) {
                        Invitations invitations = response.body();

                        /**
                         * 초대토큰을 딥링크로 변환
                         */
                        if (invitations == null || invitations.getInvitationToken() == null || invitations.getInvitationToken().equals("")) {
                            Toast.makeText(InviteActivity.this, "링크 생성에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            // The token is carried as the invitationToken query parameter of the
                            // deep link that the dynamic link wraps.
                            String link = "https://invite.example?invitationToken=" + invitations.getInvitationToken();
                            // Builds a short link with Android and iOS parameters; registering the
                            // listener with this activity ties it to the activity's lifecycle.
                            FirebaseDynamicLinks.getInstance().createDynamicLink()
                                    .setLink(Uri.parse(link))
                                    .setDomainUriPrefix("https://links.example")
                                    .setNavigationInfoParameters(
                                            new DynamicLink.NavigationInfoParameters.Builder()
                                                    .setForcedRedirectEnabled(false)
                                                    .build())
                                    .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                                    .setIosParameters(new DynamicLink.IosParameters
                                            .Builder("org.example.app")
                                            .setAppStoreId("YOUR_APP_STORE_ID")
                                            .build())
                                    .buildShortDynamicLink()
                                    .addOnCompleteListener(InviteActivity.this, new OnCompleteListener<ShortDynamicLink>() {
                                        @Override
                                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                            if (task.isSuccessful()) {
                                                // requireNonNull throws if a successful task still
                                                // has no result.
                                                String textToShare = Objects.requireNonNull(task.getResult()).getShortLink().toString();

                                                // With no logged-in user the bare short link is
                                                // shared; otherwise the message format gets the
                                                // user's name, username and roomName in that order,
                                                // followed by ": " and the link.
                                                if(ApplicationInfoManager.getInstance().getUser() != null){
                                                    User user = ApplicationInfoManager.getInstance().getUser();

                                                    String userName = user.getName();
                                                    String userId = user.getUsername();

                                                    textToShare = String.format(InviteActivity.this.getResources().getString(R.string.AOS_INVITE_MESSAGE), userName, userId, roomName) + ": " + textToShare;
                                                }

                                                // Loading is hidden before the chooser opens,
                                                // because this screen stays behind it.
                                                loadingLayout.setVisibility(View.GONE);
                                                // 공유하기 누르면 시작할 인텐트
                                                // 공유할 문자열 설정
                                                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                                intent.putExtra(Intent.EXTRA_TEXT, textToShare);
                                                // intent 필터를 수행할 MIME타입
                                                intent.setType("text/plain");

                                                // createChooser asks the user to pick an app on
                                                // every share, titled with AOS_SHARE_TEXT.
                                                Intent Fintent = Intent.createChooser(intent, InviteActivity.this.getResources().getString(R.string.AOS_SHARE_TEXT));

                                                InviteActivity.this.startActivity(Fintent);
                                            } else {
                                                // Handle error
                                                Toast.makeText(InviteActivity.this, "링크 생성에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                                                loadingLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                        }

                    }

                    @Override
                    public void onFailure(Call<Invitations> call, Throwable t) {
                        // Network failure on the token request also leaves the screen open so the
                        // user can retry.
                        Toast.makeText(InviteActivity.this, "링크 생성에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                        loadingLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 초대 버튼을 누르면 들어오는 메소드
     */
    public void invite() {
        CommonUtils.getInstance().hideKeyboardNonView(InviteActivity.this);
        // 입력한 이메일
        String email = ((EditText) findViewById(R.id.inviteEmail)).getText().toString();
        String roomId = ApplicationInfoManager.getInstance().getSelectRoom();

        // Empty input is checked first so it gets its own message; anything else that fails the
        // regex gets the valid-email message.
        if(email.equals("")) {
            Toast.makeText(this, this.getResources().getString(R.string.AOS_INPUT_EMAIL),Toast.LENGTH_SHORT).show();
            return;
        } else if (!isValidEmail(email)) {
            Toast.makeText(this, this.getResources().getString(R.string.AOS_INPUT_VALID_EMAIL),Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> inviteRequest = new HashMap<>();
        inviteRequest.put("email", email);
        inviteRequest.put("room", roomId);

        /**
         * 초대 요청을 보낸다
         */
        RestfulAdapter.getInstance().getNeedTokenApiService()
                .postInvite(inviteRequest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only 201 counts as success and closes the screen; any other code,
                        // including 200, shows the failure toast and keeps the screen open for a
                        // retry.
                        if(response.code() == 201) {
                            Toast.makeText(InviteActivity.this, InviteActivity.this.getResources().getString(R.string.AOS_COMPLETE_INViTE), Toast.LENGTH_SHORT).show();
                            InviteActivity.this.finish();
                        } else {
                            Toast.makeText(InviteActivity.this, InviteActivity.this.getResources().getString(R.string.AOS_FAILED_INVITE), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failure shows the same message as a rejected invite and likewise
                        // does not close the screen.
                        Toast.makeText(InviteActivity.this, InviteActivity.this.getResources().getString(R.string.AOS_FAILED_INVITE), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 이메일 주소를 입력받아서 유효성을 확인하는 메소드
     *
     * @param email 입력한 이메일
     * @return 이메일이 유효하면 true, 이메일형식이 아니면 false를 리턴
     */
    public boolean isValidEmail(String email) {
        String regParmt = "^[_a-z0-9-]+(.[_a-z0-9-]+)*@(?:\\w+\\.)+\\w+$";
        // CASE_INSENSITIVE lets uppercase letters pass the lowercase character classes.
        Pattern pattern = Pattern.compile(regParmt, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);

        // matches() requires the whole string to match, not just a prefix.
        return matcher.matches();
    }
}

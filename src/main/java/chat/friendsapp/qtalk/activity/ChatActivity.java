/*
 * Runs the screen for one chat room: onCreate binds the layout to a ChatActivityVM and wires the
 * send button, the two speech dialogs, scroll paging and the saved language choices, then starts a
 * loop that asks remonCast once a second whether the room is live. Loading is a chain: isJoin may
 * ask for confirmation, memberCheck joins the room, fetchUser refreshes the stored user, and
 * nextStep starts the member, member-me, room, message and socket requests at once, whose answers
 * can arrive in any order. The drawer fragment is built only after the file list, image list,
 * member list and parent room have each set a readiness flag. Socket events, sends and uploads
 * append rows to the VM's adapter list, which starts with a SpaceItem and groups messages by
 * author through header and last flags. The camera, the pickers, the language choosers and the
 * speech recognizer report back through request codes handled in onActivityResult.
 */
package chat.friendsapp.qtalk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.BaseApplication;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.databinding.ActivityChatBinding;
import chat.friendsapp.qtalk.dialog.NewSTTDialog;
import chat.friendsapp.qtalk.dialog.STTDialog;
import chat.friendsapp.qtalk.fragment.ChatDrawerFragment;
import chat.friendsapp.qtalk.listener.OnKeyboardVisibilityListener;
import chat.friendsapp.qtalk.listener.OnRecordVoiceResultListener;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Emoticon;
import chat.friendsapp.qtalk.model.Event;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.Notification;
import chat.friendsapp.qtalk.model.QTalkFile;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.RoomAd;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.TTS;
import chat.friendsapp.qtalk.model.TTS2;
import chat.friendsapp.qtalk.model.Trans;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.AutoFillHeaderInterceptor;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.MediaUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.ChatActivityVM;
import com.draroria.sdk.RemonCast;
import com.draroria.sdk.data.Room;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import static android.Manifest.permission.RECORD_AUDIO;

/**
 * Chat room screen. It sends text, links and emoticons, takes voice input either into the input
 * box or for translation, calls loadMore while scrolling, and runs checkLive every second.
 * Chat screen that handles results from the camera, the image pickers, the language choosers and
 * the speech recognizer it starts. The chosen source and target languages are kept in fields and
 * also written to preferences.
 * Chat screen for one room: uploads picked files, posts image and file messages, starts speech
 * input and replaces deleted messages with a placeholder.
 */
public class ChatActivity extends KeyboardEventActivity {
    /**
     * View model bound into the layout as BR.vm in onCreate. It owns the message adapter whose
     * data list the send, socket and upload code reads by index and appends to, and it holds the
     * typing, emoticon, live, ad and loading state that the methods here set.
     */
    private ChatActivityVM vm;
    //Databinding
    private ActivityChatBinding binding;
    /**
     * Socket.IO client created by initSocket once nextStep runs. It stays null when the join chain
     * stops early, for example on a non-204 join reply, which is why onDestroy checks it before
     * removing listeners and disconnecting.
     */
    private Socket socket;

    /**
     * 현재 채팅방의 정보
     */
    private Rooms room;
    /**
     * Parent of a thread room, fetched by initParentRoom. It stays null for a room without a
     * parent, and the drawer bundle then carries no "parent" entry.
     */
    private Rooms parentRoom;
    /**
     * Room id from the "roomId" extra. Every REST call, the live check and the socket handlers key
     * on it, and onCreate finishes the screen when it is null or empty.
     */
    private String roomId;
    /**
     * Absolute path of the camera target file, set by createImageFile each time a capture is
     * prepared.
     */
    private String currentPhotoPath;

    /**
     * Result list of the latest upload response. It is rebuilt for each response, so it holds zero
     * or one Attachment, and only the location of that one is posted as an image or file message.
     */
    private List<Attachment> uploadFiles;
    /**
     * Image messages of this room from initUploadImageData, passed to the drawer as "imageList"
     * whenever the response had a body.
     */
    private List<chat.friendsapp.qtalk.model.Message> uploadImageList;
    /**
     * File messages of this room from initUploadFileData, passed to the drawer as "fileList"
     * whenever the response had a body.
     */
    private List<chat.friendsapp.qtalk.model.Message> uploadFileList;
    /**
     * 현재 채팅방에 참여하고 있는 멤버정보
     */
    private List<Member> memberList;
    /**
     * This user's membership in the room, set by getMemberMe. Until that answer arrives it is
     * null, and the send button's link rule then treats the user as a non-owner with no
     * permissions, so a room that lists "upload-link" refuses links.
     */
    private Member me;
    private Uri photoUri;

    /**
     * Starts true and is set in onScrollStateChanged to true only while the list cannot scroll
     * further down.
     * 메시지 list를 맨 아래로 스크롤 했는지 여부
     */
    private boolean endOfList = true;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = false;
    /**
     * Messages loaded so far, in display order. getMessages replaces the contents with the page it
     * shows and loadMore inserts each older page at the front, so the entry at index 0 is the
     * cursor for the next older page. While it is empty, loadMore returns at once.
     */
    private List<chat.friendsapp.qtalk.model.Message> lastCallMessages = new ArrayList<>();

    /**
     * Gates loadMore in onScrolled: while true, one call is allowed, and that call sets it to
     * false.
     * loaded stays true while the last page looked full, meaning older messages may still be
     * available.
     * Cleared once a page shorter than limit arrives.
     */
    private boolean loaded = true;
    /**
     * Page size that decides whether more history may exist.
     * Page size. A response of exactly this many messages is taken to mean older history may still
     * exist.
     */
    private int limit = 100;

    /**
     * Event name to wrapped listener for the four room events. onDestroy passes socket.off these
     * same instances, since the wrappers made by onMainThread are new lambdas and a freshly built
     * one would not match the registered listener.
     */
    private Map<String, Emitter.Listener> socketOnListenerMap;

    /**
     * Name of the file most recently passed to uploadImage or uploadImage2. sendFileMessage reads
     * it when an upload answers, so it names the answered file only while uploads run one at a
     * time, as the batch chain in uploadImage2 does.
     */
    private String fileName = "";
    /**
     * MIME type guessed from the file extension. When the guess is null the upload is skipped
     * without a message, a toast or a change to the batch counter.
     */
    private String mimeType = "";

    /**
     * Readiness flags for the drawer. initDrawer builds it only when the file list, image list,
     * member list and parent room have each set their flag, and it then clears initFile, initImage
     * and initMember. A failed request leaves its flag false and the drawer unbuilt.
     */
    private boolean initFile = false;
    private boolean initImage = false;
    private boolean initParentRoom = false;
    private boolean initMember = false;

    /**
     * Set when initDrawer adds the fragment. From then on a member list response calls
     * refreshFragment instead of initDrawer, and showDrawer is allowed to open the drawer.
     */
    private boolean isInitDrawer = false;
    /**
     * Set when initRoom gets a room body. refreshFragment requires it together with initMember and
     * clears both after rebuilding the drawer.
     */
    private boolean initRoom = false;
    /**
     * Substituted for missing ids when matching edit events.
     * Holds the server id of the last message this user posted successfully. It stays empty until
     * the first success.
     */
    private String lastMineMessageId = "";
    /**
     * Live client built in onCreate with the application's live service id and key. checkLive uses
     * it only after isInitComplete reports true, so the first seconds of checks may do nothing.
     */
    private RemonCast remonCast;
    /**
     * True when roomId was found in the cached list of the user's rooms during isJoin. fetchUser
     * turns push notifications on only when it is false, that is, for a room the user had not
     * joined before.
     */
    private boolean isAlreadyMember = false;
    /**
     * Output Uri handed to the camera by pickImage: a FileProvider content Uri from API 24 on, a
     * plain file Uri below it.
     */
    private Uri photoURI;

    //음성 인식
    private NewSTTDialog NewsttDialog;
    /**
     * Speech dialog for dictation; recordResultListener receives its text and puts it into the
     * message box. sttPermissionCheck recreates it when null.
     */
    private STTDialog sttDialog;
    /**
     * Progress dialog for a multi-file batch, created for the first batch and reused after.
     * uploadImage2 updates its "n/N" text and dismisses it when the remaining count reaches zero.
     */
    private ProgressDialog dialog;
    /**
     * Recognized source text. recordResultListener2 and the 303 result set it before it is sent
     * for translation, and the 303 result also puts it into the first TTS pair.
     */
    public String src_text;
    /**
     * Translation of src_text from the 303 result. playTTS speaks it right after the message is
     * sent.
     */
    public String dst_text;
    /**
     * The default source name, key and locale all describe Korean, and the target name and key
     * describe English. Change each set together.
     * Defaults apply when no language is saved: Korean source, English target. src_key and dst_key
     * are translation codes, and src_lang is the recognizer locale.
     * Default languages for the new speech dialog: Korean source, English target. Being public,
     * they can be changed from outside before the dialog is opened.
     */
    public String src_lang_name = "한국어";
    public String dst_lang_name = "English";
    public String src_key = "ko";
    // Default TTS 언어 key값이에요.
    public String dst_key = "en";
    String tts_src_key;
    /**
     * Result of the locale lookup in playTTS and playTTS2. It is reset to the marker "check"
     * before each lookup, and still holding "check" after the loop means no key in attributes
     * matched.
     */
    String tts_dst_key;
    /**
     * Full locale tag derived from src_key. It is kept apart from the key because the short key
     * names no region.
     * Language tag passed to the speech recognizer as EXTRA_LANGUAGE.
     */
    public String src_lang = "ko-KR";
    /**
     * Player of the current TTS clip. A new one is made for each TTS answer; it is released and
     * the field cleared when playback completes or when setting the data source throws.
     */
    MediaPlayer mediaPlayer;
    /**
     * Paths of the multi-file batch, in upload order.
     * Paths of a multi-file batch; uploadImage2 reads the entry at image_upload_order after each
     * success.
     */
    String[] final_all_path;
    /**
     * Locale tag to display name, filled at the end of onCreate. playTTS and playTTS2 read only
     * its keys. When several tags share a prefix, as de-AT, de-CH and de-DE do for "de", the tag
     * chosen for that prefix depends on HashMap iteration order.
     */
    Map<String, Object> attributes = new HashMap<String, Object>();
    /**
     * Filled asynchronously by the language-details broadcast and null until its receiver runs.
     * Locale tags such as "en-US". The source-language branch compares a key against the part of
     * each tag before the first '-'.
     */
    ArrayList<String> vrStringLocales;
    /**
     * Number of files in the current multi-file batch. It is used only as the "N" in the "n/N"
     * progress text.
     * Used only in the progress text as the denominator, e.g. "2/5".
     */
    int total_file_upload_count;

    /**
     * Files of the current batch not yet answered. It is set to the batch size, lowered by one for
     * each response or failure, and at zero or below the progress dialog is dismissed and the
     * chain stops starting new uploads.
     */
    int image_upload_count = 0;
    /**
     * Index into final_all_path of the file being uploaded. It is reset to 0 for every new batch.
     * Index into final_all_path of the file being uploaded; starts at 0, so the caller sends index
     * 0 first.
     */
    int image_upload_order = 0;
    /**
     * Dictation callback given to sttDialog. It must be assigned before the dialogs are
     * constructed in onCreate, since each dialog receives the listener object at construction.
     */
    private OnRecordVoiceResultListener recordResultListener;
    /**
     * Translation callback given to NewsttDialog. It sends the recognized text for translation
     * into dst_key and closes the dialog right away.
     */
    private OnRecordVoiceResultListener recordResultListener2;
    /**
     * Link pattern: an optional ftp, http or https scheme with "://", an optional "www" prefix, a
     * negative lookahead refusing any later scheme or www in the rest, a host label of letters,
     * digits, underscore or hyphen, one or more dot-led letter suffixes, optional slash segments
     * of word characters or '#', and an optional last segment carrying a query of name=value pairs
     * joined by '&'. The anchors make the whole string match or nothing.
     */
    String WebUrl = "^((ftp|http|https):\\/\\/)?(www.)?(?!.*(ftp|http|https|www.))[a-zA-Z0-9_-]+(\\.[a-zA-Z]+)+((\\/)[\\w#]+)*(\\/\\w+\\?[a-zA-Z0-9_]+=\\w+(&[a-zA-Z0-9_]+=\\w+)*)?$";



    // Foreground check
    private boolean isForeground = false;
    /**
     * Copied from the "inLive" extra when initDrawer first builds the drawer. When true and the
     * room is loaded, the live screen is opened once and the flag is cleared.
     */
    private boolean inLive = false;
    /**
     * When true, the next onResume skips reloading the ad and messages.
     * Set on every return into onActivityResult, whatever the request or result code, cancelled
     * results included.
     */
    private boolean intoActivityResult = false;
    /**
     * Name of the last capture target: a yyyyMMdd_HHmmss timestamp plus ".png". Two captures
     * within the same second get the same name and the same path.
     */
    private String imageCaptureName;
    /**
     * Root DrawerLayout, set in initDrawer. showDrawer, closeDrawer and onBackPressed leave the
     * drawer alone while it is null.
     */
    private DrawerLayout drawerLayout;
    /**
     * Side drawer fragment, null until initDrawer creates it. The live check, room:edited,
     * updateDrawerNotice and initRoom skip drawer updates while it is null.
     */
    private ChatDrawerFragment drawerFragment;


    // Checks the live state once a second
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            checkLive();

            // Posting message 7702 again after each check makes a loop with one second between
            // runs. onCreate sends the first message and onDestroy removes queued 7702 messages to
            // end it.
            sendEmptyMessageDelayed(7702, 1000);

        }
    };

    /**
     * Minimal entry with only the room id. With no rootRoom and no room extra, isJoin shows the
     * join confirmation unless the user already has a root room.
     */
    public static Intent buildIntent(Context context, String roomId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("roomId", roomId);
        return intent;
    }

    /**
     * roomName is put into the join confirmation text. A non-empty rootRoom skips that
     * confirmation and joins at once.
     */
    public static Intent buildIntent(Context context, String roomId, String roomName, String rootRoom) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("rootRoom", rootRoom);
        return intent;
    }

    /**
     * The room travels as a Serializable extra. isJoin reads its name and private flag, and a
     * private room joins without confirmation; a roomName extra, if also present, would take
     * priority for the name.
     */
    public static Intent buildIntent(Context context, String roomId, Rooms room, String rootRoom) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("room", room);
        intent.putExtra("rootRoom", rootRoom);
        return intent;
    }

    /**
     * Same as the room variant plus "inLive", which makes initDrawer open the live screen right
     * after the drawer is first built, provided the room has loaded.
     */
    public static Intent buildIntent(Context context, String roomId, Rooms room, String rootRoom, boolean inLive) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("room", room);
        intent.putExtra("rootRoom", rootRoom);
        intent.putExtra("inLive", inLive);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the VM is bound and before any listener below touches
        // binding views. executePendingBindings applies the VM at once rather than on the next
        // frame.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        vm = new ChatActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();



        /**
         * 로그인 정보 없이 푸시알림으로 대화방 진입시, 스플래시 화면으로 이동시키는 부분
         */
        if (ApplicationInfoManager.getInstance().getUser() == null){
            // With no logged-in user, the room id and root room are kept in ApplicationInfoManager
            // and the splash screen starts in a cleared task. finish() only schedules the close,
            // so the rest of onCreate still runs after this block.
            String pushroom = getIntent().getStringExtra("roomId");
            String rootpush = getIntent().getStringExtra("rootRoom");
            ApplicationInfoManager.getInstance().setPushRoomId(pushroom);
            //root push key
            ApplicationInfoManager.getInstance().setPushRootRoom(rootpush);
            Intent i = SplashActivity.buildIntent(getApplicationContext());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }


        //recordResultListener는 sttDialog의 음성인식 subscriber 역할
        recordResultListener = new OnRecordVoiceResultListener() {
            @Override
            public void onFinish(final String s) {

                //아래의 s는 onCreate의 파라미터로 넘겨준 listener의 onFinish에서 notify한 음성인식 내용(str=s)
                if (binding == null || s == null || s.equals("")) {
                    return;
                }
                // Setting the text fires the TextWatcher, which marks the VM as typing, so the
                // next tap on the send button sends this text instead of opening dictation again.
                binding.messageEditText.setText(s);
                if (sttDialog != null) {
                    sttDialog.dismiss();
                }

                // Focus returns to the box with the caret after the last character, for example at
                // position 5 for a five-character result.
                binding.messageEditText.requestFocus();
                binding.messageEditText.setSelection(s.length());
            }
        };



        recordResultListener2 = new OnRecordVoiceResultListener() {
            @Override
            public void onFinish(final String s) {

                //아래의 s는 onCreate의 파라미터로 넘겨준  listener의 onFinish에서 notify한 음성인식 내용(str=s)
                if (binding == null || s == null || s.equals("")) {
                    return;
                }

                // Only dst_key and the text go into the translation call; src_key is not part of
                // the request.
                src_text = s;
                Call<Trans> transCall2 = RestfulAdapter.getInstance().getNeedTokenApiService2().getTranslation2(dst_key, src_text);
                transCall2.enqueue(new Callback<Trans>() {
                    @Override
                    public void onResponse(Call<Trans> call, Response<Trans> response) {
                        Trans transation = response.body();
                        Log.d("qtalk_dev",response.toString());
                        if (transation == null) return;
                        String re_message = "-123456789:" + src_key +":"+ src_text +":"+ dst_key +":" + transation.getTranslated();
                    }



                    @Override
                    public void onFailure(Call<Trans> call, Throwable t) {
                        Log.d("qtalk_dev",String.valueOf(t.getMessage()));
                        Toast.makeText(getApplicationContext(),"error>> "+ t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // The dialog closes as soon as the request is queued, without waiting for the
                // translation answer.
                if (NewsttDialog != null) {
                    NewsttDialog.dismiss();
                }
            }
        };


        // Both dialogs are made before the saved language preferences are read further down, so
        // NewsttDialog's constructor gets the default src_lang and src_lang_name.
        // NewsttPermissionCheck later passes the current values to recordVoice, so a changed
        // language still reaches recording.
        sttDialog = new STTDialog(this, recordResultListener);
        NewsttDialog = new NewSTTDialog(this, recordResultListener2, src_lang, src_lang_name);

        getEmoticons();
        // Keyboard show and hide events go to the VM through setOnKeyborad; vm is assigned above,
        // so the null check only guards later changes.
        setKeyboardVisibilityListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {

                if (vm != null) {
                    vm.setOnKeyborad(visible);
                }

            }
        });
        // The room id must be known before checkRoomAd and isJoin below, which build their
        // requests from it.
        roomId = getIntent().getStringExtra("roomId");

        if(roomId==null || roomId.equals("")){
            Toast.makeText(this,getResources().getString(R.string.AOS_NOT_FOUND_ROOM),Toast.LENGTH_SHORT).show();
            finish();
        }
        // checkEvent reads the room through getSelectRoom, so this store must come before it. The
        // socket handlers compare incoming rooms with this value, and onDestroy resets it to an
        // empty string.
        ApplicationInfoManager.getInstance().setSelectRoom(roomId);

        // These three calls start independent requests; only isJoin leads on, through memberCheck
        // and fetchUser, to nextStep and the room data.
        checkEvent();
        checkRoomAd();
        isJoin();

        // Live client for checkLive, configured from BaseApplication's service id and key.
        remonCast = RemonCast.builder()
                .context(this)
                .serviceId(BaseApplication.getInstance().getZZTALK_LIVE_SERVICE_ID())
                .key(BaseApplication.getInstance().getZZTALK_LIVE_KEY())
                .build();

        // Starts the live-check loop; the first check runs as soon as the handler takes the
        // message.
        handler.sendEmptyMessage(7702);

        binding.chatSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button has two roles: while the VM reports typing it sends, otherwise it
                // opens dictation. isTyping is switched by the TextWatcher below, so an empty box
                // normally means speech input.
                if (vm.isTyping()) {
                    if (!binding.messageEditText.getText().toString().equals("")) {
                        String str = binding.messageEditText.getText().toString();

                        // Freezing hours stop the send here, before any permission check and
                        // before the box is cleared, so the typed text stays in place for later.
                        if (checkFreezing()) {
                            Toast.makeText(ChatActivity.this, "지금은 채팅 불가능 시간입니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // These two blocks only log the member's and the room's permission lists;
                        // they do not change whether the message is sent.
                        if (me != null) {
                            if (me.getPermissions() != null) {
                                Log.d("qtalk_check", "p>>" + me.getPermissions());
                                Log.d("qtalk_check", "p>>" + me.getPermissions().size());

                            } else {

                                Log.d("qtalk_check", "member p info is null");
                            }


                        } else {
                            Log.d("qtalk_check", "me is null");
                        }

                        if (room != null) {
                            if (room.getPermissions() != null) {
                                Log.d("qtalk_check", "r>>" + room.getPermissions());
                                Log.d("qtalk_check", "p>>" + room.getPermissions().size());
                            } else {
                                Log.d("qtalk_check", "room p info is null");
                            }

                        } else {
                            Log.d("qtalk_check", "room is null");
                        }

                        // Link rule: owners may always post links, and so may anyone when the room
                        // has no permission list or its list lacks "upload-link". When the room
                        // lists "upload-link", the member's own list must contain it too. Example:
                        // room ["upload-link"] with member ["upload-image"] gives the denial toast
                        // and keeps the text, while member ["upload-link"] clears the box and
                        // sends.
                        boolean containsURL = CommonUtils.getInstance().getContainsURL(str);
                        if (containsURL) {   //도메인이 있으면 true
                            if (me == null || !me.isOwner()) {
                                if (room != null && room.getPermissions() != null && room.getPermissions().size() != 0) {

                                    // count reaches the list size only when no entry was
                                    // "upload-link", because a matching entry returns from inside
                                    // the loop on every path.
                                    int count = 0;

                                    for (String item : room.getPermissions()) {

                                        if (item.equals("upload-link")) {
                                            if (me != null && me.getPermissions() != null && me.getPermissions().size() != 0) {
                                                int count1 = 0;
                                                for (String item1 : me.getPermissions()) {
                                                    if (item1.equals("upload-link")) {
                                                        binding.messageEditText.setText("");
                                                        sendMessage(str);
                                                        return;
                                                    }
                                                    count1++;
                                                }
                                                // Getting here means no member entry matched, since
                                                // a match returns inside the loop; count1 then
                                                // equals the member list size and the denial toast
                                                // is shown.
                                                if (count1 == me.getPermissions().size()) {
                                                    Toast.makeText(ChatActivity.this, "링크 게시 권한이 없습니다", Toast.LENGTH_SHORT).show();
                                                    return;
                                                } else {
                                                    binding.messageEditText.setText("");
                                                    sendMessage(str);
                                                    return;
                                                }

                                            } else {
                                                Toast.makeText(ChatActivity.this, "링크 게시 권한이 없습니다", Toast.LENGTH_SHORT).show();
                                                return;
                                            }

                                        }
                                        count++;
                                    }
                                    if (count == room.getPermissions().size()) {
                                        binding.messageEditText.setText("");
                                        sendMessage(str);
                                        return;
                                    } else {
                                        Toast.makeText(ChatActivity.this, "링크 게시 권한이 없습니다", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    binding.messageEditText.setText("");
                                    sendMessage(str);
                                    return;
                                }
                            } else {
                                binding.messageEditText.setText("");
                                sendMessage(str);
                                return;
                            }
                        }

                        // Text without a link is sent with no permission check. The box is cleared
                        // first, then sendMessage adds the row and posts it.
                        binding.messageEditText.setText("");
                        sendMessage(str);

                    } else {

                        // With an empty box, a selected emoticon is sent alone with empty text;
                        // without one, the tap does nothing.
                        if (vm != null) {
                            if (vm.getOriginEmoticon() != null) {
                                sendMessage("");
                            }
                        }
                    }
                } else {

                    // Without RECORD_AUDIO the permission request runs first and opens the dialog
                    // only when granted; otherwise dictation starts at once in the app-wide STT
                    // language.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                        sttPermissionCheck();
                    } else {
                        if (sttDialog != null) {
                            sttDialog.show();
                            sttDialog.recordVoice(ApplicationInfoManager.getInstance().getSTTLanguage());
                        }
                    }
                }
            }
        });
        binding.messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vm != null) {
                    // Typing is true exactly when the box holds text, which switches the send
                    // button between sending and dictation.
                    if (s.length() == 0) {
                        vm.setTyping(false);
                    } else {

                        vm.setTyping(true);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        binding.chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                // Evaluated on each scroll-state change; message:added and sendMessage2 read
                // endOfList to decide whether to scroll to a newly added row.
                if (!recyclerView.canScrollVertically(1)) {
                    endOfList = true;

                } else if (!recyclerView.canScrollVertically(1)) {

                    endOfList = false;

                } else {
                    // scrolling...
                    endOfList = false;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // The cast below requires the chat list to use a LinearLayoutManager; another
                // layout manager would throw here on every scroll.
                RecyclerView.LayoutManager layoutManager = binding.chatRecyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();

                LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
                int position = linear.findLastVisibleItemPosition();
                Log.e("position", position + "");


                // Paging triggers when the last visible row is among the first 50, that is, near
                // the oldest messages. Example: with 250 rows, scrolling up until the last visible
                // position is 49 fires one loadMore; further scrolling fires none until the answer
                // sets loaded back to true for a full page.
                if (position < 50) {

                    if (loaded) {
                        loadMore();
                        loaded = false;

                    }
                }

            }
        });



//src_key가 something 일때, setImageResource(something),src_lang_name이 something 일때, setText(something)
        String src_keys = SharedPreferenceManager.getInstance().getLangKey(getApplicationContext(), "src_key");
        // Saved choices override the defaults only when a non-empty src_key was stored. The saved
        // name and locale are read only inside this block, so they are ignored when no key was
        // saved.
        if (src_keys != null && !src_keys.equals("")){
            src_key = src_keys;
            // Keys without a dedicated drawable use no_flag, and a key missing from this chain
            // leaves whatever image the layout set. The same chain appears for nFlag2 and in
            // onActivityResult, so a new language has to be added to each copy.
            if (src_key.equals("ko")) {
                binding.nFlag.setImageResource(R.drawable.bicko);
            } else if (src_key.equals("en")) {
                binding.nFlag.setImageResource(R.drawable.bicen);
            } else if (src_key.equals("ja")) {
                binding.nFlag.setImageResource(R.drawable.japan);
            }else if(src_key.equals("zh-CN")){
                binding.nFlag.setImageResource(R.drawable.ch1);
            }else if(src_key.equals("zh-TW")){
                binding.nFlag.setImageResource(R.drawable.ch2);
            }else if(src_key.equals("af")){
                binding.nFlag.setImageResource(R.drawable.af);
            }else if(src_key.equals("sq")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }else if(src_key.equals("am")){
                binding.nFlag.setImageResource(R.drawable.am);
            }else if(src_key.equals("ar")){
                binding.nFlag.setImageResource(R.drawable.ar);
            }else if(src_key.equals("hy")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }else if(src_key.equals("az")) {
                binding.nFlag.setImageResource(R.drawable.az);
            }else if(src_key.equals("eu")){
                binding.nFlag.setImageResource(R.drawable.eu);
            }else if(src_key.equals("be")){
                binding.nFlag.setImageResource(R.drawable.be);
            }else if(src_key.equals("bn")){
                binding.nFlag.setImageResource(R.drawable.bn);
            }else if(src_key.equals("bs")){
                binding.nFlag.setImageResource(R.drawable.bs);
            }else if(src_key.equals("bg")){
                binding.nFlag.setImageResource(R.drawable.bg);
            }else if(src_key.equals("ca")){
                binding.nFlag.setImageResource(R.drawable.ca);
            }
            else if(src_key.equals("ceb")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("co")){
                binding.nFlag.setImageResource(R.drawable.co);
            }
            else if(src_key.equals("hr")){
                binding.nFlag.setImageResource(R.drawable.hr);
            }
            else if(src_key.equals("cs")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("da")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("nl")){
                binding.nFlag.setImageResource(R.drawable.nl);
            }
            else if(src_key.equals("eo")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("et")){
                binding.nFlag.setImageResource(R.drawable.et);
            }
            else if(src_key.equals("fi")){
                binding.nFlag.setImageResource(R.drawable.fi);
            }
            else if(src_key.equals("fr")){
                binding.nFlag.setImageResource(R.drawable.fr);
            }
            else if(src_key.equals("fy")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("gl")){
                binding.nFlag.setImageResource(R.drawable.gl);
            }
            else if(src_key.equals("ka")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("de")){
                binding.nFlag.setImageResource(R.drawable.de);
            }
            else if(src_key.equals("el")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("gu")){
                binding.nFlag.setImageResource(R.drawable.gu);
            }
            else if(src_key.equals("ht")){
                binding.nFlag.setImageResource(R.drawable.ht);
            }
            else if(src_key.equals("ha")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("haw")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("he")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("hi")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("hmn")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("hu")){
                binding.nFlag.setImageResource(R.drawable.hu);
            }
            else if(src_key.equals("is")){
                binding.nFlag.setImageResource(R.drawable.is);
            }
            else if(src_key.equals("ig")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("id")){
                binding.nFlag.setImageResource(R.drawable.id);
            }
            else if(src_key.equals("ga")){
                binding.nFlag.setImageResource(R.drawable.ga);
            }
            else if(src_key.equals("it")){
                binding.nFlag.setImageResource(R.drawable.it);
            }
            else if(src_key.equals("jw")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("kn")){
                binding.nFlag.setImageResource(R.drawable.kn);
            }
            else if(src_key.equals("kk")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("km")){
                binding.nFlag.setImageResource(R.drawable.km);
            }
            else if(src_key.equals("ku")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("ky")){
                binding.nFlag.setImageResource(R.drawable.ky);
            }
            else if(src_key.equals("lo")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("la")){
                binding.nFlag.setImageResource(R.drawable.la);
            }
            else if(src_key.equals("lv")){
                binding.nFlag.setImageResource(R.drawable.lv);
            }
            else if(src_key.equals("lt")){
                binding.nFlag.setImageResource(R.drawable.lt);
            }
            else if(src_key.equals("lb")){
                binding.nFlag.setImageResource(R.drawable.lb);
            }
            else if(src_key.equals("mk")){
                binding.nFlag.setImageResource(R.drawable.mk);
            }
            else if(src_key.equals("mg")){
                binding.nFlag.setImageResource(R.drawable.mg);
            }
            else if(src_key.equals("ms")){
                binding.nFlag.setImageResource(R.drawable.ms);
            }
            else if(src_key.equals("ml")){
                binding.nFlag.setImageResource(R.drawable.ml);
            }
            else if(src_key.equals("mt")){
                binding.nFlag.setImageResource(R.drawable.mt);
            }
            else if(src_key.equals("mi")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("mr")){
                binding.nFlag.setImageResource(R.drawable.mr);
            }
            else if(src_key.equals("mn")){
                binding.nFlag.setImageResource(R.drawable.mn);
            }
            else if(src_key.equals("my")){
                binding.nFlag.setImageResource(R.drawable.my);
            }
            else if(src_key.equals("ne")){
                binding.nFlag.setImageResource(R.drawable.ne);
            }
            else if(src_key.equals("no")){
                binding.nFlag.setImageResource(R.drawable.no);
            }
            else if(src_key.equals("ny")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("ps")){
                binding.nFlag.setImageResource(R.drawable.ps);
            }
            else if(src_key.equals("fa")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("pl")){
                binding.nFlag.setImageResource(R.drawable.pl);
            }
            else if(src_key.equals("pt")){
                binding.nFlag.setImageResource(R.drawable.pt);
            }
            else if(src_key.equals("pa")){
                binding.nFlag.setImageResource(R.drawable.pa);
            }
            else if(src_key.equals("ro")){
                binding.nFlag.setImageResource(R.drawable.ro);
            }
            else if(src_key.equals("ru")){
                binding.nFlag.setImageResource(R.drawable.ru);
            }
            else if(src_key.equals("sm")){
                binding.nFlag.setImageResource(R.drawable.sm);
            }
            else if(src_key.equals("gd")){
                binding.nFlag.setImageResource(R.drawable.gd);
            }
            else if(src_key.equals("sr")){
                binding.nFlag.setImageResource(R.drawable.sr);
            }
            else if(src_key.equals("st")){
                binding.nFlag.setImageResource(R.drawable.st);
            }
            else if(src_key.equals("sn")){
                binding.nFlag.setImageResource(R.drawable.sn);
            }
            else if(src_key.equals("sd")){
                binding.nFlag.setImageResource(R.drawable.sd);
            }
            else if(src_key.equals("si")){
                binding.nFlag.setImageResource(R.drawable.si);
            }
            else if(src_key.equals("sk")){
                binding.nFlag.setImageResource(R.drawable.sk);
            }
            else if(src_key.equals("sl")){
                binding.nFlag.setImageResource(R.drawable.sl);
            }
            else if(src_key.equals("so")){
                binding.nFlag.setImageResource(R.drawable.so);
            }
            else if(src_key.equals("es")){
                binding.nFlag.setImageResource(R.drawable.es);
            }
            else if(src_key.equals("su")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("sw")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("sv")){
                binding.nFlag.setImageResource(R.drawable.sv);
            }
            else if(src_key.equals("tl")){
                binding.nFlag.setImageResource(R.drawable.tl);
            }
            else if(src_key.equals("tg")){
                binding.nFlag.setImageResource(R.drawable.tg);
            }
            else if(src_key.equals("ta")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("te")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("th")){
                binding.nFlag.setImageResource(R.drawable.th);
            }
            else if(src_key.equals("tr")){
                binding.nFlag.setImageResource(R.drawable.tr);
            }
            else if(src_key.equals("uk")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("ur")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("uz")){
                binding.nFlag.setImageResource(R.drawable.uz);
            }
            else if(src_key.equals("vi")){
                binding.nFlag.setImageResource(R.drawable.vi);
            }
            else if(src_key.equals("cy")){
                binding.nFlag.setImageResource(R.drawable.cy);
            }
            else if(src_key.equals("xh")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("yi")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("yo")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }
            else if(src_key.equals("zu")){
                binding.nFlag.setImageResource(R.drawable.no_flag);
            }

            // The display name is applied only when one was saved; otherwise srcText keeps the
            // layout's text while src_key has already changed.
            String src_lang_names = SharedPreferenceManager.getInstance().getLangKey(getApplicationContext(), "src_lang_name");
            if (src_lang_names != null && !src_lang_names.equals("")) {
                src_lang_name = src_lang_names;
                binding.srcText.setText(src_lang_name);
            }

            // The recognizer locale is restored with the key, so call_speech and the translation
            // dialog use the saved language from the first tap.
            String src_langs = SharedPreferenceManager.getInstance().getLangKey(getApplicationContext(), "src_lang");
            if (src_langs != null && !src_langs.equals("")) {
                src_lang = src_langs;
            }
        }

        //dst_key가 something 일때, setImageResource(something),dst_lang_name이 something 일때, setText(something)
        String dst_keys = SharedPreferenceManager.getInstance().getLangKey(getApplicationContext(), "dst_key");
        // Mirrors the source block: dst_key, then its display name and flag, all applied only when
        // a target key was saved.
        if (dst_keys != null && !dst_keys.equals("")) {
            dst_key = dst_keys;

            String dst_lang_names = SharedPreferenceManager.getInstance().getLangKey(getApplicationContext(), "dst_lang_name");
            if (dst_lang_names != null && !dst_lang_names.equals("")) {
                dst_lang_name = dst_lang_names;
                binding.dstText.setText(dst_lang_name);
            }
            // Same key-to-drawable mapping as nFlag above, applied to the target flag.
            if (dst_key.equals("ko")) {
                binding.nFlag2.setImageResource(R.drawable.bicko);
            } else if (dst_key.equals("en")) {
                binding.nFlag2.setImageResource(R.drawable.bicen);
            } else if (dst_key.equals("ja")) {
                binding.nFlag2.setImageResource(R.drawable.japan);
            }else if(dst_key.equals("zh-CN")){
                binding.nFlag2.setImageResource(R.drawable.ch1);
            }else if(dst_key.equals("zh-TW")){
                binding.nFlag2.setImageResource(R.drawable.ch2);
            }else if(dst_key.equals("af")){
                binding.nFlag2.setImageResource(R.drawable.af);
            }else if(dst_key.equals("sq")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }else if(dst_key.equals("am")){
                binding.nFlag2.setImageResource(R.drawable.am);
            }else if(dst_key.equals("ar")){
                binding.nFlag2.setImageResource(R.drawable.ar);
            }else if(dst_key.equals("hy")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }else if(dst_key.equals("az")) {
                binding.nFlag2.setImageResource(R.drawable.az);
            }else if(dst_key.equals("eu")){
                binding.nFlag2.setImageResource(R.drawable.eu);
            }else if(dst_key.equals("be")){
                binding.nFlag2.setImageResource(R.drawable.be);
            }else if(dst_key.equals("bn")){
                binding.nFlag2.setImageResource(R.drawable.bn);
            }else if(dst_key.equals("bs")){
                binding.nFlag2.setImageResource(R.drawable.bs);
            }else if(dst_key.equals("bg")){
                binding.nFlag2.setImageResource(R.drawable.bg);
            }else if(dst_key.equals("ca")){
                binding.nFlag2.setImageResource(R.drawable.ca);
            }
            else if(dst_key.equals("ceb")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("co")){
                binding.nFlag2.setImageResource(R.drawable.co);
            }
            else if(dst_key.equals("hr")){
                binding.nFlag2.setImageResource(R.drawable.hr);
            }
            else if(dst_key.equals("cs")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("da")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("nl")){
                binding.nFlag2.setImageResource(R.drawable.nl);
            }
            else if(dst_key.equals("eo")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("et")){
                binding.nFlag2.setImageResource(R.drawable.et);
            }
            else if(dst_key.equals("fi")){
                binding.nFlag2.setImageResource(R.drawable.fi);
            }
            else if(dst_key.equals("fr")){
                binding.nFlag2.setImageResource(R.drawable.fr);
            }
            else if(dst_key.equals("fy")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("gl")){
                binding.nFlag2.setImageResource(R.drawable.gl);
            }
            else if(dst_key.equals("ka")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("de")){
                binding.nFlag2.setImageResource(R.drawable.de);
            }
            else if(dst_key.equals("el")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("gu")){
                binding.nFlag2.setImageResource(R.drawable.gu);
            }
            else if(dst_key.equals("ht")){
                binding.nFlag2.setImageResource(R.drawable.ht);
            }
            else if(dst_key.equals("ha")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("haw")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("he")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("hi")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("hmn")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("hu")){
                binding.nFlag2.setImageResource(R.drawable.hu);
            }
            else if(dst_key.equals("is")){
                binding.nFlag2.setImageResource(R.drawable.is);
            }
            else if(dst_key.equals("ig")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("id")){
                binding.nFlag2.setImageResource(R.drawable.id);
            }
            else if(dst_key.equals("ga")){
                binding.nFlag2.setImageResource(R.drawable.ga);
            }
            else if(dst_key.equals("it")){
                binding.nFlag2.setImageResource(R.drawable.it);
            }
            else if(dst_key.equals("jw")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("kn")){
                binding.nFlag2.setImageResource(R.drawable.kn);
            }
            else if(dst_key.equals("kk")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("km")){
                binding.nFlag2.setImageResource(R.drawable.km);
            }
            else if(dst_key.equals("ku")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("ky")){
                binding.nFlag2.setImageResource(R.drawable.ky);
            }
            else if(dst_key.equals("lo")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("la")){
                binding.nFlag2.setImageResource(R.drawable.la);
            }
            else if(dst_key.equals("lv")){
                binding.nFlag2.setImageResource(R.drawable.lv);
            }
            else if(dst_key.equals("lt")){
                binding.nFlag2.setImageResource(R.drawable.lt);
            }
            else if(dst_key.equals("lb")){
                binding.nFlag2.setImageResource(R.drawable.lb);
            }
            else if(dst_key.equals("mk")){
                binding.nFlag2.setImageResource(R.drawable.mk);
            }
            else if(dst_key.equals("mg")){
                binding.nFlag2.setImageResource(R.drawable.mg);
            }
            else if(dst_key.equals("ms")){
                binding.nFlag2.setImageResource(R.drawable.ms);
            }
            else if(dst_key.equals("ml")){
                binding.nFlag2.setImageResource(R.drawable.ml);
            }
            else if(dst_key.equals("mt")){
                binding.nFlag2.setImageResource(R.drawable.mt);
            }
            else if(dst_key.equals("mi")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("mr")){
                binding.nFlag2.setImageResource(R.drawable.mr);
            }
            else if(dst_key.equals("mn")){
                binding.nFlag2.setImageResource(R.drawable.mn);
            }
            else if(dst_key.equals("my")){
                binding.nFlag2.setImageResource(R.drawable.my);
            }
            else if(dst_key.equals("ne")){
                binding.nFlag2.setImageResource(R.drawable.ne);
            }
            else if(dst_key.equals("no")){
                binding.nFlag2.setImageResource(R.drawable.no);
            }
            else if(dst_key.equals("ny")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("ps")){
                binding.nFlag2.setImageResource(R.drawable.ps);
            }
            else if(dst_key.equals("fa")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("pl")){
                binding.nFlag2.setImageResource(R.drawable.pl);
            }
            else if(dst_key.equals("pt")){
                binding.nFlag2.setImageResource(R.drawable.pt);
            }
            else if(dst_key.equals("pa")){
                binding.nFlag2.setImageResource(R.drawable.pa);
            }
            else if(dst_key.equals("ro")){
                binding.nFlag2.setImageResource(R.drawable.ro);
            }
            else if(dst_key.equals("ru")){
                binding.nFlag2.setImageResource(R.drawable.ru);
            }
            else if(dst_key.equals("sm")){
                binding.nFlag2.setImageResource(R.drawable.sm);
            }
            else if(dst_key.equals("gd")){
                binding.nFlag2.setImageResource(R.drawable.gd);
            }
            else if(dst_key.equals("sr")){
                binding.nFlag2.setImageResource(R.drawable.sr);
            }
            else if(dst_key.equals("st")){
                binding.nFlag2.setImageResource(R.drawable.st);
            }
            else if(dst_key.equals("sn")){
                binding.nFlag2.setImageResource(R.drawable.sn);
            }
            else if(dst_key.equals("sd")){
                binding.nFlag2.setImageResource(R.drawable.sd);
            }
            else if(dst_key.equals("si")){
                binding.nFlag2.setImageResource(R.drawable.si);
            }
            else if(dst_key.equals("sk")){
                binding.nFlag2.setImageResource(R.drawable.sk);
            }
            else if(dst_key.equals("sl")){
                binding.nFlag2.setImageResource(R.drawable.sl);
            }
            else if(dst_key.equals("so")){
                binding.nFlag2.setImageResource(R.drawable.so);
            }
            else if(dst_key.equals("es")){
                binding.nFlag2.setImageResource(R.drawable.es);
            }
            else if(dst_key.equals("su")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("sw")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("sv")){
                binding.nFlag2.setImageResource(R.drawable.sv);
            }
            else if(dst_key.equals("tl")){
                binding.nFlag2.setImageResource(R.drawable.tl);
            }
            else if(dst_key.equals("tg")){
                binding.nFlag2.setImageResource(R.drawable.tg);
            }
            else if(dst_key.equals("ta")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("te")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("th")){
                binding.nFlag2.setImageResource(R.drawable.th);
            }
            else if(dst_key.equals("tr")){
                binding.nFlag2.setImageResource(R.drawable.tr);
            }
            else if(dst_key.equals("uk")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("ur")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("uz")){
                binding.nFlag2.setImageResource(R.drawable.uz);
            }
            else if(dst_key.equals("vi")){
                binding.nFlag2.setImageResource(R.drawable.vi);
            }
            else if(dst_key.equals("cy")){
                binding.nFlag2.setImageResource(R.drawable.cy);
            }
            else if(dst_key.equals("xh")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("yi")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("yo")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
            else if(dst_key.equals("zu")){
                binding.nFlag2.setImageResource(R.drawable.no_flag);
            }
        }

        //get installed languages from google package
        final Intent detailsIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS);
        // The details request is aimed at one recognizer package; its answer comes back in the
        // ordered broadcast's result extras under EXTRA_SUPPORTED_LANGUAGES.
        detailsIntent.setPackage("com.google.android.googlequicksearchbox");

        // This loop only logs the installed version of that package, if any; it does not gate the
        // broadcast below.
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        for (PackageInfo pi : packages) {
            if (pi.packageName.contains("com.google.android.googlequicksearchbox")) {
                Log.d("AAA", pi.packageName + ", " + pi.versionName);
            }
        }


        // The receiver given here runs last, once the ordered broadcast completes, so
        // vrStringLocales is filled some time after onCreate returns. The trailing arguments are
        // no scheduler, initial result code 1234, and no initial data or extras.
        sendOrderedBroadcast(detailsIntent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // getResultExtras(true) creates an empty Bundle when none was set, so a recognizer
                // that answered nothing shows up as the missing-key branch.
                Bundle results = getResultExtras(true);
                if (results != null) {

                    if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                        Log.i("qtalk_dev", "onReceive: EXTRA_SUPPORTED_LANGUAGES present");
                        vrStringLocales = results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
                        Log.i("qtalk_dev", "onReceive: EXTRA_SUPPORTED_LANGUAGES size: " + vrStringLocales.size());
                        for (int i = 0; i < vrStringLocales.size(); i++)
                            Log.i("qtalk_dev", vrStringLocales.get(i));
                    } else {
                        Log.w("qtalk_dev", "onReceive: missing EXTRA_SUPPORTED_LANGUAGES");
                    }
                } else {
                    Log.w("qtalk_dev", "onReceive: Bundle null");
                }
            }
        }, null, 1234, null, null);

        // Locale tags offered to TTS. playTTS and playTTS2 match a language key against these
        // keys, exactly or by the part before '-'; the values are display names and are not read
        // there.
        attributes.put("en-US","English");
        attributes.put("ja-JP","日本");
        attributes.put("ko-KR","한국어");
        attributes.put("zh-CN","中國大陸");
        attributes.put("zh-TW","中国台湾");
        attributes.put("ar-EG","Arabic (Egypt)");
        attributes.put("ar-SA","Arabic (Saudi Arabia)");
        attributes.put("bg-BG","Bulgarian");
        attributes.put("ca-ES","Catalan (Spain)");
        attributes.put("cs-CZ","Czech");
        attributes.put("da-DK","Danish");
        attributes.put("de-AT","German (Austria)");
        attributes.put("de-CH","German (Switzerland)");
        attributes.put("de-DE","German (Germany)");
        attributes.put("el-GR","Greek");
        attributes.put("es-ES","Spanish (Spain)");
        attributes.put("es-MX","Spanish (Mexico)");
        attributes.put("fi-FI","Finnish");
        attributes.put("fr-CA","French (Canada)");
        attributes.put("fr-CH","French (Switzerland)");
        attributes.put("fr-FR","French (France)");
        attributes.put("he-IL","Hebrew (Israel)");
        attributes.put("hi-IN","Hindi (India)");
        attributes.put("hr-HR","Croatian");
        attributes.put("hu-HU","Hungarian");
        attributes.put("id-ID","Indonesian");
        attributes.put("it-IT","Italian");
        attributes.put("ms-MY","Malay");
        attributes.put("nb-NO","Norwegian");
        attributes.put("nl-NL","Dutch");
        attributes.put("pl-PL","Polish");
        attributes.put("pt-BR","Portuguese (Brazil)");
        attributes.put("pt-PT","Portuguese (Portugal)");
        attributes.put("ro-RO","Romanian");
        attributes.put("ru-RU","Russian");
        attributes.put("sk-SK","Slovak");
        attributes.put("sl-SI","Slovenian");
        attributes.put("sv-SE","Swedish");
        attributes.put("ta-IN","Tamil (India)");
        attributes.put("te-IN","Telugu (India)");
        attributes.put("th-TH","Thai");
        attributes.put("tr-TR","Turkish");
        attributes.put("vi-VN","Vietnamese");
        attributes.put("zh-HK","Chinese (Hong Kong)");
    }

    private void checkLive() {
        // Each tick does nothing until roomId is set and remonCast has finished initializing.
        if (roomId != null && remonCast != null && remonCast.isInitComplete()) {
            remonCast.fetchCasts();
            // The handler receives the current casts. Inside it, room is the cast entry and
            // shadows the room field.
            remonCast.onFetch((casts) -> {
                // The live state ends true when any cast is named after roomId: a non-matching
                // cast sets it false, a match sets it true and stops the loop. Example: casts [A,
                // this room, B] set false at A, then true at this room, and B is never checked.
                // The matching cast's id becomes the temporary live id.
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
                // With no casts the loop body never runs, so the live state and temporary live id
                // are cleared here explicitly.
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

        // A body means the room has an ad: the VM shows it and the app-wide flag is set. No body
        // or a failure clears both, so an ad from an earlier load is not kept.
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomAd(roomId).enqueue(new Callback<RoomAd>() {
            @Override
            public void onResponse(Call<RoomAd> call, Response<RoomAd> response) {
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
        String current_room = ApplicationInfoManager.getInstance().getSelectRoom();
        // Reads the room through getSelectRoom rather than roomId, so it relies on onCreate
        // storing that value first. A non-empty event list shows the notice and starts its
        // animation; an empty list or a failure leaves the notice as the layout set it.
        RestfulAdapter.getInstance().getEventServiceApi().getEvents(current_room).enqueue(new Callback<List<Event>>() {
            @Override
            public void onResponse(Call<List<Event>> call, Response<List<Event>> response) {
                List<Event> event = response.body();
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
        // Five flippers run at 200, 300, 350, 200 and 250 ms with four different in-animations, so
        // they drift out of step; flipper and flipper4 share spin_in.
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
        // True only when a user is logged in and its id equals the owner id that initRoom stores
        // in ApplicationInfoManager; onDestroy resets that stored id to an empty string.
        User u = ApplicationInfoManager.getInstance().getUser();

        if (u != null && u.getId().equals(ApplicationInfoManager.getInstance().getCurrentRoomOwner())) {
            return true;
        }
        return false;

    }

    private void sttPermissionCheck() {
        // On grant, sttDialog is shown and starts recording in the app-wide STT language, being
        // recreated first when null. Denial does nothing here beyond TedPermission's denied
        // message.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (sttDialog != null) {
                    sttDialog.show();
                    sttDialog.recordVoice(ApplicationInfoManager.getInstance().getSTTLanguage());

                } else {
                    sttDialog = new STTDialog(ChatActivity.this, recordResultListener);
                    sttDialog.show();
                    sttDialog.recordVoice(ApplicationInfoManager.getInstance().getSTTLanguage());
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

    private void NewsttPermissionCheck() {
        // Like sttPermissionCheck but for the translation dialog, passing the current
        // src_lang_name, src_lang and dst_key, so a language chosen after onCreate is used when
        // recording.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (NewsttDialog != null) {
                    NewsttDialog.show();
                    NewsttDialog.recordVoice(src_lang_name, src_lang, dst_key);

                } else {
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
        // On grant it goes straight to call_speech, which starts the system recognizer with
        // request code 303; denial does nothing here.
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
        // Emoticons are cached in ApplicationInfoManager. A null cache triggers a fetch that fills
        // both the cache and the VM; otherwise the cached list is used. Either way the list is
        // copied into a List of BaseModel for setEmoticonData, and a failed fetch shows a toast.
        List<Emoticon> emoticons = ApplicationInfoManager.getInstance().getEmoticons();
        if (emoticons == null) {
            RestfulAdapter.getInstance().getServiceApi().getEmoticons().enqueue(new Callback<List<Emoticon>>() {
                @Override
                public void onResponse(Call<List<Emoticon>> call, Response<List<Emoticon>> response) {
                    List<Emoticon> emoticons = response.body();
                    if (emoticons != null) {
                        ApplicationInfoManager.getInstance().setEmoticons(emoticons);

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
        // Nothing to page from until getMessages has filled lastCallMessages.
        if (lastCallMessages == null || lastCallMessages.size() == 0) return;
        // Uses the oldest message shown, the entry at index 0, as the paging cursor.
        chat.friendsapp.qtalk.model.Message lastMessage = lastCallMessages.get(0);
        // The cursor is the id of the oldest loaded message, sent with the comparison value "lt";
        // each answer moves the cursor further back.
        RestfulAdapter.getInstance().getNeedTokenApiService().getMessagesLoadMore(roomId, lastMessage.getId(), "lt").enqueue(new Callback<List<chat.friendsapp.qtalk.model.Message>>() {
            @Override
            public void onResponse(Call<List<chat.friendsapp.qtalk.model.Message>> call, Response<List<chat.friendsapp.qtalk.model.Message>> response) {
                List<chat.friendsapp.qtalk.model.Message> messages = response.body();

                // An empty or missing page ends paging: loaded is set false and onScrolled stops
                // calling.
                if (messages == null || messages.size() == 0) {
                    loaded = false;
                    return;
                }
                // Reversed into the same order as lastCallMessages before the page is prepended,
                // so index 0 stays the oldest loaded message.
                Collections.reverse(messages);
                // The page's oldest message becomes the cursor of the next older page.
                lastCallMessages.addAll(0, messages);

                // A date line heads the page only when it is shorter than limit, the last page of
                // history; inside the page a line goes before each message whose day differs from
                // the one before. Example: a three-message page on days 1, 1 and 2 with limit 100
                // yields DateLine(1), m0, m1, DateLine(2), m2.
                List<BaseModel> backedFormatMessages = new ArrayList<>();
                for (int i = 0; i < messages.size(); i++) {
                    if (i == 0 && messages.size() != limit) {
                        DateLine dateLine = new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(messages.get(0).getCreatedAt()));
                        backedFormatMessages.add(dateLine);
                    }
                    if (i != 0 && messages.get(i) != null && messages.get(i).getCreatedAt() != null && !messages.get(i).getCreatedAt().equals("") && !CommonUtils.getInstance().getTZFormatToDay(messages.get(i - 1).getCreatedAt())
                            .equals(CommonUtils.getInstance().getTZFormatToDay(messages.get(i).getCreatedAt()))) {
                        DateLine dateLine = new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(messages.get(i).getCreatedAt()));
                        backedFormatMessages.add(dateLine);
                    }

                    backedFormatMessages.add(messages.get(i));
                }
                // The rows go above the existing ones; lastCallMessages was already extended, so
                // the next call pages from this page's first message.
                vm.addTopData(backedFormatMessages);

                // Only a full page of fetched messages, date lines aside, lets more load.
                if (messages.size() == limit) loaded = true;
                else loaded = false;
            }

            @Override
            public void onFailure(Call<List<chat.friendsapp.qtalk.model.Message>> call, Throwable t) {
                // After a failure loaded stays false, since onScrolled cleared it before the call,
                // so paging resumes only when getMessages runs again, as from onResume.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_GET_MESSAGE), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void memberCheck() {
        // The PUT makes the user a member of the room. Only a 204 continues to fetchUser and so to
        // loading the room, members, messages and socket; any other status or a failure leaves the
        // screen without them.
        RestfulAdapter.getInstance().getNeedTokenApiService().putRoomMember(roomId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 204) fetchUser();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("MemberAc : ", " memberCheck failure");
            }
        });
    }

    private void enablePush() {
        // Body {"notification": true} turns notifications on for this room; the response and any
        // failure are only logged.
        HashMap<String, Boolean> param = new HashMap<>();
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
        // A roomName extra wins; otherwise the serialized room supplies the name and the private
        // flag.
        if (getIntent().getStringExtra("roomName") != null) {
            roomName = getIntent().getStringExtra("roomName");
        } else if (getIntent().getSerializableExtra("room") != null) {
            roomName = ((Rooms) getIntent().getSerializableExtra("room")).getName();
            if (((Rooms) getIntent().getSerializableExtra("room")).isPrivate())
                isPrivate = true;
        }
        String rootRoom = getIntent().getStringExtra("rootRoom");
        List<Rooms> rooms = ApplicationInfoManager.getInstance().getMyRooms();

        // Scans the cached rooms for roomId to tell a first join from a return; the result only
        // decides whether fetchUser calls enablePush.
        if (rooms != null && rooms.size() != 0) {
            for (Rooms r : rooms) {
                if (r.getId().equals(roomId)) {
                    isAlreadyMember = true;
                }
            }
        }

        String currentRootRoom = "";

        // currentRootRoom stays empty unless the user, its root room and that room's id are all
        // present.
        if (ApplicationInfoManager.getInstance().getUser() != null && ApplicationInfoManager.getInstance().getUser().getRootRoom() != null
                && ApplicationInfoManager.getInstance().getUser().getRootRoom().getId() != null) {
            currentRootRoom = ApplicationInfoManager.getInstance().getUser().getRootRoom().getId();
        }

        // The confirmation appears only when no rootRoom extra was given, the room is not private
        // and the user has no root room; every other entry joins at once through memberCheck.
        if ((rootRoom == null || rootRoom.equals("")) && !isPrivate && !Objects.equals(rootRoom, "push") && (currentRootRoom == null || currentRootRoom.equals(""))) {

            String noticeStr = String.format(getResources().getString(R.string.MAIN_HOME_ROOT_NOTICE), roomName);
            AlertDialog.Builder builder = new AlertDialog.Builder(ChatActivity.this);

            // Confirm joins through memberCheck; cancel closes the screen without joining.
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
        // Replaces the stored user with the server copy before nextStep, so everything it starts
        // reads fresh user data; then marks the room read and, on a first join, enables push. A
        // null body or a failure stops the load chain here.
        RestfulAdapter.getInstance().getNeedTokenApiService().getMe().enqueue(new
                Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        User me = response.body();
                        if (me != null) {
                            ApplicationInfoManager.getInstance().setUser(me);
                            nextStep();
                            callLastRead();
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
        // Marks the room read on the server. It runs after the user loads, after each send, on
        // incoming message events and in onDestroy; both outcomes are only logged.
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
        // Clears the app-wide room state, owner, selected room and membership, so code elsewhere
        // that reads them no longer sees this room as open.
        ApplicationInfoManager.getInstance().setCurrentRoomOwner("");
        ApplicationInfoManager.getInstance().setSelectRoom("");
        ApplicationInfoManager.getInstance().setMemberMe(null);

        // A last read mark on the way out; its callback only logs.
        callLastRead();
        // Stops the live-check loop by removing queued 7702 messages.
        handler.removeMessages(7702);
        if (binding != null) binding.unbind();
        // Removes each listener stored in socketOnListenerMap, then disconnects. The connect and
        // disconnect loggers are not in the map, so they stay registered on the socket object.
        if (socket != null) {
            if (socketOnListenerMap != null) {
                Iterator<String> eventIterator = socketOnListenerMap.keySet().iterator();
                while (eventIterator.hasNext()) {
                    String event = eventIterator.next();
                    socket.off(event, socketOnListenerMap.get(event));
                }
            }
            socket.disconnect();
        }

    }

    private void nextStep() {
        // Five requests start back to back and answer in any order. That is why the drawer waits
        // on flags, and why refreshFragment and room:edited check that the room has loaded.
        initMember();
        getMemberMe();
        initRoom();
        getMessages();
        initSocket();
    }

    private void getMemberMe() {
        // A body sets me, the VM's membership and the app-wide copy; a failure leaves me null, and
        // the send button's link rule then treats the user as having no permissions.
        RestfulAdapter.getInstance().getNeedTokenApiService().getRoomMemberMe(roomId).enqueue(new Callback<Member>() {
            @Override
            public void onResponse(Call<Member> call, Response<Member> response) {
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

    private void initMember(){
        // An empty or missing list returns before initMember is set, so the drawer is not built.
        // Otherwise the first list builds the drawer once the other flags are set, and later lists
        // refresh the drawer already built.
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

    /**
     * Socket events arrive on the socket's own thread, while their listeners change views and
     * lists: each listener runs on the main thread.
     */
    private Emitter.Listener onMainThread(final Emitter.Listener listener) {
        return args -> runOnUiThread(() -> listener.call(args));
    }

    private void initSocket() {
        // The map is created once and reused if initSocket runs again.
        if( socketOnListenerMap == null ) socketOnListenerMap = new HashMap<>();
        // One OkHttp client with the header interceptor serves both the polling and the websocket
        // transport, set as the library defaults and on these options.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new AutoFillHeaderInterceptor(getApplicationContext()))
                .build();



        IO.setDefaultOkHttpWebSocketFactory(client);
        IO.setDefaultOkHttpCallFactory(client);

        IO.Options options = new IO.Options();
        options.callFactory = client;
        options.webSocketFactory = client;
        // Reconnection is on, so the client retries after a drop while the listeners registered
        // below stay attached.
        options.reconnection = true;

        try {
            // The server address comes from the qtalk.room.socket.url system property, falling
            // back to a built-in default, and the user token is appended as the token query
            // parameter.
            socket = IO.socket(System.getProperty("qtalk.room.socket.url", "https://app.messenger.example") + "?token=" + SharedPreferenceManager.getInstance().getUserToken(getApplicationContext()), options);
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



        socketOnListenerMap.put("message:added", onMainThread(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Parses the event into a Message. A null result fails both branch checks below,
                // so nothing is added, though the read mark is still sent.
                chat.friendsapp.qtalk.model.Message message = CommonUtils.getInstance().convertJSONObjectToMessage(args);
                final User user = ApplicationInfoManager.getInstance().getUser();
                // A message whose getBithaoRemittance value is non-empty is added with no room or
                // author check and always scrolled into view. It opens a new group unless the
                // current user wrote it, in which case only last is set.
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
                    // Other messages are added only when they belong to the selected room and
                    // another user wrote them; messages by the current user are not added here, as
                    // sendMessage adds them locally.
                    if (ApplicationInfoManager.getInstance().getSelectRoom() != null && !ApplicationInfoManager.getInstance().getSelectRoom().equals("")
                            && message != null && message.getRoom() != null && !message.getRoom().equals("") && ApplicationInfoManager.getInstance().getSelectRoom().equals(message.getRoom())
                            && message.getAuthor() != null && message.getAuthor().getId() != null && !message.getAuthor().getId().equals(user.getId())) {
                        // Grouping against the last row: after an action row or another author's
                        // row, the new message opens a group with header and last set; after the
                        // same author it continues the group, and the previous row loses last and
                        // is redrawn. With only the SpaceItem in the list it stands alone.
                        // Example: last row by A, new row by A gives header false, last true, and
                        // the old row's last false.
                        if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() != 0
                                && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1) {
                            if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof chat.friendsapp.qtalk.model.Message) {
                                chat.friendsapp.qtalk.model.Message lastMessage = (chat.friendsapp.qtalk.model.Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);

                                if (lastMessage.getAction() != null) {
                                    message.setLast(true);
                                    message.setHeader(true);
                                } else if (lastMessage.getAuthor() != null && message.getAuthor().getId() != null) {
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

                        // Auto-scroll happens only while the list rests at the bottom, so reading
                        // older rows is not interrupted.
                        if (endOfList) {
                            scrollBottom();
                        }

                        // TTS entry 1 is spoken, which in lists built by this class's senders is
                        // the translated pair; a list with fewer than two entries plays nothing.
                        if (isForeground) {
                            List<TTS2> tts = message.getTts();
                            if(tts != null && tts.size() > 1){
                                String lang = tts.get(1).getLang();
                                String text = tts.get(1).getText();
                                playTTS2(lang, text);
                            }
                        }
                    }

                    // Sent for every non-remittance event, including ones not added because of the
                    // parse, room or author checks.
                    if (roomId != null && !roomId.equals("")) {
                        callLastRead();
                    }
                }
            }
        }));

        socketOnListenerMap.put("message:edited", onMainThread(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Parses the edit; the checks below return early when parsing failed or the list
                // is empty.
                chat.friendsapp.qtalk.model.Message message = CommonUtils.getInstance().convertJSONObjectToMessage(args);
                ApplicationInfoManager.getInstance().getUser();

                //Find the edited message in the list and update it
                if( message == null || vm == null || vm.getAdapter() == null || ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() == null || ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() == 0 ) return;

                // Every Message row is scanned, and each whose id equals the edit's is replaced in
                // place; the replacement stands as its own group with header and last set.
                for( int i = 0; i < ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size(); i++ ){
                    if( ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(i) instanceof chat.friendsapp.qtalk.model.Message){
                        chat.friendsapp.qtalk.model.Message chatActivityMessage = (chat.friendsapp.qtalk.model.Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(i);

                        // An item without an id (a marker or a send still awaiting its server
                        // id) cannot match an edit.
                        if(chatActivityMessage.getId() == null){
                            continue;
                        }

                        if( message.getId().equals(chatActivityMessage.getId()) ){
                            message.setHeader(true);
                            message.setLast(true);

                            vm.update(message, i);
                        }
                    }
                }
            }
        }));

        socketOnListenerMap.put("room:removed", onMainThread(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Closes the screen when the removed room is the one selected here.
                Rooms room = CommonUtils.getInstance().convertJSONObjectToRoom(args);

                if ((ApplicationInfoManager.getInstance().getSelectRoom().equals(room.getId()))) {
                    finish();
                }
            }
        }));

        socketOnListenerMap.put("room:edited", onMainThread(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Rooms rooms = CommonUtils.getInstance().convertJSONObjectToRoom(args);

                // This needs a loaded room and an event for the selected room. The event's room
                // then replaces it.
                if (room != null && (ApplicationInfoManager.getInstance().getSelectRoom().equals(rooms.getId())) && vm != null) {
                    room = rooms;
                    // A pinned text is recorded as notice state true with that text, the same
                    // store initRoom reads.
                    if (room.getPinnedMessage() != null && room.getPinnedMessage().getText() != null) {
                        SharedPreferenceManager.getInstance().setNoticeState(getApplicationContext(), room.getId(), true, room.getPinnedMessage().getText());
                    }

                    vm.setRoom(room);
                    if(drawerFragment != null){
                        updateDrawerNotice(room);
                    }

                }
            }
        }));


        // Registration happens only after all four wrapped listeners are stored, so the instances
        // on the socket are the ones onDestroy removes.
        socket.on("message:added",socketOnListenerMap.get("message:added"));
        socket.on("message:edited", socketOnListenerMap.get("message:edited"));
        socket.on("room:removed",socketOnListenerMap.get("room:removed"));
        socket.on("room:edited",socketOnListenerMap.get("room:edited"));
    }

    public void updateDrawerNotice(Rooms room){
        // Skips while the drawer fragment does not exist; initDrawer hands it the current room
        // when it is built.
        if(room != null && drawerFragment != null){
            drawerFragment.updateNotice(room);
        }
    }

    private void getMessages() {
        // Loads the newest page and rebuilds the whole list. It runs from nextStep and from each
        // onResume not following onActivityResult, so right after onCreate two loads can be in
        // flight.
        RestfulAdapter.getInstance().getNeedTokenApiService().getMessages(roomId)
                .enqueue(new Callback<List<chat.friendsapp.qtalk.model.Message>>() {
                    @Override
                    public void onResponse(Call<List<chat.friendsapp.qtalk.model.Message>> call, Response<List<chat.friendsapp.qtalk.model.Message>> response) {
                        List<chat.friendsapp.qtalk.model.Message> messages = response.body();

                        // An empty or missing list leaves the rows, lastCallMessages and loaded as
                        // they were; only the loading flag is cleared below.
                        if (messages != null && messages.size() != 0) {
                            List messageListAddSpace = new ArrayList();
                            // A SpaceItem is the first row, which is why other methods need more
                            // than one row before treating the last row as a message.
                            messageListAddSpace.add(new SpaceItem());
                            // Reversed so the list runs oldest to newest from index 0; the
                            // grouping below compares each message with its neighbours in this
                            // order.
                            Collections.reverse(messages);


                            for (int i = 0; i < messages.size(); i++) {
                                //first date line
                                if (i == 0) {
                                    // The first date line appears only for a page shorter than
                                    // limit, the whole history, matching loadMore's rule.
                                    if (messages.size() != limit) {
                                        messageListAddSpace.add(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(messages.get(0).getCreatedAt())));
                                    }
                                }
                                //date line when the day changes
                                if ( i != 0 && messages.get(i) != null && messages.get(i).getCreatedAt() != null && !messages.get(i).getCreatedAt().equals("")) {
                                    // A date line goes before any message whose day differs from
                                    // the previous message's day.
                                    if (!CommonUtils.getInstance().getTZFormatToDay(messages.get(i - 1).getCreatedAt()).equals(CommonUtils.getInstance().getTZFormatToDay(messages.get(i).getCreatedAt()))) {
                                        messageListAddSpace.add(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(messages.get(i).getCreatedAt())));
                                    }
                                }
                                //after Date
                                if (messageListAddSpace.get(messageListAddSpace.size() - 1) instanceof DateLine) {

                                    // The row just added is a date line, so this message opens a
                                    // group: header is set, and last is cleared only when the next
                                    // message has the same author. Without a usable next message
                                    // it stands alone with both set.
                                    if ((i+1) < messages.size() && messages.get(i+1) != null && messages.get(i+1).getAuthor() != null && messages.get(i) != null ) {
                                        messages.get(i).setHeader(true);

                                        if(messages.get(i).getAuthor() != null && messages.get(i).getAuthor().getId().equals(messages.get(i+1).getAuthor().getId())) messages.get(i).setLast(false);
                                        else messages.get(i).setLast(true);

                                    } else {
                                        messages.get(i).setHeader(true);
                                        messages.get(i).setLast(true);
                                    }

                                } else if (messageListAddSpace.get(i) instanceof DateLine) {
                                    // Here the row at display index i is tested rather than the
                                    // last row added; when it is a date line and a next message
                                    // exists, the header and last rule of the branch above
                                    // applies, otherwise the flags are left unchanged.
                                    if ((i+1) < messages.size() && messages.get(i+1) != null && messages.get(i+1).getAuthor() != null && messages.get(i) != null ) {
                                        messages.get(i).setHeader(true);

                                        if(messages.get(i).getAuthor() != null && messages.get(i).getAuthor().getId().equals(messages.get(i+1).getAuthor().getId())) messages.get(i).setLast(false);
                                        else messages.get(i).setLast(true);

                                    }
                                } else {
                                    // Middle messages are grouped by the authors around them.
                                    // After an action row, or when the author differs from both
                                    // neighbours, the message stands alone. Same author as both
                                    // neighbours: no header, no last. Same as the previous only:
                                    // last. Same as the next only: header. Example: authors A, A,
                                    // B give the middle A header false and last true.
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
                                        // Every branch for the final message sets header and last
                                        // true, so it always closes its group and shows a header.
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
                                        // Fallback when a neighbour or an author is missing: the
                                        // message stands alone.
                                        messages.get(i).setHeader(true);
                                        messages.get(i).setLast(true);
                                    }
                                }

                                // Each message is added after its flags are set, whichever branch
                                // ran.
                                messageListAddSpace.add(messages.get(i));
                            }

                            // lastCallMessages starts again from the page shown, so loadMore's
                            // cursor is its oldest message.
                            lastCallMessages.clear();
                            lastCallMessages.addAll(messages);
                            // Replaces the adapter's data with the rebuilt list, dropping any
                            // older rows that loadMore had added above.
                            vm.setDatas(messageListAddSpace);



                            // StaticClass.pos counts rows from the bottom and is used once:
                            // clamped at zero, passed to scrollBottomToPos, then reset so the next
                            // load does not place the marker again.
                            if (StaticClass.pos < 0) StaticClass.pos = 0;
                            scrollBottomToPos(StaticClass.pos);
                            StaticClass.pos = 0;



                            //마지막이었을때
                            loaded = messages.size() == limit;
                        }



                        // The loading indicator clears one second after the answer, on success and
                        // failure alike; a null vm is skipped.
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

    private void initRoom() {

        if (roomId != null && !roomId.equals("")) {
            // The room answer drives the drawer, the stored owner id, the star flag and the notice
            // state.
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(this.roomId).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    room = response.body();
                    if (null != room) {
                        // initRoom allows refreshFragment to run, and StaticClass.room holds the
                        // loaded room for code outside this activity.
                        initRoom=true;
                        StaticClass.room=room;
                        // The room is marked starred when its id appears in StaticClass.star_data;
                        // the loop stops at the first match.
                        for(int i=0;i<StaticClass.star_data.size();i++){
                            if(!room.getId().equals(StaticClass.star_data.get(i).getId())){
                                continue;
                            }else{
                                room.star_check=true;
                                break;
                            }

                        }
                        // Once dismissed, the stored notice state starts with "false:" and carries
                        // the text after ":notice:". A dismissed notice is turned back on only
                        // when the room's pinned text differs from the stored text; a notice not
                        // dismissed is turned on whenever a pin exists. Example: stored text Hello
                        // with pin Hello stays off; pin Hi turns it on with Hi.
                        if(SharedPreferenceManager.getInstance().getNoticeState(getApplicationContext(),room.getId()).startsWith("false:")){
                            if(SharedPreferenceManager.getInstance().getNoticeState(getApplicationContext(),room.getId()).split(":notice:")[1] == null){

                            }else if(room.getPinnedMessage() == null || SharedPreferenceManager.getInstance().getNoticeState(getApplicationContext(),room.getId()).split(":notice:")[1].equals(room.getPinnedMessage().getText())){

                            }else{
                                SharedPreferenceManager.getInstance().setNoticeState(getApplicationContext(),room.getId(),true,room.getPinnedMessage().getText());
                            }

                        }else{
                            if(room.getPinnedMessage() != null) {
                                SharedPreferenceManager.getInstance().setNoticeState(getApplicationContext(), room.getId(), true, room.getPinnedMessage().getText());
                            }else{

                            }
                        }

                        vm.setRoom(room);
                        // The owner's user id is stored for isOwner; a room without an owner
                        // leaves the previous value.
                        if (room.getOwner() != null) {
                            ApplicationInfoManager.getInstance().setCurrentRoomOwner(room.getOwner().getUser().getId());
                        }


                        //왼쪽 메뉴 세팅

                        if (drawerFragment == null) {
                            // Without a drawer, the file list, image list and parent room are
                            // fetched, each calling initDrawer when it answers; with a drawer, it
                            // is rebuilt with the new room and its notice updated.
                            initUploadFileData();
                            initUploadImageData();
                            initParentRoom();
                        } else {
                            refreshFragment();
                            updateDrawerNotice(room);
                        }

                    } else {
                        // A missing body closes the screen; a network failure only logs and leaves
                        // the screen without room data.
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
        // Needs room set, so it runs only from initRoom's answer. A room without a parent sets its
        // flag at once. A failed parent fetch leaves initParentRoom false, so the drawer is not
        // built.
        if (room.getParent() != null) {
            final String roomId = room.getParent().getId();
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    // The flag is set even when the body is null, and the drawer then gets no
                    // "parent" entry.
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
                // Sets initImage even for a null body; only a failure leaves the flag false and
                // the drawer unbuilt.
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
                // Same as the image list: a null body still sets initFile, a failure does not.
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
        // Rebuilds the drawer only when a new member list and a loaded room are both flagged, then
        // clears both flags. Detaching and reattaching destroys and recreates the fragment's view,
        // so it reads the new arguments.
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

            // The member list is copied into a new ArrayList so the bundle holds a Serializable
            // snapshot.
            List<Member> users = new ArrayList<>();
            users.addAll(memberList);
            bundle.putSerializable("users", (Serializable) users);
            // The existing arguments Bundle is cleared and refilled in place, because setArguments
            // is refused once the fragment's state has been saved.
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

        // All four data flags must be set and the drawer must not exist yet; room itself is not
        // checked here, since initParentRoom runs only after it loads.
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
            // commitAllowingStateLoss lets the add go through even after the activity saved its
            // state, which can happen because these callbacks arrive asynchronously.
            getSupportFragmentManager().beginTransaction().add(R.id.customerDrawerContainer, drawerFragment).commitAllowingStateLoss();

            // initRoom stays set, so the next member list alone is enough for refreshFragment to
            // rebuild the drawer.
            isInitDrawer = true;
            initFile = false;
            initImage = false;
            initMember = false;
            // The live screen opens once, only on the first build and only with a loaded room.
            inLive = getIntent().getBooleanExtra("inLive", false);
            if (inLive && room != null) {
                startActivity(LiveActivity.buildIntent(getApplicationContext(), room));
                inLive = false;
            }


        }
    }

    //현재 시각이 채팅 금지 시간(freezing hours)에 해당하는지 확인한다
    public boolean checkFreezing() {
        // Each freezing hour is converted by convertSeoulTimeZone, then sorted, since binarySearch
        // needs sorted input, and the current hour is looked up. Example: converted hours 23, 0
        // and 1 sort to 0, 1, 23; a current hour of 1 is found at index 1, so sending is blocked,
        // while hour 5 gives a negative result and false.
        if (room != null && room.getFreezingHours() != null && room.getFreezingHours().size() != 0) {
            List<Integer> freezing = new ArrayList<>();
            for (int i = 0; i < room.getFreezingHours().size(); i++) {
                int sp = CommonUtils.getInstance().convertSeoulTimeZone(room.getFreezingHours().get(i));
                freezing.add(sp);
            }

            Integer[] mFreezing = new Integer[freezing.size()];
            mFreezing = freezing.toArray(mFreezing);
            Arrays.sort(mFreezing);

            return Arrays.binarySearch(mFreezing, Integer.valueOf(CommonUtils.getInstance().getCurrentHour())) >= 0;

        } else {
            return false;
        }
    }

    public void sendMessage2(final String msg, List<TTS2> tts) {

        // me here is the logged-in User and shadows the member field of the same name.
        final User me = ApplicationInfoManager.getInstance().getUser();
        // A date line goes in before the new row when the last row's day differs from today; a
        // last row without createdAt counts as today. The size check skips the leading SpaceItem.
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

            // An emoticon send builds the local row without the TTS pairs, though the request
            // below still carries the tts array.
            if (vm.getOriginEmoticon() != null) {
                sendMessage = new Message(me, msg, vm.getOriginEmoticon());
                vm.setData(sendMessage);
                String emoticonId = vm.getOriginEmoticon().getId();
            } else {
                sendMessage = new Message(me, msg, tts);
                // The local row gets the current time as createdAt, so later date comparisons
                // against it have a value.
                sendMessage.setCreatedAt(CommonUtils.getInstance().getCurrentTime());
                vm.setData(sendMessage);
            }

            // Scrolls only when the list was at the bottom, unlike sendMessage, which always
            // scrolls.
            if (endOfList) {
                scrollBottom();
            }

            HashMap<String, Object> mapBody = new HashMap<>();
            mapBody.put("room", roomId.toString());
            mapBody.put("text", msg);

            // 서버로 보낼 Body: 문자와 tts 목록
            JsonObject requestBody = new JsonObject();
            // The JSON body holds room, text and a "tts" array of {lang, text} objects; it is what
            // postMessage3 sends.
            requestBody.addProperty("room", roomId);
            requestBody.addProperty("text", msg);

            JsonArray tsts = new JsonArray() ;

                // tts must be non-null here; an empty list sends an empty array.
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

            // Goes through the third API service; the answer is handled as in sendMessage.
            RestfulAdapter.getInstance().getNeedTokenApiService3().postMessage3(requestBody).enqueue(new Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, Response<Message> response) {
                    Log.d("ehyuk" ,"result > "+response.code());
                    // 200 copies the server id onto the local row and records it as
                    // lastMineMessageId; 403 shows a no-permission toast and closes the screen;
                    // 400 is checked for the freezing-hours error.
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
                        finish();
                    }else if (response.code() == 400){
                        try {
                            if (response.errorBody() != null) {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());

                                JsonParser parser = new JsonParser();
                                JsonElement element = parser.parse(jObjError.toString());
                                Gson gson3 = new Gson();
                                ResponseError repData = gson3.fromJson(element, ResponseError.class);

                                // During freezing hours the text goes back into the box and the
                                // last row is removed, with the server's message shown as a toast.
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

    public void sendMessage(final String t) {
        final String text = t;
        // The author of the local row is the logged-in user.
        final User user = ApplicationInfoManager.getInstance().getUser();
        // Same date-line rule as sendMessage2: a line for today goes in first when the last
        // message row is from another day.
        if(vm!=null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData()!=null
                && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1
                && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount()-1) instanceof Message){
            Message last = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount()-1);
            String createdAt;
            if(last.getCreatedAt() == null){
                createdAt = CommonUtils.getInstance().getCurrentTime();
            }else {
                createdAt = last.getCreatedAt();
            }
            String day = CommonUtils.getInstance().getTZFormatToDay(createdAt);
            String currentDay = CommonUtils.getInstance().getTZFormatToDay(CommonUtils.getInstance().getCurrentTime());
            if(!day.equals(currentDay)){
                vm.setData(new DateLine(
                        CommonUtils.getInstance().getTZFormatToYYYYMMDD(
                                CommonUtils.getInstance().getCurrentTime())
                ));
            }
        }

        if (vm != null) {
            vm.setSelectedEmoticon(false);
            vm.setViewSelectType(false);
            final Message newMessage;
            // With an emoticon selected, the row carries it and the text, which may be empty.
            if (vm.getOriginEmoticon() != null) {
                newMessage = new Message(user, text, vm.getOriginEmoticon());
                vm.setData(newMessage);
                vm.getOriginEmoticon().getId();
            } else {
                newMessage = new Message(user, text);
                vm.setData(newMessage);
            }

            // Always scrolls, whatever endOfList says.
            scrollBottom();

            // Form fields room and text, plus the emoticon id when one is selected; the selection
            // is cleared once copied, so the next send is plain text.
            HashMap<String, String> request = new HashMap<>();
            request.put("room", roomId.toString());
            request.put("text", text);
            if (vm.getOriginEmoticon() != null && vm.getOriginEmoticon().getId() != null) {
                request.put("emoticon", vm.getOriginEmoticon().getId());
                vm.selectEmoticion(null);
            }
            RestfulAdapter.getInstance().getNeedTokenApiService().postMessage(request).enqueue(new retrofit2.Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, retrofit2.Response<Message> response) {
                    // On success, the server id is copied onto the local message and kept as
                    // lastMineMessageId before its row is refreshed.
                    if (response.code() == 200) {
                        Message postMsg = response.body();
                        if (postMsg != null && postMsg.getId() != null) {
                            lastMineMessageId = postMsg.getId();
                            newMessage.setId(postMsg.getId());
                            if(vm != null)
                                vm.changeLastMessage(newMessage);
                        }
                    } else if (response.code() == 403) {
                        // A 403 shows the no-permission toast and closes the screen.
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (response.code() == 400) {
                        try {
                            if (response.errorBody() !=null) {
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                JsonParser mJsonParser = new JsonParser();
                                JsonElement element = mJsonParser.parse(jObjError.toString());
                                Gson gson = new Gson();
                                ResponseError error = gson.fromJson(element, ResponseError.class);

                                if (error != null && error.getMessage() != null) {
                                    // Only the freezing-hours error text is acted on: the text
                                    // returns to the box and the last row is removed; other 400
                                    // errors are ignored.
                                    if(error.getMessage().contains("지금은 채팅 불가능 시간입니다.")){
                                        binding.messageEditText.setText(text);
                                        vm.removeLastItem();
                                        Toast.makeText(ChatActivity.this, error.getMessage()
                                                , Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e("ChatAc : ", "postMessage response null");
                    }
                    callLastRead();
                }

                @Override
                public void onFailure(Call<Message> call, Throwable t) {
                    Log.e("ChatAc : ", " postMessage failure");
                }
            });
        }
    }

    public void scrollBottom() {
        // Waits 200 ms on the main looper before scrolling, so a row added just before is counted
        // in getItemCount.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.chatRecyclerView.smoothScrollToPosition(binding.chatRecyclerView.getAdapter().getItemCount() - 1);
            }
        }, 200);
    }

    public void scrollBottomToPos(final int pos) {
        // First a 200 ms delay; after the marker is inserted, a second 200 ms delay before
        // scrolling to it.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.i("ScrollDebug" ,"pos >"+pos);

                // The adapter can be missing when this runs; the method then does nothing.
                if(binding.chatRecyclerView.getAdapter()==null){
                    return;
                }
                // pos counts from the bottom, so the marker goes in at itemCount-pos, above the pos
                // unread rows. With 10 items and pos 3, a Message is inserted at index 7 and the
                // list scrolls there. Nothing happens with 3 items or fewer, when pos is 0, or when
                // itemCount-1-pos is not above 0.
                if(binding.chatRecyclerView.getAdapter().getItemCount()-1-pos > 0){
                        if(binding.chatRecyclerView.getAdapter().getItemCount() > 3){
                            if(binding.chatRecyclerView.getAdapter().getItemCount()-1-pos > 0 && pos != 0){
                                binding.chatRecyclerView.getAdapter().getItemCount();
                                vm.addData(new Message(1234), binding.chatRecyclerView.getAdapter().getItemCount()-pos);
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.chatRecyclerView.scrollToPosition(binding.chatRecyclerView.getAdapter().getItemCount()-1-pos);
                                    }
                                }, 200);
                            }
                        }

                }
            }
        }, 200);
    }

    public void showDrawer() {
        // Opens only after initDrawer has run; hides the keyboard, then opens the end-side drawer.
        if (drawerLayout != null && isInitDrawer) {
            CommonUtils.getInstance().hideKeyboard(binding.messageEditText);
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    public void closeDrawer() {
        // Closes only when open, so repeated calls do nothing.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes one layer at a time: the drawer, then the emoticon panel, the selected
        // emoticon, the select-type view; only then does it leave.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            closeDrawer();
        } else {
            if(vm!=null && vm.isEmoticon()){
                vm.setEmoticon(false);
            }else if(vm!=null && vm.isSelectedEmoticon()){
                vm.setSelectedEmoticon(false);
            }else if(vm!=null && vm.isViewSelectType()){
                vm.setViewSelectType(false);
            }else {
                Context context = this;
                // When this task's root is not MainActivity, MainActivity is started in a cleared
                // task before finishing, so back leads to the main screen; otherwise finishing
                // returns to it.
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> taskInfo = Objects.requireNonNull(am).getRunningTasks(10);
                if(taskInfo == null || taskInfo.size() == 0 || !taskInfo.get(0).baseActivity.getClassName().equals(
                        MainActivity.class.getName())){
                    Intent intent = MainActivity.buildIntent(this);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops TTS for incoming messages while the screen is hidden.
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the ad and messages on every return except right after onActivityResult, which
        // keeps the list built by an upload or a language choice; the flag is consumed here.
        isForeground = true;

        if (vm != null && roomId != null && !roomId.equals("") && !intoActivityResult) {
            checkRoomAd();
            getMessages();
        }

        if (intoActivityResult) {
            intoActivityResult = false;
        }
    }

    public void pickImage() {
        // From API 24 a file Uri cannot be handed to another app, so a FileProvider Uri with the
        // package name as authority is used; external storage must be mounted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(this,
                            getPackageName(),
                            photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(cameraIntent, 1001);
                }
            } else {
                Toast.makeText(getApplicationContext(), getResources()
                        .getString(R.string.AOS_FAILED_SAVE_IMAGE), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Below API 24 the camera intent is first checked for a handling app and then receives
            // a plain file Uri.
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoURI = Uri.fromFile(photoFile);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(cameraIntent, 1001);
                }
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        File f = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/qtalk");
        // Creates the qtalk folder on external storage when missing; the image file itself is not
        // created here, the camera writes it.
        if (!f.exists()) {
            f.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());


        imageCaptureName = timeStamp + ".png";

        File image = new File(Environment.getExternalStorageDirectory()
                .getAbsoluteFile() + "/qtalk/" + imageCaptureName);

        // currentPhotoPath and the Uri stored in ApplicationInfoManager point at the same target;
        // onActivityResult and galleryAddPic read the stored Uri.
        currentPhotoPath = image.getAbsolutePath();
        Uri uri = Uri.fromFile(image);
        ApplicationInfoManager.getInstance().setBeUploadedUri(uri);
        return image;
    }

    void playTTS(){
        // Lookup: an exact key match, or the first key whose part before '-' equals dst_key.
        // Example: "ja" finds "ja-JP", "zh-CN" matches itself exactly, and a key with no entry,
        // such as "af", keeps "check".
        tts_dst_key = "check";

        for (Map.Entry<String, Object> entry : attributes.entrySet()) {

            String key = entry.getKey();
            entry.getValue();
            // 일치하는 값을 가져오도록 한다. en 인데 en-us 로의 매칭도 받아주도록 한다.
            if(key.equals(dst_key )) {
                tts_dst_key = key;
                break;
            }
            else if(key.split("-")[0].equals(dst_key)){
                tts_dst_key = key;
                break;
            }
        }

        // No TTS locale found: a toast is shown and no request is made.
        if(tts_dst_key.equals("check")){
            Toast.makeText(getApplicationContext(), "해당 언어 TTS를 지원하지 않아요.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Speaks dst_text, the last translation from the 303 result.
        RestfulAdapter.getInstance().getNeedTokenApiService2().getTTS2(tts_dst_key,dst_text).enqueue(new Callback<TTS>() {
            @Override
            public void onResponse(Call<TTS> call, Response<TTS> response) {
                TTS rr = response.body();
                Log.d("TtsDebug",response.toString());
                if(rr == null){
                    Toast.makeText(getApplicationContext(), "에러가 발생하였습니다. :" + response.toString(), Toast.LENGTH_SHORT).show();
                    return ;
                }
                if(rr.getSpeech() == null){
                    Toast.makeText(getApplicationContext(), "TTS 기능이 제대로 동작하지 않습니다.", Toast.LENGTH_SHORT).show();
                    return ;
                }

                mediaPlayer = new MediaPlayer();

                try{
                    mediaPlayer.setDataSource(rr.getSpeech());
                    // prepareAsync() loads the speech URL off the main thread and playback starts
                    // once it is prepared. The player is released and the field cleared when
                    // playback completes.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                            mediaPlayer = null;
                        }
                    });
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                }catch (IOException e){
                    e.printStackTrace();
                    // When setDataSource throws, the player is released and cleared so no
                    // half-built player stays in the field.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    return;
                }
            }

            @Override
            public void onFailure(Call<TTS> call, Throwable t) {

                Log.d("TtsDebug",String.valueOf(t.getMessage()));
                Toast.makeText(getApplicationContext(), "error>> "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    void playTTS2(String dst_key2 , String dst_text2){
        // Same lookup and playback as playTTS, with the language and text passed in; used for
        // incoming messages and the 400 result.
        tts_dst_key = "check";

        for (Map.Entry<String, Object> entry : attributes.entrySet()) {

            String key = entry.getKey();
            entry.getValue();
            // 일치하는 값을 가져오도록 한다. en 인데 en-us 로의 매칭도 받아주도록 한다.
            if(key.equals(dst_key2 )) {
                tts_dst_key = key;
                break;
            }
            else if(key.split("-")[0].equals(dst_key2)){
                tts_dst_key = key;
                break;
            }
        }

        if(tts_dst_key.equals( "check")){
            Toast.makeText(getApplicationContext(), "해당 언어 TTS를 지원하지 않아요.", Toast.LENGTH_SHORT).show();
            return;
        }

        RestfulAdapter.getInstance().getNeedTokenApiService2().getTTS2(tts_dst_key,dst_text2).enqueue(new Callback<TTS>() {
            @Override
            public void onResponse(Call<TTS> call, Response<TTS> response) {
                TTS rr = response.body();
                Log.d("TtsDebug","rrr>>"+response.toString());
                Log.d("TtsDebug","speech>>"+(rr != null ? rr.getSpeech() : null));
                if(rr == null){
                    Toast.makeText(getApplicationContext(), "에러가 발생하였습니다. :" + response.toString(), Toast.LENGTH_SHORT).show();
                    return ;
                }

                if(rr.getSpeech() == null){
                    Toast.makeText(getApplicationContext(), "TTS 기능이 제대로 동작하지 않습니다.", Toast.LENGTH_SHORT).show();
                    return;
                }

                mediaPlayer = new MediaPlayer();

                try{
                    mediaPlayer.setDataSource(rr.getSpeech());
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                            mediaPlayer = null;
                        }
                    });
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.prepareAsync();
                }catch (IOException e){
                    e.printStackTrace();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    return;
                }
            }

            @Override
            public void onFailure(Call<TTS> call, Throwable t) {

                Log.d("TtsDebug",String.valueOf(t.getMessage()));
                Toast.makeText(getApplicationContext(), "error>> "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        intoActivityResult = true;
        if (resultCode == RESULT_OK) {
            // 1001 is the camera request from pickImage.
            if (requestCode == 1001) { // 카메라에서 사진 촬영...
                // From API 24 on, the capture file is announced to the media scanner first.
                if (Build.VERSION.SDK_INT >= 24) {
                    galleryAddPic();
                }
                // The image comes from the "data" bitmap extra when the camera returns one. With
                // no data, no extras or no bitmap, the Uri held by ApplicationInfoManager is
                // uploaded instead.
                if ((data != null) && (data.getExtras() != null) && (data.getExtras().get("data") != null)) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    Uri uri = getImageUri(getApplicationContext(), bitmap);
                    uploadImage(uri);
                } else {
                    // 결과 데이터가 없으면 미리 지정해 둔 Uri 를 업로드
                    uploadImage(ApplicationInfoManager.getInstance().getBeUploadedUri());
                }

            } else if (requestCode == 1002) { // 갤러리에서 사진을 한장 선택한 경우...
                // Single gallery pick: a result without an action carries the picked Uri; one with
                // an action is read as a bitmap extra and saved to MediaStore first. Null extras
                // leave nothing uploaded.
                if (data != null) {
                    if (data.getAction() == null) {
                        Uri uri = data.getData();
                        uploadImage(uri);
                    } else {
                        if (data.getExtras() != null) {
                            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                            Uri uri = getImageUri(getApplicationContext(), bitmap);
                            uploadImage(uri);
                        }
                    }
                }
            } else if (requestCode == 1003) {
                // Any picker returning a Uri in getData; a result without one is ignored.
                if (data != null) {
                    if (data.getData() != null) {
                        Uri uri = data.getData();
                        uploadImage(uri);
                    }
                }
            } else if (requestCode == 234) { // 선택한 여러 파일을 차례로 업로드
                // all_path comes from the multi-pick screen. The dialog starts at 0/N and
                // uploadImage2 begins at index 0, each answer starting the next. Example: three
                // paths show 0/3, then 1/3 and 2/3 while the second and third upload, and the
                // dialog closes after the third answer.
                final_all_path = data.getStringArrayExtra("all_path");
                image_upload_count = final_all_path.length;
                // The dialog is shown only for a non-empty batch; an empty array starts nothing.
                if (image_upload_count > 0) {
                    total_file_upload_count = image_upload_count;
                    if (dialog != null) {
                        dialog.setMessage("Uploading file, please wait.:0/" + total_file_upload_count);
                        dialog.show();
                    } else {
                        dialog = new ProgressDialog(this);
                        dialog.setMessage("Uploading file, please wait.:0/" + total_file_upload_count);
                        dialog.show();
                    }
                }
                if (image_upload_count > 0) {
                    image_upload_order = 0;
                    uploadImage2(Uri.fromFile(new File(final_all_path[image_upload_order])));
                }
            } else if (requestCode == 300) {
                // The chooser returns the display name in "key" and the language key in "key2".
                String key = data.getStringExtra("key");
                src_key = data.getStringExtra("key2");

                String name2;
                // Finds the recognizer locale for src_key in vrStringLocales: the Chinese keys map
                // to fixed cmn tags, other keys take the first locale whose prefix equals the key.
                // Example: "fr" with ["en-US","fr-FR","fr-CA"] gives "fr-FR". While the list is
                // null or empty, even the Chinese tags are not set and src_lang keeps its old
                // value.
                for (int i = 0; vrStringLocales != null && i < vrStringLocales.size(); i++) {
                    name2 = vrStringLocales.get(i);
                    String[] split2 = name2.split("-");
                    if (src_key.equals("zh-CN")) {
                        src_lang = "cmn-Hans-CN";
                        break;
                    }
                    if (src_key.equals("zh-TW")) {
                        src_lang = "cmn-Hant-TW";
                        break;
                    }
                    if (split2[0].equals(src_key)) {
                        src_lang = name2;
                        break;
                    }
                }

                binding.srcText.setText(key);
                src_lang_name = key;


                // Same flag mapping as in onCreate, for the new source key.
                if (src_key.equals("ko")) { // 한국어
                    binding.nFlag.setImageResource(R.drawable.bicko);
                } else if (src_key.equals("en")) { // 영어
                    binding.nFlag.setImageResource(R.drawable.bicen);
                } else if (src_key.equals("ja")) { // 일본어
                    binding.nFlag.setImageResource(R.drawable.japan);
                } else if (src_key.equals("zh-CN")) { //중국어(간체)
                    binding.nFlag.setImageResource(R.drawable.ch1);
                } else if (src_key.equals("zh-TW")) { //중국어(번체)
                    binding.nFlag.setImageResource(R.drawable.ch2);
                } else if (src_key.equals("af")) { // 아프리칸스어
                    binding.nFlag.setImageResource(R.drawable.af);
                } else if (src_key.equals("sq")) { // 알바니아어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("am")) { // 암하르어어
                    binding.nFlag.setImageResource(R.drawable.am);
                } else if (src_key.equals("ar")) { // 아랍어
                    binding.nFlag.setImageResource(R.drawable.ar);
                } else if (src_key.equals("hy")) { // 아르메니아어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("az")) { // 아제르바이잔어
                    binding.nFlag.setImageResource(R.drawable.az);
                } else if (src_key.equals("eu")) { // 바스크어
                    binding.nFlag.setImageResource(R.drawable.eu);
                } else if (src_key.equals("be")) { // 벨라루시어
                    binding.nFlag.setImageResource(R.drawable.be);
                } else if (src_key.equals("bn")) { // 벵골어
                    binding.nFlag.setImageResource(R.drawable.bn);
                } else if (src_key.equals("bs")) { // 보스니아어
                    binding.nFlag.setImageResource(R.drawable.bs);
                } else if (src_key.equals("bg")) { // 불가리아어
                    binding.nFlag.setImageResource(R.drawable.bg);
                } else if (src_key.equals("ca")) { // 카탈란어
                    binding.nFlag.setImageResource(R.drawable.ca);
                } else if (src_key.equals("ceb")) { // 세부아노어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("co")) { // 코르시카어
                    binding.nFlag.setImageResource(R.drawable.co);
                } else if (src_key.equals("hr")) { // 크로아티아어
                    binding.nFlag.setImageResource(R.drawable.hr);
                } else if (src_key.equals("cs")) { // 체코어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("da")) { // 덴마크어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("nl")) { // 네덜란드어
                    binding.nFlag.setImageResource(R.drawable.nl);
                } else if (src_key.equals("eo")) { // 에스페란토어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("et")) { // 에스토니아어
                    binding.nFlag.setImageResource(R.drawable.et);
                } else if (src_key.equals("fi")) { // 핀란드어
                    binding.nFlag.setImageResource(R.drawable.fi);
                } else if (src_key.equals("fr")) { // 프랑스어
                    binding.nFlag.setImageResource(R.drawable.fr);
                } else if (src_key.equals("fy")) { // 프리지어어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("gl")) { // 갈리샤어
                    binding.nFlag.setImageResource(R.drawable.gl);
                } else if (src_key.equals("ka")) { // 그루지아어(조지아어)
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("de")) { // 독일어
                    binding.nFlag.setImageResource(R.drawable.de);
                } else if (src_key.equals("el")) { // 그리스어(현대) (Greek (modern))
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("gu")) { // 구자라트어
                    binding.nFlag.setImageResource(R.drawable.gu);
                } else if (src_key.equals("ht")) { // 아이티 크리올어
                    binding.nFlag.setImageResource(R.drawable.ht);
                } else if (src_key.equals("ha")) { // 후사어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("haw")) { // 하와이어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("he")) { // 히브리어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("hi")) { // 힌디어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("hmn")) { // 몽족어 (Hmong)
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("hu")) { // 헝가리어
                    binding.nFlag.setImageResource(R.drawable.hu);
                } else if (src_key.equals("is")) { // 아이슬란드어
                    binding.nFlag.setImageResource(R.drawable.is);
                } else if (src_key.equals("ig")) { // 이보어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("id")) { // 인도네시아어
                    binding.nFlag.setImageResource(R.drawable.id);
                } else if (src_key.equals("ga")) { // 아일랜드어 (Irish)
                    binding.nFlag.setImageResource(R.drawable.ga);
                } else if (src_key.equals("it")) { // 이탈리아어
                    binding.nFlag.setImageResource(R.drawable.it);
                } else if (src_key.equals("jw")) { // 자바어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("kn")) { // 칸나다어
                    binding.nFlag.setImageResource(R.drawable.kn);
                } else if (src_key.equals("kk")) { // 카자흐어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("km")) { // 크메르어
                    binding.nFlag.setImageResource(R.drawable.km);
                } else if (src_key.equals("ku")) { // 쿠르드어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("ky")) { // 기르기스어
                    binding.nFlag.setImageResource(R.drawable.ky);
                } else if (src_key.equals("lo")) { // 라오어 (Lao)
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("la")) { // 라틴어
                    binding.nFlag.setImageResource(R.drawable.la);
                } else if (src_key.equals("lv")) { // 라트비아어
                    binding.nFlag.setImageResource(R.drawable.lv);
                } else if (src_key.equals("lt")) { // 리투아니어어
                    binding.nFlag.setImageResource(R.drawable.lt);
                } else if (src_key.equals("lb")) { // 룩셈버그어
                    binding.nFlag.setImageResource(R.drawable.lb);
                } else if (src_key.equals("mk")) { // 마케도니아어
                    binding.nFlag.setImageResource(R.drawable.mk);
                } else if (src_key.equals("mg")) { // 마달가시어
                    binding.nFlag.setImageResource(R.drawable.mg);
                } else if (src_key.equals("ms")) { // 말레이어
                    binding.nFlag.setImageResource(R.drawable.ms);
                } else if (src_key.equals("ml")) { // 말라얄람어
                    binding.nFlag.setImageResource(R.drawable.ml);
                } else if (src_key.equals("mt")) { // 몰타어
                    binding.nFlag.setImageResource(R.drawable.mt);
                } else if (src_key.equals("mi")) { // 마오리어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("mr")) { // 마라티어
                    binding.nFlag.setImageResource(R.drawable.mr);
                } else if (src_key.equals("mn")) { // 몽골어
                    binding.nFlag.setImageResource(R.drawable.mn);
                } else if (src_key.equals("my")) { // 미인마어(버마어)
                    binding.nFlag.setImageResource(R.drawable.my);
                } else if (src_key.equals("ne")) { // 네팔리어
                    binding.nFlag.setImageResource(R.drawable.ne);
                } else if (src_key.equals("no")) { // 노웨이어
                    binding.nFlag.setImageResource(R.drawable.no);
                } else if (src_key.equals("ny")) { // 니안자어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("ps")) { // 파슈토어
                    binding.nFlag.setImageResource(R.drawable.ps);
                } else if (src_key.equals("fa")) { // 페르시아어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("pl")) { // 폴란드어
                    binding.nFlag.setImageResource(R.drawable.pl);
                } else if (src_key.equals("pt")) { // 포르투갈어
                    binding.nFlag.setImageResource(R.drawable.pt);
                } else if (src_key.equals("pa")) { // 펀자브어
                    binding.nFlag.setImageResource(R.drawable.pa);
                } else if (src_key.equals("ro")) { // 루마니아어
                    binding.nFlag.setImageResource(R.drawable.ro);
                } else if (src_key.equals("ru")) { // 러시아어
                    binding.nFlag.setImageResource(R.drawable.ru);
                } else if (src_key.equals("sm")) { // 사모아어
                    binding.nFlag.setImageResource(R.drawable.sm);
                } else if (src_key.equals("gd")) { // 스코틀랜드 게일어
                    binding.nFlag.setImageResource(R.drawable.gd);
                } else if (src_key.equals("sr")) { // 세리비아어
                    binding.nFlag.setImageResource(R.drawable.sr);
                } else if (src_key.equals("st")) { // 세소토어
                    binding.nFlag.setImageResource(R.drawable.st);
                } else if (src_key.equals("sn")) { // 쇼나어
                    binding.nFlag.setImageResource(R.drawable.sn);
                } else if (src_key.equals("sd")) { // 신디어
                    binding.nFlag.setImageResource(R.drawable.sd);
                } else if (src_key.equals("si")) { // 싱활라어
                    binding.nFlag.setImageResource(R.drawable.si);
                } else if (src_key.equals("sk")) { // 슬로바키아어
                    binding.nFlag.setImageResource(R.drawable.sk);
                } else if (src_key.equals("sl")) { // 슬로이나아어
                    binding.nFlag.setImageResource(R.drawable.sl);
                } else if (src_key.equals("so")) { // 소말리아어
                    binding.nFlag.setImageResource(R.drawable.so);
                } else if (src_key.equals("es")) { // 스페인어
                    binding.nFlag.setImageResource(R.drawable.es);
                } else if (src_key.equals("su")) { // 순다어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("sw")) { // 스와힐리어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("sv")) { // 스웨덴어
                    binding.nFlag.setImageResource(R.drawable.sv);
                } else if (src_key.equals("tl")) { // 타가결어
                    binding.nFlag.setImageResource(R.drawable.tl);
                } else if (src_key.equals("tg")) { // 타직어
                    binding.nFlag.setImageResource(R.drawable.tg);
                } else if (src_key.equals("ta")) { // 타밀어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("te")) { // 텔로구어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("th")) { // 타이어
                    binding.nFlag.setImageResource(R.drawable.th);
                } else if (src_key.equals("tr")) { // 트루끼어
                    binding.nFlag.setImageResource(R.drawable.tr);
                } else if (src_key.equals("uk")) { // 우크라이나어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("ur")) { // 우루두어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("uz")) { // 우즈벡어
                    binding.nFlag.setImageResource(R.drawable.uz);
                } else if (src_key.equals("vi")) { // 베트남어
                    binding.nFlag.setImageResource(R.drawable.vi);
                } else if (src_key.equals("cy")) { // 웨일즈어
                    binding.nFlag.setImageResource(R.drawable.cy);
                } else if (src_key.equals("xh")) { // 코사어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("yi")) { // 이이디시어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("yo")) { // 요루바어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                } else if (src_key.equals("zu")) { // 줄루어
                    binding.nFlag.setImageResource(R.drawable.no_flag);
                }


                // Persists key, name and locale, which onCreate reads back on the next open.
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "src_key", src_key);
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "src_lang_name", src_lang_name);
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "src_lang", src_lang);
            } else if (requestCode == 301) {
                // Target chooser: only the target key, name and flag change; nothing is
                // translated.
                String key = data.getStringExtra("key");
                dst_key = data.getStringExtra("key2");

                binding.dstText.setText(key);
                dst_lang_name = key;

                if (dst_key.equals("ko")) { // 한국어
                    binding.nFlag2.setImageResource(R.drawable.bicko);
                } else if (dst_key.equals("en")) { // 영어
                    binding.nFlag2.setImageResource(R.drawable.bicen);
                } else if (dst_key.equals("ja")) { // 일본어
                    binding.nFlag2.setImageResource(R.drawable.japan);
                } else if (dst_key.equals("zh-CN")) { //중국어(간체)
                    binding.nFlag2.setImageResource(R.drawable.ch1);
                } else if (dst_key.equals("zh-TW")) { //중국어(번체)
                    binding.nFlag2.setImageResource(R.drawable.ch2);
                } else if (dst_key.equals("af")) { // 아프리칸스어
                    binding.nFlag2.setImageResource(R.drawable.af);
                } else if (dst_key.equals("sq")) { // 알바니아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("am")) { // 암하르어어
                    binding.nFlag2.setImageResource(R.drawable.am);
                } else if (dst_key.equals("ar")) { // 아랍어
                    binding.nFlag2.setImageResource(R.drawable.ar);
                } else if (dst_key.equals("hy")) { // 아르메니아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("az")) { // 아제르바이잔어
                    binding.nFlag2.setImageResource(R.drawable.az);
                } else if (dst_key.equals("eu")) { // 바스크어
                    binding.nFlag2.setImageResource(R.drawable.eu);
                } else if (dst_key.equals("be")) { // 벨라루시어
                    binding.nFlag2.setImageResource(R.drawable.be);
                } else if (dst_key.equals("bn")) { // 벵골어
                    binding.nFlag2.setImageResource(R.drawable.bn);
                } else if (dst_key.equals("bs")) { // 보스니아어
                    binding.nFlag2.setImageResource(R.drawable.bs);
                } else if (dst_key.equals("bg")) { // 불가리아어
                    binding.nFlag2.setImageResource(R.drawable.bg);
                } else if (dst_key.equals("ca")) { // 카탈란어
                    binding.nFlag2.setImageResource(R.drawable.ca);
                } else if (dst_key.equals("ceb")) { // 세부아노어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("co")) { // 코르시카어
                    binding.nFlag2.setImageResource(R.drawable.co);
                } else if (dst_key.equals("hr")) { // 크로아티아어
                    binding.nFlag2.setImageResource(R.drawable.hr);
                } else if (dst_key.equals("cs")) { // 체코어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("da")) { // 덴마크어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("nl")) { // 네덜란드어
                    binding.nFlag2.setImageResource(R.drawable.nl);
                } else if (dst_key.equals("eo")) { // 에스페란토어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("et")) { // 에스토니아어
                    binding.nFlag2.setImageResource(R.drawable.et);
                } else if (dst_key.equals("fi")) { // 핀란드어
                    binding.nFlag2.setImageResource(R.drawable.fi);
                } else if (dst_key.equals("fr")) { // 프랑스어
                    binding.nFlag2.setImageResource(R.drawable.fr);
                } else if (dst_key.equals("fy")) { // 프리지어어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("gl")) { // 갈리샤어
                    binding.nFlag2.setImageResource(R.drawable.gl);
                } else if (dst_key.equals("ka")) { // 그루지아어(조지아어)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("de")) { // 독일어
                    binding.nFlag2.setImageResource(R.drawable.de);
                } else if (dst_key.equals("el")) { // 그리스어(현대) (Greek (modern))
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("gu")) { // 구자라트어
                    binding.nFlag2.setImageResource(R.drawable.gu);
                } else if (dst_key.equals("ht")) { // 아이티 크리올어
                    binding.nFlag2.setImageResource(R.drawable.ht);
                } else if (dst_key.equals("ha")) { // 후사어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("haw")) { // 하와이어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("he")) { // 히브리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hi")) { // 힌디어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hmn")) { // 몽족어 (Hmong)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hu")) { // 헝가리어
                    binding.nFlag2.setImageResource(R.drawable.hu);
                } else if (dst_key.equals("is")) { // 아이슬란드어
                    binding.nFlag2.setImageResource(R.drawable.is);
                } else if (dst_key.equals("ig")) { // 이보어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("id")) { // 인도네시아어
                    binding.nFlag2.setImageResource(R.drawable.id);
                } else if (dst_key.equals("ga")) { // 아일랜드어 (Irish)
                    binding.nFlag2.setImageResource(R.drawable.ga);
                } else if (dst_key.equals("it")) { // 이탈리아어
                    binding.nFlag2.setImageResource(R.drawable.it);
                } else if (dst_key.equals("jw")) { // 자바어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("kn")) { // 칸나다어
                    binding.nFlag2.setImageResource(R.drawable.kn);
                } else if (dst_key.equals("kk")) { // 카자흐어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("km")) { // 크메르어
                    binding.nFlag2.setImageResource(R.drawable.km);
                } else if (dst_key.equals("ku")) { // 쿠르드어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ky")) { // 기르기스어
                    binding.nFlag2.setImageResource(R.drawable.ky);
                } else if (dst_key.equals("lo")) { // 라오어 (Lao)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("la")) { // 라틴어
                    binding.nFlag2.setImageResource(R.drawable.la);
                } else if (dst_key.equals("lv")) { // 라트비아어
                    binding.nFlag2.setImageResource(R.drawable.lv);
                } else if (dst_key.equals("lt")) { // 리투아니어어
                    binding.nFlag2.setImageResource(R.drawable.lt);
                } else if (dst_key.equals("lb")) { // 룩셈버그어
                    binding.nFlag2.setImageResource(R.drawable.lb);
                } else if (dst_key.equals("mk")) { // 마케도니아어
                    binding.nFlag2.setImageResource(R.drawable.mk);
                } else if (dst_key.equals("mg")) { // 마달가시어
                    binding.nFlag2.setImageResource(R.drawable.mg);
                } else if (dst_key.equals("ms")) { // 말레이어
                    binding.nFlag2.setImageResource(R.drawable.ms);
                } else if (dst_key.equals("ml")) { // 말라얄람어
                    binding.nFlag2.setImageResource(R.drawable.ml);
                } else if (dst_key.equals("mt")) { // 몰타어
                    binding.nFlag2.setImageResource(R.drawable.mt);
                } else if (dst_key.equals("mi")) { // 마오리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("mr")) { // 마라티어
                    binding.nFlag2.setImageResource(R.drawable.mr);
                } else if (dst_key.equals("mn")) { // 몽골어
                    binding.nFlag2.setImageResource(R.drawable.mn);
                } else if (dst_key.equals("my")) { // 미인마어(버마어)
                    binding.nFlag2.setImageResource(R.drawable.my);
                } else if (dst_key.equals("ne")) { // 네팔리어
                    binding.nFlag2.setImageResource(R.drawable.ne);
                } else if (dst_key.equals("no")) { // 노웨이어
                    binding.nFlag2.setImageResource(R.drawable.no);
                } else if (dst_key.equals("ny")) { // 니안자어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ps")) { // 파슈토어
                    binding.nFlag2.setImageResource(R.drawable.ps);
                } else if (dst_key.equals("fa")) { // 페르시아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("pl")) { // 폴란드어
                    binding.nFlag2.setImageResource(R.drawable.pl);
                } else if (dst_key.equals("pt")) { // 포르투갈어
                    binding.nFlag2.setImageResource(R.drawable.pt);
                } else if (dst_key.equals("pa")) { // 펀자브어
                    binding.nFlag2.setImageResource(R.drawable.pa);
                } else if (dst_key.equals("ro")) { // 루마니아어
                    binding.nFlag2.setImageResource(R.drawable.ro);
                } else if (dst_key.equals("ru")) { // 러시아어
                    binding.nFlag2.setImageResource(R.drawable.ru);
                } else if (dst_key.equals("sm")) { // 사모아어
                    binding.nFlag2.setImageResource(R.drawable.sm);
                } else if (dst_key.equals("gd")) { // 스코틀랜드 게일어
                    binding.nFlag2.setImageResource(R.drawable.gd);
                } else if (dst_key.equals("sr")) { // 세리비아어
                    binding.nFlag2.setImageResource(R.drawable.sr);
                } else if (dst_key.equals("st")) { // 세소토어
                    binding.nFlag2.setImageResource(R.drawable.st);
                } else if (dst_key.equals("sn")) { // 쇼나어
                    binding.nFlag2.setImageResource(R.drawable.sn);
                } else if (dst_key.equals("sd")) { // 신디어
                    binding.nFlag2.setImageResource(R.drawable.sd);
                } else if (dst_key.equals("si")) { // 싱활라어
                    binding.nFlag2.setImageResource(R.drawable.si);
                } else if (dst_key.equals("sk")) { // 슬로바키아어
                    binding.nFlag2.setImageResource(R.drawable.sk);
                } else if (dst_key.equals("sl")) { // 슬로이나아어
                    binding.nFlag2.setImageResource(R.drawable.sl);
                } else if (dst_key.equals("so")) { // 소말리아어
                    binding.nFlag2.setImageResource(R.drawable.so);
                } else if (dst_key.equals("es")) { // 스페인어
                    binding.nFlag2.setImageResource(R.drawable.es);
                } else if (dst_key.equals("su")) { // 순다어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("sw")) { // 스와힐리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("sv")) { // 스웨덴어
                    binding.nFlag2.setImageResource(R.drawable.sv);
                } else if (dst_key.equals("tl")) { // 타가결어
                    binding.nFlag2.setImageResource(R.drawable.tl);
                } else if (dst_key.equals("tg")) { // 타직어
                    binding.nFlag2.setImageResource(R.drawable.tg);
                } else if (dst_key.equals("ta")) { // 타밀어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("te")) { // 텔로구어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("th")) { // 타이어
                    binding.nFlag2.setImageResource(R.drawable.th);
                } else if (dst_key.equals("tr")) { // 트루끼어
                    binding.nFlag2.setImageResource(R.drawable.tr);
                } else if (dst_key.equals("uk")) { // 우크라이나어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ur")) { // 우루두어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("uz")) { // 우즈벡어
                    binding.nFlag2.setImageResource(R.drawable.uz);
                } else if (dst_key.equals("vi")) { // 베트남어
                    binding.nFlag2.setImageResource(R.drawable.vi);
                } else if (dst_key.equals("cy")) { // 웨일즈어
                    binding.nFlag2.setImageResource(R.drawable.cy);
                } else if (dst_key.equals("xh")) { // 코사어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("yi")) { // 이이디시어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("yo")) { // 요루바어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("zu")) { // 줄루어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                }


                // Persists the target key and name for the next open.
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "dst_key", dst_key);
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "dst_lang_name", dst_lang_name);
            } else if (requestCode == 303) {

                // The first entry of EXTRA_RESULTS is the recognizer's best match and becomes the
                // source text.
                ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                src_text = matches.get(0);
                // Translates into dst_key, then sends the message with [source pair, target pair]
                // as TTS entries and speaks the translation.
                RestfulAdapter.getInstance().getNeedTokenApiService2().getTranslation2(dst_key, src_text).enqueue(new Callback<Trans>() {
                    @Override
                    public void onResponse(Call<Trans> call, Response<Trans> response) {

                        Trans result = response.body();
                        Log.d("ehyuk", response.toString());
                        if (result == null) {
                            Toast.makeText(getApplicationContext(), "error>> " + response.toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Stored in the field so playTTS below speaks it.
                        dst_text = result.getTranslated();

                        String message = src_text;
                        TTS2 a = new TTS2(src_key, src_text);
                        TTS2 b = new TTS2(dst_key, dst_text);
                        List<TTS2> list = new ArrayList<>();
                        list.add(a);
                        list.add(b);


                        sendMessage2(message, list);
                        playTTS();
                    }

                    @Override
                    public void onFailure(Call<Trans> call, Throwable t) {
                        Log.d("ehyuk", String.valueOf(t.getMessage()));
                        Toast.makeText(getApplicationContext(), "error>> " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else if (requestCode == 400) {
                // Target chosen for an existing message: the flag, name and saved key change, then
                // StaticClass.src_text is translated into the new key and the row at
                // StaticClass.position is replaced.
                String key = data.getStringExtra("key");
                dst_key = data.getStringExtra("key2");

                Log.d("hyuk_tts", "dst_key:" + dst_key + "? v:" + key);

                if (dst_key.equals("ko")) { // 한국어
                    binding.nFlag2.setImageResource(R.drawable.bicko);
                } else if (dst_key.equals("en")) { // 영어
                    binding.nFlag2.setImageResource(R.drawable.bicen);
                } else if (dst_key.equals("ja")) { // 일본어
                    binding.nFlag2.setImageResource(R.drawable.japan);
                } else if (dst_key.equals("zh-CN")) { //중국어(간체)
                    binding.nFlag2.setImageResource(R.drawable.ch1);
                } else if (dst_key.equals("zh-TW")) { //중국어(번체)
                    binding.nFlag2.setImageResource(R.drawable.ch2);
                } else if (dst_key.equals("af")) { // 아프리칸스어
                    binding.nFlag2.setImageResource(R.drawable.af);
                } else if (dst_key.equals("sq")) { // 알바니아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("am")) { // 암하르어어
                    binding.nFlag2.setImageResource(R.drawable.am);
                } else if (dst_key.equals("ar")) { // 아랍어
                    binding.nFlag2.setImageResource(R.drawable.ar);
                } else if (dst_key.equals("hy")) { // 아르메니아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("az")) { // 아제르바이잔어
                    binding.nFlag2.setImageResource(R.drawable.az);
                } else if (dst_key.equals("eu")) { // 바스크어
                    binding.nFlag2.setImageResource(R.drawable.eu);
                } else if (dst_key.equals("be")) { // 벨라루시어
                    binding.nFlag2.setImageResource(R.drawable.be);
                } else if (dst_key.equals("bn")) { // 벵골어
                    binding.nFlag2.setImageResource(R.drawable.bn);
                } else if (dst_key.equals("bs")) { // 보스니아어
                    binding.nFlag2.setImageResource(R.drawable.bs);
                } else if (dst_key.equals("bg")) { // 불가리아어
                    binding.nFlag2.setImageResource(R.drawable.bg);
                } else if (dst_key.equals("ca")) { // 카탈란어
                    binding.nFlag2.setImageResource(R.drawable.ca);
                } else if (dst_key.equals("ceb")) { // 세부아노어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("co")) { // 코르시카어
                    binding.nFlag2.setImageResource(R.drawable.co);
                } else if (dst_key.equals("hr")) { // 크로아티아어
                    binding.nFlag2.setImageResource(R.drawable.hr);
                } else if (dst_key.equals("cs")) { // 체코어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("da")) { // 덴마크어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("nl")) { // 네덜란드어
                    binding.nFlag2.setImageResource(R.drawable.nl);
                } else if (dst_key.equals("eo")) { // 에스페란토어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("et")) { // 에스토니아어
                    binding.nFlag2.setImageResource(R.drawable.et);
                } else if (dst_key.equals("fi")) { // 핀란드어
                    binding.nFlag2.setImageResource(R.drawable.fi);
                } else if (dst_key.equals("fr")) { // 프랑스어
                    binding.nFlag2.setImageResource(R.drawable.fr);
                } else if (dst_key.equals("fy")) { // 프리지어어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("gl")) { // 갈리샤어
                    binding.nFlag2.setImageResource(R.drawable.gl);
                } else if (dst_key.equals("ka")) { // 그루지아어(조지아어)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("de")) { // 독일어
                    binding.nFlag2.setImageResource(R.drawable.de);
                } else if (dst_key.equals("el")) { // 그리스어(현대) (Greek (modern))
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("gu")) { // 구자라트어
                    binding.nFlag2.setImageResource(R.drawable.gu);
                } else if (dst_key.equals("ht")) { // 아이티 크리올어
                    binding.nFlag2.setImageResource(R.drawable.ht);
                } else if (dst_key.equals("ha")) { // 후사어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("haw")) { // 하와이어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("he")) { // 히브리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hi")) { // 힌디어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hmn")) { // 몽족어 (Hmong)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("hu")) { // 헝가리어
                    binding.nFlag2.setImageResource(R.drawable.hu);
                } else if (dst_key.equals("is")) { // 아이슬란드어
                    binding.nFlag2.setImageResource(R.drawable.is);
                } else if (dst_key.equals("ig")) { // 이보어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("id")) { // 인도네시아어
                    binding.nFlag2.setImageResource(R.drawable.id);
                } else if (dst_key.equals("ga")) { // 아일랜드어 (Irish)
                    binding.nFlag2.setImageResource(R.drawable.ga);
                } else if (dst_key.equals("it")) { // 이탈리아어
                    binding.nFlag2.setImageResource(R.drawable.it);
                } else if (dst_key.equals("jw")) { // 자바어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("kn")) { // 칸나다어
                    binding.nFlag2.setImageResource(R.drawable.kn);
                } else if (dst_key.equals("kk")) { // 카자흐어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("km")) { // 크메르어
                    binding.nFlag2.setImageResource(R.drawable.km);
                } else if (dst_key.equals("ku")) { // 쿠르드어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ky")) { // 기르기스어
                    binding.nFlag2.setImageResource(R.drawable.ky);
                } else if (dst_key.equals("lo")) { // 라오어 (Lao)
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("la")) { // 라틴어
                    binding.nFlag2.setImageResource(R.drawable.la);
                } else if (dst_key.equals("lv")) { // 라트비아어
                    binding.nFlag2.setImageResource(R.drawable.lv);
                } else if (dst_key.equals("lt")) { // 리투아니어어
                    binding.nFlag2.setImageResource(R.drawable.lt);
                } else if (dst_key.equals("lb")) { // 룩셈버그어
                    binding.nFlag2.setImageResource(R.drawable.lb);
                } else if (dst_key.equals("mk")) { // 마케도니아어
                    binding.nFlag2.setImageResource(R.drawable.mk);
                } else if (dst_key.equals("mg")) { // 마달가시어
                    binding.nFlag2.setImageResource(R.drawable.mg);
                } else if (dst_key.equals("ms")) { // 말레이어
                    binding.nFlag2.setImageResource(R.drawable.ms);
                } else if (dst_key.equals("ml")) { // 말라얄람어
                    binding.nFlag2.setImageResource(R.drawable.ml);
                } else if (dst_key.equals("mt")) { // 몰타어
                    binding.nFlag2.setImageResource(R.drawable.mt);
                } else if (dst_key.equals("mi")) { // 마오리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("mr")) { // 마라티어
                    binding.nFlag2.setImageResource(R.drawable.mr);
                } else if (dst_key.equals("mn")) { // 몽골어
                    binding.nFlag2.setImageResource(R.drawable.mn);
                } else if (dst_key.equals("my")) { // 미인마어(버마어)
                    binding.nFlag2.setImageResource(R.drawable.my);
                } else if (dst_key.equals("ne")) { // 네팔리어
                    binding.nFlag2.setImageResource(R.drawable.ne);
                } else if (dst_key.equals("no")) { // 노웨이어
                    binding.nFlag2.setImageResource(R.drawable.no);
                } else if (dst_key.equals("ny")) { // 니안자어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ps")) { // 파슈토어
                    binding.nFlag2.setImageResource(R.drawable.ps);
                } else if (dst_key.equals("fa")) { // 페르시아어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("pl")) { // 폴란드어
                    binding.nFlag2.setImageResource(R.drawable.pl);
                } else if (dst_key.equals("pt")) { // 포르투갈어
                    binding.nFlag2.setImageResource(R.drawable.pt);
                } else if (dst_key.equals("pa")) { // 펀자브어
                    binding.nFlag2.setImageResource(R.drawable.pa);
                } else if (dst_key.equals("ro")) { // 루마니아어
                    binding.nFlag2.setImageResource(R.drawable.ro);
                } else if (dst_key.equals("ru")) { // 러시아어
                    binding.nFlag2.setImageResource(R.drawable.ru);
                } else if (dst_key.equals("sm")) { // 사모아어
                    binding.nFlag2.setImageResource(R.drawable.sm);
                } else if (dst_key.equals("gd")) { // 스코틀랜드 게일어
                    binding.nFlag2.setImageResource(R.drawable.gd);
                } else if (dst_key.equals("sr")) { // 세리비아어
                    binding.nFlag2.setImageResource(R.drawable.sr);
                } else if (dst_key.equals("st")) { // 세소토어
                    binding.nFlag2.setImageResource(R.drawable.st);
                } else if (dst_key.equals("sn")) { // 쇼나어
                    binding.nFlag2.setImageResource(R.drawable.sn);
                } else if (dst_key.equals("sd")) { // 신디어
                    binding.nFlag2.setImageResource(R.drawable.sd);
                } else if (dst_key.equals("si")) { // 싱활라어
                    binding.nFlag2.setImageResource(R.drawable.si);
                } else if (dst_key.equals("sk")) { // 슬로바키아어
                    binding.nFlag2.setImageResource(R.drawable.sk);
                } else if (dst_key.equals("sl")) { // 슬로이나아어
                    binding.nFlag2.setImageResource(R.drawable.sl);
                } else if (dst_key.equals("so")) { // 소말리아어
                    binding.nFlag2.setImageResource(R.drawable.so);
                } else if (dst_key.equals("es")) { // 스페인어
                    binding.nFlag2.setImageResource(R.drawable.es);
                } else if (dst_key.equals("su")) { // 순다어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("sw")) { // 스와힐리어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("sv")) { // 스웨덴어
                    binding.nFlag2.setImageResource(R.drawable.sv);
                } else if (dst_key.equals("tl")) { // 타가결어
                    binding.nFlag2.setImageResource(R.drawable.tl);
                } else if (dst_key.equals("tg")) { // 타직어
                    binding.nFlag2.setImageResource(R.drawable.tg);
                } else if (dst_key.equals("ta")) { // 타밀어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("te")) { // 텔로구어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("th")) { // 타이어
                    binding.nFlag2.setImageResource(R.drawable.th);
                } else if (dst_key.equals("tr")) { // 트루끼어
                    binding.nFlag2.setImageResource(R.drawable.tr);
                } else if (dst_key.equals("uk")) { // 우크라이나어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("ur")) { // 우루두어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("uz")) { // 우즈벡어
                    binding.nFlag2.setImageResource(R.drawable.uz);
                } else if (dst_key.equals("vi")) { // 베트남어
                    binding.nFlag2.setImageResource(R.drawable.vi);
                } else if (dst_key.equals("cy")) { // 웨일즈어
                    binding.nFlag2.setImageResource(R.drawable.cy);
                } else if (dst_key.equals("xh")) { // 코사어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("yi")) { // 이이디시어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("yo")) { // 요루바어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                } else if (dst_key.equals("zu")) { // 줄루어
                    binding.nFlag2.setImageResource(R.drawable.no_flag);
                }

                binding.dstText.setText(key);
                dst_lang_name = key;
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "dst_key", dst_key);
                SharedPreferenceManager.getInstance().setLangKey(getApplicationContext(), "dst_lang_name", dst_lang_name);

                // Uses StaticClass.src_text and StaticClass.src_key for the chosen message, not
                // this activity's src_text.
                RestfulAdapter.getInstance().getNeedTokenApiService2().getTranslation2(dst_key, StaticClass.src_text).enqueue(new Callback<Trans>() {
                    @Override
                    public void onResponse(Call<Trans> call, Response<Trans> response) {

                        Trans result = response.body();
                        Log.d("ehyuk", response.toString());
                        if (result == null) {
                            Toast.makeText(getApplicationContext(), "에러가 발생하였습니다. :" + response.toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }


                        User user = ApplicationInfoManager.getInstance().getUser(); // 현재 로그인한 사람정보
                        User user2 = StaticClass.user;
                        String displayName = user.getName().substring(0, 1);
                        String dst_text = result.getTranslated();
                        String message = StaticClass.src_text;
                        TTS2 a = new TTS2(StaticClass.src_key, StaticClass.src_text);
                        TTS2 b = new TTS2(dst_key, result.getTranslated());
                        List<TTS2> list = new ArrayList<>();
                        list.add(a);
                        list.add(b);

                        // Authorship is decided by comparing names: when StaticClass.user's name
                        // equals the logged-in user's, the logged-in User is the author, otherwise
                        // StaticClass.user is.
                        if (user.getName().equals(user2.getName())) {
                            Message message2 = new Message(user, message, list);
                            message2.setCreatedAt(CommonUtils.getInstance().getCurrentTime());
                            vm.update(message2, StaticClass.position);
                        } else {
                            Message message3 = new Message(user2, message, list);
                            message3.setCreatedAt(CommonUtils.getInstance().getCurrentTime());
                            vm.update(message3, StaticClass.position);
                        }

                        // The new translation is played whatever the foreground state.
                        playTTS2(dst_key, result.getTranslated());
                    }

                    @Override
                    public void onFailure(Call<Trans> call, Throwable t) {
                        Log.d("ehyuk", String.valueOf(t.getMessage()));
                        Toast.makeText(getApplicationContext(), "error>> " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        // Checked outside the RESULT_OK block because 3001 is a custom result code. The returned
        // room id is deleted.
        if (requestCode == 3000 && resultCode == 3001) {
            if (data != null && data.getStringExtra("id") != null) {
                String id = data.getStringExtra("id");
                RestfulAdapter.getInstance().getNeedTokenApiService().deleteRooms(id).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // Any status other than 204 is parsed as a ResponseError and its message
                        // shown; parse errors only print.
                        if (response.code() != HttpURLConnection.HTTP_NO_CONTENT) {

                            try {
                                if (response.errorBody() != null) {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    JsonParser parser = new JsonParser();
                                    JsonElement element = parser.parse(jsonObject.toString());

                                    Gson gson = new Gson();
                                    ResponseError responseError = gson.fromJson(element, ResponseError.class);
                                    if (responseError != null) {
                                        if (responseError.getMessage() != null) {
                                            Toast.makeText(ChatActivity.this, responseError.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("AddRoomActivity :: ", "deleteRoom failure");
                    }
                });
            }
        }
    }

    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Saves the bitmap into MediaStore with the title "Title" and returns the content Uri that
        // insertImage gives back; uploadImage then resolves it to a file path.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);

        return Uri.parse(path);
    }

    private void galleryAddPic() {
        // Asks the media scanner to index the file behind the Uri that createImageFile stored.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(ApplicationInfoManager.getInstance().getBeUploadedUri().getPath());
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @SuppressLint("IntentReset")
    public void pickFileForFileManager() {

        // Request code 234 routes the result to the batch branch of onActivityResult, which reads
        // "all_path".
        int REQUEST_CODE_PICK_FILES = 234;

        Intent intent = new Intent("luminous.ACTION_MULTIPLE_PICK");
        startActivityForResult(intent,REQUEST_CODE_PICK_FILES);
    }

    /**
     * Uploads one file, posts it as a message, and then starts the next file in final_all_path.
     * The chain advances when an upload ends, answered or failed, so uploads never overlap.
     */
    public void uploadImage2(Uri fileUri) {

        // A Uri that does not resolve to a path ends the call early; nothing is counted, so the
        // batch chain does not go on to the next file.
        String real_path = MediaUtils.getInstance().getRealPathFromURI(getApplicationContext(), fileUri);
        if (real_path == null) return;
        File file = new File(real_path);

        // The MIME type is guessed from the extension in the file Uri, for example a.png gives
        // image/png; an unknown extension gives null and the upload is skipped.
        String file_Extn = Uri.fromFile(file).toString();
        String mimeTypes = MimeTypeMap.getSingleton().
                getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file_Extn));

        fileName = file.getName();
        mimeType = mimeTypes;

        if (mimeType != null) {

            // The file goes as multipart part "file" with its own name and the guessed type.
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postUpload(body)
                    .enqueue(new Callback<Attachment>() {
                        @Override
                        public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                            // Rebuilt on every response, so it holds only this upload's result, if any.
                            uploadFiles = new ArrayList<>();
                            if (response.body() != null) uploadFiles.add(response.body());
                            image_upload_count--;

                            // The dialog closes when the last answer arrives, before that answer's
                            // message is posted.
                            if(image_upload_count<=0){
                                dialog.dismiss();
                            }

                            // The VM's select type decides the message kind: "image" posts an
                            // image message, anything else a file message. A response without a
                            // body posts nothing but still counts.
                            if (uploadFiles != null && uploadFiles.size() != 0 && vm != null) {
                                if (vm.getSelectType().equals("image")) {
                                    sendImageMessage2(uploadFiles.get(0).getLocation());
                                } else {
                                    sendFileMessage(uploadFiles.get(0).getLocation());
                                }
                            }
                            // upload the next queued file, one after another
                            if(image_upload_count>0){
                                // The order advances before the text, so after the first of three
                                // answers the dialog reads 1/3 while the second file uploads.
                                image_upload_order++;
                                dialog.setMessage("Uploading file, please wait.:"+image_upload_order+"/"+total_file_upload_count);
                                uploadImage2(Uri.fromFile(new File(final_all_path[image_upload_order])));
                            }
                        }

                        @Override
                        public void onFailure(Call<Attachment> call, Throwable t) {
                            Log.e("ChatAc : " , "uploadImage failure");

                            // A failed upload clears the VM's loading flag and shows a toast
                            // before the batch continues.
                            vm.setLoading(false);

                            Toast.makeText(getApplicationContext(), "Image Upload Failure-1", Toast.LENGTH_SHORT).show();

                            // The batch goes on with the next file, as after an error status.
                            image_upload_count--;
                            if (image_upload_count <= 0) {
                                dialog.dismiss();
                            } else {
                                image_upload_order++;
                                dialog.setMessage("Uploading file, please wait.:" + image_upload_order + "/" + total_file_upload_count);
                                uploadImage2(Uri.fromFile(new File(final_all_path[image_upload_order])));
                            }
                        }
                    });
        }
    }

    public void uploadImage(Uri fileUri) {

        // Single-file version: no counter, no dialog and no next file.
        String real_path = MediaUtils.getInstance().getRealPathFromURI(getApplicationContext(), fileUri);
        if (real_path == null) return;
        File file = new File(real_path);

        String file_Extn = Uri.fromFile(file).toString();
        String mimeTypes = MimeTypeMap.getSingleton().
                getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file_Extn));

        fileName = file.getName();
        mimeType = mimeTypes;

        if (mimeType != null) {

            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postUpload(body)
                    .enqueue(new Callback<Attachment>() {
                        @Override
                        public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                            uploadFiles = new ArrayList<>();
                            if (response.body() != null) uploadFiles.add(response.body());

                            // Same routing as uploadImage2, but image messages go through
                            // sendImageMessage.
                            if (uploadFiles != null && uploadFiles.size() != 0 && vm != null) {
                                if (vm.getSelectType().equals("image")) {
                                    sendImageMessage(uploadFiles.get(0).getLocation());
                                } else {
                                    sendFileMessage(uploadFiles.get(0).getLocation());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Attachment> call, Throwable t) {
                            Log.e("ChatAc : " , "uploadImage failure");
                        }
                    });
        }
    }

    private void sendFileMessage(String uri) {
        User author = ApplicationInfoManager.getInstance().getUser();

        // Same date-line rule as the text sends, ahead of the new row.
        if (vm != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1) {
            if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof Message) {
                Message message = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);
                String date = message.getCreatedAt() == null ? CommonUtils.getInstance().getCurrentTime() : message.getCreatedAt();
                // header
                if (!CommonUtils.getInstance().getTZFormatToDay(date).equals(CommonUtils.getInstance().getTZFormatToDay(CommonUtils.getInstance().getCurrentTime()))) {
                    vm.setData(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(CommonUtils.getInstance().getCurrentTime())));
                }
            }
        }

        if (vm != null) {
            // The local row uses fileName from the upload that just answered and the uploaded
            // location.
            QTalkFile file = new QTalkFile(fileName, uri);

            Message add_message = new Message(author, file);
            vm.setData(add_message);

            scrollBottom();

            // The posted message is built separately with the room id; the reply does not update
            // the local row.
            Message message = new Message(author, roomId, file);

            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postFileMessage(message)
                    .enqueue(new Callback<Message>() {
                        @Override
                        public void onResponse(Call<Message> call, Response<Message> response) {
                            // A 200 reply's message is read but not applied to the local row; 403
                            // shows the no-permission toast, and other codes are logged.
                            if(response.code()==HttpURLConnection.HTTP_OK){
                                Message saved_msg=response.body();
                            }
                            else if(response.code()==HttpURLConnection.HTTP_FORBIDDEN){
                                //데이터가 없거나 권한이 없음
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                            }
                            else{
                                Log.e("ChatAc : " , "sendFileMessage response null");
                            }
                        }

                        @Override
                        public void onFailure(Call<Message> call, Throwable t) {

                            Log.e("ChatAc : " , "sendFileMessage failure");
                        }
                    });

        }
    }

    private void sendImageMessage2(String uri) {
        // Batch variant of sendImageMessage; the only difference is that a failure clears loading
        // and shows a toast.
        User author = ApplicationInfoManager.getInstance().getUser();

        if (vm != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1) {
            if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof Message) {
                Message message = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);
                String date = message.getCreatedAt() == null ? CommonUtils.getInstance().getCurrentTime() : message.getCreatedAt();

                // header
                if (!CommonUtils.getInstance().getTZFormatToDay(date).equals(CommonUtils.getInstance().getTZFormatToDay(CommonUtils.getInstance().getCurrentTime()))) {

                    vm.setData(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(CommonUtils.getInstance().getCurrentTime())));
                }
            }
        }

        if (vm != null) {
            // Local row with empty text and the uploaded image location, added before the request;
            // a failed post leaves it shown.
            Message add_message=new Message(author, "", uri);
            vm.setData(add_message);

            scrollBottom();
            // Posts the image location with the room id as its own request.
            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postImageMessage(roomId,uri)
                    .enqueue(new Callback<Message>() {
                        @Override
                        public void onResponse(Call<Message> call, Response<Message> response) {
                            if(response.code()==HttpURLConnection.HTTP_OK){
                                Message saved_msg=response.body();
                            }
                            else if(response.code()==HttpURLConnection.HTTP_FORBIDDEN){
                                //데이터가 없거나 권한이 없음
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                            }
                            else{
                                Log.e("ChatAc : " , "sendImageMessage response null");
                            }
                        }

                        @Override
                        public void onFailure(Call<Message> call, Throwable t) {

                            Log.e("ChatAc : " , " sendImageMessage failure");

                            vm.setLoading(false);
                            Toast.makeText(getApplicationContext(), "Image Upload Failure-2", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void sendImageMessage(String uri) {
        User author = ApplicationInfoManager.getInstance().getUser();

        if (vm != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1) {
            if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof Message) {
                Message message = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);
                String date = message.getCreatedAt() == null ? CommonUtils.getInstance().getCurrentTime() : message.getCreatedAt();
                // header
                if (!CommonUtils.getInstance().getTZFormatToDay(date).equals(CommonUtils.getInstance().getTZFormatToDay(CommonUtils.getInstance().getCurrentTime()))) {
                    vm.setData(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(CommonUtils.getInstance().getCurrentTime())));
                }
            }
        }

        if (vm != null) {
            // Single-upload image post; failures are only logged.
            Message add_message=new Message(author, "", uri);
            vm.setData(add_message);

            scrollBottom();
            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postImageMessage(roomId,uri)
                    .enqueue(new Callback<Message>() {
                        @Override
                        public void onResponse(Call<Message> call, Response<Message> response) {
                            if(response.code()==HttpURLConnection.HTTP_OK){
                                Message saved_msg=response.body();
                            }
                            else if(response.code()==HttpURLConnection.HTTP_FORBIDDEN){
                                //데이터가 없거나 권한이 없음
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                            }
                            else{
                                Log.e("ChatAc : " , "sendImageMessage response null");
                            }
                        }

                        @Override
                        public void onFailure(Call<Message> call, Throwable t) {

                            Log.e("ChatAc : " , " sendImageMessage failure");
                        }
                    });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing the Bundle after super writes it means nothing, not even view or fragment
        // state, is restored if the activity is recreated.
        outState.clear();
    }

    public void call_speech() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // Free-form recognition in src_lang, the locale matched from vrStringLocales or restored
        // from preferences.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, src_lang);
        // Without an activity to handle the intent, a toast is shown instead of starting it.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 303);
        } else {
            Toast.makeText(this, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
        }
    }

    public void doGoogleSpeech() {
        // RECORD_AUDIO is requested first when denied; call_speech runs directly when granted.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                RECORD_AUDIO)
                == PackageManager.PERMISSION_DENIED)
            SpeechPermissionCheck();
        else
            call_speech();
    }

    public void setDeleteMsg(Message message,int position){
        // The placeholder keeps the original author and its header and last flags, so the grouping
        // around it stays the same; deletedAt "del" marks it as deleted.
        User author = message.getAuthor();
        Message add_message=new Message(author,"삭제된 메세지입니다.");
        add_message.setDeletedAt("del");
        if(message.isHeader()){
            add_message.setHeader(true);
        }else{
            add_message.setHeader(false);
        }

        if(message.isLast()){
            add_message.setLast(true);
        }else{
            add_message.setLast(false);
        }
        add_message.setCreatedAt(CommonUtils.getInstance().getCurrentTime());

        // The row is replaced before the server answers and stays replaced if the delete fails;
        // responses are only logged.
        vm.update(add_message,position);

        RestfulAdapter.getInstance()
                .getNeedTokenApiService()
                .deleteMsg(message.getId())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject obj=response.body();
                        if(obj!=null){
                            Log.d("jdoe_del", "body > " + obj.toString());
                        }else{
                            Log.d("jdoe_del", "body is null"+response.toString());
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        Log.e("jdoe_del" , " sendImageMessage failure");
                    }
                });

    }

}

package chat.friendsapp.qtalk.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.drawerlayout.widget.DrawerLayout;
import chat.friendsapp.qtalk.databinding.ActivityChatBinding;
import chat.friendsapp.qtalk.dialog.NewSTTDialog;
import chat.friendsapp.qtalk.dialog.STTDialog;
import chat.friendsapp.qtalk.fragment.ChatDrawerFragment;
import chat.friendsapp.qtalk.listener.OnRecordVoiceResultListener;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.vms.ChatActivityVM;
import com.draroria.sdk.RemonCast;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatActivity extends KeyboardEventActivity {
    private ChatActivityVM vm;
    private ActivityChatBinding binding;
    private Socket socket;

    private Rooms room;
    private Rooms parentRoom;
    private String roomId;
    private String currentPhotoPath;

    private List<Attachment> uploadFiles;
    private List<chat.friendsapp.qtalk.model.Message> uploadImageList;
    private List<chat.friendsapp.qtalk.model.Message> uploadFileList;
    private List<Member> memberList;
    private Member me;
    private Uri photoUri;

    private boolean endOfList = true;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = false;
    private List<chat.friendsapp.qtalk.model.Message> lastCallMessages = new ArrayList<>();

    private boolean loaded = true;
    private int limit = 100;

    private Map<String, Emitter.Listener> socketOnListenerMap;

    private String fileName = "";
    private String mimeType = "";

    private boolean initFile = false;
    private boolean initImage = false;
    private boolean initParentRoom = false;
    private boolean initMember = false;

    private boolean isInitDrawer = false;
    private boolean initRoom = false;
    private String lastMineMessageId = "";
    private RemonCast remonCast;
    private boolean isAlreadyMember = false;
    private Uri photoURI;

    //음성 인식
    private NewSTTDialog NewsttDialog;
    private STTDialog sttDialog;
    private ProgressDialog dialog;
    public String src_text;
    public String dst_text;
    /**
     * The default source name, key and locale all describe Korean, and the target name and key
     * describe English. Change each set together.
     */
    public String src_lang_name = "한국어";
    public String dst_lang_name = "English";
    public String src_key = "ko";
    public String dst_key = "en";
    String tts_src_key;
    String tts_dst_key;
    public String src_lang = "ko-KR";
    MediaPlayer mediaPlayer;
    String[] final_all_path;
    Map<String, Object> attributes = new HashMap<String, Object>();
    ArrayList<String> vrStringLocales;
    int total_file_upload_count;

    int image_upload_count = 0;
    int image_upload_order = 0;
    private OnRecordVoiceResultListener recordResultListener;
    private OnRecordVoiceResultListener recordResultListener2;
    String WebUrl = "^((ftp|http|https):\\/\\/)?(www.)?(?!.*(ftp|http|https|www.))[a-zA-Z0-9_-]+(\\.[a-zA-Z]+)+((\\/)[\\w#]+)*(\\/\\w+\\?[a-zA-Z0-9_]+=\\w+(&[a-zA-Z0-9_]+=\\w+)*)?$";



    private boolean isForeground = false;
    private boolean inLive = false;
    private boolean intoActivityResult = false;
    private String imageCaptureName;
    private DrawerLayout drawerLayout;
    private ChatDrawerFragment drawerFragment;


    // Checks the live state once a second
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            checkLive();

            // The message re-posts itself, so once started the check repeats every second until
            // messages with what 7702 are removed from this handler. If checkLive() throws,
            // nothing is re-posted and the loop stops.
            sendEmptyMessageDelayed(7702, 1000);

        }
    };

    /**
     * The extra keys set by these builders must match the keys read when the activity starts.
     */
    public static Intent buildIntent(Context context, String roomId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("roomId", roomId);
        return intent;
    }

    public static Intent buildIntent(Context context, String roomId, String roomName, String rootRoom) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("rootRoom", rootRoom);
        return intent;
    }

    public static Intent buildIntent(Context context, String roomId, Rooms room, String rootRoom) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("room", room);
        intent.putExtra("rootRoom", rootRoom);
        return intent;
    }

    public static Intent buildIntent(Context context, String roomId, Rooms room, String rootRoom, boolean inLive) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("room", room);
        intent.putExtra("rootRoom", rootRoom);
        // Only this overload sets "inLive", so intents from the other builders carry no such
        // extra.
        intent.putExtra("inLive", inLive);
        return intent;
    }

}

package chat.friendsapp.qtalk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BaseApplication;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityChatBinding;
import chat.friendsapp.qtalk.dialog.NewSTTDialog;
import chat.friendsapp.qtalk.dialog.STTDialog;
import chat.friendsapp.qtalk.listener.OnKeyboardVisibilityListener;
import chat.friendsapp.qtalk.listener.OnRecordVoiceResultListener;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.Trans;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.ChatActivityVM;
import com.draroria.sdk.RemonCast;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chat room screen. It sends text, links and emoticons, takes voice input either into the input
 * box or for translation, calls loadMore while scrolling, and runs checkLive every second.
 */
public class ChatActivity extends KeyboardEventActivity {

    private ActivityChatBinding binding;
    private ChatActivityVM vm;
    private RemonCast remonCast;
    public String src_text;
    private OnRecordVoiceResultListener recordResultListener;
    private OnRecordVoiceResultListener recordResultListener2;
    private STTDialog sttDialog;
    private NewSTTDialog NewsttDialog;
    /**
     * Starts true and is set in onScrollStateChanged to true only while the list cannot scroll
     * further down.
     */
    private boolean endOfList = true;
    /**
     * Gates loadMore in onScrolled: while true, one call is allowed, and that call sets it to
     * false.
     */
    private boolean loaded = true;
    /**
     * Defaults apply when no language is saved: Korean source, English target. src_key and dst_key
     * are translation codes, and src_lang is the recognizer locale.
     */
    public String src_lang_name = "한국어";
    public String dst_lang_name = "English";
    public String src_key = "ko";
    public String dst_key = "en";
    public String src_lang = "ko-KR";
    /**
     * Filled at the end of onCreate.
     */
    Map<String, Object> attributes = new HashMap<>();
    /**
     * Filled asynchronously by the language-details broadcast and null until its receiver runs.
     */
    ArrayList<String> vrStringLocales;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            checkLive();
            sendEmptyMessageDelayed(7702, 1000);
        }
    };
    private Member me;
    private Rooms room;

    private String roomId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        vm = new ChatActivityVM(this, savedInstanceState);
        binding.setVariable(94, vm);
        // Applies vm to the views now rather than on the next frame, before the listeners below
        // are attached.
        binding.executePendingBindings();



        /**
         * 로그인 정보 없이 푸시알림으로 대화방 진입시, 스플래시 화면으로 이동시키는 부분
         */
        if (ApplicationInfoManager.getInstance().getUser() == null){
            String pushroom = getIntent().getStringExtra("roomId");
            String rootpush = getIntent().getStringExtra("rootRoom");
            ApplicationInfoManager.getInstance().setPushRoomId(pushroom);
            //root push key
            ApplicationInfoManager.getInstance().setPushRootRoom(rootpush);
            Intent i = SplashActivity.buildIntent(getApplicationContext());
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            // finish() only schedules the close and does not leave onCreate, so the setup below
            // still runs for this instance.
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
                binding.messageEditText.setText(s);
                if (sttDialog != null) {
                    sttDialog.dismiss();
                }

                binding.messageEditText.requestFocus();
                // Puts the cursor after the inserted text; for example, a 5-character result
                // leaves the cursor at index 5.
                binding.messageEditText.setSelection(s.length());
            }
        };



        // Sends recognised speech to the translation service with dst_key as the target language.
        // Null or empty results are dropped and leave the dialog open.
        recordResultListener2 = new OnRecordVoiceResultListener() {
            @Override
            public void onFinish(final String s) {

                //아래의 s는 onCreate의 파라미터로 넘겨준  listener의 onFinish에서 notify한 음성인식 내용(str=s)
                if (binding == null || s == null || s.equals("")) {
                    return;
                }

                // src_text is a field, so the response callback reads its value at response time,
                // not the value captured by this call.
                src_text = s;
                Call<Trans> transCall2 = RestfulAdapter.getInstance().getNeedTokenApiService2().getTranslation2(dst_key, src_text);
                // enqueue returns at once and Retrofit delivers the callback later on the main
                // thread, so the dialog below is dismissed before any response arrives.
                transCall2.enqueue(new Callback<Trans>() {
                    @Override
                    public void onResponse(Call<Trans> call, Response<Trans> response) {
                        Trans transation = response.body();
                        Log.d("qtalk_dev",response.toString());
                        String re_message = "-123456789:" + src_key +":"+ src_text +":"+ dst_key +":" + transation.getTranslated();
                    }



                    @Override
                    public void onFailure(Call<Trans> call, Throwable t) {
                        Log.d("qtalk_dev",t.getMessage());
                        Toast.makeText(getApplicationContext(),"error>> "+ t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                if (NewsttDialog != null) {
                    NewsttDialog.dismiss();
                }
            }
        };


        // Each dialog reports recognised text through its own listener. sttDialog fills the input
        // box, and NewsttDialog requests a translation.
        sttDialog = new STTDialog(this, recordResultListener);
        // Built here, before the saved source language is read further down. This dialog therefore
        // gets src_lang and src_lang_name as they are now, which are the declared defaults "ko-KR"
        // and "한국어" on a fresh instance.
        NewsttDialog = new NewSTTDialog(this, recordResultListener2, src_lang, src_lang_name);

        getEmoticons();
        setKeyboardVisibilityListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {

                if (vm != null) {
                    vm.setOnKeyborad(visible);
                }

            }
        });
        roomId = getIntent().getStringExtra("roomId");

        if(roomId==null || roomId.equals("")){
            Toast.makeText(this,getResources().getString(R.string.AOS_NOT_FOUND_ROOM),Toast.LENGTH_SHORT).show();
            // finish() does not return from onCreate, so the lines below still run even when the
            // room id is missing.
            finish();
        }
        ApplicationInfoManager.getInstance().setSelectRoom(roomId);

        checkEvent();
        checkRoomAd();
        isJoin();

        remonCast = RemonCast.builder()
                .context(this)
                .serviceId(BaseApplication.getInstance().getZZTALK_LIVE_SERVICE_ID())
                .key(BaseApplication.getInstance().getZZTALK_LIVE_KEY())
                .build();

        // Starts the one-second checkLive loop. The first check runs as soon as the main thread is
        // free, and each check schedules the next.
        handler.sendEmptyMessage(7702);

        binding.chatSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vm's typing flag follows whether the input box has text, as set by the
                // TextWatcher below. When it is false, this button starts voice input instead of
                // sending.
                if (vm.isTyping()) {
                    if (!binding.messageEditText.getText().toString().equals("")) {
                        String str = binding.messageEditText.getText().toString();

                        // The freeze check runs before any sending, so it blocks plain text and
                        // links alike.
                        if (checkFreezing()) {
                            Toast.makeText(ChatActivity.this, "지금은 채팅 불가능 시간입니다.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The permission blocks here only log. They do not affect whether the
                        // message is sent.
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

                        // Link rules: owners send freely, and so does anyone in a room whose
                        // permission list is null or empty. Otherwise the room list decides
                        // whether the member needs "upload-link".
                        boolean containsURL = CommonUtils.getInstance().getContainsURL(str);
                        if (containsURL) {   //도메인이 있으면 true
                            // A null member is not treated as owner and goes through the
                            // permission checks.
                            if (me == null || !me.isOwner()) {
                                if (room != null && room.getPermissions() != null && room.getPermissions().size() != 0) {

                                    int count = 0;

                                    // Only the first "upload-link" entry in the room list is acted
                                    // on, because every branch inside it returns.
                                    for (String item : room.getPermissions()) {

                                        if (item.equals("upload-link")) {
                                            if (me != null && me.getPermissions() != null && me.getPermissions().size() != 0) {
                                                int count1 = 0;
                                                // Any "upload-link" entry in the member list sends
                                                // the message at once.
                                                for (String item1 : me.getPermissions()) {
                                                    if (item1.equals("upload-link")) {
                                                        binding.messageEditText.setText("");
                                                        sendMessage(str);
                                                        return;
                                                    }
                                                    count1++;
                                                }
                                                // Reaching here means no member entry matched, so
                                                // count1 equals the member list size.
                                                if (count1 == 1) {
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
                                    // Reaching here means no room entry is "upload-link", so count
                                    // equals the room list size.
                                    if (count == 1) {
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

                        // str was read before the box is cleared, so sendMessage still gets the
                        // text. Clearing fires onTextChanged with length 0, which sets vm's typing
                        // flag back to false.
                        binding.messageEditText.setText("");
                        sendMessage(str);

                    } else {

                        // When the box is empty while typing, only an emoticon is sent, as an
                        // empty text message, and only when vm holds one.
                        if (vm != null) {
                            if (vm.getOriginEmoticon() != null) {
                                sendMessage("");
                            }
                        }
                    }
                } else {

                    // Voice input needs RECORD_AUDIO. When it is denied, this tap only hands off
                    // to sttPermissionCheck and the dialog does not open.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
                        sttPermissionCheck();
                    } else {
                        if (sttDialog != null) {
                            sttDialog.show();
                            // Recognition here uses the STT language from ApplicationInfoManager,
                            // not src_lang.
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
                    // The typing flag follows the box: empty means false and any character means
                    // true. This switches the send button between voice input and sending.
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

                // canScrollVertically(1) is false once the list cannot scroll further down, so
                // endOfList is true only at the bottom.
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

                // The list must have a LinearLayoutManager or a subclass: the cast below throws
                // otherwise, and a missing manager fails at getItemCount.
                RecyclerView.LayoutManager layoutManager = binding.chatRecyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();

                LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
                int position = linear.findLastVisibleItemPosition();
                Log.e("position", position + "");


                // Fires when the last visible row index is below 50, for example with rows 30 to
                // 45 on screen. Setting loaded to false stops the following onScrolled events from
                // calling loadMore again until loaded is set back to true.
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
        // The saved source key picks the flag image. Keys without their own image use no_flag, and
        // a key not listed leaves the flag as the layout set it. The saved name and locale are
        // read only inside this block, so they are ignored when no key is saved.
        if (src_keys != null && !src_keys.equals("")){
            src_key = src_keys;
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

            String src_lang_names = SharedPreferenceManager.getInstance().getLangKey(getApplicationContext(), "src_lang_name");
            if (src_lang_names != null && !src_lang_names.equals("")) {
                src_lang_name = src_lang_names;
                binding.srcText.setText(src_lang_name);
            }

            // src_lang is the recognizer locale in "ko-KR" form, while src_key is the translation
            // code in "ko" form. They are stored under separate keys.
            String src_langs = SharedPreferenceManager.getInstance().getLangKey(getApplicationContext(), "src_lang");
            if (src_langs != null && !src_langs.equals("")) {
                src_lang = src_langs;
            }
        }

        //dst_key가 something 일때, setImageResource(something),dst_lang_name이 something 일때, setText(something)
        String dst_keys = SharedPreferenceManager.getInstance().getLangKey(getApplicationContext(), "dst_key");
        // Same lookup for the target side. Here the name is applied before the flag, and no
        // recognizer locale is read for the target.
        if (dst_keys != null && !dst_keys.equals("")) {
            dst_key = dst_keys;

            String dst_lang_names = SharedPreferenceManager.getInstance().getLangKey(getApplicationContext(), "dst_lang_name");
            if (dst_lang_names != null && !dst_lang_names.equals("")) {
                dst_lang_name = dst_lang_names;
                binding.dstText.setText(dst_lang_name);
            }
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
        // Asks the Google app's speech recognizer for its supported languages through an ordered
        // broadcast aimed at that package.
        detailsIntent.setPackage("com.google.android.googlequicksearchbox");

        // Only logs the Google app's version when it is installed; nothing below uses the result.
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);
        for (PackageInfo pi : packages) {
            if (pi.packageName.contains("com.google.android.googlequicksearchbox")) {
                Log.d("AAA", pi.packageName + ", " + pi.versionName);
            }
        }


        // The result receiver runs after onCreate returns, so vrStringLocales is null until then.
        // It stays null when the reply holds no EXTRA_SUPPORTED_LANGUAGES.
        sendOrderedBroadcast(detailsIntent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // getResultExtras(true) creates an empty bundle when none was set, so a missing
                // reply ends in the "missing" branch.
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

        // Maps recognizer locale tags, in the same "ko-KR" form as src_lang, to display names.
        // Putting the same key again replaces the value, and HashMap iteration does not follow
        // insertion order.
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

}

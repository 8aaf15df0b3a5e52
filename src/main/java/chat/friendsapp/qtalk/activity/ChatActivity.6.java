package chat.friendsapp.qtalk.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.databinding.ActivityChatBinding;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.TTS;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.ChatActivityVM;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity extends KeyboardEventActivity {
    public String dst_text;
    private ActivityChatBinding binding;
    private DrawerLayout drawerLayout;
    private boolean isInitDrawer = false;
    private ChatActivityVM vm;

    private String roomId;
    private Uri photoURI;
    private String imageCaptureName;
    private String currentPhotoPath;
    /**
     * Holds the server id of the last message this user posted successfully. It stays empty until
     * the first success.
     */
    private String lastMineMessageId = "";

    String tts_dst_key;
    // Default TTS 언어 key값이에요.
    public String dst_key="en";

    Map<String, Object> attributes = new HashMap<String, Object>();
    MediaPlayer mediaPlayer;

    // Foreground check
    private boolean isForeground = false;

    /**
     * When true, the next onResume skips reloading the ad and messages.
     */
    private boolean intoActivityResult = false;

    public void sendMessage(final String t) {
        final String text = t;
        final User user = ApplicationInfoManager.getInstance().getUser();
        // A date separator is added only when the list has more than one item and its last item is
        // a Message. Its day is compared with today, using the current time when createdAt is
        // null. If the last message is from yesterday, a DateLine for today goes in before the new
        // message, so a new day always starts with a separator.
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
            // The message is added to the list before the server answers. The server id is
            // attached later, and a rejected send can remove it again.
            if (vm.getOriginEmoticon() != null) {
                newMessage = new Message(user, text, vm.getOriginEmoticon());
                vm.setData(newMessage);
                vm.getOriginEmoticon().getId();
            } else {
                newMessage = new Message(user, text);
                vm.setData(newMessage);
            }

            scrollBottom();

            HashMap<String, String> request = new HashMap<>();
            request.put("room", roomId.toString());
            request.put("text", text);
            // The emoticon id is sent only when the selected emoticon has one. The selection is
            // then cleared so the next message does not carry it. The local Message has already
            // been built from it.
            if (vm.getOriginEmoticon() != null && vm.getOriginEmoticon().getId() != null) {
                request.put("emoticon", vm.getOriginEmoticon().getId());
                vm.selectEmoticion(null);
            }
            RestfulAdapter.getInstance().getNeedTokenApiService().postMessage(request).enqueue(new retrofit2.Callback<Message>() {
                @Override
                public void onResponse(Call<Message> call, retrofit2.Response<Message> response) {
                    // On success, the server id is copied onto the local message and kept as
                    // lastMineMessageId before the last list item is refreshed.
                    if (response.code() == 200) {
                        Message postMsg = response.body();
                        if (postMsg != null && postMsg.getId() != null) {
                            lastMineMessageId = postMsg.getId();
                            newMessage.setId(postMsg.getId());
                            if(vm != null)
                                vm.changeLastMessage(newMessage);
                        }
                    } else if (response.code() == 403) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                        // Without permission for this room, the screen closes.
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
                                    // Only this error text rolls back the send: the text goes back
                                    // into the input field and the last list item is removed. Any
                                    // other 400, or an error body that cannot be parsed, leaves
                                    // the item in place.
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
                    // This runs after every HTTP response, including 403 and 400, but not when the
                    // call itself fails.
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
        // The 200 ms delay lets the adapter show an item added just before this call, so the
        // scroll reaches the real last index.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.chatRecyclerView.smoothScrollToPosition(binding.chatRecyclerView.getAdapter().getItemCount() - 1);
            }
        }, 200);
    }

    public void scrollBottomToPos(final int pos) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                Log.i("ScrollDebug" ,"pos >"+pos);

                if(binding.chatRecyclerView.getAdapter()==null){
                    return;
                }
                // pos counts from the bottom, so the target index is itemCount-1-pos. With 10
                // items and pos 3, a Message is inserted at index 6 and the list scrolls there.
                // Nothing happens with 3 items or fewer, when pos is 0, or when the target index
                // is not above 0.
                if(binding.chatRecyclerView.getAdapter().getItemCount()-1-pos > 0){
                        if(binding.chatRecyclerView.getAdapter().getItemCount() > 3){
                            if(binding.chatRecyclerView.getAdapter().getItemCount()-1-pos > 0 && pos != 0){
                                binding.chatRecyclerView.getAdapter().getItemCount();
                                vm.addData(new Message(1234), binding.chatRecyclerView.getAdapter().getItemCount()-1-pos);
                                // This second delay lets the adapter apply the insert before
                                // scrolling.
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

    /**
     * The drawer opens only after it has been initialised. The keyboard is hidden first.
     */
    public void showDrawer() {
        if (drawerLayout != null && isInitDrawer) {
            CommonUtils.getInstance().hideKeyboard(binding.messageEditText);
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    public void closeDrawer() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    @Override
    public void onBackPressed() {
        // Back dismisses one layer per press, in this order: drawer, emoticon panel, selected
        // emoticon, select-type view. Only after that does it leave the screen.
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
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                // Only the first task's base activity is checked. If it is not MainActivity, this
                // screen was reached without MainActivity below it. MainActivity is then started
                // with NEW_TASK and CLEAR_TOP, so going back does not leave the app.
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
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;

        // Returning from an activity result skips reloading the ad and messages once. The flag is
        // then cleared, so the next resume reloads as usual.
        if (vm != null && roomId != null && !roomId.equals("") && !intoActivityResult) {
            checkRoomAd();
            getMessages();
        }

        if (intoActivityResult) {
            intoActivityResult = false;
        }
    }

    public void pickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

                File photoFile = null;
                // If the file cannot be created, no camera is started and nothing is shown to the
                // user.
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
            // Below API 24, a plain file URI is used, and only if some app can handle the capture
            // intent.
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

    /**
     * Files go into a "qtalk" folder under the external storage root, which is created if missing.
     * Names have one-second resolution, so two captures within the same second share a name. The
     * file URI is stored for the later upload.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        File f = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/qtalk");
        if (!f.exists()) {
            f.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());


        imageCaptureName = timeStamp + ".png";

        File image = new File(Environment.getExternalStorageDirectory()
                .getAbsoluteFile() + "/qtalk/" + imageCaptureName);

        currentPhotoPath = image.getAbsolutePath();
        Uri uri = Uri.fromFile(image);
        ApplicationInfoManager.getInstance().setBeUploadedUri(uri);
        return image;
    }
    void playTTS(){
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

        // "check" means no key matched. An empty attributes map always ends here.
        if(tts_dst_key.equals("check")){
            Toast.makeText(getApplicationContext(), "해당 언어 TTS를 지원하지 않아요.", Toast.LENGTH_SHORT).show();
            return;
        }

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
                    // prepare() is synchronous and loads the speech URL before playback. The
                    // player is released and the field cleared when playback completes.
                    mediaPlayer.prepare();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                            mediaPlayer = null;
                        }
                    });
                    mediaPlayer.start();
                }catch (IOException e){
                    e.printStackTrace();
                    return;
                }
            }

            @Override
            public void onFailure(Call<TTS> call, Throwable t) {

                Log.d("TtsDebug",t.getMessage());
                Toast.makeText(getApplicationContext(), "error>> "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }
    /**
     * Same as playTTS, but the language and text come from the arguments instead of the dst_key
     * and dst_text fields.
     */
    void playTTS2(String dst_key2 , String dst_text2){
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
                    mediaPlayer.prepare();
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                            mediaPlayer = null;
                        }
                    });
                    mediaPlayer.start();
                }catch (IOException e){
                    e.printStackTrace();
                    return;
                }
            }

            @Override
            public void onFailure(Call<TTS> call, Throwable t) {

                Log.d("TtsDebug",t.getMessage());
                Toast.makeText(getApplicationContext(), "error>> "+t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }
}

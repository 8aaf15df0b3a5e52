/*
 * Lets the user pick one of their chat rooms and posts shared content into it. The activity starts
 * in one of three forms: a hosted image url, an already uploaded QTalkFile, or an external share
 * made of a MIME type, optional text and an optional content Uri. onCreate stores whichever extras
 * are present, binds the view model, requests the user's room list, and for external shares loads
 * the Uri through Glide into a hidden image view, keeping the resulting Drawable. share(roomId)
 * then picks a path from those fields. Text is posted directly, while other external content is
 * saved as a cached PNG, uploaded, and sent as an image or file message. The view model's loading
 * flag is raised in share and cleared by the network callbacks.
 */
package chat.friendsapp.qtalk.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivitySelectRoomBinding;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.QTalkFile;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.SelectRoomActivityVM;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectRoomActivity extends BaseActivity {

    /**
     * Assigned in onCreate before any other use; the Glide target reaches the hidden preview view
     * tempImageView through it.
     */
    private ActivitySelectRoomBinding binding;
    /**
     * Created only after the content view is set; share checks it for null, and every network
     * callback below calls setLoading or setData on it.
     */
    private SelectRoomActivityVM vm;
    /**
     * An empty value means no url was given; onCreate replaces it only when the extra is
     * non-empty, and shareImage posts it as the image location.
     */
    private String url = "";
    /**
     * Set only from a QTalkFile extra; share takes the file path only when both its name and url
     * are non-null.
     */
    private QTalkFile file = null;

    /**
     * Filled only when the "type" extra is present; text and uri stay null when their extras are
     * absent.
     */
    private String receiveText;
    private Uri receiveFileUri;
    /**
     * Decides in share between posting text ("text/" prefix) and uploading content; it also picks
     * image versus file message after the upload.
     */
    private String receiveType;
    /**
     * Arrives asynchronously from the Glide target, so saveBitmapToPNG returns null if share runs
     * before the preview has loaded.
     */
    private Drawable drawable;

    /**
     * Launch form for an already hosted image; onCreate treats an empty url as if none were given.
     */
    public static Intent buildIntent(Context context, String url) {
        Intent intent = new Intent(context, SelectRoomActivity.class);
        intent.putExtra("url", url);

        return intent;
    }

    /**
     * Launch form for an uploaded file; onCreate reads it back with getSerializableExtra and
     * checks that it is a QTalkFile before using it.
     */
    public static Intent buildIntent(Context context, QTalkFile file) {
        Intent intent = new Intent(context, SelectRoomActivity.class);
        intent.putExtra("file", file);

        return intent;
    }

    /**
     * Launch form for content shared in from outside; only type is needed to select this branch in
     * onCreate, while text and uri may be null.
     */
    public static Intent buildIntent(Context context, String type, String text, Uri uri) {
        Intent intent = new Intent(context, SelectRoomActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("text", text);
        intent.putExtra("uri", uri);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are checked in a fixed order: url, then file, then type. For example, an intent
        // carrying url "a" and type "image/png" takes the url branch, so receiveType stays null
        // and no preview is loaded. When none match, finish() is requested but the method keeps
        // running, so the binding and room request below still happen.
        super.onCreate(savedInstanceState);

        if (getIntent() != null && getIntent().getStringExtra("url") != null && !getIntent().getStringExtra("url").equals("")) {
            url = getIntent().getStringExtra("url");
        } else if ((getIntent() != null) && (getIntent().getSerializableExtra("file") != null) && (getIntent().getSerializableExtra("file") instanceof QTalkFile)) {
            file = (QTalkFile) getIntent().getSerializableExtra("file");
        } else if ((getIntent() != null) && (getIntent().getStringExtra("type") != null)) {
            getIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (getIntent().getStringExtra("text") != null) {
                receiveText = getIntent().getStringExtra("text");
            }
            if (getIntent().getParcelableExtra("uri") != null) {
                receiveFileUri = getIntent().getParcelableExtra("uri");
            }
            receiveType = getIntent().getStringExtra("type");

        } else {
            Toast.makeText(SelectRoomActivity.this, getResources().getString(R.string.AOS_BAD_FILE), Toast.LENGTH_SHORT).show();
            finish();
        }

        // The content view must exist before the view model is attached through the binding on the
        // next lines.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_room);

        vm = new SelectRoomActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // The room list is requested for every launch form, since the user always picks a room
        // from it.
        getMeRoom();

        // Only external shares get a preview. The Drawable stored by the target is the image that
        // saveBitmapToPNG later writes, and the load completes after onCreate returns.
        if (receiveType != null) {
            normalPermissionCheck();

            Glide.with(binding.tempImageView.getContext())
                    .load(receiveFileUri)
                    .apply(new CommonUtils().getGlideOptions())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable myResource, @Nullable Transition<? super Drawable> transition) {
                            binding.tempImageView.setImageDrawable(myResource);
                            drawable = myResource;
                        }
                    });
        }
    }

    // 외부 공유된 이미지 임시 파일에 저장할 수 있도록 PERMISSION 초기세팅
    private void normalPermissionCheck() {
        // Prompts only when read or write storage permission is currently denied. A denial closes
        // the activity, and a grant needs no action because sharing waits for the user to choose a
        // room.
        if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED)) {
            PermissionListener permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {}

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                    finish();
                }
            };

            TedPermission.with(this)
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(getResources().getString(R.string.PERMISSION_ANDROID))
                    .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();
        }
    }

    /**
     * Fetches the rooms the user belongs to and puts a SpaceItem ahead of them as the list's first
     * entry. For example, three rooms from the server become four items in the view model. A null
     * body leaves the list unset and the loading flag unchanged, while a network failure shows a
     * toast and closes the activity.
     */
    private void getMeRoom() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMeRooms()
                .enqueue(new Callback<List<Rooms>>() {
                    @Override
                    public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
                        List<Rooms> roomList = response.body();

                        if (roomList != null) {
                            List<BaseModel> list = new ArrayList<>();

                            list.add(new SpaceItem());
                            list.addAll(roomList);
                            vm.setLoading(false);
                            vm.setData(list);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Rooms>> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_ROOM_LIST), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Dispatch order matters. A complete file wins first, then a non-empty receiveType, and
     * otherwise the url is posted. For example, "text/plain" goes to shareText with receiveText,
     * "image/jpeg" goes through the permission check to shareReceive, and a null or empty type
     * with no file goes to shareImage.
     */
    public void share(String roomId) {
        if (vm != null) {
            vm.setLoading(true);

            if (file != null && file.getName() != null && file.getUrl() != null) {
                shareFile(roomId);
            } else if ((receiveType != null) && (!receiveType.equals(""))) {
                if (receiveType.startsWith("text/")) {
                    shareText(roomId, receiveText);
                }
                else {
                    // requestPermissions returns at once, so the check below sees the permission
                    // state from before the user answers any dialog this call shows.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);

                    if ((ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_DENIED) || (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_DENIED)) {
                        // While either permission is still denied, the upload is deferred to the
                        // TedPermission grant callback instead of running now.
                        permissionCheck(roomId);
                    }
                    else {
                        shareReceive(roomId);
                    }
                }
            } else {
                shareImage(roomId);
            }
        }
    }

    /**
     * shareReceive runs only from onPermissionGranted; the denial callback takes no action.
     */
    private void permissionCheck(String roomId) {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                shareReceive(roomId);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {}
        };

        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check();
    }

    // 전달된 이미지를 캐시 디렉터리에 PNG 파일로 저장
    public String saveBitmapToPNG(Context context) {
        if (drawable != null) {
            Bitmap inImage;
            if (drawable instanceof BitmapDrawable) {
                inImage = ((BitmapDrawable) drawable).getBitmap();
            } else {
                inImage = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(inImage);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }

            File cacheDir = context.getCacheDir();
            String filename = "zztalk_temp_" + System.currentTimeMillis() + ".png";
            File file = new File(cacheDir, filename);

            try {
                // createNewFile only reports whether the file was new; the stream opened next
                // writes the file either way.
                file.createNewFile();
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 does not change the output.
                inImage.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                // A failed write is logged and no path is returned.
                e.printStackTrace();
                return null;
            }
            return file.getAbsolutePath();
        }
        else {
            return null;
        }
    }

    private Bitmap getScreenViewBitmap() {
        // View 가져오기
        View v = binding.tempImageView;
        v.setDrawingCacheEnabled(true);

        // 디스플레이 사이즈를 구한다.
        Context context = getApplicationContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width =  dm.widthPixels;
        int height =  dm.heightPixels;

        // view 레이아웃 지정
        v.layout (0, 0, -2, -2);
        v.buildDrawingCache (true);
        Bitmap b = Bitmap.createBitmap (v.getDrawingCache ());
        v.setDrawingCacheEnabled (false); // clear drawing cache

        return b;
    }


    /**
     * Whatever the shared type, the uploaded content is the cached PNG rendered from the preview
     * drawable; receiveType only chooses which message endpoint carries the returned location. A
     * missing Uri or a failed save shows the bad-file toast and clears the loading flag.
     */
    private void shareReceive(String roomId) {
        String path = (receiveFileUri != null) ? saveBitmapToPNG(getApplicationContext()) : null;
        if (path == null) {
            Toast.makeText(SelectRoomActivity.this, getResources().getString(R.string.AOS_BAD_FILE), Toast.LENGTH_SHORT).show();
            vm.setLoading(false);
            return;
        }
        if (receiveFileUri != null) {
            if (path != null) {

                File file = new File(path);
                // The saved name always ends in ".png", so the extension read from the file Uri is
                // "png" and the MIME type comes from the platform's extension map.
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                String name = file.getName();

                if (mimeType != null) {
                    // create RequestBody instance from file
                    RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                    RestfulAdapter.getInstance().getNeedTokenApiService().postUpload(body)
                            .enqueue(new Callback<Attachment>() {
                                @Override
                                public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                                    Attachment attachment = response.body();

                                    // The server's location for the uploaded content is required;
                                    // a null body or missing location only clears the loading flag
                                    // and sends no message.
                                    if ((attachment != null) && (attachment.getLocation() != null)) {
                                        if (receiveType.startsWith("image/")) {
                                            // 이미지 전송
                                            sendImage(roomId, attachment.getLocation());
                                        } else {
                                            // 파일 전송
                                            sendFile(roomId, name, attachment.getLocation());
                                        }
                                    } else {
                                        vm.setLoading(false);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Attachment> call, Throwable t) {
                                    Log.e("SelectRoomAc : ", "uploadImage failure");
                                    vm.setLoading(false);
                                }
                            });
                }
            }
        }
    }

    /**
     * Wraps the uploaded location in a file message from the current user. A 200 response opens
     * the room's chat and closes this screen, a 403 shows the no-permission toast, and any other
     * code is only logged. Loading is cleared after each response.
     */
    private void sendFile(String roomId, String name, String location) {
        QTalkFile file = new QTalkFile(name, location);
        Message message = new Message(ApplicationInfoManager.getInstance().getUser(), roomId, file);
        RestfulAdapter.getInstance().getNeedTokenApiService().postFileMessage(message)
                .enqueue(new Callback<Message>() {
                    @Override
                    public void onResponse(Call<Message> call, Response<Message> response) {
                        if (response.code() == 200) {
                            startActivity(ChatActivity.buildIntent(getApplicationContext(), roomId));
                            finish();
                        } else if (response.code() == 403) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("SelectRoomAc : ", "sendFile response null");
                        }
                        vm.setLoading(false);
                    }

                    @Override
                    public void onFailure(Call<Message> call, Throwable t) {
                        Log.e("SelectRoomAc : ", "sendFileMessage failure");
                        vm.setLoading(false);
                    }
                });
    }

    /**
     * Sends the room id and uploaded location as an image message. Its status handling matches
     * sendFile, so success opens the chat for that room.
     */
    private void sendImage(String roomId, String location) {
        RestfulAdapter.getInstance().getNeedTokenApiService().postImageMessage(roomId, location)
                .enqueue(new Callback<Message>() {
                    @Override
                    public void onResponse(Call<Message> call, Response<Message> response) {
                        if (response.code() == 200) {
                            startActivity(ChatActivity.buildIntent(getApplicationContext(), roomId));
                            finish();
                        } else if (response.code() == 403) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("SelectRoomAc : ", "sendImageMessage response null");
                        }
                        vm.setLoading(false);
                    }

                    @Override
                    public void onFailure(Call<Message> call, Throwable t) {
                        Log.e("SelectRoomAc : ", " sendImageMessage failure");
                        vm.setLoading(false);
                    }
                });
    }

    /**
     * Posts a form map with keys "room" and "text"; the text is null if the share carried none.
     * Success opens the room's chat, while any other status only clears the loading flag.
     */
    private void shareText(String roomId, String text) {

        HashMap<String, String> map = new HashMap<>();
        map.put("room", roomId);
        map.put("text", text);

        RestfulAdapter.getInstance().getNeedTokenApiService().postMessage(map)
                .enqueue(new Callback<Message>() {
                    @Override
                    public void onResponse(Call<Message> call, Response<Message> response) {
                        if (response.code() == 200) {
                            startActivity(ChatActivity.buildIntent(getApplicationContext(), roomId));
                            finish();
                        }
                        vm.setLoading(false);
                    }

                    @Override
                    public void onFailure(Call<Message> call, Throwable t) {
                        Log.e("ChatAc : ", " postMessage failure");
                        vm.setLoading(false);
                    }
                });
    }

    /**
     * Posts the launch url as an image message. Unlike sendImage, success does not open the chat:
     * it shows a delivery toast and finishes back to the launching screen.
     */
    private void shareImage(String roomId) {
        RestfulAdapter.getInstance().getNeedTokenApiService().postImageMessage(roomId, url)
                .enqueue(new Callback<Message>() {
                    @Override
                    public void onResponse(Call<Message> call, Response<Message> response) {
                        if (response.code() == 200)
                        {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_COMPLETE_DELIVERY), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else if (response.code() == 403)
                        {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            Log.e("selectRoomAc : ", "shareImage response null");
                        }

                        vm.setLoading(false);
                    }

                    @Override
                    public void onFailure(Call<Message> call, Throwable t) {
                        Log.e("selectRoomAc : ", "shareImage failure");
                        vm.setLoading(false);
                    }
                });
    }

    /**
     * share calls this only after checking that the received file's name and url are non-null. Its
     * result handling matches shareImage, with a delivery toast and finish on 200.
     */
    public void shareFile(String roomId) {
        User user = ApplicationInfoManager.getInstance().getUser();

        // Only the name and url are copied into the new QTalkFile that the message carries.
        QTalkFile file = new QTalkFile(this.file.getName(), this.file.getUrl());

        Message message = new Message(user, roomId, file);

        RestfulAdapter.getInstance().getNeedTokenApiService().postFileMessage(message)
                .enqueue(new Callback<Message>() {
                    @Override
                    public void onResponse(Call<Message> call, Response<Message> response) {
                        if (response.code() == 200) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_COMPLETE_DELIVERY), Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (response.code() == 403) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.e("selectRoomAc : ", "shareFile response null");
                        }

                        vm.setLoading(false);
                    }

                    @Override
                    public void onFailure(Call<Message> call, Throwable t) {
                        Log.e("selectRoomAc : ", "shareFile failure");
                        vm.setLoading(false);
                    }
                });
    }
}

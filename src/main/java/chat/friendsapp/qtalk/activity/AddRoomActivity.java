/*
 * Lets the user either create a new chat room or edit an existing one, chosen by the "isAdd"
 * intent extra. In create mode it first fetches the user's root room; on save it posts the new
 * room and then turns on notifications for it before closing. In edit mode it fetches the room by
 * id, fills the tag chips and switches from it, and on save sends a JSON update. A room image can
 * come from the camera (request 1001) or the gallery (request 1002), and either result is uploaded
 * at once; the returned location is held in uploadFiles until save sends it. Switch listeners keep
 * the isPrivate and upload-limit fields in step with the UI, and save builds its payload from
 * those fields.
 */
package chat.friendsapp.qtalk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityAddRoomBinding;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.Notification;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.MediaUtils;
import chat.friendsapp.qtalk.vms.AddRoomActivityVM;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddRoomActivity extends KeyboardEventActivity {
    private ActivityAddRoomBinding binding; //뷰모델 설정
    private AddRoomActivityVM vm;

    /**
     * Absolute path of the file most recently prepared by createImageFile for the camera to write
     * into.
     */
    private String currentPhotoPath;
    /**
     * File name of the pending capture, built as the "yyyyMMdd_HHmmss" timestamp plus ".jpg".
     */
    private String imageCaptureName;
    /**
     * Output URI handed to the camera: a FileProvider content URI on Android N and later, a plain
     * file URI before that.
     */
    private Uri photoURI;

    /**
     * Copied from the intent in onCreate; true selects create mode.
     */
    private boolean isAdd = false;
    /**
     * Follows the private switch; in create mode it decides whether the root room id goes into the
     * request.
     */
    private boolean isPrivate = false;
    /**
     * Follows the file switch; when true, save adds "upload-file" to the restrictions list.
     */
    private boolean isLimitUpload = false;
    /**
     * Last room fetched, by callRootRoom in create mode or getRoom in edit mode.
     */
    private Rooms room;
    /**
     * Follows the link switch; when true, save adds "upload-link" to the restrictions list.
     */
    private boolean isLimitUploadLink = false;
    /**
     * Stays null until an upload succeeds. Each success replaces it with a one-element list, so
     * save only ever sends the latest image.
     */
    private List<Attachment> uploadFiles;


    /**
     * The room id may be null for create mode. In edit mode a null or empty id makes getRoom show
     * a not-found toast and close.
     */
    public static Intent buildIntent(Context context, boolean isAdd, String rid) {
        Intent intent = new Intent(context, AddRoomActivity.class);         //의도
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("roomId", rid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the view model is attached and before any views are
        // reached below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_room);
        vm = new AddRoomActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm); //데이터 바인딩에 vm 설정
        binding.executePendingBindings();

        // A missing extra reads as false, which puts the screen in edit mode.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        vm.setAdd(isAdd);

        //이제 편집인지 아닌지에 대한 버튼과 텍스트들
        if (isAdd) {
            binding.removeRoomTitle.setVisibility(View.GONE);
            // Create mode needs a root room with a non-empty id, because save uses that id for
            // public rooms. Without one the screen closes right away.
            if(ApplicationInfoManager.getInstance().getUser().getRootRoom() != null &&
                    ApplicationInfoManager.getInstance().getUser().getRootRoom().getId() != null &&
                    !ApplicationInfoManager.getInstance().getUser().getRootRoom().getId().equals("")) {

                // Loading stays on until the root room arrives in callRootRoom's callback.
                callRootRoom();
            } else {
                finish();
            }
            binding.addRoomTitle.setText(getResources().getString(R.string.CREATE_ROOM_TITLE));
            binding.addRoomButton.setText(getResources().getString(R.string.CREATE_ROOM_ADD));
            binding.RoomPrivateSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            binding.removeRoomTitle.setVisibility(View.VISIBLE);
            binding.addRoomTitle.setText("채팅방 정보 수정");
            binding.addRoomButton.setText("수정 완료");
            // In edit mode the private switch is hidden, but getRoom can still set it, which
            // updates isPrivate through its listener.
            binding.RoomPrivateSwitchLayout.setVisibility(View.GONE);    //비공개 스위치는 add 일땐 보여주지만, 수정일땐 없어진다.
            getRoom();
            // Edit mode clears loading at once, without waiting for getRoom's response.
            vm.setLoading(false);
        }

        // A space ends the current chip, and '#' cannot be typed into a tag.
        binding.addRoomChips.addChipTerminator(' ', 2);
        binding.addRoomChips.setIllegalCharacters('#');

        binding.addRoomPrivateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            //스위치를 사용했을 때 스위치를 on해서 isPrivate을 true로 바꾼다.
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Also fires when getRoom calls setChecked(true), so the field matches the fetched
                // room as well as user taps.
                isPrivate = b;
                if (vm != null)
                    vm.setPrivateRoom(b);
            }
        });

        binding.addRoomFileAndLinkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Like the other switch listeners, this also fires on programmatic setChecked in
                // getRoom.
                isLimitUpload = b;  //파일 업로드 제한
            }
        });

        binding.addRoomFileAndLinkSwitchLink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isLimitUploadLink = b;
            }
        });
    }

    /**
     * Loads the root room that a new public room is created under. Every failure path (empty id,
     * null body, network error) closes the activity.
     */
    private void callRootRoom() {
        String rid = ApplicationInfoManager.getInstance().getUser().getRootRoom().getId();
        if (rid != null && !rid.equals(""))
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(rid).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    // Retrofit gives a null body for non-success responses, so any such response
                    // ends up in finish().
                    room = response.body();
                    if (room != null) {
                        // Gives the view model the root room, which save later reads through
                        // vm.getRootRoom().
                        vm.setRootRoom(room); //응답했을때 실질적으로 세팅 해주는 부분
                        vm.setLoading(false);
                    } else {
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Rooms> call, Throwable t) {
                    Log.e("AddRoomActivity : ", "callRootRomm failure");
                    finish();
                }
            });
        else {
            Log.e("AddRoomActivity : ", "callRootRomm id is null");
            finish();
        }
    }

    /**
     * Fetches the room named by the "roomId" extra and copies its tags, privacy and permissions
     * into the form. Those values then drive what save sends back.
     */
    private void getRoom() {
        String roomId = getIntent().getStringExtra("roomId");
        if (roomId != null && !roomId.equals(""))
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    room = response.body();
                    if (room != null) {
                        vm.setRoom(room);
                        if (room.getTags() != null && room.getTags().size() != 0) { //태그 있을때
                            // The tags are copied into a new ArrayList before being handed to the
                            // chip view.
                            ArrayList<String> values = new ArrayList<>(room.getTags());
                            binding.addRoomChips.setText(values);
                        }
                        if(room.isPrivate()) {
                            binding.addRoomPrivateSwitch.setChecked(true);
                        }
                        if(room.isPrivate())
                            Log.d("dev_test", "is Private is set");
                        else
                            Log.d("dev_test", "is Private is un set");
                        // Permission strings map onto the switches. For example, permissions
                        // ["upload-link"] check only the link switch; its listener sets
                        // isLimitUploadLink, so a later save sends restrictions ["upload-link"].
                        if (room.getPermissions() != null && room.getPermissions().size() != 0)
                            for (int i = 0;i<room.getPermissions().size();i++) {
                                if (room.getPermissions().get(i).equals("upload-file"))
                                    binding.addRoomFileAndLinkSwitch.setChecked(true);
                                if (room.getPermissions().get(i).equals("upload-link"))
                                    binding.addRoomFileAndLinkSwitchLink.setChecked(true);
                            }
                    } else {
                        Log.e("AddRoomActivity : ", "getRoom response null");
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Rooms> call, Throwable t) {
                    // On network failure only a log is written and the screen stays open with
                    // whatever the form holds.
                    Log.e("AddRoomActivity : ", "getRoom failure");
                }
            });
        else {
            Toast.makeText(this, getResources().getString(R.string.AOS_NOT_FOUND_ROOM), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Starts the camera so that it writes into a file from createImageFile. On N and later,
     * external storage must be "mounted", and the file is shared through FileProvider with the
     * package name as authority. On older versions a camera app must resolve and a file URI is
     * used. If file creation throws, the camera is not launched at all.
     */
    public void pickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //접근 권한 달라서 묶어서 했다.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                }

                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(this, getPackageName(), photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, 1001);
                }
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_SAVE_IMAGE), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoURI = Uri.fromFile(photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, 1001);
                }
            }
        }
    }

    /**
     * Ensures a "qtalk" folder exists under external storage and names the file by the current
     * second. It records the file's URI in ApplicationInfoManager, where onActivityResult and
     * galleryAddPic read it back. Two captures within the same second get the same name.
     */
    private File createImageFile() throws IOException {
        // Create the image directory
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qtalk");

        if (!file.exists()) {
            file.mkdirs();
        }

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageCaptureName = timeStamp + ".jpg";
        File image = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/qtalk/" + imageCaptureName);
        currentPhotoPath = image.getAbsolutePath();
        ApplicationInfoManager.getInstance().setBeUploadedUri(Uri.fromFile(image));
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and any earlier upload stays in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                // On N and later the captured file is broadcast to the media scanner first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    galleryAddPic();
                // Some camera apps return a thumbnail bitmap under "data". It is stored in
                // MediaStore and that copy is uploaded; otherwise the full file at the recorded
                // URI is uploaded.
                if (data != null && data.getExtras() != null && data.getExtras().get("data") != null)
                    uploadImage(getImageUri(getApplicationContext(), (Bitmap) data.getExtras().get("data")));
                else
                    uploadImage(ApplicationInfoManager.getInstance().getBeUploadedUri());
            } else if (requestCode == 1002) {
                if (data != null) {
                    // A plain gallery pick has no action and carries the image URI; a result with
                    // an action is treated as carrying a bitmap extra.
                    if (data.getAction() == null)
                        uploadImage(data.getData());
                    else if (data.getExtras() != null) {
                        uploadImage(getImageUri(getApplicationContext(), (Bitmap) data.getExtras().get("data")));
                    }
                }
            }
        }
    }

    /**
     * Gets a content URI for an in-memory bitmap by inserting it into MediaStore under the title
     * "Title" and parsing the returned path string.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = android.provider.MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Asks the media scanner to index the captured file so it appears in the gallery. The path is
     * taken from the URI stored by createImageFile.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(ApplicationInfoManager.getInstance().getBeUploadedUri().getPath());
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @SuppressLint("IntentReset")
    public void pickFileForFileManager() {
        // Opens the image picker on external image storage; the result comes back as request 1002.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 1002);
    }

    /**
     * Resolves the URI to a file path, uploads the file as multipart field "file", and on success
     * shows the returned location through the view model. If the path cannot be resolved, it
     * returns without any message.
     */
    public void uploadImage(Uri uri) {
        String realPath = MediaUtils.getInstance().getRealPathFromURI(getApplicationContext(), uri);
        if (realPath == null) {
            return;
        }

        File file = new File(realPath);
        // The MIME type comes from the file extension: "x.jpg" gives "image/jpeg". An unknown
        // extension gives null, so the part is sent without a content type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
        RequestBody requestUploadFile =
                RequestBody.create(
                        mimeType != null ? MediaType.parse(mimeType) : null, file);
        MultipartBody.Part sendFile = MultipartBody.Part.createFormData("file", file.getName(), requestUploadFile);

        RestfulAdapter.getInstance().getNeedTokenApiService().postUpload(sendFile).enqueue(new Callback<Attachment>() {
            @Override
            public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                Attachment attachment = response.body();
                if (attachment != null && attachment.getLocation() != null) {
                    // A new list is made on each success, so a new image replaces the old one
                    // instead of being added to it.
                    uploadFiles = new ArrayList<>();
                    uploadFiles.add(attachment);
                    vm.setUploadImage(uploadFiles.get(0).getLocation());
                }
            }

            @Override
            public void onFailure(Call<Attachment> call, Throwable t) {
                Log.e("AddRoomActivity : ", "uploadImage failure");
            }
        });
    }


    /**
     * The branch is picked by whether a room id was passed, not by isAdd. Both branches send the
     * current switch states as restrictions and the chip values as tags.
     */
    public void save() {
        String roomId = getIntent().getStringExtra("roomId");
        CommonUtils.getInstance().hideKeyboardNonView(this);
        // Uses an empty string when nothing has been uploaded; both branches treat "" as no image.
        String uploadImage = uploadFiles != null && uploadFiles.size() != 0 ? uploadFiles.get(0).getLocation() : "";

        String room_name = binding.chatRoomName.getText().toString();
        List<String> chips = binding.addRoomChips.getChipValues();
        //룸 아이디가 없는 거면, 추가할때 사용하는 메서드 페이로드가 있는 api를 사용한다.

        if (roomId == null || roomId.equals("")) {

            List<String> restrictions = new ArrayList<>();
            if (isLimitUpload)
                restrictions.add("upload-file");
            if (isLimitUploadLink)
                restrictions.add("upload-link");

            String rootId = "";

            // Private rooms are sent with an empty root id; public rooms are sent with the root
            // room's id.
            if (vm != null && !isPrivate)
                rootId = vm.getRootRoom().getId();

            RestfulAdapter.getInstance().getNeedTokenApiService().postRoom(room_name, uploadImage, chips, restrictions, isPrivate, rootId).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    // Only a 200 with a body moves on, to enablePush, which closes the screen. A
                    // 403 or 404 shows a toast and keeps the form open.
                    if (response.code() == 200 && response.body() != null) {
                        enablePush(response.body().getId());
                    } else if (response.code() == 403) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 404) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NOT_FOUND_RESOURCE), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Rooms> call, Throwable t) {
                    Log.e("AddRoomActivity : ", "save failure");
                }
            });
        } else {

            // Edit mode refuses an empty name before making any request.
            if (room_name.equals("")) {
                Toast.makeText(this, getResources().getString(R.string.AOS_INPUT_NAME), Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, Object> data = new HashMap<>();
            if (!uploadImage.equals(""))
                data.put("image", uploadImage);
            data.put("name", room_name);
            List<String> restriction = new ArrayList<>();
            if(isLimitUpload)
                restriction.add("upload-file");
            if(isLimitUploadLink)
                restriction.add("upload-link");

            // Lists are turned into JSON arrays so the body has this form:
            // {"restrictions":["upload-file"],"tags":["a","b"],"name":"..."}. "image" is added
            // only when an upload happened.
            Gson gson = new GsonBuilder().create();
            JsonArray myCustomArray = gson.toJsonTree(restriction).getAsJsonArray();
            JsonArray myCustomArray2 = gson.toJsonTree(chips).getAsJsonArray();
            Log.d("dev_final", "json>>" + myCustomArray.toString());
            Log.d("dev_final", "json>>" + myCustomArray2.toString());

            JsonObject sendObject = new JsonObject();   //사용자가 전송하는 정보를 JSON형태로 만들어두었다.
            sendObject.add("restrictions", myCustomArray);
            sendObject.add("tags", myCustomArray2);
            if (!uploadImage.equals(""))
                sendObject.addProperty("image", uploadImage);
            sendObject.addProperty("name", room_name);
                RestfulAdapter.getInstance().getNeedTokenApiService().putRooms2(roomId, sendObject).enqueue(new Callback<Rooms>() {
                    @Override
                    public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                        Log.d("dev_final", "result>>" + response.toString());
                        // The update is treated as done only on 204 No Content; other codes leave
                        // the screen open.
                        if (response.code() == 204) {
                            Log.d("dev_test", "204 code");
                            finish();
                        } else if (response.code() == 403) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                            Log.d("dev_test", "403 code");
                        } else if (response.code() == 404) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NOT_FOUND_RESOURCE), Toast.LENGTH_SHORT).show();
                            Log.d("dev_test", "404 code");
                        }
                    }

                    @Override
                    public void onFailure(Call<Rooms> call, Throwable t) {
                        Log.e("AddRoomActivity : ", "save failure");
                        Log.d("dev_test", "fail code");
                    }
                });
            }
    }

    /**
     * Sends {"notification": true} for the newly created room. It closes the screen whether the
     * request succeeds or fails, so room creation always ends here.
     */
    private void enablePush(String rid) {
        HashMap<String, Boolean> data = new HashMap<>();
        data.put("notification", true);
        RestfulAdapter.getInstance().getNeedTokenApiService().putNotification(rid, data).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                finish();
                Log.e("AddRoomActivity :: ", "enablePush response");
            }
            @Override
            public void onFailure(Call<Notification> call, Throwable t) {
                finish();
                Log.e("AddRoomActivity :: ", "enablePush failure");
            }
        });
    }

    /**
     * Nothing is deleted here. After confirmation the screen returns result code 3001 with the
     * room id under "id" to the activity that started it for a result. Without a room id the
     * method does nothing.
     */
    public void deleteRoom() {
        String id = getIntent().getStringExtra("roomId");
        if (id == null || id.equals(""))
            return;

        // 삭제 확인 후 룸 id를 결과로 넘기고 종료한다.
        new MaterialDialog.Builder(this)
                .content("정말로 채팅방을 삭제하시겠습니까 ?")
                .positiveText("삭제")
                .negativeText("취소")
                .canceledOnTouchOutside(false)
                .positiveColorRes(R.color.primaryRed)
                .negativeColorRes(R.color.primaryDark)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        // 3001 is the code that tells the caller a delete was confirmed; the
                        // caller reads the id from the "id" extra.
                        setResult(3001, intent);
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancelling only closes the dialog and leaves the room and the form
                        // untouched.
                        dialog.dismiss();
                    }
                }).show();
    }
}

/*
 * Runs one screen that either creates a chat room or edits an existing one, with the mode set by
 * the "isAdd" extra from buildIntent. onCreate sets up the layout for that mode. It then loads
 * either the user's root room (create) or the target room (edit) through the REST API and passes
 * it to the view model; if the load fails or comes back empty, the screen closes. A room image
 * comes from the camera (request 1001) or the gallery (request 1002), and onActivityResult passes
 * it to uploadImage, whose returned location is kept for save. save sends a JSON update when a
 * roomId extra is present and a new-room request otherwise; after creation, notifications are
 * turned on before the screen closes.
 */
package chat.friendsapp.qtalk.activity;

import android.annotation.SuppressLint;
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
import chat.friendsapp.qtalk.databinding.ActivityEditRoomBinding;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.Notification;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.MediaUtils;
import chat.friendsapp.qtalk.vms.EditRoomActivityVM;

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
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditRoomActivity extends KeyboardEventActivity {
    private ActivityEditRoomBinding binding;
    private EditRoomActivityVM vm;

    /**
     * Read from the "isAdd" extra in onCreate; true selects create mode.
     */
    private boolean isAdd = false;
    /**
     * The last room loaded from the API: the user's root room in create mode, the room being
     * edited otherwise.
     */
    private Rooms room;

    private Uri photoUri;
    private String currentPhotoPath;
    /**
     * Set by createImageFile to the timestamped file name of the latest camera capture.
     */
    private String imageCaptureName;
    /**
     * URI passed to the camera as EXTRA_OUTPUT: a FileProvider content URI on Android N and later,
     * a plain file URI below that.
     */
    private Uri photoURI;

    /**
     * Mirrors the private switch; save creates a private room with an empty parent instead of the
     * root room's id.
     */
    private boolean isPrivate = false;

    /**
     * This flag and the one below mirror the two restriction switches; save turns them into
     * "upload-file" and "upload-link" entries.
     */
    private boolean isLimitUpload = false;
    private boolean isLimitUploadLink = false;

    /**
     * Holds at most one attachment, the latest successful upload, because each upload replaces the
     * list; save reads its location as the room image.
     */
    private List<Attachment> uploadFiles;

    /**
     * The "isAdd" and "roomId" extras are read back in onCreate, getRoom, save and deleteRoom; a
     * null or empty roomId makes save take the create path.
     */
    public static Intent buildIntent(Context context, boolean isAdd, String roomsId) {
        Intent intent = new Intent(context, EditRoomActivity.class);
        intent.putExtra("isAdd", isAdd);
        intent.putExtra("roomId", roomsId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created and bound before any mode setup, so the layout's expressions
        // can see it when the mode-specific calls below change its state.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_room);
        vm = new EditRoomActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // The default of false means a launch without this extra opens in edit mode.
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        vm.setAdd(isAdd);
        if (isAdd) {
            binding.removeRoomTitle.setVisibility(View.GONE);
            // Create mode needs the current user's root room id, because save places new public
            // rooms under it as their parent; without a non-empty id the screen closes.
            if (ApplicationInfoManager.getInstance().getUser().getRootRoom() != null && ApplicationInfoManager.getInstance().getUser().getRootRoom().getId() != null && !ApplicationInfoManager.getInstance().getUser().getRootRoom().getId().equals(""))
                callRootRoom();
            else {
                finish();
            }

            binding.addRoomTitle.setText(getResources().getString(R.string.CREATE_ROOM_TITLE));
            binding.addRoomButton.setText(getResources().getString(R.string.CREATE_ROOM_ADD));
            binding.RoomPrivateSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            binding.removeRoomTitle.setVisibility(View.VISIBLE);
            binding.addRoomTitle.setText("채팅방 정보 수정");
            binding.addRoomButton.setText("수정 완료");
            binding.RoomPrivateSwitchLayout.setVisibility(View.GONE);

            getRoom();
            // In edit mode the loading flag is cleared at once; in create mode it is cleared only
            // in callRootRoom once the root room arrives.
            vm.setLoading(false);
        }

        // Typing a space ends the current tag chip, and '#' is refused inside tags.
        binding.addRoomChips.addChipTerminator(' ', 2);
        binding.addRoomChips.setIllegalCharacters('#');

        // The three switch listeners only copy state into fields, which save reads later.
        // getRoom's response arrives after these listeners are attached, so its setChecked calls
        // pass through them and the loaded room's settings reach the fields too.
        binding.addRoomPrivateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isPrivate = isChecked;

                if (vm != null)
                    vm.setPrivateRoom(isChecked);
            }
        });

        binding.addRoomFileAndLinkSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isLimitUpload = isChecked;
            }
        });

        binding.addRoomFileAndLinkSwitchLink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isLimitUploadLink = isChecked;
            }
        });
    }

    /**
     * Fetches the root room by id. On success the view model receives it and loading ends; a null
     * body or a network failure closes the screen. The id is checked again here even though
     * onCreate already checked it.
     */
    private void callRootRoom() {
        String rootRoomId = ApplicationInfoManager.getInstance().getUser().getRootRoom().getId();

        if (rootRoomId != null && !rootRoomId.equals("")) {
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(rootRoomId).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    // Retrofit returns a null body for non-2xx responses, so error status codes
                    // also end in finish().
                    room = response.body();

                    if (room != null) {
                        vm.setRootRoom(room);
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
        } else {
            Log.e("AddRoomActivity : ", "callRootRomm id is null");
            finish();
        }
    }

    /**
     * Loads the room named by the "roomId" extra and fills the form from it: the tags become
     * chips, and the private and restriction switches take the room's settings. A missing id shows
     * a toast and closes the screen.
     */
    private void getRoom() {
        String roomsId = getIntent().getStringExtra("roomId");
        if (roomsId != null && !roomsId.equals("")) {
            RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomsId).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    room = response.body();
                    if (room != null) {
                        vm.setRoom(room);

                        if (room.getTags() != null && room.getTags().size() != 0) {
                            ArrayList<String> tagsArr = new ArrayList<>(room.getTags());
                            binding.addRoomChips.setText(tagsArr);
                        }
                        if (room.isPrivate()) {
                            binding.addRoomPrivateSwitch.setChecked(true);
                        }
                        if (room.isPrivate()) {
                            Log.d("dev_test", "is Private is set");
                        } else {
                            Log.d("dev_test", "is Private is un set");
                        }
                        // Each permission string is compared against two values, and anything else
                        // is ignored. For example, ["upload-link"] checks only the link switch.
                        // Switches are only ever turned on here, never off.
                        if (room.getPermissions() != null && room.getPermissions().size() != 0) {
                            for (int i = 0; i < room.getPermissions().size(); i++) {
                                if (room.getPermissions().get(i).equals("upload-file")) {
                                    binding.addRoomFileAndLinkSwitch.setChecked(true);
                                }
                                if (room.getPermissions().get(i).equals("upload-link")) {
                                    binding.addRoomFileAndLinkSwitchLink.setChecked(true);
                                }
                            }
                        }
                    } else {
                        Log.e("AddRoomActivity : ", "getRoom response null");
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<Rooms> call, Throwable t) {
                    Log.e("AddRoomActivity : ", "getRoom failure");
                    finish();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.AOS_NOT_FOUND_ROOM), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Opens the camera so it writes into a new file from createImageFile, and the result comes
     * back to onActivityResult with code 1001. On N and later a FileProvider content URI is used,
     * since file URIs cannot be shared with other apps there; the package name serves as the
     * provider authority. If the file cannot be created, or (below N) no camera app resolves,
     * nothing is launched and no message appears.
     */
    public void pickImage() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On N and later, unmounted external storage shows a save-failure toast instead of
            // opening the camera.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File photoFile = null;

                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(EditRoomActivity.this, getPackageName(), photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, 1001);
                }
            } else
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_SAVE_IMAGE), Toast.LENGTH_SHORT).show();
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // Ensure that there's a camera activity to handle the intent
            if (intent.resolveActivity(getPackageManager()) != null) {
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
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, 1001);
                }
            }
        }
    }

    /**
     * Names the file after the current time to the second, in the form yyyyMMdd_HHmmss.jpg. Two
     * captures within the same second share one path. The path is also stored as BeUploadedUri so
     * onActivityResult can find it after the camera returns.
     */
    private File createImageFile() throws IOException {
        File storageDir;
        File image = null;

        // The qtalk folder on external storage is created on first use; the result of mkdirs is
        // not checked.
        storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qtalk");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageCaptureName = timeStamp + ".jpg";

        image = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/qtalk/" + imageCaptureName);
        currentPhotoPath = image.getAbsolutePath();

        ApplicationInfoManager.getInstance().setBeUploadedUri(Uri.fromFile(image));

        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and so are results whose request code is neither 1001 nor
        // 1002.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // On N and later the captured file is announced to the media scanner, through the
                // path stored as BeUploadedUri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    galleryAddPic();
                }
                Uri uri;
                // Some camera apps return a thumbnail bitmap in the "data" extra; in that case the
                // bitmap is inserted into MediaStore, and that copy is uploaded instead of the
                // written file.
                if (data != null && data.getExtras() != null && data.getExtras().get("data") != null) {
                    Bundle extras = data.getExtras();
                    uri = getImageUri(getApplicationContext(), (Bitmap) extras.get("data"));
                    uploadImage(uri);
                    return;
                }
                // No thumbnail returned: upload the file written by the camera
                uploadImage(ApplicationInfoManager.getInstance().getBeUploadedUri());
            } else if (requestCode == 1002) {
                // For a gallery pick, a result with no action carries the chosen image as its data
                // URI; a result with an action is read as a bitmap in the "data" extra instead.
                if (data != null) {
                    if (data.getAction() == null)
                        uploadImage(data.getData());
                    else {
                        Bundle extra = data.getExtras();

                        if (extra != null) {
                            uploadImage(getImageUri(getApplicationContext(), (Bitmap) extra.get("data")));
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts the bitmap into MediaStore under the title "Title" and returns the content URI
     * string that insertImage gives back, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Sends a media-scan broadcast for the file behind BeUploadedUri so it appears in the gallery;
     * it depends on createImageFile having set that URI earlier.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(ApplicationInfoManager.getInstance().getBeUploadedUri().getPath());
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @SuppressLint("IntentReset")
    public void pickFileForFileManager() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setType clears the data URI set in the constructor, which is why the IntentReset lint is
        // suppressed on this method.
        intent.setType("image/*");
        startActivityForResult(intent, 1002);
    }

    /**
     * Resolves the URI to a file path, sends the file as the multipart part "file", and on success
     * keeps the returned attachment and shows its location through the view model. A URI with no
     * resolvable path is logged, and nothing is uploaded.
     */
    public void uploadImage(Uri imageUri) {
        String path = MediaUtils.getInstance().getRealPathFromURI(getApplicationContext(), imageUri);
        if (path == null) {
            Log.e("AddRoomActivity : ", "uploadImage path is null");
            return;
        }

        File file = new File(path);
        RequestBody requestFile;
        MultipartBody.Part body;

        // The MIME type comes from the file extension, lowercased: for example, ".../photo.JPG"
        // gives "jpg" and then "image/jpeg". An unknown extension leaves the part without a media
        // type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT));
        requestFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
        body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Call<Attachment> result = RestfulAdapter.getInstance().getNeedTokenApiService().postUpload(body);
        result.enqueue(new Callback<Attachment>() {
            @Override
            public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                // Error statuses give a null body and failures are only logged, so on either one
                // no user message appears and the previous upload stays in place.
                Attachment attachment = response.body();
                if (attachment != null && attachment.getLocation() != null) {
                    // A new list is made for each success, so save always sees only the latest
                    // image.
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
     * Collects the name, tags and uploaded image location, then either updates the room named by
     * "roomId" or creates a new room when that extra is absent. The existing-room path is chosen
     * by the extra, not by isAdd.
     */
    public void save() {
        String roomsId = getIntent().getStringExtra("roomId");
        CommonUtils.getInstance().hideKeyboardNonView(EditRoomActivity.this);
        String imagePath;
        // An empty string stands for "no image": the update request then leaves out the image key,
        // while the create request sends the empty string.
        if (uploadFiles != null && uploadFiles.size() != 0)
            imagePath = uploadFiles.get(0).getLocation();
        else
            imagePath = "";

        String chatRoomName = binding.chatRoomName.getText().toString();
        List<String> chipsValues = binding.addRoomChips.getChipValues();

        if (roomsId != null && !roomsId.equals("")) {
            // Only the update path rejects an empty name; the create path sends whatever name was
            // typed.
            if (chatRoomName.equals("")) {
                Toast.makeText(EditRoomActivity.this, getResources().getString(R.string.AOS_INPUT_NAME), Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            if (!imagePath.equals(""))
                params.put("image", imagePath);
            params.put("name", chatRoomName);

            List<String> restrictions = new ArrayList<>();
            if (isLimitUpload) {
                restrictions.add("upload-file");
            }
            if (isLimitUploadLink) {
                restrictions.add("upload-link");
            }

            final Gson gson = new GsonBuilder().create();
            // Gson turns both lists into JSON arrays. For example, with both switches on and tags
            // "a" and "b", the body becomes
            // {"restrictions":["upload-file","upload-link"],"tags":["a","b"],"name":...}, with
            // "image" added only when an upload happened.
            JsonArray myCustomArray1 = gson.toJsonTree(restrictions).getAsJsonArray();
            JsonArray myCustomArray2 = gson.toJsonTree(chipsValues).getAsJsonArray();

            Log.d("dev_final", "json>>" + myCustomArray1.toString());
            Log.d("dev_final", "json>>" + myCustomArray2.toString());
            JsonObject jj = new JsonObject();
            jj.add("restrictions", myCustomArray1);
            jj.add("tags", myCustomArray2);
            if (!imagePath.equals(""))
                jj.addProperty("image", imagePath);
            jj.addProperty("name", chatRoomName);

            RestfulAdapter.getInstance().getNeedTokenApiService().putRooms2(roomsId, jj).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    Log.d("dev_final", "result>>" + response.toString());
                    // Only 204 closes the screen. A 403 or 404 shows a toast, and other codes or a
                    // network failure leave the screen open with no message.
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
        } else {
            final List<String> restrictions = new ArrayList<>();

            if (isLimitUpload) {
                restrictions.add("upload-file");
            }
            if (isLimitUploadLink) {
                restrictions.add("upload-link");
            }

            String parent;
            // Public rooms get the root room's id (loaded by callRootRoom) as their parent;
            // private rooms, or a missing view model, get an empty parent.
            if (vm != null && !isPrivate) {
                parent = vm.getRootRoom().getId();
            } else {
                parent = "";
            }

            RestfulAdapter.getInstance().getNeedTokenApiService().postRoom(chatRoomName, imagePath, chipsValues, restrictions, isPrivate, parent).enqueue(new Callback<Rooms>() {
                @Override
                public void onResponse(Call<Rooms> call, Response<Rooms> response) {
                    // A new room counts as created only on 200 with a body; enablePush then closes
                    // the screen. Other codes leave it open.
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
        }
    }

    /**
     * Sends {"notification": true} for the new room. The screen closes whether this succeeds or
     * fails, so a notification error does not block leaving after creation.
     */
    private void enablePush(String roomsId) {
        HashMap<String, Boolean> params = new HashMap<>();
        params.put("notification", true);

        RestfulAdapter.getInstance().getNeedTokenApiService().putNotification(roomsId, params).enqueue(new Callback<Notification>() {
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
     * Makes no network call. After confirmation it returns the room id to the calling activity in
     * the "id" extra with result code 3001. Touching outside the dialog does not dismiss it, and
     * without a roomId no dialog is shown.
     */
    public void deleteRoom() {
        final String roomId = getIntent().getStringExtra("roomId");
        if (roomId != null && !roomId.equals("")) {
            new MaterialDialog.Builder(EditRoomActivity.this)
                    .content("정말로 채팅방을 삭제하시겠습니까 ?")
                    .positiveText("삭제").negativeText("취소")
                    .canceledOnTouchOutside(false)
                    .positiveColorRes(R.color.primaryRed)
                    .negativeColorRes(R.color.primaryDark)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("id", roomId);
                            setResult(3001, intent);
                            finish();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }
}

/*
 * First-time profile setup: the user takes or picks a photo, which is uploaded at once, then
 * submits a display name that is saved along with the uploaded image location. A photo goes camera
 * or album, then onActivityResult, then uploadImage, whose successful response fills uploadFiles
 * and the view model's image URL. goToMain later reads uploadFiles, so the image is included only
 * if its upload finished first. After the profile is saved, getMe stores the fresh user and routes
 * to a pending invite room or to the main screen. Between launching the camera and handling its
 * result, the captured file's URI is kept in ApplicationInfoManager.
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
import android.text.Html;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityFirstProfileBinding;
import chat.friendsapp.qtalk.listener.OnKeyboardVisibilityListener;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.Invitations;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.MediaUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.FirstProfileActivityVM;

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

public class FirstProfileActivity extends KeyboardEventActivity {
    /**
     * Request codes that let onActivityResult tell a camera capture apart from a gallery pick.
     */
    private static final int PICK_FROM_CAMERA = 1001;
    private static final int PICK_FROM_ALBUM = 1002;

    private ActivityFirstProfileBinding binding;
    private FirstProfileActivityVM vm;

    private TextView firstProfileTextView;

    /**
     * Set by createImageFile to the absolute path of the file the camera should write.
     */
    private String currentPhotoPath;
    private Uri photoUri;
    private String imageCaptureName;
    /**
     * Output URI handed to the camera: a FileProvider content URI on Android N and later, a plain
     * file URI before that.
     */
    private Uri photoURI;

    /**
     * Null until an upload succeeds. After that it holds exactly one Attachment, replaced by each
     * later successful upload.
     */
    private List<Attachment> uploadFiles;



    public static Intent buildIntent(Context context) {
        return new Intent(context, FirstProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_first_profile);
        vm = new FirstProfileActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        setKeyboardVisibilityListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (vm != null) vm.setShowKeyboard(visible);
            }
        });

        // The description string is passed through Html.fromHtml, so any markup in it is rendered
        // as styled text.
        firstProfileTextView = findViewById(R.id.firstProfileTextView);
        String description = getResources().getString(R.string.PROFILE_DESCRIPTION);
        firstProfileTextView.setText(Html.fromHtml(description));
    }

    public void pickImage() {
        File photoFile = null;

        // From Android N on, a file URI can't be shared with the camera app, so a FileProvider URI
        // is used. The authority given is the package name, which must match the provider declared
        // for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                try {
                    // If the file can't be created, photoFile stays null and no camera is
                    // launched, with nothing shown to the user.
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File

                } // Continue only if the File was successfully created

                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(this, getPackageName(), photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, PICK_FROM_CAMERA);
                }
            } else {
                // Without mounted external storage there is nowhere to write the photo, so a
                // save-failure toast is shown instead.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_SAVE_IMAGE), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Ensure that there's a camera activity to handle the intent
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    // Error occurred while creating the File

                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoURI = Uri.fromFile(photoFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, PICK_FROM_CAMERA);
                }
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name

        File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qtalk");
        if (!directory.exists()) directory.mkdirs();
        // The file is named after the current time: eight date digits, an underscore, six time
        // digits, then .jpg. Two captures within the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageCaptureName = timeStamp + ".jpg";

        File storageDir = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/qtalk/" + imageCaptureName);


        currentPhotoPath = storageDir.getAbsolutePath();

        // The URI is stored in the shared ApplicationInfoManager because the camera replies
        // through onActivityResult. That method reads it back for the media scan, and for the
        // upload when no bitmap is returned.
        ApplicationInfoManager.getInstance().setBeUploadedUri(Uri.fromFile(storageDir));

        return storageDir;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_FROM_CAMERA) {
                // 앨범에 추가
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Only on N and later is the new file announced to the media scanner.
                    galleryAddPic();
                }

                // Some camera apps return a small bitmap in the data extra. If one is present, it
                // is saved to MediaStore and that copy is uploaded; otherwise the file written to
                // the stored output URI is uploaded.
                if (data != null && data.getExtras() != null && data.getExtras().get("data") != null) {
                    uploadImage(getImageUri(getApplicationContext(), (Bitmap) data.getExtras().get("data")));
                } else {
                    uploadImage(ApplicationInfoManager.getInstance().getBeUploadedUri());
                }

            } else if (requestCode == PICK_FROM_ALBUM) {

                if (data == null) { return; }

                // A gallery pick with no action carries the chosen content URI. Otherwise a bitmap
                // in the data extra is expected, and nothing is uploaded when there are no extras.
                if (data.getAction() == null) {
                    uploadImage(data.getData());
                } else {
                    if (data.getExtras() != null) {
                        uploadImage(getImageUri(getApplicationContext(), (Bitmap) data.getExtras().get("data")));
                    }
                }
            }
        }
    }

    /**
     * Saves the bitmap as a new MediaStore image titled Title and returns its URI, so a bitmap can
     * go through the same URI-based upload path as a picked file.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Rebuilds a file URI from the path of the URI stored by createImageFile, so the scan
        // covers the last file created there.
        File f = new File(ApplicationInfoManager.getInstance().getBeUploadedUri().getPath());
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }

    @SuppressLint("IntentReset")
    public void pickFileForFileManager() {
        // Asks the system picker for an image from external media; the result comes back under
        // PICK_FROM_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_FROM_ALBUM);
    }

    @Override
    public void onBackPressed() {
        // Back leads to the landing screen and finishes this one, using the left-slide transition.
        Intent intent = LandingActivity.buildIntent(this);
        startActivity(intent);
        finish();

        overridePendingTransition(R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }

    public void uploadImage(Uri uri) {
        // MediaUtils turns the URI into a file path. When it returns null, the upload is skipped
        // without any message.
        String imgUrl = MediaUtils.getInstance().getRealPathFromURI(getApplicationContext(), uri);
        if (imgUrl == null) {
            return;
        }
        File file = new File(imgUrl);

        // The MIME type is taken from the file extension, so a .jpg path gives image/jpeg. An
        // unknown extension leaves the part without a media type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
        RequestBody requestFile = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
        // The server receives the image as the multipart field file, under the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        RestfulAdapter.getInstance().getNeedTokenApiService().postUpload(body).enqueue(new Callback<Attachment>() {
            @Override
            public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                Attachment uploadResponse = response.body();

                // A response without a body or a location changes nothing, so an earlier upload,
                // if there was one, stays in use.
                if (uploadResponse != null && uploadResponse.getLocation() != null) {
                    uploadFiles = new ArrayList<>();
                    uploadFiles.add(uploadResponse);

                    vm.setImageUrl(uploadFiles.get(0).getLocation());
                }
            }

            @Override
            public void onFailure(Call<Attachment> call, Throwable t) {
                Log.e("FirstProfileAc : ", "uploadImage failure");
            }
        });
    }

    public void goToMain() {
        String name = binding.firstProfileNameField.getText().toString();

        // Name rules: an empty name shows one toast, and fewer than 4 or more than 15 characters
        // shows another. For example, 3 letters are refused and 4 to 15 pass. Spaces are not
        // trimmed, so they count toward the length.
        if (name.equals("")) {
            Toast.makeText(this, "프로필 이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
        } else if (name.length() < 4 || name.length() > 15) {
            Toast.makeText(this, "이름은 4~15자 이내로 입력해주세요.", Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> userData = new HashMap<>();
            userData.put("name", name);

            // The image key is sent only when an upload finished before this tap; otherwise only
            // the name is updated.
            if (uploadFiles != null && uploadFiles.size() != 0) {
                userData.put("image", uploadFiles.get(0).getLocation());
            }

            RestfulAdapter.getInstance().getNeedTokenApiService().putMe(userData).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    User user = response.body();

                    // The update counts as successful only on 204, after which the full user is
                    // fetched again. Any other status is only logged.
                    if (response.code() == 204) {
                        getMe();
                    } else {
                        Log.e("FirstProfileAc : ", "goToMain response null");
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    Log.e("FirstProfileAc : ", "goToMain failure");
                }
            });
        }
    }

    private void getMe() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMe().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();

                if (user != null) {

                    // Info
                    String inviteRoom = SharedPreferenceManager.getInstance().getInviteRoom(getApplicationContext());
                    ApplicationInfoManager.getInstance().setUser(user);

                    // With a pending invite, the stored value is reset to an empty string right
                    // after the invite lookup is queued, so it is acted on once. goToChat already
                    // holds the id.
                    if (inviteRoom != null && !inviteRoom.equals("")) {
                        goToChat(inviteRoom);
                        SharedPreferenceManager.getInstance().setInviteRoom(getApplicationContext(), "");
                    } else {
                        Intent intent = MainActivity.buildIntent(getApplicationContext());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Log.e("FirstProfileAc : ", "getMe response null");
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.e("FirstProfileAc : ", "getMe failure");
            }
        });
    }

    private void goToChat(String roomId) {
        // Looks up invitations for the room id and uses only the first. That invitation must carry
        // a room with a non-empty id and a non-null name for the chat to open.
        RestfulAdapter.getInstance().getNeedTokenApiService().getInvite(roomId).enqueue(new Callback<List<Invitations>>() {
            @Override
            public void onResponse(Call<List<Invitations>> call, Response<List<Invitations>> response) {
                List<Invitations> invitations = response.body();

                if (invitations != null
                        && invitations.size() != 0
                        && invitations.get(0).getRoom() != null
                        && invitations.get(0).getRoom().getId() != null
                        && !invitations.get(0).getRoom().getId().equals("")
                        && invitations.get(0).getRoom().getName() != null) {
                    // The root room's name is passed as the chat's current item id, or an empty
                    // string when the user has no root room.
                    String currentItemId = ApplicationInfoManager.getInstance().getUser().getRootRoom() != null ? ApplicationInfoManager.getInstance().getUser().getRootRoom().getName() : "";

                    Intent intent = ChatActivity.buildIntent(getApplicationContext(), invitations.get(0).getRoom().getId(), invitations.get(0).getRoom(), currentItemId);
                    // This branch opens the chat without finishing this screen; the fallback
                    // branches go to the main screen and finish.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = MainActivity.buildIntent(getApplicationContext());
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<List<Invitations>> call, Throwable t) {
                // A failed invitation request falls back to the main screen, the same as an
                // unusable invitation.
                Intent intent = MainActivity.buildIntent(getApplicationContext());
                startActivity(intent);
                finish();
            }
        });
    }
}

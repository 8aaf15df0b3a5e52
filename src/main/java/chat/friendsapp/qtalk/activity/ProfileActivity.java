/*
 * Shows the signed-in user's profile, lets the user replace the profile image from the camera or
 * the image picker, and logs the user out after trimming their push-device list on the server. A
 * new image goes from pickImage or pickFileForFileManager through onActivityResult into
 * uploadImage. uploadImage posts the file, then puts the returned location as the user's image,
 * then reloads the user through fetchUser. The capture target is recorded in
 * ApplicationInfoManager, and onActivityResult reads it back from there. Logout runs beforeLogout,
 * then putDevices, then logout, with each step started from the previous request's callback.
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
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityProfileBinding;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.MediaUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.ProfileActivityVM;

import com.onesignal.OneSignal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity{
    private ActivityProfileBinding binding;
    private ProfileActivityVM vm;

    /**
     * Capture target handed to the camera as EXTRA_OUTPUT; it is a content URI on API 24+ and a
     * file URI below that.
     */
    private Uri photoURI ;
    private Uri photoUri;

    /**
     * Name and absolute path of the most recent capture file, both set by createImageFile.
     */
    private String imageCaptureName;
    private String currentPhotoPath;


    public static Intent buildIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        vm = new ProfileActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();


        // Shows the cached user at once; onResume then replaces it with a fresh copy from the
        // server.
        User user = ApplicationInfoManager.getInstance().getUser();
        vm.setUser(user);
    }

    /**
     * Starts the camera with request code 1001 and has it write into a new file under the qtalk
     * folder of external storage. On API 24+ the file is shared through a FileProvider URI whose
     * authority is the package name, because plain file URIs may not be passed to other apps
     * there. If createImageFile throws, the exception is swallowed, imageFile stays null and no
     * camera is started.
     */
    public void pickImage(){
        File imageFile = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                Intent imageFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    imageFile = createImageFile();
                }catch (IOException e){}

                if(imageFile != null){
                    photoURI = FileProvider.getUriForFile(this, getPackageName(), imageFile);
                    imageFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(imageFromCameraIntent, 1001);
                }
            } else {
                // Reached only on API 24+ when external storage is not mounted.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_SAVE_IMAGE), Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent imageFromCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Below API 24, the camera is started only if some app can handle the capture intent.
            if (imageFromCameraIntent.resolveActivity(getPackageManager()) != null) {
                try {
                    imageFile = createImageFile();
                } catch (IOException ex) {

                }
                if (imageFile != null) {
                    photoURI = Uri.fromFile(imageFile);
                    imageFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(imageFromCameraIntent, 1001);
                }
            }
        }
    }
    /**
     * Builds a file name of the form yyyyMMdd_HHmmss.jpg, so two captures in the same second get
     * the same name. It creates only the folder, not the file. It also stores the file URI in
     * ApplicationInfoManager so that the result handler can find the file after the camera
     * returns.
     */
    private File createImageFile() throws IOException {

        File rDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/qtalk");

        if(!rDir.exists()){
            rDir.mkdirs();
        }

        String rTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageCaptureName = rTimeStamp + ".jpg";

        File rFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/qtalk/" + imageCaptureName);
        currentPhotoPath = rFile.getAbsolutePath();
        ApplicationInfoManager.getInstance().setBeUploadedUri(Uri.fromFile(rFile));
        return rFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera or picker result does nothing.
        if(resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                // Asks the media scanner to index the new file, but only on API 24+.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                    galleryAddPic();
                }
                // If the camera returned no Bitmap in the "data" extra, the full image was written
                // to the stored target URI and that file is uploaded. Otherwise the returned
                // bitmap is first saved to MediaStore and that copy is uploaded.
                if ((data == null) || (data.getExtras() == null) || !(data.getExtras().get("data") instanceof Bitmap)) {
                    uploadImage(ApplicationInfoManager.getInstance().getBeUploadedUri());
                }else {
                    uploadImage(getImageUri(getApplicationContext(), (Bitmap) data.getExtras().get("data")));
                }
                break;
            case 1002:
                // A result with no action carries the picked image URI in its data; a result with
                // an action is treated as carrying a Bitmap extra instead.
                if (data != null && data.getAction() == null) { // by File Manager
                    uploadImage(data.getData());
                }else if ((data != null && data.getExtras() != null)) { // by Camera
                    uploadImage(getImageUri(getApplicationContext(), (Bitmap) data.getExtras().get("data")));
                }
                break;
        }
    }

    /**
     * Saves the bitmap into the shared image store under the title "Title" and parses the returned
     * path string as the URI to upload.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Reads the path from the URI that createImageFile stored, so it depends on a capture
        // having been prepared first.
        File f = new File(ApplicationInfoManager.getInstance().getBeUploadedUri().getPath());
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }
    /**
     * Opens the system image picker with request code 1002. setType clears the data set just
     * before it, which is what the IntentReset suppression covers.
     */
    @SuppressLint("IntentReset")
    public void pickFileForFileManager(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 1002);
    }

    /**
     * Resolves the URI to a file path through MediaUtils and returns silently if no path is found.
     * The MIME type comes from the file extension, so "photo.jpg" gives "image/jpeg"; an unknown
     * extension sends a null media type. The file is sent as the multipart field "file".
     */
    public void uploadImage(Uri iUri){
        String path = MediaUtils.getInstance().getRealPathFromURI(getApplicationContext(), iUri);
        if(path == null){
            return;
        }
        File file = new File(path);

        String rMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));

        RequestBody rRequestFile = RequestBody.create(rMime != null ? MediaType.parse(rMime) : null, file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), rRequestFile);

        RestfulAdapter.getInstance().getNeedTokenApiService().postUpload(body).enqueue(new Callback<Attachment>() {
            @Override
            public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                // A non-2xx response has a null body, so a failed upload ends here with no
                // message.
                Attachment rAttachment = response.body();
                if(rAttachment != null && rAttachment.getLocation() != null){
                    HashMap<String,String> map = new HashMap<>();
                    // Sets only the image field of the current user to the uploaded location.
                    map.put("image", rAttachment.getLocation());

                    RestfulAdapter.getInstance().getNeedTokenApiService().putMe(map).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {

                            // 204 means the update was accepted; fetchUser then reloads the
                            // profile so the new image is shown.
                            if (response.code() == 204) {
                                fetchUser();
                            } else if(response.code() == 404){
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NOT_FOUND_RESOURCE), Toast.LENGTH_SHORT).show();
                            }else{
                                Log.e("ProfileAc : ", " uploadImage response null");
                            }
                        }
                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            Log.e("ProfileAc : ", " uploadImage failure");
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<Attachment> call, Throwable t) {
                Log.e("ProfileAc : ", " uploadImage failure");
            }
        });
    }

    /**
     * Loads the current user and writes it to both ApplicationInfoManager and the view model, so
     * other screens that read the shared user see the change too.
     */
    public void fetchUser(){
        RestfulAdapter.getInstance().getNeedTokenApiService().getMe().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();
                if (user != null) {
                    ApplicationInfoManager.getInstance().setUser(user);
                    vm.setUser(user);
                }else{
                    Log.e("ProfileAc : ", "fetchUser response null");
                }
            }
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.e("ProfileAc : ", " fetchUser failure");
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including just after onCreate and after the camera
        // or picker closes.
        if(vm !=null){
            fetchUser();
        }
    }

    /**
     * Loads a fresh user to get the current device list. With exactly one device, the list is
     * cleared. With more than one, entries containing "[]" are dropped; if any devices remain,
     * this device's OneSignal id is removed and the rest are saved. With a null or empty list, it
     * logs out at once. A null body or a failed request logs an error and leaves the user signed
     * in.
     */
    public void beforeLogout(){
        RestfulAdapter.getInstance().getNeedTokenApiService().getMe().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();
                if (user != null) {
                    if(user.getDevices() != null && user.getDevices().size() == 1){
                        putDevices(new ArrayList<>());
                    }else if(user.getDevices() != null && user.getDevices().size() > 1){
                        List<String> temp = user.getDevices();

                        Iterator<String> iterator = temp.iterator();
                        while (iterator.hasNext()) {
                            String str = iterator.next();
                            if(str.contains("[]")){
                                iterator.remove();
                            }
                        }

                        if(user.getDevices().size() > 0){
                            // The callback gives this install's push user id; removing only that
                            // id keeps the user's other devices registered.
                            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                                @Override
                                public void idsAvailable(String userId, String registrationId) {
                                    temp.remove(userId);
                                    putDevices(temp);
                                }
                            });
                        }else{
                            putDevices(new ArrayList<>());
                        }
                    }else{
                        logout();
                    }
                }else{
                    Log.e("ProfileAc : ", "beforeLogout response null");
                }
            }
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.e("ProfileAc : ", " beforeLogout failure");
            }
        });
    }

    /**
     * For an empty list, sends the whole cached user with its devices cleared; otherwise sends
     * just the remaining device ids. Logout follows any HTTP response, whatever its status, while
     * a network failure only logs and leaves the user signed in.
     */
    private void putDevices(List<String> list){
        if(list.size() == 0){
            User user = ApplicationInfoManager.getInstance().getUser();
            user.setDevices(new ArrayList<>());
            RestfulAdapter.getInstance().getNeedTokenApiService().putMeDevices(user).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    logout();
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    Log.e("ProfileActivity : ", "putDevcies failure");
                }
            });
        }else{
            RestfulAdapter.getInstance().getNeedTokenApiService().putMeDevices(list).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    logout();
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    Log.e("ProfileActivity : ", "putDevcies failure");
                }
            });
        }
    }

    /**
     * Clears the stored token and tags, then opens the landing screen. CLEAR_TASK together with
     * NEW_TASK removes every earlier activity, so Back cannot return to a signed-in screen.
     */
    public void logout(){
        SharedPreferenceManager.getInstance().clearUserToken(this);
        CommonUtils.getInstance().clearAllTag();

        Intent intent = LandingActivity.buildIntent(this);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }
}

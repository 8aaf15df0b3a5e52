/*
 * Lets the user take a photo with the camera or pick one from the gallery, and on a successful
 * result stores that image's URI in ApplicationInfoManager as the image to upload. pickImage calls
 * createImageFile, which makes a timestamped PNG file and records its file URI in
 * pendingCameraUri. That field is written to the saved state and read back in onCreate, so a
 * camera result that reaches a recreated activity still finds the file. onActivityResult ignores
 * anything but RESULT_OK. A camera result uses the pending URI and then clears it, and a gallery
 * result uses the URI in the returned data.
 */
package chat.friendsapp.qtalk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityAnonymousBinding;
import chat.friendsapp.qtalk.vms.AnonymousActivityVM;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Host of AnonymousActivityVM: picks a photo from the camera (1001) or the gallery (1002). The
 * chosen image is kept as the one to be uploaded in ApplicationInfoManager.
 */
public class AnonymousActivity extends BaseActivity {

    private ActivityAnonymousBinding binding;
    private AnonymousActivityVM vm;
    /**
     * File URI of the image file made for the camera. createImageFile sets it, a successful camera
     * result clears it, and it is carried across recreation through the saved state bundle.
     */
    private Uri pendingCameraUri;

    public static Intent buildIntent(Context context) {
        return new Intent(context, AnonymousActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on a first launch, so the field keeps its default null.
        if (savedInstanceState != null) {
            pendingCameraUri = savedInstanceState.getParcelable("pendingCameraUri");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anonymous);
        vm = new AnonymousActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when null, so a restored instance without a pending capture also reads back
        // null.
        outState.putParcelable("pendingCameraUri", pendingCameraUri);
    }

    public void pickImage() {
        // The image file can only be written when storage is in the "mounted" state; any other
        // state shows the save-failure message and starts no camera.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_SAVE_IMAGE), Toast.LENGTH_SHORT).show();
            return;
        }
        File photoFile;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            // When the file can't be prepared, no camera is started and no message is shown.
            return;
        }
        // From N on the camera gets a content URI of this app's provider instead of a file URI.
        Uri photoURI;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The package name is used as the provider authority, so getUriForFile needs a
            // FileProvider declared under that authority whose paths cover the qtalk directory, or
            // it throws IllegalArgumentException.
            photoURI = FileProvider.getUriForFile(this, getPackageName(), photoFile);
        } else {
            photoURI = Uri.fromFile(photoFile);
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to this URI, so the result branch
        // reads pendingCameraUri instead of the returned intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, 1001);
    }

    private File createImageFile() throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/qtalk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Names have one-second resolution, so two captures in the same second get the same file
        // name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = new File(dir, timeStamp + ".png");
        // Always a file URI, even on N and later, where the camera itself was handed a content URI
        // for the same file.
        pendingCameraUri = Uri.fromFile(image);
        return image;
    }

    public void pickFileForFileManager() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        // Request code 1002 sends the result to the gallery branch of onActivityResult.
        startActivityForResult(galleryIntent, 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera leaves pendingCameraUri set; the next createImageFile overwrites it.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera wrote to the file made by createImageFile; a gallery pick replaces it.
        if (requestCode == 1001 && pendingCameraUri != null) {
            ApplicationInfoManager.getInstance().setBeUploadedUri(pendingCameraUri);
            pendingCameraUri = null;
        }
        // The picked item's URI is stored as returned and pendingCameraUri is not touched.
        if (requestCode == 1002 && data != null && data.getData() != null) {
            ApplicationInfoManager.getInstance().setBeUploadedUri(data.getData());
        }
    }
}

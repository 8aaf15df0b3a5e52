/*
 * Builds a room advertisement. The user supplies an image from the camera or the gallery, the
 * image is uploaded, and the returned location stays in the view model until save sends all fields
 * to putRoomAd. For a camera capture, createImageFile stores the output file's URI in
 * ApplicationInfoManager, and onActivityResult reads it back from there when the camera returns no
 * thumbnail. Both pickers lead into uploadImage, and save refuses to proceed until an upload has
 * set an image URL.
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
import chat.friendsapp.qtalk.databinding.ActivityCreateAdBinding;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.RoomAd;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.MediaUtils;
import chat.friendsapp.qtalk.vms.CreateAdActivityVM;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAdActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a camera return from a gallery pick.
     */
    private static final int REQ_CODE_CAPTURE_IMAGE = 1001;
    private static final int REQ_CODE_PICK_IMAGE_FILE = 1002;

    private ActivityCreateAdBinding binding;
    private CreateAdActivityVM vm;
    private Uri photoURI;
    private String currentPhotoPath;
    private String imageCaptureName;
    private String roomId;
    public static Intent buildIntent(Context context, String roomId) {
        Intent intent = new Intent(context, CreateAdActivity.class);
        intent.putExtra("roomId", roomId);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_ad);
        vm = new CreateAdActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();
        roomId = getIntent().getStringExtra("roomId");

        // finish only schedules the close; onCreate still runs to its end, and the screen closes
        // after it returns.
        if(roomId == null || roomId.equals("")){
            Toast.makeText(this, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show();
            finish();
        }


    }

    /**
     * Launches the camera with EXTRA_OUTPUT pointing at a new file; if createImageFile throws,
     * photoFile stays null and nothing is started.
     */
    public void pickImage(){
        File photoFile = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            String root= Environment.getExternalStorageState();
            if (root.equals(Environment.MEDIA_MOUNTED)) {
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    //Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(this,
                            getPackageName(),
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent,REQ_CODE_CAPTURE_IMAGE);
                }
            }else{
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_FAILED_SAVE_IMAGE),Toast.LENGTH_SHORT).show();
            }
        }else {
            // Below API 24 the raw file URI is accepted, and resolveActivity guards against
            // devices with no camera app; the newer branch checks the storage state instead.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    //Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoURI = Uri.fromFile(photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,photoURI);
                    startActivityForResult(takePictureIntent, REQ_CODE_CAPTURE_IMAGE);
                }
            }
        }
    }

    /**
     * Names the file yyyyMMdd_HHmmss.jpg under the external storage "qtalk" folder. Two captures
     * within the same second get the same name. The result of mkdirs is not checked.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/qtalk";
        File fFolder = new File(folder);
        if (!fFolder.exists()) {
            fFolder.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageCaptureName = timeStamp + ".jpg";

        String storageDir = Environment.getExternalStorageDirectory().getAbsoluteFile()+ "/qtalk/"+imageCaptureName;
        File file = new File(storageDir);
        currentPhotoPath = file.getAbsolutePath();

        // onActivityResult reads this URI back when the camera returns no bitmap. With
        // EXTRA_OUTPUT set, the camera writes to this file.
        ApplicationInfoManager.getInstance().setBeUploadedUri( Uri.fromFile(file));

        return file;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap imageBitmap;
        // Any result other than RESULT_OK falls through, and nothing is uploaded.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQ_CODE_CAPTURE_IMAGE) {
                // camera
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    // Runs before the upload so the media scanner indexes the saved photo; older
                    // devices skip it.
                    galleryAddPic();
                }

                // Some camera apps return a small thumbnail in the "data" extra. That bitmap is
                // inserted into MediaStore and uploaded instead of the file. Otherwise the file
                // written through EXTRA_OUTPUT is uploaded, using the URI saved by
                // createImageFile.
                if (data != null && (data.getExtras() != null) && data.getExtras().get("data") != null) {
                    imageBitmap = (Bitmap) data.getExtras().get("data");
                    uploadImage(getImageUri(getApplicationContext(),imageBitmap));
                } else {
                    uploadImage(ApplicationInfoManager.getInstance().getBeUploadedUri());
                }

            }else if(requestCode == REQ_CODE_PICK_IMAGE_FILE){
                if (data != null) {
                    // A gallery pick with no action carries the chosen image as a content URI in
                    // getData. A result with an action and extras is treated as a returned bitmap,
                    // and a result with an action and no extras is ignored.
                    if( data.getAction( ) == null ){
                        uploadImage(data.getData());
                    } else if( data.getExtras() != null ) {
                        imageBitmap = (Bitmap) data.getExtras().get("data");
                        uploadImage(getImageUri(getApplicationContext(),imageBitmap));
                    }
                }
            }
        }
    }

    /**
     * Turns an in-memory bitmap into a MediaStore entry titled "Title" and returns its content
     * URI, so the bitmap can go through the same path-based upload as a picked file.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Reads the path back from the URI stored by createImageFile, so it scans the last file
        // that method created.
        File f = new File(ApplicationInfoManager.getInstance().getBeUploadedUri().getPath());
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @SuppressLint("IntentReset") public void pickFileForFileManager() {
        Intent intent = new Intent(Intent.ACTION_PICK); // 액션 설정
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        intent.setType("image/*");
        startActivityForResult(intent, REQ_CODE_PICK_IMAGE_FILE); // 다른 엑티비티 띄우기 위한 startActivityForResult();
    }

    public void uploadImage(Uri uri){

        // A filesystem path is needed because the multipart body is built from a File; if
        // MediaUtils cannot resolve the URI to a path, the image is dropped without notice.
        String path = MediaUtils.getInstance().getRealPathFromURI(getApplicationContext(), uri);
        if(path == null){
            return;
        }
        File file = new File(path);

        // The MIME type comes from the file extension, so "photo.jpg" gives "image/jpeg". An
        // unknown extension gives null, and the body is sent without a content type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
        RequestBody isBody = RequestBody.create(mimeType != null ? MediaType.parse(mimeType) : null, file);
        // Sent as the form field "file", carrying the local file name.
        MultipartBody.Part mp = MultipartBody.Part.createFormData("file", file.getName(), isBody );



        RestfulAdapter.getInstance().getNeedTokenApiService().postUpload(mp).enqueue(new Callback<Attachment>() {
            @Override public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                Attachment data = response.body();
                // Only a response body with a location updates the view model; any other response,
                // and onFailure, leave the view model's image URL unchanged.
                if (data != null && data.getLocation() != null) {
                    vm.setImageUrl(data.getLocation());
                }

            }
            @Override public void onFailure(Call<Attachment> call, Throwable t) {
                Log.e("CreateAdActivity : ", "uploadImage failure");
            }
        });
    }

    public void save(){

        // A blank title, description or link, an empty image URL, or a date that is null, empty or
        // still contains the prompt string blocks the request with a single toast.
        if(binding.adTitle.getText().toString().equals("") ||
                binding.adDescription.getText().toString().equals("") ||
                binding.adUrl.getText().toString().equals("") ||
                vm.getSelectDate() == null || vm.getSelectDate().contains("날짜를 선택하세요.") || vm.getSelectDate().equals("") ||
                vm.getImageUrl().equals("")) {
            Toast.makeText(this, "비어있는 항목이 있습니다.", Toast.LENGTH_SHORT).show();
            return;
        }


        String url = binding.adUrl.getText().toString();
        // URL 처리
        if(!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        // Validation runs on the prefixed URL, so a rejected link is never sent.
        if(!CommonUtils.getInstance().isValidUrl(url)){
            Toast.makeText(this, "연결 URL이 잘못되었습니다.", Toast.LENGTH_SHORT).show();
            return;
        }




        String imageUrl = vm.getImageUrl();
        String roomname = binding.adTitle.getText().toString();
        String roomSubname = binding.adDescription.getText().toString();
        // convertADDateForAPI reformats the date chosen in the view model into the value that
        // putRoomAd receives as endAt.
        String endAt = CommonUtils.getInstance().convertADDateForAPI(vm.getSelectDate());




        RestfulAdapter.getInstance().getNeedTokenApiService().putRoomAd(roomId, imageUrl, roomname, roomSubname, url,
                endAt).enqueue(new Callback<RoomAd>() {
            @Override public void onResponse(Call<RoomAd> call, Response<RoomAd> response) {
                RoomAd data = response.body();
                // The screen closes only when the response has a body; an empty body or a network
                // failure leaves the form open with the entered values.
                if(data != null){
                    Toast.makeText(CreateAdActivity.this, "광고를 등록하였습니다.", Toast.LENGTH_SHORT).show();
                    finish();
                }



            }
            @Override public void onFailure(Call<RoomAd> call, Throwable t) {
                Log.e("CreateAdActivity : ", "save failure");
            }
        });


    }


}

package chat.friendsapp.qtalk.activity;

import static android.Manifest.permission.RECORD_AUDIO;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.model.Attachment;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.QTalkFile;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.MediaUtils;
import chat.friendsapp.qtalk.vms.ChatActivityVM;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Chat screen for one room: uploads picked files, posts image and file messages, starts speech
 * input and replaces deleted messages with a placeholder.
 */
public class ChatActivity extends KeyboardEventActivity {
    private String roomId;
    private ChatActivityVM vm;

    /**
     * Paths of a multi-file batch; uploadImage2 reads the entry at image_upload_order after each
     * success.
     */
    String[] final_all_path;
    /**
     * Set by every upload and read later by sendFileMessage as the display name, so it always
     * holds the name of the most recently uploaded file.
     */
    private String fileName = "";
    private String mimeType = "";

    private List<Attachment> uploadFiles;

    private ProgressDialog dialog;

    /**
     * Used only in the progress text as the denominator, e.g. "2/5".
     */
    int total_file_upload_count;

    /**
     * Language tag passed to the speech recognizer as EXTRA_LANGUAGE.
     */
    public String src_lang="ko-KR";

    /**
     * Inserts the bitmap into MediaStore under the title "Title" and returns the URI string that
     * insertImage gives back.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);

        return Uri.parse(path);
    }

    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The stored upload URI's string form is used directly as a file path for the scan
        // broadcast.
        File f = new File(ApplicationInfoManager.getInstance().getBeUploadedUri().toString());
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @SuppressLint("IntentReset")
    public void pickFileForFileManager() {

        // The picker's result comes back with this request code.
        int REQUEST_CODE_PICK_FILES = 234;

        Intent intent = new Intent("luminous.ACTION_MULTIPLE_PICK");
        startActivityForResult(intent,REQUEST_CODE_PICK_FILES);
    }

    /**
     * Files still to upload in the current batch; each successful response decrements it, and the
     * dialog closes once it reaches zero.
     */
    int image_upload_count=0;
    /**
     * Index into final_all_path of the file being uploaded; starts at 0, so the caller sends index
     * 0 first.
     */
    int image_upload_order=0;

    /**
     * Uploads one file, posts it as a message, and then starts the next file in final_all_path.
     * The chain advances only from a successful response, so uploads never overlap.
     */
    public void uploadImage2(Uri fileUri) {

        String real_path = MediaUtils.getInstance().getRealPathFromURI(getApplicationContext(), fileUri);
        File file = new File(real_path);

        String file_Extn = Uri.fromFile(file).toString();
        String mimeTypes = MimeTypeMap.getSingleton().
                getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file_Extn));

        fileName = file.getName();
        mimeType = mimeTypes;

        // With no MIME type for the extension, no request is sent and no callback runs, so the
        // batch stops at this file.
        if (mimeType != null) {

            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postUpload(body)
                    .enqueue(new Callback<Attachment>() {
                        @Override
                        public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                            // Rebuilt on every response, so it holds only this upload's result.
                            uploadFiles = new ArrayList<>();
                            uploadFiles.add(response.body());
                            image_upload_count--;

                            // The dialog must already exist before the first response arrives.
                            if(image_upload_count<=0){
                                dialog.dismiss();
                            }

                            if (uploadFiles != null && uploadFiles.size() != 0 && vm != null) {
                                if (vm.getSelectType().equals("image")) {
                                    sendImageMessage2(uploadFiles.get(0).getLocation());
                                } else {
                                    sendFileMessage(uploadFiles.get(0).getLocation());
                                }
                            }
                            // upload the next queued file, one after another
                            if(image_upload_count>0){
                                // Worked example with three files: the first success leaves the
                                // count at 2 and the order at 1, so the text ends "1/3" and path
                                // index 1 uploads next.
                                image_upload_order++;
                                dialog.setMessage("Uploading file, please wait.:"+image_upload_order+"/"+total_file_upload_count);
                                uploadImage2(Uri.fromFile(new File(final_all_path[image_upload_order])));
                            }
                        }

                        @Override
                        public void onFailure(Call<Attachment> call, Throwable t) {
                            Log.e("ChatAc : " , "uploadImage failure");

                            vm.setLoading(false);

                            Toast.makeText(getApplicationContext(), "Image Upload Failure-1", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Single-file version of uploadImage2, with no batch counters, no dialog and no failure
     * feedback.
     */
    public void uploadImage(Uri fileUri) {

        String real_path = MediaUtils.getInstance().getRealPathFromURI(getApplicationContext(), fileUri);
        File file = new File(real_path);

        String file_Extn = Uri.fromFile(file).toString();
        String mimeTypes = MimeTypeMap.getSingleton().
                getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file_Extn));

        fileName = file.getName();
        mimeType = mimeTypes;

        if (mimeType != null) {

            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postUpload(body)
                    .enqueue(new Callback<Attachment>() {
                        @Override
                        public void onResponse(Call<Attachment> call, Response<Attachment> response) {
                            uploadFiles = new ArrayList<>();
                            uploadFiles.add(response.body());

                            if (uploadFiles != null && uploadFiles.size() != 0 && vm != null) {
                                if (vm.getSelectType().equals("image")) {
                                    sendImageMessage(uploadFiles.get(0).getLocation());
                                } else {
                                    sendFileMessage(uploadFiles.get(0).getLocation());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Attachment> call, Throwable t) {
                            Log.e("ChatAc : " , "uploadImage failure");
                        }
                    });
        }
    }

    /**
     * Adds the file message to the list at once, before the server confirms it, then posts it to
     * the room.
     */
    private void sendFileMessage(String uri) {
        User author = ApplicationInfoManager.getInstance().getUser();

        // This runs only when the list has more than one item. The last item is read at
        // getItemCount() - 1, which assumes the adapter count matches its data size.
        if (vm != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1) {
            if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof Message) {
                Message message = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);
                // A missing timestamp counts as now, so no date header is added for it.
                String date = message.getCreatedAt() == null ? CommonUtils.getInstance().getCurrentTime() : message.getCreatedAt();
                // header
                if (!CommonUtils.getInstance().getTZFormatToDay(date).equals(CommonUtils.getInstance().getTZFormatToDay(CommonUtils.getInstance().getCurrentTime()))) {
                    vm.setData(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(CommonUtils.getInstance().getCurrentTime())));
                }
            }
        }

        if (vm != null) {
            QTalkFile file = new QTalkFile(fileName, uri);

            // Display copy without a room id; the room id is set only on the copy sent to the
            // server.
            Message add_message = new Message(author, file);
            vm.setData(add_message);

            scrollBottom();

            Message message = new Message(author, roomId, file);

            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postFileMessage(message)
                    .enqueue(new Callback<Message>() {
                        @Override
                        public void onResponse(Call<Message> call, Response<Message> response) {
                            // On success the saved message in the body is never used; the row
                            // added earlier stays as it is.
                            if(response.code()==HttpURLConnection.HTTP_OK){
                                Message saved_msg=response.body();
                            }
                            else if(response.code()==HttpURLConnection.HTTP_FORBIDDEN){
                                //데이터가 없거나 권한이 없음
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                            }
                            else{
                                Log.e("ChatAc : " , "sendFileMessage response null");
                            }
                        }

                        @Override
                        public void onFailure(Call<Message> call, Throwable t) {

                            Log.e("ChatAc : " , "sendFileMessage failure");
                        }
                    });

        }
    }

    /**
     * Same as sendImageMessage, except a failure also clears the loading state and shows a toast.
     * This is the variant used by the batch upload path.
     */
    private void sendImageMessage2(String uri) {
        User author = ApplicationInfoManager.getInstance().getUser();

        if (vm != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1) {
            if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof Message) {
                Message message = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);
                String date = message.getCreatedAt() == null ? CommonUtils.getInstance().getCurrentTime() : message.getCreatedAt();

                // header
                if (!CommonUtils.getInstance().getTZFormatToDay(date).equals(CommonUtils.getInstance().getTZFormatToDay(CommonUtils.getInstance().getCurrentTime()))) {

                    vm.setData(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(CommonUtils.getInstance().getCurrentTime())));
                }
            }
        }

        if (vm != null) {
            // Empty text with the uploaded location, so the row shows as an image.
            Message add_message=new Message(author, "", uri);
            vm.setData(add_message);

            scrollBottom();
            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postImageMessage(roomId,uri)
                    .enqueue(new Callback<Message>() {
                        @Override
                        public void onResponse(Call<Message> call, Response<Message> response) {
                            if(response.code()==HttpURLConnection.HTTP_OK){
                                Message saved_msg=response.body();
                            }
                            else if(response.code()==HttpURLConnection.HTTP_FORBIDDEN){
                                //데이터가 없거나 권한이 없음
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                            }
                            else{
                                Log.e("ChatAc : " , "sendImageMessage response null");
                            }
                        }

                        @Override
                        public void onFailure(Call<Message> call, Throwable t) {

                            Log.e("ChatAc : " , " sendImageMessage failure");

                            vm.setLoading(false);
                            Toast.makeText(getApplicationContext(), "Image Upload Failure-2", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Posts an image message for the single-file upload path; failures are only logged.
     */
    private void sendImageMessage(String uri) {
        User author = ApplicationInfoManager.getInstance().getUser();

        if (vm != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData() != null && ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().size() > 1) {
            if (((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1) instanceof Message) {
                Message message = (Message) ((BindingRecyclerViewAdapter) vm.getAdapter()).getData().get(vm.getAdapter().getItemCount() - 1);
                String date = message.getCreatedAt() == null ? CommonUtils.getInstance().getCurrentTime() : message.getCreatedAt();
                // header
                if (!CommonUtils.getInstance().getTZFormatToDay(date).equals(CommonUtils.getInstance().getTZFormatToDay(CommonUtils.getInstance().getCurrentTime()))) {
                    vm.setData(new DateLine(CommonUtils.getInstance().getTZFormatToYYYYMMDD(CommonUtils.getInstance().getCurrentTime())));
                }
            }
        }

        if (vm != null) {
            Message add_message=new Message(author, "", uri);
            vm.setData(add_message);

            scrollBottom();
            RestfulAdapter.getInstance()
                    .getNeedTokenApiService()
                    .postImageMessage(roomId,uri)
                    .enqueue(new Callback<Message>() {
                        @Override
                        public void onResponse(Call<Message> call, Response<Message> response) {
                            if(response.code()==HttpURLConnection.HTTP_OK){
                                Message saved_msg=response.body();
                            }
                            else if(response.code()==HttpURLConnection.HTTP_FORBIDDEN){
                                //데이터가 없거나 권한이 없음
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_NONE_PERMISSION), Toast.LENGTH_SHORT).show();
                            }
                            else{
                                Log.e("ChatAc : " , "sendImageMessage response null");
                            }
                        }

                        @Override
                        public void onFailure(Call<Message> call, Throwable t) {

                            Log.e("ChatAc : " , " sendImageMessage failure");
                        }
                    });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super has written its state, so nothing saved here or by the framework is
        // restored when the activity is recreated.
        outState.clear();
    }

    public void call_speech() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, src_lang);
        // Devices with no speech recognizer get a toast instead of an exception.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The recognized text comes back with request code 303.
            startActivityForResult(intent, 303);
        } else {
            Toast.makeText(this, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Speech input starts only once RECORD_AUDIO is granted; otherwise the permission check is run
     * instead.
     */
    public void doGoogleSpeech() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                RECORD_AUDIO)
                == PackageManager.PERMISSION_DENIED)
            SpeechPermissionCheck();
        else
            call_speech();
    }

    /**
     * Replaces the row at position with a placeholder before the server call, so the list updates
     * even if the delete request fails.
     */
    public void setDeleteMsg(Message message,int position){
        User author = message.getAuthor();
        Message add_message=new Message(author,"삭제된 메세지입니다.");
        // A non-null deletedAt marks the placeholder as deleted.
        add_message.setDeletedAt("del");
        // Copies the header and last flags so the row keeps its place in the grouping of
        // consecutive messages.
        if(message.isHeader()){
            add_message.setHeader(true);
        }else{
            add_message.setHeader(false);
        }

        if(message.isLast()){
            add_message.setLast(true);
        }else{
            add_message.setLast(false);
        }
        // The placeholder gets the current time, not the original message's time.
        add_message.setCreatedAt(CommonUtils.getInstance().getCurrentTime());

        vm.update(add_message,position);

        RestfulAdapter.getInstance()
                .getNeedTokenApiService()
                .deleteMsg(message.getId())
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // The result is only logged; the placeholder stays whatever the server
                        // answers.
                        JsonObject obj=response.body();
                        if(obj!=null){
                            Log.d("jdoe_del", "body > " + obj.toString());
                        }else{
                            Log.d("jdoe_del", "body is null"+response.toString());
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {

                        Log.e("jdoe_del" , " sendImageMessage failure");
                    }
                });

    }

}

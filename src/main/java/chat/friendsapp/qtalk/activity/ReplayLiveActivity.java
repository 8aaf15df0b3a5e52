/*
 * Lists the recorded videos for the id passed in the intent and lets the user delete them.
 * onCreate checks the id, then callList loads the videos into the view model and sets its empty
 * flag. deleteVideo removes one recording on the server and drops it from the view model when the
 * server answers 204. Both callbacks show the server's error message as a toast when an error body
 * with a message comes back.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityReplayLiveBinding;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.Video;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.ReplayLiveActivityVM;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReplayLiveActivity  extends BaseActivity{
    private ActivityReplayLiveBinding binding;
    private ReplayLiveActivityVM vm;

    /**
     * Id from the intent that getVideos is queried with; a null or empty value closes the screen
     * before any request is made.
     */
    private String id;


    public static Intent buildIntent(Context context , String id) {
        Intent rIntent = new Intent(context, ReplayLiveActivity.class);
        rIntent.putExtra("id", id);
        return rIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_replay_live);
        vm = new ReplayLiveActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        id = getIntent().getStringExtra("id");
        // Shows a toast, finishes and returns, so no request is sent without a valid id.
        if (id == null || id.equals("")) {
            Toast.makeText(this, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        callList();
    }

    private void callList(){
        RestfulAdapter.getInstance().getNeedTokenApiService().getVideos(id).enqueue(new Callback<List<Video>>() {
            @Override
            public void onResponse(Call<List<Video>> call, Response<List<Video>> response) {
                List<Video> rListData = response.body();
                if (rListData != null) {
                    // Gives the view model its own ArrayList copy of the response list.
                    vm.setData(new ArrayList<>(rListData));

                    // The empty flag is set from the returned list on each load, including an
                    // empty one.
                    if(rListData.size() == 0){
                        vm.setEmptyList(true);
                    }else{
                        vm.setEmptyList(false);
                    }
                }else {
                    try {
                        if (response.errorBody() != null) {
                            // The error body is read as a JSON object and then mapped by Gson onto
                            // ResponseError. Any read or parse failure is caught and printed, and
                            // no toast is shown.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            JsonElement jsonElement = new JsonParser().parse(jsonObject.toString());
                            ResponseError rError = new Gson().fromJson(jsonElement, ResponseError.class);
                            if (rError != null) {
                                if (rError.getMessage() != null) {
                                    Toast.makeText(ReplayLiveActivity.this, rError.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }}

            @Override
            public void onFailure(Call<List<Video>> call, Throwable t) {
                Log.e("ReplayLiveAc: ", "getVideos failure");
            }
        });
    }

    /**
     * Deletes by the video's room id and video id. Only status 204 removes the item locally; any
     * other status goes to the error-body branch, which shows a toast only if the body holds a
     * message.
     */
    public void deleteVideo(Video data){
        RestfulAdapter.getInstance().getNeedTokenApiService().deleteLiveCast(data.getRoomId(), data.getId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.code() == 204){
                    vm.removeData(data);
                }else{
                    try {
                        if (response.errorBody() != null) {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            JsonElement jsonElement = new JsonParser().parse(jsonObject.toString());
                            ResponseError rError = new Gson().fromJson(jsonElement, ResponseError.class);
                            if (rError != null) {
                                if (rError.getMessage() != null) {
                                    Toast.makeText(ReplayLiveActivity.this, rError.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows a fixed failure toast and leaves the list unchanged.
                Toast.makeText(ReplayLiveActivity.this, "녹화 기록 삭제에 실패하였습니다.", Toast.LENGTH_SHORT).show();
                Log.e("ReplayLiveAc: ", "getVideos failure");
            }
        });
    }
}

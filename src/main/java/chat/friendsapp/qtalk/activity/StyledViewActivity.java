/*
 * Shows a user's profile image history in a full-screen swipeable viewer and lets its overlay
 * lock, unlock or delete entries. onCreate reads the image URL, user id and type from the
 * launching intent, fetches the history, and fills the parallel arrays posters and lockinfo. In
 * those arrays index 0 is the current image and index i corresponds to profileList entry i - 1.
 * showPicker needs both arrays filled before it rebuilds the viewer, and the image change listener
 * keeps the overlay's counter and lock state in step with the shown image. Lock, unlock and delete
 * change local state first and only then send their request; lock and delete restore the local
 * state when their request fails.
 */
package chat.friendsapp.qtalk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.model.Profile;
import chat.friendsapp.qtalk.network.RestfulAdapter;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.stfalcon.frescoimageviewer.ImageViewer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StyledViewActivity extends AppCompatActivity {
  String imageUrl;
  String user_id;
  String type;
  /**
   * History entries in server order; entry i backs posters[i + 1], so viewer positions are turned
   * into list indexes with position - 1.
   */
  List<Profile> profileList;
  protected String[] posters;
  protected String[] descriptions;
  public String[] image_url_array;
  /**
   * Holds "1" for a private image and "0" for an open one, with the same length and order as
   * posters.
   */
  protected String[] lockinfo;

  private static final String POSTERS_PATH =
      "https://raw.githubusercontent.com/stfalcon-studio/FrescoImageViewer/v.0.5.0/images/posters";
  ImageViewer.Builder builder;

  private ImageOverlayView overlayView;

  /**
   * Image count captured by each showPicker call and used as the denominator of the overlay
   * counter.
   */
  int total_size;

  /**
   * Index of the image on screen, which revertLock compares against before it refreshes the
   * overlay.
   */
  int current_position;

  public static String[] getPosters() {
    String[] posters = new String[9];
    posters[0] = POSTERS_PATH + "/Vincent.jpg";
    posters[1] = POSTERS_PATH + "/Jules.jpg";
    posters[2] = POSTERS_PATH + "/Korben.jpg";
    posters[3] = POSTERS_PATH + "/Toretto.jpg";
    posters[4] = POSTERS_PATH + "/Marty.jpg";
    posters[5] = POSTERS_PATH + "/Driver.jpg";
    posters[6] = POSTERS_PATH + "/Frank.jpg";
    posters[7] = POSTERS_PATH + "/Max.jpg";
    posters[8] = POSTERS_PATH + "/Daniel.jpg";
    return posters;
  }

  /**
   * Returns nine open flags, one for each entry that getPosters returns.
   */
  public static String[] getLockInfo() {
    String[] lockinfo = new String[9];
    lockinfo[0] = "0";
    lockinfo[1] = "0";
    lockinfo[2] = "0";
    lockinfo[3] = "0";
    lockinfo[4] = "0";
    lockinfo[5] = "0";
    lockinfo[6] = "0";
    lockinfo[7] = "0";
    lockinfo[8] = "0";
    return lockinfo;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }

  /**
   * The extra keys must match the ones onCreate reads back.
   */
  public static Intent buildIntent(Context context, String imageUrl, String user_id, String type) {
    Intent intent = new Intent(context, StyledViewActivity.class);
    intent.putExtra("imageUrl", imageUrl);
    intent.putExtra("user_id", user_id);
    intent.putExtra("type", type);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_demo);

    imageUrl = getIntent().getStringExtra("imageUrl");
    user_id = getIntent().getStringExtra("user_id");
    type = getIntent().getStringExtra("type");

    // The history is requested for the user id from the intent, and the viewer opens only once the
    // response arrives.
    Call<List<Profile>>
        sendMessageServiceCall =
        RestfulAdapter.getInstance()
            .getNeedTokenApiService()
            .getProfileHistory(user_id);

    sendMessageServiceCall.enqueue(new Callback<List<Profile>>() {
      @Override
      public void onResponse(Call<List<Profile>> call, Response<List<Profile>> response) {
        List<Profile> body = response.body();
        if (body != null) {
          Log.d("app_prof", "body > " + body.toString());
          Log.d("app_prof", "response> " + response.toString());
        } else {
          Log.d("app_prof", "body is null" + response.toString());
          // With no body the viewer never opens, and the activity shows only its bare layout.
          return;
        }
        profileList = body;
        // index 0 is the current profile image, the history follows it
        posters = new String[body.size() + 1];
        lockinfo = new String[body.size() + 1];
        posters[0] = imageUrl;
        lockinfo[0] = "0";
        for (int i = 0; i < body.size(); i++) {
          Log.d("app_prof", "id:" + body.get(i).getId());
          Log.d("app_prof", "image:" + body.get(i).getImage());
          Log.d("app_prof", "created:" + body.get(i).getCreatedAt());
          Log.d("app_prof", "private:" + body.get(i).getPrivateValue());
          posters[i + 1] = body.get(i).getImage();
          // For example, two history entries with the second one private give posters of length 3
          // and lockinfo ["0", "0", "1"].
          if (body.get(i).getPrivateValue()) {
            lockinfo[i + 1] = "1";
          } else {
            lockinfo[i + 1] = "0";
          }
        }
        showPicker(0);
      }

      @Override
      public void onFailure(Call<List<Profile>> call, Throwable t) {
        Log.e("app_prof", " sendImageMessage failure>>" + t.getMessage());
      }
    });
  }

  protected void showPicker(int number) {
    total_size = posters.length;
    current_position = number;
        builder = null;
        // A new builder and a new overlay are made on every call, so the viewer always reflects
        // the current arrays and start position.
        builder = new ImageViewer.Builder<>(this, posters)
            .allowSwipeToDismiss(true)
            .setContainerPadding(this, R.dimen.start, R.dimen.top, R.dimen.end, R.dimen.bottom)
            .setStartPosition(number);

        overlayView = new ImageOverlayView(this, type);

        builder.setOverlayView(overlayView);

        builder.setImageChangeListener(getImageChangeListener());
        // Closing the viewer also finishes the activity.
        builder.setOnDismissListener(getDismissListener());
        builder.show();
    }

  private ImageViewer.OnDismissListener getDismissListener() {
    return new ImageViewer.OnDismissListener() {
      @Override
      public void onDismiss() {
          finish();
      }
    };
  }

  private ImageViewer.OnImageChangeListener getImageChangeListener() {
    return new ImageViewer.OnImageChangeListener() {
      @Override
      public void onImageChange(int position) {
        String poster = posters[position];
        // For example, position 2 with five images shows "3/5".
        overlayView.setPosition((position + 1) + "/" + total_size);
        overlayView.setPosition2(position);
        current_position = position;

        // Any flag other than "0" is treated as locked.
        if (lockinfo[position].equals("0")) {
          overlayView.unlock();
        } else {
          overlayView.lock();
        }
      }
    };
  }

  public void lock(int position) {

    // Position 0 is the current profile image taken from the intent, which has no profileList
    // entry, so a dialog is shown and no request is sent.
    if (position == 0) {
      new AlertDialog.Builder(this)
          .setTitle("알림")
          .setMessage("첫번째 프로필 사진은 무조건 오픈입니다.")
          .setCancelable(false)
          .setPositiveButton("ok",
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                  dialog.cancel();
                }
              }).show();
    } else {
      // The local flag changes before the request is sent and is set back if the request fails
      // or the server refuses it.
      lockinfo[position] = "1";
      // The array is captured as it is now; if a deletion replaces lockinfo before the response
      // arrives, a revert writes into this old array, and revertLock then leaves the overlay
      // alone.
      final String[] flags = lockinfo;
      JsonObject json = new JsonObject();
      json.addProperty("private", true);
      Log.d("app_prof", "json data>"+json.toString());
      Call<JsonObject>
          sendMessageServiceCall =
          RestfulAdapter.getInstance()
              .getNeedTokenApiService()
              .getChangeImageStatus(profileList.get(position - 1).getId(),json);

      sendMessageServiceCall.enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          if (!response.isSuccessful()) {
            // A non-success response undoes the local lock, and the body is still logged
            // afterwards.
            revertLock(flags, position);
          }
          JsonObject body = response.body();
          if (body != null) {
            Log.d("app_prof", "body > " + body.toString());
            Log.d("app_prof", "response> " + response.toString());
          } else {
            Log.d("app_prof", "body is null" + response.toString());
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          revertLock(flags, position);
          Log.e("app_prof", " sendImageMessage failure>>" + t.getMessage());
        }
      });
    }
  }

  public void unlock(int position) {

    if (position == 0) {
      new AlertDialog.Builder(this)
          .setTitle("알림")
          .setMessage("첫번째 프로필 사진은 무조건 오픈입니다.")
          .setCancelable(false)
          .setPositiveButton("ok",
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                  dialog.cancel();
                }
              }).show();
    } else {
      lockinfo[position] = "0";
      JsonObject json = new JsonObject();
      // Unlocking sends a JSON null for private rather than false.
      json.add("private", JsonNull.INSTANCE);
      Log.d("app_prof", "json data>"+json.toString());
      Call<JsonObject>
          sendMessageServiceCall =
          RestfulAdapter.getInstance()
              .getNeedTokenApiService()
              .getChangeImageStatus(profileList.get(position - 1).getId(),json);

      sendMessageServiceCall.enqueue(new Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
          JsonObject body = response.body();
          if (body != null) {
            Log.d("app_prof", "body > " + body.toString());
            Log.d("app_prof", "response> " + response.toString());
          } else {
            Log.d("app_prof", "body is null" + response.toString());
          }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
          Log.e("app_prof", " sendImageMessage failure>>" + t.getMessage());
        }
      });
    }
  }

  public void del_image(int position) {
    //1. 서버에서 해당 이미지 정보 삭제.
    //2. 이미지 새로그리기.

    if (position == 0) {
      new AlertDialog.Builder(this)
          .setTitle("알림")
          .setMessage("첫번째 프로필 사진은 삭제 할 수 없습니다.")
          .setCancelable(false)
          .setPositiveButton("ok",
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                  dialog.cancel();
                }
              }).show();
      return;
    }
    // The removed values are kept so that restoreImage can put them back if the delete fails.
    final String removedPoster = posters[position];
    final String removedLock = lockinfo[position];
    List<String> poster_tmplist = new ArrayList<String>(Arrays.asList(posters));
    poster_tmplist.remove(position);
    posters = poster_tmplist.toArray(new String[poster_tmplist.size()]);
    List<String> tmplist = new ArrayList<String>(Arrays.asList(lockinfo));
    tmplist.remove(position);
    lockinfo = tmplist.toArray(new String[tmplist.size()]);

    // After removal, deleting position 1 of four images leaves three and reopens at 1, which now
    // shows the next image; deleting position 3 leaves 3 < 3 false, so the viewer reopens at 0.
    if (position < lockinfo.length) {
      showPicker(position);
    } else {
      showPicker(0);
    }

    // The profile is dropped only after the arrays, at position - 1, and is held so it can be
    // reinserted.
    final Profile removedProfile = profileList.remove(position - 1);
    Call<JsonObject>
        sendMessageServiceCall =
        RestfulAdapter.getInstance()
            .getNeedTokenApiService()
            .getProfileImageDelete(removedProfile.getId());

    sendMessageServiceCall.enqueue(new Callback<JsonObject>() {
      @Override
      public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        if (!response.isSuccessful()) {
          restoreImage(position, removedPoster, removedLock, removedProfile);
        }
        JsonObject body = response.body();
        if (body != null) {
          Log.d("app_prof", "body > " + body.toString());
          Log.d("app_prof", "response> " + response.toString());
        } else {
          Log.d("app_prof", "body is null" + response.toString());
        }
      }

      @Override
      public void onFailure(Call<JsonObject> call, Throwable t) {
        restoreImage(position, removedPoster, removedLock, removedProfile);
        Log.e("app_prof", " sendImageMessage failure>>" + t.getMessage());
      }
    });
  }

  /**
   * Resets the flag to open in the given array; the overlay is refreshed only when that array is
   * still the live lockinfo and the image is the one on screen.
   */
  private void revertLock(String[] flags, int position) {
    flags[position] = "0";
    if (flags == lockinfo && position == current_position) {
      overlayView.unlock();
    }
  }

  private void restoreImage(int position, String poster, String lock, Profile profile) {
    // The index is clamped because other deletions may have shortened the arrays; for example,
    // deleting position 3 of four images leaves length 3, so min(3, 3) reinserts at the end.
    int index = Math.min(position, posters.length);
    List<String> poster_tmplist = new ArrayList<String>(Arrays.asList(posters));
    poster_tmplist.add(index, poster);
    posters = poster_tmplist.toArray(new String[poster_tmplist.size()]);
    List<String> tmplist = new ArrayList<String>(Arrays.asList(lockinfo));
    tmplist.add(index, lock);
    lockinfo = tmplist.toArray(new String[tmplist.size()]);
    // profileList stays offset by one from posters, so the profile goes back at index - 1.
    profileList.add(index - 1, profile);
    // Reopening is skipped when the activity is already finishing, for instance after the viewer
    // was dismissed.
    if (!isFinishing()) {
      showPicker(index);
    }
  }
}

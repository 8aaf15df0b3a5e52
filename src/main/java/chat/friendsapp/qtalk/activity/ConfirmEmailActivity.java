/*
 * Asks the server to send a verification mail as soon as the screen opens, and lets the user
 * continue to FirstProfileActivity only after that request has finished. isSend is the shared
 * flag: the network callback sets it and nextCompleteSendStep reads it. Backing out goes to
 * LandingActivity with custom transitions.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmEmailActivity extends BaseActivity {

    private String email;
    private TextView confirmTextView;
    /**
     * Becomes true once the send request returns, whether it succeeded or failed. It stays false
     * if no token was stored, which leaves the next button inert.
     */
    private boolean isSend = false;

    public static Intent buildIntent(Context context, String email) {
        Intent intent = new Intent(context, ConfirmEmailActivity.class);
        intent.putExtra("email", email);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_email);
        confirmTextView = (TextView) findViewById(R.id.confirmEmailText);

        email = getIntent().getStringExtra("email");
        String changeEmailString = "<strong><font color=\"#a02327\">" + email + "</font></strong>";
        String setText =  String.format (getResources().getString(R.string.CHECK_EMAIL_COMPLETE_SEND), changeEmailString);
        confirmTextView.setText(Html.fromHtml(setText));
        sendAuthMail();
    }

    public void backForConfirmActivity(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent intent = LandingActivity.buildIntent(this);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }

    public void nextCompleteSendStep(View view) {
        // A tap before the callback has run does nothing, and no message is shown.
        if(isSend){

            // Uses the application context and finishes this screen, so it is not left on the back
            // stack.
            Intent intent = FirstProfileActivity.buildIntent(getApplicationContext());
            startActivity(intent);
            finish();
        }

    }


    private void sendAuthMail(){
        String userToken = SharedPreferenceManager.getInstance().getUserToken(ConfirmEmailActivity.this);
        // A null or empty stored token skips the request entirely.
        if (userToken != null && !userToken.equals("")) {
            RestfulAdapter.getInstance().getNeedTokenApiService().sendEmail().enqueue(new Callback<ResponseBody>() {
                  @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                  isSend = true;
                }
                @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Failure also sets the flag, so a network error does not stop the user from
                    // moving on.
                    isSend = true;
                    Log.e("confirmEmailAc : ", " sendAuthMail failure");
                }
            });

        }
    }
}

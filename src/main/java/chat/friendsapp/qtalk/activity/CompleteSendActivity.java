/*
 * Confirms that a sign-up mail went out by showing the address inside a formatted string resource,
 * and sends the user to LandingActivity on any exit. Both button handlers and the system back
 * press share onBackPressed.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import chat.friendsapp.qtalk.R;

public class CompleteSendActivity extends AppCompatActivity {

    private String email;
    private TextView confirmTextView;

    public static Intent buildIntent(Context context, String email) {
        Intent intent = new Intent(context, CompleteSendActivity.class);
        intent.putExtra("email", email);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_send);

        confirmTextView = (TextView) findViewById(R.id.completeEmailText);

        email = getIntent().getStringExtra("email");
        // The address is wrapped in bold, colored HTML, put into the resource's format
        // placeholder, and then rendered with Html.fromHtml.
        String changeEmailString = "<strong><font color=\"#a02327\">" + email + "</font></strong>";
        String setText =  String.format (getResources().getString(R.string.AUTH_MAIL_COMPLETE), changeEmailString);
        confirmTextView.setText(Html.fromHtml(setText));
    }

    public void backForCompleteSendActivity(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent intent = LandingActivity.buildIntent(this);
        startActivity(intent);
        finish();
        // Applied after startActivity and finish, so the exit uses the two custom animations
        // instead of the default one.
        overridePendingTransition(R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }
    public void goToMainForSignup(View view) {
        onBackPressed();

    }
}

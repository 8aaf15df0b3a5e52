package chat.friendsapp.qtalk.activity;

import android.annotation.SuppressLint;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens; view models keep their host as a BaseActivity.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {
}

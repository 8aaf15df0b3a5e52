/*
 * Plays the video whose URL comes in the "url" extra with an ExoPlayer and drives the screen's own
 * controls from it. The player listener passes ready, buffering and playing state to
 * VideoViewActivityVM, and a main-thread Runnable moves the seek bar and times once a second. Seek
 * bar positions are milliseconds, since the bar's max is the duration. Until the first ready state
 * isPrepared is false, and seeking and time updates are ignored. The language fields are replaced
 * by results for requests 300 and 301 and read by translate(), which asks for the microphone
 * before opening the speech dialog.
 */
package chat.friendsapp.qtalk.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityVideoViewBinding;
import chat.friendsapp.qtalk.dialog.NewSTTDialog;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.VideoViewActivityVM;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

/**
 * Plays a recorded live cast from its URL. The screen has its own controls (play, seek by ten
 * seconds, seek bar, times) and a speech translation with a source and a target language picked
 * through PopUpActivity.
 */
public class VideoViewActivity extends BaseActivity {

    private static final String TAG = "VideoViewActivity : ";
    private ActivityVideoViewBinding binding;
    private VideoViewActivityVM vm;
    private SimpleExoPlayer player;
    /**
     * Set once the player first becomes ready; times and seeking wait for it.
     */
    private boolean isPrepared = false;
    /**
     * Bound to the main looper, so the time updater runs on the thread that owns the player and
     * the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeUpdater;
    private NewSTTDialog newSTTDialog;

    /**
     * Source and target language state: onCreate shows the two names, onActivityResult replaces
     * them, and translate() reads src_lang, src_lang_name and dst_key.
     */
    public String src_lang_name = "한국어";
    public String dst_lang_name = "English";
    public String src_key = "ko";
    public String dst_key = "en";
    public String src_lang = "ko-KR";

    public static Intent buildIntent(Context context, String url) {
        Intent intent = new Intent(context, VideoViewActivity.class);
        // onCreate reads this extra; without it the player is built but gets no media and never
        // becomes ready.
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_view);
        // The view model must exist before initPlayer, because the player listener calls it on
        // every state change.
        vm = new VideoViewActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        binding.srcText.setText(src_lang_name);
        binding.dstText.setText(dst_lang_name);

        initPlayer(getIntent().getStringExtra("url"));
        initSeekBar();
    }

    private void initPlayer(String url) {
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    isPrepared = true;
                    vm.setLoading(false);
                    // Runs on every return to STATE_READY, such as after buffering, so the max is
                    // reset to the duration each time; the int cast keeps the unit in
                    // milliseconds.
                    binding.seekBar2.setMax((int) player.getDuration());
                    vm.refreshTime();
                } else if (state == Player.STATE_BUFFERING) {
                    vm.setLoading(true);
                } else if (state == Player.STATE_ENDED) {
                    // Stops at the end; the next play starts from the beginning.
                    player.setPlayWhenReady(false);
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                // The playing flag follows playWhenReady, so pauses from onPause, togglePlay and
                // the end of playback all reach the view model.
                vm.setPlaying(playWhenReady);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.e(TAG, "player error " + error.getMessage());
                vm.setLoading(false);
                Toast.makeText(VideoViewActivity.this, "영상을 재생할 수 없습니다.", Toast.LENGTH_SHORT).show();
            }
        });

        if (url != null) {
            player.setMediaSource(CommonUtils.getInstance().buildMediaSource(this, Uri.parse(url)));
            player.prepare();
            player.setPlayWhenReady(true);
        }

        // Times and the seek bar follow the position once a second.
        timeUpdater = new Runnable() {
            @Override
            public void run() {
                if (player != null && isPrepared) {
                    binding.seekBar2.setProgress((int) player.getCurrentPosition());
                    vm.refreshTime();
                }
                // Reposts itself even before the player is ready; only removeCallbacks in
                // onDestroy ends the loop.
                handler.postDelayed(this, 1000);
            }
        };
        handler.postDelayed(timeUpdater, 1000);
    }

    private void initSeekBar() {
        binding.seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser filters out the setProgress calls from the updater and seek(), which
                // would otherwise seek the player to where it already is.
                if (fromUser && player != null && isPrepared) {
                    player.seekTo(progress);
                    vm.refreshTime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public void close() {
        finish();
    }

    public void togglePlay() {
        if (player == null) {
            return;
        }
        if (player.getPlayWhenReady()) {
            player.setPlayWhenReady(false);
        } else {
            // After the end the position stays at the last frame, so play first rewinds to 0.
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
            }
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Moves by the given milliseconds, kept inside the recording.
     */
    public void seek(int millis) {
        if (player == null || !isPrepared) {
            return;
        }
        // Example: at 5000 ms, seek(-10000) gives -5000, clamped to 0; in a 60000 ms recording at
        // 55000 ms, seek(10000) gives 65000, clamped to 60000.
        long position = player.getCurrentPosition() + millis;
        if (position < 0) {
            position = 0;
        }
        // A duration of zero or less skips the upper clamp, so only the lower bound applies then.
        if (player.getDuration() > 0 && position > player.getDuration()) {
            position = player.getDuration();
        }
        player.seekTo(position);
        binding.seekBar2.setProgress((int) position);
        vm.refreshTime();
    }

    /**
     * Listens in the source language and shows the translation into the target language, as the
     * chat room's speech translation does.
     */
    public void translate() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The dialog is built once, with the source language current at the first grant;
                // later calls reuse it and pass the current languages through recordVoice.
                if (newSTTDialog == null) {
                    newSTTDialog = new NewSTTDialog(VideoViewActivity.this, null, src_lang, src_lang_name);
                }
                newSTTDialog.show();
                newSTTDialog.recordVoice(src_lang_name, src_lang, dst_key);
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        };
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .check();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // "key" is the language's display name and "key2" its language key.
        if (requestCode == 300) {
            src_lang_name = data.getStringExtra("key");
            src_key = data.getStringExtra("key2");
            // Only the two Chinese keys become different language tags; every other key is used as
            // src_lang unchanged.
            if ("zh-CN".equals(src_key)) {
                src_lang = "cmn-Hans-CN";
            } else if ("zh-TW".equals(src_key)) {
                src_lang = "cmn-Hant-TW";
            } else {
                src_lang = src_key;
            }
            binding.srcText.setText(src_lang_name);
        } else if (requestCode == 301) {
            dst_lang_name = data.getStringExtra("key");
            dst_key = data.getStringExtra("key2");
            binding.dstText.setText(dst_lang_name);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Pauses playback whenever the screen leaves the foreground.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the loop before release keeps it from reading a released player; nulling player
        // makes togglePlay and getPlayer see no player afterwards.
        handler.removeCallbacks(timeUpdater);
        if (newSTTDialog != null && newSTTDialog.isShowing()) {
            newSTTDialog.dismiss();
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }
}

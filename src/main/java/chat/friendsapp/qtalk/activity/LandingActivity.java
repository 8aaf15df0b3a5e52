/*
 * Entry screen for users who are not signed in, bound to a LandingActivityVM built from the saved
 * state. goToLogin and goToSignup take a View so they can be wired as click handlers, and each
 * starts its screen and then closes this one. Back requires a second press within two seconds to
 * close the activity.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityLandingBinding;
import chat.friendsapp.qtalk.vms.LandingActivityVM;

public class LandingActivity extends BaseActivity {
    private ActivityLandingBinding binding;
    private LandingActivityVM vm;

    /**
     * Starting at 0 makes the first press's interval huge, so it always takes the toast branch.
     */
    private long backPressedTime = 0;

    /**
     * landing activity 스타트 이닛
     */
    public static Intent buildIntent(Context context) {
        return new Intent(context, LandingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_landing);
        vm = new LandingActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

    }

    /**
     * 기존 onBackPressed 메소드 덮어 씌우기
     */
    @Override
    public void onBackPressed() {

        // 2초 안에 한번 더 누르면 종료
        long tempTime = System.currentTimeMillis();
        long intervalTime = tempTime - backPressedTime;

        // Pressing at t and again at t+1500 gives 1500, inside 0 to 2000, so the screen finishes;
        // pressing again at t+2500 resets the timestamp and shows the toast again. The lower bound
        // rejects a clock that went backwards.
        if (0 <= intervalTime && 2000 >= intervalTime) {
            finish();
        }
        else {
            backPressedTime = tempTime;
            Toast.makeText(getBaseContext(),
                    this.getResources().getString(R.string.AOS_DOUBLE_TAB),
                    Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 로그인 버튼 누르면 로그인 화면으로 넘어가는 함수
     */
    public void goToLogin(View view) {
            startActivity(LoginActivity.buildIntent(this));
            // Finishing removes this screen from the back stack, so Back on the login screen does
            // not return here.
            this.finish();
    }

    /**
     * 회원가입 버튼 누르면 회원가입 화면으로 넘어가는 함수
     */
    public void goToSignup(View view) {
            startActivity(SignupActivity.buildIntent(this));
            // Same as login: the landing screen is closed once signup starts.
            this.finish();

    }


}

/*
 * Password-reset request screen. The bound view model tracks keyboard visibility. nextConfirmStep
 * sends the typed email to the findPassword endpoint and moves on to the sent-mail screen only
 * when the server answers 202. Back navigation opens the login screen instead of popping the
 * stack.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityFindPasswordBinding;
import chat.friendsapp.qtalk.listener.OnKeyboardVisibilityListener;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.FindPasswordActivityVM;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPasswordActivity extends KeyboardEventActivity {
    private ActivityFindPasswordBinding binding;
    private FindPasswordActivityVM vm;

    public static Intent buildIntent(Context context) {
        return new Intent(context, FindPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before nextConfirmStep runs, because that method reads the email
        // field through it. Bindings are flushed at once so the layout shows the view model's
        // state on the first frame.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_password);
        vm = new FindPasswordActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // Keyboard show and hide events are forwarded to the view model so bound layout state can
        // follow them.
        setKeyboardVisibilityListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (vm != null) vm.setShowKeyboard(visible);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back starts a fresh login screen and finishes this one. The transition is overridden
        // after finish so the exit uses the left-slide animation pair.
        Intent intent = LoginActivity.buildIntent(this);
        startActivity(intent);
        finish();

        overridePendingTransition(R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }

    public void nextConfirmStep(View view) {
        // A blank or whitespace-only email such as three spaces is rejected with a toast before
        // any request is made. The email is sent as typed, without trimming.
        if (binding != null
                && !binding.findPasswordEmail.getText().toString().trim().equals("")) {
            final String email = binding.findPasswordEmail.getText().toString();

            RestfulAdapter.getInstance().getServiceApi().findPassword(email).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only 202 counts as success; any other status leaves the user on this screen
                    // with no toast or navigation. On success the email is handed to the next
                    // screen.
                    if (response.code() == 202) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_SEND_MAIL), Toast.LENGTH_SHORT).show();

                        Intent intent = CompleteSendActivity.buildIntent(getApplicationContext(), email);
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure is only logged, and the screen stays as it is.
                    Log.e("FindPasswordAc : ", "nextConfirmStep failure");
                }
            });
        } else {
            Toast.makeText(FindPasswordActivity.this, getResources().getString(R.string.AOS_INPUT_EMAIL), Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Links a wallet account. The trimmed ID and key are sent with the cached user's id to
 * bithaoLogin, and on success getMe fetches the user again, stores it and closes the screen. The
 * loading flag is raised just before the request and lowered on each outcome, in getMe for the
 * success path. Focus listeners on the two fields and the inherited keyboard-visibility listener
 * only pass flags to the view model for the layout to use.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityAuthBinding;
import chat.friendsapp.qtalk.listener.OnKeyboardVisibilityListener;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.AuthActivityVM;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Links the user's wallet account: its ID and key are sent with this user's id. On success the
 * user is fetched again, so the home banner asking for the link goes away.
 */
public class AuthActivity extends KeyboardEventActivity {

    private static final String TAG = "AuthActivity : ";
    private ActivityAuthBinding binding;
    /**
     * Created in onCreate; every listener and callback below writes its state through it.
     */
    private AuthActivityVM vm;

    public static Intent buildIntent(Context context) {
        return new Intent(context, AuthActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth);
        vm = new AuthActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // Mirrors the focus of the two fields into the view model.
        binding.bithaoId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reports the ID field's focus to the view model.
                vm.setFirstFocus(hasFocus);
            }
        });
        binding.bithaoKey.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reports the key field's focus to the view model.
                vm.setSecondFocus(hasFocus);
            }
        });

        // The listener is registered through KeyboardEventActivity, which passes whether the
        // keyboard is open; the value goes straight to the view model.
        setKeyboardVisibilityListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                vm.setShowKeyboard(isOpen);
            }
        });
    }

    public void auth() {
        // The text is trimmed, so input made only of spaces counts as empty and is rejected below.
        String bithaoId = binding.bithaoId.getText().toString().trim();
        String bithaoKey = binding.bithaoKey.getText().toString().trim();
        if (bithaoId.equals("") || bithaoKey.equals("")) {
            Toast.makeText(this, "아이디와 키를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        User user = ApplicationInfoManager.getInstance().getUser();
        // Without a cached user id there is nothing to link the account to; it returns silently
        // before the loading flag is raised.
        if (user == null || user.getId() == null) {
            return;
        }

        // Raised before the call; the error and failure branches clear it here, and the success
        // path clears it in getMe.
        vm.setLoading(true);
        RestfulAdapter.getInstance().getNeedTokenApiService().bithaoLogin(bithaoId, bithaoKey, user.getId()).enqueue(new Callback<ResponseError>() {
            @Override
            public void onResponse(Call<ResponseError> call, Response<ResponseError> response) {
                // Any 2xx answer counts as linked and its body is not read.
                if (response.isSuccessful()) {
                    getMe();
                } else {
                    vm.setLoading(false);
                    // The server's message is shown when the error body carries one.
                    try {
                        if (response.errorBody() != null) {
                            // string() consumes the error body. A body that isn't ResponseError
                            // JSON throws into the catch and no message is shown.
                            ResponseError error = new Gson().fromJson(response.errorBody().string(), ResponseError.class);
                            if (error != null && error.getMessage() != null) {
                                Toast.makeText(AuthActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseError> call, Throwable t) {
                Log.e(TAG, "auth failure");
                // A network failure clears loading and shows a fixed failure message, and the
                // screen stays open for another try.
                vm.setLoading(false);
                Toast.makeText(AuthActivity.this, "계정 연동에 실패하였습니다.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getMe() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMe().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Any answer, even a non-2xx one with no body, ends the flow with the success
                // message and finish; only a non-null user replaces the cached one.
                vm.setLoading(false);
                User user = response.body();
                if (user != null) {
                    ApplicationInfoManager.getInstance().setUser(user);
                }
                Toast.makeText(AuthActivity.this, "계정이 연동되었습니다.", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.e(TAG, "getMe failure");
                vm.setLoading(false);
                // The link itself has already succeeded here, so the screen still closes, but the
                // cached user is not refreshed.
                finish();
            }
        });
    }
}

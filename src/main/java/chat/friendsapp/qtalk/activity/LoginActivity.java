/*
 * Handles ID-and-password sign-in and then walks a chain of asynchronous calls before leaving the
 * screen. A successful login saves the returned token, getMe fetches the user into
 * ApplicationInfoManager, putDevices records the OneSignal push id in the user's device list, and
 * callAppSetting loads app settings and routes to first-profile setup or the main screen. A failed
 * putDevices or callAppSetting step sends the user back to LandingActivity. Focus listeners and a
 * keyboard listener only mirror UI state into LoginActivityVM for the layout.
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
import chat.friendsapp.qtalk.databinding.ActivityLoginBinding;
import chat.friendsapp.qtalk.listener.OnKeyboardVisibilityListener;
import chat.friendsapp.qtalk.model.AppSetting;
import chat.friendsapp.qtalk.model.Login;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.LoginActivityVM;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends KeyboardEventActivity {

    private LoginActivityVM vm;
    private ActivityLoginBinding binding;
    /**
     * Decides what the OneSignal branch of getMe does: while false it triggers one more putDevices
     * and flips to true, after which the next getMe goes on to callAppSetting; it is never reset
     * for the life of this activity.
     */
    private boolean isDevices = false;


    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        vm = new LoginActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();
        // Focus state of each input field is pushed into the view model so the layout can react to
        // it.
        binding.loginId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vm.setFirstFocus(true);
                }else{
                    vm.setFirstFocus(false);
                }
            }
        });

        binding.loginPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    vm.setSecondFocus(true);
                }else {
                    vm.setSecondFocus(false);
                }
            }
        });

        // Keyboard open and close events are forwarded to the view model.
        setKeyboardVisibilityListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if(vm != null) {
                    vm.setShowKeyboard(isOpen);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(LandingActivity.buildIntent(this));
        finish();
        overridePendingTransition(R.anim.pull_in_left_activity, R.anim.push_out_right_activity);
    }

    // 비밀번호 찾기 버튼
    public void findPassword(View view) {
        // This activity is finished after starting password recovery, so it is not kept on the
        // back stack.
        startActivity(FindPasswordActivity.buildIntent(LoginActivity.this));
        finish();
    }

    //로그인 버튼
    public void goToMainForLoginActivity(View view) {
        // The ID is trimmed but the password is not, so spaces around a password are sent as
        // typed.
        String id = binding.loginId.getText().toString().trim();
        String password = binding.loginPassword.getText().toString();
        // Empty-field checks run before any network call, and the ID is checked first, so with
        // both fields empty only the ID toast appears.
        if (id.equals("")) {
            Toast.makeText(this, this.getResources().getString(R.string.EDIT_PROFILE_INPUT_ID), Toast.LENGTH_SHORT).show();
            return;
        } else if (password.equals("")) {
            Toast.makeText(this, this.getResources().getString(R.string.AOS_INPUT_PASSWORD), Toast.LENGTH_SHORT).show();
            return;
        }
        RestfulAdapter.getInstance().getServiceApi().login(id, password).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {

                Login login = response.body();

                // Only a non-empty token counts as success; it is saved before getMe because that
                // call goes through the token-requiring API service.
                if (login != null && login.getToken() != null && !login.getToken().equals("")) {
                    SharedPreferenceManager.getInstance().setUserToken(getApplicationContext(), login.getToken());
                    getMe();
                } else {
                    Toast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.AOS_BAD_LOGIN), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                Log.e("LoginAc : ", " goToMainForLoginActivity failure");
                Toast.makeText(LoginActivity.this, getResources().getString(R.string.AOS_NETWORK_EXCEPTION), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the current user, stores it in ApplicationInfoManager even when the body is null,
     * and picks the next step from the user's device list.
     */
    private void getMe() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMe().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();
                ApplicationInfoManager.getInstance().setUser(user);

                if (user != null) {
                    // A user with no devices gets the push id added by putDevices, whose 204
                    // response calls getMe again; if the refetched list is non-empty, that second
                    // pass takes the OneSignal branch.
                    if (user.getDevices() == null || user.getDevices().size() == 0) {

                        //user.getDevices()가 비어 있으면 putDevices()로 OneSignal의 id를 user의 devices 필드에 채우기
                        putDevices();

                    } else {
                        if (user.getDevices() == null || user.getDevices().size() == 0) {
                            ApplicationInfoManager.getInstance().setUser(user);
                            callAppSetting();
                        } else {

                            // user의 로그인 기기가 바뀌었다면 devices의 정보를 바꾸기
                            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                                @Override
                                public void idsAvailable(String userId, String registrationId) {
                                    if (!isDevices) {
                                        putDevices();
                                        isDevices = true;
                                    } else {
                                        ApplicationInfoManager.getInstance().setUser(user);
                                        callAppSetting();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // A 403 with no body is reported as an account problem; other empty responses
                    // are only logged and the user stays on this screen.
                    if (response.code() == 403) {
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.AOS_BAD_ACCOUNT), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("LoginAc : ", " getMe response null");
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.e("LoginAc : ", " getMe failure");
            }
        });
    }

    /**
     * Adds the OneSignal user id to the stored user's device list without duplicating it and sends
     * the full list to the server.
     */
    private void putDevices() {

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {

                // Nothing is sent when there is no stored user; a null device list starts empty.
                if (ApplicationInfoManager.getInstance().getUser() == null)
                    return;

                List<String> temp = ApplicationInfoManager.getInstance().getUser().getDevices();
                // For example, devices [a] with push id b sends [a, b], while devices [a, b] with
                // push id b is sent as it is.
                if (temp == null) temp = new ArrayList<>();
                if (!temp.contains(userId)) {
                    temp.add(userId);
                }

                RestfulAdapter.getInstance().getNeedTokenApiService().putMeDevices(temp).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        // Only 204 counts as success; a 204 carries no content, so the stored user
                        // is replaced by that empty body until getMe refetches it. Any other code,
                        // or a failed call, drops back to the landing screen.
                        if (response.code() == 204) {
                            ApplicationInfoManager.getInstance().setUser(response.body());
                            getMe();
                        } else {
                            startActivity(LandingActivity.buildIntent(LoginActivity.this));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Log.e("LoginAc : ", " putDevices failure");
                        startActivity(LandingActivity.buildIntent(LoginActivity.this));
                        finish();
                    }
                });
            }
        });


    }

    /**
     * Stores the loaded settings and then routes on the stored user's name: a null or empty name
     * goes to FirstProfileActivity, otherwise to MainActivity, and a missing body or failed call
     * returns to LandingActivity. It expects getMe to have stored a non-null user first, since
     * getName is called on that user directly.
     */
    public void callAppSetting() {
        RestfulAdapter.getInstance().getServiceApi().getAppSetting().enqueue(new Callback<AppSetting>() {
            @Override
            public void onResponse(Call<AppSetting> call, Response<AppSetting> response) {
                AppSetting setting = response.body();

                if (setting != null) {
                    ApplicationInfoManager.getInstance().setAppSetting(setting);

                    User user = ApplicationInfoManager.getInstance().getUser();
                    if (user.getName() == null || user.getName().equals("")) {
                        startActivity(FirstProfileActivity.buildIntent(getApplicationContext()));
                        finish();

                    } else {
                        startActivity(MainActivity.buildIntent(getApplicationContext()));
                        finish();
                    }
                } else {
                    // Api 호출부터 다시 해야함
                    startActivity(LandingActivity.buildIntent(LoginActivity.this));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AppSetting> call, Throwable t) {
                Log.e("LoginAc : ", " callAppSetting failure");
                startActivity(LandingActivity.buildIntent(LoginActivity.this));
                finish();
            }
        });
    }
}

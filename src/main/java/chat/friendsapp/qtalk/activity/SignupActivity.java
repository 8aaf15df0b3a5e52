/*
 * Runs sign-up from the form through to email confirmation as a chain of asynchronous calls.
 * goToCompleteActivity checks the fields, registers the account, logs in and stores the token, and
 * then getMe caches the user. When the user has no devices, or the first time push ids arrive,
 * putDevices sends this device's push user id, and a 204 reply loops back to getMe. Once isDevices
 * is set, getMe ends in callAppSetting, which opens email confirmation. Most failures after the
 * sign-up call send the user back to landing and finish this activity.
 */
package chat.friendsapp.qtalk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivitySignupBinding;
import chat.friendsapp.qtalk.listener.OnKeyboardVisibilityListener;
import chat.friendsapp.qtalk.model.AppSetting;
import chat.friendsapp.qtalk.model.Login;
import chat.friendsapp.qtalk.model.Signup;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.SignupActivityVM;

import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends KeyboardEventActivity {

    /**
     * Data binding for the sign-up layout; goToCompleteActivity reads the email field and both
     * password fields from it.
     */
    private ActivitySignupBinding binding;
    /**
     * View model bound as the layout's vm variable; the keyboard listener reports each show or
     * hide to it.
     */
    private SignupActivityVM vm;
    public static Intent buildIntent(Context context){
        return new Intent(context, SignupActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_signup);
        vm = new SignupActivityVM(this,savedInstanceState);
        binding.setVariable(BR.vm,vm);
        // Pending bindings run at once, so the view model's values are applied before the first
        // frame is drawn.
        binding.executePendingBindings();
        // fill keyboard listener
        setKeyboardVisibilityListener(new OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if(vm!=null){
                    vm.setShowKeyboard(visible);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes explicitly to landing and finishes this activity, using a left-to-right slide
        // instead of the default transition.
        startActivity(LandingActivity.buildIntent(this));
        finish();
        overridePendingTransition(R.anim.pull_in_left_activity,R.anim.push_out_right_activity);
    }

    public void goToCompleteActivity(View v) {
        // Only the email is trimmed; passwords are length-checked and compared exactly as typed,
        // so " 1234567" with a leading space counts as 8 characters.
        String email = binding.signupEmail.getText().toString().trim();
        String password = binding.signupPassword.getText().toString();
        String secondPassword = binding.signupSecondPassword.getText().toString();
        // The nickname is always sent empty at sign-up.
        String nickname = "";
        String confirm = getResources().getString(R.string.CHATLIST_CONFIRM);

        // If any of the three fields is empty, nothing happens: no dialog and no request.
        if(!email.equals("") && !password.equals("") && !secondPassword.equals("")) {
            // Both entries need at least 8 characters: "abc12345" (8) passes, while "abc1234" (7)
            // shows the password-rule dialog below.
            if (password.length() >= 8 && secondPassword.length() >= 8) {
                // Length is checked before matching, so two different 7-character passwords get
                // the rule message, not the mismatch message.
                if (password.equals(secondPassword) == false) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setMessage(getResources().getString(R.string.AOS_NOT_MATCHING_PASSWORD));
                    builder.show();
                } else {
                    RestfulAdapter.getInstance().getServiceApi().postUsers(email, password, nickname)
                            .enqueue(new Callback<Signup>() {
                        @Override
                        public void onResponse(@NonNull Call<Signup> call, @NonNull Response<Signup> response) {
                            // Any non-null body counts as a successful sign-up. A null body, which
                            // Retrofit returns for an error status, shows the bad-email toast and
                            // the user stays on the form.
                            if (response.body() != null) {
                                // Logs in with the same credentials, so the new account gets a
                                // token without going through a login screen.
                                RestfulAdapter.getInstance().getServiceApi().login(email, password)
                                        .enqueue(new Callback<Login>() {
                                    @Override
                                    public void onResponse(Call<Login> call, Response<Login> response) {
                                        Login body = response.body();
                                        // The token must be non-null and non-empty before it is
                                        // stored, because getMe uses the service that needs a
                                        // token.
                                        if (body != null && body.getToken() != null && !body.getToken().equals("")) {
                                            SharedPreferenceManager.getInstance()
                                                    .setUserToken(getApplicationContext(), body.getToken());
                                            getMe();
                                        } else {
                                            Log.e("SignupAc : ","goToCompleteActivity response null");
                                            startActivity(LandingActivity.buildIntent(SignupActivity.this));
                                            finish();
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<Login> call, Throwable t) {
                                        Log.e("SignupAc : ","goToCompleteActivity failure");
                                        startActivity(LandingActivity.buildIntent(SignupActivity.this));
                                        finish();
                                    }
                                });
                            } else {
                                Toast.makeText(getApplicationContext(), getResources()
                                        .getString(R.string.AOS_BAD_EMAIL), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<Signup> call, @NonNull Throwable t) {
                            // A network failure at sign-up is only logged; the user stays on the
                            // form and sees no message.
                            Log.e("SignupAc : ","goToCompleteActivity failureF");
                        }
                    });
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setMessage(getResources().getString(R.string.AOS_PASSWORD_RULE));
                builder.show();
            }
        }
    }

    /**
     * Fetches the current user with the stored token and caches it, then decides whether to
     * register this device or move on to settings.
     */
    private void getMe() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMe().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User body = response.body();
                if (body != null) {
                    // putDevices() reads the device list from the cached user.
                    ApplicationInfoManager.getInstance().setUser(body);
                    // A user with no devices registers this device at once; isDevices stays false
                    // on this path.
                    if(body.getDevices()==null || body.getDevices().size() == 0){
                        putDevices();
                    }else{
                        if(body.getDevices()!=null && body.getDevices().size()!=0){
                            // Waits for the OneSignal ids. The first time, isDevices is false, so
                            // the device list is sent again and the flag is set. The next 204
                            // reply calls getMe, and the flag then leads to callAppSetting. Trace
                            // for a new user: getMe finds no devices, putDevices runs, getMe sees
                            // 1 device, putDevices runs again with the flag set, and getMe finally
                            // calls callAppSetting.
                            OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
                                @Override
                                public void idsAvailable(String userId, String registrationId) {
                                    if(!isDevices){
                                        putDevices();
                                        isDevices = true;
                                    }else {
                                        ApplicationInfoManager.getInstance().setUser(body);
                                        callAppSetting();
                                    }
                                }
                            });
                        }else {
                            ApplicationInfoManager.getInstance().setUser(body);
                            callAppSetting();
                        }
                    }
                } else {
                    // A null user body, like a failure below, is only logged; no navigation
                    // happens, so the activity stays open.
                    Log.e("SignupAc : ","getMe response null");
                }
            }
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.e("SignupAc : ","getMe failure");
            }
        });
    }

    /**
     * Adds this device's push user id to the cached user's device list and sends the list. getMe
     * must cache the user first, because the list is read from that cached user.
     */
    private void putDevices(){
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                // The device list comes from the cached user; a null list becomes empty. The push
                // user id is added only if it is absent, and the whole list is sent.
                List<String> devices = ApplicationInfoManager.getInstance().getUser().getDevices();
                if(devices==null){
                    devices = new ArrayList<>();
                }
                // Duplicates are skipped: with ["a"] and id "a", ["a"] is sent, and with id "b",
                // ["a","b"] is sent.
                if(!devices.contains(userId)){
                    devices.add(userId);
                }
                RestfulAdapter.getInstance().getNeedTokenApiService().putMeDevices(devices).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        // Only 204 counts as success. Any other status, including 200, goes back
                        // to landing.
                        if(response.code()==204){
                            getMe();
                        }else{
                            startActivity(LandingActivity.buildIntent(SignupActivity.this));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Log.e("SignupAc : ","putDevices failure");
                        startActivity(LandingActivity.buildIntent(SignupActivity.this));
                        finish();
                    }
                });
            }
        });

    }

    /**
     * On success, stores the settings and opens email confirmation for the cached user's email. A
     * null body or a network failure goes back to landing.
     */
    public void callAppSetting() {
        RestfulAdapter.getInstance().getServiceApi().getAppSetting().enqueue(new Callback<AppSetting>() {
            @Override
            public void onResponse(Call<AppSetting> call, Response<AppSetting> response) {
                AppSetting body = response.body();
                if (body != null) {
                    ApplicationInfoManager.getInstance().setAppSetting(body);
                    // The email comes from the user that getMe cached.
                    String email = ApplicationInfoManager.getInstance().getUser().getEmail();
                    startActivity(ConfirmEmailActivity.buildIntent(getApplicationContext(),email));
                    finish();
                }else{
                    startActivity(LandingActivity.buildIntent(SignupActivity.this));
                    finish();
                }
            }
            @Override
            public void onFailure(Call<AppSetting> call, Throwable t) {
                Log.e("SignupAc : ","callAppSetting failure");
                startActivity(LandingActivity.buildIntent(SignupActivity.this));
                finish();
            }
        });
    }

    /**
     * Starts false for each activity instance and is set after the first device update in getMe's
     * ids handler. It decides whether that handler updates the devices again or proceeds to
     * settings.
     */
    private boolean isDevices = false;
}

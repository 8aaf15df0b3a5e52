/*
 * Registers a phone number in two steps. sendCode turns the typed number into E.164 form using the
 * country chosen in the spinner, then posts it to get a pin code by text. The returned token is
 * kept in phoneToken, and the screen switches from inputStep to authStep. completeAuth sends that
 * token with the typed code, and on success getMe refreshes the cached user and closes the screen.
 * The spinner items and the countries list are built in the same loop, so a spinner position
 * indexes the matching country.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityAuthPhoneNumberBinding;
import chat.friendsapp.qtalk.model.Country;
import chat.friendsapp.qtalk.model.Login;
import chat.friendsapp.qtalk.model.PhoneNumber;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.AuthPhoneNumberActivityVM;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers the user's phone number in two steps: the number (with the country picked from the
 * asset list) is sent to get a pin code, then the code received by text confirms it.
 */
public class AuthPhoneNumberActivity extends BaseActivity {

    private static final String TAG = "AuthPhoneNumberActivity : ";
    private ActivityAuthPhoneNumberBinding binding;
    private AuthPhoneNumberActivityVM vm;
    /**
     * Same order as the spinner items, so sendCode turns the selected position straight into an
     * index here.
     */
    private List<Country> countries;
    /**
     * Token answered for the pin code request; the confirmation sends it back with the code.
     */
    private String phoneToken;

    public static Intent buildIntent(Context context) {
        return new Intent(context, AuthPhoneNumberActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_phone_number);
        vm = new AuthPhoneNumberActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // Only the input step shows at start; the code step appears after sendCode succeeds.
        binding.authStep.setVisibility(View.GONE);
        initCountries();
    }

    /**
     * Fills the spinner with "name (+dial code)" and selects the device's country when it is in
     * the list.
     */
    private void initCountries() {
        // A null list from the manager becomes an empty one, so the spinner stays empty and the
        // bounds check in sendCode still works.
        countries = ApplicationInfoManager.getInstance().getCountries();
        if (countries == null) {
            countries = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        // Stays 0 when no country matches, so the first entry is selected; if several entries
        // share the device's code, the last one wins.
        int selected = 0;
        String current = ApplicationInfoManager.getInstance().getCurrentLocale().getCountry();
        for (int i = 0; i < countries.size(); i++) {
            Country country = countries.get(i);
            names.add(country.getName() + " (" + country.getDialCode() + ")");
            // The device locale's region code is matched case-insensitively against each country's
            // ISO code.
            if (country.getIsoCode() != null && country.getIsoCode().equalsIgnoreCase(current)) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        // setSelection runs only when there are items to select.
        if (names.size() > 0) {
            binding.spinner.setSelection(selected);
        }
    }

    public void back() {
        finish();
    }

    public void sendCode() {
        String number = binding.authNumberEditText.getText().toString().trim();
        if (number.equals("")) {
            Toast.makeText(this, "전화번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        String isoCode = null;
        int position = binding.spinner.getSelectedItemPosition();
        // getSelectedItemPosition gives -1 when nothing is selected, as with an empty list;
        // isoCode then stays null and is passed on as null.
        if (position >= 0 && position < countries.size()) {
            isoCode = countries.get(position).getIsoCode();
        }
        final String phoneNumber = CommonUtils.getInstance().getE164PhoneNumber(number, isoCode);
        // CommonUtils returns null when the number can't be formatted for that country.
        if (phoneNumber == null) {
            Toast.makeText(this, "전화번호를 확인해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        RestfulAdapter.getInstance().getNeedTokenApiService().postPinCodes(new PhoneNumber(phoneNumber)).enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                Login login = response.body();
                // A 2xx answer without a token is handled like an error, but its errorBody is
                // null, so showError shows nothing.
                if (login != null && login.getToken() != null) {
                    phoneToken = login.getToken();
                    // The normalised number is shown on the code step so the user sees where the
                    // code was sent.
                    binding.authNumber.setText(phoneNumber);
                    binding.inputStep.setVisibility(View.GONE);
                    binding.authStep.setVisibility(View.VISIBLE);
                    binding.authCodeEditText.requestFocus();
                } else {
                    showError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                Log.e(TAG, "sendCode failure");
                Toast.makeText(AuthPhoneNumberActivity.this, "인증번호 발송에 실패하였습니다.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void completeAuth() {
        String pinCode = binding.authCodeEditText.getText().toString().trim();
        if (pinCode.equals("")) {
            Toast.makeText(this, "인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the token from the latest successful sendCode; requesting a code again replaces it.
        RestfulAdapter.getInstance().getNeedTokenApiService().putMePhoneNumber(phoneToken, pinCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any 2xx answer counts as confirmed and its body is not read.
                if (response.isSuccessful()) {
                    // The cached user is fetched again so the screens that check the phone
                    // number see it.
                    getMe();
                } else {
                    showError(response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "completeAuth failure");
                Toast.makeText(AuthPhoneNumberActivity.this, "인증에 실패하였습니다.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getMe() {
        RestfulAdapter.getInstance().getNeedTokenApiService().getMe().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();
                if (user != null) {
                    ApplicationInfoManager.getInstance().setUser(user);
                }
                // The success message and finish follow any answer; only a non-null user replaces
                // the cached one.
                Toast.makeText(AuthPhoneNumberActivity.this, "전화번호가 등록되었습니다.", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.e(TAG, "getMe failure");
                // The number is already registered here, so the screen still closes even though
                // the cached user was not refreshed.
                finish();
            }
        });
    }

    /**
     * Shows the server's message when the error body carries one.
     */
    private void showError(ResponseBody errorBody) {
        try {
            if (errorBody != null) {
                // string() consumes the body. Bodies that aren't ResponseError JSON land in the
                // catch and show no message.
                ResponseError error = new Gson().fromJson(errorBody.string(), ResponseError.class);
                if (error != null && error.getMessage() != null) {
                    Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

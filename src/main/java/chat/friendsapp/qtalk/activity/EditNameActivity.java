/*
 * One screen edits either the user's display name or their login id. The isName extra picks the
 * mode: it swaps the title, subtitle and rule texts, and it makes editName send the field under
 * "username" instead of "name" through putMe. A 204 response closes the screen, any other status
 * shows a toast for the current mode, and transport failures are only logged.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityEditNameBinding;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.EditNameActivityVM;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditNameActivity extends BaseActivity {
    private ActivityEditNameBinding binding;
    private EditNameActivityVM vm;
    /**
     * Stays false unless the intent carries isName=true. editName reads it to choose both the
     * request key and the error message.
     */
    private boolean isName = false;

    public static Intent buildIntent(Context context, String username, boolean isName) {
        Intent intent = new Intent(context, EditNameActivity.class);
        intent.putExtra("username",username);
        intent.putExtra("isName",isName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_name);
        vm = new EditNameActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // Only the true case changes anything, so a false or missing extra keeps the layout's
        // default name-mode texts.
        if(getIntent() != null&& getIntent().getBooleanExtra("isName",false)) {
            isName = getIntent().getBooleanExtra("isName",false);

            binding.editNameTitle.setText(getResources().getString(R.string.EDIT_PROFILE_ID));
            binding.editNameSubTitle.setText(getResources().getString(R.string.LOGIN_ID));
            binding.editRule.setText(getResources().getString(R.string.EDIT_PROFILE_RULE));
        }

        // Prefills the field with the current value; a null or empty value leaves the field as the
        // layout defines it.
        String username = getIntent().getStringExtra("username");
        if(username != null && !username.equals("")){
            binding.editNameField.setText(username);
        }
    }

    public void editName(){
        HashMap<String,String> map = new HashMap<>();

        // For example, with isName true and the field holding "abc", the body is
        // {"username":"abc"}; otherwise it is {"name":"abc"}.
        if(isName){
            map.put("username",binding.editNameField.getText().toString());
        }else {
            map.put("name",binding.editNameField.getText().toString());
        }

        RestfulAdapter.getInstance().getNeedTokenApiService().putMe(map).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Only 204 counts as success. Every other status, including other 2xx codes, keeps
                // the screen open and shows the mode's error toast.
                if(response.code() == 204){
                    finish();
                }else {
                    if(isName){
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.AOS_BAD_ID), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(EditNameActivity.this, getResources().getString(R.string.AOS_NAME_RULE), Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // The user sees nothing here and the screen stays open; the failure is only
                // logged.
                Log.e("EditNameAc : ", " editName failure");
            }
        });
    }
}

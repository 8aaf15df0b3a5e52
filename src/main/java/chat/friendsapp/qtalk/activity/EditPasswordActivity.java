/*
 * Changes the signed-in user's password. editPassword checks the three fields locally first, then
 * sends oldPassword and password through putMe. The server's status code decides the outcome: 204
 * shows a toast and closes the screen, and 400 reports a wrong current password. showDialog is the
 * single-button alert used for both the local checks and the server's 400 message.
 */
package chat.friendsapp.qtalk.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityEditPasswordBinding;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.EditPasswordActivityVM;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPasswordActivity extends BaseActivity {
    private ActivityEditPasswordBinding binding;
    private EditPasswordActivityVM vm;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, EditPasswordActivity.class);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password);
        vm = new EditPasswordActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();
    }

    public void editPassword(){
        String currentPassword = binding.currentPassword.getText().toString();
        String newPassword = binding.newPassword.getText().toString();
        String confirmNewPassword = binding.confirmNewPassword.getText().toString();
        // The match check runs first, so "abc" against "abd" reports a mismatch rather than the
        // length rule.
        if(!newPassword.equals(confirmNewPassword)){
            showDialog(getResources().getString(R.string.AOS_NOT_MATCHING_PASSWORD));
            return;
        }

        // Both the current and the new password need at least 8 characters; "abcd1234" passes and
        // "abc1234" fails. The confirm field already equals the new one at this point, so it is
        // not checked again.
        if(currentPassword.length() < 8 || newPassword.length() < 8){
            showDialog(getResources().getString(R.string.AOS_PASSWORD_RULE));
            return;
        }

        HashMap<String,String> map = new HashMap<>();
        map.put("oldPassword",currentPassword);
        map.put("password",newPassword);
        RestfulAdapter.getInstance().getNeedTokenApiService().putMe(map).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Statuses other than 204 and 400 produce no message and leave the screen as it
                // is.
                if(response.code() == 204){
                    Toast.makeText(EditPasswordActivity.this, getResources().getString(R.string.AOS_COMPLETE_EDIT_PASSWORD),Toast.LENGTH_SHORT).show();
                    finish();
                }else if(response.code() == 400){
                    showDialog(getResources().getString(R.string.AOS_NOT_MATCHING_OLD_PASSWORD));
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Network failures are only logged and give the user no feedback.
                Log.e("EditPasswordAc : ", " editPassword failure");
            }
        });
    }

    /**
     * Builds the alert on every call, with a single confirm button that just dismisses it.
     */
    public void showDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton(getResources().getString(R.string.CHATLIST_CONFIRM), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setMessage(message);
        builder.show();
    }
}

/*
 * Shows the details of one room ad. buildIntent stores a RoomAd under the "roomAd" extra, and
 * onCreate reads it back and binds it into the layout through a DetailAdActivityVM set as the vm
 * variable.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityDetailAdBinding;
import chat.friendsapp.qtalk.model.RoomAd;
import chat.friendsapp.qtalk.vms.DetailAdActivityVM;

public class DetailAdActivity extends BaseActivity {

    private ActivityDetailAdBinding binding;
    private DetailAdActivityVM vm;
    private RoomAd roomAd;

    public static Intent buildIntent(Context context, RoomAd roomAd) {
        Intent intent = new Intent(context, DetailAdActivity.class);
        // The key "roomAd" must match the one read in onCreate.
        intent.putExtra("roomAd", roomAd);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_ad);
        // This is null when the activity is started without the extra, for example when it is not
        // launched through buildIntent.
        roomAd = (RoomAd) getIntent().getSerializableExtra("roomAd");
        if (roomAd == null){
            Toast.makeText(this, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show();
            finish();
        }
        vm = new DetailAdActivityVM(this, savedInstanceState, roomAd);
        binding.setVariable(BR.vm, vm);
        // Applies the vm to the views now instead of on the next frame.
        binding.executePendingBindings();
    }
}

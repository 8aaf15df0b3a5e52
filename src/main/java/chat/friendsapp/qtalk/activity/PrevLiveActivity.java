/*
 * Opens a live preview for a room passed in the intent, showing local video through a RemonCast
 * instance. buildIntent stores the room under the "room" key that onCreate reads back. onCreate
 * binds a PrevLiveActivityVM for that room, then builds the cast with the application's service id
 * and key and attaches it to the layout's remoteVideoView. Local video starts only once the cast's
 * init callback fires, and onDestroy closes the cast.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.BaseApplication;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityPrevLiveBinding;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.vms.PrevLiveActivityVM;

import com.draroria.sdk.RemonCast;

/**
 * 방의 미리보기 화면을 구성하는 액티비티 입니다.
 */
public class PrevLiveActivity extends BaseActivity {
    private Rooms room;
    private PrevLiveActivityVM vm;
    private ActivityPrevLiveBinding binding;
    private RemonCast cast;

    /**
     * 미리보기 화면을 여는 intent 생성
     * @param context 어떤 context 에서 넘어왔는지.
     * @param room  대상이 되는 룸
     * @return 인텐트
     */
    public static Intent buildIntent(Context context, Rooms room) {
        Intent intent = new Intent(context, PrevLiveActivity.class);
        // The room goes in as a Serializable extra, matching the getSerializableExtra call in
        // onCreate.
        intent.putExtra("room", room);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prev_live);
        room = (Rooms) getIntent().getSerializableExtra("room");

        // 방에 대한 정보가 없기에 예외처리를 합니다.
        if (room == null) {
            Toast.makeText(this, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show();
            finish();
        }

        vm = new PrevLiveActivityVM(this, savedInstanceState, room);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // The cast is built after the layout is inflated, so binding.remoteVideoView already
        // exists to serve as the cast's local view.
        cast = RemonCast.builder().context(this).serviceId(BaseApplication.getInstance().getZZTALK_LIVE_SERVICE_ID()).key(BaseApplication.getInstance().getZZTALK_LIVE_KEY()).localView(binding.remoteVideoView).build();
        cast.onInit(() -> {
            cast.showLocalVideo();
        });


    }

    @Override
    protected void onDestroy() {
        // cast stays null if onCreate never reached the builder, so close is guarded.
        if (cast != null) {
            cast.close();
        }
        super.onDestroy();
    }
}

/*
 * Shows the chat messages handed over in the intent, or an empty state when there are none.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityImageBinding;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.vms.ImageActivityVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageActivity extends BaseActivity {

    private ActivityImageBinding binding;
    private ImageActivityVM vm;
    private List<Message> messages;

    public static Intent buildIntent(Context context, List<Message> messages) {
        Intent intent = new Intent(context, ImageActivity.class);
        // The list is cast to Serializable, so callers must pass a serializable list such as
        // ArrayList. Any other list type fails the cast.
        intent.putExtra("messages", (Serializable) messages);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_image);
        vm = new ImageActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // A missing or empty extra switches the view model to its empty state. Otherwise the
        // messages are copied into a BaseModel list and handed over with the empty flag cleared.
        // That copy compiles only because Message is a BaseModel subtype.
        if (getIntent().getSerializableExtra("messages") != null
                && ((List<Message>)getIntent().getSerializableExtra("messages")).size() != 0) {

            List<chat.friendsapp.qtalk.model.BaseModel> msg = new ArrayList<>();
            msg.addAll((List<Message>)getIntent().getSerializableExtra("messages"));
            vm.setEmpty(false);
            vm.setData(msg);
        } else {
            vm.setEmpty(true);
        }
    }
}

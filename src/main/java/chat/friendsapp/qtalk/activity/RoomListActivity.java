/*
 * Shows a list of messages handed over through the launching intent. buildIntent stores the list
 * as a serializable extra under "messages". onCreate binds a RoomListActivityVM to the layout,
 * reads that extra back, and either marks the view model empty or gives it the messages framed by
 * spacer items.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivityRoomListBinding;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.SpaceItem;
import chat.friendsapp.qtalk.vms.RoomListActivityVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RoomListActivity extends BaseActivity {

	RoomListActivityVM vm;
	ActivityRoomListBinding binding;

	/**
	 * The cast to Serializable needs a list implementation that is itself serializable, such as
	 * ArrayList; any other list throws ClassCastException here.
	 */
	public static Intent buildIntent(Context context, List<Message> messages) {
		Intent intent = new Intent(context, RoomListActivity.class);
		intent.putExtra("messages",
				(Serializable) messages);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_room_list);
		vm = new RoomListActivityVM(this, savedInstanceState);
		binding.setVariable(BR.vm, vm);
		binding.executePendingBindings();

		// A missing extra and an empty list both take the empty branch, so no data is set on the
		// view model.
		if (getIntent().getSerializableExtra("messages") == null ||
				((List<Message>)getIntent().getSerializableExtra("messages")).size() == 0) {
			vm.setEmpty(true);
		} else {
			// A SpaceItem goes before and after the messages, so three messages become a five-item
			// list.
			List<BaseModel> models = new ArrayList<>();
			models.add(new SpaceItem());
			models.addAll((List<Message>)getIntent().getSerializableExtra("messages"));
			models.add(new SpaceItem());

			vm.setEmpty(false);
			vm.setData(models);
		}
	}
}

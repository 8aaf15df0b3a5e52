/*
 * Shows the full results of one search, either users or chat rooms, chosen by the "Type" extra.
 * buildIntent packs that flag and the keyword. onCreate sets the title and keyword on
 * SearchDetailVM, shows a progress dialog and starts one request. Its callback fills dummys, sets
 * the matching empty flag and dismisses the dialog.
 */
package chat.friendsapp.qtalk.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivitySearchDetailBinding;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.SearchDetailVM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchDetail extends BaseActivity {

	SearchDetailVM vm;

	ActivitySearchDetailBinding binding;

	/**
	 * Holds every result of the single request, with no six-item cap and no title rows.
	 */
	private List<BaseModel> dummys;
	private List<BaseModel> dummys2;

	private Call<List<Rooms>> getRooms;

	private ProgressDialog dialog;

	private Call<List<User>> getUser;

	private boolean userSearching = false;
	private boolean roomSearching = false;

	public static Intent buildIntent(Context context, boolean isUser, String keyword) {
		Intent intent = new Intent(context, SearchDetail.class);
		intent.putExtra("Type", isUser);
		intent.putExtra("Keyword", keyword);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_search_detail);
		vm = new SearchDetailVM(this, savedInstanceState);
		binding.setVariable(BR.vm, vm);
		binding.executePendingBindings();

		// A missing "Type" extra defaults to false, which selects the room search.
		boolean isUser = getIntent().getBooleanExtra("Type", false);
		String keyword = getIntent().getStringExtra("Keyword");

		dialog = new ProgressDialog(this);
		dialog.setMessage("검색 중입니다.");

		dummys = new ArrayList<>();

		if(isUser) {
			vm.setTitle("사용자 검색 결과");
			vm.setKeyword(keyword);

			dialog.show();
			// Uses the same user lookup as SearchActivity, so both screens query users the same
			// way.
			getUser = RestfulAdapter.getInstance().getNeedTokenApiService().getUserForUsername2(keyword);
			getUser.enqueue(new Callback<List<User>>() {
				@Override
				public void onResponse(Call<List<User>> call, Response<List<User>> response) {
					List<User> users = response.body();

					// A null or empty body only sets the user empty flag; unlike the room branch,
					// no list is set on the view model.
					if(users != null && users.size() != 0) {
						dummys.addAll(users);
						vm.setUserEmpty(false);
						vm.setData(dummys);
					} else {
						vm.setUserEmpty(true);
					}
					userSearching = false;
					dialog.dismiss();
				}

				// Any failure sets the empty flag and closes the dialog, leaving the list unset.
				@Override
				public void onFailure(Call<List<User>> call, Throwable t) {
					userSearching = false;
					vm.setUserEmpty(true);
					dialog.dismiss();
				}
			});
		} else {
			vm.setTitle("채팅방 검색 결과");
			vm.setKeyword(keyword);
			dialog.show();
			// Rooms are matched on their "name" field against the keyword.
			getRooms = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForName("name", keyword);
			getRooms.enqueue(new Callback<List<Rooms>>() {
				@Override
				public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
					List<Rooms> rooms = response.body();
					if(rooms != null && rooms.size() != 0) {
						dummys.addAll(rooms);
						vm.setRoomEmpty(false);
						vm.setData(dummys);
					} else {
						vm.setRoomEmpty(true);
						// The empty list is still set, so the bound list receives data even when
						// nothing matched.
						vm.setData(dummys);
					}
					roomSearching = false;
					dialog.dismiss();
				}

				// A failure sets the room empty flag and closes the dialog without setting data.
				@Override
				public void onFailure(Call<List<Rooms>> call, Throwable t) {
					roomSearching = false;
					vm.setRoomEmpty(true);
					dialog.dismiss();
				}
			});
		}
	}
}

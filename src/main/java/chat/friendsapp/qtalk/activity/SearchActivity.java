/*
 * Searches users and chat rooms for the text in the search field and shows both result groups in
 * one list. startSearch hides the keyboard and calls callSearch, which starts the user request.
 * That callback then starts the room request through callRoom, so the two requests run one after
 * the other and share the dummys list and the progress dialog. Editing the field cancels pending
 * requests. The detail methods open SearchDetail for the full results of the last keyword.
 */
package chat.friendsapp.qtalk.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivitySearchBinding;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.TitleData;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.SearchActivityVM;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends BaseActivity {

	private ActivitySearchBinding binding;

	private SearchActivityVM vm;

	/**
	 * Items shown in the list, replaced at the start of each search; the user callback adds its
	 * section first and callRoom appends the room section.
	 */
	private List<BaseModel> dummys;
	private List<BaseModel> dummys2;

	/**
	 * Last searched text, passed on to SearchDetail by the detail methods.
	 */
	String keyword;

	/**
	 * Kept in fields so the text watcher can cancel the requests of a running search.
	 */
	private Call<List<Rooms>> getRooms;

	private ProgressDialog dialog;

	private Call<List<User>> getUser;

	private boolean userSearching = false;
	private boolean roomSearching = false;

	private EditText search;

	public static Intent buildIntent(Context context, boolean isArchive) {
		Intent intent = new Intent(context, SearchActivity.class);
		intent.putExtra("isArchive", isArchive);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
		vm = new SearchActivityVM(this, savedInstanceState);
		binding.setVariable(BR.vm, vm);
		binding.executePendingBindings();

		dummys = new ArrayList<>();
		dummys2 = new ArrayList<>();

		search = binding.searchInput;

		search.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Clearing the field empties the list and leaves typing mode. The cancel runs only
				// once both call fields hold a call, which for the first search means after the
				// user response has started the room request.
				if(vm != null) {
					if(s.length() == 0) {
						vm.setData(new ArrayList<>());
						vm.setTyping(false);
					} else {
						vm.setTyping(true);
						if(getUser != null && getRooms != null) {
							getUser.cancel();
							getRooms.cancel();
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// The dialog is created here because callSearch shows it and the callbacks dismiss it.
		vm.setLoading(false);
		dialog = new ProgressDialog(this);
		dialog.setMessage("검색 중입니다.");
	}

	/**
	 * Second stage of a search, called from the user callback; it appends rooms after the user
	 * section already in dummys, publishes the list and dismisses the dialog that callSearch
	 * showed.
	 */
	void callRoom(final String keyword) {
		this.keyword = keyword;
		getRooms = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForName("name", keyword);
		getRooms.enqueue(new Callback<List<Rooms>>() {
			@Override
			public void onResponse(Call<List<Rooms>> call, Response<List<Rooms>> response) {
				List<Rooms> rooms = response.body();
				if(rooms != null && rooms.size() != 0) {
					Log.d("dev_log", "room count >" + rooms.size());
					dummys.add(new TitleData(getResources().getString(R.string.SEARCH_CHAT)));

					// Fewer than seven rooms are added in full, otherwise only the first six; for
					// example, ten rooms give a title plus six entries.
					if(rooms.size() < 7) {
						dummys.addAll(rooms);
					} else {
						dummys.add(rooms.get(0));
						dummys.add(rooms.get(1));
						dummys.add(rooms.get(2));
						dummys.add(rooms.get(3));
						dummys.add(rooms.get(4));
						dummys.add(rooms.get(5));
					}

					vm.setRoomEmpty(false);
					vm.setData(dummys);
				} else {
					// The list is still set here, so user results already in dummys are shown when
					// no room matches.
					vm.setRoomEmpty(true);
					vm.setData(dummys);
					Log.d("dev_log", "room data empty");
				}
				roomSearching = false;
				dialog.dismiss();
				if(vm.isEmpty()) {
					Log.d("dev_log","empty true");
					vm.setEmpty(true);
				}
			}

			@Override
			public void onFailure(Call<List<Rooms>> call, Throwable t) {
				roomSearching = false;
				// A cancelled call, caused by editing the field, only closes the dialog and leaves
				// the list unchanged.
				if(call.isCanceled()) {
					dialog.dismiss();
					return;
				}
				Log.d("dev_log","fail,,,,room");
				vm.setRoomEmpty(true);
				vm.setData(dummys);
				dialog.dismiss();
				if(vm.isEmpty()) {
					vm.setEmpty(true);
				}
				// The empty flag is also set when neither section added any item.
				if(dummys.size() == 0) {
					vm.setEmpty(true);
				}
			}
		});
	}

	/**
	 * A missing binding or blank field resets the list and sends no request. Otherwise new lists
	 * drop the previous results before the new requests fill them.
	 */
	private void callSearch() {
		if(binding == null || binding.searchInput.getText() == null || binding.searchInput.getText().toString().equals("")) {
			dummys = new ArrayList<>();
			if(vm != null) {
				vm.setData(dummys);
			}
			return;
		}
		dummys = new ArrayList<>();
		dummys2 = new ArrayList<>();

		// Captured as final so the callbacks can pass the same keyword on to callRoom.
		final String keyword = binding.searchInput.getText().toString();
		this.keyword = keyword;
		Log.d("dev_log","key word>" + keyword);
		userSearching = true;
		roomSearching = true;

		dialog.show();

		getUser = RestfulAdapter.getInstance().getNeedTokenApiService().getUserForUsername2(keyword);
		getUser.enqueue(new Callback<List<User>>() {
			@Override
			public void onResponse(Call<List<User>> call, Response<List<User>> response) {
				List<User> users = response.body();

				if(users != null && users.size() != 0) {
					Log.d("dev_log", "user count >" + users.size());
					// Index 0 keeps the user title at the head of the list, ahead of the room
					// section that callRoom appends later.
					dummys.add(0, new TitleData(getResources().getString(R.string.SEARCH_USER)));
					// Same cap as the room section: at most six users follow the title.
					if(users.size() < 7) {
						dummys.addAll(users);
					} else {
						dummys.add(users.get(0));
						dummys.add(users.get(1));
						dummys.add(users.get(2));
						dummys.add(users.get(3));
						dummys.add(users.get(4));
						dummys.add(users.get(5));
					}
					vm.setUserEmpty(false);
				} else {
					vm.setUserEmpty(true);
					Log.d("dev_log","user data empty");
				}
				userSearching = false;
				// The room request starts only after the user response, so the dialog stays up
				// until rooms are done.
				callRoom(keyword);
			}

			@Override
			public void onFailure(Call<List<User>> call, Throwable t) {
				userSearching = false;
				// A cancel ends the whole search here: the dialog closes and no room request is
				// made.
				if(call.isCanceled()) {
					dialog.dismiss();
					return;
				}
				vm.setUserEmpty(true);
				Log.d("dev_log","fail,,,,user");
				// The room search still runs after a failure other than a cancel, so the dialog gets dismissed.
				callRoom(keyword);
			}
		});
	}

	/**
	 * Setting empty text fires the text watcher, which empties the list and turns typing off.
	 */
	public void clearText() {
	    if (search != null) {
            search.setText("");
        }
    }

	/**
	 * Opens SearchDetail in user mode for the last searched keyword, which is null before any
	 * search.
	 */
	public void callDetail_user() {
		startActivity(SearchDetail.buildIntent(this, true, keyword));
		Log.d("dev_log","call detail user called");
	}

	public void callDetail_room() {
		startActivity(SearchDetail.buildIntent(this, false, keyword));
		Log.d("dev_log","call detail room called");
	}

	/**
	 * Hides the soft keyboard using the search field's window token, then runs callSearch.
	 */
	public void startSearch() {
		InputMethodManager imm = (InputMethodManager)getSystemService(this.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
		callSearch();
	}
}

/*
 * Backs a home-screen ad item. It shows the ad image, and on tap it looks up the room given by the
 * ad's url field and opens it in ChatActivity. The lookup is asynchronous, and the chat screen
 * opens only after the server returns a room with both an id and a name.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.model.Ad;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.HomeViewData;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.vms.FragmentVM;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainAdItemVM extends FragmentVM {

	private Ad data;

	public MainAdItemVM(Fragment fragment, @Nullable Bundle savedInstanceState, BaseModel model) {
		super(fragment, savedInstanceState);
		// The model must be a HomeViewData; any other BaseModel subtype makes this cast throw.
		this.data = ((HomeViewData)model).getAd();
	}

	@Bindable
	public String getImage() {
		// Drops the first and last character of the stored image string, e.g. [abc] gives abc, so
		// the string needs at least two characters.
		return this.data.getImage().substring(1, this.data.getImage().length() - 1);
	}

	public void goToAdRoom(View v) {
		ApplicationInfoManager.getInstance().getAppSetting();
		// The room id is cut from the url the same way, one character off each end.
		String adid = this.data.getUrl().substring(1, this.data.getUrl().length() - 1);

		Log.d("dev_check", "adid=" + adid);

		Call<Rooms> call = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(adid);
		call.enqueue(new Callback<Rooms>() {
			@Override
			public void onResponse(Call<Rooms> call, Response<Rooms> response) {
				Rooms room = response.body();
				if (room != null && room.getId() != null && room.getName() != null) {
                    // The current user's root room name is passed on as the path, or an empty
                    // string when the user has no root room.
                    String path = "";
                    if(ApplicationInfoManager.getInstance().getUser().getRootRoom() != null) {
                        path = ApplicationInfoManager.getInstance().getUser().getRootRoom().getName();
                    }

					// This runs in the network callback, so the fragment may already be detached;
					// a late result is then ignored.
					FragmentActivity activity = getFragment().getActivity();
					if (activity == null) {
						return;
					}
					activity.startActivity(ChatActivity.buildIntent(activity, room.getId(), room, path));
				}
			}

			@Override
			public void onFailure(Call<Rooms> call, Throwable t) {

			}
		});
	}
}

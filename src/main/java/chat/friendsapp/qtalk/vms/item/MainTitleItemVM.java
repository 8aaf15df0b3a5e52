/*
 * Backs a home-screen section header: it exposes the section title and whether the all-view link
 * shows, and showAll opens ListViewActivity for the section's sub type.
 */
package chat.friendsapp.qtalk.vms.item;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.ListViewActivity;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.HomeViewData;
import chat.friendsapp.qtalk.vms.FragmentVM;

public class MainTitleItemVM extends FragmentVM {

	private HomeViewData data;

	public MainTitleItemVM(Fragment fragment, @Nullable Bundle savedInstanceState, BaseModel model) {
		super(fragment, savedInstanceState);
		this.data = (HomeViewData)model;
	}

	@Bindable
	public String getTitle() {
		return this.data.getTitle();
	}

	@Bindable
	public boolean isAllView() {
		return this.data.isAllView();
	}

	public void showAll(View view) {
		// Only the sub types tag, verify and recommend open a list, each with its own title and
		// that same string as list type; any other value does nothing, and a null sub type makes
		// equals throw.
		if (this.data.getSubType().equals("tag")) {
			// The tag list title is the localized find-room text with a leading #.
			String title = "#" + getFragment().getResources().getString(R.string.MAIN_HOME_FIND_ROOM);
			getFragment().getActivity().startActivity(ListViewActivity.buildIntent(getContext(), title, "tag"));
		} else if (this.data.getSubType().equals("verify")) {
			String title = getFragment().getResources().getString(R.string.MAIN_HOME_HOT_ISSUE);
			getFragment().getActivity().startActivity(ListViewActivity.buildIntent(getContext(), title, "verify"));
		}
        else if (this.data.getSubType().equals("recommend")) {
            String title = "광고주 추천방";
            getFragment().getActivity().startActivity(ListViewActivity.buildIntent(getContext(), title, "recommend"));
        }
	}

}

/*
 * Backs the home screen: one adapter shows a mixed list of HomeViewData rows, choosing both the
 * layout and the item view model from the row's type string. The profile getters read
 * ApplicationInfoManager's current user on each call, so bound views change only when a binding
 * re-reads them, and refreshData triggers that for name, email, avatar and the Bithao flag. Click
 * handlers open the profile, room-creation, search and Bithao authentication screens, or pass the
 * mail resend to MainHomeFragment.
 */
package chat.friendsapp.qtalk.vms;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.AddRoomActivity;
import chat.friendsapp.qtalk.activity.AuthActivity;
import chat.friendsapp.qtalk.activity.ProfileActivity;
import chat.friendsapp.qtalk.activity.SearchActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.fragment.MainHomeFragment;
import chat.friendsapp.qtalk.model.BaseModel;
import chat.friendsapp.qtalk.model.HomeViewData;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.vms.item.ChatItemListVM;
import chat.friendsapp.qtalk.vms.item.ExternalLinksLayoutItemVM;
import chat.friendsapp.qtalk.vms.item.MainAdItemVM;
import chat.friendsapp.qtalk.vms.item.MainTitleItemVM;
import chat.friendsapp.qtalk.vms.item.TagsLayoutItemVM;

import java.util.List;
import java.util.Objects;

public class MainHomeFragmentVM extends FragmentVM {

    private BindingRecyclerViewAdapter<BaseModel> adapter;


    public MainHomeFragmentVM(Fragment fragment, @Nullable Bundle savedInstanceState) {
        super(fragment, savedInstanceState);
        adapter = new BindingRecyclerViewAdapter<BaseModel>() {
            @Override
            protected int selectViewLayoutType(BaseModel item) {
                // Any type other than the four listed falls to the tags layout; a null type throws
                // NullPointerException, as a switch on a null String does.
                switch (((HomeViewData) item).getType()) {
                    case "external_links":
                        return R.layout.item_external_links_layout;
                    case "ad":
                        return R.layout.item_main_ad;
                    case "room":
                        return R.layout.item_chat_list;
                    case "title":
                        return R.layout.item_main_title;
                    default:
                        return R.layout.item_tags_layout;
                }
            }

            @Override
            protected void bindVariables(ViewDataBinding binding, BaseModel item) {
                // Must match selectViewLayoutType case for case so each layout gets the view model
                // it expects; e.g. type "ad" picks item_main_ad and MainAdItemVM, and an unknown
                // type gets the tags layout and TagsLayoutItemVM.
                switch (((HomeViewData) item).getType()) {
                    case "external_links":
                        binding.setVariable(BR.vm, new ExternalLinksLayoutItemVM(getFragment(), savedInstanceState, item));
                        break;
                    case "ad":
                        binding.setVariable(BR.vm, new MainAdItemVM(getFragment(), savedInstanceState, item));
                        break;
                    case "room":
                        // Room rows get the context, not the fragment, unlike the other row types.
                        binding.setVariable(BR.vm, new ChatItemListVM(getContext(), savedInstanceState, item));
                        break;
                    case "title":
                        binding.setVariable(BR.vm, new MainTitleItemVM(getFragment(), savedInstanceState, item));
                        break;
                    default:
                        binding.setVariable(BR.vm, new TagsLayoutItemVM(getFragment(), savedInstanceState, item));
                        break;
                }
            }
        };
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getFragment().getContext(), RecyclerView.VERTICAL, false);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setData(List<BaseModel> roomsList) {
        if (adapter != null) {
            // Replaces the list through the range-changed path, on the caller's thread.
            adapter.setDataNotifyItemRangeChanged(roomsList);
        }
    }


    public void editProfile(View view) {
        getFragment().getActivity().startActivity(ProfileActivity.buildIntent(getContext()));
    }

    public void addRoom(View view) {
        // Same gate as the chat list: a signed-in user with a root room, otherwise a toast.
        if (ApplicationInfoManager.getInstance().getUser() != null && ApplicationInfoManager.getInstance().getUser().getRootRoom() != null) {
            getFragment().getActivity().startActivity(AddRoomActivity.buildIntent(getContext(), true, ""));
        } else {
            Toast.makeText(context, getFragment().getResources().getString(R.string.CHATLIST_ADD_ROOM_RULE), Toast.LENGTH_SHORT).show();
        }
    }

    @Bindable
    public String getAvatar() {
        User user = ApplicationInfoManager.getInstance().getUser();

        // Null and empty both come back as "", so the layout sees a single empty value.
        if (user != null && user.getImage() != null && !user.getImage().equals("")) {
            return user.getImage();
        }
        return "";
    }

    @Bindable
    public String getName() {
        User user = ApplicationInfoManager.getInstance().getUser();

        if (user != null && user.getName() != null && !user.getName().equals("")) {
            return user.getName();
        }
        return "";
    }

    @Bindable
    public String getEmail() {
        User user = ApplicationInfoManager.getInstance().getUser();

        if (user != null && user.getEmail() != null && !user.getEmail().equals("")) {
            return user.getEmail();
        }
        return "";
    }


    @Bindable
    public String getInfluence() {
        User user = ApplicationInfoManager.getInstance().getUser();

        if (user != null && user.getInfluence() != null) {
            // Fills the room-count and member-count templates separately and joins them with "  |
            // "; with no user or influence data the result is empty.
            return String.format(getFragment().getResources().getString(R.string.MAIN_HOME_ROOM), user.getInfluence().getRoomCount()) + "  |  " + String.format(getFragment().getResources().getString(R.string.MAIN_HOME_USER), user.getInfluence().getMemberCount());
        }
        return "";
    }


    public void refreshData(){
        // refresh the profile bindings
        notifyPropertyChanged(BR.name);
        // Call after the current user changes; only these four bindings are re-read here.
        notifyPropertyChanged(BR.email);
        notifyPropertyChanged(BR.avatar);
        notifyPropertyChanged(BR.bithaoVerify);
    }
    public void search(View view) {
        // requireNonNull makes a fragment with no activity fail at once with NullPointerException.
        Objects.requireNonNull(getFragment().getActivity()).startActivity(SearchActivity.buildIntent(getContext(), false));
    }



    @Bindable
    public String getEmailNotice() {
        User user = ApplicationInfoManager.getInstance().getUser();

        if (user != null && user.getEmail() != null && !user.getEmail().equals("")) {
            // Fills the unverified-mail template with the user's address; empty when no address is
            // set.
            return String.format(getFragment().getResources().getString(R.string.MAIN_HOME_NOT_AUTH_MAIL), user.getEmail());
        }
        return "";
    }

    @Bindable
    public boolean isEmailVerify() {
        User user = ApplicationInfoManager.getInstance().getUser();
        if (user != null) {
            return user.getEmailVerified();
        } else {
            return false;
        }
    }

    @Bindable
    public boolean isBithaoVerify() {
        User user = ApplicationInfoManager.getInstance().getUser();
        // Counts as verified once the user has a non-empty Bithao username; nothing else is
        // checked.
        if (user != null && user.getBithaoUsername() != null && !user.getBithaoUsername().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public void goBithaoAuth(View view) {
        getContext().startActivity(AuthActivity.buildIntent(getContext()));
    }

    public void resendAuthMail(View view) {
        ((MainHomeFragment) getFragment()).resendAuthMail();
    }


    @Bindable
    public boolean isCreatedPermission() {
        // Constant true, whatever the user state.
        return true;
    }

}

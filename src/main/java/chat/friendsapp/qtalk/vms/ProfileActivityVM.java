/*
 * Backs the signed-in user's profile screen: bindable user details and buttons that open edit,
 * auth, guide and feedback screens. The user is null until setUser, which stores it and calls
 * refreshData so every bound field is re-read. Until then, the getters that read user fall back to
 * empty text, "0" or false. Picking a new avatar goes through a bottom sheet, shown directly when
 * camera and storage permissions are held and otherwise after TedPermission grants them.
 */
package chat.friendsapp.qtalk.vms;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.AuthActivity;
import chat.friendsapp.qtalk.activity.AuthPhoneNumberActivity;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.EditNameActivity;
import chat.friendsapp.qtalk.activity.EditPasswordActivity;
import chat.friendsapp.qtalk.activity.FeedbackActivity;
import chat.friendsapp.qtalk.activity.GuideActivity;
import chat.friendsapp.qtalk.activity.ProfileActivity;
import chat.friendsapp.qtalk.activity.StyledViewActivity;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.model.User;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

public class ProfileActivityVM extends ActivityVM {
    private User user;
    /**
     * Built in the constructor and rebuilt on demand if null, so show is never called on a null
     * sheet.
     */
    private BottomSheetDialog bottomSheetDialog;

    public ProfileActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        initBottomSheet();
    }

    private void initBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // Each option dismisses the sheet before handing off to ProfileActivity: the first to
        // pickImage, the second to pickFileForFileManager.
        bottomSheetDialog.getFirstItem().setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            ((ProfileActivity) getActivity()).pickImage();
        });
        bottomSheetDialog.getSecondItem().setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            ((ProfileActivity) getActivity()).pickFileForFileManager();
        });
    }

    public void getImage(View v) {
        // All three permissions must be non-denied to skip the request; if any one is denied, all
        // three are requested together.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            if (bottomSheetDialog != null)
                bottomSheetDialog.show();
            else {
                initBottomSheet();
                bottomSheetDialog.show();
            }
        } else {
            permissionCheck();
        }
    }

    private void permissionCheck() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (bottomSheetDialog != null)
                    bottomSheetDialog.show();
                else {
                    initBottomSheet();
                    bottomSheetDialog.show();
                }
            }

            // A denial does nothing here beyond the denied message set on the request below.
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        };

        TedPermission.with(getActivity())
                .setPermissionListener(permissionlistener)
                .setDeniedMessage(getActivity().getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .check();
    }

    public void back(View v) {
        getActivity().finish();
    }

    /**
     * Reads user directly, so this does nothing until setUser has supplied a user.
     */
    public void editName(View v) {
        if (user == null) return;
        getActivity().startActivity(EditNameActivity.buildIntent(getContext(), user.getName(), false));
    }

    /**
     * Like editName, this does nothing until user is set.
     */
    public void editUsername(View v) {
        if (user == null) return;
        // Passes true where editName passes false, and the username instead of the name.
        getActivity().startActivity(EditNameActivity.buildIntent(getContext(), user.getUsername(), true));
    }

    public void editPassword(View v) {
        getActivity().startActivity(EditPasswordActivity.buildIntent(getContext()));
    }

    public void showAvatar(View v) {

        if (user != null && user.getImage() != null && (!user.getImage().equals(""))) {
            // Uses "owner" mode, where the member screen uses "normal".
            getActivity().startActivity(StyledViewActivity.buildIntent(getActivity(), user.getImage(), user.getId(), "owner"));
        }
    }

    public void logout(View v) {
        ((ProfileActivity) getActivity()).beforeLogout();
    }

    @Bindable
    public String getAvatar() {
        return user != null && user.getImage() != null && !user.getImage().equals("") ? user.getImage() : "";
    }

    @Bindable
    public String getName() {
        return user != null && user.getName() != null && !user.getName().equals("") ? user.getName() : "";
    }
    @Bindable
    public String getEmail() {
        return user != null && user.getEmail() != null && !user.getEmail().equals("") ? user.getEmail() : "";
    }

    /**
     * Lists the bindable ids that read user; a new getter that depends on user needs its id added
     * here, or it stays stale after setUser.
     */
    public void refreshData() {


        notifyPropertyChanged(BR.name);
        notifyPropertyChanged(BR.email);
        notifyPropertyChanged(BR.avatar);
        notifyPropertyChanged(BR.username);
        notifyPropertyChanged(BR.alreadyAuth);
        notifyPropertyChanged(BR.roomInfluence);
        notifyPropertyChanged(BR.userInfluence);
        notifyPropertyChanged(BR.authPhoneNumber);
        notifyPropertyChanged(BR.phoneNumber);
    }



    public void setUser(User u) {
        this.user = u;
        refreshData();
    }

    @Bindable
    public boolean isAuthPhoneNumber() {
        // True for any non-null phone number, including an empty one.
        return user!= null && user.getPhoneNumber() != null ? true : false;
    }

    @Bindable
    public String getPhoneNumber() {
        return user!= null && user.getPhoneNumber() != null ? user.getPhoneNumber() : "";
    }

    @Bindable
    public String getUsername() {
        return user!= null && user.getUsername() != null && !user.getUsername().equals("")? user.getUsername() :  "";
    }

    @Bindable
    public String getRoomInfluence(){
        // The raw count as text, or "0" when there is no user or influence.
        return user != null && user.getInfluence() != null ?  "" + user.getInfluence().getRoomCount() :   "0";
    }
    @Bindable
    public String getUserInfluence(){
        return user != null && user.getInfluence() != null ?   "" + user.getInfluence().getMemberCount() :"0";
    }

    public void goAuth(View v){
        getActivity().startActivity(AuthActivity.buildIntent(getActivity()));
    }

    @Bindable
    public boolean isAlreadyAuth() {
        // Counts as authenticated only when getBithaoUsername returns a non-empty value.
        return user != null && (user.getBithaoUsername() != null && !user.getBithaoUsername().equals("")) ;
    }

    public void showGuide(View v){
        getActivity().startActivity(GuideActivity.buildIntent(getContext()));
    }
    public void feedback(View v){
        getActivity().startActivity(FeedbackActivity.buildIntent(getContext()));
    }
    public void editPhoneNumber(View v){
        getActivity().startActivity(AuthPhoneNumberActivity.buildIntent(getContext()));
    }
}

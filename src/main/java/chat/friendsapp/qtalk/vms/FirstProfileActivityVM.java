/*
 * Supports the first profile-setup screen by exposing a keyboard-visibility flag and the chosen
 * profile image to data binding, and by running image picking. getImage checks camera and storage
 * permissions and requests them through TedPermission when needed. It then shows a bottom sheet
 * whose items close it and call the host's image or file-manager picker. The host reports the
 * result through setImageUrl, which refreshes the image binding, and goToMain passes control back
 * to the host.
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
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.FirstProfileActivity;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

public class FirstProfileActivityVM extends ActivityVM {
    private boolean isShowKeyboard = false;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Starts empty rather than null, so getImage returns "" until setImageUrl is called; a null
     * passed to the setter is returned as null.
     */
    private String imageUrl = "";

    public FirstProfileActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        // The sheet is built in the constructor, so it exists on the first getImage call.
        initBottomSheet();
    }

    private void initBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.getFirstItem().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                        ((FirstProfileActivity) getActivity()).pickImage();
                    }
                }
        );
        bottomSheetDialog.getSecondItem().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                        ((FirstProfileActivity) getActivity()).pickFileForFileManager();
                    }
                }
        );
    }

    @Bindable
    public boolean isShowKeyboard() {
        return isShowKeyboard;
    }

    public void setShowKeyboard(boolean showKeyboard) {
        isShowKeyboard = showKeyboard;
        notifyPropertyChanged(BR.showKeyboard);
    }

    public void getImage(View view) {
        // If any one permission is denied, all three are requested, and the sheet then appears
        // only from onPermissionGranted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            permissionCheck();
        } else {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.show();
            } else {
                initBottomSheet();
                bottomSheetDialog.show();
            }
        }
    }

    /**
     * Leaving the screen is left to the host's goToMain, and the cast requires a
     * FirstProfileActivity host.
     */
    public void goToMain(View view) {
        ((FirstProfileActivity) getActivity()).goToMain();
    }

    private void permissionCheck() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                } else {
                    initBottomSheet();
                    bottomSheetDialog.show();
                }
            }

            // Nothing runs on denial beyond the denied message TedPermission shows, so tapping
            // again repeats the request.
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }
        };

        TedPermission.with(getActivity())
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getActivity().getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .check();
    }

    /**
     * This overloads the click handler getImage(View): the no-argument form is the bindable getter
     * behind BR.image, which setImageUrl notifies.
     */
    @Bindable
    public String getImage() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.image);
    }
}

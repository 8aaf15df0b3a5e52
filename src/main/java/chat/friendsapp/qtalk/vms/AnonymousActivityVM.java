/*
 * Drives image picking for the anonymous screen. A click handler checks the camera and storage
 * permissions, requests them through TedPermission when any is missing, and then shows a bottom
 * sheet. The sheet is built in the constructor. Its two items each dismiss it and call
 * AnonymousActivity's pickImage or pickFileForFileManager, so the view model must be hosted by
 * that activity.
 */
package chat.friendsapp.qtalk.vms;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.AnonymousActivity;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

public class AnonymousActivityVM extends ActivityVM {
    private BottomSheetDialog bottomSheetDialog;

    public AnonymousActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        initBottomSheet();
    }

    /**
     * Dismissing first closes the sheet before the activity starts its picker; the casts assume
     * the hosting activity is AnonymousActivity.
     */
    private void initBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                ((AnonymousActivity) getActivity()).pickImage();
            }
        });
        bottomSheetDialog.getSecondItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                ((AnonymousActivity) getActivity()).pickFileForFileManager();
            }
        });
    }

    /**
     * All three permissions must be granted for the sheet to show at once. A single denied
     * permission routes the request through permissionCheck, and a null sheet is rebuilt before it
     * is shown.
     */
    public void getImage(View view) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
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
     * The grant callback repeats the show-or-rebuild step from getImage. The empty denial callback
     * leaves the screen unchanged, while TedPermission shows the PERMISSION_ANDROID message.
     */
    private void permissionCheck() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                } else {
                    initBottomSheet();
                    bottomSheetDialog.show();
                }
            }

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
}

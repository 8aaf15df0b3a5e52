/*
 * Backs the live stream row in a chat room's drawer. One click handler opens the replay screen for
 * the item's room; the other starts a live broadcast through the PrevLiveActivity screen, but
 * first checks eight runtime permissions and, if any is denied, asks for them through
 * TedPermission and continues only when all are granted. isOwner reads the current member from the
 * shared ApplicationInfoManager to decide whether the owner-only controls are shown.
 */
package chat.friendsapp.qtalk.vms.item;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.PrevLiveActivity;
import chat.friendsapp.qtalk.activity.ReplayLiveActivity;
import chat.friendsapp.qtalk.model.DrawerItem;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.vms.FragmentVM;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.Objects;

public class DrawerLiveItemVM extends FragmentVM {
    private DrawerItem drawerItem;

    public DrawerLiveItemVM(Fragment context, @Nullable Bundle savedInstanceState, DrawerItem data) {
        super(context, savedInstanceState);
        this.drawerItem = data;
    }

    /**
     * Does nothing when the item or its room is null; requireNonNull throws NullPointerException
     * if the fragment is no longer attached to an activity.
     */
    public void showReplay(View view) {
        if (drawerItem != null && drawerItem.getRoom() != null) {
            Objects.requireNonNull(getFragment().getActivity()).startActivity(ReplayLiveActivity.buildIntent(getContext(), drawerItem.getRoom()));
        }
    }

    public void goLive(View view) {
        // If any of the eight is missing, all eight are
        // requested together.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.INTERNET) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_DENIED) {
            // When every permission is already granted the request is skipped and the live screen
            // opens at once.
            livePermissionCheck();
        } else {
            goLive();
        }
    }

    /**
     * Shared end point of both paths, the direct one and the grant callback; it opens
     * PrevLiveActivity only when the item has an object room.
     */
    public void goLive() {

        if (drawerItem != null && drawerItem.getObjectRoom() != null) {
            getContext().startActivity(PrevLiveActivity.buildIntent(getContext(), drawerItem.getObjectRoom()));
        }
    }

    /**
     * The listener starts the live screen once all permissions are granted; on denial it does
     * nothing itself, and TedPermission shows the denied message taken from the string resource.
     */
    private void livePermissionCheck() {
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                goLive();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

            }
        };

        // The request is tied to the fragment's activity, so a detached fragment throws
        // NullPointerException here before any dialog appears.
        TedPermission.with(Objects.requireNonNull(getFragment().getActivity()))
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getContext().getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.CHANGE_NETWORK_STATE,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.BLUETOOTH)
                .check();
    }

    /**
     * Depends only on the shared current member, not on the drawer item, so every row built from
     * this class gives the same answer at the same moment.
     */
    @Bindable
    public boolean isOwner() {
        Member member = ApplicationInfoManager.getInstance().getMemberMe();
        if (member != null && member.isOwner()) {
            return true;
        }
        return false;
    }

}

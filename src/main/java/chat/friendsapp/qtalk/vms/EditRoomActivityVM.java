/*
 * Holds the state shown while a room is added or edited: the room itself, its parent room, mode
 * flags and a pending uploaded image. Each value is exposed to data binding and notified when it
 * changes. The host pushes data in through the setters, and the bindable getters turn missing
 * values into empty strings. Image picking runs through a permission check and a bottom sheet
 * built in the constructor, whose two items hand off to the host's image and file-manager pickers;
 * save and delete are delegated to the host as well.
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
import chat.friendsapp.qtalk.activity.EditRoomActivity;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.model.Rooms;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

/**
 * View model for adding or editing a room. Every handler casts the host to EditRoomActivity, so it
 * must run inside one.
 */
public class EditRoomActivityVM extends ActivityVM {

    /**
     * The mode flags stay false until the host sets them.
     */
    private boolean isAdd = false;
    private boolean isPrivateRoom = false;
    /**
     * Starts true and changes only when the host calls setLoading.
     */
    private boolean isLoading = true;
    private Rooms room;
    /**
     * The parent room, read only for its name in getRootRoomName and returned unchanged by
     * getRootRoom.
     */
    private Rooms rootRoom;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * A one-shot image value: getImage resets it to an empty string after reading it.
     */
    private String uploadImage;

    public EditRoomActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        // The sheet is built eagerly, so it already exists when getImage is first called.
        initBottomSheet();
    }

    private void initBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.getFirstItem().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                        ((EditRoomActivity) getActivity()).pickImage();
                    }
                }
        );
        bottomSheetDialog.getSecondItem().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                        ((EditRoomActivity) getActivity()).pickFileForFileManager();
                    }
                }
        );
    }

    public void back(View view) {
        getActivity().onBackPressed();
    }

    public void getImage(View view) {
        // If any one of the three permissions is missing, all three are requested, and the sheet
        // is then shown from the grant callback.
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

            // Denial does nothing here beyond the denied-message resource TedPermission shows; a
            // later tap asks again.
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

    public void save(View view) {
        ((EditRoomActivity) getActivity()).save();
    }

    public void setRoom(Rooms room) {
        this.room = room;
        // Only name and image are refreshed here; the root room name and the flags have their own
        // setters.
        notifyPropertyChanged(BR.name);
        notifyPropertyChanged(BR.image);
    }

    @Bindable
    public String getName() {
        if (room != null && room.getName() != null) {
            return room.getName();
        }
        return "";
    }

    @Bindable
    public String getImage() {
        // A freshly uploaded image is returned once, then the room image is used again
        if (uploadImage != null && !uploadImage.equals("")) {
            // Because reading consumes the value, any extra call to this getter gets the room
            // image instead. Example: setUploadImage("a") notifies, the first read returns "a" and
            // empties uploadImage, and the next setRoom notification yields room.getImage().
            String tempString = uploadImage;
            uploadImage = "";
            return tempString;
        }
        if (room != null && room.getImage() != null) {
            return room.getImage();
        }
        return "";
    }

    public void setUploadImage(String uploadImage) {
        this.uploadImage = uploadImage;
        notifyPropertyChanged(BR.image);
    }

    @Bindable
    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
        // Data binding drops the "is" from the getter isAdd, so the property id is BR.add; the
        // same holds for privateRoom and loading.
        notifyPropertyChanged(BR.add);
    }

    @Bindable
    public boolean isPrivateRoom() {
        return isPrivateRoom;
    }

    public void setPrivateRoom(boolean privateRoom) {
        isPrivateRoom = privateRoom;
        notifyPropertyChanged(BR.privateRoom);
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public String getRootRoomName() {
        if (rootRoom != null && rootRoom.getName() != null) {
            // The label is the resource prefix, a literal " : " and the parent's name; with no
            // parent, or a parent without a name, it is empty.
            return getActivity().getResources().getString(R.string.CREATE_ROOM_MY_ROOT) + " : " +  rootRoom.getName();
        }
        return "";
    }

    public Rooms getRootRoom() {
        return rootRoom;
    }

    public void setRootRoom(Rooms rootRoom) {
        this.rootRoom = rootRoom;
        // This notifies rootRoomName, the property behind getRootRoomName, because getRootRoom
        // itself is not bindable.
        notifyPropertyChanged(BR.rootRoomName);
    }

    public void deleteRoom(View view) {
        ((EditRoomActivity) getActivity()).deleteRoom();
    }
}

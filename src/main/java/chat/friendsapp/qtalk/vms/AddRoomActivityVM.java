/*
 * Backs the room create and edit screen through data binding. Bound getters expose the room name,
 * image, root-room label and flags, and each setter notifies its binding property so the layout
 * reads the value again. Click handlers forward to AddRoomActivity for save, delete and image
 * picking, so the view model must be hosted by that activity. Picking an image first makes sure
 * the camera and storage permissions are granted, then shows a bottom sheet whose two items call
 * the activity's pickImage or pickFileForFileManager. An uploaded image path overrides the room
 * image for a single read.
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
import chat.friendsapp.qtalk.activity.AddRoomActivity;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.model.Rooms;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

public class AddRoomActivityVM extends ActivityVM{

    private String uploadImage;
    private Rooms room ;
    private Rooms rootRoom;
    private boolean isAdd = false;
    private boolean isPrivateRoom = false;
    private boolean isLoading = true;
    private BottomSheetDialog bottomSheetDialog;


    public AddRoomActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        initBottomSheet();
    }

    /**
     * Each item dismisses the sheet before it hands off to the activity, so the sheet is closed
     * before the activity's picker starts; the casts assume the hosting activity is
     * AddRoomActivity.
     */
    private void initBottomSheet(){
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                ((AddRoomActivity) getActivity()).pickImage();
            }
        });
        bottomSheetDialog.getSecondItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                ((AddRoomActivity) getActivity()).pickFileForFileManager();
            }
        });
    }

    public void back(View view){
        getActivity().onBackPressed();
    }



    /**
     * The sheet is shown at once only when CAMERA, READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE are all granted. If any one of them is denied, the request goes
     * through permissionCheck instead. A null sheet is rebuilt before it is shown.
     */
    public void getImage(View view) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            permissionCheck();
        } else {
            if(bottomSheetDialog != null){
                bottomSheetDialog.show();
            }else {
                initBottomSheet();
                bottomSheetDialog.show();
            }
        }
    }

    /**
     * Requests the three permissions through TedPermission. When they are granted it shows the
     * sheet, and when they are denied nothing happens here beyond the library showing the
     * PERMISSION_ANDROID message.
     */
    private void permissionCheck(){
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if(bottomSheetDialog != null){
                    bottomSheetDialog.show();
                }else {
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

    public void save(View view){
        ((AddRoomActivity) getActivity()).save();
    }

    /**
     * Both the name and the image come from the room, so both binding properties are refreshed.
     */
    public void setRoom(Rooms room){
        this.room = room;
        notifyPropertyChanged(BR.name);
        notifyPropertyChanged(BR.image);
    }

    @Bindable
    public String getName() {
        if(room != null && room.getName() != null)
        return room.getName();
        else
            return "";
    }

    /**
     * A non-empty uploadImage wins only once: it is returned and then cleared to "", so the next
     * read falls back to the room image. For example, setUploadImage("p") followed by two reads
     * gives "p" and then room.getImage(), or "" if the room or its image is null.
     */
    @Bindable
    public String getImage() {
        if(uploadImage != null && !uploadImage.equals("")){
            String tmp = uploadImage;
            uploadImage = "";
            return tmp;
        }else if (room != null && room.getImage() != null){
            return room.getImage();
        }else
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

    /**
     * Builds "<CREATE_ROOM_MY_ROOT text> : <root name>", or returns "" when there is no root room
     * or the root room has no name.
     */
    @Bindable
    public String getRootRoomName(){
        if(rootRoom != null && rootRoom.getName() != null ){
            String room = getActivity().getResources().getString(R.string.CREATE_ROOM_MY_ROOT)+" : "+rootRoom.getName();
            return room;
        }
        else
            return "";
    }

    public Rooms getRootRoom() {
        return rootRoom;
    }

    /**
     * Only rootRoomName depends on the root room, so it is the one property notified.
     */
    public void setRootRoom(Rooms rootRoom) {
        this.rootRoom = rootRoom;
        notifyPropertyChanged(BR.rootRoomName);
    }

    public void deleteRoom(View view){
        ((AddRoomActivity) getActivity()).deleteRoom();
    }
}

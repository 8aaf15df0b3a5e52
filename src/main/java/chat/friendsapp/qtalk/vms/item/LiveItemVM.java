/*
 * Backs one recorded-broadcast row. It shows a date-based title and a duration, plays the
 * recording once storage permissions are settled, and offers the owner a delete action. The bottom
 * sheet is built once in the constructor and reused by showMenu. Its delete entry opens a
 * confirmation dialog, whose positive button asks the hosting ReplayLiveActivity to delete this
 * row's Video. Ownership is read from ApplicationInfoManager at call time, so the menu and the
 * isOwner binding follow whichever member is current.
 */
package chat.friendsapp.qtalk.vms.item;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.ReplayLiveActivity;
import chat.friendsapp.qtalk.activity.VideoViewActivity;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Video;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.ActivityVM;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.Objects;

public class LiveItemVM extends ActivityVM {

    /**
     * Created in the constructor so that showMenu can show it straight away; it is never rebuilt.
     */
    private BottomSheetDialog bottomSheetDialog;
    private Video data;

    public LiveItemVM(BaseActivity activity, @Nullable Bundle savedInstanceState, Video data) {
        super(activity, savedInstanceState);
        this.data = data;
        // Runs during construction, so getActivity must already return an activity when the item
        // is created.
        initBottomSheet();
    }

    private void initBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // Only the first entry carries an action; the second entry is hidden.
        bottomSheetDialog.getSecondItem().setVisibility(View.GONE);
        bottomSheetDialog.setChangeFirstItemTitleColor(ContextCompat.getColor(getActivity(),R.color.redColor));
        bottomSheetDialog.setFirstItemTitle("녹화기록 삭제");
        bottomSheetDialog.getFirstItem().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the confirmation opens, so the two never stack.
                bottomSheetDialog.dismiss();
                // Outside touches cannot dismiss this dialog, so the user must pick one of its two
                // buttons.
                new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                        .content("정말로 녹화기록을 삭제하시겠습니까? 다시 복구할 수 없습니다.")
                        .positiveText("삭제")
                        .negativeText("취소")
                        .canceledOnTouchOutside(false)
                        .positiveColorRes(R.color.primaryRed)
                        .negativeColorRes(R.color.blueThemeMainColor)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Deletion is delegated to the host activity. The cast requires
                                // that activity to be a ReplayLiveActivity, and any other host
                                // throws ClassCastException.
                                dialog.dismiss();
                                ((ReplayLiveActivity) getActivity()).deleteVideo(data);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    public void showLive(View view) {
        permissionCheck();
    }

    public void permissionCheck() {
        // If either storage permission is missing, both
        // are requested and playback starts only once they are granted. On denial the library
        // shows its message and nothing plays.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {

            PermissionListener permissionlistener = new PermissionListener() {
                @Override
                public void onPermissionGranted() {
                    goLive();
                }

                @Override
                public void onPermissionDenied(ArrayList<String> deniedPermissions) {
                }

            };

            // When a request is needed, goLive is reached through the listener callback rather
            // than after check returns.
            TedPermission.with(getActivity())
                    .setPermissionListener(permissionlistener)
                    .setDeniedMessage(getActivity().getResources().getString(R.string.PERMISSION_ANDROID))
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check();

        } else {
            // Both permissions are already held, so playback starts without asking.
            goLive();
        }

    }

    public void goLive() {
        // Without a url nothing plays, even after permissions have been granted.
        if (data != null && data.getUrl() != null)
        getActivity().startActivity(VideoViewActivity.buildIntent(getActivity(), data.getUrl()));
    }

    @Bindable
    public String getTitle() {
        if (data != null && data.getCreatedAt() != null) {
            // Appends a fixed Korean suffix to the creation date; CommonUtils decides the date
            // format.
            return CommonUtils.getInstance().getTZFormatToYYYYMMDD(data.getCreatedAt()) + " 방송";
        } else {
            return "";
        }
    }

    @Bindable
    public String getDuration() {
        if (data != null && data.getDuration() != null) {
            // The duration's display format comes entirely from CommonUtils; a missing duration
            // gives an empty string.
            return CommonUtils.getInstance().getDurationFormat(data.getDuration());
        } else {
            return "";
        }
    }

    public void showMenu(View view) {
        // Taps from non-owners have no effect.
        if (isOwner()) {
            bottomSheetDialog.show();
        }
    }

    @Bindable
    public boolean isOwner() {
        // The member is looked up fresh on every call, so a change of the current member is picked
        // up the next time the binding or the menu asks. No member means not the owner.
        Member memberMe = ApplicationInfoManager.getInstance().getMemberMe();
        if (memberMe != null) {
            return memberMe.isOwner();
        } else {
            return false;
        }

    }
}

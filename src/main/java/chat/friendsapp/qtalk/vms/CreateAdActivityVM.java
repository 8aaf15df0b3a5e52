/*
 * Backs the ad-creation screen with a two-step date-then-time picker, a permission-gated image
 * picker, and bindable date and image values. A pick runs openCalendar, then the date listener,
 * which opens the time dialog, whose listener calls convertDate to build selectDate and notify the
 * binding. Image, file-manager and save actions are passed back to the host by casting it to
 * CreateAdActivity, so this model must be hosted there. The bottom sheet is built lazily on first
 * use.
 */
package chat.friendsapp.qtalk.vms;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.BaseActivity;
import chat.friendsapp.qtalk.activity.CreateAdActivity;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.utils.CommonUtils;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class CreateAdActivityVM extends ActivityVM {

    /**
     * Stays null until the first getImage call with all permissions granted, or until a permission
     * grant, builds it through initBottomSheet.
     */
    private BottomSheetDialog bottomSheetDialog;
    private DatePickerDialog dialog;
    private TimePickerDialog timeDialog;
    private String selectDate;
    private String imageUrl;
    /**
     * tempDate, tempHour and tempMin hold the two halves of a pick between the date and time
     * callbacks; only convertDate combines them.
     */
    private String tempDate;
    private int tempHour;
    private int tempMin;

    public CreateAdActivityVM(BaseActivity activity, @Nullable Bundle savedInstanceState) {
        super(activity, savedInstanceState);
        // A single snapshot of the current time seeds the initial date of one dialog and the
        // initial time of the other.
        Calendar calendar = Calendar.getInstance();
        dialog = new DatePickerDialog(
                Objects.requireNonNull(getActivity()),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence month + 1; year, month and day
                        // go into a fixed pattern using the app's current locale, and convertDate
                        // later appends the time.
                        tempDate = String.format(ApplicationInfoManager.getInstance().getCurrentLocale(), "%d년 %d월 %d일", year, month + 1, dayOfMonth);
                        // Chaining the time dialog here means a date alone never updates
                        // selectDate; if the time dialog is cancelled, onTimeSet never runs and
                        // the previous selection stays.
                        timeDialog.show();
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // The minimum is the current instant, so days before today cannot be chosen.
        dialog.getDatePicker().setMinDate(new Date().getTime());
        dialog.getDatePicker().setCalendarViewShown(false);
        // This is built after the date dialog, but the date listener reads timeDialog only when it
        // fires, and by then the field is set. The final true selects the 24-hour view, so
        // hourOfDay is 0 to 23.
        timeDialog = new TimePickerDialog(
                getActivity(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        tempHour = hourOfDay;
                        tempMin = minute;
                        // Example: hour 9 and minute 5 are appended to tempDate as " 9:5", with no
                        // zero padding, before convertADDate reformats the whole string.
                        convertDate();
                    }
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
        );
    }

    private void initBottomSheet() {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // The first item routes to the host's image picker and the second to its file-manager
        // picker; each closes the sheet before handing off.
        bottomSheetDialog.getFirstItem().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                        ((CreateAdActivity) getActivity()).pickImage();
                    }
                }
        );
        bottomSheetDialog.getSecondItem().setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                        ((CreateAdActivity) getActivity()).pickFileForFileManager();
                    }
                }
        );
    }

    public void getImage(View view) {
        // All three permissions must already be granted to open the sheet directly; a single
        // denial sends the whole set through TedPermission.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            // In this branch the sheet opens only later, from the grant callback.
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

            // Nothing runs on denial; the only feedback is the denied message given to
            // TedPermission below, and tapping again repeats the request.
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

    private void convertDate() {
        // selectDate is whatever convertADDate returns for the combined text; notifying
        // BR.selectDate makes the binding re-read getSelectDate.
        selectDate = CommonUtils.getInstance().convertADDate(tempDate + " " + tempHour + ":" + tempMin);
        notifyPropertyChanged(BR.selectDate);
    }

    /**
     * finish closes the screen directly instead of going through back-press handling.
     */
    public void back(View view) {
        getActivity().finish();
    }

    @Bindable
    public String getSelectDate() {
        // A null or empty selection falls back to a fixed prompt string, so the field shows
        // placeholder text until both date and time are picked.
        if (selectDate == null || selectDate.equals("")) {
            return "날짜를 선택하세요.";
        }
        return selectDate;
    }

    public void openCalendar(View view) {
        dialog.show();
    }

    @Bindable
    public String getImageUrl() {
        // Null is mapped to an empty string, so the binding never receives null.
        if (imageUrl != null) {
            return imageUrl;
        }
        return "";
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyPropertyChanged(BR.imageUrl);
    }

    public void save(View view) {
        ((CreateAdActivity) getActivity()).save();
    }
}

/*
 * Shows the user's friend list and adds new friends found among the device's contacts. The list is
 * loaded once through refresh, either from the cached alreadyFriends or through getFriends.
 * syncContants requires a registered phone number and the READ_CONTACTS permission before calling
 * sync. sync sends the contact numbers to the server in batches, and addFriends gathers the
 * matched users. Once every batch has answered, postFriends adds each match, and checkFriends
 * reloads the list if any add succeeded. The two network phases share the same totalCount and
 * apiCallCount counters, so the second phase starts only after the first has fully finished.
 */
package chat.friendsapp.qtalk.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.activity.AuthPhoneNumberActivity;
import chat.friendsapp.qtalk.activity.MainActivity;
import chat.friendsapp.qtalk.databinding.FragmentMainFriendBinding;
import chat.friendsapp.qtalk.model.ContactsList;
import chat.friendsapp.qtalk.model.ResponseError;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.vms.MainFriendFragmentVM;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainFriendFragment extends Fragment {

    private String TAG = "MainFriendFragment : ";
    private FragmentMainFriendBinding binding;
    private MainFriendFragmentVM vm;
    /**
     * Users matched by the server during the current contact sync; sync replaces it and every
     * batch response appends to it.
     */
    private List<User> friends;
    /**
     * Friend list from the most recent getFriends response; refresh shows it instead of calling
     * the server again.
     */
    private List<User> alreadyFriends;
    /**
     * Number of callbacks expected in the current phase: first the count of number batches, then
     * the count of matched users to add.
     */
    private int totalCount;
    /**
     * Callbacks received so far in the current phase; it counts successes, error responses and
     * failures alike.
     */
    private int apiCallCount;
    /**
     * Set when at least one add request returns 204, which decides whether checkFriends reloads
     * the list.
     */
    private boolean isAdded = false;
    /**
     * Makes refresh do its work only once for this fragment instance.
     */
    private boolean isInit = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.fragment_main_friend, container, false);

        vm = new MainFriendFragmentVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps friends non-null before any sync runs.
        friends = new ArrayList<>();
        checkUser();
    }

    public void refresh() {
        // Later calls do nothing, so reloads after a sync go through getFriends and not through
        // refresh.
        if (!isInit) {
            // alreadyFriends is still null here on the first call unless getFriends has already
            // run.
            if (alreadyFriends != null && alreadyFriends.size() > 0) {
                vm.setData(new ArrayList<>(alreadyFriends));
            } else {
                getFriends();
            }
            isInit = true;
        }
    }

    private void getFriends() {
        vm.setLoading(true);
        // The cache is cleared before the request, so a failed call leaves it empty and not stale.
        alreadyFriends = new ArrayList<>();
        RestfulAdapter.getInstance().getNeedTokenApiService().getFriends().enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                List<User> data = response.body();
                if (data != null) {
                    // The view model gets its own copy, so later changes to alreadyFriends do not
                    // reach the displayed list.
                    vm.setData(new ArrayList<>(data));
                    alreadyFriends.addAll(data);
                }
                vm.setLoading(false);
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                Log.e(TAG, "getFriends failure");
                vm.setLoading(false);
            }
        });
    }

    public void checkUser() {
        // vm is null until onCreateView has run; both onViewCreated and onResume call this method.
        if (vm != null) {
            // A user counts as empty when there is no user, or the phone number is null or "".
            if (ApplicationInfoManager.getInstance().getUser() == null
                || ApplicationInfoManager.getInstance().getUser().getPhoneNumber() == null
                || ApplicationInfoManager.getInstance().getUser().getPhoneNumber().equals("")) {
                vm.setEmptyUser(true);
            } else {
                vm.setEmptyUser(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkUser();
    }

    public void syncContants() {
        // Same emptiness test as checkUser; without a number, the user is told to register one and
        // is sent to phone authentication.
        if (ApplicationInfoManager.getInstance().getUser() == null
                || ApplicationInfoManager.getInstance().getUser().getPhoneNumber() == null
                || ApplicationInfoManager.getInstance().getUser().getPhoneNumber().equals("")) {
            Toast.makeText(getContext(), "먼저 연락처를 등록해주세요.", Toast.LENGTH_SHORT).show();
            getActivity().startActivity(AuthPhoneNumberActivity.buildIntent(getContext()));
        } else {
            // Only a denied permission leads to the explanation dialog; a granted permission goes
            // straight to sync.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_DENIED) {

                new MaterialDialog.Builder(Objects.requireNonNull(getActivity()))
                        .content("연락처 내 쩐톡 사용 친구를 찾기 위해 연락처 내 전화번호를 서버로 전송합니다. 수집된 연락처는 친구찾기 이외 목적으로 사용되지 않습니다. 연락처 접근을 허용하시겠습니까?")
                        .positiveText("허용")
                        .negativeText("취소")
                        .canceledOnTouchOutside(false)
                        .positiveColorRes(R.color.primaryRed)
                        .negativeColorRes(R.color.primaryDark)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Choosing the positive button starts the runtime permission
                                // request, and sync runs only if the permission is granted.
                                permissionCheck();
                                dialog.dismiss();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                sync();
            }
        }
    }

    private void sync() {
        friends = new ArrayList<>();

        ContactsList contactsList = new ContactsList(getActivity());
        ArrayList<ContactsList.Member> members = contactsList.getMemberList();

        List<String> phoneNumbers = new ArrayList<>();
        StringBuilder phoneNumberList = new StringBuilder();

        // The counters are reset for the batch phase, and isAdded is cleared so results from an
        // earlier sync do not count.
        apiCallCount = 0;
        isAdded = false;

        // Phone numbers are sent to the server in comma-separated batches
        int count = 1;
        // Each number is converted to E.164 format using the current locale's country.
        for (int i = 0; i < members.size(); i++) {
            // A batch closes at index 99*count or at the last contact, and the closing number gets
            // no trailing comma. With 250 contacts, the batches cover indices 0–99 (100 numbers),
            // 100–198 (99 numbers) and 199–249 (51 numbers), giving three strings.
            if (i == (99 * count) || i == (members.size() - 1)) {
                phoneNumberList.append(CommonUtils.getInstance().getE164PhoneNumber(members.get(i).getMobilePhone(), ApplicationInfoManager.getInstance().getCurrentLocale().getCountry()));
            } else {
                phoneNumberList.append(CommonUtils.getInstance().getE164PhoneNumber(members.get(i).getMobilePhone(), ApplicationInfoManager.getInstance().getCurrentLocale().getCountry()));
                phoneNumberList.append(",");
            }
            if (i == (99 * count) || i == (members.size() - 1)){
                phoneNumbers.add(phoneNumberList.toString());
                phoneNumberList = new StringBuilder();
                count++;
            }
        }

        // With no contacts, totalCount is 0, so no request is sent and no message is shown.
        totalCount = phoneNumbers.size();

        // All batch requests are queued at once, and their answers may arrive in any order; only
        // apiCallCount tells when the last one has arrived.
        for (int j = 0; j < totalCount; j++) {
            RestfulAdapter.getInstance().getNeedTokenApiService().getUsersForPhoneNumber(phoneNumbers.get(j)).enqueue(new Callback<List<User>>() {
                @Override
                public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                    List<User> data = response.body();
                    if (data != null) {
                        apiCallCount++;
                        addFriends(data);
                    } else {
                        // An error response still counts and passes an empty list, so completion
                        // is still detected.
                        apiCallCount++;
                        addFriends(new ArrayList<>());
                        try {
                            if (response.errorBody() != null) {
                                // The error body is read as JSON and mapped to ResponseError, and
                                // its message is shown as a toast if present.
                                JSONObject jObjError = new JSONObject(response.errorBody().string());
                                JsonParser parser = new JsonParser();
                                JsonElement mJson = parser.parse(jObjError.toString());
                                Gson gson = new Gson();
                                ResponseError error = gson.fromJson(mJson, ResponseError.class);
                                if (error != null && error.getMessage() != null) {
                                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<User>> call, Throwable t) {
                    Log.e(TAG, "sync failure");
                    apiCallCount++;
                    // A network failure is counted like an empty answer.
                    addFriends(new ArrayList<>());
                }
            });
        }
    }

    private void addFriends(List<User> data) {
        // Every answer's users are added before the completion check, so the final list holds all
        // matches.
        friends.addAll(data);
        // After the last batch answers, the counters switch to the add phase. For example, batch
        // matches of 2, 0 and 1 make totalCount 3 and reset apiCallCount, and three add requests
        // follow.
        if (apiCallCount == totalCount && friends.size() > 0) {
            totalCount = friends.size();
            apiCallCount = 0;
            for (int i = 0; i < totalCount; i++) {
                postFriends(friends.get(i).getId());
            }
        } else if (apiCallCount == totalCount){
            Toast.makeText(getContext(), "새로 추가된 친구가 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    private void postFriends(String id) {
        RestfulAdapter.getInstance().getNeedTokenApiService().postFriends(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.e(TAG, "postFriends onResponse");
                // Only 204 counts as a friend actually added; other codes still advance the
                // counter.
                if (response.code() == 204) {
                    isAdded = true;
                }
                apiCallCount++;
                checkFriends();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "postFriends failure");
                apiCallCount++;
                checkFriends();
            }
        });
    }

    private void checkFriends() {
        // Acts only on the last add callback. It hides MainActivity's progress indicator, reloads
        // the list when something was added, and otherwise shows the "no new friends" message.
        if (totalCount == apiCallCount){
            if (getActivity() != null) {
                ((MainActivity) getActivity()).hideProgress();
            }
            if (isAdded) {
                getFriends();
            } else if (getContext() != null) {
                Toast.makeText(getContext(), "새로 추가된 친구가 없습니다.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void permissionCheck() {
        // If the permission is denied, nothing is done beyond the denied message shown by the
        // permission library.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                sync();
            }

            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {
            }

        };

        TedPermission.with(getActivity())
                .setPermissionListener(permissionListener)
                .setDeniedMessage(getActivity().getResources().getString(R.string.PERMISSION_ANDROID))
                .setPermissions(Manifest.permission.READ_CONTACTS)
                .check();
    }

    public void shareMessage() {
        // Sends a plain-text install invitation through the system share chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "ZZTalk 으로 당신을 초대합니다!\n" +
                        "[앱 설치하기]\n" +
                        "안드로이드: https://play.google.com/store/apps/details?id=PLAY_STORE_APP_ID\n" +
                        "아이폰: https://apps.apple.com/app/idAPP_STORE_APP_ID");

        getActivity().startActivity(Intent.createChooser(sendIntent, getString(R.string.AOS_SHARE_TEXT)));
    }
}

/*
 * Decides where the app goes at launch. It checks the server's minimum version, loads the ad and
 * external-link lists into StaticClass, and then routes to a deep-link target, the main screen,
 * the share picker, the first profile screen or Landing. Control moves through chained Retrofit
 * callbacks: callAdInfo and callGetExternalLinks run side by side, and each sets its flag and
 * calls nextStep, which acts only once both flags are true. A stored token also starts callLogin
 * straight from onCreate. callLogin leads to callAppSetting, and goToMain opens MainActivity only
 * once ads, links and app settings are done and no deep link is pending.
 */
package chat.friendsapp.qtalk.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import chat.friendsapp.qtalk.ApplicationInfoManager;
import chat.friendsapp.qtalk.BR;
import chat.friendsapp.qtalk.R;
import chat.friendsapp.qtalk.databinding.ActivitySplashBinding;
import chat.friendsapp.qtalk.model.AdInfo;
import chat.friendsapp.qtalk.model.AppSetting;
import chat.friendsapp.qtalk.model.ExternalLink;
import chat.friendsapp.qtalk.model.Invitations;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.model.Version;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import chat.friendsapp.qtalk.vms.SplashActivityVM;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import kr.mibemex.ive_run_sdk.IveRunSdk;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {

    private ActivitySplashBinding binding;
    private SplashActivityVM vm;
    private boolean isLogin = false;
    private boolean isAppSetting = false;
    private boolean isDevices = false;
    private boolean isDeepLink = false;
    private Uri deepLink = null;
    private String TEST_TAG = "zztalkTestBuild :: ";
    /**
     * Filled from an ACTION_SEND intent. When isShare is true, callAppSetting sends shareType,
     * shareText and fileUri to SelectRoomActivity instead of opening the main screen.
     */
    private boolean isShare = false;
    private String shareType = "";
    private String shareText = "";
    private Uri fileUri;
    /**
     * Set when the ad request, the link request and (for a user with a name) the app-setting
     * request have finished. Ads and links count as finished on failure too. nextStep and goToMain
     * wait on these flags.
     */
    private boolean isCalledAds = false;
    private boolean isCalledLinks = false;
    private boolean isCalledAppSetting = false;

    public static Intent buildIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IveRunSdk.run(SplashActivity.this, "5266");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        vm = new SplashActivityVM(this, savedInstanceState);
        binding.setVariable(BR.vm, vm);
        binding.executePendingBindings();

        // A data URI marks a deep link. Once set, nextStep routes to callDeepLinkProcess, and
        // goToMain does nothing until the link turns out to name no room.
        if (getIntent().getData() != null) {
            deepLink = getIntent().getData();
            isDeepLink = true;
            Log.e(TEST_TAG, "isDeepLink");
        }

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // A text share keeps EXTRA_TEXT, and image/ and application/ shares keep the EXTRA_STREAM
        // Uri. Any other type keeps only its MIME type, so shareText and fileUri keep their
        // earlier values ("" and null on a fresh start).
        if (Intent.ACTION_SEND.equals(action) && type != null) {

            isShare = true;
            shareType = type;

            if (type.startsWith("text/")) {
                shareText = intent.getStringExtra(Intent.EXTRA_TEXT);
            } else if (type.startsWith("image/")) {
                fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            } else if (type.startsWith("application/")) {
                fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        }


        // Starts the chain. The ad and link requests, and so nextStep, begin only after the
        // version answer arrives.
        getAppVersion();

        // With a saved non-empty token, login starts now, alongside the version chain. If it
        // finishes before ads and links are in, goToMain returns without acting, and the login
        // that nextStep starts later completes the route.
        if (SharedPreferenceManager.getInstance().getUserToken(getApplicationContext()) != null) {
            if (!SharedPreferenceManager.getInstance().getUserToken(getApplicationContext()).equals("")) {
                callLogin();

            }
        }
    }

    /**
     * Repeats the deep-link and share parsing of onCreate for the new intent and restarts the
     * version chain. It starts no login directly and resets none of the flags, so isCalledAds and
     * isCalledLinks may already be true from the first launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read the new intent instead of the one that
        // created the activity.
        setIntent(intent);
        if (getIntent().getData() != null) {
            deepLink = getIntent().getData();
            isDeepLink = true;
            Log.e(TEST_TAG, "isDeepLink");
        }

        Intent newIntent = getIntent();
        String action = newIntent.getAction();
        String type = newIntent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {

            isShare = true;
            shareType = type;

            if (type.startsWith("text/")) {
                shareText = newIntent.getStringExtra(Intent.EXTRA_TEXT);
            } else if (type.startsWith("image/")) {
                fileUri = newIntent.getParcelableExtra(Intent.EXTRA_STREAM);
            } else if (type.startsWith("application/")){
                fileUri = newIntent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
        }


        getAppVersion();
    }


    /**
     * Fetches the server's minimum Android version and passes it to isRequiredUpdate together with
     * the fixed string in this call. When that returns true, a dialog that outside touches cannot
     * close offers the store page or a later option. Choosing later, getting false, or getting an
     * empty or null minimum all start the ad and link requests. A failed call only shows a toast,
     * and nothing further runs.
     */
    private void getAppVersion() {
        Call<Version> versionCall = RestfulAdapter.getInstance().getServiceApi().getAppVersion();
        versionCall.enqueue(new Callback<Version>() {
            @Override
            public void onResponse(Call<Version> call, Response<Version> response) {
                Version version = response.body();
                if (version != null) {
                    if (version.getAndroidMin() != null && !version.getAndroidMin().equals("")) {
                        if (CommonUtils.getInstance().isRequiredUpdate(version.getAndroidMin(), "1.0.44")) {
                            new MaterialDialog.Builder(SplashActivity.this)
                                    .content("최신 버전의 ZZTalk 사용이 가능합니다.")
                                    .positiveText("업데이트")
                                    .negativeText("나중에")
                                    .canceledOnTouchOutside(false)
                                    .positiveColorRes(R.color.primaryRed)
                                    .negativeColorRes(R.color.primaryDark)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                            marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                                            startActivity(marketIntent);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            callAdInfo();
                                            callGetExternalLinks();
                                        }
                                    })
                                    .show();
                        } else {
                            callAdInfo();
                            callGetExternalLinks();
                        }

                    } else {
                        callAdInfo();
                        callGetExternalLinks();
                    }
                }
            }

            @Override
            public void onFailure(Call<Version> call, Throwable t) {
                Toast.makeText(SplashActivity.this, "앱 버전 정보를 받아오는데 실패하였습니다.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rebuilds StaticClass.external_links from the server rows. The list is nulled first, so a
     * null body or a failure leaves it null rather than holding the previous contents.
     */
    private void callGetExternalLinks() {
        Call<List<JsonObject>> getExternalLinks = RestfulAdapter.getInstance().getServiceApi().getExternalLinks();
        getExternalLinks.enqueue(new Callback<List<JsonObject>>() {
            @Override
            public void onResponse(Call<List<JsonObject>> call, Response<List<JsonObject>> response) {
                List<JsonObject> list = response.body();
                StaticClass.external_links = null;
                if(list != null) {
                    StaticClass.external_links = new ArrayList<>();
                    for(int i = 0; i < list.size(); i++) {
                        JsonObject row = list.get(i);
                        // toString on a Gson element gives its JSON text, so a string value abc is
                        // stored as "abc", quote marks included. The same holds for url.
                        String img = row.get("image").toString();
                        String link = row.get("url").toString();
                        boolean inApp = row.get("inAppBrowser").getAsBoolean();
                        StaticClass.external_links.add(new ExternalLink(img, link, inApp));
                    }
                }
                // Set after an empty list as well, so an empty answer still lets nextStep route.
                isCalledLinks = true;
                nextStep();
            }

            @Override
            public void onFailure(Call<List<JsonObject>> call, Throwable t) {
                StaticClass.external_links = null;
                // A failure also counts as finished, so a failed link fetch does not hold up
                // launch.
                isCalledLinks = true;
                nextStep();
            }
        });
    }

    // Moves on only after both the ad info and the external links requests have finished.
    private void nextStep() {
        // Branch order gives a pending deep link priority over login, and login priority over
        // Landing. While either request is still out, no branch runs. For example, if ads arrive
        // first, isCalledLinks is still false and nothing happens; when links arrive, both flags
        // are true and that second callback does the routing.
        final String userToken = SharedPreferenceManager.getInstance().getUserToken(this);
        if(isDeepLink && isCalledAds && isCalledLinks) {
            Log.e(TEST_TAG, "callDeepLinkProcess");
            callDeepLinkProcess();
        } else if(userToken != null && !userToken.equals("") && isCalledAds && isCalledLinks) {
            Log.e(TEST_TAG, "callLoginByNextStep");
            callLogin();
        } else if(isCalledAds && isCalledLinks) {
            Log.e(TEST_TAG, "callLandingByNextStep");
            startActivity(LandingActivity.buildIntent(SplashActivity.this));
            finish();
        }
    }

    /**
     * Handles a deep link. With an invitationToken and a saved token, it asks the server for the
     * invitation. With an invitationToken but no saved token, it stores the token via
     * setInviteRoom and goes to Landing. A link with neither an invitationToken nor a non-empty
     * message drops the deep-link flag and runs nextStep again.
     */
    private void callDeepLinkProcess() {
        if(deepLink.getQueryParameter("invitationToken") != null) {
            final String userToken = SharedPreferenceManager.getInstance().getUserToken(this);
            final String invitationToken = this.deepLink.getQueryParameter("invitationToken");
            if(userToken != null && !userToken.equals("")) {
                Log.e(TEST_TAG, "deepLinkProcess");
                Call<List<Invitations>> getInviteCall = RestfulAdapter.getInstance().getNeedTokenApiService().getInvite(invitationToken);
                getInviteCall.enqueue(new Callback<List<Invitations>>() {
                    @Override
                    public void onResponse(Call<List<Invitations>> call, Response<List<Invitations>> response) {
                        List<Invitations> invitations = response.body();
                        Log.e(TEST_TAG, "deepLinkProcess Response");
                        // Only the first invitation is used, and its room needs a non-empty id and
                        // a non-null name before a chat can be opened.
                        if(invitations != null && invitations.size() != 0 && invitations.get(0).getRoom() != null && invitations.get(0).getRoom().getId() != null && !invitations.get(0).getRoom().getId().equals("") && invitations.get(0).getRoom().getName() != null) {
                            Log.e(TEST_TAG, "deepLinkProcess Response not null");
                            String rootRoomName = "";
                            // The root room name stays "" when no user is cached yet, for example
                            // when the login started in onCreate has not answered.
                            if(ApplicationInfoManager.getInstance().getUser() != null && ApplicationInfoManager.getInstance().getUser().getRootRoom() != null) {
                                rootRoomName = ApplicationInfoManager.getInstance().getUser().getRootRoom().getName();
                            }
                            // MainActivity is started first so that ChatActivity, started next
                            // with CLEAR_TOP and NEW_TASK, opens above it.
                            forceGoToMain();
                            Intent intent = ChatActivity.buildIntent(getApplicationContext(), invitations.get(0).getRoom().getId(), invitations.get(0).getRoom(), rootRoomName);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Log.e(TEST_TAG, "deepLinkProcess Response is null");
                            // Clearing isDeepLink lets goToMain open the main screen once this
                            // login chain reaches callAppSetting.
                            isDeepLink = false;
                            callLogin();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Invitations>> call, Throwable t) {
                        Log.e(TEST_TAG, "deepLinkProcess failure");
                        isDeepLink = false;
                        callLogin();
                    }
                });
            } else {
                // The invitation token is kept for after sign-in, and Landing is where the user
                // signs in.
                SharedPreferenceManager.getInstance().setInviteRoom(this.getApplicationContext(), invitationToken);
                startActivity(LandingActivity.buildIntent(SplashActivity.this));
                finish();
            }

        } else {
            // A message link hands its text to SelectRoomActivity as text/plain. Without a token
            // it leads to Landing.
            if(deepLink.getQueryParameter("message") != null && !deepLink.getQueryParameter("message").equals("")) {
                String userToken = SharedPreferenceManager.getInstance().getUserToken(this);
                if(userToken != null && !userToken.equals("")) {
                    forceGoToMain();
                    String message = deepLink.getQueryParameter("message");
                    Intent intent =  SelectRoomActivity.buildIntent(getApplicationContext(), "text/plain", message, null);
                    startActivity(intent);
                    finish();
                }else {
                    startActivity(LandingActivity.buildIntent(SplashActivity.this));
                    finish();
                }
            } else {
                // Cleared before calling nextStep, because ads and links are already done and
                // nextStep would otherwise come straight back here.
                isDeepLink = false;
                nextStep();
            }
        }
    }

    /**
     * Fetches the current user with the token-bearing API and caches the result in
     * ApplicationInfoManager, even when it is null. A user leads to callAppSetting; a null body or
     * a failure leads to Landing. The isFinishing checks ignore answers that arrive after this
     * screen has already started another screen and finished.
     */
    public void callLogin() {
        Log.e(TEST_TAG, "callLogin");
        Call<User> userCall = RestfulAdapter.getInstance().getNeedTokenApiService().getMe();
        userCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                User user = response.body();
                ApplicationInfoManager.getInstance().setUser(user);
                Log.e(TEST_TAG, "callLogin Response");
                if (isFinishing()) {
                    return;
                }
                if (user != null) {
                    callAppSetting();
                } else {
                    Log.e(TEST_TAG, "callLogin Response user is null");
                    startActivity(LandingActivity.buildIntent(SplashActivity.this));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Log.e(TEST_TAG, "callLogin faulure");
                if (isFinishing()) {
                    return;
                }
                startActivity(LandingActivity.buildIntent(SplashActivity.this));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Waits for the OneSignal ids and adds the OneSignal user id to the cached user's device list
     * if it is not there. An empty list is created when the user has none. It then sends the list
     * with a PUT. The cached user must be non-null before this runs.
     */
    private void putDevices() {
        Log.e(TEST_TAG, "putDevices");
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {

                List<String> devices = ApplicationInfoManager.getInstance().getUser().getDevices();
                if (devices == null) {
                    devices = new ArrayList<>();
                }

                if (!devices.contains(userId)) {
                    devices.add(userId);
                }

                Call<User> userCall = RestfulAdapter.getInstance().getNeedTokenApiService().putMeDevices(devices);
                userCall.enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        // Only HTTP 204 counts as success. It stores the response body and logs in
                        // again, while any other code goes to Landing.
                        if (response.code() == 204) {
                            ApplicationInfoManager.getInstance().setUser(response.body());
                            callLogin();
                            Log.e(TEST_TAG, "putDevices response success");
                        } else {
                            Log.e(TEST_TAG, "putDevices response fail");
                            startActivity(LandingActivity.buildIntent(SplashActivity.this));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Log.e(TEST_TAG, "putDevices failure");
                    }
                });
            }
        });
    }

    /**
     * Opens MainActivity only when ads, links and app settings have all finished and no deep link
     * is pending. Otherwise it returns without acting. For example, if the login from onCreate
     * ends while isCalledLinks is false, nothing happens here. Once both lists arrive, nextStep
     * calls callLogin again, and its callAppSetting finds the gate open.
     */
    public void goToMain() {
        if(isCalledAds && isCalledAppSetting && isCalledLinks && !isDeepLink) {
            final Intent intent = MainActivity.buildIntent(getApplicationContext());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // A room that a push named while no user was cached (ChatActivity kept it) opens on top, once.
            String pushRoomId = ApplicationInfoManager.getInstance().getPushRoomId();
            if (pushRoomId != null && !pushRoomId.equals("")) {
                // Cleared before the chat starts, so a later goToMain does not open the same room
                // again.
                ApplicationInfoManager.getInstance().setPushRoomId("");
                startActivity(ChatActivity.buildIntent(getApplicationContext(), pushRoomId, (String) null, ApplicationInfoManager.getInstance().getPushRootRoom()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            // Zero resource ids turn off the transition animation between this screen and the main
            // screen.
            overridePendingTransition(0, 0);
            finish();
        }
    }

    /**
     * Launches MainActivity like goToMain, but without waiting on the flags and without opening a
     * pending push room. The deep-link paths call it before starting their own target screen.
     */
    public void forceGoToMain() {
        final Intent intent = MainActivity.buildIntent(getApplicationContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Rebuilds StaticClass.ad_list as AdInfo pairs of the row's room _id and its image. The list
     * is nulled first, and success and failure both set isCalledAds and call nextStep, the same as
     * the link request.
     */
    public void callAdInfo() {
        Log.e(TEST_TAG, "callAdInfo");

        Call<List<JsonObject>> adInfoCall = RestfulAdapter.getInstance().getServiceApi().getAdInfo();
        adInfoCall.enqueue(new Callback<List<JsonObject>>() {
            @Override
            public void onResponse(Call<List<JsonObject>> call, retrofit2.Response<List<JsonObject>> response) {
                Log.d("dana_check", "raw_data:"+String.valueOf(response.body()));
                List<JsonObject> list = response.body();
                StaticClass.ad_list=null;

                if(list != null) {
                    StaticClass.ad_list = new ArrayList<>();
                    for(int i = 0; i < list.size(); i++) {
                        JsonObject row = list.get(i);

                        // toString keeps the JSON quote marks on string values, so an _id of r1 is
                        // stored as "r1"; image is read the same way.
                        String roomid = row.get("room").getAsJsonObject().get("_id").toString();
                        String img_url = row.get("image").toString();
                        StaticClass.ad_list.add(new AdInfo(roomid,img_url));
                        Log.d("dana_check", "room:"+roomid+"? image:"+img_url );
                    }
                }
                isCalledAds = true;
                nextStep();
            }
            @Override
            public void onFailure(Call<List<JsonObject>> call, Throwable t) {
                Log.e("dana_check", "callAdInfo failure"+t.getMessage());
                StaticClass.ad_list = null;
                isCalledAds = true;
                nextStep();
            }


        });
    }

    /**
     * Stores the app settings in ApplicationInfoManager and then picks the next screen. A pending
     * share goes to SelectRoomActivity, and a user with a non-empty name sets isCalledAppSetting
     * and tries goToMain. A nameless user goes to FirstProfileActivity unless a deep link is
     * pending, in which case this screen stays for callDeepLinkProcess. A null body or a failure
     * goes to Landing.
     */
    public void callAppSetting() {
        Log.e(TEST_TAG, "callAppSetting");
        Call<AppSetting> appSettingCall = RestfulAdapter.getInstance().getServiceApi().getAppSetting();
        appSettingCall.enqueue(new Callback<AppSetting>() {
            @Override
            public void onResponse(Call<AppSetting> call, Response<AppSetting> response) {
                // Both onCreate and nextStep log in; the later answer finds this screen already routed.
                if (isFinishing()) {
                    return;
                }
                AppSetting appSetting = response.body();
                if (appSetting != null) {
                    Log.e(TEST_TAG, "callAppSetting response not null");
                    ApplicationInfoManager.getInstance().setAppSetting(appSetting);
                    // This is the user that callLogin cached, and callLogin calls this method only
                    // when that user is non-null.
                    User user = ApplicationInfoManager.getInstance().getUser();
                    if (isShare) {
                        Intent selectRoomActivityIntent  = SelectRoomActivity.buildIntent(getApplicationContext(), shareType, shareText, fileUri);
                        startActivity(selectRoomActivityIntent);
                        finish();
                    } else {
                        if (user.getName() != null && !user.getName().equals("")) {
                            isCalledAppSetting = true;
                            goToMain();
                        } else {
                            if(!isDeepLink) {
                                startActivity(FirstProfileActivity.buildIntent(getApplicationContext()));
                                finish();
                            }
                        }
                    }
                } else {
                    Log.e(TEST_TAG, "callAppSetting response appSetting is null");
                    startActivity(LandingActivity.buildIntent(SplashActivity.this));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<AppSetting> call, Throwable t) {
                Log.e(TEST_TAG, "callAppSetting failure");
                if (isFinishing()) {
                    return;
                }
                startActivity(LandingActivity.buildIntent(SplashActivity.this));
                finish();
            }
        });
    }

}

package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.nextStarted;
import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static chat.friendsapp.qtalk.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonArray;
import com.onesignal.OneSignal;

import chat.friendsapp.qtalk.activity.*;
import chat.friendsapp.qtalk.databinding.ActivityFirstProfileBinding;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.UUID;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each from the screen a user starts it on. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Applied after each test: it waits until no REST call is running or queued and the main
     * looper is idle, so a late answer cannot land in the next test.
     */
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    private static BackendServer backend;
    private Context app;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    @Before
    public void loggedOut() {
        app = RuntimeEnvironment.getApplication();
        SharedPreferenceManager.getInstance().clearUserToken(app);
        ApplicationInfoManager.getInstance().setUser(null);
    }

    @Test
    public void logInRegistersTheDeviceOfAUserWithoutDevicesAndOpensFirstProfile() {
        String email = UUID.randomUUID() + "@example.org";
        String id = backend.userIdForToken(backend.createUser(email, "password1", null));
        // Dropping the devices array makes this a user with no registered device, the case the
        // login must fill in.
        backend.user(id).remove("devices");
        Activity login = start(LoginActivity.buildIntent(app));
        type(login, R.id.loginId, email);
        type(login, R.id.loginPassword, "wrong-password");
        // With no network the app says so, and the request still goes out.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(login, "로그인");
        // Both toasts must appear: the no-network toast at some point, and the bad-login toast as
        // the latest one, showing that the request reached the backend and was refused.
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.AOS_NETWORK_EXCEPTION))
                && app.getString(R.string.AOS_BAD_LOGIN).equals(ShadowToast.getTextOfLatestToast()));
        // A failed login keeps the user on the login screen.
        assertFalse(login.isFinishing());

        type(login, R.id.loginPassword, "password1");
        tap(login, "로그인");
        assertEquals(FirstProfileActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The token stored on the device belongs to this user, so the login saved the backend's
        // answer.
        assertEquals(id, backend.userIdForToken(SharedPreferenceManager.getInstance().getUserToken(app)));
        // The first device entry is this device's OneSignal id, written by the login.
        assertEquals(playerId(), backend.user(id).getAsJsonArray("devices").get(0).getAsString());
    }

    @Test
    public void signUpChecksThePasswordRulesAndOpensConfirmEmail() {
        Activity signup = start(SignupActivity.buildIntent(app));
        String email = UUID.randomUUID() + "@example.org";
        type(signup, R.id.signupEmail, email);
        type(signup, R.id.signupPassword, "short");
        type(signup, R.id.signupSecondPassword, "short");
        tap(signup, "다음");
        // Matching but too short, the pair draws the password-rule message; the next pair has
        // valid lengths but differs, so the mismatch message shows instead.
        assertEquals(app.getString(R.string.AOS_PASSWORD_RULE), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        type(signup, R.id.signupSecondPassword, "password2");
        type(signup, R.id.signupPassword, "password1");
        tap(signup, "다음");
        assertEquals(app.getString(R.string.AOS_NOT_MATCHING_PASSWORD), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        type(signup, R.id.signupSecondPassword, "password1");
        tap(signup, "다음");
        // Valid input signs up at once: ConfirmEmailActivity opens with the email as its extra,
        // and the stored token already names the new backend user.
        Intent confirm = nextStarted(signup);
        assertEquals(ConfirmEmailActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(email, confirm.getStringExtra("email"));
        String id = backend.userIdForToken(SharedPreferenceManager.getInstance().getUserToken(app));
        assertEquals(email, backend.user(id).get("email").getAsString());
        // Sign-up registers exactly one device, this one.
        assertEquals("[\"" + playerId() + "\"]", backend.user(id).getAsJsonArray("devices").toString());
    }

    @Test
    public void signUpWithATakenEmailShowsBadEmail() {
        String email = UUID.randomUUID() + "@example.org";
        backend.createUser(email, "password1", null);
        Activity signup = start(SignupActivity.buildIntent(app));
        type(signup, R.id.signupEmail, email);
        type(signup, R.id.signupPassword, "password1");
        type(signup, R.id.signupSecondPassword, "password1");
        tap(signup, "다음");
        // The backend rejects the duplicate address, and the app shows the bad-email toast and
        // keeps the form open.
        waitForToast(app.getString(R.string.AOS_BAD_EMAIL));
        assertFalse(signup.isFinishing());
    }

    @Test
    public void confirmEmailSendsTheMailAndNextOpensFirstProfile() {
        AppTestSupport.logIn(null);
        String email = ApplicationInfoManager.getInstance().getUser().getEmail();
        Activity confirm = start(ConfirmEmailActivity.buildIntent(app, email));
        assertTrue(((TextView) confirm.findViewById(R.id.confirmEmailText)).getText().toString().contains(email));
        waitFor(() -> backend.mails.contains("verify:" + email));
        // The tap is repeated until the screen finishes, so the check does not rely on a single
        // tap arriving after the screen is ready for it.
        waitFor(() -> {
            tap(confirm, "다음");
            return confirm.isFinishing();
        });
        assertEquals(FirstProfileActivity.class.getName(), nextStarted(confirm).getComponent().getClassName());
    }

    @Test
    public void homeBannerResendsTheVerificationMailOrShowsTheServersMessage() {
        String id = backend.userIdForToken(AppTestSupport.logIn("민수네"));
        String email = ApplicationInfoManager.getInstance().getUser().getEmail();
        Activity main = start(MainActivity.buildIntent(app));
        // The banner text is the format string filled with the user's email, so find() can match
        // it exactly.
        String banner = app.getString(R.string.MAIN_HOME_NOT_AUTH_MAIL, email);
        // waitFor runs the main looper until a tap can reach the banner.
        waitFor(() -> find(main.getWindow().getDecorView(), banner) != null);
        tap(main, banner);
        waitForToast("인증메일이 재발송되었습니다.");
        assertTrue(backend.mails.contains("verify:" + email));

        // Marking the backend record as verified turns the second tap's answer into the server's
        // already-verified message.
        backend.user(id).addProperty("emailVerified", true);
        tap(main, banner);
        waitForToast("이미 인증된 이메일입니다.");
    }

    @Test
    public void findPasswordSendsTheResetMailForAKnownAddressOnly() {
        String email = UUID.randomUUID() + "@example.org";
        backend.createUser(email, "password1", "민수네");
        Activity login = start(LoginActivity.buildIntent(app));
        tap(login, "비밀번호를 잊으셨나요?");
        Activity find = start(nextStarted(login));
        type(find, R.id.findPasswordEmail, "nobody@example.org");
        tap(find, "다음");
        waitFor(() -> backend.requests.contains("POST /api/password-reset-emails"));
        type(find, R.id.findPasswordEmail, email);
        tap(find, "다음");
        Intent sent = nextStarted(find);
        assertEquals(email, sent.getStringExtra("email"));
        // Only the known address got a reset mail; the unknown one was requested but nothing was
        // sent.
        assertFalse(backend.mails.contains("reset:nobody@example.org"));
        assertTrue(backend.mails.contains("reset:" + email));
        Activity complete = start(sent);
        assertTrue(((TextView) complete.findViewById(R.id.completeEmailText)).getText().toString().contains(email));
    }

    @Test
    public void firstProfileUploadsThePhotoAndSavesANameOfFourToFifteen() throws Exception {
        String id = backend.userIdForToken(AppTestSupport.logIn(null));
        Activity first = start(FirstProfileActivity.buildIntent(app));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityFirstProfileBinding binding = DataBindingUtil.findBinding(first.findViewById(R.id.firstProfileNameField));
        // getImage(view) opens the bottom sheet, and its second item starts the picker whose
        // result is fed back below.
        binding.getVm().getImage(binding.getRoot());
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).getSecondItem().performClick();
        // The gallery answers with the picked photo's content URI and serves its bytes.
        byte[] photo = "a photo".getBytes();
        Uri picked = Uri.parse("content://media/external/images/media/cat.png");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo));
        // The result answers the activity that the picker item started and carries the content URI
        // registered above.
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picked));
        // The view model's image turns non-empty once the upload answers; the bytes served at that
        // location must equal the picked photo's bytes.
        waitFor(() -> !binding.getVm().getImage().isEmpty());
        String location = binding.getVm().getImage();
        assertTrue(Arrays.equals(photo, new URL(location).openStream().readAllBytes()));

        // "민수" has 2 characters, under the 4 to 15 rule, so the toast shows; "민수네고양이" has 6 and is
        // saved.
        type(first, R.id.firstProfileNameField, "민수");
        tap(first, "시작하기");
        waitForToast("이름은 4~15자 이내로 입력해주세요.");
        type(first, R.id.firstProfileNameField, "민수네고양이");
        tap(first, "시작하기");
        assertEquals(MainActivity.class.getName(), nextStarted(first).getComponent().getClassName());
        assertEquals("민수네고양이", backend.user(id).get("name").getAsString());
        // The saved profile keeps the uploaded location, not the local content URI.
        assertEquals(location, backend.user(id).get("image").getAsString());
    }

    @Test
    public void logOutRemovesThisDeviceClearsTheTokenAndOpensLanding() {
        String id = backend.userIdForToken(AppTestSupport.logIn("민수네"));
        // The user starts with two devices so the test can see that logging out removes only this
        // one.
        JsonArray devices = new JsonArray();
        devices.add("other-phone");
        devices.add(playerId());
        backend.user(id).add("devices", devices);
        Activity profile = start(ProfileActivity.buildIntent(app));
        tap(profile, "로그아웃");
        Intent landing = nextStarted(profile);
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so the landing screen replaces the whole task.
        assertNotEquals(0, landing.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("[\"other-phone\"]", backend.user(id).getAsJsonArray("devices").toString());
        assertEquals("", SharedPreferenceManager.getInstance().getUserToken(app));
    }

    @Test
    public void walletLinkFromTheHomeBannerRecordsTheWalletIdAndTheBannerGoes() {
        String id = backend.userIdForToken(AppTestSupport.logIn("민수네"));
        // The controller is kept so the home screen can be paused and resumed after linking.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, MainActivity.buildIntent(app)).setup();
        Activity main = mainController.get();
        waitFor(() -> find(main.getWindow().getDecorView(), "Bithao 계정 연동하기") != null);
        tap(main, "Bithao 계정 연동하기");
        Activity auth = start(nextStarted(main));
        type(auth, R.id.bithaoId, "minsu-wallet");
        tap(auth, "연동하기");
        // With only the id typed, the form refuses with the id-and-key toast and stays open.
        waitForToast("아이디와 키를 입력해주세요.");
        type(auth, R.id.bithaoKey, "key-123");
        tap(auth, "연동하기");
        waitForToast("계정이 연동되었습니다.");
        assertTrue(auth.isFinishing());
        assertEquals("minsu-wallet", backend.user(id).get("bithaoUsername").getAsString());
        // After a pause and resume the banner must be gone, since the backend now holds
        // bithaoUsername.
        mainController.pause().resume();
        waitFor(() -> find(main.getWindow().getDecorView(), "Bithao 계정 연동하기") == null);
    }

    @Test
    public void phoneNumberFromTheProfileIsSetWithThePinTheSmsBrings() {
        String id = backend.userIdForToken(AppTestSupport.logIn("민수네"));
        Activity profile = start(ProfileActivity.buildIntent(app));
        tap(profile, "인증");
        Activity auth = start(nextStarted(profile));
        Spinner countries = auth.findViewById(R.id.spinner);
        // The country is picked by its label; the assertion after the loop fails if no item had
        // that label.
        for (int i = 0; i < countries.getCount(); i++) {
            if (countries.getItemAtPosition(i).equals("대한민국 (+82)")) countries.setSelection(i);
        }
        assertEquals("대한민국 (+82)", countries.getSelectedItem());
        type(auth, R.id.authNumberEditText, "010-1234-5678");
        tap(auth, "인증번호 발송");
        waitFor(() -> auth.findViewById(R.id.authStep).isShown());
        // Country code +82 is joined with the typed number, dropping the dashes and the leading 0:
        // 010-1234-5678 becomes +821012345678.
        assertEquals("+821012345678", ((TextView) auth.findViewById(R.id.authNumber)).getText().toString());
        String pin = backend.pinCodes.get("+821012345678");
        // This code is certain to differ from the real PIN: 111111 when the PIN is 000000,
        // otherwise 000000.
        type(auth, R.id.authCodeEditText, pin.equals("000000") ? "111111" : "000000");
        tap(auth, "인증하기");
        waitForToast("인증번호가 올바르지 않습니다.");
        type(auth, R.id.authCodeEditText, pin);
        tap(auth, "인증하기");
        waitForToast("전화번호가 등록되었습니다.");
        assertEquals("+821012345678", backend.user(id).get("phoneNumber").getAsString());
        // The app's cached user gets the number too, not just the backend record.
        assertEquals("+821012345678", ApplicationInfoManager.getInstance().getUser().getPhoneNumber());
    }

    /**
     * Builds the activity named by the intent's component and takes it through setup() (create,
     * start, resume, visible); a name with no class is rethrown unchecked.
     */
    private static Activity start(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String playerId() {
        // A one-element array lets the callback hand the id out of the lambda; waitFor runs the
        // main looper until the callback fires.
        String[] id = new String[1];
        OneSignal.idsAvailable((userId, registrationId) -> id[0] = userId);
        waitFor(() -> id[0] != null);
        return id[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the shown view with the text, as a finger lands on it: the nearest clickable view takes the tap. */
    private static void tap(Activity activity, String text) {
        clickable(find(activity.getWindow().getDecorView(), text)).performClick();
    }

    private static View clickable(View view) {
        while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        return view;
    }

    /** The first shown view with the text that a tap reaches. */
    private static View find(View view, String text) {
        // Hidden subtrees are skipped entirely, so a hidden view never matches even when its text
        // fits.
        if (!view.isShown()) return null;
        // A TextView matches only with the exact text and a clickable self or ancestor, so in the
        // banner checks null means that no shown, reachable view carries the text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && clickable(view) != null) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are searched depth first in child order, so the first match in layout
                // order wins.
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Checks what happens while the app starts: where Splash sends a user with no token, a named user
 * or an unnamed one; the update dialog when the server asks for a newer version; Landing's two
 * buttons; and the ad SDK sending its report only once. All tests share one backend whose request
 * log is cleared before each test and whose version, ads and links are reset after it. Routing is
 * read from the next activity a screen starts, polled until it appears.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import chat.friendsapp.qtalk.activity.FirstProfileActivity;
import chat.friendsapp.qtalk.activity.LandingActivity;
import chat.friendsapp.qtalk.activity.LoginActivity;
import chat.friendsapp.qtalk.activity.MainActivity;
import chat.friendsapp.qtalk.activity.SignupActivity;
import chat.friendsapp.qtalk.activity.SplashActivity;
import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;
import kr.mibemex.ive_run_sdk.IveRunSdk;
import kr.mibemex.ive_run_sdk.a.Prefs;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Start-up jobs: routing from the launcher, the update prompt, Landing, and the ad SDK's report. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    private static BackendServer backend;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    @Before
    public void clearLog() {
        // Cleared so that contains and count checks see only this test's requests.
        backend.requests.clear();
    }

    @After
    public void reset() {
        // Put back after the update test so later tests are not asked to update; the ad and link
        // lists are emptied for the same reason.
        backend.androidMin = "1.0.0";
        backend.ads.clear();
        backend.externalLinks.clear();
    }

    /**
     * Polls until the activity has started another one and returns that intent; waitFor fails the
     * test if none appears.
     */
    private static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Activity splash() {
        // A new Splash each time, built with the intent its callers use.
        return Robolectric.buildActivity(SplashActivity.class, SplashActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void withoutTokenLoadsAdsAndLinksThenLanding() {
        // One ad pointing at room "room1", with an image the backend serves.
        JsonObject room = new JsonObject();
        room.addProperty("_id", "room1");
        JsonObject ad = new JsonObject();
        ad.add("room", room);
        ad.addProperty("image", backend.url() + "/ad.png");
        backend.ads.add(ad);
        JsonObject link = new JsonObject();
        link.addProperty("image", backend.url() + "/link.png");
        link.addProperty("url", "https://example.org");
        link.addProperty("inAppBrowser", true);
        backend.externalLinks.add(link);

        // No token is stored in this test, so Splash takes the anonymous path.
        Intent next = nextScreen(splash());

        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // Splash keeps what it loaded in StaticClass's static lists; one item each shows that both
        // responses were read.
        assertEquals(1, StaticClass.ad_list.size());
        assertEquals(1, StaticClass.external_links.size());
        // The version check happens even for users who are not signed in.
        assertTrue(backend.requests.contains("GET /api/app-version"));
    }

    @Test
    public void tokenOfNamedUserOpensMain() {
        // A user with a name is sent on to MainActivity.
        SharedPreferenceManager.getInstance().setUserToken(RuntimeEnvironment.getApplication(),
                backend.createUser("named@example.org", "password1", "민수"));
        assertEquals(MainActivity.class.getName(), nextScreen(splash()).getComponent().getClassName());
    }

    @Test
    public void tokenOfUnnamedUserOpensFirstProfile() {
        // A user made with a null name must finish a profile first.
        SharedPreferenceManager.getInstance().setUserToken(RuntimeEnvironment.getApplication(),
                backend.createUser("noname@example.org", "password1", null));
        assertEquals(FirstProfileActivity.class.getName(), nextScreen(splash()).getComponent().getClassName());
    }

    @Test
    public void newerMinimumVersionAsksToUpdateAndLaterGoesOn() {
        // A minimum version above the app's own makes Splash show the update dialog instead of
        // going on.
        backend.androidMin = "1.0.45";
        Activity splash = splash();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Ads are not requested while the dialog waits for an answer.
        assertFalse(backend.requests.contains("GET /api/ads"));

        // The negative button is the "later" choice; Splash then continues to Landing.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();

        assertEquals(LandingActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void landingButtonsOpenLoginAndSignup() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class,
                LandingActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The click handlers ignore their View argument, so null stands for the tapped button.
        landing.goToLogin(null);
        assertEquals(LoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());

        // A fresh Landing is built so the Signup check cannot pick up the Login intent from
        // before.
        landing = Robolectric.buildActivity(LandingActivity.class,
                LandingActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        landing.goToSignup(null);
        assertEquals(SignupActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adSdkReportsRunOncePerInstall() {
        // A bare Activity hosts the SDK, so no app screen takes part.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IveRunSdk.run(activity, "test-key");
        // Waits until the SDK has stored its completion flag, meaning its first report was sent.
        waitFor(() -> Prefs.getBoolean2(activity, "kr.mibemex.sdk.i_screen_run.is_ads_completed"));
        // Counted before the second run so both runs can be compared.
        int reports = count("ai=test-key");

        IveRunSdk.run(activity, "test-key");
        // Runs anything the second call posted, so a repeated report would show up in the log.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // One report after the first run and still one after the second: the stored flag stops a
        // repeat.
        assertEquals(1, reports);
        assertEquals(1, count("ai=test-key"));
    }

    /**
     * Counts logged requests to the SDK's completion endpoint that carry the given key parameter.
     */
    private static int count(String path) {
        return (int) backend.requests.stream().filter(r -> r.contains("ads_complete_run") && r.contains(path)).count();
    }
}

/*
 * Opens every app screen through its own buildIntent for a signed-in user and checks that each
 * bound layout has a VM. A shared local backend makes the user, a room and another member; the
 * test then builds about forty intents from those objects and starts each one. MainActivity is
 * opened last so its six pages can be walked and checked. Problems go into a list instead of
 * stopping the test, so a single run reports every broken screen at once. Screens opened during
 * the test are kept and closed after it.
 */
package chat.friendsapp.qtalk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import chat.friendsapp.qtalk.activity.*;
import chat.friendsapp.qtalk.databinding.ActivityMainBinding;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.NoticeRooms;
import chat.friendsapp.qtalk.model.QTalkFile;
import chat.friendsapp.qtalk.model.RoomAd;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Every screen that the app starts opens for a logged-in user with the intent its callers build, and binds its VM. */
@RunWith(RobolectricTestRunner.class)
public class ScreensStartTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    /**
     * Static because it is set once per class in hosts and used by every test.
     */
    private static BackendServer backend;
    /**
     * Each entry is "Screen: reason"; the final assertion joins them with newlines.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * Every controller that reached setup, so closeScreens can close it even when its checks
     * failed.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    /** Closes the screens the test opened, so that their timers, sockets and late answers end with it. */
    @After
    public void closeScreens() {
        // Closing each controller runs the rest of its screen's lifecycle.
        for (ActivityController<? extends Activity> screen : opened) screen.close();
    }

    @Test
    public void everyScreenStartsAndBindsItsVm() throws Exception {
        // Everything below uses the application context, as callers outside an activity would.
        Context app = RuntimeEnvironment.getApplication();
        String friendToken = backend.createUser("friend@example.org", "password1", "지수");
        String token = backend.createUser("screens@example.org", "password1", "민수");
        // The token must be stored before the first API call, since the token-needing service
        // sends it.
        SharedPreferenceManager.getInstance().setUserToken(app, token);
        String roomId = backend.createRoom(token, "방");
        // my root room is one the server knows, as the screens that reload me (Splash) read it from there
        AppTestSupport.call(token, "PUT", "/api/rooms/" + backend.createRoom(friendToken, "광장") + "/members/me", null);
        // The JSON strings below use unquoted keys and single quotes, which Gson's
        // fromJson(String) accepts because it reads leniently.
        Gson gson = new Gson();
        // A synchronous call returns the server's own view of the new user, so screens see the
        // same ids the backend holds.
        User me = RestfulAdapter.getInstance().getNeedTokenApiService().getMe().execute().body();
        ApplicationInfoManager.getInstance().setUser(me);
        // This friend exists only in the app's models; its id "friend1" is reused by the Friend,
        // Remittance and StyledView intents.
        User friend = gson.fromJson("{_id:'friend1',name:'지수',username:'friend@example.org',image:''}", User.class);
        Rooms room = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).execute().body();
        // The member wraps the friend, so MemberActivity shows a user the app already has in
        // memory.
        Member member = gson.fromJson("{_id:'member1',permissions:[],user:" + gson.toJson(friend) + "}", Member.class);
        Message image = new Message(friend, "사진", backend.url() + "/photo.png");
        // Some screens read the selected room from ApplicationInfoManager instead of their intent.
        ApplicationInfoManager.getInstance().setSelectRoom(roomId);

        // PopUpActivity is started with a plain Intent because the test has no builder for it; the
        // others use the argument shapes their callers pass.
        Intent[] intents = {
                SplashActivity.buildIntent(app), AddRoomActivity.buildIntent(app, true, ""),
                ChatActivity.buildIntent(app, roomId, room, roomId), ChatFrozenActivity.buildIntent(app, room),
                CompleteSendActivity.buildIntent(app, "a@example.org"), ConfirmEmailActivity.buildIntent(app, "a@example.org"),
                CreateAdActivity.buildIntent(app, roomId),
                DetailAdActivity.buildIntent(app, gson.fromJson("{title:'광고',description:'설명',image:'',url:'" + roomId + "'}", RoomAd.class)),
                EditNameActivity.buildIntent(app, "민수", false), EditPasswordActivity.buildIntent(app),
                EditRoomActivity.buildIntent(app, false, roomId), FeedbackActivity.buildIntent(app),
                FindPasswordActivity.buildIntent(app), FirstProfileActivity.buildIntent(app),
                FriendActivity.buildIntent(app, "friend1"), GuideActivity.buildIntent(app),
                ImageActivity.buildIntent(app, List.of(image)),
                InviteActivity.buildIntent(app), LandingActivity.buildIntent(app),
                ListViewActivity.buildIntent(app, "#일상", "verify"), LiveActivity.buildIntent(app, room),
                LoginActivity.buildIntent(app), MemberActivity.buildIntent(app, member),
                MemberListActivity.buildIntent(app), NoticeActivity.buildIntent(app, new NoticeRooms(room, "2024-01-01T00:00:00.000Z")),
                new Intent(app, PopUpActivity.class), PrevLiveActivity.buildIntent(app, room),
                PreviewActivity.buildIntent(app, image, false), ProfileActivity.buildIntent(app),
                RemittanceWebviewActivity.buildIntent(app, me.getId(), "friend1", roomId),
                ReplayLiveActivity.buildIntent(app, roomId),
                RoomListActivity.buildIntent(app, List.of(image)), SearchActivity.buildIntent(app, false),
                SearchDetail.buildIntent(app, true, "지수"),
                SelectRoomActivity.buildIntent(app, new QTalkFile("a.txt", backend.url() + "/a.txt")),
                SignupActivity.buildIntent(app), SinglePreviewActivity.buildIntent(app, backend.url() + "/photo.png"),
                StyledViewActivity.buildIntent(app, "", "friend1", "normal"), AuthActivity.buildIntent(app),
                AuthPhoneNumberActivity.buildIntent(app), AnonymousActivity.buildIntent(app),
                VideoViewActivity.buildIntent(app, backend.url() + "/video.mp4"),
        };
        // start records its own failures and never throws, so one bad screen does not stop the
        // others.
        for (Intent intent : intents) start(intent);

        // Started apart from the others because its fragments are checked after start returns;
        // null means start already recorded a failure.
        Activity main = start(MainActivity.buildIntent(app));
        if (main != null) {
            // The activity's content root carries the ActivityMainBinding, which exposes the pager
            // and tab bar.
            ActivityMainBinding binding = DataBindingUtil.getBinding(content(main));
            try {
                // The wallet and shop pages sit outside the tab bar; the four tabs select their pages.
                for (int i = 5; i >= 0; i--) {
                    if (i > 3) binding.mainViewPager.setCurrentItem(i, false);
                    else binding.mainTab.getTabAt(i).select();
                    // Each page gets time to create its fragment and load data before the next one
                    // is chosen.
                    settle();
                }
                int tabs = 0;
                for (Fragment fragment : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
                    // Fragments from libraries share the manager and are skipped, so only the
                    // app's pages are counted.
                    if (!fragment.getClass().getName().startsWith("chat.friendsapp")) continue;
                    tabs++;
                    // A page without a binding is reported; checkVm then has nothing to check for
                    // it.
                    if (DataBindingUtil.getBinding(fragment.getView()) == null) failures.add(fragment.getClass().getSimpleName() + ": no binding");
                    checkVm(fragment.getClass().getSimpleName(), fragment.getView());
                }
                // All six pages should have been created by the walk above; fewer means one failed
                // to load.
                if (tabs != 6) failures.add("MainActivity: " + tabs + " tab fragments");
            } catch (Throwable e) {
                // A failure while walking the pages is recorded under one entry instead of ending
                // the test.
                failures.add("MainActivity tabs: " + describe(e));
            }
        }
        // Passes only with no failures; otherwise the message lists them all.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    private Activity start(Intent intent) {
        // The short name, for example ".activity.LoginActivity", labels this screen's failures.
        String name = intent.getComponent().getShortClassName();
        try {
            // setup runs create, start, resume and visible, so a crash in any of them is caught
            // below.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            // Added before the checks so the screen is closed even if a check fails.
            opened.add(screen);
            Activity activity = screen.get();
            // The VM is checked straight after setup, before any network answer can arrive.
            checkVm(name, content(activity));
            settle();
            // A screen may close once it has opened the next one (the launcher routes on).
            if (activity.isFinishing() && shadowOf(activity).peekNextStartedActivity() == null) failures.add(name + ": finished itself");
            return activity;
        } catch (Throwable e) {
            failures.add(name + ": " + describe(e));
            // Null tells the caller that the screen never opened.
            return null;
        }
    }

    /**
     * Reads getVm reflectively because every generated binding class is a different type; a
     * binding without getVm throws NoSuchMethodException, which the callers catch and record.
     */
    private void checkVm(String name, View root) throws Exception {
        // Screens on plain layouts have no binding; DataBindingUtil throws if a bound one can't bind.
        ViewDataBinding binding = root == null ? null : DataBindingUtil.getBinding(root);
        if (binding != null && binding.getClass().getMethod("getVm").invoke(binding) == null) failures.add(name + ": VM not bound");
    }

    /**
     * The first child of android.R.id.content is the root of the layout the activity set.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Lets the stand-in servers answer and the main looper run their callbacks for a while. */
    private static void settle() throws InterruptedException {
        // Fifteen rounds of idle then a 40 ms sleep give the network threads roughly 600 ms of
        // real time while their callbacks keep draining on the main looper.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        // One last idle runs callbacks posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Turns an exception into its deepest cause and the first frame from app or SDK code, for a
     * short failure line.
     */
    private static String describe(Throwable e) {
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        StackTraceElement at = null;
        for (StackTraceElement el : root.getStackTrace()) {
            if (el.getClassName().startsWith("chat.friendsapp") || el.getClassName().startsWith("com.draroria")) {
                at = el;
                break;
            }
        }
        // Gives, for example, "java.lang.NullPointerException at
        // chat.friendsapp.qtalk.activity.X.onCreate(X.java:40)", or just the exception when no app
        // frame is found.
        return root + (at == null ? "" : " at " + at);
    }
}

/*
 * Drives the app through Robolectric as outside entries reach it, then checks the screens each
 * entry starts against a BackendServer that the whole class shares. VIEW links carrying invitation
 * or message queries, and SEND shares, are resolved against the manifest and created as
 * SplashActivity. A push-open is fed through OneSignal. systemStarts builds the splash, screens or
 * nextStarted collect what it starts, and assertPostedAndOpened carries a SelectRoomActivity
 * intent through to a posted message and an opened ChatActivity. Push tags are read back through
 * OneSignal.getTags and compared with the backend's per-room notification flag.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.logIn;
import static chat.friendsapp.qtalk.AppTestSupport.nextStarted;
import static chat.friendsapp.qtalk.AppTestSupport.tap;
import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static chat.friendsapp.qtalk.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.FirstProfileActivity;
import chat.friendsapp.qtalk.activity.LandingActivity;
import chat.friendsapp.qtalk.activity.MainActivity;
import chat.friendsapp.qtalk.activity.ProfileActivity;
import chat.friendsapp.qtalk.activity.SelectRoomActivity;
import chat.friendsapp.qtalk.activity.SplashActivity;
import chat.friendsapp.qtalk.databinding.FragmentChatDrawerBinding;
import chat.friendsapp.qtalk.fragment.ChatDrawerFragment;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs that come from outside the app: links, shares and pushes through SplashActivity, and push tags. */
@RunWith(RobolectricTestRunner.class)
public class OutsideEntryJobsTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    /**
     * Static and filled once in hosts() before any test runs, so every test in the class shares
     * one backend and its accumulated users and rooms.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the system picks for the intent (the manifest's filters), as the system does. */
    private static ActivityController<SplashActivity> systemStarts(Intent intent) {
        // resolveActivity applies the manifest's intent filters to the intent's action, data and
        // type; if nothing matches it returns null and the next line throws instead of failing the
        // assertion.
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        // Fails the test if the filters route the link or share to any activity but
        // SplashActivity.
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);
        // setClassName makes the intent explicit while keeping its action, data, type and extras,
        // so the splash reads what the system would deliver; only create() runs, and callers read
        // started screens from that point.
        return Robolectric.buildActivity(SplashActivity.class, intent.setClassName(app(), info.activityInfo.name)).create();
    }

    private static Intent link(String query) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://invite.example?" + query));
    }

    private static Intent share(String type) {
        // Intent.setType clears any data URI, so shares carry their payload in extras instead.
        return new Intent(Intent.ACTION_SEND).setType(type);
    }

    /** The app's screens the activity starts, in the order started, once n of them have. */
    private static List<Intent> screens(Activity from, int n) {
        // Kept outside the polled lambda because each getNextStartedActivity call removes the
        // intent it returns, so intents drained on earlier polls must not be lost.
        List<Intent> started = new ArrayList<>();
        waitFor(() -> {
            List<Intent> batch = new ArrayList<>();
            // The shadow hands back the most recent start first, so inserting each at index 0
            // restores start order; a splash that started Main then Chat drains as Chat, Main and
            // is stored as Main, Chat.
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // Intents without a component (implicit ones) are dropped, so only the app's own
                // screens count toward n.
                if (i.getComponent() != null) batch.add(0, i);
            }
            started.addAll(batch);
            // Stops once at least n have arrived; the returned list can be longer than n.
            return started.size() >= n;
        });
        return started;
    }

    private static String screen(Intent intent) {
        // Throws on an implicit intent; screens() filters those out before returning.
        return intent.getComponent().getClassName();
    }

    /** The invitation link token for the room, made by a member as InviteActivity does. */
    private static String invitationFor(String room) throws Exception {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("room", room);
        // Must run while the inviting member is still logged in, since the call goes through the
        // token-bearing service; a failed call leaves body() null and the test errors here.
        return RestfulAdapter.getInstance().getNeedTokenApiService().postShareInvite(fields).execute().body().getInvitationToken();
    }

    @Test
    public void invitationLinkLoggedInOpensMainThenTheRoom() throws Exception {
        // logIn returns the token createRoom needs, and the invitation is made before the second
        // logIn switches the current user.
        String room = backend.createRoom(logIn("초대하는사람"), "초대방");
        String token = invitationFor(room);
        logIn("초대받은사람");

        // Two screens are awaited because the splash opens MainActivity first and the invited room
        // after it.
        List<Intent> started = screens(systemStarts(link("invitationToken=" + token)).get(), 2);

        assertEquals(MainActivity.class.getName(), screen(started.get(0)));
        assertEquals(ChatActivity.class.getName(), screen(started.get(1)));
        assertEquals(room, started.get(1).getStringExtra("roomId"));
    }

    @Test
    public void invitationLinkLoggedOutOpensTheRoomAfterFirstProfile() throws Exception {
        String room = backend.createRoom(logIn("방장입니다"), "나중에열방");
        String token = invitationFor(room);
        // Both the stored token and the cached user are cleared so that the splash sees a
        // logged-out app.
        SharedPreferenceManager.getInstance().clearUserToken(app());
        ApplicationInfoManager.getInstance().setUser(null);

        SplashActivity splash = systemStarts(link("invitationToken=" + token)).get();
        assertEquals(LandingActivity.class.getName(), screen(nextStarted(splash)));
        // The splash keeps the invitation token in preferences, so it outlives the trip through
        // landing and sign-up.
        assertEquals(token, SharedPreferenceManager.getInstance().getInviteRoom(app()));

        // Log-in of a new user without a name leads to the first profile.
        SharedPreferenceManager.getInstance().setUserToken(app(), backend.createUser(System.nanoTime() + "@example.org", "password1", null));
        // The first-profile screen is built directly with the token stored just above; the
        // preference saved by the splash is what sends it on to the room.
        FirstProfileActivity profile = Robolectric.buildActivity(FirstProfileActivity.class, FirstProfileActivity.buildIntent(app())).setup().get();
        ((EditText) profile.findViewById(R.id.firstProfileNameField)).setText("새로온사람");
        tap(profile.getWindow().getDecorView(), "시작하기");

        // Finishing the first profile goes straight to the saved invitation's room rather than to
        // MainActivity.
        Intent chat = nextStarted(profile);
        assertEquals(ChatActivity.class.getName(), screen(chat));
        assertEquals(room, chat.getStringExtra("roomId"));
    }

    @Test
    public void unknownTokenAndPlainLinkGoOnToMain() {
        logIn("링크받은이");
        // An invitation token the backend does not know, and a link with no recognised key, both
        // fall through to MainActivity.
        assertEquals(MainActivity.class.getName(), screen(nextStarted(systemStarts(link("invitationToken=nope")).get())));
        assertEquals(MainActivity.class.getName(), screen(nextStarted(systemStarts(link("from=mail")).get())));
    }

    @Test
    public void messageLinkPicksRoomPostsTextAndOpensIt() {
        String room = backend.createRoom(logIn("메시지링크"), "받을방");
        // Uri.encode is needed because link() appends the query raw; the splash decodes it back
        // into the text extra checked below.
        List<Intent> started = screens(systemStarts(link("message=" + Uri.encode("링크로 온 말"))).get(), 2);
        assertEquals(MainActivity.class.getName(), screen(started.get(0)));
        Intent select = started.get(1);
        assertEquals("링크로 온 말", select.getStringExtra("text"));

        assertPostedAndOpened(select, "받을방", room, "text", "링크로 온 말");

        SharedPreferenceManager.getInstance().clearUserToken(app());
        // With the token cleared, a message link lands on LandingActivity instead of asking for a
        // room.
        assertEquals(LandingActivity.class.getName(), screen(nextStarted(systemStarts(link("message=" + Uri.encode("로그아웃 중"))).get())));
    }

    /** SelectRoomActivity from the intent Splash built: tap the room's row, the message lands and the room opens. */
    private static void assertPostedAndOpened(Intent select, String roomName, String room, String field, String value) {
        // setup() takes the activity through create, start and resume, so its room list starts
        // loading.
        SelectRoomActivity activity = Robolectric.buildActivity(SelectRoomActivity.class, select).setup().get();
        // The room list arrives asynchronously, so the row is awaited before it can be tapped.
        waitFor(() -> AppTestSupport.find(activity.getWindow().getDecorView(), roomName) != null);
        // For image shares the tap has to wait until the image view is filled; text shares pass
        // straight through.
        waitForSharedImage(activity, select);
        tap(activity.getWindow().getDecorView(), roomName);

        // screens() is used rather than nextStarted because the message is posted asynchronously
        // before ChatActivity starts.
        Intent chat = screens(activity, 1).get(0);
        assertEquals(ChatActivity.class.getName(), screen(chat));
        assertEquals(room, chat.getStringExtra("roomId"));
        // The newest message is the last in the backend's list; contains() lets the image check
        // match on a URL prefix.
        JsonObject message = backend.messagesOf(room).get(backend.messagesOf(room).size() - 1);
        assertTrue(message.get(field).getAsString().contains(value));
    }

    /** A shared image is sent once the screen has loaded it (into its hidden image view). */
    private static void waitForSharedImage(SelectRoomActivity activity, Intent select) {
        ImageView image = activity.findViewById(R.id.tempImageView);
        // A missing uri extra means a text share, so the wait ends at once.
        waitFor(() -> select.getParcelableExtra("uri") == null || image.getDrawable() != null);
    }

    @Test
    public void sharedTextIsPostedIntoTheChosenRoom() {
        String room = backend.createRoom(logIn("텍스트공유"), "공유방");
        // The splash forwards the shared text in SelectRoomActivity's intent under the text key.
        SplashActivity splash = systemStarts(share("text/plain").putExtra(Intent.EXTRA_TEXT, "다른 앱의 글")).get();
        Intent select = nextStarted(splash);
        assertEquals(SelectRoomActivity.class.getName(), screen(select));

        assertPostedAndOpened(select, "공유방", room, "text", "다른 앱의 글");
    }

    private static Uri galleryImage() throws Exception {
        // An 8 by 8 bitmap is written as PNG into the cache directory and returned as a file URI,
        // so the share points at a real readable file.
        File file = new File(app().getCacheDir(), "shared.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void sharedImageIsUploadedAndPostedAndARestrictedRoomRefuses() throws Exception {
        // Storage permissions are granted up front so that reading the shared file is not held up
        // by a permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String owner = logIn("사진방장");
        String open = backend.createRoom(owner, "사진방");
        String closed = backend.createRoom(owner, "막힌방");
        // Adding upload-file to the room's restrictions is what makes the second room refuse the
        // image.
        backend.room(closed).getAsJsonArray("restrictions").add("upload-file");
        logIn("사진공유자");
        for (String room : new String[]{open, closed}) {
            // The sharer joins both rooms so that both rows appear in SelectRoomActivity.
            RestfulAdapter.getInstance().getNeedTokenApiService().putRoomMember(room).execute();
        }
        Uri image = galleryImage();

        Intent select = nextStarted(systemStarts(share("image/png").putExtra(Intent.EXTRA_STREAM, image)).get());
        // The splash passes the stream URI on unchanged under the uri key.
        assertEquals(image, select.getParcelableExtra("uri"));
        // The posted image field must point under the backend's /files/ path, which shows the file
        // was uploaded before the message was sent.
        assertPostedAndOpened(select, "사진방", open, "image", backend.url() + "/files/");

        // The same select intent is reused for a second screen, this time picking the restricted
        // room.
        SelectRoomActivity again = Robolectric.buildActivity(SelectRoomActivity.class, select).setup().get();
        waitFor(() -> AppTestSupport.find(again.getWindow().getDecorView(), "막힌방") != null);
        waitForSharedImage(again, select);
        tap(again.getWindow().getDecorView(), "막힌방");
        waitForToast(app().getString(R.string.AOS_NONE_PERMISSION));
        // No message with an image reaches the restricted room.
        assertTrue(backend.messagesOf(closed).stream().noneMatch(m -> m.has("image")));
        waitFor(() -> !again.findViewById(R.id.previewLoading).isShown()); // the refusal lets another room be picked
    }

    @Test
    public void secondShareIntoRunningSplashIsTheOneSent() {
        logIn("두번공유");
        ActivityController<SplashActivity> splash = systemStarts(share("text/plain").putExtra(Intent.EXTRA_TEXT, "첫 글"));
        // newIntent delivers a second share to the already created splash; setClass makes it
        // explicit like the first.
        splash.newIntent(share("text/plain").putExtra(Intent.EXTRA_TEXT, "두번째 글").setClass(app(), SplashActivity.class));

        Intent select = nextStarted(splash.get());
        assertEquals(SelectRoomActivity.class.getName(), screen(select));
        // Only the later text is forwarded to the room picker.
        assertEquals("두번째 글", select.getStringExtra("text"));
    }

    @Test
    public void pushTappedWithoutCachedUserOpensItsRoomAfterStartUp() {
        String room = backend.createRoom(logIn("푸시받은이"), "푸시방");
        // The cached user is cleared while the stored token stays, as when a notification is
        // opened after in-memory state is gone.
        ApplicationInfoManager.getInstance().setUser(null);
        // The payload carries the room id and name; the app's opened handler starts an activity
        // from the application, read off the next line.
        OneSignal.deliverNotificationOpened(new JSONObject(java.util.Map.of("room", room, "roomName", "푸시방")));
        Intent tapped = shadowOf(app()).getNextStartedActivity();

        // create() alone is enough: without a cached user ChatActivity sends the app back to
        // SplashActivity.
        ChatActivity chatWithoutUser = Robolectric.buildActivity(ChatActivity.class, tapped).create().get();
        Intent restart = screens(chatWithoutUser, 1).get(0);
        assertEquals(SplashActivity.class.getName(), screen(restart));
        // Leftover intents are cleared so the next screens() sees only what the restarted splash
        // starts.
        shadowOf(app()).clearNextStartedActivities();

        List<Intent> started = screens(Robolectric.buildActivity(SplashActivity.class, restart).setup().get(), 2);
        assertEquals(MainActivity.class.getName(), screen(started.get(0)));
        assertEquals(room, started.get(1).getStringExtra("roomId"));
        // The rootRoom extra set to push is what distinguishes a room opened from a notification.
        assertEquals("push", started.get(1).getStringExtra("rootRoom"));
    }

    private static JSONObject tags() {
        // A one-element array lets the callback store its result, since a lambda can capture only
        // effectively final locals.
        JSONObject[] tags = new JSONObject[1];
        OneSignal.getTags(t -> tags[0] = t);
        // getTags answers through a callback, so the call waits until it has fired.
        waitFor(() -> tags[0] != null);
        return tags[0];
    }

    @Test
    public void enteringARoomTagsThisDeviceForItsPushes() {
        // The room is made by another user so that opening it is this user's first entry.
        String roomId = backend.createRoom(AppTestSupport.otherUser("방장"), "처음온방");
        String userId = backend.userIdForToken(logIn("새로들어온이"));
        AppTestSupport.openRoom(roomId);
        // Both the backend's notification flag for this user and room and the device's room tag
        // must appear.
        waitFor(() -> backend.notificationOn(userId, roomId) && tags().has("room:" + roomId));
    }

    @Test
    public void pushTagsFollowUserRoomSwitchAndLogout() throws Exception {
        String token = logIn("태그주인");
        String userId = backend.userIdForToken(token);
        String roomId = backend.createRoom(token, "알림방");
        // Starting MainActivity is what tags the device with the user id.
        Robolectric.buildActivity(MainActivity.class, MainActivity.buildIntent(app())).setup();
        waitFor(() -> tags().has("user:" + userId));

        // The room's drawer, with the arguments ChatActivity gives it.
        Rooms room = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).execute().body();
        Bundle arguments = new Bundle();
        // The drawer gets the same three arguments ChatActivity passes; an empty member list is
        // enough for the push switch.
        arguments.putSerializable("user", ApplicationInfoManager.getInstance().getUser());
        arguments.putSerializable("room", room);
        arguments.putSerializable("users", new ArrayList<Member>());
        ChatDrawerFragment drawer = new ChatDrawerFragment();
        drawer.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and binding exist on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
        FragmentChatDrawerBinding binding = DataBindingUtil.findBinding(drawer.getView());
        binding.executePendingBindings(); // as the next frame does
        // Found by its binding field name; this is the push on/off image.
        View toggle = AppTestSupport.boundView(binding, "togglePushImage");
        // The switch is tapped once it shows the server's state, which the drawer asks for as it opens.
        boolean[] shown = new boolean[1];
        binding.getVm().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int id) {
                // Set when the view model reports a change to its toggle property, which happens
                // once the server's state has arrived.
                shown[0] |= id == BR.toggle;
            }
        });
        waitFor(() -> shown[0]);

        // The first tap turns the room's push on, adding the tag and the server flag; the second
        // tap removes the tag.
        toggle.performClick();
        waitFor(() -> tags().has("room:" + roomId));
        assertTrue(backend.notificationOn(userId, roomId));
        toggle.performClick();
        waitFor(() -> !tags().has("room:" + roomId));

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, ProfileActivity.buildIntent(app())).setup().get();
        tap(profile.getWindow().getDecorView(), "로그아웃");
        assertEquals(LandingActivity.class.getName(), screen(nextStarted(profile)));
        // Logging out clears every tag and turns the room's notification off on the server.
        waitFor(() -> tags().length() == 0);
        assertFalse(backend.notificationOn(userId, roomId));
    }
}

/*
 * Robolectric tests of live casts against the stub backend and stub live-cast server. Tests log a
 * room owner in, open the room's chat, and drive the drawer, the permission answers and the
 * preview, live, replay and video screens. They read state through data bindings, private fields
 * taken by reflection, and the two stubs. Screens started through `start` are kept in `screens`
 * and casts made directly in `casters`, so `close` ends them after each test. `tick` moves the
 * main looper's clock so the app's timed work, such as viewer counts, pings and the badge, runs
 * while a condition is awaited.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.boundView;
import static chat.friendsapp.qtalk.AppTestSupport.call;
import static chat.friendsapp.qtalk.AppTestSupport.chatBinding;
import static chat.friendsapp.qtalk.AppTestSupport.find;
import static chat.friendsapp.qtalk.AppTestSupport.logIn;
import static chat.friendsapp.qtalk.AppTestSupport.nextStarted;
import static chat.friendsapp.qtalk.AppTestSupport.openRoom;
import static chat.friendsapp.qtalk.AppTestSupport.otherUser;
import static chat.friendsapp.qtalk.AppTestSupport.tap;
import static chat.friendsapp.qtalk.AppTestSupport.texts;
import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static chat.friendsapp.qtalk.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.LiveActivity;
import chat.friendsapp.qtalk.activity.PopUpActivity;
import chat.friendsapp.qtalk.activity.PrevLiveActivity;
import chat.friendsapp.qtalk.activity.ReplayLiveActivity;
import chat.friendsapp.qtalk.activity.VideoViewActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.databinding.ActivityLiveBinding;
import chat.friendsapp.qtalk.databinding.ActivityVideoViewBinding;
import chat.friendsapp.qtalk.databinding.FragmentChatDrawerBinding;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.stub.LiveCastServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.draroria.sdk.RemonCast;
import com.draroria.sdk.RemonClient;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.webrtc.SurfaceViewRenderer;

/** Live casts: badge, preview, broadcast, watch, live chat, controls, recordings. */
@RunWith(RobolectricTestRunner.class)
public class LiveCastJobsTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    /**
     * Both stubs are set once per class in hosts and shared by every test.
     */
    private static BackendServer backend;
    private static LiveCastServer live;
    /**
     * Controllers of the screens started through `start`, kept so `close` can end them and `end`
     * can destroy a finished one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Casts a test makes itself, as a broadcaster other than the app; `close` closes them.
     */
    private final List<RemonCast> casters = new ArrayList<>();
    /**
     * `ownRoom` sets `myToken` and `recordings` sets `roomId`, so later API calls in the same test
     * act as that owner on that room.
     */
    private String myToken, roomId;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
        live = AppTestSupport.live();
    }

    /** Ends the screens and casts a test left open, as leaving them would. */
    @After
    public void close() {
        // Each screen goes through pause, stop and destroy in lifecycle order.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        for (RemonCast caster : casters) caster.close();
        waitFor(() -> true);
    }

    /**
     * Builds and sets up the activity, and registers its controller so the screen is torn down
     * after the test.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Starts the screen the given one asked for, checking it asked for that one. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /**
     * Looks only at fields declared on the object's own class, not its superclasses. Reflection
     * failures become IllegalStateException, so the test fails with the cause.
     */
    private static Object field(Object object, String name) {
        try {
            java.lang.reflect.Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** Opens the room's drawer with its bound button and gives the drawer's view. */
    private static View openDrawer(ChatActivity chat) {
        // Waits until the app holds the user's member record before pressing the generated
        // binding's button for the drawer.
        waitFor(() -> ApplicationInfoManager.getInstance().getMemberMe() != null);
        boundView(chatBinding(chat), "mboundView4").performClick();
        Fragment drawer = chat.getSupportFragmentManager().findFragmentById(R.id.customerDrawerContainer);
        // The drawer is ready once its view holds the "방송하기" button.
        waitFor(() -> find(drawer.getView(), "방송하기") != null);
        return drawer.getView();
    }

    /** Answers the permission request the screen made, as the user does in the system dialog. */
    private static void answerPermissions(Activity activity, boolean grant) {
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Granting on the application's shadow makes later permission checks by the app pass, not
        // just this callback.
        if (grant) shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] results = new int[asked.requestedPermissions.length];
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED, one result per requested permission.
        java.util.Arrays.fill(results, grant ? 0 : -1);
        // Takes one started intent off the queue, so the screen the app opens after the answer is
        // the next one `nextStarted` returns.
        shadowOf(activity).getNextStartedActivity();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
    }

    /** Waits for the condition while the app's timers run: each step lets half a second pass on the main looper. */
    private static void tick(BooleanSupplier condition) {
        waitFor(() -> {
            // Each attempt advances the main looper by 500 ms before checking, so timers scheduled
            // by the app fire as the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    private static boolean posted(String roomId, String text) {
        // A message counts only if it has a text field equal to the given text; emoticon-only
        // messages are skipped.
        return backend.messagesOf(roomId).stream().anyMatch(m -> m.has("text") && text.equals(m.get("text").getAsString()));
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Destroys a screen that finished, as the system does. */
    private void end(Activity activity) {
        // Iterates over a copy because matching controllers are removed from `screens` inside the
        // loop.
        for (ActivityController<?> screen : new ArrayList<>(screens)) {
            if (screen.get() == activity) {
                screen.pause().stop().destroy();
                screens.remove(screen);
            }
        }
    }

    /** The texts of the messages the live chat lists. */
    private static List<String> chatRows(LiveActivity activity) {
        // The live screen's binding is taken from the first child of the content view. Only
        // Message items of its adapter are kept, and their text can be null.
        ActivityLiveBinding binding = DataBindingUtil.getBinding(((ViewGroup) content(activity)).getChildAt(0));
        List<String> rows = new ArrayList<>();
        for (Object item : ((BindingRecyclerViewAdapter<?>) binding.getVm().getAdapter()).getData()) {
            if (item instanceof Message) rows.add(((Message) item).getText());
        }
        return rows;
    }

    private static boolean shown(Activity activity, String text) {
        return texts(content(activity)).contains(text);
    }

    /** A room of the logged-in user, who like every room maker has a root room (someone else's). */
    private String ownRoom(String owner, String name) {
        // Before making their own room, the owner joins a room another user made, so they have a
        // room that is not theirs.
        String ownerToken = myToken = logIn(owner);
        call(ownerToken, "PUT", "/api/rooms/" + backend.createRoom(otherUser("광장지기"), "광장") + "/members/me", null);
        return backend.createRoom(ownerToken, name);
    }

    @Test
    public void ownerPreviewsGoesLiveAndChatsWithTheRoom() {
        String roomId = ownRoom("방장지수", "생중계방");
        String other = otherUser("시청하는민수");
        // The other user joins and writes before the chat opens, so that message must appear as
        // history in the live chat.
        call(other, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        call(other, "POST", "/api/messages", "room=" + roomId + "&text=방송 기다려요");
        ChatActivity chat = openRoom(roomId);
        tap(openDrawer(chat), "방송하기");
        answerPermissions(chat, true);

        PrevLiveActivity preview = next(chat, PrevLiveActivity.class);
        // The preview counts as running once the video view's renderer is initialized and the
        // camera capturer is capturing. Both are read from private fields.
        waitFor(() -> (Boolean) field(preview.findViewById(R.id.remoteVideoView), "initialized")
                && (Boolean) field(RemonClient.getVideoCapturer(), "capturing"));
        assertTrue(shown(preview, "방송자 : 방장지수") && shown(preview, "생중계방"));
        tap(content(preview), "방송 시작");
        // Starting the broadcast finishes the preview before LiveActivity is read from its queue.
        assertTrue(preview.isFinishing());

        LiveActivity broadcast = next(preview, LiveActivity.class);
        // The cast is named by the room id, and it is live once the stub reports it COMPLETE.
        waitFor(() -> live.castsNamed(roomId).size() == 1 && live.castsNamed(roomId).get(0).status.equals("COMPLETE"));
        // The viewer count text and a mm:ss running clock appear only after timed updates, hence
        // `tick`.
        tick(() -> shown(broadcast, "•1명 시청중") && texts(content(broadcast)).stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d")));
        // the history shown, and the live chat's socket (the others' messages come through it) connected beside the room's
        waitFor(() -> chatRows(broadcast).equals(List.of("방송 기다려요")) && backend.socket.connections(backend.userIdForToken(myToken)) == 2);

        ((EditText) broadcast.findViewById(R.id.liveEditText)).setText("안녕하세요 여러분");
        broadcast.findViewById(R.id.liveChatSendButton).performClick();
        // posted, and the answer in (the screen keeps the message's id) before the others write
        waitFor(() -> posted(roomId, "안녕하세요 여러분") && !"".equals(field(broadcast, "lastMineMessageId")));
        // These arrive through the live chat's socket, after the owner's own message, in the order
        // posted.
        call(other, "POST", "/api/messages", "room=" + roomId + "&text=반가워요");
        call(other, "POST", "/api/messages", "room=" + roomId + "&text=멋져요");
        waitFor(() -> chatRows(broadcast).equals(List.of("방송 기다려요", "안녕하세요 여러분", "반가워요", "멋져요")) && shown(broadcast, "멋져요"));

        // Inside a freezing hour the server refuses the message: it leaves the chat and goes back to the box.
        backend.room(roomId).getAsJsonArray("freezingHours").add(ZonedDateTime.now(ZoneOffset.UTC).getHour());
        ((EditText) broadcast.findViewById(R.id.liveEditText)).setText("지금 보내요");
        broadcast.findViewById(R.id.liveChatSendButton).performClick();
        AppTestSupport.waitForToast("지금은 채팅 불가능 시간입니다.");
        // The refused text stays in the input box, and the chat list is left as it was.
        assertEquals("지금 보내요", ((EditText) broadcast.findViewById(R.id.liveEditText)).getText().toString());
        assertEquals(List.of("방송 기다려요", "안녕하세요 여러분", "반가워요", "멋져요"), chatRows(broadcast));
    }

    @Test
    public void deniedPermissionsStayOnTheChatWithTheirMessage() {
        ChatActivity chat = openRoom(ownRoom("방장거절", "거절방"));
        tap(openDrawer(chat), "방송하기");
        answerPermissions(chat, false);

        // With permissions denied, the app shows its permission message and opens no screen.
        waitForToast(chat.getString(R.string.PERMISSION_ANDROID));
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void viewerSeesTheBadgeWatchesAndTheBadgeGoesWhenTheCastEnds() {
        String ownerToken = otherUser("방송하는지수");
        String roomId = backend.createRoom(ownerToken, "시청방");
        // The cast is made directly with the app's own service id and key, standing for the
        // broadcaster's device.
        RemonCast caster = RemonCast.builder().context(app()).localView(new SurfaceViewRenderer(app()))
                .serviceId(BaseApplication.getInstance().getZZTALK_LIVE_SERVICE_ID()).key(BaseApplication.getInstance().getZZTALK_LIVE_KEY()).build();
        casters.add(caster);
        // `create` may run only after the client's init callback; cast and channel are both named
        // by the room id.
        caster.onInit(() -> caster.create(roomId, roomId));
        waitFor(() -> live.castsNamed(roomId).size() == 1 && live.castsNamed(roomId).get(0).status.equals("COMPLETE"));
        logIn("시청자민수");
        ChatActivity chat = openRoom(roomId);
        View badge = find(chatBinding(chat).getRoot(), "라이브");
        FragmentChatDrawerBinding drawer = DataBindingUtil.getBinding(openDrawer(chat));

        // The badge and the drawer's live flag both come from timed checks, so the looper is
        // advanced until both show.
        tick(() -> badge.isShown() && drawer.getVm().isLive());
        tap(chatBinding(chat).getRoot(), "라이브");
        LiveActivity watching = next(chat, LiveActivity.class);
        // The stub must count one viewer once the watching screen joins.
        tick(() -> live.castsNamed(roomId).get(0).viewerCount() == 1);
        // the header names the broadcaster, not the viewer
        ActivityLiveBinding header = DataBindingUtil.getBinding(((ViewGroup) content(watching)).getChildAt(0));
        waitFor(() -> !header.hasPendingBindings());
        // The header's bound text view shows the broadcaster's name, not the logged-in viewer's.
        assertEquals("방송하는지수", ((TextView) boundView(header, "mboundView3")).getText().toString());
        tick(() -> JsonParser.parseString(call(ownerToken, "PUT", "/api/livecasts/" + roomId + "/ping", null)).getAsJsonObject().get("viewers").getAsInt() == 2);

        // Closing the cast must hide the badge, clear the drawer's live flag, and clear the app's
        // held live id.
        caster.close();
        tick(() -> !badge.isShown() && !drawer.getVm().isLive() && ApplicationInfoManager.getInstance().getTempLiveId() == null);
    }

    @Test
    public void ownerControlsTheCastAndItsEndLeavesARecording() throws Exception {
        String roomId = ownRoom("방장하늘", "조작방");
        ChatActivity chat = openRoom(roomId);
        // The room is fetched through the API so LiveActivity gets the same Rooms object the app
        // would pass.
        Rooms room = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).execute().body();
        LiveActivity broadcast = start(LiveActivity.class, LiveActivity.buildIntent(app(), room));
        ActivityLiveBinding binding = DataBindingUtil.getBinding(((ViewGroup) content(broadcast)).getChildAt(0));
        waitFor(() -> live.castsNamed(roomId).size() == 1 && live.castsNamed(roomId).get(0).status.equals("COMPLETE"));
        View badge = find(chatBinding(chat).getRoot(), "라이브");
        tick(badge::isShown);

        Object camera = field(RemonClient.getVideoCapturer(), "deviceName");
        // The camera switch counts as done once the capturer's device name differs from the one
        // read before.
        boundView(binding, "mboundView8").performClick();
        waitFor(() -> !camera.equals(field(RemonClient.getVideoCapturer(), "deviceName")));
        // The same bound button hides the chat list and input on the first click and shows them
        // again on the second.
        boundView(binding, "mboundView6").performClick();
        tick(() -> !binding.liveRecyclerView.isShown() && !binding.chatBottomParent.isShown());
        boundView(binding, "mboundView6").performClick();
        tick(() -> binding.liveRecyclerView.isShown() && binding.chatBottomParent.isShown());

        tap(content(broadcast), ":)");
        // The ":)" dialog's "이모티콘 보내기" reveals the emoticon strip.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "이모티콘 보내기");
        RecyclerView emoticons = (RecyclerView) boundView(binding, "mboundView16");
        tick(() -> emoticons.isShown() && emoticons.getChildCount() > 1);
        // Picking an emoticon shows its preview, and "X" dismisses it. The second pick is then
        // sent, and the backend must store a message with a non-null emoticon.
        emoticons.getChildAt(0).performClick();
        tick(() -> boundView(binding, "mboundView11").isShown());
        tap(content(broadcast), "X");
        tick(() -> !boundView(binding, "mboundView11").isShown());
        emoticons.getChildAt(1).performClick();
        broadcast.findViewById(R.id.liveChatSendButton).performClick();
        waitFor(() -> backend.messagesOf(roomId).stream().anyMatch(m -> m.has("emoticon") && !m.get("emoticon").isJsonNull()));

        tap(content(broadcast), "방송종료");
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Ending the cast asks for confirmation first; the positive button finishes the screen.
        assertEquals("정말로 방송을 종료할까요?", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(broadcast.isFinishing());
        // Robolectric does not destroy a finishing activity on its own, so `end` runs the
        // teardown, and that must end the cast on the stub.
        end(broadcast);
        tick(() -> live.castsNamed(roomId).isEmpty() && !badge.isShown());

        tap(openDrawer(chat), "녹화 기록");
        ReplayLiveActivity replay = next(chat, ReplayLiveActivity.class);
        // The recordings screen titles each cast with its day in this format, for example "2024년
        // 03월 05일 방송".
        String day = new SimpleDateFormat("yyyy년 MM월 dd일").format(new Date());
        waitFor(() -> shown(replay, day + " 방송") && texts(content(replay)).stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d")));
    }

    @Test
    public void scrollingTheLiveChatToTheTopShowsEveryOlderMessageOnce() throws Exception {
        String roomId = ownRoom("방장별이", "기록방");
        String other = otherUser("많이쓰는민수");
        call(other, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        List<String> texts = new ArrayList<>();
        // 250 messages fill more than two 100-message pages, so three pages must be joined.
        for (int i = 1; i <= 250; i++) texts.add("메시지 " + i);
        for (String text : texts) call(other, "POST", "/api/messages", "room=" + roomId + "&text=" + text);
        openRoom(roomId);
        Rooms room = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).execute().body();
        LiveActivity broadcast = start(LiveActivity.class, LiveActivity.buildIntent(app(), room));
        RecyclerView list = broadcast.findViewById(R.id.liveRecyclerView);
        // The newest message shows first, before any older page is loaded.
        waitFor(() -> chatRows(broadcast).contains("메시지 250"));

        // the rows with a text: the oldest page also brings the member's join, which has none
        Supplier<List<String>> shown = () -> chatRows(broadcast).stream().filter(text -> text != null).toList();

        // Each older page (100 messages) goes in above the rows shown: back to the top until 250 are listed.
        waitFor(() -> {
            list.scrollToPosition(0);
            return shown.get().size() >= texts.size();
        });
        // Matching the full list in order proves every message appears once, oldest first, with no
        // page duplicated or skipped.
        assertEquals(texts, shown.get());
    }

    /** The owner's room with two casts that ended, as the live-cast stand-in reports them, and its recordings screen. */
    private ReplayLiveActivity recordings(String owner) {
        roomId = ownRoom(owner, "녹화방");
        // Each cast is stored with a start time in ms and a length in ms. One started two hours
        // ago and lasted 125,000 ms, shown as 02:05; the other started a minute ago and lasted
        // 4,000 ms, shown as 00:04.
        backend.recordCast(roomId, System.currentTimeMillis() - 7_200_000, 125_000);
        backend.recordCast(roomId, System.currentTimeMillis() - 60_000, 4_000);
        ChatActivity chat = openRoom(roomId);
        tap(openDrawer(chat), "녹화 기록");
        ReplayLiveActivity replay = next(chat, ReplayLiveActivity.class);
        waitFor(() -> shown(replay, "02:05") && shown(replay, "00:04"));
        return replay;
    }

    /** Taps the row's menu (owners see it) and confirms the delete. */
    private static void delete(ReplayLiveActivity replay, String duration) {
        View row = find(content(replay), duration);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.playButton).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "녹화기록 삭제");
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("정말로 녹화기록을 삭제하시겠습니까? 다시 복구할 수 없습니다.", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void ownerDeletesARecordingAndADeleteTheServerRefusesShowsItsMessage() {
        ReplayLiveActivity replay = recordings("방장바다");

        delete(replay, "00:04");
        waitFor(() -> !shown(replay, "00:04") && shown(replay, "02:05"));
        // After the delete, the server lists one cast for the room.
        assertEquals(1, JsonParser.parseString(call(myToken, "GET",
                "/api/rooms/" + roomId + "/livecasts", null)).getAsJsonArray().size());

        // The room has passed to another owner meanwhile: the server refuses this user's delete.
        backend.memberOf(roomId, ApplicationInfoManager.getInstance().getUser().getId()).addProperty("owner", false);
        delete(replay, "02:05");
        waitForToast("방장만 영상을 삭제할 수 있습니다.");
        // The refused recording stays listed.
        assertTrue(shown(replay, "02:05"));
    }

    @Test
    public void recordingPlaysAndItsControlsActOnThePlayer() {
        ReplayLiveActivity replay = recordings("방장구름");
        // Tapping a recording asks for permissions before VideoViewActivity opens.
        tap(content(replay), "00:04");
        answerPermissions(replay, true);
        VideoViewActivity video = next(replay, VideoViewActivity.class);
        ActivityVideoViewBinding binding = DataBindingUtil.getBinding(((ViewGroup) content(video)).getChildAt(0));
        SimpleExoPlayer player = video.getPlayer();
        String url = JsonParser.parseString(call(myToken, "GET",
                "/api/rooms/" + roomId + "/livecasts", null)).getAsJsonArray().get(0).getAsJsonObject().get("url").getAsString();
        // The player must load the URL the server gives for the room's first listed cast.
        assertEquals(url, player.getCurrentMediaItem().playbackProperties.uri.toString());

        // The play/pause button pauses first, since playback starts on its own.
        boundView(binding, "mboundView8").performClick();
        assertFalse(player.getPlayWhenReady());
        tick(video::isPrepared);
        // The two skip buttons move to the end, about 4,000 ms with 100 ms tolerance, and back to
        // 0. Play then resumes.
        boundView(binding, "mboundView9").performClick();
        assertEquals(4_000, player.getCurrentPosition(), 100);
        boundView(binding, "mboundView7").performClick();
        assertEquals(0, player.getCurrentPosition(), 100);
        boundView(binding, "mboundView8").performClick();
        assertTrue(player.getPlayWhenReady());
        // Clicking the root view hides the player view.
        boundView(binding, "mboundView0").performClick();
        tick(() -> !video.findViewById(R.id.player).isShown());

        boundView(binding, "mboundView3").performClick();
        ShadowActivity.IntentForResult asked = shadowOf(video).getNextStartedActivityForResult();
        // The language picker is opened for a result with request code 300. Its result is fed back
        // to the video screen, which shows the chosen language.
        assertEquals(300, asked.requestCode);
        PopUpActivity languages = start(PopUpActivity.class, asked.intent);
        tap(content(languages), "日本");
        shadowOf(video).receiveResult(asked.intent, shadowOf(languages).getResultCode(), shadowOf(languages).getResultIntent());
        assertEquals("日本", ((TextView) video.findViewById(R.id.srcText)).getText().toString());
    }
}

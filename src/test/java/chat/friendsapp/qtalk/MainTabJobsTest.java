/*
 * Drives MainActivity's tabs under Robolectric against a stub backend that the whole class shares.
 * Each test logs in first, then seeds users, rooms, stars, friends, contacts or a live cast. It
 * does this directly on the backend, through raw calls, or through the app's own REST client, then
 * starts the main screen and selects a tab. Results are checked by polling with waitFor on list
 * rows rendered as " | "-joined strings, on the intents the screen started, on toasts, or on what
 * the backend stored. Small static helpers for tab selection, star toggling, friend setup, opening
 * a profile and starting a cast are reused across the tests.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.call;
import static chat.friendsapp.qtalk.AppTestSupport.logIn;
import static chat.friendsapp.qtalk.AppTestSupport.nextStarted;
import static chat.friendsapp.qtalk.AppTestSupport.otherUser;
import static chat.friendsapp.qtalk.AppTestSupport.row;
import static chat.friendsapp.qtalk.AppTestSupport.rows;
import static chat.friendsapp.qtalk.AppTestSupport.tap;
import static chat.friendsapp.qtalk.AppTestSupport.texts;
import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static chat.friendsapp.qtalk.AppTestSupport.waitForToast;
import static chat.friendsapp.qtalk.HomeTabJobsTest.fragment;
import static chat.friendsapp.qtalk.HomeTabJobsTest.list;
import static chat.friendsapp.qtalk.HomeTabJobsTest.open;
import static chat.friendsapp.qtalk.HomeTabJobsTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import chat.friendsapp.qtalk.activity.AddRoomActivity;
import chat.friendsapp.qtalk.activity.AuthPhoneNumberActivity;
import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.FriendActivity;
import chat.friendsapp.qtalk.activity.MainActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.StaticClass;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.fragment.MainChatFragment;
import chat.friendsapp.qtalk.fragment.MainCryptohubFragment;
import chat.friendsapp.qtalk.fragment.MainFriendFragment;
import chat.friendsapp.qtalk.fragment.MainHomeFragment;
import chat.friendsapp.qtalk.fragment.MainLiveFragment;
import chat.friendsapp.qtalk.fragment.MainShopFragment;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;

import com.draroria.sdk.RemonCast;
import com.draroria.sdk.RemonState;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.webrtc.SurfaceViewRenderer;

/** The other tabs of MainActivity: my rooms, friends, live casts, shop and wallet. */
@RunWith(RobolectricTestRunner.class)
public class MainTabJobsTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    /**
     * A single backend stub serves every test in the class; it is fetched once, before the first
     * test runs.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    /** Shows the tab-bar tab at that position, as a tap on it does. */
    static <T extends Fragment> T tab(MainActivity main, int position, Class<T> type) {
        ((TabLayout) main.findViewById(R.id.mainTab)).getTabAt(position).select();
        // Runs the main looper's pending work, so the switch that the selection started is
        // finished before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(main, type);
    }

    /**
     * The id of the user the app currently holds as logged in, as left by logIn; socket connection
     * counts and notification checks are keyed on it.
     */
    static String me() {
        return ApplicationInfoManager.getInstance().getUser().getId();
    }

    @Test
    public void myRoomsListStarredFirstAndANewMessageRefreshesItsRow() throws Exception {
        // The other user joins and posts later, so the new message comes from someone other than
        // me.
        String other = otherUser("채팅상대");
        String token = logIn("채팅민수");
        String first = backend.createRoom(token, "첫째방");
        // The short sleeps give the rooms distinct creation times, so their order is fixed;
        // without a star the newest comes first, as the expected 셋째방 above 둘째방 shows.
        Thread.sleep(5);
        String second = backend.createRoom(token, "둘째방");
        Thread.sleep(5);
        backend.createRoom(token, "셋째방");
        // The first room is starred before the main screen starts, so the very first load already
        // puts it above the two newer rooms.
        RestfulAdapter.getInstance().getNeedTokenApiService().requestStar(first).execute();
        MainChatFragment rooms = tab(startMain(), 1, MainChatFragment.class);
        waitFor(() -> rows(list(rooms)).equals(List.of("첫째방 | 1", "셋째방 | 1", "둘째방 | 1")));
        // Waits for my socket connection, so the message posted below can reach the open list live
        // and is not sent before the socket is up.
        waitFor(() -> backend.socket.connections(me()) == 1);

        // After the join, the room's second field goes from 1 to 2. After the post, its row gains
        // the text and a trailing field, and it rises above the starred room.
        call(other, "PUT", "/api/rooms/" + second + "/members/me", null);
        call(other, "POST", "/api/messages", "room=" + second + "&text=새 소식");

        waitFor(() -> rows(list(rooms)).equals(List.of("둘째방 | 2 | 새 소식 | 1", "첫째방 | 1", "셋째방 | 1")));
    }

    @Test
    public void rootRoomHeaderOpensMyRootRoom() throws Exception {
        String root = backend.createRoom(otherUser("루트주인"), "나의루트");
        logIn("루트민수");
        RestfulAdapter.getInstance().getNeedTokenApiService().putRoomMember(root).execute();
        MainActivity main = startMain();
        MainChatFragment rooms = tab(main, 1, MainChatFragment.class);
        waitFor(() -> texts(rooms.getView()).contains("나의루트"));

        // The tap must start ChatActivity carrying the root room's id as roomId.
        tap(rooms.getView(), "나의루트");

        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(root, chat.getStringExtra("roomId"));
    }

    @Test
    public void roomRowOpensItsRoomWithItsUnreadCount() {
        String other = otherUser("열기상대");
        String room = backend.createRoom(logIn("열기민수"), "열기방");
        // The room is made with my token; the other user then joins and posts, so my single row
        // carries that message and a trailing field.
        call(other, "PUT", "/api/rooms/" + room + "/members/me", null);
        call(other, "POST", "/api/messages", "room=" + room + "&text=읽어줘");
        MainActivity main = startMain();
        MainChatFragment rooms = tab(main, 1, MainChatFragment.class);
        waitFor(() -> rows(list(rooms)).equals(List.of("열기방 | 2 | 읽어줘 | 1")));

        // Clicking the only row opens its chat. Besides the room id, the click must leave
        // StaticClass.pos at 1, which is checked last.
        row(list(rooms), 0).performClick();

        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(room, chat.getStringExtra("roomId"));
        assertEquals(1, StaticClass.pos);
    }

    /** Long-presses the row and taps the star item of its sheet. */
    static void toggleStar(View row) {
        // The long press opens a BottomSheetDialog whose first item toggles the star;
        // getLatestDialog takes the newest dialog, so no other dialog may open in between.
        row.performLongClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).getFirstItem().performClick();
    }

    /** Whether the stand-in keeps the room starred for me. */
    static boolean starred(String roomId) {
        try {
            // Asks the server, through the app's token API, whether it holds the room as starred
            // for the logged-in user. An IOException is rethrown as AssertionError so that
            // callers, including waitFor lambdas, need no checked-exception handling.
            return RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).execute().body().getStarred();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void starMovesTheRoomToTheTopAndUnstarTakesItBack() throws Exception {
        String token = logIn("별민수");
        String room = backend.createRoom(token, "별방");
        // The sleep makes 보통방 newer, so with no star it lists first and 별방 starts at row 1.
        Thread.sleep(5);
        backend.createRoom(token, "보통방");
        MainActivity main = startMain();
        MainChatFragment rooms = tab(main, 1, MainChatFragment.class);
        waitFor(() -> rows(list(rooms)).equals(List.of("보통방 | 1", "별방 | 1")));

        // Stars 별방 at row 1, waits until the server holds the star, then reloads, after which 별방
        // leads. Unstarring it at row 0 restores creation order.
        toggleStar(row(list(rooms), 1));
        waitFor(() -> starred(room));
        showAgain(main);
        waitFor(() -> rows(list(rooms)).equals(List.of("별방 | 1", "보통방 | 1")));
        toggleStar(row(list(rooms), 0));
        waitFor(() -> !starred(room));
        showAgain(main);
        waitFor(() -> rows(list(rooms)).equals(List.of("보통방 | 1", "별방 | 1")));
    }

    /**
     * Leaves the rooms tab and comes back, which loads the list anew: a list the server answered
     * before the star reached it may still land after the tap.
     */
    static void showAgain(MainActivity main) {
        // Tab 0 is asked for as a plain Fragment, since only the switch away matters here.
        tab(main, 0, Fragment.class);
        tab(main, 1, MainChatFragment.class);
    }

    @Test
    public void starRedrawsTheRoomsWithTheirNewestMessagesFromTheSocketAndFromAReload() throws Exception {
        String other = otherUser("소식상대");
        String token = logIn("소식민수");
        // Three rooms in creation order: a plain one, the news room, and a starred one. The other
        // user joins only the news room, so that row shows 2 in its second field.
        String plain = backend.createRoom(token, "등록방");
        Thread.sleep(5);
        String news = backend.createRoom(token, "소식방");
        Thread.sleep(5);
        RestfulAdapter.getInstance().getNeedTokenApiService().requestStar(backend.createRoom(token, "별표방")).execute();
        call(other, "PUT", "/api/rooms/" + news + "/members/me", null);
        MainActivity main = startMain();
        MainChatFragment rooms = tab(main, 1, MainChatFragment.class);
        waitFor(() -> rows(list(rooms)).equals(List.of("별표방 | 1", "소식방 | 2", "등록방 | 1")));
        // The socket must be up before the other user posts, or the live update below could be
        // missed.
        waitFor(() -> backend.socket.connections(me()) == 1);

        // The other user's message lifts the news room above even the starred room.
        call(other, "POST", "/api/messages", "room=" + news + "&text=새 소식");
        waitFor(() -> rows(list(rooms)).equals(List.of("소식방 | 2 | 새 소식 | 1", "별표방 | 1", "등록방 | 1")));
        // Starring 등록방 at row 2 redraws the list with the starred rooms 별표방 and 등록방 first. 소식방
        // keeps the newest message the socket brought it.
        toggleStar(row(list(rooms), 2));
        // The wait checks only the star and row 1; the full list is then asserted once, so a wrong
        // order fails as a comparison of rows.
        waitFor(() -> starred(plain) && rows(list(rooms)).get(1).startsWith("등록방"));
        assertEquals(List.of("별표방 | 1", "등록방 | 1", "소식방 | 2 | 새 소식 | 1"), rows(list(rooms)));

        // written from my other phone: the socket passes my own messages by, the reload shows it
        call(token, "POST", "/api/messages", "room=" + news + "&text=내 소식");
        // After the reload the news row shows my own text and has no trailing field, unlike the
        // row built from the other user's message.
        showAgain(main);
        waitFor(() -> rows(list(rooms)).equals(List.of("별표방 | 1", "등록방 | 1", "소식방 | 2 | 내 소식")));
        // Unstarring 등록방 at row 1 drops it below 소식방, which now sits right after the still-starred
        // 별표방.
        toggleStar(row(list(rooms), 1));
        waitFor(() -> !starred(plain) && !rows(list(rooms)).get(1).startsWith("등록방"));
        assertEquals(List.of("별표방 | 1", "소식방 | 2 | 내 소식", "등록방 | 1"), rows(list(rooms)));
    }

    @Test
    public void createRoomWithPhotoTagsAndRestrictionsUnderMyRootRoom() throws Exception {
        String root = backend.createRoom(otherUser("상위주인"), "상위방");
        logIn("만들기민수");
        RestfulAdapter.getInstance().getNeedTokenApiService().putRoomMember(root).execute();
        MainActivity main = startMain();
        MainChatFragment rooms = tab(main, 1, MainChatFragment.class);
        // The "+" on the rooms tab starts AddRoomActivity; open is given that started intent.
        tap(rooms.getView(), "+");
        AddRoomActivity add = open(AddRoomActivity.class, nextStarted(main));
        View screen = add.getWindow().getDecorView();
        // The form is used only after previewLoading is hidden.
        waitFor(() -> add.findViewById(R.id.previewLoading).getVisibility() == View.GONE);
        // Camera and storage permissions are granted before the photo source sheet is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // "변경" opens a BottomSheetDialog; its second item must start an ACTION_PICK for a result.
        tap(screen, "변경");
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).getSecondItem().performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the gallery app hands back the photo picked there
        Uri photo = Uri.parse("content://gallery.example/photos/IMG_0007.png");
        // Registering a stream for the uri lets the app's content resolver read a few bytes from
        // it, as if the gallery served the file.
        shadowOf(add.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Waits until the app has requested a /files/ path ending in the picked file's name; the
        // stored image is later checked to end with that same name.
        waitFor(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /files/") && r.endsWith("/IMG_0007.png")));
        ((EditText) add.findViewById(R.id.chatRoomName)).setText("새로운방");
        ((EditText) add.findViewById(R.id.addRoomChips)).setText("여행 맛집 ");
        // The chips text, with its trailing space, is stored as the tags ["여행","맛집"]; turning on
        // the link switch yields the restriction ["upload-link"].
        add.findViewById(R.id.addRoomFileAndLinkSwitchLink).performClick();
        add.findViewById(R.id.addRoomButton).performClick();

        // The activity finishing marks the creation as done; the new room is then found by name
        // among getMeRooms.
        waitFor(add::isFinishing);
        Rooms created = RestfulAdapter.getInstance().getNeedTokenApiService().getMeRooms().execute().body().stream()
                .filter(r -> r.getName().equals("새로운방")).findFirst().get();
        JsonObject stored = backend.room(created.getId());
        assertTrue(stored.get("image").getAsString().endsWith("/IMG_0007.png"));
        // A single string compares tags, restrictions and parent at once. With the inputs above it
        // must read ["여행","맛집"]|["upload-link"]| followed by the root room id.
        assertEquals("[\"여행\",\"맛집\"]|[\"upload-link\"]|" + root, stored.get("tags") + "|" + stored.get("restrictions") + "|" + stored.get("parent").getAsString());
        // Notifications for the new room must be on for me, and a reload of the tab must list it
        // with 1 in its second field.
        assertTrue(backend.notificationOn(me(), created.getId()));
        tab(main, 0, Fragment.class);
        tab(main, 1, MainChatFragment.class);
        waitFor(() -> rows(list(rooms)).contains("새로운방 | 1"));
    }

    @Test
    public void createRoomWithoutANameGetsTheRefusalToast() throws Exception {
        // The same root membership as in the previous test, but here the form is opened from the
        // home tab's button.
        String root = backend.createRoom(otherUser("상위주인"), "상위방");
        logIn("이름없는민수");
        RestfulAdapter.getInstance().getNeedTokenApiService().putRoomMember(root).execute();
        MainActivity main = startMain();
        tap(fragment(main, MainHomeFragment.class).getView(), "방 만들기");
        AddRoomActivity add = open(AddRoomActivity.class, nextStarted(main));
        waitFor(() -> add.findViewById(R.id.previewLoading).getVisibility() == View.GONE);

        // Submitting with the name left empty must show the refusal toast and keep the activity
        // open.
        add.findViewById(R.id.addRoomButton).performClick();

        waitForToast("권한이 없습니다.");
        assertFalse(add.isFinishing());
    }

    static final String REGISTER = "전화번호를 등록하고 친구를 찾아보세요.";

    /** Me with a friend made elsewhere (the friend's token), on the friends tab. */
    static MainFriendFragment friendsTab(MainActivity main, String me, String friend) {
        // The friendship is made as a raw POST with my token and the friend's user id, looked up
        // from their token, so the tab's first load already has it.
        call(me, "POST", "/api/friends", "friend=" + backend.userIdForToken(friend));
        return tab(main, 2, MainFriendFragment.class);
    }

    @Test
    public void friendsTabListsMyFriendsAndWithoutAPhoneAsksToRegisterIt() {
        String friend = otherUser("친구하나");
        String token = logIn("친구민수");
        MainActivity main = startMain();
        MainFriendFragment friends = friendsTab(main, token, friend);

        // Only the friend is listed; tapping the prompt must start AuthPhoneNumberActivity.
        waitFor(() -> rows(list(friends)).equals(List.of("친구하나")));
        tap(friends.getView(), REGISTER);
        assertEquals(AuthPhoneNumberActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** The phone's contacts, as the contacts provider answers for them. */
    public static class Contacts extends ContentProvider {
        /**
         * The numbers every query returns. The field is static and shared, so any test that
         * registers the provider sets it first; it defaults to empty.
         */
        static List<String> numbers = List.of();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One row per number in a cursor with the caller's projection. MatrixCursor.addRow
            // needs the array length to equal the column count, so this serves single-column
            // projections.
            MatrixCursor cursor = new MatrixCursor(projection);
            numbers.forEach(number -> cursor.addRow(new Object[]{number}));
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    static String phoneNumber() {
        // nextInt(89_999_999) yields 0 to 89,999,998, so the suffix runs from 10,000,000 to
        // 99,999,998. That is always eight digits, giving "+8210" plus eight digits, thirteen
        // characters in all.
        return "+8210" + (10_000_000 + new Random().nextInt(89_999_999));
    }

    @Test
    public void contactsWhoAreUsersBecomeFriendsAndASecondSyncFindsNoNewFriends() {
        String number = phoneNumber();
        backend.user(backend.userIdForToken(otherUser("연락처친구"))).addProperty("phoneNumber", number);
        logIn("연락처민수");
        backend.user(me()).addProperty("phoneNumber", phoneNumber());
        // The contact is written in a formatted style. For "+821012345678", substring(3,5) gives
        // "10", substring(5,9) gives "1234" and substring(9) gives "5678", which makes "+82
        // 10-1234-5678". The second contact's number is given to no user here.
        Contacts.numbers = List.of("+82 " + number.substring(3, 5) + "-" + number.substring(5, 9) + "-" + number.substring(9), "+82 2-000-0000");
        // The provider is registered under the contacts authority, and READ_CONTACTS is granted,
        // before the main screen starts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainFriendFragment friends = tab(startMain(), 2, MainFriendFragment.class);
        waitFor(() -> !texts(friends.getView()).contains(REGISTER));

        // The first sync must add exactly the contact's user as a friend; the second sync must
        // report the toast for no new friends.
        tap(friends.getView(), "연락처 동기화");
        waitFor(() -> rows(list(friends)).equals(List.of("연락처친구")));
        tap(friends.getView(), "연락처 동기화");
        waitForToast("새로 추가된 친구가 없습니다.");
    }

    @Test
    public void inviteOpensTheShareChooserWithTheInviteText() {
        logIn("초대민수");
        MainActivity main = startMain();

        // The invite tap must start a chooser that wraps an ACTION_SEND whose text begins with the
        // invite text.
        tap(tab(main, 2, MainFriendFragment.class).getView(), "친구 초대");

        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("ZZTalk 으로 당신을 초대합니다!"));
    }

    /** Opens the friend's profile from the friends tab. */
    static FriendActivity friendProfile(String friendName) {
        // Always logs in as "프로필민수"; the one-to-one test expects that name in the private room's
        // name.
        String friend = otherUser(friendName);
        String token = logIn("프로필민수");
        MainActivity main = startMain();
        MainFriendFragment friends = friendsTab(main, token, friend);
        // The row is clicked only once the list holds exactly that friend.
        waitFor(() -> rows(list(friends)).equals(List.of(friendName)));
        row(list(friends), 0).performClick();
        return open(FriendActivity.class, nextStarted(main));
    }

    @Test
    public void friendRowOpensTheFriendsProfile() {
        FriendActivity profile = friendProfile("프로필친구");

        waitFor(() -> texts(profile.getWindow().getDecorView()).contains("프로필친구"));
    }

    /**
     * Returns the roomId of the next started activity, failing if that activity is not
     * ChatActivity.
     */
    static String chatRoomOpened(Activity from) {
        Intent chat = nextStarted(from);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return chat.getStringExtra("roomId");
    }

    @Test
    public void oneToOneChatCreatesThePrivateRoomOnceAndReopensIt() {
        FriendActivity profile = friendProfile("일대일친구");
        View screen = profile.getWindow().getDecorView();
        waitFor(() -> texts(screen).contains("일대일친구"));

        // The tap creates a private room named from my name and the friend's, joined by ", ",
        // giving "프로필민수, 일대일친구", with the friend as a member. A second tap must reopen the same
        // id.
        tap(screen, "1:1 채팅");
        String room = chatRoomOpened(profile);
        JsonObject stored = backend.room(room);
        assertEquals("프로필민수, 일대일친구", stored.get("name").getAsString());
        assertTrue(stored.get("private").getAsBoolean());
        String friendId = profile.getIntent().getStringExtra("id");
        assertTrue(backend.memberOf(room, friendId) != null);
        tap(screen, "1:1 채팅");
        assertEquals(room, chatRoomOpened(profile));

        // Builds a User from the backend's stored JSON with Gson for MemberActivity; its 1:1 chat
        // button must open the same room.
        User friend = new com.google.gson.Gson().fromJson(backend.user(friendId), User.class);
        MemberActivity member = open(MemberActivity.class, MemberActivity.buildIntent(RuntimeEnvironment.getApplication(), friend, false));
        tap(member.getWindow().getDecorView(), "1:1 채팅");
        assertEquals(room, chatRoomOpened(member));
    }

    /** Another user's cast for the room, started as LiveActivity starts one. */
    static RemonCast broadcast(String roomId) {
        // A second live client beside the app, built with the app's live service id and key and a
        // local SurfaceViewRenderer.
        RemonCast caster = RemonCast.builder().context(RuntimeEnvironment.getApplication())
                .serviceId(BaseApplication.getInstance().getZZTALK_LIVE_SERVICE_ID()).key(BaseApplication.getInstance().getZZTALK_LIVE_KEY())
                .localView(new SurfaceViewRenderer(RuntimeEnvironment.getApplication())).build();
        AtomicBoolean initialised = new AtomicBoolean();
        // create is called only after the onInit callback has set the flag, which is polled here.
        caster.onInit(() -> initialised.set(true));
        waitFor(initialised::get);
        // The room id is passed for both arguments, then the call waits for RemonState.COMPLETE;
        // the caller must close the returned cast.
        caster.create(roomId, roomId);
        waitFor(() -> caster.getRemonState() == RemonState.COMPLETE);
        return caster;
    }

    @Test
    public void liveTabListsTheRoomOfAnotherUsersCastAndItsRowOpensTheCast() {
        String room = backend.createRoom(otherUser("방송자"), "생방송방");
        RemonCast caster = broadcast(room);
        try {
            logIn("시청민수");
            MainActivity main = startMain();

            MainLiveFragment live = tab(main, 3, MainLiveFragment.class);
            // contains and indexOf make no assumption about the row's position among any other
            // listed rooms.
            waitFor(() -> rows(list(live)).contains("생방송방 | 1"));

            row(list(live), rows(list(live)).indexOf("생방송방 | 1")).performClick();
            Intent chat = nextStarted(main);
            assertEquals(room, chat.getStringExtra("roomId"));
            // The row must open the chat with inLive set and leave the caster's id as the app's
            // tempLiveId.
            assertTrue(chat.getBooleanExtra("inLive", false));
            assertEquals(caster.getId(), ApplicationInfoManager.getInstance().getTempLiveId());
        } finally {
            caster.close();
        }
    }

    @Test
    public void shopAndWalletButtonsShowTheirTabs() {
        logIn("상점민수");
        MainActivity main = startMain();

        // The shop and wallet buttons sit outside the tab bar; each click must show its fragment
        // and hide the one shown before.
        main.findViewById(R.id.mainShop).performClick();
        waitFor(() -> fragment(main, MainShopFragment.class).isVisible() && !fragment(main, MainChatFragment.class).isVisible());
        main.findViewById(R.id.mainWallet).performClick();
        waitFor(() -> fragment(main, MainCryptohubFragment.class).isVisible() && !fragment(main, MainShopFragment.class).isVisible());
    }
}

/*
 * Robolectric tests cover room administration from the chat drawer and the screens it leads to.
 * The covered jobs are editing, deleting, leaving, freezing hours, ads, member, photo and file
 * lists, invitations, parent and child rooms, reputation votes, kicking members and granting
 * upload rights. Each test builds its state through the stub backend and REST calls, opens a
 * ChatActivity, and drives views found by generated binding field names or by the text they show.
 * It then checks both the screens and the backend's stored state. Helpers start activities from
 * captured intents, open and scroll the drawer, play the gallery picker, and compare images by
 * their centre pixel. The device time zone is captured when the class loads and restored after
 * every test, because the ad test changes it.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.boundView;
import static chat.friendsapp.qtalk.AppTestSupport.call;
import static chat.friendsapp.qtalk.AppTestSupport.chatBinding;
import static chat.friendsapp.qtalk.AppTestSupport.find;
import static chat.friendsapp.qtalk.AppTestSupport.nextStarted;
import static chat.friendsapp.qtalk.AppTestSupport.openRoom;
import static chat.friendsapp.qtalk.AppTestSupport.otherUser;
import static chat.friendsapp.qtalk.AppTestSupport.tap;
import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static chat.friendsapp.qtalk.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.ChatFrozenActivity;
import chat.friendsapp.qtalk.activity.CreateAdActivity;
import chat.friendsapp.qtalk.activity.EditRoomActivity;
import chat.friendsapp.qtalk.activity.ImageActivity;
import chat.friendsapp.qtalk.activity.InviteActivity;
import chat.friendsapp.qtalk.activity.ListViewActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.MemberListActivity;
import chat.friendsapp.qtalk.activity.RoomListActivity;
import chat.friendsapp.qtalk.databinding.ActivityCreateAdBinding;
import chat.friendsapp.qtalk.databinding.ActivityEditRoomBinding;
import chat.friendsapp.qtalk.databinding.ActivityMemberBinding;
import chat.friendsapp.qtalk.databinding.FragmentChatDrawerBinding;
import chat.friendsapp.qtalk.databinding.ItemOtherMessageBinding;
import chat.friendsapp.qtalk.databinding.ItemParentRoomBinding;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.fragment.MainChatFragment;
import chat.friendsapp.qtalk.stub.BackendServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Room administration from the chat drawer, with their error paths. */
@RunWith(RobolectricTestRunner.class)
public class RoomAdminJobsTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    private static BackendServer backend;
    /**
     * Captured at class initialisation, before any test can change the default.
     */
    private static final TimeZone DEVICE_ZONE = TimeZone.getDefault();

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    @After
    public void restoreDeviceZone() {
        // Restores the zone the ad test switches to Seoul, so later tests see the device's own
        // zone.
        TimeZone.setDefault(DEVICE_ZONE);
    }

    private static String id(String token) {
        return backend.userIdForToken(token);
    }

    private static String join(String token, String roomId) {
        // Joins as the token's user. Returning the token lets a test write join(otherUser(...),
        // roomId) and keep that user's token.
        call(token, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        return token;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            // The class comes from the intent's component name. The cast is unchecked, so a caller
            // expecting the wrong screen type fails with a ClassCastException at its own
            // assignment.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so callers can use start inside lambdas and plain test
            // bodies.
            throw new IllegalStateException(e);
        }
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Opens the drawer as its button does and returns the drawer's binding, its bindings run as the next frame does. */
    private static FragmentChatDrawerBinding drawer(ChatActivity chat) {
        // mboundView4 is the chat layout's drawer button.
        boundView(chatBinding(chat), "mboundView4").performClick();
        // Idling the main looper for a second lets the drawer open and its fragment create its
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FragmentChatDrawerBinding binding = DataBindingUtil.findBinding(
                chat.getSupportFragmentManager().findFragmentById(R.id.customerDrawerContainer).getView());
        // Applies the drawer's pending bindings now, so views read right after this call already
        // show the view model's values.
        binding.executePendingBindings();
        return binding;
    }

    /** Opens the drawer and taps the row showing the label, scrolling the drawer's list to it. */
    private static void tapInDrawer(ChatActivity chat, String label) {
        FragmentChatDrawerBinding drawer = drawer(chat);
        // A RecyclerView creates rows only for items scrolled into view, so the list is moved 100
        // pixels per try until the label appears.
        waitFor(() -> {
            if (find(drawer.getRoot(), label) != null) return true;
            ((RecyclerView) boundView(drawer, "recyclerView")).scrollBy(0, 100);
            return false;
        });
        tap(drawer.getRoot(), label);
    }

    /** The data binding of a screen's layout. */
    private static <T extends ViewDataBinding> T binding(Activity screen) {
        // The content frame's first child is the layout root the screen set. getBinding returns
        // null if that layout was not inflated through data binding.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The middle pixel the view shows. */
    private static int middle(View view) {
        // A view not yet laid out has zero width, and createBitmap rejects a zero size, so 0 is
        // returned instead.
        if (view.getWidth() == 0) return 0;
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        // For example, a 48 by 32 view is sampled at pixel (24, 16).
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /** Whether the image view shows that drawable resource. */
    private static boolean shows(ImageView view, int drawable) {
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawable);
        // Only the centre pixels are compared. Two drawables whose centre pixels agree count as
        // the same image, which is enough to tell the on and off icons apart.
        return middle(view) == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
    }

    /** Plays the gallery: the photo sheet's album item is tapped and the picked photo comes back. */
    private static void pickPhoto(Activity screen, View photoButton, String name) {
        // With the permissions already granted, the photo button goes straight to its sheet and no
        // permission prompt appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photoButton.performClick();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).getSecondItem().performClick();
        Uri picked = Uri.parse("content://media/external/images/media/" + name);
        // The stream holds the first four bytes of the PNG signature, enough content for the
        // screen to read and upload.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Robolectric never answers a started activity on its own, so the pick result is handed
        // back here.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    @Test
    public void notificationSwitchShowsTheServersStateAndTurnsItOff() {
        String myId = id(AppTestSupport.logIn("알림받는이"));
        String roomId = backend.createRoom(otherUser("방장님"), "알림방");
        ChatActivity chat = openRoom(roomId); // joining switched notifications on
        ImageView toggle = (ImageView) boundView(drawer(chat), "togglePushImage");
        waitFor(() -> shows(toggle, R.drawable.icon_notification_on));
        // Proves the switch took its state from the server rather than from a local default.
        assertTrue(backend.requests.contains("GET /api/rooms/" + roomId + "/notification"));

        toggle.performClick();

        // Both the server's flag and the icon must change; the icon alone could flip before the
        // request lands.
        waitFor(() -> !backend.notificationOn(myId, roomId) && shows(toggle, R.drawable.icon_notification_off));

        // Opened again once my room list has loaded: I am a member already, so it stays off.
        MainChatFragment rooms = MainTabJobsTest.tab(HomeTabJobsTest.startMain(), 1, MainChatFragment.class);
        waitFor(() -> AppTestSupport.rows(HomeTabJobsTest.list(rooms)).stream().anyMatch(row -> row.startsWith("알림방")));
        AppTestSupport.waitForRestAnswers(); // the tab's own load of my rooms, beside the list's
        openRoom(roomId);
        assertFalse(backend.notificationOn(myId, roomId));
    }

    /** The edit screen the drawer's edit button opens for result 3000. */
    private static EditRoomActivity editScreen(ChatActivity chat, IntentForResult[] request) {
        // The edit button sits in the drawer, so the drawer is opened first.
        boundView(drawer(chat), "editRoomImage").performClick();
        request[0] = shadowOf(chat).getNextStartedActivityForResult();
        // The chat waits for this request code; the delete test needs the same request to send the
        // result back.
        assertEquals(3000, request[0].requestCode);
        return start(request[0].intent);
    }

    @Test
    public void ownerEditsNamePhotoTagsAndRestrictionAndTheChatTitleFollows() {
        String me = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(me, "옛이름방");
        ChatActivity chat = openRoom(roomId);
        EditRoomActivity edit = editScreen(chat, new IntentForResult[1]);
        ActivityEditRoomBinding form = DataBindingUtil.findBinding(edit.findViewById(R.id.chatRoomName));
        // The form loads the room asynchronously; editing before the old name appears could be
        // overwritten by the load.
        waitFor(() -> "옛이름방".contentEquals(form.chatRoomName.getText()));

        form.chatRoomName.setText("새이름방");
        // The chip field splits its text on spaces, and the trailing space closes the last tag,
        // giving the two-tag array asserted below.
        form.addRoomChips.setText("여행 음악 ");
        pickPhoto(edit, boundView(form, "mboundView4"), "room.png");
        // the screen shows the uploaded photo, fetched from where the upload put it
        waitFor(() -> backend.requests.stream().anyMatch(r -> r.startsWith("GET /files/") && r.endsWith("/room.png")));
        // Switching this on restricts file uploads, which the backend stores as the single
        // "upload-file" entry.
        form.addRoomFileAndLinkSwitch.performClick();
        form.addRoomButton.performClick();

        waitFor(edit::isFinishing);
        JsonObject room = backend.room(roomId);
        assertEquals("새이름방", room.get("name").getAsString());
        assertEquals("[\"여행\",\"음악\"]", room.get("tags").toString());
        assertEquals("[\"upload-file\"]", room.get("restrictions").toString());
        assertTrue(room.get("image").getAsString().endsWith("room.png"));
        // The chat title follows the saved name without the chat being reopened.
        waitFor(() -> "새이름방".equals(chatBinding(chat).getVm().getTitle()));

        // An edit of another of my rooms leaves this one as it is.
        call(me, "PUT", "/api/rooms/" + backend.createRoom(me, "다른방"), "{name:'다른방2'}");
        // Only this update should move the title; the earlier edit of another room must not change
        // it.
        call(me, "PUT", "/api/rooms/" + roomId, "{name:'새이름방2'}");
        waitFor(() -> "새이름방2".equals(chatBinding(chat).getVm().getTitle()));
    }

    @Test
    public void deletingFromTheEditScreenRemovesTheRoomAndClosesTheChat() {
        String me = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(me, "지울방");
        ChatActivity chat = openRoom(roomId);
        IntentForResult[] request = new IntentForResult[1];
        EditRoomActivity edit = editScreen(chat, request);

        tap(root(edit), "방 삭제");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(edit.isFinishing());
        // Passes the edit screen's result code and intent back to the chat, which reacts by
        // closing itself.
        shadowOf(chat).receiveResult(request[0].intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        waitFor(chat::isFinishing);
        assertNull(backend.room(roomId));
        // The room must also be gone from my own room list, not just from the stub's store.
        assertFalse(call(me, "GET", "/api/me/rooms", null).contains(roomId));
    }

    @Test
    public void memberLeavesAndTheOwnerIsRefusedWithTheServersMessage() {
        String owner = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(owner, "나갈방");
        ChatActivity ownersChat = openRoom(roomId);
        tapInDrawer(ownersChat, "방 나가기");
        // The refusal text is the server's message, and the owner's chat stays open.
        waitForToast("방장은 채팅방을 나갈 수 없습니다.");
        assertFalse(ownersChat.isFinishing());

        String myId = id(AppTestSupport.logIn("나갈사람"));
        ChatActivity chat = openRoom(roomId);
        tapInDrawer(chat, "방 나가기");

        waitFor(chat::isFinishing);
        assertNull(backend.memberOf(roomId, myId));
    }

    @Test
    public void freezingTheCurrentHourIsSavedOnCloseAndThenRefusesTexts() {
        String me = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(me, "얼릴방");
        ChatActivity chat = openRoom(roomId);
        boundView(drawer(chat), "goFreezingImage").performClick();
        ChatFrozenActivity frozen = start(nextStarted(chat));
        // For example, at 03 UTC the screen shows Seoul's 12, the test taps "12", and the server
        // stores [3]; at 20 UTC it taps "5".
        int utcHour = ZonedDateTime.now(ZoneOffset.UTC).getHour();

        tap(root(frozen), String.valueOf((utcHour + 9) % 24)); // the screen shows Seoul hours
        // The choice is saved when the screen closes, so back is pressed rather than any save
        // button.
        frozen.onBackPressed();

        waitFor(frozen::isFinishing);
        assertEquals("[" + utcHour + "]", backend.room(roomId).get("freezingHours").toString());
        ChatRoomJobsTest.send(chat, "얼었나요");
        waitForToast("지금은 채팅 불가능 시간입니다.");
        // call throws AssertionError for a refused request, so this proves the server itself
        // refuses texts during the frozen hour.
        assertThrows(AssertionError.class, () -> call(me, "POST", "/api/messages", "room=" + roomId + "&text=얼었나요"));
        // Neither the app's attempt nor the direct post left a text message in the room.
        assertTrue(backend.messagesOf(roomId).stream().noneMatch(m -> m.has("text")));
    }

    @Test
    public void roomAdNeedsEveryFieldAndThenShowsInTheBanner() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul")); // a device set to Seoul still stores the picked time as UTC
        String me = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(me, "광고방");
        ChatActivity chat = openRoom(roomId);
        boundView(drawer(chat), "goAdImage").performClick();
        CreateAdActivity ad = start(nextStarted(chat));
        ActivityCreateAdBinding form = binding(ad);
        // mboundView2 is the submit button. Pressed with empty fields it only shows the
        // missing-field toast.
        boundView(form, "mboundView2").performClick();
        waitForToast("비어있는 항목이 있습니다.");

        form.adTitle.setText("여름 세일");
        form.adDescription.setText("모든 상품 반값");
        form.adUrl.setText("shop.example/sale");
        pickPhoto(ad, boundView(form, "mboundView3"), "ad.png");
        waitFor(() -> form.getVm().getImageUrl().endsWith("ad.png"));
        LocalDate day = LocalDate.now().plusDays(2);
        boundView(form, "mboundView5").performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0 and LocalDate months from 1, so a March day is
        // passed as 2.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date dialog's callback open the time picker, which the next line reads.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(12, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boundView(form, "mboundView2").performClick();

        waitForToast("광고를 등록하였습니다.");
        assertTrue(ad.isFinishing());
        JsonObject stored = JsonParser.parseString(call(me, "GET", "/api/rooms/" + roomId + "/ad", null)).getAsJsonObject();
        assertEquals("여름 세일", stored.get("title").getAsString());
        assertEquals("http://shop.example/sale", stored.get("url").getAsString());
        assertTrue(stored.get("image").getAsString().endsWith("ad.png"));
        // For a chosen day D, the expected value is D + "T12:30:00.000Z". The picked 12:30 is kept
        // as the UTC clock time and not shifted by Seoul's nine hours.
        assertEquals(day + "T12:30:00.000Z", stored.get("expires").getAsString());
        ChatActivity again = openRoom(roomId);
        // A freshly opened chat must show the ad's description in its banner.
        waitFor(() -> AppTestSupport.texts(chatBinding(again).getRoot()).contains("모든 상품 반값"));
    }

    @Test
    public void memberTitleListsEveryMemberAndARowOpensTheirProfile() {
        String owner = otherUser("방장님");
        String roomId = backend.createRoom(owner, "멤버방");
        join(otherUser("지수입니다"), roomId);
        AppTestSupport.logIn("민지입니다");
        ChatActivity chat = openRoom(roomId);
        tapInDrawer(chat, "멤버");
        MemberListActivity members = start(nextStarted(chat));

        // The list loads asynchronously, so the logged-in user's own row is awaited before the
        // other rows are checked.
        waitFor(() -> find(root(members), "민지입니다") != null);
        assertNotNull(find(root(members), "방장님"));
        tap(root(members), "지수입니다");
        Intent profile = nextStarted(members);
        assertEquals(MemberActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the tapped member as a serialized User under "user".
        assertEquals("지수입니다", ((chat.friendsapp.qtalk.model.User) profile.getSerializableExtra("user")).getName());
    }

    @Test
    public void photoAndFileTitlesOpenAllImagesAndAllFiles() {
        String owner = otherUser("방장님");
        String roomId = backend.createRoom(owner, "자료방");
        // Four photo messages and four file messages, so both lists have something to show for
        // each index.
        for (int i = 1; i <= 4; i++) {
            call(owner, "POST", "/api/messages", "{room:'" + roomId + "',image:'" + backend.url() + "/files/p" + i + ".png'}");
            call(owner, "POST", "/api/messages", "{room:'" + roomId + "',file:{name:'문서" + i + ".pdf',url:'" + backend.url() + "/files/d" + i + ".pdf'}}");
        }
        AppTestSupport.logIn("민지입니다");
        ChatActivity chat = openRoom(roomId);

        tapInDrawer(chat, "사진");
        ImageActivity images = start(nextStarted(chat));
        tapInDrawer(chat, "파일");
        RoomListActivity files = start(nextStarted(chat));

        // getChildCount counts laid-out rows, so all four photos must fit on screen.
        assertEquals(4, ((RecyclerView) boundView(binding(images), "mboundView2")).getChildCount());
        for (int i = 1; i <= 4; i++) assertNotNull(find(root(files), "문서" + i + ".pdf"));
    }

    @Test
    public void inviteByMailNeedsAnAddressAndThenSendsIt() {
        String roomId = backend.createRoom(otherUser("방장님"), "초대방");
        AppTestSupport.logIn("민지입니다");
        ChatActivity chat = openRoom(roomId);
        tapInDrawer(chat, "멤버 초대하기");
        InviteActivity invite = start(nextStarted(chat));

        invite.findViewById(R.id.inviteButton).performClick();
        waitForToast("이메일을 입력해주세요.");
        ((EditText) invite.findViewById(R.id.inviteEmail)).setText("friend@example.org");
        invite.findViewById(R.id.inviteButton).performClick();

        waitForToast("초대 메일을 보냈습니다.");
        assertTrue(invite.isFinishing());
        assertTrue(backend.mails.contains("invite:friend@example.org"));
    }

    @Test
    public void shareLinkCarriesTheInviteTextAndATokenThatOpensTheRoom() {
        String roomId = backend.createRoom(otherUser("방장님"), "공유방");
        String me = AppTestSupport.logIn("민지입니다");
        ChatActivity chat = openRoom(roomId);
        tapInDrawer(chat, "멤버 초대하기");
        InviteActivity invite = start(nextStarted(chat));
        // The share link is fetched while the loading view is shown; sharing before it is gone
        // could miss the link.
        waitFor(() -> invite.findViewById(R.id.inviteLoading).getVisibility() == View.GONE);

        invite.findViewById(R.id.shareButton).performClick();

        Intent chooser = nextStarted(invite);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        String username = ApplicationInfoManager.getInstance().getUser().getUsername();
        String prefix = "민지입니다(" + username + ")님이 공유방 방에 초대했습니다: ";
        // The full text is the failure message, so a mismatch shows what was actually shared.
        assertTrue(text, text.startsWith(prefix + "https://links.example/"));
        // The shared address carries the deep link in its "link" query parameter, and that deep
        // link carries the invitation token.
        Uri link = Uri.parse(Uri.parse(text.substring(prefix.length())).getQueryParameter("link"));
        assertEquals("invite.example", link.getHost());
        // Another user resolves the token on the server; the first invitation it returns must name
        // this room.
        String found = call(otherUser("새친구"), "GET", "/api/invitations?invitationToken=" + link.getQueryParameter("invitationToken"), null);
        assertEquals(roomId, JsonParser.parseString(found).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("room").get("_id").getAsString());
    }

    @Test
    public void parentRowOpensTheParentAndTheChildListShowsTheChildren() {
        String owner = otherUser("방장님");
        String top = backend.createRoom(owner, "상위방");
        String middle = JsonParser.parseString(call(owner, "POST", "/api/rooms", "name=중간방&parent=" + top))
                .getAsJsonObject().get("_id").getAsString();
        call(owner, "POST", "/api/rooms", "name=하위방&parent=" + middle);
        AppTestSupport.logIn("민지입니다");
        ChatActivity chat = openRoom(middle);
        FragmentChatDrawerBinding drawer = drawer(chat);
        // The drawer list's first row is the parent-room row.
        ItemParentRoomBinding parentRow = DataBindingUtil.getBinding(((RecyclerView) boundView(drawer, "recyclerView")).getChildAt(0));
        assertNotNull(find(parentRow.getRoot(), "상위방"));

        // mboundView2 opens the parent room itself, and mboundView1 opens the list of this room's
        // children.
        boundView(parentRow, "mboundView2").performClick();
        assertEquals(top, nextStarted(chat).getStringExtra("roomId"));
        boundView(parentRow, "mboundView1").performClick();
        ListViewActivity children = start(nextStarted(chat));

        waitFor(() -> find(root(children), "하위방") != null);
        // The child list is loaded with a parent query for this room.
        assertTrue(backend.requests.contains("GET /api/rooms?parent=" + middle));
    }

    /** The member profile a drawer member row opens. */
    private static MemberActivity profileFromDrawer(ChatActivity chat, String name) {
        tapInDrawer(chat, name);
        return start(nextStarted(chat));
    }

    @Test
    public void memberProfileShowsRoleInfluenceReputationAndMyVote() {
        String owner = otherUser("방장님");
        String roomId = backend.createRoom(owner, "평판방");
        String me = join(AppTestSupport.logIn("민지입니다"), roomId);
        // My +1 vote for the owner is what the red thumbs-up must later show.
        call(me, "PUT", "/api/rooms/" + roomId + "/members/" + id(owner) + "/reputations/me", "{value:1}");
        ChatActivity chat = openRoom(roomId);

        MemberActivity profile = profileFromDrawer(chat, "방장님");

        View root = root(profile);
        ActivityMemberBinding binding = binding(profile);
        ImageView up = (ImageView) boundView(binding, "mboundView11");
        // Waits for the reputation, the room count and my vote together, since they arrive from
        // separate loads.
        waitFor(() -> find(root, "평판 1") != null && find(root, "방 1개") != null
                && shadowOf(up.getDrawable()).getCreatedFromResId() == R.drawable.icon_thumbsup_xsmall_red);
        assertNotNull(find(root, "멤버 1명"));
        assertEquals("방장", binding.getVm().getPermission()); // the layout binds no view to the role
    }

    @Test
    public void aNewVoteReplacesMyOldOneAndThePointFollows() {
        String owner = otherUser("방장님");
        String roomId = backend.createRoom(owner, "평판방");
        String other = join(otherUser("지수입니다"), roomId);
        // Another member's +1 makes the owner start at 1, so my vote's effect can be counted.
        call(other, "PUT", "/api/rooms/" + roomId + "/members/" + id(owner) + "/reputations/me", "{value:1}");
        AppTestSupport.logIn("민지입니다");
        ChatActivity chat = openRoom(roomId);
        MemberActivity profile = profileFromDrawer(chat, "방장님");
        ViewDataBinding binding = binding(profile);
        waitFor(() -> find(root(profile), "평판 1") != null);

        // An up vote adds mine: 1 + 1 = 2.
        boundView(binding, "mboundView10").performClick();
        waitFor(() -> find(root(profile), "평판 2") != null);
        // The down vote replaces my up vote rather than adding to it: 1 - 1 = 0, not 1.
        boundView(binding, "mboundView12").performClick();

        waitFor(() -> find(root(profile), "평판 0") != null);
    }

    @Test
    public void ownerKicksAMemberButNotInTheMembersRootRoomWhileItsPointIsAboveMinus100() {
        String member = otherUser("지수입니다");
        // The member joins another room first, so that room and not the one managed here becomes
        // their root room.
        join(member, backend.createRoom(otherUser("남의방장"), "지수의첫방"));
        String rooted = otherUser("새내기님");
        String owner = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(owner, "관리방");
        join(member, roomId);
        join(rooted, roomId); // this room became the newcomer's root room
        ChatActivity chat = openRoom(roomId);

        MemberActivity newcomer = profileFromDrawer(chat, "새내기님");
        waitFor(() -> find(root(newcomer), "평판 0") != null);
        // mboundView24 is the kick button. For the newcomer, whose root room this is, the kick
        // must not happen.
        boundView(binding(newcomer), "mboundView24").performClick();
        assertNotNull(backend.memberOf(roomId, id(rooted)));

        MemberActivity profile = profileFromDrawer(chat, "지수입니다");
        boundView(binding(profile), "mboundView24").performClick();

        waitForToast("내보냈습니다.");
        assertTrue(profile.isFinishing());
        assertNull(backend.memberOf(roomId, id(member)));
        // No delete request was sent for the newcomer, so the app itself refuses the kick.
        assertFalse(backend.requests.contains("DELETE /api/rooms/" + roomId + "/members/" + id(rooted)));
    }

    @Test
    public void ownerKicksAMemberWhoLeftTheirFirstRoomAndSoHasNoRootRoom() {
        String member = otherUser("지수입니다");
        String firstRoom = backend.createRoom(otherUser("남의방장"), "지수의첫방");
        join(member, firstRoom);
        String owner = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(owner, "관리방");
        join(member, roomId);
        call(member, "DELETE", "/api/rooms/" + firstRoom + "/members/me", null); // leaving the first room left no root room
        ChatActivity chat = openRoom(roomId);

        MemberActivity profile = profileFromDrawer(chat, "지수입니다");
        boundView(binding(profile), "mboundView24").performClick();

        waitForToast("내보냈습니다.");
        assertNull(backend.memberOf(roomId, id(member)));
    }

    /**
     * The owner (logged in) restricts these uploads in the room, the member joins and writes, and the owner
     * opens their profile from the photo on that message.
     */
    private static MemberActivity profileFromMessagePhoto(String owner, String roomId, String member, String restrictions) {
        // The restrictions string is spliced into a JSON array; for example "'upload-link'" gives
        // restrictions ['upload-link'].
        call(owner, "PUT", "/api/rooms/" + roomId, "{restrictions:[" + restrictions + "]}");
        join(member, roomId);
        call(member, "POST", "/api/messages", "room=" + roomId + "&text=안녕하세요");
        ChatActivity chat = openRoom(roomId);
        waitFor(() -> ChatRoomJobsTest.rows(chat).contains("안녕하세요"));
        RecyclerView list = chatBinding(chat).chatRecyclerView;
        // The last laid-out row is the newest message, the member's greeting.
        View bubble = list.getChildAt(list.getChildCount() - 1);
        // Tapping the author's photo on the message opens that author's profile.
        boundView(DataBindingUtil.<ItemOtherMessageBinding>getBinding(bubble), "mboundView1").performClick(); // the author's photo
        return start(nextStarted(chat));
    }

    @Test
    public void ownerGrantsTheFileRightThenTheLinkRightAndTheMemberKeepsBoth() {
        String member = otherUser("지수입니다");
        String owner = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(owner, "자료방");
        MemberActivity profile = profileFromMessagePhoto(owner, roomId, member, "'upload-file','upload-link'");
        View root = root(profile);
        ViewDataBinding binding = binding(profile);

        // mboundView14 toggles the file right and mboundView18 the link right. The second toggle
        // must not undo the first.
        boundView(binding, "mboundView14").performClick();
        waitFor(() -> find(root, "글쓰기 권한 ON") != null);
        boundView(binding, "mboundView18").performClick();

        waitFor(() -> find(root, "링크 쓰기 권한 ON") != null);
        // call throws on a refused post, so both posts passing proves the member kept both rights.
        call(member, "POST", "/api/messages", "{room:'" + roomId + "',image:'" + backend.url() + "/files/p.png'}");
        call(member, "POST", "/api/messages", "room=" + roomId + "&text=" + backend.url() + "/page");
    }

    @Test
    public void ownerGrantsAndRevokesTheLinkRightTheRoomRestrictsButNotTheFileRightItLeavesOpen() {
        String member = otherUser("지수입니다");
        String owner = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(owner, "링크방");
        MemberActivity profile = profileFromMessagePhoto(owner, roomId, member, "'upload-link'");
        View root = root(profile);
        ViewDataBinding binding = binding(profile);
        assertNotNull(find(root, "링크 쓰기 권한 OFF"));
        String link = "room=" + roomId + "&text=" + backend.url() + "/page";

        boundView(binding, "mboundView18").performClick();
        waitFor(() -> find(root, "링크 쓰기 권한 ON") != null);
        // With the link right granted, the link post is accepted.
        call(member, "POST", "/api/messages", link);
        boundView(binding, "mboundView18").performClick();
        waitFor(() -> find(root, "링크 쓰기 권한 OFF") != null);
        // After the right is revoked, the same post is refused by the server.
        assertThrows(AssertionError.class, () -> call(member, "POST", "/api/messages", link));
        // The two stored texts are the greeting and the first link post.
        assertEquals(2, backend.messagesOf(roomId).stream().filter(m -> m.has("text")).count());
        boundView(binding, "mboundView14").performClick();
        // The room does not restrict files, so the app reports that the right is already set
        // instead of granting it.
        waitForToast("파일 게시 권한이 이미 설정되어 있습니다.");
    }
}

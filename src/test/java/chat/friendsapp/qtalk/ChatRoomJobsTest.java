/*
 * Exercises ChatActivity's room lifecycle against the stub BackendServer. It covers joining,
 * history with date lines and read marks, paging of older messages, the unread marker opened from
 * the room list, live messages, link previews and sending text. It also covers the refusals for
 * missing rights, removal and freezing hours. Tests set up users, rooms and messages through call
 * and post as other members, and sometimes edit the backend's JSON records directly. They then
 * open the room and wait on the adapter's data through rows and bubble, which read the list model
 * rather than drawn views.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.call;
import static chat.friendsapp.qtalk.AppTestSupport.chatBinding;
import static chat.friendsapp.qtalk.AppTestSupport.openRoom;
import static chat.friendsapp.qtalk.AppTestSupport.otherUser;
import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.fragment.MainChatFragment;
import chat.friendsapp.qtalk.model.DateLine;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.stub.BackendServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Chat room jobs: join, history, older pages, live updates and text, with their error paths. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomJobsTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    private static BackendServer backend;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    /**
     * Posts as that token's user and returns the _id from the server's JSON answer.
     */
    private static String post(String token, String roomId, String text) {
        return JsonParser.parseString(call(token, "POST", "/api/messages", "room=" + roomId + "&text=" + text))
                .getAsJsonObject().get("_id").getAsString();
    }

    @Test
    public void newMemberJoinsAfterRootRoomQuestionAndSeesRoomNoticeParentAndDrawer() {
        String owner = otherUser("방장님");
        String parentId = backend.createRoom(owner, "전체방");
        // Created with a parent; the test later checks that the screen requests that parent.
        String roomId = JsonParser.parseString(call(owner, "POST", "/api/rooms", "name=여행방&parent=" + parentId))
                .getAsJsonObject().get("_id").getAsString();
        // Pins the owner's first message as the room notice.
        call(owner, "PUT", "/api/rooms/" + roomId, "{pinnedMessage:{_id:'" + post(owner, roomId, "공지입니다") + "'}}");
        // The viewer logs in last and is not yet a member, so opening the room has to join it.
        String myId = backend.userIdForToken(AppTestSupport.logIn("민지입니다"));

        ChatActivity chat = openRoom(roomId);

        // The latest alert must name the room. The waits after it show the user ended up as a
        // member with notifications on.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("여행방"));
        waitFor(() -> backend.notificationOn(myId, roomId));
        assertNotNull(backend.memberOf(roomId, myId));
        assertTrue(backend.requests.contains("GET /api/rooms/" + parentId));
        // The joined room becomes the user's root room.
        assertEquals(roomId, ApplicationInfoManager.getInstance().getUser().getRootRoom().getId());
        List<String> shown = AppTestSupport.texts(chatBinding(chat).getRoot());
        // The screen must show the name, the notice and the room's seq followed by its label.
        assertTrue(shown.toString(), shown.contains("여행방") && shown.contains("공지입니다")
                && shown.contains(backend.room(roomId).get("seq").getAsInt() + " • 공개 방"));
    }

    @Test
    public void roomTheServerDoesNotKnowClosesTheScreen() {
        AppTestSupport.logIn("민지입니다");
        // as a tapped push opens it
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.buildIntent(RuntimeEnvironment.getApplication(), "0000000000000000deadbeef", "없는 방", "push")).setup().get();
        // An unknown room id must make the screen finish by itself.
        waitFor(chat::isFinishing);
    }

    @Test
    public void historyShowsDateLinesAndMarksRead() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String roomId = backend.createRoom(myToken, "일상방");
        String other = otherUser("지수입니다");
        call(other, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        post(other, roomId, "어제 쓴 글");
        post(other, roomId, "오늘 쓴 글");
        long yesterday = System.currentTimeMillis() - 86_400_000L; // the other member joined and wrote first yesterday
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // subList(0, 2) covers the join record and the first post; the second post keeps the
        // current time. The format is ISO in UTC.
        backend.messagesOf(roomId).subList(0, 2).forEach(m -> m.addProperty("createdAt", iso.format(new Date(yesterday))));
        JsonObject member = backend.memberOf(roomId, backend.userIdForToken(myToken));
        // An old lastReadAt makes every message unread, so a later change proves the screen marked
        // the room read.
        member.addProperty("lastReadAt", "2000-01-01T00:00:00.000Z");

        ChatActivity chat = openRoom(roomId);

        // Formats in the default time zone, as the date lines are expected to.
        SimpleDateFormat day = new SimpleDateFormat("yyyy년 MM월 dd일");
        // Each day gets a date line followed by that day's post. The join record has no text, so
        // rows leaves it out.
        waitFor(() -> rows(chat).equals(List.of(day.format(new Date(yesterday)), "어제 쓴 글", day.format(new Date()), "오늘 쓴 글")));
        waitFor(() -> !"2000-01-01T00:00:00.000Z".equals(member.get("lastReadAt").getAsString()));
    }

    @Test
    public void roomRowOpensTheRoomWithTheMarkerAboveTheUnreadAndComingBackReloadsIt() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String other = otherUser("지수입니다");
        String roomId = backend.createRoom(other, "안읽은방");
        call(myToken, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        post(myToken, roomId, "먼저 왔어요");
        // Three posts from the other member arrive after mine.
        for (String text : List.of("하나", "둘", "셋")) post(other, roomId, text);
        // read before the other member wrote, whatever the clock
        backend.memberOf(roomId, backend.userIdForToken(myToken)).addProperty("lastReadAt", "2000-01-01T00:00:00.000Z");
        // Opens the main screen on tab index 1, the room list.
        MainChatFragment rooms = MainTabJobsTest.tab(HomeTabJobsTest.startMain(), 1, MainChatFragment.class);
        // The row must read exactly this, with 3 as the unread count.
        waitFor(() -> AppTestSupport.rows(HomeTabJobsTest.list(rooms)).equals(List.of("안읽은방 | 2 | 셋 | 3")));

        // The row hands its unread count to the room, which it starts as openRoom does. The rows below the
        // marker are read as it goes in: the history loads twice, and the second may replace the list after it.
        AppTestSupport.row(HomeTabJobsTest.list(rooms), 0).performClick();
        // The marker row is the Message whose unread_check is 1234.
        Predicate<Object> marker = row -> row instanceof Message && ((Message) row).unread_check == 1234;
        List<String> belowMarker = new ArrayList<>();
        // The observer is registered on the created activity, so it sees inserts from the first
        // load onward.
        ChatActivity chat = openRoom(roomId, created -> {
            BindingRecyclerViewAdapter<?> shown = (BindingRecyclerViewAdapter<?>) chatBinding(created).getVm().getAdapter();
            shown.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int start, int count) {
                    // Only an insert that starts at the marker counts. The texts after it at that
                    // moment are recorded, and later inserts add nothing.
                    if (!marker.test(shown.getData().get(start))) return;
                    shown.getData().subList(start + 1, shown.getData().size()).forEach(row -> belowMarker.add(((Message) row).getText()));
                }
            });
        });
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the screen puts the marker in 200 ms after the load
            return !belowMarker.isEmpty();
        });
        // Exactly the three unread posts sit below the marker, in order; my own post stays above
        // it.
        assertEquals(List.of("하나", "둘", "셋"), belowMarker);
        BindingRecyclerViewAdapter<?> adapter = (BindingRecyclerViewAdapter<?>) chatBinding(chat).getVm().getAdapter();

        // Leaving the screen and coming back loads the newest page again, without the marker row.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat);
        RecyclerView list = chatBinding(chat).chatRecyclerView;
        // Waits until the marker row is gone and the RecyclerView has applied its pending updates.
        waitFor(() -> adapter.getData().stream().noneMatch(marker) && !list.hasPendingAdapterUpdates());
        // The first row is skipped; the rest must be all four posts in order.
        assertEquals(List.of("먼저 왔어요", "하나", "둘", "셋"), rows(chat).subList(1, rows(chat).size()));
    }

    @Test
    public void scrollingToTheTopLoadsEachPageBeforeTheOldest() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String roomId = backend.createRoom(myToken, "수다방");
        String other = otherUser("지수입니다");
        call(other, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        List<String> ids = new ArrayList<>();
        // 250 posts, where ids.get(i) is the id of post number i + 1.
        for (int i = 1; i <= 250; i++) ids.add(post(other, roomId, "메시지 " + i));
        ChatActivity chat = openRoom(roomId);
        RecyclerView list = chatBinding(chat).chatRecyclerView;
        // The first page holds the newest 100, so post 151 is the top row.
        waitFor(() -> rows(chat).indexOf("메시지 151") == 0);

        list.scrollToPosition(0);
        // The older page goes in above the rows shown, which stay where they are.
        waitFor(() -> ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() > 100);
        // A second scroll to the top loads the last page, down to post 1.
        list.scrollToPosition(0);
        waitFor(() -> rows(chat).contains("메시지 1"));

        // 251 distinct rows means every post appears once and no page was repeated.
        assertEquals(251, new HashSet<>(rows(chat)).size());
        // Each older page is requested by the oldest id shown, with operation=lt. ids.get(150) is
        // post 151 and ids.get(50) is post 51, so pages hold 100 posts each.
        assertTrue(backend.requests.contains("GET /api/rooms/" + roomId + "/messages?base=" + ids.get(150) + "&operation=lt"));
        assertTrue(backend.requests.contains("GET /api/rooms/" + roomId + "/messages?base=" + ids.get(50) + "&operation=lt"));
    }

    @Test
    public void newMemberScrollingToTheTopSeesEveryMessageAlsoAfterComingBack() {
        String owner = otherUser("방장님");
        String other = otherUser("지수입니다");
        String roomId = backend.createRoom(owner, "수다방");
        call(other, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        List<String> texts = new ArrayList<>();
        for (int i = 1; i <= 137; i++) texts.add("메시지 " + i);
        // 137 posts with alternating authors, so pages hold messages from both members.
        for (int i = 0; i < texts.size(); i++) post(i % 2 == 0 ? owner : other, roomId, texts.get(i));
        // The viewer logs in only after all the posts exist, so opening the room joins it.
        AppTestSupport.logIn("민지입니다");
        ChatActivity chat = openRoom(roomId);
        BindingRecyclerViewAdapter<?> adapter = (BindingRecyclerViewAdapter<?>) chatBinding(chat).getVm().getAdapter();
        RecyclerView list = chatBinding(chat).chatRecyclerView;
        // the history loaded again after the join ends with it
        waitFor(() -> ((Message) adapter.getData().get(adapter.getItemCount() - 1)).getAction() != null);

        list.scrollToPosition(0);
        waitFor(() -> rows(chat).contains("메시지 1"));
        // After the first row, the rows must be all 137 texts in order.
        assertEquals(texts, rows(chat).subList(1, rows(chat).size()));

        // Keeps the current list object, which a resume replaces with a new one.
        List<?> shown = adapter.getData();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat);
        // coming back replaces the list with the newest page
        waitFor(() -> adapter.getData() != shown);
        list.scrollToPosition(0);
        waitFor(() -> rows(chat).contains("메시지 1"));
        assertEquals(texts, rows(chat).subList(1, rows(chat).size()));
    }

    @Test
    public void messageOfAnotherMemberAppearsGetsItsLinkPreviewAndRemovedRoomCloses() {
        AppTestSupport.logIn("민지입니다");
        String owner = otherUser("방장님");
        String roomId = backend.createRoom(owner, "음악방");
        ChatActivity chat = openRoom(roomId);

        post(owner, roomId, "새 노래 나왔어요");
        waitFor(() -> rows(chat).contains("새 노래 나왔어요"));
        // putFile serves an HTML page with an og:title meta tag, and its URL is posted as the
        // message text.
        String page = backend.putFile("/song.html", "text/html", "<meta property='og:title' content='새 노래'>".getBytes(StandardCharsets.UTF_8));
        post(owner, roomId, page);
        // The bubble's og is filled only once the preview has been fetched.
        waitFor(() -> bubble(chat, page) != null && bubble(chat, page).getOg() != null && "새 노래".equals(bubble(chat, page).getOg().getTitle()));
        // Deleting the room on the server must close the open screen.
        call(owner, "DELETE", "/api/rooms/" + roomId, null);
        waitFor(chat::isFinishing);
    }

    /** Types the text into the input box and taps send. */
    static void send(ChatActivity chat, String text) {
        chatBinding(chat).messageEditText.setText(text);
        chatBinding(chat).chatSendButton.performClick();
    }

    /** The row of the message with that text. */
    static Message bubble(ChatActivity chat, String text) {
        // Returns the first Message row whose text equals text, or null if none does.
        for (Object row : ((BindingRecyclerViewAdapter<?>) chatBinding(chat).getVm().getAdapter()).getData()) {
            if (row instanceof Message && text.equals(((Message) row).getText())) return (Message) row;
        }
        return null;
    }

    @Test
    public void textIsPostedAndKeepsItsIdAndARemovedMemberIsToldAndLeaves() {
        String myId = backend.userIdForToken(AppTestSupport.logIn("민지입니다"));
        String owner = otherUser("방장님");
        String roomId = backend.createRoom(owner, "여행방");
        ChatActivity chat = openRoom(roomId);

        send(chat, "안녕하세요");

        // The bubble gets the server's id once the post is answered, and that id must equal the
        // stored _id.
        waitFor(() -> bubble(chat, "안녕하세요").getId() != null);
        JsonObject stored = backend.messagesOf(roomId).get(backend.messagesOf(roomId).size() - 1);
        assertEquals("안녕하세요", stored.get("text").getAsString());
        assertEquals(stored.get("_id").getAsString(), bubble(chat, "안녕하세요").getId());

        // After the member is removed on the server, the next send must show the
        // AOS_NONE_PERMISSION toast and close the screen.
        call(owner, "DELETE", "/api/rooms/" + roomId + "/members/" + myId, null);
        send(chat, "저 아직 있어요");
        AppTestSupport.waitForToast(chat.getString(R.string.AOS_NONE_PERMISSION));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void answerToMySendRefreshesMyMessageNotOneThatArrivedMeanwhile() throws InterruptedException {
        AppTestSupport.logIn("민지입니다");
        String other = otherUser("지수입니다");
        String roomId = backend.createRoom(other, "약속방");
        ChatActivity chat = openRoom(roomId);

        post(other, roomId, "지금 출발합니다");
        // Their message has reached the phone (queued on the main thread) when I tap send.
        for (long end = System.currentTimeMillis() + 30_000; shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end; ) Thread.sleep(1);
        send(chat, "저도 곧 가요");

        waitFor(() -> bubble(chat, "저도 곧 가요").getId() != null);
        List<String> shown = rows(chat);
        // My message must be updated where it stands and stay just before the message that arrived
        // meanwhile.
        assertEquals(List.of("저도 곧 가요", "지금 출발합니다"), shown.subList(shown.size() - 2, shown.size()));
    }

    @Test
    public void linkNeedsTheUploadLinkRightWhereTheRoomRestrictsIt() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String owner = otherUser("방장님");
        String roomId = backend.createRoom(owner, "링크방");
        // The room restricts links, and the member is given the upload-link right.
        call(owner, "PUT", "/api/rooms/" + roomId, "{restrictions:['upload-link']}");
        call(myToken, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        String memberId = backend.memberOf(roomId, backend.userIdForToken(myToken)).get("_id").getAsString();
        call(owner, "PUT", "/api/members/" + memberId + "/permissions", "{permissions:['upload-link']}");
        ChatActivity chat = openRoom(roomId);
        String link = backend.url() + "/page";

        send(chat, link + " 보세요");
        waitFor(() -> bubble(chat, link + " 보세요").getId() != null);

        // Revokes the right while the screen is open, so only the server knows.
        call(owner, "PUT", "/api/members/" + memberId + "/permissions", "{permissions:[]}");
        send(chat, link + " 여기도");
        // The server's refusal shows the permission toast and closes the screen.
        AppTestSupport.waitForToast(chat.getString(R.string.AOS_NONE_PERMISSION));
        assertTrue(chat.isFinishing());

        // A fresh screen knows about the restriction and refuses before posting: a different toast
        // and no bubble.
        ChatActivity again = openRoom(roomId);
        send(again, link + " 또");
        AppTestSupport.waitForToast("링크 게시 권한이 없습니다");
        assertNull(bubble(again, link + " 또"));
    }

    @Test
    public void postInsideAFreezingHourIsRolledBackWithTheServersMessage() {
        AppTestSupport.logIn("민지입니다");
        String owner = otherUser("방장님");
        String roomId = backend.createRoom(owner, "조용한방");
        ChatActivity chat = openRoom(roomId);
        // The room became frozen after the screen loaded it: only the server knows.
        backend.room(roomId).getAsJsonArray("freezingHours").add(ZonedDateTime.now(ZoneOffset.UTC).getHour());
        int stored = backend.messagesOf(roomId).size();

        send(chat, "지금 보내요");

        AppTestSupport.waitForToast("지금은 채팅 불가능 시간입니다.");
        // The refusal puts the typed text back, removes the local bubble and stores nothing.
        assertEquals("지금 보내요", chatBinding(chat).messageEditText.getText().toString());
        assertNull(bubble(chat, "지금 보내요"));
        assertEquals(stored, backend.messagesOf(roomId).size());
    }

    /** The rows of the room's list, top to bottom: date lines and the messages that have a text. */
    static List<String> rows(ChatActivity chat) {
        List<String> rows = new ArrayList<>();
        for (Object row : ((BindingRecyclerViewAdapter<?>) chatBinding(chat).getVm().getAdapter()).getData()) {
            // A DateLine adds its date string. Message rows whose text is null are skipped.
            if (row instanceof DateLine) rows.add(((DateLine) row).getDate());
            if (row instanceof Message && ((Message) row).getText() != null) rows.add(((Message) row).getText());
        }
        return rows;
    }
}

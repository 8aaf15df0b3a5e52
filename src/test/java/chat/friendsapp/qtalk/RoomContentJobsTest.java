/*
 * Robolectric tests that drive the chat room screen and the screens it starts, against a stub
 * backend shared by the whole class. Each test logs in, builds rooms and messages through backend
 * calls (call and post, acting as other members), and then opens the room. It then finds a message
 * bubble or a drawer row and clicks one of its generated binding views. The check is either the
 * next started intent, usually unwrapped by opened, or the state the backend recorded. The backend
 * must be set in hosts before any helper that uses it runs.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.DetailAdActivity;
import chat.friendsapp.qtalk.activity.ImageActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.NoticeActivity;
import chat.friendsapp.qtalk.activity.PreviewActivity;
import chat.friendsapp.qtalk.activity.SelectRoomActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.databinding.ActivityDetailAdBinding;
import chat.friendsapp.qtalk.model.DrawerItem;
import chat.friendsapp.qtalk.model.ImageFile;
import chat.friendsapp.qtalk.model.Me;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.NormalFile;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.utils.MyURLSpan;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Room content jobs from the room and its drawer: notice, forwarding, images, files, link previews, author, ad, events. */
@RunWith(RobolectricTestRunner.class)
public class RoomContentJobsTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    /**
     * Raw bytes that image() uploads with the image/png content type; the pager test copies them
     * and appends one distinct byte per picture.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * One stub server for every test in the class, set once in hosts; roomWithMe, image and the
     * backend checks all read it.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    /** A room owned by a new user, with me joined; returns the owner's token and the room id. */
    private static String[] roomWithMe(String myToken, String name) {
        // A fresh user owns the room, so the logged-in user is a plain member; the test that
        // expects no pin row depends on this.
        String owner = otherUser("방장님");
        String roomId = backend.createRoom(owner, name);
        // Joining uses my token with no body; after this the room counts me as a member.
        call(myToken, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        // Index 0 is the owner's token, which callers use to post as the other member, and index 1
        // is the room id.
        return new String[]{owner, roomId};
    }

    /** Posts a message as another member's app would: form fields (values encoded here) or JSON. */
    private static String post(String token, String roomId, String field, String value) {
        // A value starting with "{" is pasted raw into a lenient JSON body, so it must itself be
        // an object literal like {name:'plan.pdf',url:'...'}. Anything else becomes a form body
        // such as room=<id>&text=<UTF-8 percent-encoded text>. Plain text that happened to start
        // with "{" would take the JSON branch.
        String body = value.startsWith("{") ? "{room:'" + roomId + "'," + field + ":" + value + "}"
                : "room=" + roomId + "&" + field + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
        // Returns the server's _id for the new message, which tests compare with pinnedMessage or
        // use as the base of the pager queries.
        return JsonParser.parseString(call(token, "POST", "/api/messages", body)).getAsJsonObject().get("_id").getAsString();
    }

    private static String image(String name) {
        // The random directory lets two uploads with the same name coexist, e.g. image("sea.png")
        // twice gives two distinct URLs.
        return backend.putFile("/files/" + UUID.randomUUID() + "/" + name, "image/png", PNG);
    }

    /** The binding of the bubble of the first message that matches, scrolled into view. */
    private static ViewDataBinding bubble(ChatActivity chat, Predicate<Message> which) {
        RecyclerView list = chatBinding(chat).chatRecyclerView;
        // A one-slot array so the lambda can write the found position, since captured locals must
        // be effectively final.
        int[] index = {-1};
        waitFor(() -> {
            List<?> rows = ((BindingRecyclerViewAdapter<?>) list.getAdapter()).getData(); // read anew: the screen may replace its list
            // The loop leaves index[0] on the first match when it returns true; on a miss it ends
            // at rows.size(), and waitFor simply retries.
            for (index[0] = 0; index[0] < rows.size(); index[0]++) {
                if (rows.get(index[0]) instanceof Message && which.test((Message) rows.get(index[0]))) return true;
            }
            return false;
        });
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view first.
        list.scrollToPosition(index[0]);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // The holder appears only after the scroll is laid out on the main looper, hence the
        // second wait.
        waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(index[0])) != null);
        // Callers reach the bubble's inner views through this binding with generated field names
        // such as mboundView4.
        return DataBindingUtil.getBinding(holder[0].itemView);
    }

    private static Predicate<Message> text(String text) {
        // Exact match on the message text; a message with null text never matches, since
        // equals(null) is false.
        return m -> text.equals(m.getText());
    }

    /** Taps the row with that label in the sheet or dialog shown last. */
    private static void tapInDialog(String label) {
        // The latest dialog is the sheet that the preceding long press opened; asserting it is
        // showing keeps a tap from landing on an already dismissed dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getWindow().getDecorView(), label);
    }

    /** The page the app asked the device to open (through a chooser or not). */
    private static String opened(Activity from) {
        Intent intent = nextStarted(from);
        // With a chooser, the real intent travels in EXTRA_INTENT, so the page is read from that
        // inner intent.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails early if the screen started something other than the expected activity, then
        // builds it through create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View noticeBanner(ChatActivity chat) {
        // The notice banner is reached through its generated binding field, as the binding exposes
        // no named id for it.
        return boundView(chatBinding(chat), "mboundView9");
    }

    @Test
    public void ownerPinsAMessageAndTheBannerShowsIt() {
        String myToken = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(myToken, "공지방");
        String other = otherUser("지수입니다");
        call(other, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        ChatActivity chat = openRoom(roomId);
        waitFor(() -> chatBinding(chat).getVm().isOwner());
        // Posted after the room is open, so the message arrives on the already open screen.
        String id = post(other, roomId, "text", "내일 모임은 7시");

        ((View) boundView(bubble(chat, text("내일 모임은 7시")), "mboundView4")).performLongClick();
        tapInDialog("공지로 등록");

        waitFor(() -> noticeBanner(chat).isShown());
        // The server must record both the pinned message id and a pin time, not just the banner
        // text on screen.
        assertEquals(id, backend.room(roomId).get("pinnedMessage").getAsString());
        assertTrue(backend.room(roomId).has("pinnedMessagePinnedAt"));
        assertEquals("내일 모임은 7시", chatBinding(chat).getVm().getNoticeDescription());
        assertTrue(AppTestSupport.texts(chatBinding(chat).getRoot()).contains("내일 모임은 7시"));
    }

    @Test
    public void aMemberWhoIsNotTheOwnerHasNoPinRow() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String[] room = roomWithMe(myToken, "일반방");
        post(room[0], room[1], "text", "방장 글");
        ChatActivity chat = openRoom(room[1]);

        ((View) boundView(bubble(chat, text("방장 글")), "mboundView4")).performLongClick();

        // The translate row proves the sheet opened, so the missing pin row is not a false pass.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(sheet, "번역 및 재생").isShown());
        View pin = find(sheet, "공지로 등록");
        // find returns null when no such row exists; a present but hidden row also counts as
        // having no pin row.
        assertTrue(pin == null || !pin.isShown());
    }

    @Test
    public void noticeOpensFromBannerAndDrawerWithItsLinkAndDate() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String[] room = roomWithMe(myToken, "규칙방");
        String link = backend.url() + "/rules";
        // The owner pins by updating the room with a nested pinnedMessage object that holds the id
        // of the message just posted; this happens before the room opens.
        call(room[0], "PUT", "/api/rooms/" + room[1], "{pinnedMessage:{_id:'" + post(room[0], room[1], "text", "규칙 " + link + " 꼭 읽기") + "'}}");
        ChatActivity chat = openRoom(room[1]);
        waitFor(() -> noticeBanner(chat).isShown());

        noticeBanner(chat).performClick();
        NoticeActivity notice = start(NoticeActivity.class, nextStarted(chat));

        TextView description = notice.findViewById(R.id.noticeDescription);
        assertEquals("규칙 " + link + " 꼭 읽기", description.getText().toString());
        String date = ((TextView) notice.findViewById(R.id.noticeDate)).getText().toString();
        // The message was posted during the test, so its date is today; e.g. the text starts with
        // today in the yyyy년 MM월 dd일 pattern and ends with " 게시됨".
        assertTrue(date, date.startsWith(new SimpleDateFormat("yyyy년 MM월 dd일").format(new Date())) && date.endsWith(" 게시됨"));
        // Exactly one link span must wrap the URL inside the notice text.
        MyURLSpan[] spans = ((Spanned) description.getText()).getSpans(0, description.length(), MyURLSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(description);
        // The span starts its view intent outside the notice screen, so the intent is read from
        // the application's shadow.
        assertEquals(link, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        openDrawer(chat);
        // The drawer shows the same notice text as a row, and tapping it opens the notice screen
        // too.
        tap(drawer(chat).getRoot(), "규칙 " + link + " 꼭 읽기");
        assertEquals(NoticeActivity.class.getName(), nextStarted(chat).getComponent().getClassName());
    }

    @Test
    public void hiddenNoticeStaysHiddenUntilANewTextIsPinned() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String[] room = roomWithMe(myToken, "알림방");
        // The first message is pinned before opening; the second is posted but not pinned yet.
        call(room[0], "PUT", "/api/rooms/" + room[1], "{pinnedMessage:{_id:'" + post(room[0], room[1], "text", "첫 공지") + "'}}");
        String next = post(room[0], room[1], "text", "새 공지");
        ChatActivity chat = openRoom(room[1]);
        waitFor(() -> noticeBanner(chat).isShown());

        // A long press on the banner opens the menu that holds the hide row.
        noticeBanner(chat).performLongClick();
        tapInDialog("숨기기");
        waitFor(() -> !noticeBanner(chat).isShown());
        // A fresh screen for the same room still hides the notice, so hiding outlives the activity
        // that did it.
        ChatActivity again = openRoom(room[1]);
        assertFalse(noticeBanner(again).isShown());

        // Pinning a different message while the screen is open must bring the banner back with the
        // new text.
        call(room[0], "PUT", "/api/rooms/" + room[1], "{pinnedMessage:{_id:'" + next + "'}}");
        waitFor(() -> noticeBanner(again).isShown() && "새 공지".equals(chatBinding(again).getVm().getNoticeDescription()));

        noticeBanner(again).performClick();
        NoticeActivity notice = start(NoticeActivity.class, nextStarted(again));
        // Hiding from the notice screen closes it, and a newly opened room keeps the banner
        // hidden.
        notice.findViewById(R.id.noticeHideButton).performClick();
        assertTrue(notice.isFinishing());
        assertFalse(noticeBanner(openRoom(room[1])).isShown());
    }

    @Test
    public void imageAndFileAreForwardedToAnotherOfMyRooms() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String[] source = roomWithMe(myToken, "사진방");
        String target = roomWithMe(myToken, "가족방")[1];
        String url = image("sea.png");
        post(source[0], source[1], "image", url);
        post(source[0], source[1], "file", "{name:'plan.pdf',url:'" + backend.url() + "/files/plan.pdf'}");
        ChatActivity chat = openRoom(source[1]);

        ((View) boundView(bubble(chat, m -> url.equals(m.getImage())), "mboundView16")).performClick();
        forwardTo(start(SelectRoomActivity.class, nextStarted(chat)), "가족방");
        // Forwarding is asynchronous, so the test waits until the target room holds an image
        // message with the same URL.
        waitFor(() -> backend.messagesOf(target).stream().anyMatch(m -> m.has("image") && url.equals(m.get("image").getAsString())));

        ((View) boundView(bubble(chat, m -> m.getFile() != null), "mboundView10")).performLongClick();
        tapInDialog(chat.getString(R.string.MENU_DELIVERY));
        forwardTo(start(SelectRoomActivity.class, nextStarted(chat)), "가족방");
        // forwardTo has already waited for the success toast, so the last message in the target
        // room is the forwarded file.
        JsonObject last = backend.messagesOf(target).get(backend.messagesOf(target).size() - 1);
        assertEquals("plan.pdf", last.getAsJsonObject("file").get("name").getAsString());
        assertEquals(backend.url() + "/files/plan.pdf", last.getAsJsonObject("file").get("url").getAsString());
    }

    /** Taps the room in the list of my rooms and waits for the "delivered" toast and the screen to close. */
    private static void forwardTo(SelectRoomActivity select, String roomName) {
        // The room list loads asynchronously; tapping before the row exists would tap nothing.
        waitFor(() -> find(select.findViewById(android.R.id.content), roomName) != null);
        // Clears earlier toasts so a leftover one cannot satisfy the wait below.
        ShadowToast.reset();
        tap(select.findViewById(android.R.id.content), roomName);
        AppTestSupport.waitForToast(select.getString(R.string.AOS_COMPLETE_DELIVERY));
        assertTrue(select.isFinishing());
    }

    @Test
    public void imageOpensThePagerOfTheRoomsImagesAndDownloadsTheShownOne() throws Exception {
        String myToken = AppTestSupport.logIn("민지입니다");
        String[] room = roomWithMe(myToken, "풍경방");
        List<String> urls = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<byte[]> pictures = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pictures.add(Arrays.copyOf(PNG, PNG.length + 1));
            // The three uploads differ only in their last byte (0, 1 or 2), so the saved file's
            // bytes show which picture was downloaded.
            pictures.get(i)[PNG.length] = (byte) i;
            urls.add(backend.putFile("/files/" + UUID.randomUUID() + "/view.png", "image/png", pictures.get(i)));
            ids.add(post(room[0], room[1], "image", urls.get(i)));
        }
        ChatActivity chat = openRoom(room[1]);

        ((View) boundView(bubble(chat, m -> urls.get(1).equals(m.getImage())), "mboundView14")).performClick();
        PreviewActivity preview = start(PreviewActivity.class, nextStarted(chat));

        ViewPager pager = preview.findViewById(R.id.imageViewPager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // The pager loads up to 50 image messages before (lt) and after (gt) the tapped message
        // id; both requests must be seen.
        String images = "GET /api/rooms/" + room[1] + "/messages?has=image&base=" + ids.get(1) + "&limit=50&operation=";
        assertTrue(backend.requests.contains(images + "lt") && backend.requests.contains(images + "gt"));

        preview.findViewById(R.id.previewAllView).performClick();
        Intent all = nextStarted(preview);
        assertEquals(ImageActivity.class.getName(), all.getComponent().getClassName());
        // The show-all screen receives all three image messages as a serialized list extra.
        assertEquals(3, ((List<?>) all.getSerializableExtra("messages")).size());

        // Storage permission is granted first so the download goes straight to writing the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preview.findViewById(R.id.previewDownload).performClick();
        AppTestSupport.waitForToast("갤러리에 저장되었습니다.");
        File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), "qtalk-download").listFiles();
        assertEquals(1, saved.length);
        // Exactly one file is saved, and its bytes equal the picture on the pager's current page.
        assertTrue(Arrays.equals(pictures.get(pager.getCurrentItem()), Files.readAllBytes(saved[0].toPath())));
    }

    @Test
    public void fileBubbleAndDrawerFileRowOpenTheFile() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String[] room = roomWithMe(myToken, "자료방");
        String url = backend.url() + "/files/report.pdf";
        post(room[0], room[1], "file", "{name:'report.pdf',url:'" + url + "'}");
        ChatActivity chat = openRoom(room[1]);

        ((View) boundView(bubble(chat, m -> m.getFile() != null), "mboundView10")).performClick();
        assertEquals(url, opened(chat));

        openDrawer(chat);
        RecyclerView rows = (RecyclerView) boundView(drawer(chat), "recyclerView");
        List<?> data = ((BindingRecyclerViewAdapter<?>) rows.getAdapter()).getData();
        // Scrolls to the first file row so its view exists; get() throws if the drawer has no file
        // row.
        rows.scrollToPosition(data.indexOf(data.stream().filter(r -> r instanceof NormalFile).findFirst().get()));
        // Lets one 16 ms frame pass so the scrolled rows lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        waitFor(() -> find(rows, "report.pdf") != null);
        tap(rows, "report.pdf");
        assertEquals(url, opened(chat));
    }

    @Test
    public void linkGetsThePreviewOfThePageAndOpensItWithRoomAndUser() {
        String[] room = roomWithMe(AppTestSupport.logIn("민지입니다"), "링크방");
        // A page carrying og title, description and image tags, with the image pointing to an
        // uploaded picture.
        String page = backend.putFile("/pages/" + UUID.randomUUID() + ".html", "text/html", ("<html><head>"
                + "<meta property=\"og:title\" content=\"제주 여행 안내\"><meta property=\"og:description\" content=\"오름과 바다\">"
                + "<meta property=\"og:image\" content=\"" + image("jeju.png") + "\"></head><body></body></html>").getBytes(StandardCharsets.UTF_8));
        ChatActivity chat = openRoom(room[1]);

        String said = "여기 봐요 " + page;
        post(room[0], room[1], "text", said);

        // Uses ChatRoomJobsTest's helpers to wait until the bubble's message carries og data,
        // since the preview arrives after the text.
        waitFor(() -> ChatRoomJobsTest.bubble(chat, said) != null && ChatRoomJobsTest.bubble(chat, said).getOg() != null);
        // The preview title is also stored on the backend's copy of the message.
        assertEquals("제주 여행 안내", backend.messagesOf(room[1]).get(backend.messagesOf(room[1]).size() - 1).getAsJsonObject("og").get("title").getAsString());
        ViewDataBinding bubble = bubble(chat, text(said));
        waitFor(() -> AppTestSupport.texts(bubble.getRoot()).containsAll(List.of("제주 여행 안내", "오름과 바다")));
        ((View) boundView(bubble, "mboundView18")).performClick();
        String me = ApplicationInfoManager.getInstance().getUser().getId();
        // Opening the link appends zztalk_room with the room id and zztalk_user with my user id as
        // query parameters.
        assertEquals(page + "?zztalk_room=" + room[1] + "&zztalk_user=" + me, opened(chat));

        String mine = "다시 봐요 " + page + "#jeju"; // my own link, with a fragment
        ChatRoomJobsTest.send(chat, mine);
        waitFor(() -> ChatRoomJobsTest.bubble(chat, mine) != null && ChatRoomJobsTest.bubble(chat, mine).getOg() != null);
        ((View) boundView(bubble(chat, text(mine)), "mboundView16")).performClick();
        // The parameters go before the fragment, so #jeju stays at the end of the opened URL.
        assertEquals(page + "?zztalk_room=" + room[1] + "&zztalk_user=" + me + "#jeju", opened(chat));
    }

    @Test
    public void authorsAvatarOpensTheirMemberProfile() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String[] room = roomWithMe(myToken, "모임방");
        post(room[0], room[1], "text", "반가워요");
        ChatActivity chat = openRoom(room[1]);

        ((View) boundView(bubble(chat, text("반가워요")), "mboundView1")).performClick();

        Intent profile = nextStarted(chat);
        assertEquals(MemberActivity.class.getName(), profile.getComponent().getClassName());
        Member member = (Member) profile.getSerializableExtra("member");
        // The profile screen receives the author as a serialized Member whose user id is the
        // poster's.
        assertEquals(backend.userIdForToken(room[0]), member.getUser().getId());
        // The app also fetches that member's details for this room from the backend.
        assertTrue(backend.requests.contains("GET /api/rooms/" + room[1] + "/members/" + backend.userIdForToken(room[0])));
    }

    @Test
    public void roomAdShowsItsBannerAndDetailOpensItsPage() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String[] room = roomWithMe(myToken, "광고방");
        String shop = backend.url() + "/shop";
        String picture = image("ad.png");
        // The owner sets the room's ad with a form body and a distant expiry time, so the ad is
        // active while the test runs.
        call(room[0], "PUT", "/api/rooms/" + room[1] + "/ad", "title=" + URLEncoder.encode("봄 세일", StandardCharsets.UTF_8)
                + "&description=" + URLEncoder.encode("전 품목 반값", StandardCharsets.UTF_8) + "&image=" + URLEncoder.encode(picture, StandardCharsets.UTF_8)
                + "&url=" + URLEncoder.encode(shop, StandardCharsets.UTF_8) + "&expires=2099-01-01T00:00:00.000Z");
        ChatActivity chat = openRoom(room[1]);

        View banner = boundView(chatBinding(chat), "mboundView6");
        waitFor(banner::isShown);
        assertTrue(AppTestSupport.texts(banner).contains("전 품목 반값"));
        banner.performClick();
        DetailAdActivity detail = start(DetailAdActivity.class, nextStarted(chat));
        View page = detail.findViewById(android.R.id.content);
        assertTrue(AppTestSupport.texts(page).containsAll(List.of("봄 세일", "전 품목 반값")));
        // The content root's first child carries the detail screen's binding, whose view model
        // holds the ad's image URL.
        ActivityDetailAdBinding binding = DataBindingUtil.getBinding(((ViewGroup) page).getChildAt(0));
        assertEquals(picture, binding.getVm().getImage());
        ((View) boundView(binding, "mboundView5")).performClick();
        // The ad's detail button opens the shop URL that was given in the ad.
        assertEquals(shop, opened(detail));
    }

    @Test
    public void roomWithEventsShowsTheEventButtonAndDrawerRowsOpenTheEventPages() {
        String myToken = AppTestSupport.logIn("방장입니다");
        String roomId = backend.createRoom(myToken, "행사방");
        JsonObject event = new JsonObject();
        event.addProperty("name", "봄 소풍");
        // The stub returns one event for this room, which should make the event button appear.
        backend.events.put(roomId, List.of(event));
        ChatActivity chat = openRoom(roomId);
        // Every events page opened below must end with this query, built from the room id and my
        // user id.
        String me = "?zztalk_room=" + roomId + "&zztalk_user=" + backend.userIdForToken(myToken);

        waitFor(() -> chatBinding(chat).eventNotice.isShown());
        chatBinding(chat).eventNotice.performClick();
        assertEquals("https://events.chatservice.example/room/" + roomId + "/events" + me, opened(chat));

        openDrawer(chat);
        boundView(drawer(chat), "eventListLayout").performClick();
        assertEquals("https://events.example/room/" + roomId + "/events" + me, opened(chat));
        View create = boundView(drawer(chat), "createEventLayout");
        // The create row shows up only after loading, so the test waits before clicking it.
        waitFor(create::isShown);
        create.performClick();
        assertEquals("https://events.example/room/" + roomId + "/create" + me, opened(chat));
    }

    @Test
    public void roomWithoutAdOrEventsShowsNeither() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String[] room = roomWithMe(myToken, "조용한방");
        // The global flag is preset to true so the test can see the screen clear it for a room
        // without an ad.
        ApplicationInfoManager.getInstance().setHasCurrentRoomAd(true);
        ChatActivity chat = openRoom(room[1]);

        // Waits until the ad flag is cleared and the events request for this room was made; only
        // then is it certain that both answers came back empty.
        waitFor(() -> !ApplicationInfoManager.getInstance().isHasCurrentRoomAd() && backend.requests.contains("GET /events?room=" + room[1]));
        assertFalse(((View) boundView(chatBinding(chat), "mboundView6")).isShown());
        assertFalse(chatBinding(chat).eventNotice.isShown());
    }

    /** Taps the drawer button; the device draws frames (the drawer slides in as it draws) until the drawer is open. */
    private static void openDrawer(ChatActivity chat) {
        ((View) boundView(chatBinding(chat), "mboundView4")).performClick();
        View screen = chat.getWindow().getDecorView();
        // A bitmap the size of the laid-out window; Bitmap.createBitmap throws if the width or
        // height is zero.
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            // Each pass advances 16 ms and draws one frame so the drawer's slide animation
            // progresses until it reports open at the end edge.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(frame);
            return chatBinding(chat).chatRootView.isDrawerOpen(GravityCompat.END);
        });
    }

    /** The drawer's binding (ChatDrawerFragment). */
    private static ViewDataBinding drawer(ChatActivity chat) {
        // The drawer fragment sits in customerDrawerContainer; its view exists only after the
        // drawer has been created.
        Fragment fragment = chat.getSupportFragmentManager().findFragmentById(R.id.customerDrawerContainer);
        return DataBindingUtil.getBinding(fragment.getView());
    }

    @Test
    public void drawerShowsParentMeLiveThreeImagesFilesMembersAndInvite() {
        String myToken = AppTestSupport.logIn("민지입니다");
        String owner = otherUser("방장님");
        String parentId = backend.createRoom(owner, "본방");
        // The thread room is created with a parent room, which the drawer lists first.
        String roomId = JsonParser.parseString(call(owner, "POST", "/api/rooms", "name=" + URLEncoder.encode("스레드방", StandardCharsets.UTF_8)
                + "&parent=" + parentId)).getAsJsonObject().get("_id").getAsString();
        // Three members join the thread, so with the owner there are four members.
        for (String token : new String[]{myToken, otherUser("가람입니다"), otherUser("나래입니다")}) {
            call(token, "PUT", "/api/rooms/" + roomId + "/members/me", null);
        }
        // Each pass posts one image and one file, four of each in total.
        for (int i = 1; i <= 4; i++) {
            post(owner, roomId, "image", image(i + ".png"));
            post(owner, roomId, "file", "{name:'doc" + i + ".pdf',url:'" + backend.url() + "/files/doc" + i + ".pdf'}");
        }
        ChatActivity chat = openRoom(roomId);

        openDrawer(chat);

        List<String> rows = new ArrayList<>();
        for (Object row : ((BindingRecyclerViewAdapter<?>) ((RecyclerView) boundView(drawer(chat), "recyclerView")).getAdapter()).getData()) {
            if (row instanceof Rooms) rows.add("parent " + ((Rooms) row).getName());
            if (row instanceof Me) rows.add("me " + ((Me) row).getUser().getName());
            if (row instanceof DrawerItem) rows.add(((DrawerItem) row).getType());
            if (row instanceof ImageFile) rows.add(((ImageFile) row).getImages().size() + " images");
            if (row instanceof NormalFile) rows.add(((NormalFile) row).getName());
            if (row instanceof Member) rows.add(((Member) row).getUser().getName());
        }
        // The expected drawer holds the parent, me, the live row, an image header, an image row
        // showing three of the four images, and a file header. Then come three files newest first,
        // then user and chatAddedUser rows, then three of the four members.
        assertEquals(List.of("parent 본방", "me 민지입니다", "live", "image", "3 images", "file", "doc4.pdf", "doc3.pdf", "doc2.pdf",
                "user", "chatAddedUser", "방장님", "민지입니다", "가람입니다"), rows);
        // the image row shows one tile per image
        RecyclerView list = (RecyclerView) boundView(drawer(chat), "recyclerView");
        List<?> data = ((BindingRecyclerViewAdapter<?>) list.getAdapter()).getData();
        int imageRow = data.indexOf(data.stream().filter(r -> r instanceof ImageFile).findFirst().get());
        list.scrollToPosition(imageRow);
        ViewGroup[] tiles = new ViewGroup[1];
        // The row's bindings must have run, or the tile visibility would still be unset.
        waitFor(() -> list.findViewHolderForAdapterPosition(imageRow) != null
                && !DataBindingUtil.getBinding(tiles[0] = (ViewGroup) list.findViewHolderForAdapterPosition(imageRow).itemView).hasPendingBindings());
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < tiles[0].getChildCount(); i++) shown.add(tiles[0].getChildAt(i).getVisibility());
        // Four tiles exist: three show the three images and the fourth is gone.
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), shown);
    }
}

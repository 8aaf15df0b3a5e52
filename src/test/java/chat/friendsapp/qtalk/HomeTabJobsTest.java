/*
 * Robolectric tests that drive the home tab end to end against the stub backend. Each test logs
 * in, seeds rooms, ads or external links on the backend, and runs the real start from
 * SplashActivity to MainActivity. It then reads the feed's RecyclerView rows as text, clicks them,
 * and checks the intent each click asks for. The helpers build that seed data and find fragments
 * and lists. `open` builds the screen a captured intent names, so a test can go on from there.
 * Search tests use a random keyword, so rooms and users left on the backend by earlier tests never
 * match it.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.find;
import static chat.friendsapp.qtalk.AppTestSupport.logIn;
import static chat.friendsapp.qtalk.AppTestSupport.nextStarted;
import static chat.friendsapp.qtalk.AppTestSupport.row;
import static chat.friendsapp.qtalk.AppTestSupport.rows;
import static chat.friendsapp.qtalk.AppTestSupport.tap;
import static chat.friendsapp.qtalk.AppTestSupport.texts;
import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.ListViewActivity;
import chat.friendsapp.qtalk.activity.MainActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.SearchActivity;
import chat.friendsapp.qtalk.activity.SearchDetail;
import chat.friendsapp.qtalk.activity.SplashActivity;
import chat.friendsapp.qtalk.fragment.MainHomeFragment;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab: the feed MainActivity builds, its cards and lists, and search. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    /**
     * Set once per class in hosts and shared by every test and helper. Rooms and users made on it
     * are never removed, so tests pick names they alone use.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    @After
    public void clearFeed() {
        // The ad and link lists live on the class-wide backend. Without this clearing, one test's
        // cards would show up in the next test's feed and shift the row indexes the tests depend
        // on.
        backend.ads.clear();
        backend.externalLinks.clear();
    }

    /** The app's start after log-in: Splash loads ads and links and opens MainActivity. */
    static MainActivity startMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                SplashActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        // MainActivity is built from the intent Splash actually started, so it gets whatever
        // Splash put in it after loading ads and links.
        Intent main = nextStarted(splash);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The feed is read only after the loading view is gone and the home fragment has a view.
        // Before that, `list(...)` would find no RecyclerView, or only a partial feed.
        waitFor(() -> activity.findViewById(R.id.mainLoading).getVisibility() == View.GONE
                && fragment(activity, MainHomeFragment.class).getView() != null);
        return activity;
    }

    /**
     * Returns the first attached fragment of the type, or null when there is none. Callers
     * dereference the result at once, so a missing fragment shows up as a NullPointerException.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static RecyclerView list(Fragment fragment) {
        return find(fragment.getView(), RecyclerView.class);
    }

    /** A public room of the user with these tags, made with the call AddRoomActivity makes. */
    static String taggedRoom(String name, String... tags) throws Exception {
        // This is the same Retrofit call the room-making screen uses, run synchronously with the
        // logged-in token. The new room's id is read from the response body.
        return RestfulAdapter.getInstance().getNeedTokenApiService()
                .postRoom(name, "", List.of(tags), List.of(), false, "").execute().body().getId();
    }

    static String verifiedRoom(String token, String name) {
        String id = backend.createRoom(token, name);
        // The hot-issue list picks rooms by this stamp: in showAllHotIssuesListsOnlyVerifiedRooms
        // the unstamped room is left out.
        backend.room(id).addProperty("verifiedAt", Instant.now().toString());
        return id;
    }

    static void addAd(String roomId) {
        // The ad names its room by `_id` and points its image at the backend. Clicking the card
        // opens that room (see adRowOpensTheAdsRoom).
        JsonObject room = new JsonObject();
        room.addProperty("_id", roomId);
        JsonObject ad = new JsonObject();
        ad.add("room", room);
        ad.addProperty("image", backend.url() + "/ad.png");
        backend.ads.add(ad);
    }

    static void addLink(String url, boolean inAppBrowser) {
        JsonObject link = new JsonObject();
        link.addProperty("image", backend.url() + "/link.png");
        link.addProperty("url", url);
        // Clicking a card with `inAppBrowser` true leads to a custom tab; false leads to a plain
        // ACTION_VIEW intent.
        link.addProperty("inAppBrowser", inAppBrowser);
        backend.externalLinks.add(link);
    }

    static int rowOfLayout(RecyclerView list, int layout) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == layout) return i;
        }
        throw new AssertionError("no row of that layout");
    }

    /** Opens the screen the intent names, as the system would. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target class first makes a click that opened the wrong screen fail here,
        // rather than building a mismatched activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView list(Activity activity) {
        return find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    @Test
    public void homeTabShowsMyHeaderAndTheFeed() {
        String token = logIn("홈민수");
        // The user makes two rooms, which the header counts as "방 2개". Only the stamped one
        // belongs under 핫이슈, and only the flagged one under the recommended heading.
        verifiedRoom(token, "핫한방");
        String other = backend.createRoom(token, "추천방");
        backend.room(other).addProperty("recommended", true);
        addLink("https://example.org/news", false);
        addAd(other);

        MainHomeFragment home = fragment(startMain(), MainHomeFragment.class);

        List<String> header = texts(home.getView());
        // The header text is the user's name and email plus counts of rooms and members, here 2
        // rooms and 0 members.
        assertTrue(header.containsAll(List.of("홈민수", ApplicationInfoManager.getInstance().getUser().getEmail(), "방 2개  |  멤버 0명")));
        List<String> rows = rows(list(home));
        // Rows whose views hold no text come back as empty strings. The feed opens with such a
        // row, then the "방 찾기" heading, another textless row, and the hot-issue heading with its
        // verified room and member count.
        assertEquals(List.of("", "방 찾기 | 전체 >", "", "핫이슈 | 전체 >", "핫한방 | 1"), rows.subList(0, 5));
        assertTrue(rows.indexOf("광고주 추천방 | 전체 >") < rows.indexOf("추천방 | 1"));
        // The row just above the recommended heading must use the ad layout, so the ad sits
        // between the hot issues and the recommended rooms.
        assertEquals(R.layout.item_main_ad, list(home).getAdapter().getItemViewType(rows.indexOf("광고주 추천방 | 전체 >") - 1));
    }

    @Test
    public void externalLinkCardsOpenACustomTabOrTheBrowser() {
        logIn("링크민수");
        addLink("https://example.org/in", true);
        addLink("https://example.org/out", false);
        MainActivity main = startMain();
        RecyclerView feed = list(fragment(main, MainHomeFragment.class));

        // The links come first in the feed in the order added. Row 0 is the in-app link, which
        // must go to a custom tab carrying a session extra. Row 1 is the external one, which goes
        // to a plain VIEW intent.
        row(feed, 0).performClick();
        Intent customTab = nextStarted(main);
        assertEquals("https://example.org/in", customTab.getDataString());
        assertTrue(customTab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        row(feed, 1).performClick();
        Intent browser = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/out", browser.getDataString());
    }

    @Test
    public void adRowOpensTheAdsRoom() {
        // Another user makes the ad's room, then the viewer logs in. The ad must still open the
        // room, passing its id and a serialized Rooms object.
        String adRoom = backend.createRoom(logIn("광고주"), "광고방");
        logIn("광고보는민수");
        addAd(adRoom);
        MainActivity main = startMain();
        RecyclerView feed = list(fragment(main, MainHomeFragment.class));

        row(feed, rowOfLayout(feed, R.layout.item_main_ad)).performClick();

        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(adRoom, chat.getStringExtra("roomId"));
        assertEquals("광고방", ((Rooms) chat.getSerializableExtra("room")).getName());
    }

    @Test
    public void roomCardOpensItsRoom() {
        String room = verifiedRoom(logIn("카드민수"), "카드방");
        MainActivity main = startMain();
        RecyclerView feed = list(fragment(main, MainHomeFragment.class));

        row(feed, rows(feed).indexOf("카드방 | 1")).performClick();

        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(room, chat.getStringExtra("roomId"));
    }

    @Test
    public void showAllTagsListsEveryTagAndATagRowOpensItsRooms() {
        logIn("태그민수");
        MainActivity main = startMain();
        RecyclerView feed = list(fragment(main, MainHomeFragment.class));

        // Taps the "전체 >" text inside the "방 찾기" heading row, not the row itself.
        tap(row(feed, rows(feed).indexOf("방 찾기 | 전체 >")), "전체 >");
        ListViewActivity tags = open(ListViewActivity.class, nextStarted(main));
        // The tag list has a blank row at each end. Index 2 is therefore "#여행", and clicking it
        // opens another ListViewActivity titled with that tag.
        waitFor(() -> rows(list(tags)).equals(List.of("", "#일상", "#여행", "#음악", "")));

        row(list(tags), 2).performClick();
        Intent next = nextStarted(tags);
        assertEquals(ListViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("#여행", next.getStringExtra("title"));
    }

    @Test
    public void tagChipListsOnlyTheRoomsWithThatTag() throws Exception {
        logIn("칩민수");
        taggedRoom("칩음악방", "음악");
        taggedRoom("칩일상방", "일상");
        MainActivity main = startMain();
        RecyclerView feed = list(fragment(main, MainHomeFragment.class));
        // The tag chips sit in a RecyclerView nested inside the feed row that uses the tags
        // layout.
        RecyclerView strip = find(row(feed, rowOfLayout(feed, R.layout.item_tags_layout)), RecyclerView.class);

        // The chip at position 3 is expected to lead to the rooms tagged 음악.
        row(strip, 3).performClick();

        ListViewActivity rooms = open(ListViewActivity.class, nextStarted(main));
        // Room rows read as "name | members | #tags". The 일상 room must be absent.
        waitFor(() -> rows(list(rooms)).stream().anyMatch(r -> r.startsWith("칩음악방 | 1 | #음악")));
        assertTrue(rows(list(rooms)).stream().noneMatch(r -> r.startsWith("칩일상방")));
    }

    @Test
    public void showAllHotIssuesListsOnlyVerifiedRooms() {
        String token = logIn("핫민수");
        verifiedRoom(token, "핫검증방");
        backend.createRoom(token, "핫보통방");
        MainActivity main = startMain();
        RecyclerView feed = list(fragment(main, MainHomeFragment.class));

        tap(row(feed, rows(feed).indexOf("핫이슈 | 전체 >")), "전체 >");

        ListViewActivity hot = open(ListViewActivity.class, nextStarted(main));
        waitFor(() -> rows(list(hot)).contains("핫검증방 | 1"));
        assertTrue(rows(list(hot)).stream().noneMatch(r -> r.startsWith("핫보통방")));
    }

    @Test
    public void showAllRecommendedListsOnlyRecommendedRooms() {
        String token = logIn("추천민수");
        // Only the flagged room may appear under "광고주 추천방". The unflagged room made by the same
        // user must not.
        backend.room(backend.createRoom(token, "광고주의방")).addProperty("recommended", true);
        backend.createRoom(token, "안추천방");
        MainActivity main = startMain();
        RecyclerView feed = list(fragment(main, MainHomeFragment.class));

        tap(row(feed, rows(feed).indexOf("광고주 추천방 | 전체 >")), "전체 >");

        ListViewActivity recommended = open(ListViewActivity.class, nextStarted(main));
        waitFor(() -> rows(list(recommended)).contains("광고주의방 | 1"));
        assertTrue(rows(list(recommended)).stream().noneMatch(r -> r.startsWith("안추천방")));
    }

    /** Opens search from the home tab and searches for the keyword. */
    static SearchActivity search(String keyword) {
        MainActivity main = startMain();
        tap(fragment(main, MainHomeFragment.class).getView(), "검색");
        SearchActivity search = open(SearchActivity.class, nextStarted(main));
        ((EditText) search.findViewById(R.id.searchInput)).setText(keyword);
        // Waits until the search screen shows its "검색" button before tapping it, so the tap finds
        // a view to hit.
        waitFor(() -> texts(search.getWindow().getDecorView()).contains("검색"));
        tap(search.getWindow().getDecorView(), "검색");
        return search;
    }

    /** Seven users and seven rooms whose names hold the keyword. */
    static String sevenOfEach() {
        // "k" plus six characters of a random UUID gives a keyword no other user or room on the
        // shared backend can hold.
        String keyword = "k" + UUID.randomUUID().toString().substring(0, 6);
        String token = null;
        for (int i = 1; i <= 7; i++) {
            // Each of the seven users makes one room. Names are numbered 1 to 7, for example k…님3
            // and k…방3. Only the keyword is returned.
            token = backend.createUser(UUID.randomUUID() + "@example.org", "password1", keyword + "님" + i);
            backend.createRoom(token, keyword + "방" + i);
        }
        return keyword;
    }

    @Test
    public void searchShowsAtMostSixUsersAndSixRoomsUnderTheirTitles() {
        logIn("검색민수");
        String keyword = sevenOfEach();

        SearchActivity search = search(keyword);

        // 14 rows are the "사용자" title, six users, the "채팅방" title and six rooms, so the seventh of
        // each is cut.
        waitFor(() -> rows(list(search)).size() == 14);
        List<String> rows = rows(list(search));
        assertTrue(rows.get(0).startsWith("사용자") && rows.get(7).startsWith("채팅방"));
        // The sixth hits sit at indexes 6 and 13, confirming hits 1 to 6 are shown in order.
        assertTrue(rows.get(6).startsWith(keyword + "님6") && rows.get(13).startsWith(keyword + "방6"));
    }

    @Test
    public void allOfOneKindOpensSearchDetailWithEveryHit() {
        logIn("전체민수");
        String keyword = sevenOfEach();
        SearchActivity search = search(keyword);
        waitFor(() -> rows(list(search)).size() == 14);

        // Row 7 is the room title row. Its "더보기" opens SearchDetail, which lists all seven rooms,
        // with number 7 at index 6.
        tap(row(list(search), 7), "더보기");

        SearchDetail detail = open(SearchDetail.class, nextStarted(search));
        waitFor(() -> rows(list(detail)).size() == 7);
        assertTrue(rows(list(detail)).get(6).startsWith(keyword + "방7"));
    }

    @Test
    public void searchHitOpensTheRoomOrTheUsersProfile() {
        logIn("히트민수");
        String keyword = sevenOfEach();
        SearchActivity search = search(keyword);
        waitFor(() -> rows(list(search)).size() == 14);

        // Row 8 is the first room hit and row 1 the first user hit. A room opens ChatActivity with
        // a Rooms extra, and a user opens MemberActivity with a User extra.
        row(list(search), 8).performClick();
        Intent room = nextStarted(search);
        assertEquals(ChatActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(keyword + "방1", ((Rooms) room.getSerializableExtra("room")).getName());
        row(list(search), 1).performClick();
        Intent profile = nextStarted(search);
        assertEquals(MemberActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(keyword + "님1", ((User) profile.getSerializableExtra("user")).getName());
    }

    @Test
    public void searchWithoutHitsShowsTheEmptyState() {
        logIn("빈민수");

        SearchActivity search = search("없는이름" + UUID.randomUUID());

        // With no hits, the empty message is shown and the list holds no rows at all, not even the
        // titles.
        waitFor(() -> search.findViewById(R.id.emptyMsg).getVisibility() == View.VISIBLE);
        assertEquals(List.of(), rows(list(search)));
    }
}

/*
 * Robolectric tests drive a money transfer end to end against a stub backend and check its result
 * dialog. Each test first calls roomOfOwnerWithMe, which logs in an owner and a second user and
 * joins the second user to the owner's new room. The test then starts the transfer from a member's
 * profile or from the live sheet. playGateway stands in for the WebView: it checks the gateway
 * address the screen loaded, fetches it without following redirects, and hands the Location header
 * to the screen's WebViewClient. The backend's remittancePaid field decides between success and
 * failure, and it is reset after every test.
 */
package chat.friendsapp.qtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.LiveActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.RemittanceWebviewActivity;
import chat.friendsapp.qtalk.dialog.ResultInfoDialog;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.network.ApiService;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sending money, from a member's profile and from the live sheet, and its result dialog. */
@RunWith(RobolectricTestRunner.class)
public class RemittanceTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    /**
     * Built once in hosts and shared by every test, so anything a test stores on it stays for the
     * next test unless it is reset.
     */
    private static BackendServer backend;
    private final Context app = RuntimeEnvironment.getApplication();
    private ApiService api;
    /**
     * Set by roomOfOwnerWithMe. The member filter and playGateway's address check read them, so a
     * test must call roomOfOwnerWithMe before either.
     */
    private String ownerId, myId;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    @After
    public void unpaid() {
        // Without this reset, the paid amount set by one test would make a later test's transfer
        // succeed.
        backend.remittancePaid = null;
    }

    @Test
    public void unpaidTransferToAMemberShowsTheReasonAndClosingEndsTheScreen() throws Exception {
        Rooms room = roomOfOwnerWithMe();
        // Picks the owner out of the room's member list by user id; get() throws if the owner is
        // not listed.
        Member owner = api.getMemebers(room.getId()).execute().body().stream().filter(m -> ownerId.equals(m.getUser().getId())).findFirst().get();
        MemberActivity profile = Robolectric.buildActivity(MemberActivity.class, MemberActivity.buildIntent(app, owner)).setup().get();
        ((View) withText(content(profile), "송금").getParent()).performClick();

        RemittanceWebviewActivity remit = playGateway(AppTestSupport.nextStarted(profile), room);
        // The profile screen closes itself once it has started the transfer screen.
        assertTrue(profile.isFinishing());
        Dialog result = ShadowDialog.getLatestDialog();
        // The failure line ends with the reason the backend gave, so it must match the stub's
        // unpaid answer exactly.
        assertEquals("실패: 송금 요청이 실패하였습니다. 사유:1: 결제되지 않았습니다", withText(result.getWindow().getDecorView(), "실패").getText().toString());
        ((View) withText(result.getWindow().getDecorView(), "확인").getParent()).performClick();
        assertTrue(remit.isFinishing());
    }

    @Test
    public void paidTransferFromTheLiveSheetSucceedsAndTheOpenChatShowsIt() throws Exception {
        Rooms room = roomOfOwnerWithMe();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, ChatActivity.buildIntent(app, room.getId(), room, room.getId())).setup().get();
        // The chat's socket must be connected before the payment, or the pushed transfer message
        // would never reach it.
        AppTestSupport.waitFor(() -> backend.socket.connections(myId) == 1);
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, LiveActivity.buildIntent(app, room)).setup().get();
        ((View) withText(content(live), ":)").getParent()).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((View) withText(sheet.getWindow().getDecorView(), "방장에게 송금").getParent()).performClick();

        // Set before the gateway is played so the stub reports a payment; the same string is what
        // the open chat must later show.
        backend.remittancePaid = "10 BHAO";
        RemittanceWebviewActivity remit = playGateway(AppTestSupport.nextStarted(live), room);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("성공: 송금을 요청하였습니다. 송금이 완료되면 알림이 올 것입니다.", withText(result.getWindow().getDecorView(), "성공").getText().toString());
        ((View) withText(result.getWindow().getDecorView(), "확인").getParent()).performClick();
        assertTrue(remit.isFinishing());
        // The chat receives the transfer over the socket connection confirmed above, without being
        // reopened.
        AppTestSupport.waitFor(() -> withText(content(chat), "10 BHAO") != null);
    }

    /** The owner's new room, joined by me (logged in) and selected as its chat selects it. */
    private Rooms roomOfOwnerWithMe() throws Exception {
        String token = AppTestSupport.logIn("지수");
        ownerId = backend.userIdForToken(token);
        String roomId = backend.createRoom(token, "송금방");
        // The second login is the user joined to the room below, and its id is myId.
        myId = backend.userIdForToken(AppTestSupport.logIn("민수"));
        api = RestfulAdapter.getInstance().getNeedTokenApiService();
        api.putRoomMember(roomId).execute();
        // setSelectRoom gives back the room before on every other call, as a screen left returns to it.
        while (!roomId.equals(ApplicationInfoManager.getInstance().getSelectRoom())) ApplicationInfoManager.getInstance().setSelectRoom(roomId);
        // Returns the room as the server reports it after the join, so the tests build their
        // intents from the server's copy.
        return api.getRoomsForId(roomId).execute().body();
    }

    /**
     * Opens the remittance screen with the intent its caller built and plays its WebView: fetches the
     * page the screen loaded, follows it and hands the address it leads to to the screen's client.
     */
    private RemittanceWebviewActivity playGateway(Intent intent, Rooms room) throws Exception {
        RemittanceWebviewActivity remit = Robolectric.buildActivity(RemittanceWebviewActivity.class, intent).setup().get();
        WebView web = remit.findViewById(R.id.zztalkWebView);
        String page = shadowOf(web).getLastLoadedUrl();
        // For example, a German device gives
        // ".../send.aspx?user-from=<me>&user-to=<owner>&roomId=<room>&lang=de".
        assertEquals(backend.url() + "/send.aspx?user-from=" + myId + "&user-to=" + ownerId + "&roomId=" + room.getId()
                + "&lang=" + Locale.getDefault().getLanguage(), page);
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // With redirects off, the first response's Location header is read instead of being
        // followed to its target.
        connection.setInstanceFollowRedirects(false);
        String next = connection.getHeaderField("Location");
        // Calling onPageStarted with the redirect target makes the screen react as if its WebView
        // had navigated there.
        shadowOf(web).getWebViewClient().onPageStarted(web, next, null);
        // The screen reports its outcome in a ResultInfoDialog, so this wait ends only once that
        // dialog is on screen.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ResultInfoDialog && ShadowDialog.getLatestDialog().isShowing());
        return remit;
    }

    static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /** The first shown TextView under the view whose text starts with the given text, or null. */
    static TextView withText(View view, String text) {
        // Searches depth first in child order and stops at the first match. Hidden views are
        // skipped, and a prefix is enough, so "실패" finds the whole failure line.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) return (TextView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}

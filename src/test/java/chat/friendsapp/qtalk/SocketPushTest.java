package chat.friendsapp.qtalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import chat.friendsapp.qtalk.activity.MainActivity;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.utils.AutoFillHeaderInterceptor;
import chat.friendsapp.qtalk.utils.CommonUtils;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The room list opens its socket with the user's token; a pushed "message:added" reaches a client
 * built as the app builds it, as the JSONObject the app's listeners convert; a wrong token is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketPushTest {
    private static BackendServer backend;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    @Test
    public void pushedMessageReachesTheUsersClientsOnlyWithItsToken() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String token = backend.createUser("push@example.org", "password1", "민수");
        String userId = backend.userIdForToken(token);
        SharedPreferenceManager.getInstance().setUserToken(app, token);
        ApplicationInfoManager.getInstance().setUser(RestfulAdapter.getInstance().getNeedTokenApiService().getMe().execute().body());
        Robolectric.buildActivity(MainActivity.class, MainActivity.buildIntent(app)).setup();
        AppTestSupport.waitFor(() -> backend.socket.connections(userId) == 1);

        AtomicReference<Message> wrongReceived = new AtomicReference<>();
        AtomicBoolean refused = new AtomicBoolean();
        Socket wrong = open(app, "wrong-token", wrongReceived);
        wrong.on(Socket.EVENT_CONNECT_ERROR, args -> refused.set(true));
        AppTestSupport.waitFor(refused::get);
        AtomicReference<Message> received = new AtomicReference<>();
        Socket own = open(app, token, received);
        AppTestSupport.waitFor(() -> backend.socket.connections(userId) == 2);

        JsonObject payload = JsonParser.parseString("{_id:'m1',room:'room1',text:'안녕',author:{_id:'friend1',name:'지수'}}").getAsJsonObject();
        backend.socket.send(List.of(userId), "message:added", payload);
        AppTestSupport.waitFor(() -> received.get() != null);
        assertEquals("room1", received.get().getRoom());
        assertEquals("friend1", received.get().getAuthor().getId());
        assertNull(wrongReceived.get());
        own.close();
        wrong.close();
    }

    /** A client with the options and listener conversion of MainChatFragment.initSocket. */
    private static Socket open(Context app, String token, AtomicReference<Message> received) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AutoFillHeaderInterceptor(app)).build();
        IO.Options options = new IO.Options();
        options.callFactory = client;
        options.webSocketFactory = client;
        options.reconnection = true;
        Socket socket = IO.socket(System.getProperty("qtalk.chat.socket.url") + "?token=" + token, options);
        socket.on("message:added", args -> received.set(CommonUtils.getInstance().convertJSONObjectToMessage(args)));
        return socket.connect();
    }
}

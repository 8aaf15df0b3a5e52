package chat.friendsapp.qtalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.soloader.SoLoader;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.databinding.ActivityChatBinding;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.model.Rooms;
import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.stub.LiveCastServer;
import chat.friendsapp.qtalk.stub.SocketServer;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Host set-up shared by the tests and the start: the backend, socket.io and live-cast stand-ins
 * once per JVM on 127.0.0.1, the server settings pointed at them, and SoLoader in test mode before
 * BaseApplication starts Fresco.
 */
public final class AppTestSupport {
    private static BackendServer backend;
    private static LiveCastServer live;

    private AppTestSupport() {
    }

    /**
     * Each test class calls this first. A class with another Robolectric configuration runs in its
     * own sandbox with its own servers, so the settings are pointed at this sandbox's servers on
     * every call.
     */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = new BackendServer().start();
                live = new LiveCastServer().start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            backend.socket = new SocketServer(backend::userIdForToken).start();
            live.castEnded = backend::recordCast;
        }
        live.applySystemProperties();
        for (String name : new String[]{"qtalk.server.url", "qtalk.server2.url", "qtalk.translate.url",
                "qtalk.event.url", "ive.api.url", "qtalk.remit.url"}) {
            System.setProperty(name, backend.url());
        }
        for (String name : new String[]{"qtalk.chat.socket.url", "qtalk.room.socket.url", "qtalk.live.socket.url"}) {
            System.setProperty(name, backend.socket.url());
        }
        SoLoader.setInTestMode();
        return backend;
    }

    /** The live-cast stand-in of this sandbox (started by backend()). */
    public static LiveCastServer live() {
        backend();
        return live;
    }

    /** Runs the main looper until the condition holds, as the app's callbacks arrive there. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("condition not reached in 30 s");
    }

    /**
     * Signs a new user up on the backend stand-in (password "password1") and leaves the app logged
     * in as that user, as LoginActivity does: token stored, user cached. Returns the token.
     */
    public static String logIn(String name) {
        String token = backend().createUser(UUID.randomUUID() + "@example.org", "password1", name);
        SharedPreferenceManager.getInstance().setUserToken(RuntimeEnvironment.getApplication(), token);
        try {
            User me = RestfulAdapter.getInstance().getNeedTokenApiService().getMe().execute().body();
            ApplicationInfoManager.getInstance().setUser(me);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return token;
    }

    /** Another user of the stand-in, signed up elsewhere: the app stays logged in as it was. Returns the token. */
    public static String otherUser(String name) {
        return backend().createUser(UUID.randomUUID() + "@example.org", "password1", name);
    }

    /** Waits for the next activity that the given one starts. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The first view under root showing the text, or null. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view the layout binds a click to around the label, as a user taps that row or button. */
    public static void tap(View root, String label) {
        View view = find(root, label);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** A view a generated binding keeps under the given field name (for bound views with no label). */
    public static View boundView(Object binding, String name) {
        try {
            java.lang.reflect.Field field = binding.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (View) field.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the latest toast shows the text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the room as a room card does (ChatActivity.buildIntent with the room from GET api/rooms/{id}
     * and the logged-in user's root-room name), answers the root-room question with OK when it is
     * asked, and waits until the join flow is done: title shown, drawer built, room socket connected,
     * my member record (which the send checks read) loaded and the history (which replaces the list) shown.
     */
    public static ChatActivity openRoom(String roomId) {
        return openRoom(roomId, created -> { });
    }

    /** openRoom, handing the screen to onCreated once it is created, before its history loads. */
    public static ChatActivity openRoom(String roomId, java.util.function.Consumer<ChatActivity> onCreated) {
        User me = ApplicationInfoManager.getInstance().getUser();
        Rooms room;
        try {
            room = RestfulAdapter.getInstance().getNeedTokenApiService().getRoomsForId(roomId).execute().body();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String rootName = me.getRootRoom() == null ? "" : me.getRootRoom().getName();
        // Room screens opened before stay open in this JVM: clear the selected room, its owner and my
        // member record as closing them would (each setter restores its previous value once, hence twice).
        for (int i = 0; i < 2; i++) {
            ApplicationInfoManager.getInstance().setSelectRoom("");
            ApplicationInfoManager.getInstance().setCurrentRoomOwner("");
        }
        ApplicationInfoManager.getInstance().setMemberMe(null);
        org.robolectric.android.controller.ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class,
                ChatActivity.buildIntent(RuntimeEnvironment.getApplication(), roomId, room, rootName)).create();
        onCreated.accept(screen.get());
        ChatActivity chat = screen.start().postCreate(null).resume().visible().get();
        // The root-room question, not a dialog that a late answer to an earlier screen may have shown since.
        String notice = String.format(chat.getString(R.string.MAIN_HOME_ROOT_NOTICE), room.getName());
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && notice.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
        ActivityChatBinding binding = chatBinding(chat);
        waitFor(() -> room.getName().equals(binding.getVm().getTitle()) && backend.socket.connections(me.getId()) > 0
                && chat.getSupportFragmentManager().findFragmentById(R.id.customerDrawerContainer) != null
                && ApplicationInfoManager.getInstance().getMemberMe() != null
                && (backend.messagesOf(roomId).isEmpty() || ((BindingRecyclerViewAdapter<?>) binding.getVm().getAdapter()).getData()
                        .stream().anyMatch(row -> row instanceof Message)));
        // The history loads twice as a room opens: an answer still on its way would replace the list after the test's next step.
        waitForRestAnswers();
        return chat;
    }

    /**
     * Each test class's rule: after a test, waits until no REST answer is on its way, stops the image loads
     * still on Glide's threads, and lets the main thread run what they posted, so that no late answer to one
     * test's screens reaches the next test's set-up.
     */
    public static TestRule settles() {
        return (test, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                test.evaluate();
                waitForRestAnswers();
                com.bumptech.glide.Glide.tearDown();
                shadowOf(Looper.getMainLooper()).idle();
            }
        };
    }

    /** Waits until no call of the app's REST clients is under way and the main thread has run what their answers posted. */
    static void waitForRestAnswers() {
        waitFor(() -> restCallsUnderWay() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Calls of the app's REST clients (RestfulAdapter) still running or queued: their answers have not reached the main thread yet. */
    private static int restCallsUnderWay() {
        int calls = 0;
        try {
            for (java.lang.reflect.Field field : RestfulAdapter.class.getDeclaredFields()) {
                field.setAccessible(true);
                Object api = field.getType() == chat.friendsapp.qtalk.network.ApiService.class ? field.get(RestfulAdapter.getInstance()) : null;
                if (api == null) continue;
                Object handler = java.lang.reflect.Proxy.getInvocationHandler(api);
                java.lang.reflect.Field retrofit = handler.getClass().getDeclaredField("this$0");
                retrofit.setAccessible(true);
                okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
                calls += dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return calls;
    }

    /**
     * FileProvider keeps the roots it read first in a static cache, while this host gives every test
     * a new external storage directory: a test that hands the camera a file calls this first.
     */
    public static void clearFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data binding of an open ChatActivity (its VM is getVm()). */
    public static ActivityChatBinding chatBinding(Activity chat) {
        return DataBindingUtil.getBinding(((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Sends a request to the backend stand-in as the token's user, as another member's app would: a
     * form body ("room=..&text=..", values URL-encoded) or JSON (starting with "{"). Returns the body.
     */
    public static String call(String token, String method, String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().url() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + token);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() >= 400) throw new AssertionError(method + " " + path + " answered " + c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The first view of that class under a view (depth first), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Row i of a list as the list binds it when the user scrolls to it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) binding.executePendingBindings();
        return holder.itemView;
    }

    /** Every row of a list, each as its visible texts joined by " | ". */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" | ", texts(row(list, i))));
        }
        return rows;
    }
}

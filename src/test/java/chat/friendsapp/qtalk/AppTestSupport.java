package chat.friendsapp.qtalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;

import chat.friendsapp.qtalk.model.User;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.stub.LiveCastServer;
import chat.friendsapp.qtalk.stub.SocketServer;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import java.io.IOException;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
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
}

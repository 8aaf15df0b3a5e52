package chat.friendsapp.qtalk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.soloader.SoLoader;

import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.stub.LiveCastServer;

import java.util.function.BooleanSupplier;

/**
 * Host set-up shared by the tests and the start: the backend and live-cast stand-ins once per JVM
 * on 127.0.0.1, the server settings pointed at them, and SoLoader in test mode before
 * BaseApplication starts Fresco.
 */
public final class AppTestSupport {
    private static BackendServer backend;

    private AppTestSupport() {
    }

    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = new BackendServer().start();
                new LiveCastServer().start().applySystemProperties();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            for (String name : new String[]{"qtalk.server.url", "qtalk.server2.url", "qtalk.translate.url",
                    "qtalk.event.url", "ive.api.url", "qtalk.chat.socket.url", "qtalk.room.socket.url",
                    "qtalk.live.socket.url"}) {
                System.setProperty(name, backend.url());
            }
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
}

/*
 * Starts the app the way a launcher would and follows the screens it opens on its own, up to five
 * in all. Each screen is set up, given time to start its next screen, then printed with its
 * visible texts and drawn into a PNG under target/screens. The intent that screen started becomes
 * the next one to open; the walk ends when none is started or five screens have been shown.
 */
package chat.friendsapp.qtalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): stand-ins up on 127.0.0.1, the app launched from the manifest's
 * MAIN/LAUNCHER activity under BaseApplication, each screen that the app opens by itself printed
 * with its visible texts and drawn to target/screens/n-Activity.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @BeforeClass
    public static void hosts() {
        // Calling backend() here starts the shared server before any screen asks for it, and
        // prints where it listens.
        System.out.println("backend stand-in: " + AppTestSupport.backend().url());
    }

    @Test
    public void start() throws Exception {
        // The package manager returns the intent for the manifest's launcher activity, or null if
        // there is none, which skips the loop.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        // The folder is created if missing; existing images with the same names are overwritten.
        dir.mkdirs();
        int n = 1;
        // The cap of five stops screens that keep starting each other.
        while (intent != null && n <= 5) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // A one-element array lets the lambda store the intent it finds.
            Intent[] next = new Intent[1];
            try {
                // waitFor throws AssertionError when no started activity appears in time; that
                // ends the walk instead of failing the run.
                AppTestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
            } catch (AssertionError stays) {
                next[0] = null;
            }
            // Shown after the wait so late texts and images are included; n goes up afterwards.
            show(n++, activity);
            intent = next[0];
        }
    }

    private static void show(int n, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println(n + ". " + activity.getClass().getSimpleName() + ": " + texts);
        // An undrawn window reports zero size, so 1080 x 1920 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Gives names such as "1-SplashActivity.png", numbered in the order screens were opened.
        try (FileOutputStream out = new FileOutputStream(new File("target/screens", n + "-" + activity.getClass().getSimpleName() + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views and everything under them are left out of the text list.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped; texts come out depth first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}

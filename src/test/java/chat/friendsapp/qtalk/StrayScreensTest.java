/*
 * Covers two screens no other test opens. The single preview loads a PNG served by the local
 * backend and must keep its 3:1 shape. The anonymous screen's photo button asks for permission,
 * then shows a sheet with camera and gallery rows; each picker is answered with a made-up result,
 * and the test checks which address ApplicationInfoManager keeps to upload. The steps run in
 * order: camera, then gallery, then a cancelled camera that must not overwrite the gallery pick.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.RemittanceTest.content;
import static chat.friendsapp.qtalk.RemittanceTest.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import chat.friendsapp.qtalk.activity.AnonymousActivity;
import chat.friendsapp.qtalk.activity.SinglePreviewActivity;
import chat.friendsapp.qtalk.stub.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Screens nothing else covers: the single image preview, the anonymous screen's photo. */
@RunWith(RobolectricTestRunner.class)
public class StrayScreensTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    private static BackendServer backend;
    /**
     * Application context, used to build intents and FileProvider addresses.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    @Test
    public void singlePreviewShowsTheImageAtItsAddress() {
        // A random name makes this test's image the only one at that address, so its GET in the
        // log comes from this run.
        String path = "/files/preview-" + UUID.randomUUID() + ".png";
        // The backend serves the bytes at the path and returns the full URL to it.
        String url = backend.putFile(path, "image/png", redPng());
        SinglePreviewActivity preview = Robolectric.buildActivity(SinglePreviewActivity.class, SinglePreviewActivity.buildIntent(app, url)).setup().get();
        ImageView image = preview.findViewById(R.id.singlePreviewImageView);
        // The image loads off the main thread; it counts as shown once the view holds a
        // BitmapDrawable.
        AppTestSupport.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The stand-in's picture is 3:1; the screen fits it to its view keeping that shape.
        assertEquals(3.0, (double) shown.getWidth() / shown.getHeight(), 0.05);
        assertTrue(backend.requests.contains("GET " + path));
    }

    @Test
    public void anonymousPhotoButtonKeepsTheCameraOrGalleryPhotoToUpload() throws Exception {
        // Clears FileProvider's stored roots so the ones used here come from this test's storage
        // setup.
        AppTestSupport.clearFileProviderRoots();
        // The camera path needs mounted external storage to make the file it hands to the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AnonymousActivity anonymous = Robolectric.buildActivity(AnonymousActivity.class, AnonymousActivity.buildIntent(app)).setup().get();
        // The "+" label sits inside the clickable button, so its parent gets the click.
        View photoButton = (View) withText(content(anonymous), "+").getParent();
        photoButton.performClick();
        AppTestSupport.waitFor(() -> shadowOf(anonymous).getLastRequestedPermission() != null);
        PermissionsRequest asked = shadowOf(anonymous).getLastRequestedPermission();
        shadowOf(anonymous.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, that is PERMISSION_GRANTED for every requested permission.
        anonymous.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);

        Intent camera = pick(anonymous, R.id.bottomSheetFirstItem);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri's path starts with the "external" root named in file_paths.xml; stripping it
        // leaves the path under external storage where the file lies.
        File written = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())); // file_paths.xml
        byte[] picture = redPng();
        // Written before the result so the screen finds the picture where it pointed the camera.
        Files.write(written.toPath(), picture); // the camera writes its picture where that address leads
        // Camera results carry no data intent; the screen must rely on the file it made.
        shadowOf(anonymous).receiveResult(camera, Activity.RESULT_OK, null);
        File kept = new File(ApplicationInfoManager.getInstance().getBeUploadedUri().getPath());
        // Mapping the kept file back through FileProvider gives the same Uri as the camera's
        // output, so both name one file.
        assertEquals(output, FileProvider.getUriForFile(app, app.getPackageName(), kept));
        assertArrayEquals(picture, Files.readAllBytes(kept.toPath()));

        photoButton.performClick();
        Intent gallery = pick(anonymous, R.id.bottomSheetSecondItem);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A made-up gallery address; the screen keeps it as given.
        Uri chosen = Uri.parse("content://media/external/images/media/7");
        shadowOf(anonymous).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(chosen));
        assertEquals(chosen, ApplicationInfoManager.getInstance().getBeUploadedUri());

        photoButton.performClick();
        // A cancelled camera result reaches the screen the same way but with RESULT_CANCELED and
        // no file written.
        shadowOf(anonymous).receiveResult(pick(anonymous, R.id.bottomSheetFirstItem), Activity.RESULT_CANCELED, null);
        assertEquals(chosen, ApplicationInfoManager.getInstance().getBeUploadedUri()); // a cancelled camera keeps the gallery pick
    }

    /** Taps a row of the photo-source sheet once it shows and returns the picker it starts. */
    private static Intent pick(Activity activity, int row) {
        // The sheet opens after the click is handled, so the test waits for it to be showing.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(row).performClick();
        // Returns the intent the row started for a result; the test later answers it through
        // receiveResult.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static byte[] redPng() {
        // 60 by 20 gives the 3:1 shape checked in the preview test.
        Bitmap bitmap = Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888);
        // A plain colour keeps the PNG small and the same every time.
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }
}

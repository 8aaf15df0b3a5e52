/*
 * Checks the profile screen, and the screens its rows open, against a BackendServer that the whole
 * class shares. Covered are name, login ID, password, feedback and guide, the avatar change by
 * camera or gallery, and the photo-history viewer as seen by the owner and by other users. Each
 * test logs in and seeds the backend directly or through the token-bearing ApiService. It then
 * launches ProfileActivity or a friend or member screen and drives it by tapping labelled views in
 * the decor view. open() follows a row's tap to the started intent and launches that activity,
 * while userWithPhotos, viewer, page and sheetRow build and steer the history viewer. Results are
 * read from the backend, toasts, dialogs and the cached user.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.find;
import static chat.friendsapp.qtalk.AppTestSupport.logIn;
import static chat.friendsapp.qtalk.AppTestSupport.nextStarted;
import static chat.friendsapp.qtalk.AppTestSupport.tap;
import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static chat.friendsapp.qtalk.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;

import chat.friendsapp.qtalk.activity.EditNameActivity;
import chat.friendsapp.qtalk.activity.EditPasswordActivity;
import chat.friendsapp.qtalk.activity.FeedbackActivity;
import chat.friendsapp.qtalk.activity.FriendActivity;
import chat.friendsapp.qtalk.activity.GuideActivity;
import chat.friendsapp.qtalk.activity.MemberActivity;
import chat.friendsapp.qtalk.activity.ProfileActivity;
import chat.friendsapp.qtalk.activity.StyledViewActivity;
import chat.friendsapp.qtalk.model.Member;
import chat.friendsapp.qtalk.model.Profile;
import chat.friendsapp.qtalk.network.ApiService;
import chat.friendsapp.qtalk.network.RestfulAdapter;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** My profile and its screens, opened as the home header and the drawer's "me" row open it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    /**
     * Static and filled once in hosts(), so every test shares one backend and its accumulated
     * users and rooms.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ApiService api() {
        // The token-bearing service, so each call acts as whichever user logged in last.
        return RestfulAdapter.getInstance().getNeedTokenApiService();
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity to resumed, so its network loads have started when the caller
        // begins waiting.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static boolean shows(View root, String text) {
        // find searches the view tree for the text; a null result means it is not on screen.
        return find(root, text) != null;
    }

    private static ProfileActivity profile() {
        return launch(ProfileActivity.class, ProfileActivity.buildIntent(app()));
    }

    /** Opens the screen a profile row starts (by its label) and returns it. */
    private static <T extends Activity> T open(Activity from, String label, Class<T> type) {
        // The row is tapped, the started intent is checked for the expected class, and that same
        // intent is launched so its extras carry over.
        tap(root(from), label);
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The avatar a profile screen binds showAvatar to. */
    private static void tapAvatar(View root) {
        // Only a RoundedImageView with a click listener counts, so rounded images without one are
        // skipped; every match in the tree is clicked, not just the first.
        if (root instanceof RoundedImageView && root.hasOnClickListeners()) {
            root.performClick();
        }
        // Depth-first recursion through every child whenever the view is a ViewGroup.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tapAvatar(((ViewGroup) root).getChildAt(i));
        }
    }

    @Test
    public void profileShowsNameIdEmailPhoneAndInfluence() {
        String token = logIn("프로필주인");
        backend.createRoom(token, "내가만든방");
        // The phone number is put straight into the backend's user record before the screen loads
        // it.
        backend.user(backend.userIdForToken(token)).addProperty("phoneNumber", "+821012345678");
        String email = backend.user(backend.userIdForToken(token)).get("email").getAsString();

        View root = root(profile());

        // Waiting on the phone number ensures the profile load has landed before the other texts
        // are checked.
        waitFor(() -> shows(root, "+821012345678"));
        assertTrue(shows(root, "프로필주인"));
        assertTrue(shows(root, email)); // the e-mail, and the ID the stand-in gives at sign-up
        // The single room made above is expected as 1, and 0 is expected alongside it.
        assertTrue(shows(root, "1"));
        assertTrue(shows(root, "0"));
    }

    @Test
    public void photoFromACameraThatReturnsNoThumbnailBecomesAvatar() throws Exception {
        // A first photo is set so that the new avatar can be told apart from it.
        String userId = userWithPhotos("사진찍는이", "old");
        String old = backend.user(userId).get("image").getAsString();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is reported mounted so that the camera flow can create its output file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppTestSupport.clearFileProviderRoots(); // this test's storage, not an earlier one's
        ProfileActivity profile = profile();

        tap(root(profile), "+");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "카메라로 촬영");
        // The camera intent names its output file under EXTRA_OUTPUT; the test writes bytes there
        // itself in place of a camera.
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The part of the URI path after /external/ is taken as relative to the external storage
        // directory.
        Files.write(new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}); // the camera writes its picture there
        // The result holds only an empty extras bundle, so no thumbnail comes back and the app has
        // to read the output file.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtras(new Bundle()));

        // Success is the backend's image value moving off the old one.
        waitFor(() -> !backend.user(userId).get("image").getAsString().equals(old));
    }

    @Test
    public void newPhotoFromGalleryBecomesAvatarAndHistory() throws Exception {
        String userId = userWithPhotos("사진바꾸는이", "old");
        String old = backend.user(userId).get("image").getAsString();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileActivity profile = profile();

        tap(root(profile), "+");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "앨범에서 선택");
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/me.png");
        // The content resolver shadow serves these bytes when the app opens the picked URI.
        shadowOf(app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor(() -> !backend.user(userId).get("image").getAsString().equals(old));
        String image = backend.user(userId).get("image").getAsString();
        // The cached user must end up with the same image URL as the backend.
        waitFor(() -> image.equals(ApplicationInfoManager.getInstance().getUser().getImage()));
        // The history's first entry is the photo that was current before.
        assertEquals(old, api().getProfileHistory(userId).execute().body().get(0).getImage());
    }

    @Test
    public void nameIsSavedAndANameOutOfTheRuleStays() {
        String userId = backend.userIdForToken(logIn("이름바꾸기"));
        EditNameActivity edit = open(profile(), "이름", EditNameActivity.class);
        EditText field = edit.findViewById(R.id.editNameField);
        assertEquals("이름바꾸기", field.getText().toString());

        // A name that breaks the name rule gives a toast and leaves the screen open.
        field.setText("짧음");
        tap(root(edit), "저장");
        waitForToast(app().getString(R.string.AOS_NAME_RULE));
        assertFalse(edit.isFinishing());

        field.setText("새로운이름이야");
        tap(root(edit), "저장");
        // A valid name closes the screen once saved.
        waitFor(edit::isFinishing);
        assertEquals("새로운이름이야", backend.user(userId).get("name").getAsString());
    }

    @Test
    public void loginIdIsSavedAndATakenOneRefused() {
        String otherId = backend.userIdForToken(logIn("먼저온이"));
        // Giving the first user this username makes it taken for the second.
        backend.user(otherId).addProperty("username", "takenid7");
        String userId = backend.userIdForToken(logIn("아이디바꾸기"));
        EditNameActivity edit = open(profile(), "아이디", EditNameActivity.class);
        // The same EditNameActivity opens in its ID mode, titled with the ID label.
        assertTrue(shows(root(edit), app().getString(R.string.EDIT_PROFILE_ID)));
        EditText field = edit.findViewById(R.id.editNameField);

        field.setText("takenid7");
        tap(root(edit), "저장");
        waitForToast(app().getString(R.string.AOS_BAD_ID));

        field.setText("myid2024");
        tap(root(edit), "저장");
        waitFor(edit::isFinishing);
        assertEquals("myid2024", backend.user(userId).get("username").getAsString());
    }

    /**
     * The confirmation always equals the new password, so only the current-password check can fail
     * here.
     */
    private static void typePasswords(Activity edit, String current, String next) {
        ((EditText) edit.findViewById(R.id.currentPassword)).setText(current);
        ((EditText) edit.findViewById(R.id.newPassword)).setText(next);
        ((EditText) edit.findViewById(R.id.confirmNewPassword)).setText(next);
        tap(root(edit), "저장");
    }

    @Test
    public void passwordChangesAndAWrongOldOneShowsItsDialog() throws Exception {
        String token = logIn("비번바꾸기");
        String email = backend.user(backend.userIdForToken(token)).get("email").getAsString();
        EditPasswordActivity edit = open(profile(), "비밀번호 변경", EditPasswordActivity.class);

        typePasswords(edit, "wrongpass1", "newpass99");
        // A wrong current password shows an alert dialog rather than a toast.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app().getString(R.string.AOS_NOT_MATCHING_OLD_PASSWORD), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        typePasswords(edit, "password1", "newpass99");
        waitForToast(app().getString(R.string.AOS_COMPLETE_EDIT_PASSWORD));
        assertTrue(edit.isFinishing());
        // A fresh log-in with the new password returns a token, so the change reached the backend.
        assertNotNull(RestfulAdapter.getInstance().getServiceApi().login(email, "newpass99").execute().body().getToken());
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        String token = logIn("문의하는이");
        String email = backend.user(backend.userIdForToken(token)).get("email").getAsString();
        FeedbackActivity feedback = open(profile(), "문의하기", FeedbackActivity.class);

        // Sending with nothing typed is refused with a toast.
        tap(root(feedback), "보내기");
        waitForToast("내용을 입력해주세요.");

        ((EditText) feedback.findViewById(R.id.feedbackEditText)).setText("알림이 늦게 와요");
        tap(root(feedback), "보내기");
        // The success toast names the user's e-mail as the reply address.
        waitForToast("문의사항이 접수되었습니다. 관리자가 확인 후 " + email + " 로 회신드리도록 하겠습니다.");
        assertTrue(feedback.isFinishing());
        // The backend records each feedback as the user id, a colon and the text.
        assertTrue(backend.feedbacks.contains(backend.userIdForToken(token) + ": 알림이 늦게 와요"));
    }

    @Test
    public void guideShowsItsSixSteps() {
        logIn("안내읽는이");
        GuideActivity guide = open(profile(), "이용 안내", GuideActivity.class);
        String text = ((TextView) guide.findViewById(R.id.guideDescription)).getText().toString();
        // Each guide string must appear numbered from 1; for example the third must appear as "3.
        // " followed by its text.
        int[] steps = {R.string.GUIDE_FIRST_DESCRIPTION, R.string.GUIDE_SECOND_DESCRIPTION, R.string.GUIDE_THIRD_DESCRIPTION,
                R.string.GUIDE_FOURTH_DESCRIPTION, R.string.GUIDE_FIFTH_DESCRIPTION, R.string.GUIDE_SIXTH_DESCRIPTION};
        for (int i = 0; i < steps.length; i++) {
            assertTrue(text.contains((i + 1) + ". " + app().getString(steps[i])));
        }
    }

    /** Photos set one after the other, as the new-photo test sets them; returns the user's id. */
    private static String userWithPhotos(String name, String... photos) throws Exception {
        String userId = backend.userIdForToken(logIn(name));
        for (String photo : photos) {
            HashMap<String, String> fields = new HashMap<>();
            // Each photo is stored on the backend and its returned URL set as the user's image
            // through putMe, so every set pushes the previous photo into history.
            fields.put("image", backend.putFile("/files/" + userId + "-" + photo + ".png", "image/png", new byte[]{1}));
            api().putMe(fields).execute();
        }
        // The cached user is refreshed last, so screens opened afterwards show the final photo.
        ApplicationInfoManager.getInstance().setUser(api().getMe().execute().body());
        return userId;
    }

    /** The photo viewer StyledViewActivity shows, once it has the history. */
    private static View viewer(Intent intent) {
        assertEquals(StyledViewActivity.class.getName(), intent.getComponent().getClassName());
        launch(StyledViewActivity.class, intent);
        // The viewer is shown as a dialog, so the wait is for a showing dialog, and the view
        // returned is that dialog's window.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void page(View viewer, int position) {
        ViewPager pager = (ViewPager) findType(viewer, ViewPager.class);
        // false skips the page animation, so the position label updates at once.
        pager.setCurrentItem(position, false);
    }

    private static View findType(View root, Class<?> type) {
        // Depth-first, returning the root if it matches, else the first match among its children,
        // or null.
        if (type.isInstance(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findType(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private static void sheetRow(View viewer, String row) {
        // The share button opens a sheet dialog, and the row is tapped there by its label.
        viewer.findViewById(R.id.btnShare).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
    }

    private static List<Profile> history(String userId) {
        try {
            return api().getProfileHistory(userId).execute().body();
        } catch (java.io.IOException e) {
            // The checked IOException is wrapped so that history() can be called inside waitFor
            // lambdas.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void ownHistoryRowsHideUnhideDeleteButNotTheCurrentPhoto() throws Exception {
        // The viewer lists three photos while the history holds the two earlier ones, so viewer
        // page 2 (shown 3/3) is history entry 1.
        String userId = userWithPhotos("내사진기록", "first", "second", "third");
        ProfileActivity profile = profile();
        tapAvatar(root(profile));
        Intent intent = nextStarted(profile);
        // The owner type is what gives the viewer its owner actions.
        assertEquals("owner", intent.getStringExtra("type"));
        View viewer = viewer(intent);
        assertEquals("1/3", ((TextView) viewer.findViewById(R.id.position)).getText().toString());

        page(viewer, 2);
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.position)).getText().toString());
        sheetRow(viewer, "비공개로 설정");
        // The lock shows at once, before the server confirms the change.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.lock).getVisibility());
        waitFor(() -> history(userId).get(1).getPrivateValue());
        sheetRow(viewer, "공개로 설정");
        waitFor(() -> !history(userId).get(1).getPrivateValue());

        sheetRow(viewer, "사진 삭제");
        waitFor(() -> history(userId).size() == 1);
        // The viewer dialog is redrawn after the delete, so the latest dialog's view is fetched
        // again.
        View redrawn = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("1/2", ((TextView) redrawn.findViewById(R.id.position)).getText().toString());

        // Deleting on page 1, the current photo, is refused with an alert, and history keeps its
        // one entry.
        sheetRow(redrawn, "사진 삭제");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("첫번째 프로필 사진은 삭제 할 수 없습니다.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals(1, history(userId).size());
    }

    @Test
    public void othersSeeTheHistoryWithPrivateOnesLocked() throws Exception {
        String ownerId = userWithPhotos("남의사진기록", "first", "second", "third");
        // The owner is still logged in here, so the room is theirs and they are its only member.
        String roomId = backend.createRoom(SharedPreferenceManager.getInstance().getUserToken(app()), "사진방");
        JsonObject hide = new JsonObject();
        hide.addProperty("private", true);
        // History entry 0 is made private before the other user logs in.
        api().getChangeImageStatus(history(ownerId).get(0).getId(), hide).execute();

        logIn("구경하는이");
        FriendActivity friend = launch(FriendActivity.class, FriendActivity.buildIntent(app(), ownerId));
        waitFor(() -> shows(root(friend), "남의사진기록"));
        tapAvatar(root(friend));
        Intent intent = nextStarted(friend);
        assertEquals("normal", intent.getStringExtra("type"));
        View viewer = viewer(intent);
        // For another user the share sheet button is gone.
        assertEquals(View.GONE, viewer.findViewById(R.id.btnShare).getVisibility());
        // Viewer page 0 is the current photo and shows no lock; page 1 is history entry 0, made
        // private above.
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.lock).getVisibility());
        page(viewer, 1);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.lock).getVisibility());

        // The owner is the room's only member, so get(0) is them; opening the viewer from
        // MemberActivity also uses normal mode and carries the owner's id.
        Member member = api().getMemebers(roomId).execute().body().get(0);
        MemberActivity memberScreen = launch(MemberActivity.class, MemberActivity.buildIntent(app(), member.getUser(), true));
        waitFor(() -> shows(root(memberScreen), "남의사진기록"));
        tapAvatar(root(memberScreen));
        Intent fromMember = nextStarted(memberScreen);
        assertEquals("normal", fromMember.getStringExtra("type"));
        assertEquals(ownerId, fromMember.getStringExtra("user_id"));
    }
}

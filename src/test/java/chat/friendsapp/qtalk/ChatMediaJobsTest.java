/*
 * Drives ChatActivity through emoticons, photos, files, speech input, language pickers, message
 * sheets and spoken playback, against the stub BackendServer. Each test opens a fresh room with
 * openNewRoom and acts through bound views. It answers the activities the chat starts with
 * receiveResult, then waits until the backend's stored messages and the adapter's rows agree.
 * device() runs before each test and fakes the Android side: permissions, storage, MIME types, a
 * speech recognizer with its language broadcast, and a MediaPlayer shadow. That shadow records
 * every player created, which playing() inspects.
 */
package chat.friendsapp.qtalk;

import static chat.friendsapp.qtalk.AppTestSupport.boundView;
import static chat.friendsapp.qtalk.AppTestSupport.call;
import static chat.friendsapp.qtalk.AppTestSupport.chatBinding;
import static chat.friendsapp.qtalk.AppTestSupport.find;
import static chat.friendsapp.qtalk.AppTestSupport.openRoom;
import static chat.friendsapp.qtalk.AppTestSupport.tap;
import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static chat.friendsapp.qtalk.AppTestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import chat.friendsapp.qtalk.activity.ChatActivity;
import chat.friendsapp.qtalk.activity.PopUpActivity;
import chat.friendsapp.qtalk.adapter.BindingRecyclerViewAdapter;
import chat.friendsapp.qtalk.databinding.ActivityChatBinding;
import chat.friendsapp.qtalk.databinding.DialogTranslateBinding;
import chat.friendsapp.qtalk.databinding.ItemOtherLangLayoutBinding;
import chat.friendsapp.qtalk.dialog.BottomSheetDialog;
import chat.friendsapp.qtalk.dialog.TranslateDialog;
import chat.friendsapp.qtalk.model.Message;
import chat.friendsapp.qtalk.stub.BackendServer;
import chat.friendsapp.qtalk.utils.SharedPreferenceManager;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Chat room jobs: emoticons, photos, files, speech, languages, translation and playback. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaJobsTest {
    @Rule
    public final TestRule settles = AppTestSupport.settles();
    /**
     * Set once in hosts() and shared by every test in the class; each test still makes its own
     * users and room.
     */
    private static BackendServer backend;
    /**
     * Every MediaPlayer the app creates, in creation order, filled by the create listener set in
     * device(). JUnit makes a new instance per test, so the list starts empty each time.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Token of the room owner from the latest openNewRoom, used to post or change the room as the
     * other side.
     */
    private String owner;
    /**
     * Kept so a test can unregister it and leave the recognizer without a language answer.
     */
    private BroadcastReceiver languages;

    @BeforeClass
    public static void hosts() {
        backend = AppTestSupport.backend();
    }

    /**
     * The device's parts: permissions granted, storage mounted, its MIME table, a speech recognizer
     * that answers which languages it knows, and an audio device that plays any source for a second.
     */
    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the camera, picker, file and speech paths do not stop at runtime
        // permission requests.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Mounted so the camera output file can live under the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppTestSupport.clearFileProviderRoots();
        // Lets the app derive types from the png and txt extensions of the files the tests send.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.google.android.googlequicksearchbox";
        recognizer.activityInfo.name = "VoiceSearchActivity";
        // Makes the speech intent resolvable, so the app finds a recognizer it can start for a
        // result.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
        // Answers the language-details broadcast by setting three language tags as result extras.
        app.registerReceiver(languages = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle languages = new Bundle();
                languages.putStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES, new ArrayList<>(List.of("ko-KR", "en-US", "ja-JP")));
                setResultExtras(languages);
            }
        }, new IntentFilter(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS), Context.RECEIVER_EXPORTED);
        // Every source reports a 1000 ms duration and no preparation delay, so a started clip ends
        // after one second of main-looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** Logs a new user in and opens a new room of another user (owner). */
    private ChatActivity openNewRoom(String restrictions) {
        // The logged-in user is the one whose screen is driven. The owner gets a random e-mail so
        // owners stay unique on the shared backend.
        AppTestSupport.logIn("민지입니다");
        owner = backend.createUser(UUID.randomUUID() + "@example.org", "password1", "방장님");
        String roomId = backend.createRoom(owner, "여행방");
        // restrictions is a JSON array literal such as ['upload-file']; null leaves the room
        // unrestricted.
        if (restrictions != null) call(owner, "PUT", "/api/rooms/" + roomId, "{restrictions:" + restrictions + "}");
        return openRoom(roomId);
    }

    private static String roomId(ChatActivity chat) {
        return chat.getIntent().getStringExtra("roomId");
    }

    /**
     * Last entry of the backend's list for the room; throws if the list is empty.
     */
    private static JsonObject lastStored(ChatActivity chat) {
        List<JsonObject> messages = backend.messagesOf(roomId(chat));
        return messages.get(messages.size() - 1);
    }

    /**
     * Counts stored messages with the given top-level field, such as "image", "file", "emoticon"
     * or "tts".
     */
    private static long stored(ChatActivity chat, String kind) {
        return backend.messagesOf(roomId(chat)).stream().filter(m -> m.has(kind)).count();
    }

    /**
     * Keeps only the adapter's Message rows and skips rows of any other type.
     */
    private static List<Message> rows(ChatActivity chat) {
        List<Message> rows = new ArrayList<>();
        for (Object row : ((BindingRecyclerViewAdapter<?>) chatBinding(chat).getVm().getAdapter()).getData()) {
            if (row instanceof Message) rows.add((Message) row);
        }
        return rows;
    }

    private static View screen(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * True when exactly count players exist and the newest one is playing. For example, playing(2)
     * is false once a third player is created or after the second clip's 1000 ms have run. count
     * must be at least 1.
     */
    private boolean playing(int count) {
        return players.size() == count && players.get(count - 1).isPlaying();
    }

    /** Plays the language picker: opens the PopUpActivity the chat started, taps the language, hands its answer back. */
    static void pickLanguage(ChatActivity chat, String language) {
        // The next activity started for a result must be the picker the chat launched.
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        // Robolectric does not start it on its own, so the test builds it from the same intent.
        Activity popUp = Robolectric.buildActivity(PopUpActivity.class, started.intent).setup().get();
        // The language name may appear only after the list loads, so the test waits before
        // tapping.
        waitFor(() -> find(popUp.getWindow().getDecorView(), language) != null);
        tap(popUp.getWindow().getDecorView(), language);
        // A tap on a language must finish the picker.
        assertTrue(popUp.isFinishing());
        // Passes the picker's result code and intent back to the chat under the original request.
        shadowOf(chat).receiveResult(started.intent, shadowOf(popUp).getResultCode(), shadowOf(popUp).getResultIntent());
    }

    @Test
    public void emoticonIsPickedFromThePanelAndSentButNotOnceCancelled() {
        ChatActivity chat = openNewRoom(null);
        ActivityChatBinding binding = chatBinding(chat);

        // Opens the emoticon panel. The mboundView names are fields of ActivityChatBinding,
        // reached through boundView.
        boundView(binding, "mboundView25").performClick();
        RecyclerView panel = (RecyclerView) boundView(binding, "mboundView31");
        // The panel counts as ready once it shows three emoticons.
        waitFor(() -> panel.isShown() && panel.getChildCount() == 3);
        // Picks index 1, which the checks later compare with getEmoticons().get(1).
        panel.getChildAt(1).performClick();
        View cancel = boundView(binding, "mboundView15");
        waitFor(cancel::isShown);
        // Cancelling must drop the pick, so the send that follows posts no emoticon.
        cancel.performClick();
        binding.chatSendButton.performClick();
        assertTrue(rows(chat).stream().noneMatch(m -> m.getEmoticon() != null));

        // The panel is still open: picking again and sending without cancelling does post it.
        panel.getChildAt(1).performClick();
        binding.chatSendButton.performClick();

        // The newest row gets an id only after the server has answered the post.
        waitFor(() -> rows(chat).get(rows(chat).size() - 1).getId() != null);
        String chosen = ApplicationInfoManager.getInstance().getEmoticons().get(1).getId();
        assertEquals(1, stored(chat, "emoticon"));
        assertEquals(chosen, lastStored(chat).get("emoticon").getAsString());
        Message bubble = rows(chat).get(rows(chat).size() - 1);
        assertEquals(ApplicationInfoManager.getInstance().getEmoticons().get(1).getImage(), bubble.getEmoticon().getImage());
    }

    @Test
    public void photosFromTheCameraAndThePickerAreUploadedAndPosted() throws IOException {
        ChatActivity chat = openNewRoom(null);
        ActivityChatBinding binding = chatBinding(chat);
        // The attach button and then the photo option show a bottom sheet; its first item starts
        // the camera and its second the multi-picker.
        boundView(binding, "mboundView24").performClick();
        boundView(binding, "mboundView30").performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();

        sheet.getFirstItem().performClick();
        ShadowActivity.IntentForResult camera = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The app names an output URI whose path starts with /external/. The test writes a PNG
        // header at the matching file under external storage, as a camera would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length())).toPath(),
                new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The result intent is null, so the photo can only come from the named output file.
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Only one photo has been sent so far, so the count must reach exactly 1.
        waitFor(() -> stored(chat, "image") == 1);

        boundView(binding, "mboundView24").performClick();
        boundView(binding, "mboundView30").performClick();
        sheet.getSecondItem().performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        // The picker's answer carries the chosen paths in the "all_path" string array extra.
        assertEquals("luminous.ACTION_MULTIPLE_PICK", picker.intent.getAction());
        String[] picked = new String[2];
        for (int i = 0; i < 2; i++) {
            File file = new File(chat.getFilesDir(), "picked" + i + ".png");
            // The trailing byte i makes the two picked files differ.
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            picked[i] = file.getPath();
        }
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("all_path", picked));

        // One camera photo plus two picked photos makes three stored images.
        waitFor(() -> stored(chat, "image") == 3);
        List<String> shown = new ArrayList<>();
        rows(chat).stream().filter(m -> m.getImage() != null).forEach(m -> shown.add(m.getImage()));
        List<String> posted = new ArrayList<>();
        backend.messagesOf(roomId(chat)).stream().filter(m -> m.has("image")).forEach(m -> posted.add(m.get("image").getAsString()));
        posted.sort(null); // the two picked photos are posted at once and may be stored in either order
        shown.sort(null);
        // After sorting, the image URLs in the rows must equal the stored ones, one to one.
        assertEquals(posted, shown);

        // A picked photo that is gone by the time it uploads fails, and the upload dialog still closes.
        boundView(binding, "mboundView24").performClick();
        boundView(binding, "mboundView30").performClick();
        sheet.getSecondItem().performClick();
        picker = shadowOf(chat).getNextStartedActivityForResult();
        // One existing path and one missing path: only the existing file is stored, so the count
        // goes from 3 to 4.
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("all_path", new String[]{picked[1], new File(chat.getFilesDir(), "gone.png").getPath()}));
        // Read right after the result is handed over, so the latest dialog is the upload progress
        // dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> stored(chat, "image") == 4 && !progress.isShowing());
    }

    @Test
    public void withoutTheUploadFileRightTheChooserStaysShut() {
        // The room restricts upload-file, and the new member has been given no such permission.
        ChatActivity chat = openNewRoom("['upload-file']");

        boundView(chatBinding(chat), "mboundView24").performClick();

        waitForToast("파일 게시 권한이 없습니다.");
        // The refusal leaves the type selection closed.
        assertFalse(chatBinding(chat).getVm().isViewSelectType());
    }

    @Test
    public void fileFromTheChooserIsUploadedAndPostedAsAFileMessage() throws IOException {
        ChatActivity chat = openNewRoom(null);
        boundView(chatBinding(chat), "mboundView24").performClick();
        // This option of the attach panel starts a GET_CONTENT chooser.
        boundView(chatBinding(chat), "mboundView29").performClick();

        ShadowActivity.IntentForResult chooser = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/memo.txt");
        // Registers bytes for the content URI so the app can read the picked file through the
        // content resolver.
        shadowOf(chat.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("회의 메모".getBytes(StandardCharsets.UTF_8)));
        shadowOf(chat).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        waitFor(() -> stored(chat, "file") == 1);
        JsonObject file = lastStored(chat).getAsJsonObject("file");
        // The stored file message must be named memo.txt, the last segment of the picked URI.
        assertEquals("memo.txt", file.get("name").getAsString());
        // Fetching the stored url must return exactly the bytes that were picked.
        assertEquals("회의 메모", new String(new URL(file.get("url").getAsString()).openStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals("memo.txt", rows(chat).get(rows(chat).size() - 1).getFile().getName());
    }

    @Test
    public void spokenTextIsTranslatedSentWithItsPairAndSpoken() {
        ChatActivity chat = openNewRoom(null);

        // googleSpeech starts the recognizer activity for a result.
        chatBinding(chat).googleSpeech.performClick();
        ShadowActivity.IntentForResult listening = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, listening.intent.getAction());
        // The recognizer answers with a single recognized phrase.
        shadowOf(chat).receiveResult(listening.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of("안녕하세요"))));

        // Three conditions must all hold: the message is stored with tts, the English rendering
        // shows in the list, and one clip is playing. The stub renders a translation as the text
        // with its language code in front.
        waitFor(() -> playing(1) && find(chatBinding(chat).chatRecyclerView, "(en) 안녕하세요") != null && stored(chat, "tts") == 1);
        JsonObject stored = lastStored(chat);
        assertEquals("안녕하세요", stored.get("text").getAsString());
        // tts keeps the source and the translation as lang/text pairs, source first.
        assertEquals("[{\"lang\":\"ko\",\"text\":\"안녕하세요\"},{\"lang\":\"en\",\"text\":\"(en) 안녕하세요\"}]", stored.get("tts").toString());
        // The translation is spoken through the backend's tts endpoint with the en-US tag.
        assertTrue(backend.requests.contains("GET /api/tts/lang/en-US/text/(en) 안녕하세요"));
    }

    @Test
    public void myAndTargetLanguagesAreChosenAndKeptAcrossOpenings() {
        ChatActivity chat = openNewRoom(null);

        // srcText opens the picker for my language and dstText the picker for the target language.
        chatBinding(chat).srcText.performClick();
        pickLanguage(chat, "日本");
        chatBinding(chat).dstText.performClick();
        pickLanguage(chat, "中國大陸");

        // The choice is saved under "src_lang" as its tag, ja-JP.
        assertEquals("ja-JP", SharedPreferenceManager.getInstance().getLangKey(chat, "src_lang"));
        // A new screen for the same room must show both saved names.
        View reopened = chatBinding(openRoom(roomId(chat))).getRoot();
        assertTrue(find(reopened, "日本") != null && find(reopened, "中國大陸") != null);

        // A recognizer that never says which languages it knows: the choice is still taken.
        RuntimeEnvironment.getApplication().unregisterReceiver(languages);
        // A fresh screen is opened after the receiver is gone, so its picker gets no language
        // list.
        ChatActivity unanswered = openRoom(roomId(chat));
        chatBinding(unanswered).srcText.performClick();
        pickLanguage(unanswered, "English");
        assertEquals("English", chatBinding(unanswered).srcText.getText().toString());
    }

    @Test
    public void anyMessageIsCopiedOrTranslatedAndPlayedFromItsSheetInAnyListedLanguage() {
        ChatActivity chat = openNewRoom(null);
        chatBinding(chat).messageEditText.setText("좋은 아침");
        chatBinding(chat).chatSendButton.performClick();
        waitFor(() -> find(chatBinding(chat).chatRecyclerView, "좋은 아침") != null);
        View bubble = find(chatBinding(chat).chatRecyclerView, "좋은 아침");

        // A long click opens the message sheet; its first item copies the text and its second
        // opens translation.
        bubble.performLongClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.getFirstItem().performClick();
        waitForToast(chat.getString(R.string.MENU_COPY_CLIPBOARD));
        // The clipboard's first item must hold the message text.
        assertEquals("좋은 아침", ((ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        bubble.performLongClick();
        sheet.getSecondItem().performClick();
        // Found by type among the shown dialogs, because another dialog may be newer.
        Dialog translation = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TranslateDialog).findFirst().get();
        // The dialog shows the English rendering and speaks it, which creates the first player.
        waitFor(() -> find(screen(translation), "(en) 좋은 아침") != null && playing(1));

        DialogTranslateBinding dialogBinding = DataBindingUtil.findBinding(find(screen(translation), "(en) 좋은 아침"));
        // Opens the language list through the dialog's view model; null stands for the clicked
        // view.
        dialogBinding.getVm().toggleSelect(null);
        Dialog languages = ShadowDialog.getLatestDialog();
        waitFor(() -> find(screen(languages), "日本") != null);
        tap(screen(languages), "日本");

        // Choosing Japanese retranslates the text, shows the new language name and plays a second
        // clip.
        waitFor(() -> find(screen(translation), "(ja) 좋은 아침") != null && find(screen(translation), "日本") != null && playing(2));
        assertTrue(backend.requests.contains("GET /api/tts/lang/ja-JP/text/(ja) 좋은 아침"));
    }

    @Test
    public void translatedMessageIsSpokenOnArrivalEitherSideReplaysAndItCanBeRetranslated() {
        ChatActivity chat = openNewRoom(null);

        // The owner's message already carries its ko and ja pair, so it arrives translated.
        call(owner, "POST", "/api/messages", "{room:'" + roomId(chat) + "',text:'좋은 아침',"
                + "tts:[{lang:'ko',text:'좋은 아침'},{lang:'ja',text:'おはよう'}]}");
        // Its arrival plays the Japanese side at once.
        waitFor(() -> playing(1) && find(chatBinding(chat).chatRecyclerView, "おはよう") != null);
        ItemOtherLangLayoutBinding bubble = DataBindingUtil.findBinding(find(chatBinding(chat).chatRecyclerView, "おはよう"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the clip plays to its end

        // speaker replays the Japanese side, which makes the second player and the second ja-JP
        // request.
        bubble.speaker.performClick();
        waitFor(() -> players.size() == 2);
        // The player starts once prepareAsync() reports it prepared: here the test reports it.
        shadowOf(players.get(1)).invokePreparedListener();
        assertTrue(playing(2));
        // Lets the second clip run its 1000 ms before the next one starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // speaker2 plays the Korean side, which makes the ko-KR request.
        bubble.speaker2.performClick();
        waitFor(() -> players.size() == 3);
        shadowOf(players.get(2)).invokePreparedListener();
        assertTrue(playing(3));
        assertTrue(backend.requests.contains("GET /api/tts/lang/ko-KR/text/좋은 아침"));
        // The arrival and the speaker tap each fetch the Japanese clip, so the request appears
        // twice.
        assertEquals(2, backend.requests.stream().filter(r -> r.equals("GET /api/tts/lang/ja-JP/text/おはよう")).count());

        ((View) bubble.nFlag3.getParent()).performClick();
        pickLanguage(chat, "English");
        waitFor(() -> find(chatBinding(chat).chatRecyclerView, "(en) 좋은 아침") != null && playing(4));
    }
}

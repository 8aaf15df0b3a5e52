/*
 * Drives the live-cast SDK's RemonCast through the calls the app makes: init, create, fetch, join,
 * close, local preview and camera switch, against a local live-cast server. Every cast is built by
 * one helper that waits for onInit, and is closed after each test. Broadcasts use a random room
 * id, so tests sharing the one static server never see each other's casts. Most checks wait on
 * both the cast's own state or callbacks and what the server records for that cast name.
 */
package com.draroria.sdk;

import static chat.friendsapp.qtalk.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.draroria.sdk.data.Room;
import com.facebook.soloader.SoLoader;

import chat.friendsapp.qtalk.stub.LiveCastServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.SurfaceViewRenderer;

/**
 * The live-cast calls the app makes, through RemonCast against the live-cast server
 * stand-in and the org.webrtc stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RemonCastTest {
    /**
     * Service id and key given to every builder; the server hands out tokens for them at init.
     */
    private static final String SERVICE_ID = "qtalk-live";
    private static final String KEY = "qtalk-live-key";
    /**
     * Static so one server serves every test in this JVM.
     */
    private static LiveCastServer server;

    private final List<RemonCast> opened = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        // Puts SoLoader in test mode before any cast is built.
        SoLoader.setInTestMode();
        // Started only once even if the class runs again in the same JVM, as the field keeps the
        // first server.
        if (server == null) {
            server = new LiveCastServer().start().applySystemProperties();
        }
    }

    @After
    public void closeCasts() {
        for (RemonCast cast : opened) {
            // Closing each cast lets the server remove its broadcasts before the next test.
            cast.close();
        }
        // A waitFor whose condition holds at once, run after the closes.
        waitFor(() -> true);
    }

    private Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Builds a cast as the app does and waits for onInit. */
    private RemonCast initialised(SurfaceViewRenderer localView, SurfaceViewRenderer remoteView) {
        RemonCast.Builder builder = RemonCast.builder().context(context()).serviceId(SERVICE_ID).key(KEY);
        // Views are optional; a caster passes a local view, a viewer a remote one, and plain
        // clients neither.
        if (localView != null) builder.localView(localView);
        if (remoteView != null) builder.remoteView(remoteView);
        RemonCast cast = builder.build();
        // Kept for closeCasts before init is awaited, so it is closed even if init times out.
        opened.add(cast);
        AtomicBoolean inited = new AtomicBoolean();
        cast.onInit(() -> inited.set(true));
        waitFor(inited::get);
        return cast;
    }

    private List<Room> fetch(RemonCast cast) {
        AtomicReference<List<Room>> fetched = new AtomicReference<>();
        cast.fetchCasts();
        cast.onFetch(fetched::set);
        // Returns the list given to onFetch; an empty list is still non-null and ends the wait.
        waitFor(() -> fetched.get() != null);
        return fetched.get();
    }

    /**
     * Returns the first room whose name matches, or null if none does.
     */
    private static Room named(List<Room> rooms, String name) {
        for (Room room : rooms) {
            if (room.getName().equals(name)) return room;
        }
        return null;
    }

    /**
     * Starts a cast named after a chat room, as LiveActivity.startLive does, and waits until the
     * server has its COMPLETE too: the caster sends it only after its own state changed.
     */
    private RemonCast broadcast(String roomId) {
        RemonCast caster = initialised(new SurfaceViewRenderer(context()), null);
        // The room id is passed both as the cast's name and as its second argument, as the comment
        // above describes.
        caster.create(roomId, roomId);
        // COMPLETE on the caster alone is not enough; the server's own record must say COMPLETE
        // before viewers can see it that way.
        waitFor(() -> caster.getRemonState() == RemonState.COMPLETE && !server.castsNamed(roomId).isEmpty()
                && server.castsNamed(roomId).get(0).status.equals("COMPLETE"));
        return caster;
    }

    @Test
    public void initGetsTokenFromServer() {
        // A client with no views still gets a token.
        RemonCast cast = initialised(null, null);

        assertTrue(cast.isInitComplete());
        assertNotNull(cast.getToken());
        // After init and before any create or join, the state is INIT.
        assertEquals(RemonState.INIT, cast.getRemonState());
    }

    @Test
    public void createdCastIsListedByAnotherClient() {
        // A random id keeps this cast apart from others on the shared server.
        String roomId = UUID.randomUUID().toString();
        RemonCast caster = broadcast(roomId);

        // A second, separate client fetches the list, as another device would.
        Room room = named(fetch(initialised(null, null)), roomId);

        assertNotNull(room);
        // The listed room's id is the caster's own id.
        assertEquals(caster.getId(), room.getId());
        assertEquals("COMPLETE", room.getStatus());
    }

    @Test
    public void viewerJoinsListedCast() {
        String roomId = UUID.randomUUID().toString();
        broadcast(roomId);
        Room room = named(fetch(initialised(null, null)), roomId);

        // A viewer needs a remote view to show the incoming stream.
        RemonCast viewer = initialised(null, new SurfaceViewRenderer(context()));
        AtomicBoolean joined = new AtomicBoolean();
        viewer.onJoin(() -> joined.set(true));
        viewer.join(room.getId());
        // Joined, in COMPLETE state, and counted by the server as its one viewer.
        waitFor(() -> joined.get() && viewer.getRemonState() == RemonState.COMPLETE
                && server.castsNamed(roomId).get(0).viewerCount() == 1);

        assertEquals(room.getId(), viewer.getId());
        assertEquals(1, server.castsNamed(roomId).get(0).viewerCount());
    }

    @Test
    public void closeRemovesCastAndEndsItForViewers() {
        String roomId = UUID.randomUUID().toString();
        RemonCast caster = broadcast(roomId);
        AtomicBoolean casterClosed = new AtomicBoolean();
        // Both close callbacks are registered before the close so neither event is missed.
        caster.onClose(() -> casterClosed.set(true));
        RemonCast viewer = initialised(null, new SurfaceViewRenderer(context()));
        AtomicBoolean viewerClosed = new AtomicBoolean();
        viewer.onClose(() -> viewerClosed.set(true));
        // The viewer joins by the caster's id directly, without fetching.
        viewer.join(caster.getId());
        waitFor(() -> viewer.getRemonState() == RemonState.COMPLETE);

        caster.close();
        // Closing the caster must end both sides and remove the cast from the server.
        waitFor(() -> casterClosed.get() && viewerClosed.get() && server.castsNamed(roomId).isEmpty());

        assertTrue(server.castsNamed(roomId).isEmpty());
        // A fresh client's list no longer holds the cast.
        assertTrue(named(fetch(initialised(null, null)), roomId) == null);
    }

    @Test
    public void showLocalVideoStartsCameraPreview() {
        RemonCast cast = initialised(new SurfaceViewRenderer(context()), null);

        // showLocalVideo returns true once the preview starts, and a capturer exists from then on.
        assertTrue(cast.showLocalVideo());
        assertNotNull(cast.getCapturer());
    }

    @Test
    public void switchCameraTurnsToBackCamera() {
        RemonCast caster = broadcast(UUID.randomUUID().toString());
        AtomicReference<Boolean> front = new AtomicReference<>();
        // The callback gets whether the front camera is now in use.
        caster.onSwitchCameraDone(front::set);

        caster.switchCamera();
        waitFor(() -> front.get() != null);

        // The first switch from the default camera reports false, which this test reads as the
        // back camera.
        assertFalse(front.get());
    }
}

/*
 * Opens VideoChatActivity as caller to member 11 and reads its private fields by reflection to see
 * how far the call got. One test ends a running call and checks that the PeerConnectionClient
 * executor thread stops and the shared CallSession.socket drops its listeners. The other destroys
 * the screen while im/videoChat is still pending and checks that no socket or eglBase appears.
 */
package com.bridelia.net.activity.meiyu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bridelia.net.BackendRule;
import com.bridelia.net.activity.meiyu.webrtc.PeerConnectionClient;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A video call screen that is left ends its call: the peer connection and camera are closed and
 * the call socket lets go of the screen. One left before the call server is allotted places no call.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatActivityTest {

    /**
     * A new rule is built for each test, so the replies set in callServer belong only to that
     * test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** Places a video call to member 11. */
    private Intent open;

    /**
     * Runs before each test: signs in as member 9 and serves the call server's address.
     */
    @Before
    public void callServer() throws Exception {
        BackendRule.signIn("9");
        backend.reply("im/videoChat", "{\"success\":true,\"data\":{\"socketIp\":\"127.0.0.1\",\"socketPort\":\"9092\"}}");
        // callType "1" is passed only by this test class; the voice tests open their screen
        // without it.
        open = new Intent(RuntimeEnvironment.getApplication(), VideoChatActivity.class)
                .putExtra("callVideoType", "isCaller").putExtra("toMemberId", "11").putExtra("callType", "1");
    }

    @Test
    public void leavingTheCallScreenEndsTheCall() throws Exception {
        ActivityController<VideoChatActivity> call = Robolectric.buildActivity(VideoChatActivity.class, open).setup();
        // A non-null eglBase shows that the call's media setup ran.
        assertTrue(BackendRule.await(() -> read(call.get(), "eglBase") != null, 5000));
        // The client is captured now, because the screen may clear its field while it is torn
        // down.
        PeerConnectionClient client = (PeerConnectionClient) read(call.get(), "callManager");

        // Pressing back comes first, as a user would, and then the full lifecycle teardown
        // follows.
        call.get().onBackPressed();
        call.pause().stop().destroy();

        // The client's executor thread ends once the peer connection is closed, so the test waits
        // until it is no longer alive.
        assertTrue(BackendRule.await(() -> !client.executor.isAlive(), 5000));
        // The socket outlives the screen, so its listeners must be removed, or they would keep
        // holding the finished screen.
        assertFalse(CallSession.socket.hasListeners("sendGift"));
        assertFalse(CallSession.socket.hasListeners("message"));
    }

    @Test
    public void aCallLeftBeforeTheServerIsAllottedIsNotPlaced() throws Exception {
        // The socket is static and may still be set by an earlier test, which would make the final
        // assertNull meaningless.
        CallSession.socket = null;
        // create() only, without start or resume, so the screen is destroyed in its earliest
        // state.
        ActivityController<VideoChatActivity> call = Robolectric.buildActivity(VideoChatActivity.class, open).create();
        // the screen is left while the call server is being asked for
        BackendRule.await(() -> backend.request("/im/videoChat") != null, 5000, 20, () -> { });
        // Gives the pending call-server request a short wall-clock gap before the screen goes
        // away.
        Thread.sleep(300);
        call.destroy();

        // The condition is never true, so this just runs the loopers for 300 ms and lets a late
        // reply arrive.
        BackendRule.await(() -> false, 300);
        // No media setup ran after the destroy.
        assertNull(read(call.get(), "eglBase"));
        // The late reply did not open a socket for a screen that was already gone.
        assertNull(CallSession.socket);
    }

    /**
     * Reads a private field by its name. A renamed or missing field turns into an AssertionError,
     * so the test fails instead of erroring.
     */
    private static Object read(VideoChatActivity screen, String name) {
        try {
            Field field = VideoChatActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package com.bridelia.net.activity.meiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;

import com.bridelia.net.BackendRule;
import com.bridelia.net.R;
import com.bridelia.net.activity.meiyu.webrtc.PeerConnectionClient;
import com.bridelia.net.activity.message.SingleChatActivity;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A voice call placed from the chat's + panel, with no video call before it, asks for the call server and connects to it.
 * A finished call screen lets go of what it listened to and closes its peer connection, and a call hung up before it is
 * answered stops ringing.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceChatActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs before each test, so every test gets the same call-server address.
     */
    @Before
    public void callServer() throws Exception {
        BackendRule.signIn("9");
        backend.reply("im/videoChat", "{\"success\":true,\"data\":{\"socketIp\":\"127.0.0.1\",\"socketPort\":\"9092\"}}");
    }

    @Test
    public void aVoiceCallPlacedFirstConnectsToTheAllottedServer() throws Exception {
        // receiverMemberId 11 is the chat partner, and the voice call is placed to that member.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class).putExtra("receiverMemberId", "11");
        SingleChatActivity chat = Robolectric.buildActivity(SingleChatActivity.class, open).setup().get();
        chat.findViewById(R.id.iv_plus).performClick();
        // Runs the pending main-thread work so the panel is shown before its entry is searched
        // for.
        BackendRule.idle();
        // The panel entry is found by its label text within the panel's ViewPager.
        BackendRule.findText(chat.findViewById(R.id.vp_single_panel), 0, "语音通话").performClick();

        Intent call = shadowOf(chat).getNextStartedActivity();
        assertEquals(VoiceChatActivity.class.getName(), call.getComponent().getClassName());
        Robolectric.buildActivity(VoiceChatActivity.class, call).setup();
        // The socket is static and only appears after the im/videoChat reply, so the test waits
        // for it.
        BackendRule.await(() -> CallSession.socket != null, 5000);

        assertEquals("9", backend.request("/im/videoChat").field("memberId"));
        // The socket's uri field is private, so it is read by reflection.
        Field uri = CallSession.socket.getClass().getDeclaredField("uri");
        uri.setAccessible(true);
        assertEquals("http://127.0.0.1:9092/", uri.get(CallSession.socket).toString());
    }

    @Test
    public void aFinishedCallScreenIsNoLongerHeldByWhatItListenedTo() throws Exception {
        // Started with no intent extras, so this screen is not the caller.
        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class).setup();
        BackendRule.await(() -> CallSession.socket != null, 5000);
        VoiceChatActivity screen = call.get();

        call.pause().stop().destroy();

        // No receiver still registered with the application may have the destroyed screen as its
        // context.
        for (ShadowApplication.Wrapper held : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(screen, held.getContext());
        }
        assertFalse(EventBus.getDefault().isRegistered(screen));
        // giftListener is read directly from the screen, and it must no longer be among the
        // socket's sendGift listeners.
        assertFalse(CallSession.socket.listeners("sendGift").contains(screen.giftListener));
    }

    @Test
    public void aCallHungUpBeforeItIsAnsweredStopsRinging() throws Exception {
        ActivityController<VoiceChatActivity> call = ringingCall();
        // The player is captured first, because the screen may clear the field while it is
        // destroyed.
        MediaPlayer player = (MediaPlayer) read(call.get(), "ringtonePlayer");
        assertTrue(player.isPlaying());

        call.pause().stop().destroy();

        // State END is what the shadow reports once the player has been released.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void aCallAnsweredTwiceStopsRingingOnce() throws Exception {
        ActivityController<VoiceChatActivity> call = ringingCall();

        // The static answer listener is called twice with an empty JSON object, as if the answer
        // arrived twice.
        CallSession.answerCallListener.call("{}");
        CallSession.answerCallListener.call("{}");
        call.pause().stop().destroy();

        // After the double answer and teardown the field is cleared, and the second answer did not
        // break the screen.
        assertNull(read(call.get(), "ringtonePlayer"));
    }

    @Test
    public void anEndedCallClosesItsPeerConnection() throws Exception {
        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class).setup();
        assertTrue(BackendRule.await(() -> read(call.get(), "eglBase") != null, 5000));
        // callManager is read directly here, while the video test reads the same field by
        // reflection.
        PeerConnectionClient client = call.get().callManager;

        call.pause().stop().destroy();

        // The same check as for video: the executor thread stops once the peer connection is
        // closed.
        assertTrue(BackendRule.await(() -> !client.executor.isAlive(), 5000));
        assertFalse(CallSession.socket.hasListeners("message"));
    }

    /** A caller's call whose ring has started. */
    private ActivityController<VoiceChatActivity> ringingCall() throws Exception {
        // Every data source gets empty media info, so the shadow player can prepare and play the
        // ringtone.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VoiceChatActivity.class)
                .putExtra("callVideoType", "isCaller").putExtra("toMemberId", "11");
        ActivityController<VoiceChatActivity> call = Robolectric.buildActivity(VoiceChatActivity.class, open).setup();
        // A non-null ringtonePlayer shows that ringing has started.
        assertTrue(BackendRule.await(() -> read(call.get(), "ringtonePlayer") != null, 5000));
        return call;
    }

    /**
     * Same reflective reader as in the video test: a missing field fails the test with an
     * AssertionError.
     */
    private static Object read(VoiceChatActivity screen, String name) {
        try {
            Field field = VoiceChatActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Drives MiuiReceiver, FlymeReceiver and JPushReceiver with hand-built Intents shaped like the
 * vendor SDKs' broadcasts, and checks what reaches a PushCallback set through each receiver's
 * static setListener. Recorder keeps every callback as a string and every PushMessage argument in
 * order, so tests check both call order and field mapping. Because listeners are static, tearDown
 * clears all three after each test. The MIUI and Flyme tests idle the main looper before
 * asserting, and the Flyme test shows its delivery waits for that idle; the JPush test asserts
 * without idling.
 */
package com.pribevel.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.pribevel.push.flyme.FlymeReceiver;
import com.pribevel.push.jpush.JPushReceiver;
import com.pribevel.push.miui.MiuiReceiver;
import com.pribevel.push.util.PushTarget;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Each vendor receiver turns its broadcasts into PushCallback calls, as the push SDKs deliver them. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {

    /** Records every callback as "method:value". */
    private static class Recorder implements PushCallback {
        /**
         * messages gets an entry only from the PushMessage callbacks, so its indexes differ from
         * those of calls: in the MIUI test the click is calls[1] but messages[0].
         */
        final List<String> calls = new ArrayList<>();
        final List<PushMessage> messages = new ArrayList<>();

        @Override public void onReceive(Context c, String v) { calls.add("receive:" + v); }
        @Override public void onReceive(Context c) { calls.add("receive"); }
        @Override public void onReceive(Context c, PushMessage m) { calls.add("receive:msg"); messages.add(m); }
        @Override public void onClick(Context c, String v) { calls.add("click:" + v); }
        @Override public void onClick(Context c, PushMessage m) { calls.add("click:msg"); messages.add(m); }
        @Override public void onDismiss(Context c, PushMessage m) { calls.add("dismiss:msg"); messages.add(m); }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Recorder recorder = new Recorder();

    /**
     * Without clearing, a recorder set in one test would stay on the static receivers and catch
     * calls from the next.
     */
    @After
    public void tearDown() {
        MiuiReceiver.clearListener();
        FlymeReceiver.clearListener();
        JPushReceiver.clearListener();
    }

    /**
     * Builds the command result a MIUI receiver is handed: command name, result code and argument
     * list, whose first entry the test expects as the registration value.
     */
    private static MiPushCommandMessage command(String name, long code, String... args) {
        MiPushCommandMessage m = new MiPushCommandMessage();
        m.setCommand(name);
        m.setResultCode(code);
        m.setCommandArguments(Arrays.asList(args));
        return m;
    }

    @Test
    public void miuiRegistrationReachesListenerOnlyOnSuccessAndClickCarriesExtras() {
        MiuiReceiver.setListener(recorder);
        MiuiReceiver receiver = new MiuiReceiver();
        // A register result with a nonzero code must not reach the listener; only the next one,
        // with code 0 and argument reg-1, gives "receive:reg-1".
        receiver.onReceive(context, new Intent().putExtra(PushMessageReceiver.EXTRA_COMMAND, command("register", 70000001L, "bad")));
        receiver.onReceive(context, new Intent().putExtra(PushMessageReceiver.EXTRA_COMMAND, command("register", 0L, "reg-1")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("receive:reg-1"), recorder.calls);

        // The asserts below fix the MIUI mapping: topic becomes the title, content the ticker, the
        // extra map a JSON string such as {"k":"v"}, and the target MIUI.
        MiPushMessage clicked = new MiPushMessage();
        clicked.setMessageId("m9");
        clicked.setTopic("news");
        clicked.setContent("body");
        clicked.setExtra(Collections.singletonMap("k", "v"));
        receiver.onReceive(context, new Intent()
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, clicked)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, PushMessageReceiver.MESSAGE_TYPE_CLICKED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("click:msg", recorder.calls.get(1));
        PushMessage m = recorder.messages.get(0);
        assertEquals("news", m.getTitle());
        assertEquals("body", m.getTicker());
        assertEquals("{\"k\":\"v\"}", m.getExtra());
        assertEquals(PushTarget.MIUI, m.getTarget());
    }

    @Test
    public void flymeNotificationArrivalIsPostedAsAMessage() {
        FlymeReceiver.setListener(recorder);
        MzPushMessage mz = new MzPushMessage();
        mz.setTitle("t");
        mz.setContent("c");
        mz.setSelfDefineContentString("{\"id\":1}");
        new FlymeReceiver().onReceive(context, new Intent()
                .putExtra(MzPushMessageReceiver.EXTRA_METHOD, MzPushMessageReceiver.METHOD_NOTIFICATION_ARRIVED)
                .putExtra(MzPushMessageReceiver.EXTRA_MZ_MESSAGE, mz));
        // Still empty right after onReceive: the Flyme receiver posts the callback rather than
        // calling it inline.
        assertTrue(recorder.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("receive:msg"), recorder.calls);
        PushMessage m = recorder.messages.get(0);
        assertEquals("t", m.getTitle());
        assertEquals("c", m.getContent());
        assertEquals("{\"id\":1}", m.getExtra());
        assertEquals(PushTarget.FLYME, m.getTarget());
    }

    @Test
    public void flymeListenerClearedBeforeThePostRunsDoesNotCrash() {
        FlymeReceiver.setListener(recorder);
        FlymeReceiver receiver = new FlymeReceiver();
        MzPushMessage mz = new MzPushMessage();
        mz.setTitle("t");
        // Calling onRegister directly puts "receive:p1" ahead of the arrival posted next.
        receiver.onRegister(context, "p1");
        receiver.onReceive(context, new Intent()
                .putExtra(MzPushMessageReceiver.EXTRA_METHOD, MzPushMessageReceiver.METHOD_NOTIFICATION_ARRIVED)
                .putExtra(MzPushMessageReceiver.EXTRA_MZ_MESSAGE, mz));
        // Clearing the static listener before the posted work runs must neither crash nor drop
        // calls; both expected calls still reach the recorder, so the posted work must use the
        // listener it had when it was posted.
        FlymeReceiver.clearListener();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("receive:p1", "receive:msg"), recorder.calls);
    }

    @Test
    public void jpushOpenedNotificationIsAClickAndCustomMessageADismiss() {
        JPushReceiver.setListener(recorder);
        JPushReceiver receiver = new JPushReceiver();
        // An opened notification becomes onClick with a message whose notify id is 7 and whose
        // content comes from the ALERT extra.
        receiver.onReceive(context, new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "hi")
                .putExtra("cn.jpush.android.ALERT", "alert")
                .putExtra("cn.jpush.android.EXTRA", "{\"a\":\"b\"}"));
        // A custom message becomes onDismiss: its MESSAGE text, not the empty EXTRA, ends up as
        // the PushMessage extra, with target JPUSH.
        receiver.onReceive(context, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "custom")
                .putExtra("cn.jpush.android.EXTRA", ""));
        assertEquals(Arrays.asList("click:msg", "dismiss:msg"), recorder.calls);
        assertEquals(7, recorder.messages.get(0).getNotifyId());
        assertEquals("alert", recorder.messages.get(0).getContent());
        assertEquals("custom", recorder.messages.get(1).getExtra());
        assertEquals(PushTarget.JPUSH, recorder.messages.get(1).getTarget());
    }
}

/*
 * Checks end to end that a JPush NOTIFICATION_RECEIVED broadcast leads to one posted notification.
 * The broadcast is sent while a member is signed in and the app's process reports cached
 * importance, so the app looks backgrounded. The notification's text and id are taken from the
 * JSON in the EXTRA field. The broadcast goes through the app's registered receivers, and the main
 * looper is idled before the notification manager is read.
 */
package com.pribevel.push.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bridelia.net.BackendRule;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A push that arrives through JPush while the app is in the background becomes a notification. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @Test
    public void arrivalMakesANotification() {
        // The signed-in member matches the memberId in the payload.
        BackendRule.signIn("m2");
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // Cached importance makes the app look backgrounded to code that reads the running
        // processes.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 3)
                .putExtra("cn.jpush.android.EXTRA", "{\"msgId\":41,\"noticeType\":2,\"memberId\":\"m2\","
                        + "\"title\":\"资产通知\",\"content\":\"到账100美钻\",\"ticker\":\"到账\"}");
        // sendBroadcast only queues delivery on the main looper; idling runs the receiver and
        // whatever it posts.
        app.sendBroadcast(push);
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("到账100美钻", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The id is 41, taken from msgId in the payload, not the NOTIFICATION_ID extra of 3.
        assertEquals(41, shadowOf(manager).getActiveNotifications()[0].getId());
    }
}

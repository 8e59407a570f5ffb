package com.bridelia.net.notification;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.MainActivity;
import com.bridelia.net.model.PushModel;
import com.pribevel.push.PushCallback;
import com.pribevel.push.PushMessage;
import com.pribevel.push.flyme.FlymeReceiver;
import com.pribevel.push.jpush.JPushReceiver;
import com.pribevel.push.miui.MiuiReceiver;

/**
 * What the push receivers (JPush, MIUI, Flyme) hand to the app. A push that arrives (a
 * notification, or a message passed through) is a notice for NotificationHelper.handlePush; a
 * tapped one opens the screen that NotificationHelper keeps for its notice type, else the main
 * screen. The push itself is the message's extra, a PushModel in JSON. Registration ids and
 * aliases are not used.
 */
public class PushListener implements PushCallback {

    /** Makes a listener the one of every push receiver. */
    public static void listen() {
        PushListener listener = new PushListener();
        JPushReceiver.setListener(listener);
        MiuiReceiver.setListener(listener);
        FlymeReceiver.setListener(listener);
    }

    @Override
    public void onReceive(Context context, String value) {
    }

    @Override
    public void onReceive(Context context) {
    }

    @Override
    public void onReceive(Context context, PushMessage message) {
        new NotificationHelper(context.getApplicationContext(), message.getNotifyId()).handlePush(message.getExtra(), false);
    }

    /** The receivers hand a passed-through message (no notification of its own) here. */
    @Override
    public void onDismiss(Context context, PushMessage message) {
        onReceive(context, message);
    }

    @Override
    public void onClick(Context context, String value) {
    }

    @Override
    public void onClick(Context context, PushMessage message) {
        Class<?> screen = null;
        if (!TextUtils.isEmpty(message.getExtra())) {
            try {
                PushModel push = JSON.parseObject(message.getExtra(), PushModel.class);
                screen = NotificationHelper.activityByNoticeType.get(push.getNoticeType());
            } catch (RuntimeException e) {
                screen = null;
            }
        }
        Intent intent = new Intent(context, screen != null ? screen : MainActivity.class);
        intent.putExtra("isFromNotify", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

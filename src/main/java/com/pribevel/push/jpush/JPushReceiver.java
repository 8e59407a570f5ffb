/*
 * Handles JPush broadcasts by action string: registration, custom message, notification received,
 * notification opened, rich push callback and connection change. A registration id goes to
 * onReceive(Context, String). Custom messages go to onDismiss, received notifications to onReceive
 * and opened ones to onClick, each as a PushMessage with target JPUSH. The listener is called
 * directly inside onReceive, not posted through MainHandler as in the other receivers. All other
 * actions are only logged, after formatExtras has written every extra to the log.
 */
package com.pribevel.push.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pribevel.push.util.Logger;
import com.pribevel.push.util.PushTarget;
import com.pribevel.push.PushMessage;
import com.pribevel.push.PushCallback;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * Static listener shared by every instance; while it is null, each branch only logs.
     */
    private static PushCallback listener;

    public static void setListener(PushCallback listener) {
        JPushReceiver.listener = listener;
    }

    public static PushCallback getListener() {
        return listener;
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // formatExtras runs for every action before dispatch, so the full extras are logged even
        // for actions that are not handled.
        Logger.info("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));

        // Read before the action is known; when an action lacks these keys, getInt yields 0 and
        // getString yields null, and those values reach the PushMessage.
        final int notifyId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
        final String messageId = bundle.getString("cn.jpush.android.MSG_ID");
        final String extra = bundle.getString("cn.jpush.android.EXTRA");
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            // Null when the broadcast carries no registration id, and the listener receives that
            // null.
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.info("[MyReceiver] 接收Registration Id : " + regId);
            if(listener!=null)
                listener.onReceive(context,regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.info("[MyReceiver] 接收到推送下来的自定义消息: " + extra);
            if(listener!=null) {
                // Custom messages get no notify id; both content and extra come from the MESSAGE
                // key, and the EXTRA value read above is only logged.
                final PushMessage message = new PushMessage();
                message.setTitle(bundle.getString("cn.jpush.android.TITLE"));
                message.setMessageId(messageId);
                message.setContent(bundle.getString("cn.jpush.android.MESSAGE"));
                message.setExtra(bundle.getString("cn.jpush.android.MESSAGE"));
                message.setTarget(PushTarget.JPUSH);
                // Custom messages go to onDismiss, the same callback MiuiReceiver uses for
                // pass-through messages.
                listener.onDismiss(context, message);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.info("[MyReceiver] 接收到推送下来的通知");
            Logger.info("[MyReceiver] 接收到推送下来的通知的ID: " + notifyId);
            if(listener!=null) {
                final PushMessage message = new PushMessage();
                message.setNotifyId(notifyId);
                message.setMessageId(messageId);
                // Notifications take their title from NOTIFICATION_CONTENT_TITLE, their content
                // from ALERT, and the raw EXTRA string as extra.
                message.setTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
                message.setContent(bundle.getString("cn.jpush.android.ALERT"));
                message.setExtra(extra);
                message.setTarget(PushTarget.JPUSH);
                listener.onReceive(context, message);
            }
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.info("[MyReceiver] 用户点击打开了通知");
            if(listener!=null) {
                // Built exactly as in the received-notification branch; only the callback differs
                // (onClick).
                final PushMessage message = new PushMessage();
                message.setNotifyId(notifyId);
                message.setMessageId(messageId);
                message.setTitle(bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
                message.setContent(bundle.getString("cn.jpush.android.ALERT"));
                message.setExtra(extra);
                message.setTarget(PushTarget.JPUSH);
                listener.onClick(context, message);
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.info("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the broadcast has no CONNECTION_CHANGE extra.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.info("[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Logger.info("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 拼接所有的 intent extra 数据
    private static String formatExtras(Bundle b) {
        // Writes one line per extra. NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a
        // boolean, because getString gives null for values of those types. EXTRA is expanded key
        // by key and everything else goes through getString.
        StringBuilder sb = new StringBuilder();
        for (String key : b.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:").append(key).append(", value:").append(b.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:").append(key).append(", value:").append(b.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds no line, and continue moves straight to the next key.
                if (b.getString("cn.jpush.android.EXTRA").isEmpty()) {
                    Logger.info("This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(b.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    // One line per JSON key, e.g. EXTRA {"a":1,"b":"x"} yields
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]" and "... [b - x]".
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:").append(key).append(", value: [").append(myKey).append(" - ").append(json.optString(myKey)).append("]");
                    }
                } catch (JSONException e) {
                    // Text that is not a JSON object is logged and adds no line for this key,
                    // because the constructor throws before the loop starts.
                    Logger.info("Get message extra JSON error!");
                }

            } else {
                // Keys not matched above are read with getString, so a non-string value shows as
                // null.
                sb.append("\nkey:").append(key).append(", value:" + b.getString(key));
            }
        }
        return sb.toString();
    }

    public static void clearListener() {
        // Drops the shared listener; calls that have already been made are not affected.
        JPushReceiver.listener = null;
    }

}

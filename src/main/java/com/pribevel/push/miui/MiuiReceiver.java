/*
 * Receives Xiaomi MiPush callbacks for pass-through messages, notification arrival and clicks, and
 * command results. It converts them into a PushMessage with target MIUI and posts them to the
 * static PushCallback through MainHandler. Pass-through messages go to onDismiss, arrivals to
 * onReceive and clicks to onClick. A successful register is sent to onReceive with the
 * registration id, and a successful set-alias to onClick with the alias. Along the way the
 * handlers store content, topic, alias, user account and command arguments in instance fields, and
 * the posted tasks and the click title read some of them back.
 */
package com.pribevel.push.miui;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.pribevel.push.util.JsonUtils;
import com.pribevel.push.util.Logger;
import com.pribevel.push.util.MainHandler;
import com.pribevel.push.util.PushTarget;
import com.pribevel.push.PushMessage;
import com.pribevel.push.PushCallback;

import java.util.List;

/**
 * 小米消息广播
 */

public class MiuiReceiver extends PushMessageReceiver {

    private static final String TAG = "MiuiReceiver";

    /**
     * Static, so one listener set through setListener serves every receiver instance; while it is
     * null, messages are not forwarded.
     */
    private static PushCallback listener;

    /**
     * Per-instance state written by the handlers; registrationId, alias and topic are read back by
     * code in this class.
     */
    private String registrationId;
    private String content;
    private String topic;
    private String alias;
    private String userAccount;

    private String messageTitle;
    private String messageDescription;
    private long pendingTime = -1;
    private String acceptTimeStart;
    private String acceptTimeEnd;

    public static void setListener(PushCallback listener) {
        MiuiReceiver.listener = listener;
    }

    public static PushCallback getListener() {
        return listener;
    }

    // 透传消息回调
    @Override
    public void onReceivePassThroughMessage(final Context context, MiPushMessage message) {
        Log.e("小米透传", message.toString());
        // Only the first non-empty value of topic, alias and user account is stored, checked in
        // that order, and the other fields keep what they held. A message with both a topic and an
        // alias updates topic only.
        content = message.getContent();

        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            userAccount = message.getUserAccount();
        }
        //输出
        final PushCallback callback = listener;
        if (callback != null) {
             final PushMessage pushMessage = new PushMessage();
            try {
                pushMessage.setMessageId(message.getMessageId());
                pushMessage.setTitle(message.getTitle());
                // Pass-through messages get no notify id; the description becomes the ticker and
                // the raw content becomes the extra, without parsing.
                pushMessage.setTicker(message.getDescription());
                pushMessage.setExtra(message.getContent());
                pushMessage.setTarget(PushTarget.MIUI);
            } catch (Exception e) {

            }

            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onDismiss(context, pushMessage);
                }
            });

        }
    }

    // 点击通知的后续处理
    @Override
    public void onNotificationMessageClicked(final Context context, MiPushMessage message) {
        content = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            userAccount = message.getUserAccount();
        }
        //输出
        final PushCallback callback = listener;
        if (callback != null) {
            final PushMessage pushMessage = new PushMessage();
            pushMessage.setNotifyId(message.getNotifyId());
            pushMessage.setMessageId(message.getMessageId());
            // On click, title comes from this message's topic, or its title when it has no topic,
            // and ticker from content.
            pushMessage.setTitle(TextUtils.isEmpty(message.getTopic()) ? message.getTitle() : topic);
            // Clicks use the content as ticker, whereas arrival uses the description.
            pushMessage.setTicker(content);
            pushMessage.setTarget(PushTarget.MIUI);
            try {
                // Extra is parsed through JsonUtils and serialised back; if any exception is
                // thrown, the extra falls back to "{}" and the error is logged.
                pushMessage.setExtra(JsonUtils.parse(message.getExtra()).toString());
            } catch (Exception e) {
                Log.e(TAG, "onNotificationMessageClicked: " + e.toString());
                pushMessage.setExtra("{}");
            }

            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onClick(context, pushMessage);
                }
            });

        }
    }

    // 通知到达回调
    @Override
    public void onNotificationMessageArrived(final Context context, MiPushMessage message) {
        content = message.getContent();

        if (!TextUtils.isEmpty(message.getTopic())) {
            topic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            alias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            userAccount = message.getUserAccount();
        }
        //输出
        final PushCallback callback = listener;
        if (callback != null) {
            final PushMessage pushMessage = new PushMessage();
            // Unlike the click path, the title is always the message title and the ticker is the
            // description; extra handling is the same.
            pushMessage.setTitle(message.getTitle());
            pushMessage.setMessageId(message.getMessageId());
            pushMessage.setNotifyId(message.getNotifyId());
            pushMessage.setTicker(message.getDescription());
            pushMessage.setTarget(PushTarget.MIUI);
            try {
                pushMessage.setExtra(JsonUtils.parse(message.getExtra()).toString());
            } catch (Exception e) {
                Logger.info("onReceivePassThroughMessage: " + e.toString());
                pushMessage.setExtra("{}");
            }
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onReceive(context, pushMessage);
                }
            });
        }
    }

    // 命令执行结果回调
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing or short argument lists give null instead of throwing, e.g. arguments ["abc"]
        // yield cmdArg1 "abc" and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only result code 0 counts as success; any other code leaves the fields unchanged and
            // forwards nothing.
            if (message.getResultCode() == 0L) {
                this.registrationId = cmdArg1;
                final PushCallback callback = listener;
                if (callback != null) {
                    //注册成功输出
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // The task reads the registrationId field when it runs, not a value
                            // captured when it was posted.
                            callback.onReceive(context, registrationId);
                        }
                    });
                }
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.alias = cmdArg1;
                final PushCallback callback = listener;
                if (callback != null) {
                    //输出
                    MainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            // A successful set-alias reaches the listener as onClick(Context,
                            // String), and the task reads the alias field when it runs.
                            callback.onClick(context, alias);
                        }
                    });
                }
            }
        } else if ("unset-alias".equals(command)) {
            // For unset-alias and the topic commands nothing is forwarded; on success the field
            // just takes the first command argument.
            if (message.getResultCode() == 0L) {
                this.alias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.topic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                this.topic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // accept-time is the only command that uses the second argument, splitting the two
                // values into start and end.
                this.acceptTimeStart = cmdArg1;
                this.acceptTimeEnd = cmdArg2;
            }
        }
    }

    // 注册结果回调
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Only defers to the superclass; registration success reaches the listener through the
        // register branch of onCommandResult.
        super.onReceiveRegisterResult(context, message);
    }

    public static void clearListener() {
        // Drops the shared listener; tasks already posted keep their captured copy and still run.
        MiuiReceiver.listener = null;
    }
}

/*
 * Receives Meizu push SDK events (registration, unregistration, alias status, notification arrival
 * and clicks) and forwards them to one static PushCallback set through setListener. Each
 * forwarding handler copies the listener into a local and does nothing when it is null. Otherwise
 * it posts the call through MainHandler.getInstance().post instead of calling the listener on the
 * receiving thread. Notifications are turned into a PushMessage with target FLYME, the SDK title
 * and content, and the self-defined content string as extra. The remaining overrides only call
 * super and log.
 */
package com.pribevel.push.flyme;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;
import com.pribevel.push.util.Logger;
import com.pribevel.push.util.MainHandler;
import com.pribevel.push.util.PushTarget;
import com.pribevel.push.PushMessage;
import com.pribevel.push.PushCallback;

public class FlymeReceiver extends MzPushMessageReceiver {

    /**
     * Static, so one listener set through setListener serves every receiver instance; while it is
     * null, events are logged but not forwarded.
     */
    private static PushCallback listener;

    public static void setListener(PushCallback listener) {
        FlymeReceiver.listener = listener;
    }

    public static PushCallback getListener() {
        return listener;
    }

    // 注册回调，返回pushId
    @Override
    public void onRegister(final Context context, final String pushId) {
        Logger.info("onRegister called pushId: "+pushId);
        // Copied into a final local so the anonymous Runnable can capture it. The posted call then
        // uses the listener that passed the null check, even if clearListener runs before the task
        // does.
        final PushCallback callback = listener;
        if(callback!=null)
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onReceive(context,pushId);
                }
            });

    }

    // 透传消息回调
    @Override
    public void onMessage(Context ctx, String message) {
        Logger.debug("onMessage" + message);
    }

    // 反注册回调
    @Override
    public void onUnRegister(final Context context, boolean success) {
        Logger.info("onUnRegister called");
        final PushCallback callback = listener;
        // Only a successful unregister is forwarded, through the context-only onReceive overload;
        // a failed one is just logged.
        if(success)
            if(callback!=null)
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onReceive(context);
                    }
                });

    }

    @Override
    public void onPushStatus(Context context, PushSwitchStatus switchStatus) {

    }

    // 应用接收pushId的状态码
    @Override
    public void onRegisterStatus(final Context context, final RegisterStatus registerStatus) {
        // Forwards the status's pushId to the same onReceive(Context, String) overload as
        // onRegister, so a listener can be handed the id by both callbacks.
        final PushCallback callback = listener;
        if(callback!=null)
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onReceive(context,registerStatus.getPushId());
                }
            });
    }

    // 应用接收注销pushId的状态码
    @Override
    public void onUnRegisterStatus(final Context context, UnRegisterStatus unRegisterStatus) {
        Logger.info("onUnRegisterStatus");
        // The status object is not inspected: any unregister status posts the context-only
        // onReceive, the same call onUnRegister makes on success.
        final PushCallback callback = listener;
        if(callback!=null)
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onReceive(context);
                }
            });
    }

    // 应用接收标签订阅的状态码
    @Override
    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
        Logger.info("onSubTagsStatus");
    }

    // 应用接收别名订阅的状态码
    @Override
    public void onSubAliasStatus(Context context, final SubAliasStatus subAliasStatus) {
        Logger.info("onSubAliasStatus");
        // Alias results reach the listener as onClick(Context, String) with the alias text, the
        // same pairing MiuiReceiver uses for a successful set-alias.
        final PushCallback callback = listener;
        if(callback!=null)
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onClick(context,subAliasStatus.getAlias());
                }
            });
    }

    /**
     * Drops the shared listener; tasks already posted keep their own captured copy and still run.
     */
    public static void clearListener() {
        listener = null;
    }

    @Override
    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }

    @Override
    public void onNotificationClicked(final Context context, MzPushMessage mzPushMessage) {
        // The superclass handling runs first, and no PushMessage is built unless a listener is
        // set.
        super.onNotificationClicked(context, mzPushMessage);
        final PushCallback callback = listener;
        if (callback!=null){
            //转换输出
            final PushMessage pushMessage = new PushMessage();
            pushMessage.setTarget(PushTarget.FLYME);
            pushMessage.setTitle(mzPushMessage.getTitle());
            pushMessage.setContent(mzPushMessage.getContent());
            // Extra carries the SDK's self-defined content string as is, whereas MiuiReceiver
            // passes its extra through JsonUtils.
            pushMessage.setExtra(mzPushMessage.getSelfDefineContentString());
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onClick(context,pushMessage);
                }
            });
        }
    }

    @Override
    public void onNotificationArrived(final Context context, MzPushMessage mzPushMessage) {
        // Same conversion as onNotificationClicked, but the result goes to onReceive(Context,
        // PushMessage) instead of onClick.
        super.onNotificationArrived(context, mzPushMessage);
        final PushCallback callback = listener;
        if (callback!=null){
            //转换输出
            final PushMessage pushMessage = new PushMessage();
            pushMessage.setTarget(PushTarget.FLYME);
            pushMessage.setTitle(mzPushMessage.getTitle());
            pushMessage.setContent(mzPushMessage.getContent());
            pushMessage.setExtra(mzPushMessage.getSelfDefineContentString());
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    callback.onReceive(context,pushMessage);
                }
            });
        }
    }

    @Override
    public void onNotificationDeleted(Context context, MzPushMessage mzPushMessage) {
        super.onNotificationDeleted(context, mzPushMessage);
        // Deleted notifications are not forwarded; the message is only written to the error-level
        // log.
        Log.e("onNotificationDeleted", mzPushMessage.toString());

    }

    @Override
    public void onNotifyMessageArrived(Context context, String s) {
        super.onNotifyMessageArrived(context, s);
        // Calls toString on the incoming string, so s must be non-null here.
        Log.e("onNotifyMessageArrived", s.toString());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super is called first so the base receiver's own handling is kept; this override only
        // adds an error-level log of the intent.
        super.onReceive(context, intent);
        Log.e("onReceive", intent.toString());
    }

    @Override
    public void onHandleIntent(Context context, Intent intent) {
        super.onHandleIntent(context, intent);
        Log.e("onHandleIntent", intent.toString());
    }
}

// Stand-in for the Meizu push SDK's receiver base (com.meizu.cloud.pushsdk.MzPushMessageReceiver): the push
// service can't be had here; a broadcast naming a callback in its "method" extra (as the SDK's service
// would send) is dispatched to that callback method.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_METHOD = "method";
    /** String payloads: the pass-through message, the push id. */
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_PUSH_ID = "push_id";
    public static final String EXTRA_SUCCESS = "success";
    /** Serializable payloads: a status object or an MzPushMessage. */
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_MZ_MESSAGE = "mz_message";

    public static final String METHOD_MESSAGE = "message";
    public static final String METHOD_REGISTER = "register";
    public static final String METHOD_UNREGISTER = "unregister";
    public static final String METHOD_PUSH_STATUS = "push_status";
    public static final String METHOD_REGISTER_STATUS = "register_status";
    public static final String METHOD_UNREGISTER_STATUS = "unregister_status";
    public static final String METHOD_SUB_TAGS_STATUS = "sub_tags_status";
    public static final String METHOD_SUB_ALIAS_STATUS = "sub_alias_status";
    public static final String METHOD_NOTIFICATION_CLICKED = "notification_clicked";
    public static final String METHOD_NOTIFICATION_ARRIVED = "notification_arrived";
    public static final String METHOD_NOTIFICATION_DELETED = "notification_deleted";
    public static final String METHOD_NOTIFY_MESSAGE_ARRIVED = "notify_message_arrived";

    @Override
    public void onReceive(Context context, Intent intent) {
        onHandleIntent(context, intent);
    }

    public void onHandleIntent(Context context, Intent intent) {
        String method = intent.getStringExtra(EXTRA_METHOD);
        if (method == null) return;
        switch (method) {
            case METHOD_MESSAGE:
                onMessage(context, intent.getStringExtra(EXTRA_MESSAGE));
                break;
            case METHOD_REGISTER:
                onRegister(context, intent.getStringExtra(EXTRA_PUSH_ID));
                break;
            case METHOD_UNREGISTER:
                onUnRegister(context, intent.getBooleanExtra(EXTRA_SUCCESS, false));
                break;
            case METHOD_PUSH_STATUS:
                onPushStatus(context, (PushSwitchStatus) intent.getSerializableExtra(EXTRA_STATUS));
                break;
            case METHOD_REGISTER_STATUS:
                onRegisterStatus(context, (RegisterStatus) intent.getSerializableExtra(EXTRA_STATUS));
                break;
            case METHOD_UNREGISTER_STATUS:
                onUnRegisterStatus(context, (UnRegisterStatus) intent.getSerializableExtra(EXTRA_STATUS));
                break;
            case METHOD_SUB_TAGS_STATUS:
                onSubTagsStatus(context, (SubTagsStatus) intent.getSerializableExtra(EXTRA_STATUS));
                break;
            case METHOD_SUB_ALIAS_STATUS:
                onSubAliasStatus(context, (SubAliasStatus) intent.getSerializableExtra(EXTRA_STATUS));
                break;
            case METHOD_NOTIFICATION_CLICKED:
                onNotificationClicked(context, (MzPushMessage) intent.getSerializableExtra(EXTRA_MZ_MESSAGE));
                break;
            case METHOD_NOTIFICATION_ARRIVED:
                onNotificationArrived(context, (MzPushMessage) intent.getSerializableExtra(EXTRA_MZ_MESSAGE));
                break;
            case METHOD_NOTIFICATION_DELETED:
                onNotificationDeleted(context, (MzPushMessage) intent.getSerializableExtra(EXTRA_MZ_MESSAGE));
                break;
            case METHOD_NOTIFY_MESSAGE_ARRIVED:
                onNotifyMessageArrived(context, intent.getStringExtra(EXTRA_MESSAGE));
                break;
            default:
                break;
        }
    }

    public abstract void onRegister(Context context, String pushId);

    public abstract void onMessage(Context context, String message);

    public abstract void onUnRegister(Context context, boolean success);

    public abstract void onPushStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);

    /**
     * No code here calls this hook, while the Meizu SDK calls it so the app can adjust the
     * notification builder before a notification is shown.
     */
    public void onUpdateNotificationBuilder(PushNotificationBuilder builder) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationDeleted(Context context, MzPushMessage message) {
    }

    public void onNotifyMessageArrived(Context context, String message) {
    }
}

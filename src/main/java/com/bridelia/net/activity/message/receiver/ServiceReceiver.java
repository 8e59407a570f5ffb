/*
 * Dispatches each incoming broadcast by its action string to one of three branches: turning a
 * NoticeMsg extra into a push notification, forcing the account offline after closing activities,
 * or asking MainActivity to sync offline data. An empty or unmatched action returns with no
 * effect.
 */
package com.bridelia.net.activity.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.MainActivity;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.app.ActivityStack;
import com.bridelia.net.model.NoticeMsg;
import com.bridelia.net.notification.NotificationHelper;
import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.AccountUtils;
import com.bridelia.net.view.NoticeDialog;

public class ServiceReceiver extends BroadcastReceiver {
    /**
     * Senders must use these exact action strings, since onReceive compares them with equals.
     */
    public static final String showDialogAction = "com.receiver.service.show.dialog";
    public static final String forcedOfflineAction = "forced_offline";
    public static final String offLineDataAction = "OFF_LINE_DATA_FROM_SERVICE";

    private NoticeDialog noticeDialog;
    private Intent intent;
    private Context appContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.appContext = context.getApplicationContext();
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (showDialogAction.equals(action)) {// 显示弹窗消息
            // The notice is read from the "noticeMsg" extra; when that extra is absent the result
            // is null and nothing is shown.
            NoticeMsg serializableExtra = (NoticeMsg) intent.getSerializableExtra("noticeMsg");
            if (null != serializableExtra) {
                HttpLogger.logWarn(serializableExtra.toString());
                sendNoticeMsg(serializableExtra);
            }
        } else if (forcedOfflineAction.equals(action)) { // 异地登录
            String offlineDescription = intent.getStringExtra("offline_description");
            //强制退出所有Activity
            ActivityStack.getInstance().finishActivities(MainActivity.class);
            // 直接更新登录状态
            AccountUtils.forceOffline(ActivityStack.getInstance().currentActivity(), true, true, offlineDescription);
        } else if (offLineDataAction.equals(action)) {
            // Relies on the static MainActivity.instance being set when this action arrives.
            MainActivity.instance.syncOfflineData();
        }
    }

    private void sendNoticeMsg(NoticeMsg noticeMsg) {
        NotificationHelper notificationHelper = new NotificationHelper(MerriApp.getInstance(), 1);
        // Only the notice's data payload is converted to JSON and handed to the helper.
        notificationHelper.handlePush(JSON.toJSONString(noticeMsg.getData()),false);

    }
}

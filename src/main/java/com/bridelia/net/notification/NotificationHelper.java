package com.bridelia.net.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSON;
import com.bridelia.net.R;
import com.bridelia.net.activity.message.ExpressNotificationActivity;
import com.bridelia.net.activity.message.GroupNotificationActivity;
import com.bridelia.net.activity.message.InteractiveNoticeActivity;
import com.bridelia.net.activity.message.MoneyNoticeActivity;
import com.bridelia.net.activity.message.NewFriendsActivity;
import com.bridelia.net.activity.message.NoticeActivity;
import com.bridelia.net.app.RefreshEvent;
import com.bridelia.net.model.NoticeListEnity;
import com.bridelia.net.model.PushModel;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.prefs.AppPreferences;
import com.bridelia.net.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds and shows notifications in several styles and turns incoming push messages into notifications.
 */
@SuppressLint("NewApi")
public class NotificationHelper {

    private Context context;

    /**
     * Only the two-argument constructor creates the builder and the manager. An instance from the
     * one-argument constructor leaves both null, so the show methods and handlePush need the
     * two-argument form.
     */
    private NotificationCompat.Builder compatBuilder;

    @SuppressWarnings("deprecation")
    private Notification.Builder modernBuilder;

    private NotificationManager notificationManager;

    @SuppressWarnings("deprecation")
    private Notification notification;

    /**
     * Notifying again with the same id replaces the visible notification. handlePush overwrites
     * this id for each push.
     */
    private int notificationId;
    private static final int defaultPriority = 4;
    public static Map<Integer, Class<?>> activityByNoticeType = new HashMap<Integer, Class<?>>();

    static {
        activityByNoticeType.put(1, NoticeActivity.class);//新的系统通知
        activityByNoticeType.put(2, MoneyNoticeActivity.class);//资产通知
        activityByNoticeType.put(4, InteractiveNoticeActivity.class);//新的互动通知
        activityByNoticeType.put(5, ExpressNotificationActivity.class);//快递通知
        activityByNoticeType.put(6, NoticeActivity.class);//交易通知
    }
    /**
     * This is the uptime in milliseconds narrowed to int. It wraps negative after about 24.8 days
     * of uptime (2^31 ms). It is fixed per instance; only showWithActions refreshes it.
     */
    int requestCode = (int) SystemClock.uptimeMillis();

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public NotificationHelper(Context context, int notificationId) {
        this.notificationId = notificationId;
        this.context = context;
        notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        compatBuilder = new NotificationCompat.Builder(this.context);
    }

    /**
     * The compat builder is shared by every show method. Style, actions and progress set by an
     * earlier call stay on it, and actions added with addAction accumulate.
     */
    private void applyCommonSettings(PendingIntent intent, int iconId,
                                     String ticker, String title, String content, boolean playSound,
                                     boolean vibrate, boolean lights) {
        compatBuilder.setContentIntent(intent);
        compatBuilder.setSmallIcon(iconId);
        compatBuilder.setTicker(ticker);
        compatBuilder.setContentTitle(title);
        compatBuilder.setContentText(content);
        compatBuilder.setWhen(System.currentTimeMillis());
        compatBuilder.setAutoCancel(true);
        compatBuilder.setPriority(Notification.PRIORITY_MAX);
        // The flags are combined as a bitmask. For example, sound plus lights gives DEFAULT_SOUND
        // | DEFAULT_LIGHTS = 1 | 4 = 5, and 0 means no sound, vibration or lights.
        int defaults = 0;
        if (playSound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        compatBuilder.setDefaults(defaults);
    }

    /**
     * Creates a fresh platform builder on every call, so nothing carries over between calls. Title
     * and content are left to the caller.
     */
    private void buildPlatformBuilder(PendingIntent intent, int iconId,
                                      String ticker, boolean playSound, boolean vibrate, boolean lights) {
        modernBuilder = new Notification.Builder(this.context);
        modernBuilder.setContentIntent(intent);
        modernBuilder.setSmallIcon(iconId);
        modernBuilder.setTicker(ticker);
        modernBuilder.setWhen(System.currentTimeMillis());
        modernBuilder.setAutoCancel(true);
        modernBuilder
                .setPriority(Notification.PRIORITY_HIGH);
        int defaults = 0;
        if (playSound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        modernBuilder.setDefaults(defaults);
    }

    public void show(PendingIntent intent, int iconId, String ticker,
                     String title, String content, boolean playSound, boolean vibrate,
                     boolean lights) {
        applyCommonSettings(intent, iconId, ticker, title, content, playSound,
                vibrate, lights);
        updateNotification();
    }

    /**
     * Shows a notification in InboxStyle, one line per entry of the list.
     *
     * @param intent
     * @param smallIconId
     * @param largeIconId
     * @param otifyList
     * @param ticker
     * @param title
     * @param content
     * @param playSound
     * @param vibrate
     * @param lights
     */
    @SuppressWarnings("deprecation")
    public void showInboxNotification(PendingIntent intent, int smallIconId,
                                      int largeIconId, ArrayList<String> otifyList, String ticker,
                                      String title, String content, boolean playSound, boolean vibrate,
                                      boolean lights) {
        applyCommonSettings(intent, smallIconId, ticker, title, content,
                playSound, vibrate, lights);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                largeIconId);
        compatBuilder.setLargeIcon(bitmap);
        // DEFAULT_ALL replaces the flags applied just above, so inbox notifications ignore the
        // playSound, vibrate and lights arguments.
        compatBuilder.setDefaults(Notification.DEFAULT_ALL);
        compatBuilder.setAutoCancel(true);

        // InboxStyle 方式
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        for (String oitem : otifyList) {
            inboxStyle.addLine(oitem);
        }
        // With 3 lines and the title "消息", the summary reads "[3条]消息".
        String subject = "[" + otifyList.size() + "条]" + title;
        inboxStyle.setSummaryText(subject);
        compatBuilder.setStyle(inboxStyle);

        updateNotification();
    }

    public void showCustomView(RemoteViews contentView, PendingIntent intent,
                               int iconId, String ticker, boolean playSound, boolean vibrate,
                               boolean lights) {
        applyCommonSettings(intent, iconId, ticker, null, null, playSound,
                vibrate, lights);
        // Built directly instead of through updateNotification because contentView has to be set
        // on the built Notification before notify.
        notification = compatBuilder.build();
        notification.contentView = contentView;
        notificationManager.notify(notificationId, notification);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    public void showBigText(PendingIntent intent, int iconId, String ticker,
                            String title, String content, boolean playSound, boolean vibrate,
                            boolean lights) {
        // Notification.BigTextStyle needs API 16. Older devices get the plain compat notification
        // without expanded text.
        if (Build.VERSION.SDK_INT < 16) {
            show(intent, iconId, ticker, title, content,
                    playSound, vibrate, lights);
        } else {
            // Lights are always passed as false here, whatever the argument says.
            buildPlatformBuilder(intent, iconId, ticker, playSound, vibrate,
                    false);
            modernBuilder.setAutoCancel(true);
            modernBuilder.setContentTitle(title);
            modernBuilder.setContentText(content);
            modernBuilder
                    .setPriority(Notification.PRIORITY_HIGH);
            // Sets the big view "big text" style and supplies the text (the
            // user's expanded notification)
            notification = new Notification.BigTextStyle(
                    modernBuilder).bigText(content).build();
            notificationManager.notify(notificationId, notification);
        }
    }

    public void showProgress(PendingIntent intent, int iconId, String ticker,
                             String title, String content, boolean playSound, boolean vibrate,
                             boolean lights) {
        applyCommonSettings(intent, iconId, ticker, title, content, playSound,
                vibrate, lights);
        // Runs on a background thread and steps progress through 0, 10, …, 100. That is 11 updates
        // 500 ms apart, about 5.5 s in total, and they all mutate the shared compat builder.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i <= 100; i += 10) {
                    compatBuilder.setProgress(100, i, false);
                    updateNotification();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // When done, update the notification one more time to remove
                // the progress bar
                compatBuilder.setContentText("下载完成").setProgress(0, 0, false);
                updateNotification();
            }
        }).start();
    }

    public void showBigPicture(PendingIntent intent, int smallIconId,
                               String ticker, String title, String content, int bigPictureId,
                               boolean playSound, boolean vibrate, boolean lights) {
        applyCommonSettings(intent, smallIconId, ticker, title, null,
                playSound, vibrate, lights);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = true;
        // A sample size of 2 halves both width and height. An 800x600 resource decodes to 400x300,
        // a quarter of the pixels.
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                bigPictureId, options);
        bigPictureStyle.bigPicture(bitmap);
        // Override the large icon when the big notification is shown.
        bigPictureStyle.bigLargeIcon(bitmap);
        compatBuilder.setContentText(content);
        compatBuilder.setStyle(bigPictureStyle);
        updateNotification();
    }

    public void showWithActions(int smallIconId, int actionIcon1,
                                String actionTitle1, PendingIntent actionIntent1, int actionIcon2,
                                String actionTitle2, PendingIntent actionIntent2, String ticker,
                                String title, String content, boolean playSound, boolean vibrate,
                                boolean lights) {
        requestCode = (int) SystemClock.uptimeMillis();
        // actionIntent2 doubles as the content intent, so tapping the body fires the same intent
        // as the second action.
        applyCommonSettings(actionIntent2, smallIconId, ticker, title, content,
                playSound, vibrate, lights);
        compatBuilder.addAction(actionIcon1, actionTitle1, actionIntent1);
        compatBuilder.addAction(actionIcon2, actionTitle2, actionIntent2);
        updateNotification();
    }

    @SuppressWarnings("deprecation")
    public void showWithLargeIconAndActions(PendingIntent intent,
                                            int smallIconId, int largeIconId, String ticker, String title,
                                            String content, int actionIcon1, String actionTitle1,
                                            PendingIntent actionIntent1, int actionIcon2, String actionTitle2,
                                            PendingIntent actionIntent2, boolean playSound, boolean vibrate,
                                            boolean lights) {
        applyCommonSettings(intent, smallIconId, ticker, title, content,
                playSound, vibrate, lights);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                largeIconId);
        compatBuilder.setLargeIcon(bitmap);
        // Actions are added only on API 21 and above. Older devices show the large icon without
        // buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            compatBuilder.addAction(actionIcon1, actionTitle1, actionIntent1);
            compatBuilder.addAction(actionIcon2, actionTitle2, actionIntent2);
        }
        updateNotification();
    }

    /**
     * Parses a push, records it, posts refresh events, and then shows a notification only when the
     * app is in the background and the category is enabled.
     */
    public void handlePush(String msg, boolean isRunning) {
        if (msg == null) {
            return;
        }
        PushModel pushModel = JSON.parseObject(msg, PushModel.class);
        // The message id is narrowed to int and used as the notification id, so pushes with the
        // same id replace each other's notification.
        notificationId = (int) pushModel.getMsgId();
        String atype = pushModel.getType();
        int nType = pushModel.getNoticeType();
        Class<?> c = NotificationHelper.activityByNoticeType.get(nType);

        // Saved before the foreground check, so the unread counts grow even when no notification
        // appears.
        saveNotice(pushModel);
        // These branches override the map lookup. Type 6 keeps the mapped NoticeActivity, and a
        // type absent from both leaves c null.
        if (nType == 1) {// 系统通知（全部跳转到系统通知）
            c = NoticeActivity.class;
        } else if (nType == 4) {// 互动通知
            // 200010 and 200011 trigger an interaction refresh and still open
            // InteractiveNoticeActivity.
            if ("200010".equals(atype) || "200011".equals(atype)) {
                RefreshEvent refreshEvent1 = new RefreshEvent();
                refreshEvent1.refreshInteraction = true;
                EventBus.getDefault().post(refreshEvent1);
            }
            if ("200015".equals(atype) || "200016".equals(atype)) {// 同意或拒绝好友消息
                c = NewFriendsActivity.class;
                RefreshEvent refreshEvent = new RefreshEvent();
                refreshEvent.refreshNewFriends = true;
                EventBus.getDefault().post(refreshEvent);
            } else
                c = InteractiveNoticeActivity.class;
        } else if (nType == 2) {// 资产推送
            c = MoneyNoticeActivity.class;
        } else if (nType == 5) { // 快递柜
            c = ExpressNotificationActivity.class;
        } else if (nType == 3) {// 群消息
            c = GroupNotificationActivity.class;
        }
        // Posted for every push, before deciding whether to notify.
        RefreshEvent refreshEvent = new RefreshEvent();
        refreshEvent.refreshNotice = true;
        EventBus.getDefault().post(refreshEvent);

        // A foreground app, or a caller passing isRunning, gets only the refresh events and no
        // system notification.
        if (AppUtils.isAppInForeground(context) || isRunning) {
            return;
        }

        // 按通知类型检查用户是否开启了该类提示
        if (!isNoticeEnabled(pushModel, 1, AppPreferences.PUSH_SYSTEM_NOTICE_KEY)
                && !isNoticeEnabled(pushModel, 2, AppPreferences.PUSH_MONEY_NOTICE_KEY)
                && !isNoticeEnabled(pushModel, 3,
                AppPreferences.PUSH_MESSAGE_NOTICE_KEY)
                && !isNoticeEnabled(pushModel, 4,
                AppPreferences.PUSH_INTERACTIVE_NOTICE_KEY)
                && !isNoticeEnabled(pushModel, 5,
                AppPreferences.PUSH_EXPRESS_NOTICE_KEY)
                && !isNoticeEnabled(pushModel, 6, AppPreferences.PUSH_ORDER_NOTICE_KEY)) {
            // Each check also requires the push's own type to match, so at most one category
            // decides. Type 5 always passes, types 1–4 and 6 need their per-member switch on, and
            // any other type never notifies.
            return;
        }

        boolean playSound = true;
        boolean vibrate = false;
        // A push sound setting of 0 gives sound only, 1 gives vibration only, and any other value
        // gives both.
        if (AppPreferences.getPushSoundSetting(context, UserModel
                .getUserModel().getMemberId()) == 0) {//响铃
            playSound = true;
            vibrate = false;

        } else {
            playSound = !(AppPreferences.getPushSoundSetting(context, UserModel
                    .getUserModel().getMemberId()) == 1);
            vibrate = true;

        }
        Intent intent = new Intent(context, c);
        intent.putExtra("isFromNotify", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT with this instance's fixed requestCode means pushes targeting the
        // same activity reuse one PendingIntent, updated with the latest extras.
        PendingIntent activity = PendingIntent.getActivity(context,
                requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        showBigText(activity, R.mipmap.icon_logo, pushModel.getTicker(),
                pushModel.getTitle(), pushModel.getContent(), playSound,
                vibrate, false);
    }

    /**
     * 在缓存中保存未读通知信息
     *
     * @param pushModel
     */
    private void saveNotice(PushModel pushModel) {
        // Keeps a per-type unread count in the cache under the type as a string, such as "4". The
        // first push of a type stores 1, and each later one stores the cached count plus 1.
        if (pushModel == null) {
            return;
        }

        PushModel.insertPushModel(pushModel);

        NoticeListEnity recentModel = new NoticeListEnity();
        recentModel.setType(pushModel.getNoticeType());
        recentModel.setTitle(pushModel.getTitle());
        recentModel.setContent(pushModel.getContent());
        recentModel.setOwnerMemberId(pushModel.getMemberId());
        recentModel.setTimeStamp(pushModel.getTimeStamp());
        int num = 0;
        if (NoticeListEnity
                .getNoticeListEnityFromCache("" + pushModel.getNoticeType()) == null) {
            num = 1;
        } else {
            num = NoticeListEnity
                    .getNoticeListEnityFromCache("" + pushModel.getNoticeType()).getNums() + 1;
        }
        recentModel.setNums(num);
        // 插入NoticeListEnity 表
        NoticeListEnity.cacheNoticeListEnity(recentModel);
    }

    /**
     * 判断推送是否需要提示
     *
     * @param pushModel
     * @param type
     * @param prefName
     * @return
     */
    private boolean isNoticeEnabled(PushModel pushModel, int type,
                                    String prefName) {
        if (pushModel != null) {
            // Express pushes (type 5) return true before the type and switch checks, so they
            // notify regardless of settings.
            if (pushModel.getNoticeType() == 5) {
                return true;
            }
            return pushModel.getNoticeType() == type
                    && AppPreferences.getScopedBoolean(context, prefName,
                    UserModel.getUserModel().getMemberId());
        }
        return false;
    }

    /**
     * Rebuilds from the shared builder and reposts under the current id, replacing any
     * notification already shown with that id.
     */
    private void updateNotification() {
        notification = compatBuilder.build();
        notificationManager.notify(notificationId, notification);
    }

    public void cancelAll() {
        // Cancels every notification this app has posted, not only this helper's id.
        notificationManager.cancelAll();
    }
}

/*
 * Stores and reads app settings and small per-user values in the application's default
 * SharedPreferences, mostly through one static setter and getter per key. Every accessor reaches
 * the store through getPreferences, so the only shared state is the preferences file itself. Each
 * setter writes one key and commits before returning. Some keys are built at call time by
 * appending "_" and a scope or member id to a base key, which keeps separate values in the same
 * file. Getters return a fixed default for keys never written: 0, false, "", null, true for scoped
 * booleans, or defaultCollectNumber.
 */
package com.bridelia.net.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Holds no instance state: all members are static, and the stored values live in
 * SharedPreferences, so they survive process restarts.
 */
public class AppPreferences {
    /**
     * The key strings, not the constant names, are what is saved on disk; editing a string leaves
     * previously saved values unreachable under the new key.
     */
    private final static String KEY_SOCKET_ADDRESS = "mSocketAddress";
    private final static String KEY_LOGIN_OUT_MOBILE = "login_out_mobile"; //用户登出时的手机号
    private final static String KEY_WORK_NET_STATUS = "work_net_status";
    private final static String KEY_CHOOSE_MUSIC_PLAY = "choose_music_play";
    private final static String KEY_GROUP_NAME = "group_name"; //创建群时默认的群名称
    private final static String KEY_GROUP_INFO = "group_info"; //创建群时群信息
    private final static String KEY_MESSAGE_HEADER_IMG_TIMESTAMP = "message_header_img_timestamp"; //修改成员头像更新时间戳
    /**
     * The four beauty-filter levels below are plain ints that read back as 0 until first set.
     */
    private final static String KEY_MAGIC_COLOR_LEVEL = "magic_colorlevel_key";
    private final static String KEY_MAGIC_BLUR_LEVEL = "magic_blurlevel_key";
    private final static String KEY_MAGIC_CHEEK_THIN = "magic_cheekthin_key"; //瘦脸
    private final static String KEY_MAGIC_ENLARGE_EYE = "magic_enlargeeye_key"; //大眼
    /**
     * The stored text keeps the spelling "honmepage"; both red-dot keys must keep their exact
     * strings for existing values to be found.
     */
    private final static String KEY_RED_DOT_HOMEPAGE_FRIEND = "red_dot_honmepage_friend"; //首页里的红点存储
    private final static String KEY_RED_DOT_HOMEPAGE_FOCUS = "red_dot_honmepage_focus"; //首页里的红点存储

    private static final String KEY_MERRI_APP_PACKAGE_NAME = "merri_app_package_name";
    private static final String KEY_VIDEO_MD5 = "video_md5";
    /**
     * Public, so other classes can read these key strings; PUSH_SOUND_SETTING_KEY is also the base
     * of the scoped int keys built in setPushSoundSetting.
     */
    public static final String PUSH_SYSTEM_NOTICE_KEY = "push_system_notice_key"; //系统通知
    public static final String PUSH_MONEY_NOTICE_KEY = "push_money_notice_key"; //资产通知
    public static final String PUSH_MESSAGE_NOTICE_KEY = "push_message_notice_key"; //私信通知
    public static final String PUSH_INTERACTIVE_NOTICE_KEY = "push_interactivenotice_notice_key"; //通知
    public static final String PUSH_ORDER_NOTICE_KEY = "push_order_notice_key"; //通知
    public static final String PUSH_EXPRESS_NOTICE_KEY = "push_express_notice_key"; //通知
    public static final String PUSH_SOUND_SETTING_KEY = "push_sound_seting_key"; //推送的声音开关
    private final static String KEY_CHOOSE_LABEL = "choose_label"; //发表视频时选择的标签
    /**
     * A mutable default read on every call to getCollectNumber, so changing it alters the result
     * for any member with no stored count yet.
     */
    public static int defaultCollectNumber = 20;
    private final static String CLASS_NAME = "com.bridelia.net.k.a";
    private final static String KEY_FIRST_JIANGLI_DIALOG_SHOWN = "is_first_jiangli_dialog_show_tag_key";
    private static final String KEY_FIRST_JIANGLI_DIALOG_URL = "is_first_jiangli_dialog_show_url_key";
    private static final String KEY_ALREADY_UPLOAD_TXL = "is_already_upload_txl"; //是否已经上传通讯录
    /**
     * 60 * 1l is simply the long value 60; defaultDuration copies it once at class initialisation,
     * so later changes to defaultInterval do not reach defaultDuration.
     */
    public static long defaultInterval = 60 * 1l;
    /**
     * The reading duration in seconds that the circle countdown runs for; the same 60 as
     * defaultInterval.
     */
    public static long defaultDuration = defaultInterval;
    public static int defaultTimeout = 12000;

    /**
     * Returns null for a null context, and every caller here calls a method on the result
     * directly, so each public accessor needs a non-null Context.
     */
    static SharedPreferences getPreferences(Context context) {
        if (context != null) {
            return PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            return null;
        }
    }

    private static final String KEY_NEW_FRIEND_NUM = "new_friend_num";

    public static void setNewFriendNum(Context context, int num) {
        // The pattern every setter follows: open an editor, put one value, then commit(), which
        // writes synchronously on the calling thread.
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_NEW_FRIEND_NUM, num);
        editor.commit();
    }

    public static int getNewFriendNum(Context context) {
        // Returns 0 until setNewFriendNum is first called.
        return getPreferences(context).getInt(KEY_NEW_FRIEND_NUM, 0);
    }

    public static void setSocketAddress(Context context, String ip) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_SOCKET_ADDRESS, ip);
        editor.commit();
    }

    public static String getSocketAddress(Context context) {
        // Empty string, not null, when no address has been saved.
        return getPreferences(context).getString(KEY_SOCKET_ADDRESS, "");
    }

    public static void setGroupName(Context context, String mobile) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_GROUP_NAME, mobile);
        editor.commit();
    }

    public static String getGroupName(Context context) {
        return getPreferences(context).getString(KEY_GROUP_NAME, "");
    }

    public static void setGroupInfo(Context context, String mobile) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_GROUP_INFO, mobile);
        editor.commit();
    }

    public static String getGroupInfo(Context context) {
        return getPreferences(context).getString(KEY_GROUP_INFO, "");
    }

    public static void refreshMessageHeaderImgTimestamp(Context context) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Saves the current epoch milliseconds as a decimal string, so a clock at 1000 ms is
        // stored as "1000"; each call overwrites the old value, and a call in a later millisecond
        // yields a different string.
        editor.putString(KEY_MESSAGE_HEADER_IMG_TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        editor.commit();
    }

    public static String getMessageHeaderImgTimestamp(Context context) {
        // Returns "" before the first refresh.
        return getPreferences(context).getString(KEY_MESSAGE_HEADER_IMG_TIMESTAMP, "");
    }

    public static void setLoginOutMobile(Context context, String mobile) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_LOGIN_OUT_MOBILE, mobile);
        editor.commit();
    }

    public static String getLoginOutMobile(Context context) {
        return getPreferences(context).getString(KEY_LOGIN_OUT_MOBILE, "");
    }

    public static void setWorkNetStatus(Context context, int status) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_WORK_NET_STATUS, status);
        editor.commit();
    }

    public static int getWorkNetStatus(Context context) {
        return getPreferences(context).getInt(KEY_WORK_NET_STATUS, 0);
    }

    public static void setChooseMusicPlay(Context context, int status) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_CHOOSE_MUSIC_PLAY, status);
        editor.commit();
    }

    public static int getChooseMusicPlay(Context context) {
        // The same key is also read by getMusicMode and onMusicPlay, so a value set here changes
        // all three results.
        return getPreferences(context).getInt(KEY_CHOOSE_MUSIC_PLAY, 0);
    }

    public static void setFirstJiangliDialogShown(Context context, boolean shown) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(KEY_FIRST_JIANGLI_DIALOG_SHOWN, shown);
        editor.commit();
    }

    public static boolean isFirstJiangliDialogShown(Context context) {
        // false until set, so a fresh install reports the dialog as not yet shown.
        return getPreferences(context).getBoolean(KEY_FIRST_JIANGLI_DIALOG_SHOWN, false);
    }

    public static void setFirstJiangliDialogUrl(Context context, String shown) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_FIRST_JIANGLI_DIALOG_URL, shown);
        editor.commit();
    }

    public static String getFirstJiangliDialogUrl(Context context) {
        return getPreferences(context).getString(KEY_FIRST_JIANGLI_DIALOG_URL, "");
    }

    public static void setTxlUploaded(Context context, boolean status) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(KEY_ALREADY_UPLOAD_TXL, status);
        editor.commit();
    }

    public static boolean isTxlUploaded(Context context) {
        return getPreferences(context).getBoolean(KEY_ALREADY_UPLOAD_TXL, false);
    }

    public static void setMagicColorLevel(Context context, int mColorlevel) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_MAGIC_COLOR_LEVEL, mColorlevel);
        editor.commit();
    }

    public static int getMagicColorLevel(Context context) {
        return getPreferences(context).getInt(KEY_MAGIC_COLOR_LEVEL, 0);
    }

    public static void setMagicBlurLevel(Context context, int mBlurlevel) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_MAGIC_BLUR_LEVEL, mBlurlevel);
        editor.commit();
    }

    public static int getMagicBlurLevel(Context context) {
        return getPreferences(context).getInt(KEY_MAGIC_BLUR_LEVEL, 0);
    }

    public static void setMagicCheekThin(Context context, int mCheekThin) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_MAGIC_CHEEK_THIN, mCheekThin);
        editor.commit();
    }

    public static int getMagicCheekThin(Context context) {
        return getPreferences(context).getInt(KEY_MAGIC_CHEEK_THIN, 0);
    }

    public static void setMagicEnlargeEye(Context context, int mEnlargeEye) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_MAGIC_ENLARGE_EYE, mEnlargeEye);
        editor.commit();
    }

    public static int getMagicEnlargeEye(Context context) {
        return getPreferences(context).getInt(KEY_MAGIC_ENLARGE_EYE, 0);
    }

    //选择的标签
    public static void setChooseLabel(Context context, String chooseLabel) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_CHOOSE_LABEL, chooseLabel);
        editor.commit();
    }

    public static String getChooseLabel(Context context) {
        return getPreferences(context).getString(KEY_CHOOSE_LABEL, "");
    }

    public static void setRedDotHomepageFriend(Context context, boolean isShow) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(KEY_RED_DOT_HOMEPAGE_FRIEND, isShow);
        editor.commit();
    }

    public static boolean isRedDotHomepageFriend(Context context) {
        return getPreferences(context).getBoolean(KEY_RED_DOT_HOMEPAGE_FRIEND, false);
    }

    public static void setRedDotHomepageFocus(Context context, boolean isShow) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(KEY_RED_DOT_HOMEPAGE_FOCUS, isShow);
        editor.commit();
    }

    public static boolean isRedDotHomepageFocus(Context context) {
        return getPreferences(context).getBoolean(KEY_RED_DOT_HOMEPAGE_FOCUS, false);
    }

    public static void setScopedBoolean(Context context, String pref, String scope, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Builds the key at call time as pref + "_" + scope; for example, pref
        // "push_order_notice_key" with scope "7" gives "push_order_notice_key_7", and a null scope
        // becomes the text "null".
        editor.putBoolean(pref + "_" + scope, value);
        editor.commit();
    }

    public static boolean getScopedBoolean(Context context, String pref, String scope) {
        // Defaults to true, unlike the other boolean getters, so a scoped flag reads as on until
        // it is explicitly set to false.
        return getPreferences(context).getBoolean(pref + "_" + scope, true);
    }

    //推送的声音设置
    public static void setPushSoundSetting(Context context, String scope, int value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Uses the same suffix scheme as the scoped booleans but stores an int; reading this key
        // through getScopedBoolean would make SharedPreferences throw ClassCastException.
        editor.putInt(AppPreferences.PUSH_SOUND_SETTING_KEY + "_" + scope, value);
        editor.commit();
    }

    public static int getPushSoundSetting(Context context, String scope) {
        // Returns 0 for a scope that was never set.
        return getPreferences(context).getInt(AppPreferences.PUSH_SOUND_SETTING_KEY + "_" + scope, 0);
    }


    //阅读时长
    private final static String KEY_READING_TIME = "reading_time";

    public static void setReadingTime(Context context, long value, String mMemberId) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Keeps one reading time per member under "reading_time_" plus the member id, so switching
        // members reads a separate value that starts at 0.
        editor.putLong(AppPreferences.KEY_READING_TIME + "_" + mMemberId, value);
        editor.commit();
    }

    public static long getReadingTime(Context context, String mMemberId) {
        return getPreferences(context).getLong(AppPreferences.KEY_READING_TIME + "_" + mMemberId, 0);
    }

    //保存时间日期
    private final static String KEY_DATE_TIME = "date_time";

    public static void setDateTime(Context context, long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // A single global value, not split by member as the reading time is.
        editor.putLong(KEY_DATE_TIME, value);
        editor.commit();
    }

    public static long getDateTime(Context context) {
        return getPreferences(context).getLong(KEY_DATE_TIME, 0);
    }

    //收藏请求次数
    private final static String KEY_COLLECT_NUMBER = "collect_number";

    public static void setCollectNumber(Context context, int value, String mMemberId) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_COLLECT_NUMBER + "_" + mMemberId, value);
        editor.commit();
    }

    public static int getCollectNumber(Context context, String mMemberId) {
        // Falls back to defaultCollectNumber for a member with no stored count; for example, a
        // first call with id "5" reads "collect_number_5", finds nothing and returns 20.
        return getPreferences(context).getInt(KEY_COLLECT_NUMBER + "_" + mMemberId, defaultCollectNumber);
    }

    //历史城市
    private static final String KEY_HISTORY_CITY = "history_city";

    public static void setHistoryCity(Context context, String city) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_HISTORY_CITY, city);
        editor.commit();
    }

    public static String getHistoryCity(Context context) {
        // Unlike most string getters here, the default is null, so callers must null-check before
        // using the city.
        return getPreferences(context).getString(KEY_HISTORY_CITY, null);
    }

    //历史城市名称
    private static final String KEY_HISTORY_CITY_NAME = "history_city_name";

    public static void setHistoryCityName(Context context, String cityName) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_HISTORY_CITY_NAME, cityName);
        editor.commit();
    }

    public static String getHistoryCityName(Context context) {
        // Also defaults to null, and is stored independently of the city value, so the two can be
        // set apart.
        return getPreferences(context).getString(KEY_HISTORY_CITY_NAME, null);
    }

    public static void setMerriAppPackageName(Context context, String appPackageName) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_MERRI_APP_PACKAGE_NAME, appPackageName);
        editor.commit();
    }

    public static String getMerriAppPackageName(Context context) {
        // Returns null when no package name has been saved.
        return getPreferences(context).getString(KEY_MERRI_APP_PACKAGE_NAME, null);
    }

    public static void setVideoMd5(Context context, String videoMd5) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_VIDEO_MD5, videoMd5);
        editor.commit();
    }

    public static String getVideoMd5(Context context) {
        // Returns null when no value has been saved.
        return getPreferences(context).getString(KEY_VIDEO_MD5, null);
    }

    /**
     * The choose-music-play flag under the names the music screens read it by: 0 when music is
     * picked for a recording, 1 when it is only played.
     */
    public static int getMusicMode(Context context) {
        // Delegates to getChooseMusicPlay, so it returns whatever setChooseMusicPlay last stored,
        // or 0.
        return getChooseMusicPlay(context);
    }

    public static int onMusicPlay(Context context) {
        // A second name for the same read as getMusicMode.
        return getChooseMusicPlay(context);
    }

    //收藏数
    public static int getCollectCount(Context context, String mMemberId) {
        // Returns the same value as getCollectNumber, including the defaultCollectNumber fallback.
        return getCollectNumber(context, mMemberId);
    }

    //非wifi下自动播放
    private static final String KEY_NON_WIFI_PLAY = "non_wifi_play";

    public static void setNonWifiPlay(Context context, int value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(KEY_NON_WIFI_PLAY, value);
        editor.commit();
    }

    public static int getNonWifiPlay(Context context) {
        // Returns 0 when never set.
        return getPreferences(context).getInt(KEY_NON_WIFI_PLAY, 0);
    }

    //编辑的链接
    private static final String KEY_LINK = "link";

    public static void setLink(Context context, String link) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(KEY_LINK, link);
        editor.commit();
    }

    public static String getLink(Context context) {
        return getPreferences(context).getString(KEY_LINK, "");
    }

    //音乐热门、最新的角标
    private static final String KEY_HOT_MUSIC_BADGE = "hot_music_badge";
    private static final String KEY_NEW_MUSIC_BADGE = "new_music_badge";

    public static void setHotMusicBadge(Context context, boolean show) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Each badge has its own key, so the hot and new flags are stored and overwritten
        // independently.
        editor.putBoolean(KEY_HOT_MUSIC_BADGE, show);
        editor.commit();
    }

    public static void setNewMusicBadge(Context context, boolean show) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(KEY_NEW_MUSIC_BADGE, show);
        editor.commit();
    }

}

package com.bridelia.net.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bridelia.net.R;
import com.bridelia.net.model.UserModel;
import com.bridelia.net.notification.PushListener;
import com.bridelia.net.utils.LocationHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

/**
 * The application: keeps the app-wide context and the values that screens share (location, the
 * platform chosen for a share, the page that opened the comments) in static fields.
 */
public class MerriApp extends Application {

    private static MerriApp instance;
    public static Context appContext;
    public static Context context;
    /** The version name, sent to the server in the "version" header. */
    public static String version = "";
    /** The distribution channel, from the manifest's UMENG_CHANNEL meta-data. */
    public static String channel = "";
    public static String province = "";
    public static String city = "";
    public static String currentCity = "";
    public static String latitude = "";
    public static String longitude = "";
    public static int commentEntryType;
    public static int shareType;
    public static int sharePlatform;
    public static int sharePlatformType;
    /** The logo that is laid over downloaded videos; loaded on first use. */
    public static Bitmap watermark;
    /** The location client that the screens share. */
    public LocationHelper locationHelper;

    public static MerriApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                channel = info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (version == null) {
            version = "";
        }
        // The models keep their fields private with getters only; fastjson fills such fields
        // when asked to, as Gson does by itself.
        com.alibaba.fastjson.JSON.DEFAULT_PARSER_FEATURE |= com.alibaba.fastjson.parser.Feature.SupportNonPublicField.getMask();
        // The IM screens (contacts, conversations) show the names and avatars of the users the app knows,
        // and a group's IM id reads as the stored group's name.
        com.hyphenate.easeui.EaseUI.getInstance().setUserProfileProvider(new com.hyphenate.easeui.EaseUI.EaseUserProfileProvider() {
            @Override
            public com.hyphenate.easeui.domain.EaseUser getUser(String username) {
                com.hyphenate.easeui.domain.EaseUser user = com.bridelia.net.activity.message.huanxin.helper.HuanxinUserManager.getInstance().getUser(username);
                String group = user != null ? null : com.bridelia.net.model.MyGroupEnity.getModelFromEasemobGroupid(username).getCommunityName();
                if (group != null) {
                    user = new com.hyphenate.easeui.domain.EaseUser(username);
                    user.setNickname(group);
                }
                return user;
            }
        });
        locationHelper = new LocationHelper(this);
        com.bridelia.net.utils.StoragePaths.init(this);
        PushListener.listen();
        UserModel user = UserModel.getUserModel();
        if (user != null && user.getIsLogin()) {
            // A signed-in user from an earlier run sends its token with every request again.
            sendUserHeaders(user);
        }
    }

    /** Every later request of the app's client carries the member's token and the version. */
    public static void sendUserHeaders(UserModel user) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", user.getAccessToken());
        headers.put("memberId", user.getMemberId());
        headers.put("version", version);
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /** The signed-in member's id, or "" when nobody is signed in. */
    public static String getUserId(Context context) {
        UserModel user = UserModel.getUserModel();
        return user != null && user.getIsLogin() && user.getMemberId() != null ? user.getMemberId() : "";
    }

    /** Loads the watermark logo once, before a download that lays it over the video. */
    public static void loadWatermark(Context context) {
        if (watermark == null) {
            watermark = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo);
        }
    }
}

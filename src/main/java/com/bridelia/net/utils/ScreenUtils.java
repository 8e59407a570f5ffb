package com.bridelia.net.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.bridelia.net.activity.login.LoginActivity;
import com.bridelia.net.model.UserModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

/**
 * Screen sizes and the small checks and formats that the screens share: the login gate, number
 * and money formats, the device id, file digests and link tests.
 */
public class ScreenUtils {

    private static final Pattern URL = Pattern.compile("(https?://[\\w\\-.]+(:\\d+)?(/[\\w\\-./?%&=#~+:@!,;]*)?)", Pattern.CASE_INSENSITIVE);

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
            return dm;
        }
        return context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    // ---- the login gate ----

    /** True when a user is signed in. */
    public static boolean isLogin(Context context) {
        UserModel user = UserModel.getUserModel();
        return user != null && user.getIsLogin();
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    /** True when a user is signed in; otherwise opens the login screen and returns false. */
    public static boolean checkLogin(Context context) {
        if (isLogin(context)) {
            return true;
        }
        if (context != null) {
            ActivityUtils.startActivity(context, LoginActivity.class);
        }
        return false;
    }

    public static boolean canOperate(Context context) { return checkLogin(context); }
    public static boolean checkAccess(Context context) { return checkLogin(context); }
    public static boolean checkAllowed(Context context) { return checkLogin(context); }
    public static boolean isClickAllowed(Context context) { return checkLogin(context); }
    public static boolean isAllowed(Context context) { return checkLogin(context); }
    public static boolean isAvailable(Context context) { return checkLogin(context); }
    public static boolean isContextValid(Context context) { return checkLogin(context); }
    public static boolean canJump(Context context) { return checkLogin(context); }
    public static boolean check(Context context) { return checkLogin(context); }

    // ---- numbers and money ----

    /** value with scale decimals, rounded half-up ("12" with 1 gives "12.0"). */
    public static String formatDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatNumber(double value, int scale) {
        return formatDecimal(value, scale);
    }

    /** A decimal text without trailing zeros: "12.50" gives "12.5", "3.0" gives "3". */
    public static String formatNumber(String text) {
        if (!isNumeric(text)) {
            return text;
        }
        return new BigDecimal(text.trim()).stripTrailingZeros().toPlainString();
    }

    /** A price with two decimals. */
    public static String formatPrice(String text) {
        return StringUtils.formatDecimal(text, 2);
    }

    public static String formatAmount(String text) {
        return StringUtils.formatDecimal(text, 2);
    }

    /** A distance given in km: below 1 km in whole metres ("0.25" gives "250m"), else "1.3km". */
    public static String formatDistance(String km) {
        if (!isNumeric(km)) {
            return km == null ? "" : km;
        }
        double value = Double.parseDouble(km.trim());
        if (value < 1) {
            return Math.round(value * 1000) + "m";
        }
        return formatDecimal(value, 1) + "km";
    }

    /** price times count, as a money text with two decimals; "0.00" when either is not a number. */
    public static String multiply(String price, String count) {
        if (!isNumeric(price) || !isNumeric(count)) {
            return "0.00";
        }
        return new BigDecimal(price.trim()).multiply(new BigDecimal(count.trim())).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static boolean isNumeric(String text) {
        return StringUtils.isNumber(text);
    }

    // ---- device and network ----

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceToken(Context context) { return getDeviceId(context); }
    public static String getEquipmentNumber(Context context) { return getDeviceId(context); }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWeChatInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinInstalled(Context context) {
        return isWeChatInstalled(context);
    }

    // ---- digests and tokens ----

    /** The MD5 of a file's bytes, as 32 lowercase hex digits; "" when it can't be read. */
    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            return AesHexCipher.toHex(md.digest()).toLowerCase();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static String getFileHash(File file) {
        return getFileMd5(file);
    }

    /** The action token's source: its parts joined with "|", led by the server's number. */
    public static String buildToken(int number, String memberId, String mobile, String device, String random, String flag) {
        return number + "|" + memberId + "|" + mobile + "|" + device + "|" + random + "|" + flag;
    }

    public static String buildTokenSource(int number, String memberId, String mobile, String device, String random, String type) {
        return buildToken(number, memberId, mobile, device, random, type);
    }

    public static String buildSecretValue(int number, String memberId, String mobile, String device, String random, String flag) {
        return buildToken(number, memberId, mobile, device, random, flag);
    }

    /** A token source as sent: Base64 of its UTF-8 bytes, on one line. */
    public static String encodeToken(String source) {
        return Base64.encodeToString(source.getBytes(java.nio.charset.Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    public static String encodeSecret(String source) { return encodeToken(source); }
    public static String encodeKey(String source) { return encodeToken(source); }

    public static String encrypt(String clearText, String key) {
        return AesBase64Cipher.encryptText(clearText, key);
    }

    // ---- links ----

    public static boolean isValidUrl(String text) {
        return !TextUtils.isEmpty(text) && URL.matcher(text.trim()).matches();
    }

    /** True when text holds a link. */
    public static boolean containsLink(String text) {
        return !TextUtils.isEmpty(text) && URL.matcher(text).find();
    }

    /** True when text holds a link among other words (a shared message), so the link must be cut out. */
    public static boolean containsExtraText(String text) {
        return containsLink(text) && !isValidUrl(text);
    }

    public static boolean needsUrlExtraction(String text) {
        return containsExtraText(text);
    }
}

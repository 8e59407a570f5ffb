/*
 * Reads and writes string values in the PrefsStore instance for the given context, with fixed keys
 * for the Ali and WeChat account ids and pass-through methods for any other key.
 */
package com.bridelia.net.utils;

import android.content.Context;

public class AccountStore {

    /**
     * The key literal must match the one in getAliAccountId character for character, or the saved
     * id is not found.
     */
    public static void setAliAccountId(Context context, String value) {
        PrefsStore.getInstance(context).putString("aliAcountId", value);
    }

    public static void setWeChatAccountId(Context context, String value) {
        PrefsStore.getInstance(context).putString("weChatAccountId", value);
    }

    public static void saveValue(Context context, String key, String value) {
        PrefsStore.getInstance(context).putString(key, value);
    }

    /**
     * Reads the boolean stored under key through getBoolean; it does not look at string values
     * written by saveValue.
     */
    public static boolean hasValue(Context context, String key) {
        return PrefsStore.getInstance(context).getBoolean(key);
    }

    public static String getValue(Context context, String key) {
        return PrefsStore.getInstance(context).getString(key);
    }

    public static String getAliAccountId(Context context) {
        return PrefsStore.getInstance(context).getString("aliAcountId");
    }

    public static String getWeChatAccountId(Context context) {
        return PrefsStore.getInstance(context).getString("weChatAccountId");
    }
}

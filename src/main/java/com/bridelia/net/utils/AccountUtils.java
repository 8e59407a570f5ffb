package com.bridelia.net.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bridelia.net.activity.ForceOfflineDialogAty;
import com.bridelia.net.activity.login.LoginActivity;
import com.bridelia.net.app.MerriApp;
import com.bridelia.net.model.UserModel;

/**
 * The signed-in state: whether a user is signed in, signing out, and sending the user to the
 * login screen with the reason.
 */
public class AccountUtils {

    public static boolean isLoggedIn() {
        UserModel user = UserModel.getUserModel();
        return user != null && user.getIsLogin();
    }

    /** Marks the stored user as signed out and drops the tokens. */
    public static void clearLoginState(Context context) {
        UserModel user = UserModel.getUserModel();
        if (user == null || user.getID() == null) {
            return;
        }
        user.setIsLogin(false);
        user.setAccessToken(null);
        user.setRefreshToken(null);
        UserModel.updateUserModel(user);
    }

    /**
     * Opens the login screen. clearTask drops the screens below it; finishCurrent closes the
     * given activity; a non-empty message is shown as a toast.
     */
    public static void goToLogin(Activity activity, boolean clearTask, boolean finishCurrent, String message) {
        Context context = activity != null ? activity : MerriApp.getInstance();
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToast(message);
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (clearTask || activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
        if (finishCurrent && activity != null) {
            activity.finish();
        }
    }

    /** Signs out and opens the login screen with the reason. */
    public static void forceLogout(Activity activity, boolean clearTask, boolean finishCurrent, String message) {
        clearLoginState(activity);
        goToLogin(activity, clearTask, finishCurrent, message);
    }

    /**
     * Signed in elsewhere: signs out and shows the forced-offline notice (ForceOfflineDialogAty),
     * whose button leaves the main screen, signed out, as the one screen open.
     */
    public static void forceOffline(Activity activity, boolean clearTask, boolean finishCurrent, String message) {
        clearLoginState(activity);
        Context context = activity != null ? activity : MerriApp.getInstance();
        Intent intent = new Intent(context, ForceOfflineDialogAty.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

package com.bridelia.net.utils.toast;

import com.bridelia.net.utils.ToastUtils;

/** Toasts under the names its callers use; the logic is in utils.ToastUtils. */
public class ToastHelper {

    public static void show(String text) { ToastUtils.showToast(text); }
    public static void show(int resId) { ToastUtils.showToast(resId); }
    public static void showMessage(String text) { ToastUtils.showToast(text); }
    public static void showMessageRes(int resId) { ToastUtils.showToast(resId); }
    public static void showToast(int resId) { ToastUtils.showToast(resId); }
    public static void showToast(String text) { ToastUtils.showToast(text); }
}

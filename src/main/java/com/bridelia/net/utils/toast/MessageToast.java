package com.bridelia.net.utils.toast;

import com.bridelia.net.utils.ToastUtils;

/** Toasts under the names SendMeiZuanAty uses; the logic is in utils.ToastUtils. */
public class MessageToast {

    public static void showText(String text) { ToastUtils.showToast(text); }
    public static void showResText(int resId) { ToastUtils.showToast(resId); }
}

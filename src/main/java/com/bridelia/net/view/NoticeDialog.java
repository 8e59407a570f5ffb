package com.bridelia.net.view;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog a pushed notice is shown in; ServiceReceiver keeps one but shows notices as
 * notifications.
 */
public class NoticeDialog extends Dialog {

    public NoticeDialog(Context context) {
        super(context);
    }
}

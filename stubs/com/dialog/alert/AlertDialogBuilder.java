// Stand-in for Android-AlertView's AlertView (com.bigkoo.alertview.AlertView) under the name
// com.dialog.alert.AlertDialogBuilder; the logic is in com.c.a.b_2.
package com.dialog.alert;

import android.content.Context;

public class AlertDialogBuilder extends com.c.a.b_2 {
    public enum AlertStyle {
        ActionSheet, Alert
    }

    public AlertDialogBuilder(String title, String msg, String cancel, String[] destructive, String[] others,
                              Context context, AlertStyle style, com.c.a.f_2 listener) {
        super(title, msg, cancel, destructive, others, context, com.c.a.b_2.c_2.valueOf(style.name()), listener);
    }

    public void show() {
        e();
    }
}

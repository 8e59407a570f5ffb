// Stand-in for Android-AlertView's AlertView (com.bigkoo.alertview.AlertView) under the name
// com.alertui.dialog.AlertDialogBuilder; the logic is in com.c.a.b_2.
package com.alertui.dialog;

import android.content.Context;

public class AlertDialogBuilder extends com.c.a.b_2 {
    public enum Style {
        ActionSheet, Alert
    }

    public AlertDialogBuilder(String title, String msg, String cancel, String[] destructive, String[] others,
                              Context context, Style style, com.c.a.f_2 listener) {
        super(title, msg, cancel, destructive, others, context, com.c.a.b_2.c_2.valueOf(style.name()), listener);
    }

    public void show() {
        e();
    }
}

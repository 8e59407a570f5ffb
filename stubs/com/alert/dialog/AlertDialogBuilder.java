// Stand-in for Android-AlertView's AlertView (com.bigkoo.alertview.AlertView) under the name
// com.alert.dialog.AlertDialogBuilder; the logic is in com.c.a.b_2.
package com.alert.dialog;

import android.content.Context;

public class AlertDialogBuilder extends com.c.a.b_2 {
    public enum Style {
        ActionSheet, Alert
    }

    public AlertDialogBuilder(String title, String msg, String cancel, String[] destructive, String[] others,
                              Context context, Style style, OnAlertItemClickListener listener) {
        super(title, msg, cancel, destructive, others, context, com.c.a.b_2.c_2.valueOf(style.name()), listener == null ? null : listener::onItemClick);
    }

    public void show() {
        e();
    }
}

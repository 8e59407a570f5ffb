// Stand-in for Android-AlertView's AlertView (com.bigkoo.alertview.AlertView) under the name
// com.dialog.alert.AlertDialogBuilder; the logic is in com.bigkoo.alertview.AlertView.
package com.dialog.alert;

import android.content.Context;

public class AlertDialogBuilder extends com.bigkoo.alertview.AlertView {
    public enum AlertStyle {
        ActionSheet, Alert
    }

    public AlertDialogBuilder(String title, String msg, String cancel, String[] destructive, String[] others,
                              Context context, AlertStyle style, com.bigkoo.alertview.OnItemClickListener listener) {
        super(title, msg, cancel, destructive, others, context, com.bigkoo.alertview.AlertView.Style.valueOf(style.name()), listener);
    }
}

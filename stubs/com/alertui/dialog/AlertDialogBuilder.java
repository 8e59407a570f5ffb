// Stand-in for Android-AlertView's AlertView (com.bigkoo.alertview.AlertView) under the name
// com.alertui.dialog.AlertDialogBuilder; the logic is in com.bigkoo.alertview.AlertView.
package com.alertui.dialog;

import android.content.Context;

public class AlertDialogBuilder extends com.bigkoo.alertview.AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    public AlertDialogBuilder(String title, String msg, String cancel, String[] destructive, String[] others,
                              Context context, Style style, com.bigkoo.alertview.OnItemClickListener listener) {
        super(title, msg, cancel, destructive, others, context, com.bigkoo.alertview.AlertView.Style.valueOf(style.name()), listener);
    }
}

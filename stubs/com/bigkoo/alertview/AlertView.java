// Stand-in for Android-AlertView's AlertView (com.bigkoo.alertview.AlertView): an alert (centred) or action
// sheet (bottom) with a title, a message and buttons that report their position and close it.
package com.bigkoo.alertview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Built on an Android Dialog with only show and isShowing, while the library's AlertView also has
 * dismiss, setCancelable and setOnDismissListener.
 */
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private final Dialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others, Context context,
                     Style style, final OnItemClickListener listener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * d);
        box.setBackground(bg);
        int pad = (int) (16 * d);
        if (!TextUtils.isEmpty(title)) {
            TextView t = new TextView(context);
            t.setText(title);
            t.setTextSize(18);
            t.setTextColor(Color.BLACK);
            t.setGravity(Gravity.CENTER);
            t.setPadding(pad, pad, pad, 0);
            box.addView(t);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView m = new TextView(context);
            m.setText(msg);
            m.setTextColor(Color.DKGRAY);
            m.setGravity(Gravity.CENTER);
            m.setPadding(pad, pad / 2, pad, pad);
            box.addView(m);
        }
        LinearLayout buttons = new LinearLayout(context);
        int count = (destructive == null ? 0 : destructive.length) + (others == null ? 0 : others.length)
                + (cancel == null ? 0 : 1);
        buttons.setOrientation(style == Style.Alert && count <= 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        int position = 0;
        if (destructive != null) {
            for (String text : destructive) {
                addButton(buttons, text, Color.RED, position++, listener, d);
            }
        }
        if (others != null) {
            for (String text : others) {
                addButton(buttons, text, Color.parseColor("#007AFF"), position++, listener, d);
            }
        }
        if (cancel != null) {
            addButton(buttons, cancel, Color.parseColor("#007AFF"), -1, listener, d);
        }
        box.addView(buttons);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(style == Style.ActionSheet ? Gravity.BOTTOM : Gravity.CENTER);
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addButton(LinearLayout parent, String text, int color, final int position, final OnItemClickListener listener,
                           float d) {
        TextView button = new TextView(parent.getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(this, position);
            }
            dialog.dismiss();
        });
        boolean horizontal = parent.getOrientation() == LinearLayout.HORIZONTAL;
        parent.addView(button, new LinearLayout.LayoutParams(horizontal ? 0 : ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * d), horizontal ? 1 : 0));
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}

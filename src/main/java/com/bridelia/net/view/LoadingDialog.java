/*
 * A Dialog with a transparent window that shows a CircleProgressView and a message from the
 * video_load_dialog layout. Its views are bound in onCreate, which runs the first time the dialog
 * is shown, so setProgress and updateProgress need the dialog to have been shown first. setMessage
 * only stores the text, and show applies it after the base show has run.
 */
package com.bridelia.net.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bridelia.net.R;

/**
 *加载进度框
 */

public class LoadingDialog extends Dialog {
    private CircleProgressView progressView;
    private TextView messageView;
    /**
     * While it stays empty, show leaves the layout's own text in place.
     */
    private String message = "";

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.video_load_dialog);
        try {
            // The lookup may end without a view; catching the exception lets onCreate still reach
            // initViews.
            findViewById(getContext().getResources().getIdentifier("android:id/titleDivider", null, null)).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initViews();
    }

    private void initViews() {
        messageView = (TextView) findViewById(R.id.tv_load);
        progressView = (CircleProgressView) findViewById(R.id.progress);
        // Starts at 0 against a maximum of 100, so later setProgress values are read against 100.
        progressView.setProgressNotInUiThread(0);
        progressView.setMaxProgress(100);
    }

    public void setProgress(int value) {
        progressView.setProgressNotInUiThread(value);
    }

    public void setDismissible(boolean dismissible) {
        // Passing true changes nothing, so once made non-dismissible the dialog stays that way.
        if (!dismissible) {
            setCanceledOnTouchOutside(false);
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for back consumes both its down and up events, so back does
                    // not cancel the dialog; other keys pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void show() {
        // super.show runs first so that on the first show onCreate has bound messageView before
        // the message is written.
        super.show();
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText("" + message);
        }
    }

    /**
     * Same effect as setProgress.
     */
    public void updateProgress(int value) {
        setProgress(value);
    }
}

/*
 * Wraps a plain Dialog using the loading_dialog layout and the dialog style. Its views are
 * inflated in the constructor, so setProgress works even before show. setMessage and
 * setShowProgressText only store values, which show applies each time it is called.
 */
package com.bridelia.net.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bridelia.net.R;

public class LoadingDialogHelper {
    private TextView messageView;
    private TextView progressView;
    private String message = "";

    /**
     * Public so callers can configure the underlying dialog directly.
     */
    public Dialog dialog;
    private boolean showProgressText = false;

    public LoadingDialogHelper(Context context) {
        // Inflated with no root, so layout params declared on the layout's root element are not
        // applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        bindViews(rootView);

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(rootView);
    }

    private void bindViews(View v) {
        messageView = (TextView) v.findViewById(R.id.tv_load);
        progressView = (TextView) v.findViewById(R.id.tv_progress);
    }

    public void setDismissible(boolean dismissible) {
        if (!dismissible) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Read only in show; changing it while the dialog is visible takes effect at the next show.
     */
    public void setShowProgressText(boolean show) {
        showProgressText = show;
    }

    public void setProgress(int progress) {
        if (progressView != null) {
            // Writes at once as a percentage, for example 45 shows "45%"; it is visible only if
            // the flag was on at the last show.
            progressView.setText(progress + "%");
        }
    }

    public void show() {
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText("" + message);
        }

        if (showProgressText) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }

        dialog.show();
    }

    public void dismiss() {
        // Calling this while the dialog is hidden does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (dialog.isShowing()) {
            return true;
        }
        return false;
    }
}

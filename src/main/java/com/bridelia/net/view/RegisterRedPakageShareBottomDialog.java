/*
 * Reuses ShareBottomDialog with a different layout that adds a cancel row. The parent inflates
 * getLayoutId() and binds the views. setUiBeforShow then sends the cancel row to the same click
 * handler, so cancel reaches the item listener just like the platform rows.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bridelia.net.R;

/**
 * The share bottom sheet with a cancel row. Cancel reaches the listener too (id tv_cancel), which
 * dismisses the dialog.
 */
public class RegisterRedPakageShareBottomDialog extends ShareBottomDialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public RegisterRedPakageShareBottomDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_register_red_share;
    }

    @Override
    public void setUiBeforShow() {
        super.setUiBeforShow();
        // Must run after super, which wires the platform rows.
        tvCancel.setOnClickListener(this);
    }

    public void setOnShareClickListener(ShareItemClickListener listener) {
        setOnItemClickListener(listener);
    }

    public void setListener(final ShareClickListener listener) {
        // Replaces any listener set before. The passed listener is called on every tap without a
        // null check, so it must not be null.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                listener.onClick(view);
            }
        });
    }

    public interface ShareItemClickListener extends OnItemClickListener {
    }

    public interface ShareClickListener {
        void onClick(View view);
    }
}

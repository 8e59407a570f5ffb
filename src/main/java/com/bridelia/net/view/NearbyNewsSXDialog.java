/*
 * A gender filter built on FilterBottomDialog with the options 不限, 男 and 女. When a button is
 * picked, its label text goes to the listener set through setSelectListener.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.widget.Button;

/**
 * The nearby news filter by gender: the chosen label goes to the listener.
 */
public class NearbyNewsSXDialog extends FilterBottomDialog<NearbyNewsSXDialog> {
    private NewsSelectListener listener;

    public NearbyNewsSXDialog(Context context) {
        super(context, "不限", "男", "女");
    }

    @Override
    void onPick(Button button) {
        // With no listener set, a pick is dropped without effect.
        if (listener != null) {
            listener.onClick(button.getText().toString());
        }
    }

    public void setSelectListener(NewsSelectListener listener) {
        this.listener = listener;
    }

    public interface NewsSelectListener {
        void onClick(String str);
    }
}

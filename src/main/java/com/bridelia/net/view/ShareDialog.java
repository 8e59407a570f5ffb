package com.bridelia.net.view;

import android.content.Context;

/**
 * The two-choice drop-down of ConfirmPopup, used to pick a release type: the first row reports 0,
 * the second 1.
 */
public class ShareDialog extends ConfirmPopup {

    public ShareDialog(Context context) {
        super(context);
    }

    public void setOnTypeSelectListener(final OnTypeSelectListener listener) {
        setListener(new ConfirmPopupListener() {
            @Override
            public void onChoice(int type) {
                listener.onSelect(type);
            }
        });
    }

    public interface OnTypeSelectListener {
        void onSelect(int checkPosition);
    }
}

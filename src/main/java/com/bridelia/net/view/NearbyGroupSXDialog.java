package com.bridelia.net.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * The nearby group filter: the chosen button goes to the listener, which reads its text.
 */
public class NearbyGroupSXDialog extends FilterBottomDialog<NearbyGroupSXDialog> {
    private GroupSelectListener listener;

    public NearbyGroupSXDialog(Context context) {
        super(context, "全部", "交流群", "电商群", "团购群");
    }

    @Override
    void onPick(Button button) {
        if (listener != null) {
            listener.onClick(button);
        }
    }

    public void setSelectListener(GroupSelectListener listener) {
        this.listener = listener;
    }

    public interface GroupSelectListener {
        void onClick(View view);
    }
}

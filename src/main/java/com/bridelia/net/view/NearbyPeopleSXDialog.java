package com.bridelia.net.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * The nearby people filter: the chosen button goes to the listener, which reads its text.
 */
public class NearbyPeopleSXDialog extends FilterBottomDialog<NearbyPeopleSXDialog> {
    private PeopleSelectListener listener;

    public NearbyPeopleSXDialog(Context context) {
        super(context, "全部", "活跃女", "活跃男", "只看女", "只看男");
    }

    @Override
    void onPick(Button button) {
        if (listener != null) {
            listener.onClick(button);
        }
    }

    public void setSelectListener(PeopleSelectListener listener) {
        this.listener = listener;
    }

    public interface PeopleSelectListener {
        void onClick(View view);
    }
}

/*
 * Drops clicks that come within one second of the last accepted click and passes the rest to
 * onDebouncedClick, tracking the time separately for each listener instance.
 */
package com.bridelia.net.utils;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public static final int CLICK_INTERVAL = 1000; // ms
    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The test is strictly greater, so a click exactly 1000 ms after the last one is dropped;
        // the first click passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    protected abstract void onDebouncedClick(View v);

}

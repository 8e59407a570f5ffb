/*
 * Counts down on the SystemClock.elapsedRealtime clock, calling onTick with the milliseconds left
 * about once per interval and onFinish once the deadline passes. start sets the deadline and posts
 * the first tick to a Handler bound to the constructing thread's looper, and each handled tick
 * schedules the next. start and the handler hold the same instance lock.
 */
package com.bridelia.net.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class IntervalCountdown {

    private static final int MSG_TICK = 1;

    private final long millisInFuture;

    private final long countDownInterval;

    private long stopTimeMillis;

    private boolean cancelled = false;

    public IntervalCountdown(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public final void cancel() {
        tickHandler.removeMessages(MSG_TICK);
        cancelled = true;
    }

    public final synchronized IntervalCountdown start() {
        // A zero or negative duration calls onFinish at once, with no ticks and no deadline.
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        tickHandler.sendMessage(tickHandler.obtainMessage(MSG_TICK));
        cancelled = false;
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();


    private Handler tickHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (IntervalCountdown.this) {
                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG_TICK), millisLeft);
                } else {
                    // With a 1000 ms interval, an onTick taking 250 ms gives a delay of 750; one
                    // taking 2300 ms gives -1300, raised twice by 1000 to 700, so late ticks are
                    // skipped rather than bunched.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();

                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += countDownInterval;

                    // Checking the flag here stops the countdown even when cancel is called from
                    // inside onTick, where a new message would otherwise be posted after it.
                    if (!cancelled) {
                        sendMessageDelayed(obtainMessage(MSG_TICK), delay);
                    }
                }
            }
        }
    };
}

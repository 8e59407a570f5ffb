/*
 * Drives a countdown shown in a TextView. Each tick disables the view, writes the remaining whole
 * seconds, plays a one-second animation and passes the same number to a CountDownListener. When
 * the countdown ends, the view gets the finish text back and is enabled again. setListener must be
 * called before start(), because onTick and onFinish both call the listener directly.
 */
package com.bridelia.net.view;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.bridelia.net.utils.HttpLogger;

/**
 * 倒计时控制器
 */
public class CodeCountDownTimer extends CountDownTimer {
    private TextView textView;
    /**
     * Kept so onTick can treat a tick that reports exactly the full duration as the first one.
     */
    private long totalDuration;
    private String finishText;
    /**
     * In milliseconds. The two-argument constructor pairs it with a 1000 ms interval, giving a
     * display that starts at 30.
     */
    public static final int DEFAULT_DURATION = 31000;
    private CountDownListener listener;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()} is
     *                          called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     * @param textView          倒计时控件
     * @param title  倒计时结束后的文字.
     */

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String title) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.totalDuration = millisInFuture;
        finishText = title;
    }

    //默认的
    public CodeCountDownTimer(TextView textView, String title) {
        super(DEFAULT_DURATION, 1000);
        this.textView = textView;
        this.totalDuration = DEFAULT_DURATION;
        finishText = title;
    }

    @Override
    public void onFinish() {
        // Replaces the digits, or the blank left after "1", with the caller's finish text.
        textView.setText(finishText);
        textView.setEnabled(true);
        this.cancel();
        listener.onTimerFinished();
    }

    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTick(long l) {
        HttpLogger.logWarn(l + "");
        // Keeps the view unclickable for the whole countdown; only onFinish enables it again.
        textView.setEnabled(false);

        //第一次回调
        if (l == totalDuration) {
            // The first tick shows one second less than the duration: 31000 gives 31000 / 1000 - 1
            // = 30, so the display starts at 30 rather than 31.
            textView.setText(l / 1000 - 1 + "");
            listener.onTimerTick((int) l / 1000 - 1);
        } else {
            // Later ticks truncate, so 29400 ms shows 29.
            textView.setText(l / 1000 + "");
            // The cast binds to l before the division, so the millisecond count is narrowed to int
            // first; the seconds value matches the displayed text for durations below
            // Integer.MAX_VALUE ms.
            listener.onTimerTick((int) l / 1000);
        }
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.f);
        alphaAnimation.setDuration(1000);
        textView.startAnimation(alphaAnimation);
        // Shrinks from twice to half size about the view's centre over one second, the same length
        // as a tick.
        ScaleAnimation scaleAnimation = new ScaleAnimation(2f, 0.5f, 2f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        textView.startAnimation(scaleAnimation);
        // Once "1" is on screen, a post one second later blanks the view, so it stays empty until
        // onFinish writes the finish text; new Handler() uses the looper of the thread running
        // onTick.
        if (textView.getText().toString().equals("1")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.setText("");
                }
            }, 1000);
        }
    }

    /**
     * onTimerTick receives the same seconds value that is written to the view.
     */
    public interface CountDownListener {
        void onTimerTick(int seconds);
        void onTimerFinished();
    }
}

/*
 * Turns a Button into a code-sending countdown: while running it shows the whole seconds left
 * followed by "s" and blocks clicks, and on finish it restores the label, background and
 * clickability.
 */
package com.bridelia.net.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

import com.bridelia.net.R;

/**
 * 倒计时按钮（发送验证码）
 */
public class SmsCodeCountdown extends CountDownTimer {
    private Button button;

    public SmsCodeCountdown(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 59999 ms shows "59s".
        button.setText((millisUntilFinished / 1000) + "s");
        button.setBackgroundResource(R.drawable.shape_button_yzm_false);
        button.setEnabled(true);
        SpannableString spannableString = new SpannableString(button.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        // Colours the first two characters white: the digits of a two-digit count, or the digit
        // and "s" of a one-digit one.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(spannableString);
    }

    @Override
    public void onFinish() {
        button.setText("获取");
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.shape_button_yzm);
        button.setEnabled(true);
    }
}

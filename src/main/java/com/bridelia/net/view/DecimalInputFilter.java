/*
 * Limits text input to a non-negative decimal with at most decimalDigits fraction digits and a
 * value no larger than maxValue. filter rebuilds the text the edit would produce and checks it in
 * order: allowed characters, numeric form and upper bound, fraction length, and leading zero.
 * Returning "" drops the input, returning dest.subSequence(dstart, dend) keeps the replaced
 * characters so nothing changes, and returning null accepts the input as typed.
 */
package com.bridelia.net.view;

import android.text.InputFilter;
import android.text.Spanned;

import com.bridelia.net.utils.HttpLogger;
import com.bridelia.net.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    /**
     * Matches runs of digits only, including the empty run.
     */
    Pattern pattern;
    /**
     * Per instance, so each filter keeps its own digit limit.
     */
    private int decimalDigits = 2;
    /**
     * The single-argument constructor keeps this default, the largest int value.
     */
    private double maxValue = 2147483647;

    public DecimalInputFilter(double maxValue, int decimalDigits) {
        this.maxValue = maxValue;
        this.decimalDigits = decimalDigits;
        pattern = Pattern.compile("[0-9]*");
    }

    public DecimalInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
        pattern = Pattern.compile("[0-9]*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = dest.toString();  //得到目标字符串
        System.out.println(sourceText);
        // Empty source means characters are being deleted; a deletion is always accepted.
        if ("".equals(source.toString())) {
            return null;
        }
        Matcher matcher = pattern.matcher(source);   //通过正则来判断录入的字符串是否符合

        // If the text outside the replaced range already has a dot, only digits may come in, so a
        // second dot cannot be typed; otherwise the input may be digits with at most one dot.
        if ((sourceText.substring(0, dstart) + sourceText.substring(dend)).contains(".")) {
            if (!matcher.matches()) {
                return "";
            }
        } else {
            if (!matcher.matches() && !source.toString().matches("[0-9]*\\.?[0-9]*")) {
                return "";
            }
        }
        String text = "";
        if (!source.toString().equals("")) {

            // The would-be text is the current text with dstart..dend replaced by the source.
            text = new StringBuilder(sourceText).replace(dstart, dend, source.toString()).toString();

            HttpLogger.logWarn(text);

            if (!StringUtils.isNumber(text)) {
                return "";
            }

            double destint = Double.valueOf(text);

            // For a plain insertion dstart equals dend, so this returns an empty slice and drops
            // the keystroke. Example: with max 100 and text "10", typing "1" gives 101, which is
            // refused.
            if (destint > maxValue) {
                return dest.subSequence(dstart, dend);
            }

            // At exactly the maximum, for example "100" with max 100, typing a dot is refused.
            if (destint == maxValue && source.toString().equals(".")) {
                return dest.subSequence(dstart, dend);
            }
        }
        //验证小数位数
        if (text.contains(".")) {
            // Counts from the dot to the end of the edit. With dest "3.12" and a digit typed at
            // position 4, the distance is 4 - 1 = 3, which is more than 2 digits, so the digit is
            // refused.
            int diffLen = dend - text.indexOf(".");
            String[] split = text.split("\\.");

            if (split.length > 1) {
                // Typing "3" after "3.12" gives "3.123"; its fraction part "123" has 3 digits,
                // more than 2, so the edit is refused.
                if (split[1] != null && split[1].length() > decimalDigits) {
                    return dest.subSequence(dstart, dend);
                }
            }

            if (diffLen > decimalDigits) {
                return dest.subSequence(dstart, dend);
            }
        }
        //如果已有内容为0，不允许再输入0
        if (sourceText.equals("0")) {

            if (!text.contains(".") && !source.equals(".")) {
                int integer = Integer.valueOf(source.toString());
                if (integer == 0) {
                    return dest.subSequence(dstart, dend);
                }
            }
        }
        // null keeps the source exactly as typed.
        return null;
    }
}

/*
 * Keeps a text field's content a non-negative decimal: digits and one point only, a limited count
 * of digits after the point, no leading point, only a point after a lone "0", and nothing above
 * 2147483647. It refuses a new character by returning "" or the replaced slice of dest, and
 * accepts it by returning source.
 */
package com.bridelia.net.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    private final static int MAX_VALUE = 2147483647;//int最大值

    Pattern NUMBER_PATTERN = java.util.regex.Pattern.compile("([0-9]|\\.)*");//只允许0——9以及小数点

    private static final String DOT = ".";
    private static final String ZERO = "0";
    /**
     * Static, so setDecimalDigits changes the limit for every instance at once.
     */
    private static int decimalDigits = 2;// 默认小数点后两位

    /**
     * source:即将输入的字符串<br>
     * dest:原始字符串<br>
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
            int dstart, int dend) {

        String sourceText = source.toString();//即将输入的字符串
        String destText = dest.toString();//原始字符串
        String result = null;

        if(TextUtils.isEmpty(sourceText)){ //如果输入的为空
            return "";
        }

        //过滤非法字符
        Matcher matcher = NUMBER_PATTERN.matcher(source);

        if(destText.contains(DOT)){ //原始字符串中已包含小数点
            if (!matcher.matches()) { //如果输入的是不合法字符
                return "";
            }else if(DOT.equals(sourceText)){ //如果原始字符串中已存在，小数点则不能再输入
                return "";
            }else{//处理小数点后的位数
                // With dest "1.23" the point is at index 1; typing at the end gives dend 4, and 4
                // - 1 = 3 exceeds 2, so the edit is refused.
                if(dend - destText.indexOf(DOT) > decimalDigits){ //限制小数点后的位数
                    return dest.subSequence(dstart, dend);
                }
            }
        }else{
            if (!matcher.matches()) { //如果输入的是不合法字符
                return "";
            }else if(DOT.equals(source) && TextUtils.isEmpty(destText)){ //如果原始字符串为空，第一个字符不能是小数点
                return "";
            }else if(ZERO.equals(destText) && !DOT.equals(sourceText)){ //如果原始字符串为0，后面只能输入小数点
                return "";
            }
        }

        //判断数值是否大于最大值2147483647
        result = destText + sourceText;
        // The check parses dest followed by source, so "2147483647" followed by "1" comes out
        // above the limit and is refused.
        try {
            if(Double.parseDouble(result) > MAX_VALUE){
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }

        result = sourceText;
        return result;

    }
    public static void setDecimalDigits(int decimalDigits) {
        DecimalInputFilter.decimalDigits = decimalDigits;
    }
}

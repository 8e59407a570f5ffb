/*
 * A NumberPicker whose EditText children are recoloured and resized as they are attached. Each of
 * the three addView overloads calls the parent first and then applyEditTextStyle, so the style
 * applies whichever overload adds the child.
 */
package com.bridelia.net.weidget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.bridelia.net.R;

public class CustomNumberPicker extends NumberPicker {
    public CustomNumberPicker(Context context) {
        super(context);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        applyEditTextStyle(child);

    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyEditTextStyle(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        applyEditTextStyle(child);
    }

    /**
     * Children that are not an EditText pass through unchanged. The size 16 is in
     * scale-independent pixels, the default unit of TextView.setTextSize(float). The colour is
     * read from resources on each call.
     */
    public void applyEditTextStyle(View child) {
        if (child instanceof EditText) {
            EditText editText = (EditText) child;
            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_096FFF));
            editText.setTextSize(16);
        }
    }
}

/*
 * A CheckBox that ignores touches on itself. onTouchEvent returns false, so a tap neither toggles
 * the box nor counts as handled, and the event passes on to the parent. The check state changes
 * only through code calls such as setChecked.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;

/**
 * 自定义的CheckBox，去掉点击CheckBox的点击事件，只能通过点击父控件来触发CheckBox的点击事件
 */

public class MyCheckBox extends CheckBox {
    public MyCheckBox(Context context) {
        super(context);
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

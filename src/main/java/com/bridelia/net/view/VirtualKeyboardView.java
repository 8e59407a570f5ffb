package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;

public class VirtualKeyboardView extends android.widget.RelativeLayout {

    public VirtualKeyboardView(Context context) {
        this(context, null);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

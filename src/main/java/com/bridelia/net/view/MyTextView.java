package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bridelia.net.weidget.MarqueeText;

/** The scrolling music name in the lists; a MarqueeText under the name they bind. */
public class MyTextView extends MarqueeText {

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;

/** The add-friends pager; a NoScrollViewPager under the name its layout binds. */
public class CustomViewPager extends NoScrollViewPager {

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A plain ViewPager that forwards both constructors, so it can be created in code or inflated from
 * a layout.
 */
package com.bridelia.net.activity.meiyu.fragments.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The chat screens' panel pager (emoji / gift pages).
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

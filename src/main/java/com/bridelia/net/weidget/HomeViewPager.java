package com.bridelia.net.weidget;

import android.content.Context;
import android.util.AttributeSet;

import com.bridelia.net.view.NoScrollViewPager;

/** The group-order pager; a NoScrollViewPager under the name GroupOrderBuyActivity uses. */
public class HomeViewPager extends NoScrollViewPager {

    public HomeViewPager(Context context) {
        this(context, null);
    }

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A plain RecyclerView subclass with the two usual view constructors; the one-argument form passes
 * null attributes.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;

public class MyVRecyclerView extends android.support.v7.widget.RecyclerView {

    public MyVRecyclerView(Context context) {
        this(context, null);
    }

    public MyVRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

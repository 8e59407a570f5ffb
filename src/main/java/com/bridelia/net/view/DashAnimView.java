/*
 * An empty FrameLayout with the two standard constructors; it adds no drawing or behaviour of its
 * own.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;

public class DashAnimView extends android.widget.FrameLayout {

    public DashAnimView(Context context) {
        this(context, null);
    }

    public DashAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

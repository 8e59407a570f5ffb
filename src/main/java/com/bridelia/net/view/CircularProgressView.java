package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;

/** The music download ring in the lists; a CircleProgressView under the name they bind. */
public class CircularProgressView extends CircleProgressView {

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

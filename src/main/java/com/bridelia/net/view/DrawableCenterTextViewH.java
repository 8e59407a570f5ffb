package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;

/** The same centred drawable-and-text view, under the name the home screens bind. */
public class DrawableCenterTextViewH extends DrawableCenterTextView {

    public DrawableCenterTextViewH(Context context) {
        this(context, null);
    }

    public DrawableCenterTextViewH(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A View subclass that adds nothing to View beyond the two standard constructors.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;

public class SteppingProgressBar extends android.view.View {

    public SteppingProgressBar(Context context) {
        this(context, null);
    }

    public SteppingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bridelia.net.activity.meiyu.fragments.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The call screens' round avatar: the app's round image view under the call package's name.
 */
public class CircleImageView extends com.bridelia.net.view.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

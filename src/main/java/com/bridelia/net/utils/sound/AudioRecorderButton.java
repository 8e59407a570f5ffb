/*
 * A Button with no behaviour of its own beyond the two standard constructors.
 */
package com.bridelia.net.utils.sound;

import android.content.Context;
import android.util.AttributeSet;

public class AudioRecorderButton extends android.widget.Button {

    /**
     * Delegates with null attributes, so code and layout inflation share one path.
     */
    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

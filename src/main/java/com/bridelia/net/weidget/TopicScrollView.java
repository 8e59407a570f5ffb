/*
 * A plain ScrollView with no added behaviour; both constructors end in ScrollView's (Context,
 * AttributeSet) constructor.
 */
package com.bridelia.net.weidget;

import android.content.Context;
import android.util.AttributeSet;

public class TopicScrollView extends android.widget.ScrollView {

    public TopicScrollView(Context context) {
        this(context, null);
    }

    public TopicScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

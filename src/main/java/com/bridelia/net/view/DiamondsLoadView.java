/*
 * A plain View with the two standard constructors; it draws nothing and adds no behaviour of its
 * own.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;

public class DiamondsLoadView extends android.view.View {

    public DiamondsLoadView(Context context) {
        this(context, null);
    }

    public DiamondsLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for FlycoDialog's BottomBaseDialog (com.flyco.dialog.widget.base.BottomBaseDialog) under its full name;
// the logic is in b_2 and a_2.
package com.flyco.dialog.d.a;

import android.content.Context;
import android.view.View;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends b_2<T> {

    public BottomBaseDialog(Context context) {
        super(context);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context, animateView);
    }
}

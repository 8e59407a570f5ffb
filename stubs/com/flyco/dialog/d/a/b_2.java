// Stand-in for FlycoDialog's BottomBaseDialog (com.flyco.dialog.widget.base.BottomBaseDialog), under its shortened
// name: a BaseDialog across the bottom of the screen that slides up when shown.
package com.flyco.dialog.d.a;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

public abstract class b_2<T extends b_2<T>> extends a_2<T> {

    public b_2(Context context) {
        this(context, null);
    }

    public b_2(Context context, View animateView) {
        super(context);
        mGravity = Gravity.BOTTOM;
        a(new com.flyco.a.a_2() {
            @Override
            public void setAnimation(View view) {
                duration = 300;
                animatorSet.play(ObjectAnimator.ofFloat(view, "translationY",
                        300 * view.getContext().getResources().getDisplayMetrics().density, 0));
            }
        });
    }
}

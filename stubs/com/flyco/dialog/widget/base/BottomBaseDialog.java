// Stand-in for FlycoDialog's BottomBaseDialog (com.flyco.dialog.widget.base.BottomBaseDialog): a BaseDialog
// across the bottom of the screen that slides up when shown.
package com.flyco.dialog.widget.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        mGravity = Gravity.BOTTOM;
        // Only a show animation is set here, so the dialog vanishes at once on dismiss, while the
        // library's bottom dialog also slides back down by default.
        showAnim(new BaseAnimatorSet() {
            @Override
            public void setAnimation(View view) {
                duration = 300;
                animatorSet.play(ObjectAnimator.ofFloat(view, "translationY",
                        300 * view.getContext().getResources().getDisplayMetrics().density, 0));
            }
        });
    }
}

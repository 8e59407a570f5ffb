// Stand-in for FlycoDialog's SlideBottomExit animation (com.flyco.animation.SlideExit.SlideBottomExit), under its
// shortened name: the view slides down and fades out.
package com.flyco.a.i;

import android.animation.ObjectAnimator;
import android.view.View;

public class a_2 extends com.flyco.a.a_2 {

    @Override
    public void setAnimation(View view) {
        float to = 250 * view.getContext().getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, to),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}

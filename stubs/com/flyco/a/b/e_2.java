// Stand-in for FlycoDialog's BounceTopEnter animation (com.flyco.animation.BounceEnter.BounceTopEnter), under its
// shortened name: the view drops in from above and bounces.
package com.flyco.a.b;

import android.animation.ObjectAnimator;
import android.view.View;

public class e_2 extends com.flyco.a.a_2 {

    public e_2() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        float from = -250 * view.getContext().getResources().getDisplayMetrics().density;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "alpha", 0, 1, 1, 1),
                ObjectAnimator.ofFloat(view, "translationY", from, 30, -10, 0));
    }
}

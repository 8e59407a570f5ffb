// Stand-in for NineOldAndroids' AnimatorSet (com.nineoldandroids.animation.AnimatorSet), under its shortened name.
package com.l.a;

import android.animation.Animator;
import android.animation.AnimatorSet;

public class d_2 extends a_2 {
    private final AnimatorSet set = new AnimatorSet();

    @Override
    protected Animator real() {
        return set;
    }

    private static Animator[] reals(a_2... animators) {
        Animator[] result = new Animator[animators.length];
        for (int i = 0; i < animators.length; i++) {
            result[i] = animators[i].real();
        }
        return result;
    }

    /** playTogether */
    public void a(a_2... animators) {
        set.playTogether(reals(animators));
    }

    /** playSequentially */
    public void b(a_2... animators) {
        set.playSequentially(reals(animators));
    }

    /** setDuration */
    public d_2 c(long duration) {
        set.setDuration(duration);
        return this;
    }
}

// Stand-in for NineOldAndroids' Animator (com.nineoldandroids.animation.Animator), under its shortened name; hands
// on to android.animation.
package com.l.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public abstract class a_2 {
    protected abstract Animator real();

    /** setTarget */
    public void a(Object target) {
        real().setTarget(target);
    }

    /** addListener */
    public void a(final c_2 listener) {
        real().addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.a(a_2.this);
            }
        });
    }

    /** start */
    public void a() {
        real().start();
    }
}

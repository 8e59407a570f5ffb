// Stand-in for NineOldAndroids' ObjectAnimator (com.nineoldandroids.animation.ObjectAnimator), under its shortened
// name.
package com.l.a;

import android.animation.ObjectAnimator;

public class l extends q_2 {

    private l(ObjectAnimator animator) {
        super(animator);
    }

    /** ofFloat */
    public static l a(Object target, String propertyName, float... values) {
        return new l(ObjectAnimator.ofFloat(target, propertyName, values));
    }
}

// Stand-in for NineOldAndroids' AnimatorListenerAdapter (com.nineoldandroids.animation.AnimatorListenerAdapter),
// under its shortened name.
package com.l.a;

public class c_2 {
    /** onAnimationEnd */
    public void a(a_2 animation) {
    }
}

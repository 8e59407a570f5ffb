// Stand-in for NineOldAndroids' ValueAnimator (com.nineoldandroids.animation.ValueAnimator), under its shortened
// name.
package com.l.a;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;

public class q_2 extends a_2 {
    final ValueAnimator animator;

    q_2(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected Animator real() {
        return animator;
    }

    /** AnimatorUpdateListener */
    public interface b_2 {
        void a(q_2 animation);
    }

    /** ofObject */
    @SuppressWarnings("unchecked")
    public static q_2 a(final p evaluator, Object... values) {
        TypeEvaluator<Object> real = (fraction, start, end) -> evaluator.a(fraction, start, end);
        return new q_2(ValueAnimator.ofObject(real, values));
    }

    /** setDuration */
    public q_2 d(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** addUpdateListener */
    public void a(final b_2 listener) {
        animator.addUpdateListener(a -> listener.a(this));
    }

    /** getAnimatedValue */
    public Object u() {
        return animator.getAnimatedValue();
    }

    /** getAnimatedFraction */
    public float A() {
        return animator.getAnimatedFraction();
    }
}

// Stand-in for NineOldAndroids' TypeEvaluator (com.nineoldandroids.animation.TypeEvaluator), under its shortened name.
package com.l.a;

public interface p<T> {
    /** evaluate */
    T a(float fraction, T startValue, T endValue);
}

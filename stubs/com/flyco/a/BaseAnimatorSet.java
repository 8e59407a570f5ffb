// Stand-in for FlycoDialog's BaseAnimatorSet (com.flyco.animation.BaseAnimatorSet) under its full name; the logic
// is in a_2.
package com.flyco.a;

public abstract class BaseAnimatorSet extends a_2 {
}

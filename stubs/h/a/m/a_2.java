// Stand-in for RxJava 2's Schedulers (io.reactivex.schedulers.Schedulers), under its shortened name.
package h.a.m;

import io.reactivex.Scheduler;

public final class a_2 {
    /** Schedulers.io() */
    public static Scheduler b() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}

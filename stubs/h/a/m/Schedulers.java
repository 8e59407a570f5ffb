// Stand-in for RxJava 2's Schedulers (io.reactivex.schedulers.Schedulers), under a shortened package.
package h.a.m;

import io.reactivex.Scheduler;

public final class Schedulers {
    /** Schedulers.io() */
    public static Scheduler b() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}

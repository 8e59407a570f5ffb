// Stand-in for RxAndroid's AndroidSchedulers (io.reactivex.android.schedulers.AndroidSchedulers), under its shortened name.
package h.a.a.b;

import io.reactivex.Scheduler;

public final class a_2 {
    /** AndroidSchedulers.mainThread() */
    public static Scheduler a() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }
}

// Stand-in for RxJava 2's Observable (io.reactivex.Observable), under its shortened name; hands on to io.reactivex.
package h.a;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

public class y<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public y(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /** subscribeOn */
    public y<T> c(Scheduler scheduler) {
        return new y<T>(subscribeOn(scheduler));
    }

    /** observeOn */
    public y<T> a(Scheduler scheduler) {
        return new y<T>(observeOn(scheduler));
    }

    /** compose */
    public <R> y<R> a(io.reactivex.ObservableTransformer<? super T, ? extends R> transformer) {
        return new y<R>(compose(transformer));
    }

    /** subscribe */
    public void d(Observer<? super T> observer) {
        subscribe(observer);
    }
}

package com.bridelia.net.observer;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server call. A reply goes onNext -> a_ -> handleNext -> handleResult and an error onError -> a, so
 * a screen overrides whichever of the names it uses; an error that no screen handles is logged.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    private static final String TAG = "ResultObserver";

    protected Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        a_(t);
    }

    public void a_(T t) {
        handleNext(t);
    }

    public void handleNext(T t) {
        handleResult(t);
    }

    public void handleResult(T t) {
    }

    @Override
    public void onError(Throwable e) {
        a(e);
    }

    public void a(Throwable e) {
        Log.e(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}

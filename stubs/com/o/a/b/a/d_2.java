// Stand-in for RxLifecycle's RxFragment (com.trello.rxlifecycle2.components.support.RxFragment), under its shortened
// name: a support Fragment that publishes its lifecycle events and ends a stream when a given event comes.
package com.o.a.b.a;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.o.a.a.c_2;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public class d_2 extends Fragment {

    private final BehaviorSubject<c_2> lifecycle = BehaviorSubject.create();

    /** bindUntilEvent: the stream ends when the fragment reaches the given event. */
    public final <T> ObservableTransformer<T, T> a(final c_2 event) {
        return upstream -> upstream.takeUntil(lifecycle.filter(e -> e == event));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycle.onNext(c_2.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.onNext(c_2.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycle.onNext(c_2.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycle.onNext(c_2.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.onNext(c_2.RESUME);
    }

    @Override
    public void onPause() {
        lifecycle.onNext(c_2.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycle.onNext(c_2.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(c_2.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(c_2.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycle.onNext(c_2.DETACH);
        super.onDetach();
    }
}

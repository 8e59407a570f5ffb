package com.bridelia.net.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bridelia.backend.Backend;
import com.bridelia.net.BackendRule;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the fragment tests share beyond BackendRule: a host activity, and leaving it while the
 * fragment's first request is on its way.
 */
final class FragmentTests {
    private FragmentTests() {
    }

    static FragmentActivity host(Fragment fragment) {
        return host(Robolectric.buildActivity(FragmentActivity.class).setup().get(), fragment);
    }

    static FragmentActivity host(FragmentActivity activity, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BackendRule.tick();
        return activity;
    }

    /**
     * Hosts the fragment, leaves the screen once its first request is sent, lets the reply come,
     * and returns the errors RxJava could hand to no one meanwhile.
     */
    static List<Throwable> leaveWhileLoading(Fragment fragment) throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
            int sent = Backend.requests().size();
            host(controller.get(), fragment);
            BackendRule.await(() -> Backend.requests().size() > sent, 5000, 20, () -> { });
            Thread.sleep(300);
            controller.pause().stop().destroy();
            BackendRule.awaitTicking(() -> false, 500);
            return errors;
        } finally {
            RxJavaPlugins.reset();
        }
    }
}

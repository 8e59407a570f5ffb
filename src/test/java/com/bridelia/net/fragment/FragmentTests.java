package com.bridelia.net.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bridelia.net.BackendRule;

import org.robolectric.Robolectric;

/** What the fragment tests share beyond BackendRule: a host activity. */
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
}

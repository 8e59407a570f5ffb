// Stand-in for TakePhoto's TContextWrap (org.devio.takephoto.model.TContextWrap), under its shortened name: the
// activity, or the fragment and its activity, that the picker starts intents from.
package com.i.a.c;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

public class e_2 {
    private final Activity activity;
    private final Fragment fragment;

    private e_2(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** of(Activity) */
    public static e_2 a(Activity activity) {
        return new e_2(activity, null);
    }

    /** of(Fragment) */
    public static e_2 a(Fragment fragment) {
        return new e_2(fragment.getActivity(), fragment);
    }

    public Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            android.support.v4.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}

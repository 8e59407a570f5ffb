// Stand-in for a lifecycle-aware base Activity library (com.support.lifecycle); the support library's
// AppCompatActivity is already a LifecycleOwner, so this hands on to it.
package com.support.lifecycle.components.base;

import android.support.v7.app.AppCompatActivity;

public abstract class LifecycleActivity extends AppCompatActivity {
}

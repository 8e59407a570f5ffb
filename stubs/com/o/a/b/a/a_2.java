// Stand-in for RxLifecycle's RxAppCompatActivity (com.trello.rxlifecycle2.components.support.RxAppCompatActivity),
// under its shortened name: the callers use it as their AppCompatActivity base only.
package com.o.a.b.a;

import android.support.v7.app.AppCompatActivity;

public class a_2 extends AppCompatActivity {
}

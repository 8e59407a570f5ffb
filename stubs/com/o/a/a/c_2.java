// Stand-in for RxLifecycle's FragmentEvent (com.trello.rxlifecycle2.android.FragmentEvent), under its shortened name.
package com.o.a.a;

public enum c_2 {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH
}

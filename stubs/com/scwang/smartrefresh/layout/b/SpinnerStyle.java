// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): its SpinnerStyle constants under this name; they are the one style type, b.c_2.
package com.scwang.smartrefresh.layout.b;

public final class SpinnerStyle {
    public static final c_2 Translate = c_2.Translate;
    public static final c_2 Scale = c_2.Scale;

    private SpinnerStyle() {
    }
}

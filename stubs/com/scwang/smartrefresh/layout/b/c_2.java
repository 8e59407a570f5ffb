// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): its SpinnerStyle, under the name the files use.
package com.scwang.smartrefresh.layout.b;

public enum c_2 {
    Translate, Scale, FixedBehind, FixedFront, MatchLayout
}

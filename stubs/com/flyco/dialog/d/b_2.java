// Stand-in for FlycoDialog's MaterialDialog (com.flyco.dialog.widget.MaterialDialog), under its shortened name; the
// alert logic is in c_2.
package com.flyco.dialog.d;

import android.content.Context;

public class b_2 extends c_2 {

    public b_2(Context context) {
        super(context);
    }
}

// Stand-in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener.OnTimeSelectListener),
// under its shortened name.
package com.c.b.d;

import android.view.View;

import java.util.Date;

public interface g_2 {
    /** onTimeSelect */
    void a(Date date, View v);
}

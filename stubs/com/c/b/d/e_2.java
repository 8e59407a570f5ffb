// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener.OnOptionsSelectListener),
// under its shortened name.
package com.c.b.d;

import android.view.View;

public interface e_2 {
    /** onOptionsSelect */
    void a(int options1, int options2, int options3, View v);
}

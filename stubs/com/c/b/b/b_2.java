// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder.TimePickerBuilder), under its
// shortened name.
package com.c.b.b;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.c.b.d.g_2;
import com.c.b.f.c_2;

import java.util.Calendar;

public class b_2 {
    public final Context context;
    public final g_2 listener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = new String[6];
    public boolean cyclic;
    public int dividerColor = Color.LTGRAY;
    public int textSize = 18;
    public Calendar date;
    public Calendar start;
    public Calendar end;

    public b_2(Context context, g_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setType: year, month, day, hour, minute, second */
    public b_2 a(boolean[] type) {
        this.type = type;
        return this;
    }

    /** setLabel */
    public b_2 a(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** isCyclic */
    public b_2 e(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** setDividerColor */
    public b_2 j(int color) {
        this.dividerColor = color;
        return this;
    }

    /** setContentTextSize */
    public b_2 i(int size) {
        this.textSize = size;
        return this;
    }

    /** setDate */
    public b_2 a(Calendar date) {
        this.date = date;
        return this;
    }

    /** setRangDate */
    public b_2 a(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /** setDecorView: the picker shows as a bottom dialog whatever the decor view */
    public b_2 a(ViewGroup decorView) {
        return this;
    }

    /** build */
    public c_2 a() {
        return new c_2(this);
    }
}

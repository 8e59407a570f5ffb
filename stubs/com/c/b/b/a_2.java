// Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview.builder.OptionsPickerBuilder), under
// its shortened name.
package com.c.b.b;

import android.content.Context;
import android.graphics.Color;

import com.c.b.d.e_2;
import com.c.b.f.b_2;

public class a_2 {
    public final Context context;
    public final e_2 listener;
    public String title = "";
    public boolean outSideCancelable = true;
    public boolean cyclic = true;
    public int dividerColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK;
    public int textSize = 18;

    public a_2(Context context, e_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setTitleText */
    public a_2 c(String title) {
        this.title = title;
        return this;
    }

    /** setOutSideCancelable */
    public a_2 a(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    /** setCyclic */
    public a_2 b(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** setDividerColor */
    public a_2 j(int color) {
        this.dividerColor = color;
        return this;
    }

    /** setTextColorCenter */
    public a_2 k(int color) {
        this.textColorCenter = color;
        return this;
    }

    /** setContentTextSize */
    public a_2 i(int size) {
        this.textSize = size;
        return this;
    }

    /** build */
    public b_2 a() {
        return new b_2(this);
    }
}

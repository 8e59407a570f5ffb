// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder.TimePickerBuilder) under its
// full name; the logic is in com.c.b.b.b_2.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder extends com.c.b.b.b_2 {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public TimePickerBuilder setType(boolean[] type) {
        a(type);
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        a(year, month, day, hours, mins, seconds);
        return this;
    }

    @Override
    public TimePickerBuilder e(boolean cyclic) {
        super.e(cyclic);
        return this;
    }

    @Override
    public TimePickerBuilder j(int color) {
        super.j(color);
        return this;
    }

    @Override
    public TimePickerBuilder i(int size) {
        super.i(size);
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        a(date);
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        a(start, end);
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        a(decorView);
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}

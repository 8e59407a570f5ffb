// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view.TimePickerView) under its full name;
// the logic is in com.c.b.f.c_2.
package com.bigkoo.pickerview.view;

public class TimePickerView extends com.c.b.f.c_2 {

    public TimePickerView(com.c.b.b.b_2 builder) {
        super(builder);
    }
}

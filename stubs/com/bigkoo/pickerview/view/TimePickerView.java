// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view.TimePickerView): one wheel
// for each shown field (year, month, day, hour, minute, second) within the range; confirm hands
// the date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date;
    private final Calendar start;
    private final Calendar end;
    private final OnTimeSelectListener listener;

    public TimePickerView(TimePickerBuilder b) {
        super(b.context, b.dividerColor);
        this.textSize = b.textSize;
        this.cyclic = b.cyclic;
        this.listener = b.listener;
        this.date = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        this.start = b.start;
        this.end = b.end;
        for (int i = 0; i < 6; i++) {
            if (b.type[i]) {
                final NumberPicker wheel = addWheel();
                final int field = FIELDS[i];
                // A missing label becomes no suffix here, while the library falls back to its own
                // default unit labels.
                final String label = b.labels[i] == null ? "" : b.labels[i];
                wheel.setFormatter(value -> (field == Calendar.MONTH ? value + 1 : value) + label);
                wheel.setOnValueChangedListener((p, oldValue, newValue) -> {
                    date.set(field, newValue);
                    clamp();
                    refresh();
                });
                pickers[i] = wheel;
            }
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (start != null && date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Sets each wheel's bounds from the range and the fields above it, and its value from the date. */
    private void refresh() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = pickers[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = date.getActualMinimum(field);
            int max = date.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                // With no start or end, the years here run 100 either side of the date's year and
                // shift as it changes; the library's default range is 1900 to 2100.
                min = start != null ? start.get(Calendar.YEAR) : date.get(Calendar.YEAR) - 100;
                max = end != null ? end.get(Calendar.YEAR) : date.get(Calendar.YEAR) + 100;
            } else {
                if (start != null && sameAbove(start, i)) {
                    min = start.get(field);
                }
                if (end != null && sameAbove(end, i)) {
                    max = end.get(field);
                }
            }
            wheel.setMinValue(0);
            wheel.setMaxValue(max);
            wheel.setMinValue(min);
            wheel.setValue(date.get(field));
            wheel.setWrapSelectorWheel(cyclic);
        }
    }

    private boolean sameAbove(Calendar bound, int index) {
        for (int j = 0; j < index; j++) {
            if (bound.get(FIELDS[j]) != date.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onConfirm(View v) {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), v);
        }
    }
}

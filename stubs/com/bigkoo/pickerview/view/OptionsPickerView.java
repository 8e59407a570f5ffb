// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view.OptionsPickerView): up to three
// linked wheels (e.g. province, city, area); confirm hands the three indexes to the
// OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<?> options1;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;

    public OptionsPickerView(OptionsPickerBuilder b) {
        super(b.context, b.dividerColor);
        this.textSize = b.textSize;
        this.textColorCenter = b.textColorCenter;
        this.cyclic = b.cyclic;
        this.listener = b.listener;
        titleView.setText(b.title);
        dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        for (int i = 0; i < 3; i++) {
            pickers[i] = addWheel();
            pickers[i].setOnValueChangedListener((p, o, n) -> refresh());
        }
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh();
    }

    private void refresh() {
        int i1 = fill(pickers[0], options1);
        List<?> level2 = options2 != null && i1 < options2.size() ? options2.get(i1) : null;
        int i2 = fill(pickers[1], level2);
        List<? extends List<?>> area = options3 != null && i1 < options3.size() ? options3.get(i1) : null;
        fill(pickers[2], area != null && i2 < area.size() ? area.get(i2) : null);
    }

    /** Shows the items on the wheel, keeping its index in range; returns the index. */
    private int fill(NumberPicker wheel, List<?> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return 0;
        }
        wheel.setVisibility(View.VISIBLE);
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(items.get(i));
        }
        int index = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(cyclic);
        return index;
    }

    /** The item's getPickerViewText() where it has one, else its toString(). */
    private static String textOf(Object item) {
        try {
            // Here any item class with a public getPickerViewText() method is asked for its text;
            // the library asks only items that implement its IPickerViewData interface and uses
            // toString() for the rest.
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (Exception e) {
            return String.valueOf(item);
        }
    }

    @Override
    protected void onConfirm(View v) {
        if (listener != null) {
            listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), v);
        }
    }
}

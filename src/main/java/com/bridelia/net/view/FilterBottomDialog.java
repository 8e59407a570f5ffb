package com.bridelia.net.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A bottom sheet with one button a filter label. A tap hands the button to onPick; the label is
 * the button's text, which the nearby lists match by value.
 */
abstract class FilterBottomDialog<T extends FilterBottomDialog<T>> extends com.flyco.dialog.widget.base.BottomBaseDialog<T> {
    private final String[] labels;

    FilterBottomDialog(Context context, String... labels) {
        super(context);
        this.labels = labels;
    }

    abstract void onPick(Button button);

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        for (String label : labels) {
            final Button button = new Button(getContext());
            button.setText(label);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPick(button);
                }
            });
            root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return root;
    }

    @Override
    public void setUiBeforShow() {
    }
}

// Stand-in for SmartRefreshLayout's MaterialHeader (com.scwang.smartrefresh.header.MaterialHeader): the refresh header view;
// its colours go to the SmartRefreshLayout that holds it, which draws the spinner.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MaterialHeader extends View {

    private int[] colors;

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        this.colors = colors;
        if (getParent() instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) getParent()).setPrimaryColors(colors);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (colors != null && getParent() instanceof SmartRefreshLayout) {
            ((SmartRefreshLayout) getParent()).setPrimaryColors(colors);
        }
    }
}

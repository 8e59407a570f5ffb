// Stand-in for FlycoTabLayout's SegmentTabLayout (com.flyco.tablayout.SegmentTabLayout): a row of
// segments, one a title, the one tapped is selected and told to the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SegmentTabLayout extends android.widget.FrameLayout {

    private final LinearLayout row;
    private OnTabSelectListener listener;
    private int currentTab;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabData(String[] titles) {
        row.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean again = index == currentTab;
                    setCurrentTab(index);
                    if (listener != null) {
                        if (again) listener.onTabReselect(index);
                        else listener.onTabSelect(index);
                    }
                }
            });
            row.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(i == index);
            // Selected and unselected segments get these fixed colours whatever XML attributes the
            // layout carries, unlike the library, which draws its colours and indicator from its
            // styled attributes.
            row.getChildAt(i).setBackgroundColor(i == index ? 0xFFFF3D6F : 0xFFEEEEEE);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}

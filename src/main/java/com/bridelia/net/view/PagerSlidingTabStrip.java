/*
 * Shows one text tab per page of a ViewPager's adapter in a horizontal scrolling row and draws a 2
 * dp bar under the current tab. setViewPager must run first, because it registers the page
 * listener and builds the tabs, and notifyDataSetChanged reads the pager field without a null
 * check. Scroll callbacks store the position and offset and redraw, so onDraw slides the bar
 * between tabs. A page selection recolours the titles and scrolls the row to centre the chosen
 * tab.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page of a ViewPager (the adapter's page titles), with a line
 * under the selected tab that follows the pager; tapping a tab turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Holds the tabs in page order, so a child's index equals its page position.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Stored in pixels. It pads each tab's left and right sides and also insets the indicator from
     * the tab edges.
     */
    private int tabPadding;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 scrolled from currentPosition toward the next page, as reported by
     * onPageScrolled.
     */
    private float currentOffset;
    private int selectedColor = Color.parseColor("#FF4081");
    private int textColor = Color.parseColor("#999999");

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the tab row to the strip's width when the tabs are narrower than the strip.
        setFillViewport(true);
        // ViewGroups skip onDraw by default, and the indicator is drawn there, so drawing must be
        // turned on.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabPadding = dp(12);
        indicatorPaint.setColor(selectedColor);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The space left and right of each tab's title, in dp. */
    public void setTabPaddingLeftRight(int paddingDp) {
        // Applies to the existing tabs now and, through the field, to tabs built later.
        tabPadding = dp(paddingDp);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(tabPadding, 0, tabPadding, 0);
        }
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            // The tabs are built from the adapter, so a pager without an adapter is rejected.
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Each call adds a listener; listeners added by earlier calls stay registered on their
        // pagers.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentOffset = 0;
                updateTabStyles();
                View tab = tabsContainer.getChildAt(position);
                if (tab != null) {
                    // Centres the tab. A tab at left 300 px and 100 px wide in a 400 px strip
                    // scrolls to 300 - (400 - 100) / 2 = 150.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the adapter's page titles. */
    public void notifyDataSetChanged() {
        // Starts from scratch, so call it after the adapter's count or titles change.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title shows as an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Makes the highlight match the pager's page after a rebuild.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds because notifyDataSetChanged is the only method that adds children,
            // and each one is a TextView.
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentPosition ? selectedColor : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = tabsContainer.getChildAt(currentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Interpolates toward the next tab. With offset 0.25 and tab lefts at 0 and 200, the bar's
        // left is 0.25*200 + 0.75*0 = 50. On the last page next is null, so the bar stays put.
        if (currentOffset > 0 && next != null) {
            left = currentOffset * next.getLeft() + (1 - currentOffset) * left;
            right = currentOffset * next.getRight() + (1 - currentOffset) * right;
        }
        int height = getHeight();
        // A 2 dp strip along the bottom edge, narrowed by tabPadding on each side so it spans the
        // title text.
        canvas.drawRect(left + tabPadding, height - dp(2), right - tabPadding, height, indicatorPaint);
    }
}

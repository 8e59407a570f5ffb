/*
 * An EditText that scrolls its own text inside a scrolling parent and hands the gesture back once
 * the text reaches its top or bottom. While not at an edge, each touch asks the parent not to
 * intercept. When a scroll lands on 0 or maxScrollY, it lets the parent intercept again and sets
 * atEdge, and the rest of that gesture reaches this view as ACTION_CANCEL. The next ACTION_DOWN
 * clears atEdge.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class MyEditText extends EditText {
    private boolean atEdge = false;
    private int maxScrollY;
    public MyEditText(Context context) {
        super(context);
        init();
    }
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    private void init() {
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // EditText的可滑动的最大距离 = 实际文本高度 + 上下padding - EditText的控件高度
        maxScrollY = getLayout().getHeight()
                + getTotalPaddingTop() + getTotalPaddingBottom()
                - getMeasuredHeight();

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts out owned by this view.
            atEdge = false;
        }
        if (atEdge) {
            // The event is changed in place, so both this view and the base class see a cancel
            // instead of the move or up.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        if (!atEdge) {
            // Asked again on every touch that is handled before an edge is hit.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return result;
    }
    @Override
    protected void onScrollChanged(int horiz, int vert, int oldHoriz, int oldVert) {
        super.onScrollChanged(horiz, vert, oldHoriz, oldVert);
        // 滚动到顶部或底部时，把触摸事件交还给父控件
        if (vert == maxScrollY || vert == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atEdge = true;
        }
    }
}

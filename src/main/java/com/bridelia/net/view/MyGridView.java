/*
 * A GridView that measures to its full content height and never scrolls itself, so that inside a
 * scrolling parent all rows are shown at once.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * 自定义GridView，在ScrollView中展开显示全部高度
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs,
                      int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec's size bits can hold. Passing
        // it as AT_MOST lets the grid take the height of every row instead of a bounded window.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //拦截滑动事件，GridView自身不处理滑动
        if(ev.getAction()==MotionEvent.ACTION_MOVE){return true;} return super.dispatchTouchEvent(ev);
    }
}

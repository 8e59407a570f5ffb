package com.bridelia.net.weidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws dividers from either a drawable or a solid paint, and reserves dividerSize pixels below
 * each item (or to the right of each item in a horizontal list).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reads the theme's list divider drawable.
     */
    private final static int[] DIVIDER_ATTRS = {
            android.R.attr.listDivider
    };

    // 分隔线所用到的图片和画笔
    private Drawable divider;
    private Paint dividerPaint;
    private int orientation; // 布局的方向
    private int dividerSize = 2; // 如果不传外边传入分隔线宽度或者不设置color和image,就默认定义一个分割线


    /**
     * 不传入参数 系统默认分割线
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Only the LinearLayoutManager VERTICAL or HORIZONTAL constants are accepted; any other
        // value throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u53c2\u6570\uff01");
        }
        this.orientation = orientation;

        // 通过获系统主题 获取到系统分隔线
        final TypedArray ta = context.obtainStyledAttributes(DIVIDER_ATTRS);
        this.divider = ta.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read.
        ta.recycle();
    }

    /**
     * 根据传入的id 来获取图片 设置分隔线宽度
     *
     * @param orientation      布局方向
     * @param dividerImageResId 图片id
     */
    public DividerItemDecoration(Context context, int orientation, int dividerImageResId) {
        this(context, orientation);
        divider = ContextCompat.getDrawable(context, dividerImageResId);
        // The divider size becomes the drawable's intrinsic height when it has one. A drawable with
        // no intrinsic size reports -1, and then the default size is kept.
        if (divider.getIntrinsicHeight() >= 0) {
            dividerSize = divider.getIntrinsicHeight();
        }
    }

    /**
     * 传入颜色 间距
     */
    public DividerItemDecoration(Context context, int orientation, int dividerSize, int dividerColor) {
        // The theme divider loaded by this() stays set, so both the drawable and the paint are
        // drawn, with the paint drawn last.
        this(context, orientation);
        this.dividerSize = dividerSize; // 通过自己定义 内部初始化画笔
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, including the last, gets a bottom offset (vertical list) or a right offset
        // (horizontal list) of dividerSize.
        if (orientation == LinearLayoutManager.HORIZONTAL)
            outRect.set(0, 0, dividerSize, 0);
        else
            outRect.set(0, 0, 0, dividerSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // 绘制
        if (orientation == LinearLayoutManager.VERTICAL)
            drawHorizontal(c, parent);
        else
            drawVertical(c, parent);
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each strip spans the parent width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin and is dividerSize tall.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            // divider not null
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // dividerPaint not null
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // Each strip spans the parent height inside its top and bottom padding.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        // 获取子View 的长度
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 获取子View 到父View.
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts after the child's right margin and is dividerSize wide.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            // Draw the divider with drawable
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // Draw the divider with paint(in case for setting dividerSize & dividerColor)
            if (dividerPaint != null) {
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}

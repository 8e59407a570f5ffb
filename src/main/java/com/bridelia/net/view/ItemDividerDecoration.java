/*
 * Abstract base decoration in which a subclass decides, for each layout position, which of the
 * four edges get a divider. getItemOffsets reserves the space and onDraw paints solid bars of
 * dividerSize pixels, converted from dp once in the constructor. Left and right offsets are half
 * the size while top and bottom are the full size, so two side-by-side items that both flag their
 * shared edge together leave one full divider width. Flags come from getEdgeFlags, which defaults
 * to getSpanBorders; that returns no edges, so a subclass must override one of them for anything
 * to appear.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public abstract class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerSize;
    private Paint paint;

    public ItemDividerDecoration(Context context, float dividerSize, @ColorInt int dividerColor) {
        // Converts dp to pixels and truncates: 1 dp at density 1.5 is 1.5, which becomes 1 px.
        this.dividerSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerSize, context.getResources().getDisplayMetrics());
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(dividerColor);
        this.paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Forwards to the float constructor, so both apply the same dp conversion.
     */
    public ItemDividerDecoration(Context context, int dividerSize, @ColorInt int dividerColor) {
        this(context, (float) dividerSize, dividerColor);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Asked again for every attached child on every draw; the array must have at least
            // four entries.
            boolean[] flags = getEdgeFlags(layoutParams.getViewLayoutPosition());
            if (flags[0]) {// left divider
                drawLeftDivider(child, canvas, parent);
            }

            if (flags[1]) {// top divider
                drawTopDivider(child, canvas, parent);
            }

            if (flags[2]) {// right divider
                drawRightDivider(child, canvas, parent);
            }

            if (flags[3]) {// bottom divider
                drawBottomDivider(child, canvas, parent);
            }
        }
    }

    private void drawBottomDivider(View child, Canvas canvas, RecyclerView parent) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The bar extends dividerSize past both side margins so it reaches into the corners where
        // side bars would meet.
        int left = child.getLeft() - layoutParams.leftMargin - dividerSize;
        int right = child.getRight() + layoutParams.rightMargin + dividerSize;
        int top = child.getBottom() + layoutParams.bottomMargin;
        int bottom = top + dividerSize;

        canvas.drawRect(left, top, right, bottom, paint);
    }

    private void drawTopDivider(View child, Canvas canvas, RecyclerView parent) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int left = child.getLeft() - layoutParams.leftMargin - dividerSize;
        int right = child.getRight() + layoutParams.rightMargin + dividerSize;
        // The bar sits just above the top margin, in the top offset that getItemOffsets reserves.
        int bottom = child.getTop() - layoutParams.topMargin;
        int top = bottom - dividerSize;

        canvas.drawRect(left, top, right, bottom, paint);
    }

    private void drawLeftDivider(View child, Canvas canvas, RecyclerView parent) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getTop() - layoutParams.topMargin - dividerSize;
        int bottom = child.getBottom() + layoutParams.bottomMargin + dividerSize;
        int right = child.getLeft() - layoutParams.leftMargin;
        int left = right - dividerSize;

        canvas.drawRect(left, top, right, bottom, paint);
    }

    private void drawRightDivider(View child, Canvas canvas, RecyclerView parent) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        int top = child.getTop() - layoutParams.topMargin - dividerSize;
        int bottom = child.getBottom() + layoutParams.bottomMargin + dividerSize;
        int left = child.getRight() + layoutParams.rightMargin;
        int right = left + dividerSize;

        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

        boolean[] flags = getEdgeFlags(layoutParams.getViewLayoutPosition());
        // With dividerSize 3, a flagged left or right edge gets 3 / 2 = 1 px and a flagged top or
        // bottom edge gets 3 px.
        outRect.set(flags[0] ? dividerSize / 2 : 0, flags[1] ? dividerSize : 0,
                flags[2] ? dividerSize / 2 : 0, flags[3] ? dividerSize : 0);
    }

    /**
     * each boolean value of the array represents one edge of a position of item<br/>
     * index 0:left<br/>
     * index 1:top<br/>
     * index 2:right<br/>
     * index 3:bottom
     *
     * @param position position of item
     * @return edge flags array
     */
    public boolean[] getEdgeFlags(int position) {
        // A subclass overriding this method bypasses getSpanBorders entirely.
        return getSpanBorders(position);
    }

    /**
     * The same edge flags under the name some screens override; no edges unless overridden.
     */
    public boolean[] getSpanBorders(int position) {
        // A fresh array on each call with all four entries false.
        return new boolean[4];
    }
}

/*
 * Separates items in grid and staggered-grid RecyclerViews. getItemOffsets reserves room for each
 * item. The vertical divider width is split across the columns so every column keeps the same
 * width. Each item gets a bottom gap unless it sits in the last row and showLastDivider is off. An
 * optional header and optional outer side spacing are also handled. onDraw then paints a bar under
 * each child and a bar to the right of each child outside the last column. All settings come from
 * the Builder, which build() passes in as options.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.Px;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Used to Separate item in GridLayoutManager and StaggeredGridLayoutManager.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    Paint verticalPaint;
    Paint horizontalPaint;
    /**
     * Holds the Builder itself, not a copy, so changing the builder after build() also changes
     * this decoration.
     */
    Builder options;

    public GridDividerDecoration(Builder builder) {
        initPaints(builder);
    }

    void initPaints(Builder builder) {
        options = builder;

        verticalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        verticalPaint.setStyle(Paint.Style.FILL);
        verticalPaint.setColor(builder.verticalColor);

        horizontalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        horizontalPaint.setStyle(Paint.Style.FILL);
        horizontalPaint.setColor(builder.horizontalColor);
    }

    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        View child;
        for (int index = 0; index < childCount; index++) {
            child = parent.getChildAt(index);
            // The header is recognised here by view type 1, but getItemOffsets recognises it by
            // position when hasHeader is set; both must describe the same item for its offset and
            // drawing to match.
            if (parent.getChildViewHolder(child).getItemViewType() == 1 && !options.showHeaderDivider) {
                continue;
            }
            drawHorizontalDivider(canvas, child);
        }
    }

    private void drawHorizontalDivider(Canvas canvas, View child) {
        RecyclerView.LayoutParams params;
        int left;
        int right;
        int top;
        int bottom;
        params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The bar spans the child plus its side margins and sits just below the bottom margin,
        // inside the bottom offset set by getItemOffsets.
        left = child.getLeft() - params.leftMargin;
        right = child.getRight() + params.rightMargin;
        top = child.getBottom() + params.bottomMargin;
        bottom = top + options.horizontalSize;
        canvas.drawRect(left, top, right, bottom, horizontalPaint);
    }

    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        View child;
        for (int index = 0; index < childCount; index++) {
            child = parent.getChildAt(index);
            // Skips children whose adapter position plus one is a multiple of spanCount, which is
            // the last column: with 3 spans, positions 2, 5 and 8. If getSpanCount returns -1, any
            // number % -1 is 0, so no vertical bars are drawn.
            if ((parent.getChildViewHolder(child).getAdapterPosition() + 1) % spanCount == 0) {
                continue;
            }
            drawVerticalDivider(canvas, child);
        }
    }

    private void drawVerticalDivider(Canvas canvas, View child) {
        RecyclerView.LayoutParams params;
        int left;
        int right;
        int top;
        int bottom;
        params = (RecyclerView.LayoutParams) child.getLayoutParams();
        top = child.getTop() - params.topMargin;
        // The bar runs horizontalSize past the child's bottom so it meets the horizontal bar at
        // the crossing.
        bottom = child.getBottom() + params.bottomMargin + options.horizontalSize;
        left = child.getRight() + params.rightMargin;
        right = left + options.verticalSize;
        canvas.drawRect(left, top, right, bottom, verticalPaint);
    }

    private int getSpanCount(RecyclerView parent) {
        // Stays -1 for any layout manager other than the two grid types.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            spanCount = manager.getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = manager.getSpanCount();
        }
        return spanCount;
    }

    /**
     * For grids and vertical staggered grids, the last row starts at childCount minus the
     * remainder, or minus spanCount when there is no remainder: 7 items in 3 spans make
     * positions 6 and up the last row. Horizontal staggered
     * grids instead mark every spanCount-th position, such as 2, 5 and 8 for 3 spans.
     */
    private boolean isLastRow(RecyclerView parent, int position, int spanCount,
                              int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (position >= childCount - ((childCount - 1) % spanCount + 1))
                // 如果是最后一行，则不需要绘制底部
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (position >= childCount - ((childCount - 1) % spanCount + 1))
                    return true;
            } else {
                if ((position + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // onDraw paints before the item views, so the bars only show through the gaps the offsets
        // leave.
        super.onDraw(canvas, parent, state);
        drawHorizontalDividers(canvas, parent);
        drawVerticalDividers(canvas, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int spanCount = getSpanCount(parent);
        // The adapter's full item count, not the number of attached children, so isLastRow judges
        // by position in the whole list.
        int childCount = parent.getAdapter().getItemCount();
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams())
                .getViewLayoutPosition();
        if (options.hasHeader) {
            // With a header, every position shifts down by one, so the first grid item is column 0
            // and the header becomes -1.
            --itemPosition;
        }
        if (options.showHeaderDivider && itemPosition == -1) {
            // super.getItemOffsets has already zeroed the rect, so the header gets only a bottom
            // gap; without showHeaderDivider it keeps no offset at all.
            outRect.set(0, 0, 0, options.horizontalSize);
        }
        if (itemPosition < 0) return;
        int column = itemPosition % spanCount;
        // Example with verticalSize 12 and 3 spans: columns 0, 1 and 2 get left/right of 0/8, 4/4
        // and 8/0. Every item gives up 8 px, so the column widths stay equal, and neighbouring
        // gaps are 8 + 4 = 12. A last-row item gets bottom 0 unless showLastDivider is set.
        outRect.set(options.verticalSize * column / spanCount, 0,
                options.verticalSize - (column + 1) * options.verticalSize
                        / spanCount,
                isLastRow(parent, itemPosition, spanCount, childCount)
                        && !options.showLastDivider ? 0 : options.horizontalSize);
        applySideSpacing(outRect, spanCount, itemPosition);
    }

    /**
     * Spreads the two outer margins over the columns with integer division. Example: start 12, end
     * 12 and 3 spans give a spacing of 8; the left/right additions are 12/-4, 4/4 and -4/12. Each
     * column gives up 8 more, the outer edges gain 12 each, and any remainder of the division is
     * lost.
     */
    private void applySideSpacing(Rect outRect, int spanCount, int itemPosition) {
        if (options.sideEnd != 0 || options.sideStart != 0) {
            // 将左右边距按列均摊到每一项
            int spacing = (options.sideStart + options.sideEnd) / spanCount;
            outRect.left += options.sideStart - itemPosition % spanCount * spacing;
            outRect.right += (itemPosition % spanCount + 1) * spacing - options.sideStart;
        }
    }

    /**
     * Unset sizes stay 0 and all three flags start false.
     */
    public static class Builder {
        int horizontalColor;
        int verticalColor;

        int horizontalSize;
        int verticalSize;

        int sideStart;//when does not equal 0 ,will set left margin of item view,the margins are the same
        int sideEnd;//when does not equal 0 ,will set right margin of item view

        boolean showLastDivider = false;
        /**
         * When set, the item at layout position 0 is treated as the header and excluded from
         * column counting.
         */
        boolean hasHeader = false;
        boolean showHeaderDivider = false;
        private Context context;

        public Builder(Context c) {
            context = c;
        }

        /**
         * @param colorRes color res id
         */
        public Builder setColor(@ColorRes int colorRes) {
            // Resolves the colour resource at call time through the stored Context; a later
            // per-direction setter overrides this for its direction.
            horizontalColor = context.getResources().getColor(colorRes);
            verticalColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder setHorizontalColor(@ColorRes int colorRes) {
            horizontalColor = context.getResources().getColor(colorRes);
            return this;
        }

        public Builder setVerticalColor(@ColorRes int colorRes) {
            verticalColor = context.getResources().getColor(colorRes);
            return this;
        }

        /**
         * @param offset unit by pixel
         */
        public Builder setSize(@Px int offset) {
            horizontalSize = offset;
            verticalSize = offset;
            return this;
        }

        /**
         * @param offset unit by pixel
         */
        public Builder setHorizontalSize(@Px int offset) {
            horizontalSize = offset;
            return this;
        }

        /**
         * @param offset unit by pixel
         */
        public Builder setVerticalSize(@Px int offset) {
            verticalSize = offset;
            return this;
        }

        /**
         * @param start unit by pixel
         */
        public Builder setSideSpacing(@Px int start, @Px int end) {
            sideStart = start;
            sideEnd = end;
            return this;
        }

        public Builder setShowLastDivider(boolean show) {
            showLastDivider = show;
            return this;
        }

        public Builder setShowHeaderDivider(boolean show) {
            showHeaderDivider = show;
            return this;
        }

        public Builder setHasHeader(boolean hasHeader) {
            this.hasHeader = hasHeader;
            return this;
        }

        /**
         * Passes this builder itself, so the decoration reads its fields from then on.
         */
        public GridDividerDecoration build() {
            return new GridDividerDecoration(this);
        }
    }
}

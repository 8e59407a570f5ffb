/*
 * Gives grid items offsets so that gaps between columns and at the outer edges are all space px.
 * Left and right offsets split the space by column, only the first row gets a top offset, and
 * every item gets a bottom one.
 */
package com.bridelia.net.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Even gaps in a grid of spanCount columns: space px between items and at the outer edges. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        // Clamped to at least 1, which keeps the modulo and division below from dividing by zero.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // With space 30 and 3 columns, left/right are 30/10, 20/20 and 10/30, so each inner gap is
        // 10 + 20 = 30 and each edge is 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}

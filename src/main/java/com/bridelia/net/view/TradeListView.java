/*
 * Draws the header of the section that holds the first visible row on top of the list, after the
 * children are drawn, using views the adapter supplies through SectionListProvider. The header
 * view is cached with its section index and view type and rebuilt only when the section changes.
 * When the next row starts a new section, the pinned header moves up by the overlap so it looks
 * pushed off.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section header stays pinned at the top while its rows scroll under it. The
 * adapter tells sections and rows apart (SectionListProvider).
 */
public class TradeListView extends ListView {

    public interface SectionListProvider {
        boolean isSectionPosition(int position);

        int getSectionIndex(int position);

        View getSectionView(int sectionIndex, View convertView, ViewGroup parent);

        int getSectionViewType(int sectionIndex);
    }

    private View pinnedView;
    /**
     * -1 means no section has been cached yet, so the first draw always builds a header.
     */
    private int pinnedSection = -1;
    private int pinnedType = -1;

    public TradeListView(Context context) {
        this(context, null);
    }

    public TradeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        ListAdapter adapter = getAdapter();
        // A list whose adapter does not implement the provider draws no pinned header.
        if (!(adapter instanceof SectionListProvider) || getChildCount() == 0 || adapter.getCount() == 0) {
            return;
        }
        SectionListProvider provider = (SectionListProvider) adapter;
        // Adapter positions exclude the list's header views, so the count is subtracted. While a
        // header view is still at the top, the index is negative and nothing is pinned.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= adapter.getCount()) {
            return;
        }
        int section = provider.getSectionIndex(first);
        if (section != pinnedSection || pinnedView == null) {
            // A pinned header is reused only for a section of its own view type.
            int type = provider.getSectionViewType(section);
            pinnedView = provider.getSectionView(section, type == pinnedType ? pinnedView : null, this);
            pinnedSection = section;
            pinnedType = type;
        }
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        // Width is the list's inner width. Height is unbounded, so the header takes its natural
        // height.
        pinnedView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
        // The next section's header pushes the pinned one up as it arrives.
        int offset = 0;
        if (getChildCount() > 1 && first + 1 < adapter.getCount() && provider.isSectionPosition(first + 1)) {
            int nextTop = getChildAt(1).getTop();
            // Header 60 px and next row's top at 40 gives offset -20, so the header is drawn 20 px
            // higher. Once nextTop is 60 or more, the offset stays 0.
            offset = Math.min(0, nextTop - pinnedView.getMeasuredHeight());
        }
        // save and restore keep the translation from leaking into later drawing on this canvas.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        pinnedView.draw(canvas);
        canvas.restore();
    }
}

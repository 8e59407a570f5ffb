/*
 * Wraps another RecyclerView adapter and puts header rows before its items and footer rows after
 * them. Each header is stored as a one-entry map from a layout id to a data object, keyed by a
 * view type counted up from 1000000; footers are ready-made views keyed from 2000000. Positions
 * are split by the header count and the wrapped item count, and middle positions are forwarded to
 * the wrapped adapter with the header count subtracted. Header rows are inflated from their layout
 * and filled through the abstract onBindHeader, while footer views are shown as given. Changing
 * headers or footers does not notify the RecyclerView, so callers must do that themselves.
 */
package com.bridelia.net.fragment.circlefriends.city;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public abstract class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types of the wrapped adapter must stay out of these ranges, since onCreateViewHolder
     * checks header and footer keys before forwarding.
     */
    private static final int HEADER_KEY_BASE = 1000000;
    private static final int FOOTER_KEY_BASE = 2000000;

    private SparseArrayCompat<SparseArrayCompat> headers = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footers = new SparseArrayCompat<>();

    protected RecyclerView.Adapter wrappedAdapter;

    public HeaderFooterAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    private int getWrappedItemCount() {
        return wrappedAdapter != null ? wrappedAdapter.getItemCount() : 0;
    }

    public boolean isHeaderPosition(int position) {
        // Example: with 2 headers, positions 0 and 1 are header positions.
        return getHeaderCount() > position;
    }

    public boolean isFooterPosition(int position) {
        // Example: 2 headers and 5 wrapped items put footers from position 7 on; with no wrapped
        // adapter the items count as 0.
        return position >= getHeaderCount() + getWrappedItemCount();
    }

    public void addHeader(int layoutResId, Object object) {
        SparseArrayCompat<Object> header = new SparseArrayCompat<>();
        header.put(layoutResId, object);
        // The key is the base plus the current count, so with two headers present the next one
        // gets 1000002; keys stay in position order as long as headers are only appended or
        // cleared.
        headers.put(HEADER_KEY_BASE + headers.size(), header);
    }

    public void setHeader(int layoutResId, Object object) {
        boolean exist = false;
        // Every header whose layout matches gets the new object, not just the first; a layout not
        // yet present is appended as a new header.
        for (int i = 0; i < headers.size(); i++) {
            SparseArrayCompat header = headers.valueAt(i);
            if (layoutResId == header.keyAt(0)) {
                header.setValueAt(0, object);
                exist = true;
            }
        }
        if (!exist) {
            addHeader(layoutResId, object);
        }
    }

    public void setHeaderAt(int index, int layoutResId, Object object) {
        // An index inside the list replaces that header in place and keeps its view type key; any
        // index at or past the end appends instead, so the header lands at the end rather than at
        // the given index.
        if (headers.size() > index) {
            SparseArrayCompat<Object> header = new SparseArrayCompat<>();
            header.put(layoutResId, object);
            headers.setValueAt(index, header);
        } else if (headers.size() == index) {
            addHeader(layoutResId, object);
        } else {
            addHeader(layoutResId, object);
        }
    }

    public void addFooter(View view) {
        footers.put(FOOTER_KEY_BASE + footers.size(), view);
    }

    public void clearHeaders() {
        headers.clear();
    }

    public void clearFooters() {
        footers.clear();
    }

    public void replaceFooter(View view) {
        clearFooters();
        addFooter(view);
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // Headers map straight to their keys by position; footers use the offset past the
            // items, so with 2 headers and 5 items, position 7 gives footer index 0 and type
            // 2000000. Other positions are shifted, 2 becoming 0, for the wrapped adapter.
            return headers.keyAt(position);
        } else if (isFooterPosition(position)) {
            return footers.keyAt(position - getHeaderCount() - getWrappedItemCount());
        }
        return wrappedAdapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header's layout id is the single key of its inner map, and its holder is inflated
        // fresh with type -1. For a footer, the stored View object itself becomes the row.
        if (headers.get(viewType) != null) {
            return CommonViewHolder.get(parent.getContext(), null, parent,
                    headers.get(viewType).keyAt(0), -1);
        } else if (footers.get(viewType) != null) {
            return new CommonViewHolder(parent.getContext(), footers.get(viewType));
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeaderPosition(position)) {
            // The view type leads back to the header's inner map, whose one key is the layout id
            // and whose value is the object given to addHeader or setHeader; header holders come
            // from onCreateViewHolder as CommonViewHolder, so the cast holds.
            int res = headers.get(getItemViewType(position)).keyAt(0);
            onBindHeader((CommonViewHolder) holder, position, res,
                    headers.get(getItemViewType(position)).get(res));
            return;
        } else if (isFooterPosition(position)) {
            // Footers need no binding, since their view was complete before it was added.
            return;
        }
        wrappedAdapter.onBindViewHolder(holder, position - getHeaderCount());
    }
    protected abstract void onBindHeader(CommonViewHolder holder, int position, int layoutId, Object object);

    @Override
    public int getItemCount() {
        return getWrappedItemCount() + getHeaderCount() + getFooterCount();
    }

    // Header and footer rows take all spans of a grid
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // The lookup in place before this call is kept so wrapped items still get their own
            // span sizes; without one, each item takes a single span.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = getItemViewType(position);
                    if (headers.get(itemViewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (footers.get(itemViewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (spanSizeLookup != null) {
                        return spanSizeLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    // Header and footer rows take the full width of a staggered grid
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Only StaggeredGridLayoutManager params carry a full-span flag; under other layouts
            // the row is left unchanged.
            if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
                p.setFullSpan(true);
            }
        }
    }
}

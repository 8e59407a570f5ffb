/*
 * Holds the popup's item list and at most one checked position, and redraws all rows when either
 * changes. A row tap, in order, moves the check (only when checkable), reports the pick to the
 * listener, then dismisses the popup passed in.
 */
package com.bridelia.net.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.bridelia.net.R;
import com.bridelia.net.activity.meiyu.FilterItem;
import com.bridelia.net.activity.meiyu.MeatFilterPopup;

import java.util.List;

/**
 * The rows of the filter popup: each item's name (and tip). A tap marks the row (when the popup is
 * checkable), hands its position, type and value to the select listener and closes the popup.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private final Activity activity;
    private final MeatFilterPopup popup;
    private List<FilterItem> items;
    private boolean checkable;
    /**
     * -1 means no row is checked; the mark shows only while checkable is true.
     */
    private int checkedPosition = -1;
    private MeatFilterPopup.ItemSelectListener listener;

    public FilterAdapter(Activity activity, MeatFilterPopup popup, List<FilterItem> items, boolean checkable) {
        this.activity = activity;
        this.popup = popup;
        this.items = items;
        this.checkable = checkable;
    }

    /**
     * Replaces the list and redraws; checkedPosition is kept as it is.
     */
    public void setItems(List<FilterItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Turning checkable off hides the mark without forgetting checkedPosition, so turning it back
     * on shows the same row checked.
     */
    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        notifyDataSetChanged();
    }

    public void setOnItemSelectListener(MeatFilterPopup.ItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(activity).inflate(R.layout.item_meat_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(final FilterHolder holder, int position) {
        FilterItem item = items.get(position);
        // An item with a tip shows as its name, a space, then the tip.
        holder.name.setText(TextUtils.isEmpty(item.tip) ? item.name : item.name + " " + item.tip);
        holder.name.setChecked(checkable && position == checkedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // A row no longer at an adapter position gives -1; the tap is then ignored and the
                // popup left open.
                if (index < 0) {
                    return;
                }
                if (checkable) {
                    checkedPosition = index;
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    // Read at the current position so the value matches the list as it is now.
                    FilterItem picked = items.get(index);
                    listener.onItemSelected(index, picked.type, picked.value);
                }
                // Runs even without a listener, so every accepted tap closes the popup.
                popup.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final CheckedTextView name;

        FilterHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_filter_name);
        }
    }
}

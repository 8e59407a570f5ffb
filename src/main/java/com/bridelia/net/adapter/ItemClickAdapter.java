/*
 * Shows a fixed 100 rows of one layout with no data bound to them, and reports row taps to an
 * optional listener. onCreateViewHolder and onBindViewHolder pass straight to the public
 * createItemHolder and bindItemHolder, and ButterKnife binds each holder's views when it is made.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bridelia.net.R;

public class ItemClickAdapter extends RecyclerView.Adapter {
    private Context context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Optional. While it is null, taps do nothing.
     */
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder.
        bindItemHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemClickAdapter(Context context) {
        this.context = context;
    }

    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shen_liao, parent, false);
        return new ViewHolder(view);
    }


    public void bindItemHolder(final ViewHolder holder, final int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it matches the row's current layout position.
                    int position = holder.getLayoutPosition();
                    listener.onItemClick(position);
                }

            }
        });
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The item count is a constant 100, whatever the data.
        return 100;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}

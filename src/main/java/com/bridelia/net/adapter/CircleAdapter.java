/*
 * Shows a fixed list of six rows, each inflated from item_circle_adapter and carrying no item
 * data. The only per-row behaviour is a click handler that reports the clicked row's position to
 * an optional OnItemClickListener.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bridelia.net.R;

public class CircleAdapter extends RecyclerView.Adapter {

    private OnItemClickListener listener;
    private Context context;

    public CircleAdapter(Context context) {
        this.context = context;
    }

    public static class CircleViewHolder extends RecyclerView.ViewHolder {

        public CircleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always has six rows, whatever data the caller has.
        return 6;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CircleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCircleViewHolder(parent, viewType);
    }

    public CircleViewHolder createCircleViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets the layout params come from parent while leaving it
        // to RecyclerView to add the view.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_circle_adapter, parent, false);
        return new CircleViewHolder(view);
    }

    public void bindItem(final CircleViewHolder viewHolder, int position) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Clicks are dropped while no listener is set. The position is read when the
                    // click happens rather than captured at bind time, so it stays correct after
                    // rows move.
                    listener.onItemClick(viewHolder.getLayoutPosition());
                }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

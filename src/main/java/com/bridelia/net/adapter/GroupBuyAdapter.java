/*
 * Fills each row from item_group_buy with the order number of the matching entry in model.data.
 * Taps go to a listener that can be set or replaced at any time, because the click handler looks
 * the listener up when the tap happens, not when the row is bound. A null model or a null data
 * list gives an empty list instead of an error.
 */
package com.bridelia.net.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridelia.net.R;
import com.bridelia.net.model.WaiteGroupBuyModel;

/**
 * A group's sale orders of one status tab: one row per order, showing its number; a tap hands the
 * order and its position to the OnItemClickListener.
 */
public class GroupBuyAdapter extends RecyclerView.Adapter<GroupBuyAdapter.OrderHolder> {

    public interface OnItemClickListener {
        void onItemClick(WaiteGroupBuyModel.Data data, int position);
    }

    private final Context context;
    private final WaiteGroupBuyModel model;
    private final int orderStatus;
    private OnItemClickListener listener;

    public GroupBuyAdapter(Context context, WaiteGroupBuyModel model, int orderStatus) {
        this.context = context;
        this.model = model;
        this.orderStatus = orderStatus;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_group_buy, parent, false));
    }

    @Override
    public void onBindViewHolder(final OrderHolder holder, int position) {
        // Rows are bound only for positions below getItemCount, so model and data are known to be
        // non-null here.
        final WaiteGroupBuyModel.Data order = model.data.get(position);
        holder.orderId.setText(order.orderId);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time with getAdapterPosition, because the
                    // bind-time position can go stale after inserts or removals. The order passed
                    // along is the one captured when the row was bound.
                    listener.onItemClick(order, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return model == null || model.data == null ? 0 : model.data.size();
    }

    static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView orderId;

        OrderHolder(View view) {
            super(view);
            orderId = view.findViewById(R.id.tv_order_id);
        }
    }
}
